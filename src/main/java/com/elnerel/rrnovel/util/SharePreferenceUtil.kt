/*
 * Stores typed key-value settings in one app-private SharedPreferences file through a lazily
 * created singleton. Callers get the instance from getInstance, call init once with a Context,
 * then read with get and write with set. Both get and set choose the matching SharedPreferences
 * call from the runtime type of the value. Before init, get returns null and set stores nothing.
 */
package com.elnerel.rrnovel.util

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber

class SharePreferenceUtil private constructor() {
    private var sharedPreferences: SharedPreferences? = null

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(SharePreferenceUtil.SharedPreferencesName, 0)
    }

    /**
     * Reads key, using defaultObject both as the fallback and to pick the typed getter.
     */
    operator fun <T : Any> get(key: String, defaultObject: T): T? {
        val sp = this.sharedPreferences ?: return null
        val v: Any?
        val defaultType = defaultObject::class.java.simpleName
        // An Int default is boxed to java.lang.Integer, so a default of 5 matches "Integer" and
        // calls getInt. A Double default falls to else and returns the default without reading
        // storage.
        when (defaultType) {
            "String" -> v = sp.getString(key, defaultObject as String) as T
            "Integer" -> v = sp.getInt(key, defaultObject as Int)
            "Long" -> v = sp.getLong(key, defaultObject as Long)
            "Float" -> v = sp.getFloat(key, defaultObject as Float)
            "Boolean" -> v = sp.getBoolean(key, defaultObject as Boolean)
            else -> v = defaultObject
        }
        Timber.d("get " + key + " default=" + defaultObject.javaClass.simpleName + ". return=" + v)
        return v as T?
    }

    /**
     * Writes value with the putter matching its runtime type. Values of any other type, such as
     * Double, are logged but not stored.
     */
    operator fun set(key: String, value: Any) {
        Timber.d("set $key $value")
        val sp = this.sharedPreferences ?: return
        if (value is String)
            // commit writes on the calling thread, and its Boolean result is discarded.
            sp.edit().putString(key, value as String).commit()
        else if (value is Int)
            sp.edit().putInt(key, value as Int).commit()
        else if (value is Float)
            sp.edit().putFloat(key, value as Float).commit()
        else if (value is Long)
            sp.edit().putLong(key, value as Long).commit()
        else if (value is Boolean)
            sp.edit().putBoolean(key, value as Boolean).commit()
    }

    companion object {

        private var sharePreferenceUtil: SharePreferenceUtil? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards. init must
         * still be called on it.
         */
        @JvmStatic
        fun getInstance(): SharePreferenceUtil {
                if (sharePreferenceUtil == null) {
                    sharePreferenceUtil = SharePreferenceUtil()
                }
                return sharePreferenceUtil!!
            }

        private const val IS_LOGIN = "is_login"

        private const val IS_FIRST = "is_first"
        private const val IS_ACTIVATED = "is_activated"

        private const val GEO_PROVINCE_CODE = "geo_province_code"
        private const val GEO_CITY_CODE = "geo_city_code"
        private const val GEO_DISTRICT_CODE = "geo_district_code"

        val LOGIN_NUMBER = "login_number"
        val USER_ID = "user_id"
        val TOKEN = "token"
        val LATITUDE = "latitude"
        val LONGITUDE = "longitude"
        val GEO_PROVINCE = "geo_province"
        val GEO_CITY = "geo_city"
        val GEO_DISTRICT = "geo_district"
        val GEO_ADDR = "geo_addr"
        val LAST_LOCATION_TIME = "last_location_time"
        val IS_GET_BOOKSHELF = "is_need_get_bookshelf"

        val FREE_AD_START_TIME = "free_ad_start_time"

        val OPEN_APP_TIMES = "open_app_times"
        val IS_VIP_NOMAL = "is_vip_nomal"
        /**
         * Returns the OPEN_APP_TIMES key string, not a stored count.
         */
        fun getIsNeedShowAdKey() = OPEN_APP_TIMES

        var SHOW_RENEW_BAR = "show_renew_bar"
        var SHOW_RENEW_READ_BAR = "show_renew_read_bar"

        var SHOW_READ_DREDGE_VIP_LAYOUT = "show_read_dredge_vip_layout"
        private val SharedPreferencesName = "tt"
    }


}
