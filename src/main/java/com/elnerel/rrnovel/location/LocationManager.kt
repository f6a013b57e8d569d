/*
 * Starts Baidu location updates as soon as an instance is built, and keeps the last significant
 * position in shared preferences. The init block hands the client a listener and options and then
 * starts it. Each fix goes to the inner listener. GPS, network and offline fixes that carry a city
 * are compared with the stored coordinates. The new position is saved, and the subclass is told
 * through onLocationChanged, when nothing is stored yet or the device has moved more than 5 km.
 * After such a fix the client stops; any other result restarts it. When debug is true, each result
 * except server errors is logged as a readable dump.
 */
package com.elnerel.rrnovel.location

import android.content.Context
import android.text.TextUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.elnerel.rrnovel.util.DistanceUtils
import com.elnerel.rrnovel.util.SharePreferenceUtil
import util.log.Logger

/**
 * Subclasses only supply onLocationChanged; construction alone starts locating, and the debug flag
 * turns on the per-fix log dump.
 */
abstract class LocationManager(context: Context, private val debug: Boolean) {
    /**
     * The client is built on the application context rather than the passed context, so it does
     * not hold onto the caller's context.
     */
    private val locationClient = LocationClient(context.applicationContext)

    private val locationListener = LocationListener()

    /**
     * Called only after saveLocation has written every field, so an implementation reading
     * SharePreferenceUtil sees the new position, city and timestamp.
     */
    abstract fun onLocationChanged()

    /**
     * The listener and the option object are handed to the client before locationClient.start() runs,
     * so that call sees both.
     */
    init {
        locationClient.registerLocationListener(locationListener)
        initLocation()
        locationClient.start()
    }

    private fun initLocation() {
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)//设置定位模式：高精度
        // Coordinates come back in bd09ll and are stored as they arrive, so the saved and fresh
        // values compared in the listener use the same system.
        val coorType = "bd09ll"
        option.setCoorType(coorType)//设置返回的定位结果坐标系
        // A span of 1000 ms asks for repeated fixes about once a second until the client is
        // stopped.
        val span = 1000
        option.setScanSpan(span)
        option.setOpenGps(true)
        option.setLocationNotify(true)
        option.setIgnoreKillProcess(false)
        option.SetIgnoreCacheException(false)
        // 5 * 60 * 1000 = 300000 ms, passed as the Wi-Fi cache timeout.
        val scanSpan = 5 * 60 * 1000 //5 min
        option.setWifiCacheTimeOut(scanSpan)
        option.setEnableSimulateGps(false)
        // Address, location description and POI list are requested because the listener saves
        // province, city, district and address, and the debug dump prints the description and
        // POIs.
        option.setIsNeedAddress(true)
        option.setIsNeedLocationDescribe(true)
        option.setIsNeedLocationPoiList(true)
        locationClient.setLocOption(option)
    }

    private inner class LocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            val result = location.getLocType()
            Logger.log("receive $result")
            // Only GPS, network and offline results are used; every other result type falls
            // through to locationClient.restart().
            if (result == BDLocation.TypeGpsLocation
                || result == BDLocation.TypeNetWorkLocation || result == BDLocation.TypeOffLineLocation) {
                val latitude = location.getLatitude()
                val longitude = location.getLongitude()
                val prvoiceName = location.getProvince()
                val cityName = location.getCity()
                val districtName = location.getDistrict()
                val addr = location.getAddrStr()
                location.getTime()
                // A Double turned into text is never empty, so in practice this branch depends on
                // cityName; TextUtils.isEmpty treats a null city as empty too, and a fix without a
                // city restarts the client instead of being saved.
                if (TextUtils.isEmpty("$longitude") || TextUtils.isEmpty("$latitude") || TextUtils.isEmpty(cityName)) {
                    locationClient.restart()
                } else {
                    // -1f is the default for a missing key and acts as the "nothing stored yet"
                    // marker checked just below.
                    val oldLongitude = SharePreferenceUtil.getInstance().get(SharePreferenceUtil.LONGITUDE, -1f)
                    val oldLatitude = SharePreferenceUtil.getInstance().get(SharePreferenceUtil.LATITUDE, -1f)
                    if (oldLatitude != -1f && oldLongitude != -1f) {
                        // The values are read back as nullable Floats, hence the non-null
                        // assertions, and widened to Double for the distance call.
                        val distance = DistanceUtils.getDistance(oldLatitude!!.toDouble(), oldLongitude!!.toDouble(), latitude, longitude)
                        // The distance is divided by 1000 before the 5 comparison. For example,
                        // 7000 gives 7, which saves the fix and notifies; 3000 gives 3, which
                        // leaves the stored data and LAST_LOCATION_TIME unchanged.
                        if (distance / 1000 > 5) {
                            saveLocation(longitude, latitude, prvoiceName, cityName, districtName, addr)
                            onLocationChanged()
                        }

                    } else {
                        saveLocation(longitude, latitude, prvoiceName, cityName, districtName, addr)
                        onLocationChanged()
                    }
                    // Runs after every fix that has a city, whether or not it was saved. This ends
                    // the once-a-second updates, and within this class the client is only started
                    // again by a restart in this listener.
                    locationClient.stop()
                }
            } else {
                // Unused result types restart the client rather than stop it, so locating keeps
                // retrying until a usable fix arrives.
                locationClient.restart()
            }
            // The dump runs after the handling above, for accepted and rejected fixes alike,
            // except server errors.
            if (debug && location.getLocType() != BDLocation.TypeServerError) {
                val sb = StringBuffer(1024)
                sb.append("time : ")
                sb.append(location.getTime())
                sb.append("\nlocType : ")// 定位类型
                sb.append(location.getLocType())
                sb.append("\nlocType description : ")// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription())
                sb.append("\nlatitude : ")// 纬度
                sb.append(location.getLatitude())
                sb.append("\nlontitude : ")// 经度
                sb.append(location.getLongitude())
                sb.append("\nradius : ")// 半径
                sb.append(location.getRadius())
                sb.append("\nCountryCode : ")// 国家码
                sb.append(location.getCountryCode())
                sb.append("\nCountry : ")// 国家名称
                sb.append(location.getCountry())
                sb.append("\ncitycode : ")// 城市编码
                sb.append(location.getCityCode())
                sb.append("\ncity : ")// 城市
                sb.append(location.getCity())
                sb.append("\nDistrict : ")// 区
                sb.append(location.getDistrict())
                sb.append("\nStreet : ")// 街道
                sb.append(location.getStreet())
                sb.append("\naddr : ")// 地址信息
                sb.append(location.getAddrStr())
                sb.append("\nUserIndoorState: ")// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState())
                sb.append("\nDirection(not all devices have value): ")
                sb.append(location.getDirection())// 方向
                sb.append("\nlocationdescribe: ")// 位置语义化信息
                sb.append(location.getLocationDescribe())
                sb.append("\nPoi: ")// POI信息
                // Each POI name is followed by a semicolon; a null or empty list leaves the Poi
                // line blank.
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (i in 0 until location.getPoiList().size) {
                        sb.append((location.getPoiList()[i] as Poi).getName() + ";")
                    }
                }
                // Extra fields depend on the result type: GPS adds speed, satellites, altitude and
                // GPS quality, and network adds altitude only when present.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ")// 速度
                    sb.append(location.getSpeed())
                    sb.append("\nsatellite : ")// 卫星数目
                    sb.append(location.getSatelliteNumber())
                    sb.append("\nheight : ")// 海拔高度
                    sb.append(location.getAltitude())
                    sb.append("\ngps status : ")// *****gps质量判断*****
                    sb.append(location.getGpsAccuracyStatus())
                    sb.append("\ndescribe : ")
                    sb.append("gps定位成功")
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {
                        sb.append("\nheight : ")// 海拔高度
                        sb.append(location.getAltitude())
                    }
                    sb.append("\noperationers : ")// 运营商信息
                    sb.append(location.getOperators())
                    sb.append("\ndescribe : ")
                    sb.append("网络定位成功")
                } else if (location.getLocType()  == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ")
                    sb.append("离线定位成功，离线定位结果也是有效的")
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ")
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因")
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ")
                    sb.append("网络不同导致定位失败，请检查网络是否通畅")
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ")
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机")
                }
                // The whole dump goes out as a single multi-line log entry.
                Logger.log(sb.toString())
            }
        }

        /**
         * Coordinates are narrowed to Float to match the Float reads in onReceiveLocation. The
         * save time is recorded in milliseconds from System.currentTimeMillis, and it changes only
         * when a position is actually saved.
         */
        private fun saveLocation(longitude: Double, latitude: Double, prvoiceName: String, cityName: String, districtName: String, addr: String) {
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.LATITUDE, latitude.toFloat())
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.LONGITUDE, longitude.toFloat())
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.GEO_PROVINCE, prvoiceName)
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.GEO_CITY, cityName)
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.GEO_DISTRICT, districtName)
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.GEO_ADDR, addr)
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.LAST_LOCATION_TIME, System.currentTimeMillis())
        }
    }
}
