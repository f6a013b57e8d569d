/*
 * Wraps one private SharedPreferences file behind a lazily created singleton with a typed getter.
 * init must be called with a Context before get returns anything, because get yields null while no
 * preferences are loaded.
 */
package com.github.ixronia.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SharePreferenceUtils private constructor() {
    private var sharedPreferences: SharedPreferences? = null
    private val TAG = "SharePreferenceUtils"


    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE)//私有数据
    }

    operator fun <T : Any> get(key: String, defaultObject: T): T? {
        if (sharedPreferences == null) return null
        val defaultType = defaultObject.javaClass.simpleName
        var r: Any = defaultObject
        // The branch is chosen by the default's class simple name; a Kotlin Int default boxes to
        // Integer, so get(key, 5) reads getInt. Any other type returns the default unchanged.
        when (defaultType) {
            "String" -> r = sharedPreferences!!.getString(key, defaultObject as String) as T
            "Integer" -> r = sharedPreferences!!.getInt(key, defaultObject as Int)
            "Long" -> r = sharedPreferences!!.getLong(key, defaultObject as Long)
            "Float" -> r = sharedPreferences!!.getFloat(key, defaultObject as Float)
            "Boolean" -> r = sharedPreferences!!.getBoolean(key, defaultObject as Boolean)
        }
        Log.i(TAG, "get " + key + " default=" + defaultObject.javaClass.simpleName + ". return=" + r)
        return r as T
    }

    companion object {

         /**
          * Name of the preferences file that init opens in MODE_PRIVATE.
          */
         private var SharedPreferencesName = "tt"

        /**
         * 标签：免广告开始时间
         */
        val FREE_AD_START_TIME = "free_ad_start_time"


        private var sharePreferenceUtil: SharePreferenceUtils? = null

        val instance: SharePreferenceUtils
            get() {
                // Created on first access and reused for every later call.
                if (sharePreferenceUtil == null) {
                    sharePreferenceUtil = SharePreferenceUtils()
                }
                return sharePreferenceUtil!!
            }
    }
}
