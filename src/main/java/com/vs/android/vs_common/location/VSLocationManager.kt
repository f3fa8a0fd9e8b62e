/*
 * Wraps the system LocationManager for one activity. initLocationListener registers a caller's
 * listener for network and GPS updates once both location permissions are granted, and otherwise
 * asks the activity for them. A listener loaded through the router's IAppGroundManager removes and
 * re-adds those updates as the app goes to the background and back, using the stored
 * locationListener, so it only acts after initLocationListener has run. The class also checks
 * whether a provider is on, picks the most accurate last known fix, and logs reverse-geocoded
 * addresses.
 */
package com.vs.android.vs_common.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.hjq.permissions.XXPermissions
import com.sankuai.waimai.router.service.ServiceLoader
import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.common.appground.AppGroundListener
import com.vs.android.vs_common.common.appground.IAppGroundManager
import com.vs.android.vs_common.framework.ktxmvvm.ILifeCycleComponent
import java.io.IOException
import timber.log.Timber

class VSLocationManager(val context: Activity, val justOnce: Boolean) : ILifeCycleComponent {

    companion object {
        const val TAG = "VS_Location"
        /**
         * Reverse-geocodes to at most one address and only logs it; it returns nothing, and on
         * IOException nothing is logged.
         */
        fun getAddress(latitude: Double, longitude: Double) {
            val gc = Geocoder(HostApplication.getInstance())
            var locationList: List<Address>? = null
            try {
                locationList = gc.getFromLocation(latitude, longitude, 1)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (locationList != null) {
                for (i in locationList) {
                    Timber.tag(TAG).d(String.format("address: %s", i.toString()))
                }
            }
        }
    }

    /**
     * The last listener passed to initLocationListener; it is stored even when updates were not
     * registered, so a later foreground event retries with it.
     */
    private var locationListener: LocationListener? = null
    /**
     * Kept so that onDestroy can unregister the same instance from the ground manager.
     */
    private var appGroundListener: AppGroundListener? = null

    /**
     * With justOnce both callbacks return early, so updates keep running in the background.
     * Otherwise they stop on background and resume on foreground, until the activity is destroyed.
     */
    init {
        //add a listener.
        (ServiceLoader.load(IAppGroundManager::class.java)["IAppGroundManager"] as IAppGroundManager).addAppGroundListener(
            object : AppGroundListener {
                override fun onAppForeground(toActivity: Activity) {
                    if (justOnce) {
                        return
                    }
                    // Re-registers the stored listener; if none was stored yet,
                    // initLocationListener returns false without doing anything.
                    initLocationListener(locationListener)
                }

                override fun onAppBackground(fromActivity: Activity) {
                    if (justOnce) {
                        return
                    }
                    removeLocationListener()
                }

            }.also { appGroundListener = it })
        (context as? LifecycleOwner)?.let { combindLifeCycleOwner(it) }
    }

    /**
     * The activity is destroyed: its location updates stop and the app-wide listener lets go of
     * this manager.
     */
    override fun onDestroy() {
        removeLocationListener()
        appGroundListener?.let {
            (ServiceLoader.load(IAppGroundManager::class.java)["IAppGroundManager"] as IAppGroundManager).removeAppGroundListener(it)
        }
    }

    /**
     * 获取监听的权限，并activity不停留在前台，就会刷新获取新的
     */
    fun initLocationListener(locationListener: LocationListener?): Boolean {
        var requested = false
        // A null listener leaves the stored one untouched and registers nothing.
        if (null == locationListener) {
            return requested
        }
        this.locationListener = locationListener
        val locationManager =
            HostApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return requested
        //获取动态权限
        val permissions = mutableListOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Both fine and coarse permissions must be granted; otherwise the permissions are
        // requested with request code 0 and false is returned, so the caller has to call again
        // once they are granted.
        if (XXPermissions.isGranted(context, permissions)) {
            // The same listener receives updates from both the network and GPS providers, each at
            // most every 500 ms and after 1 m of movement.
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                500,
                1f,
                locationListener
            )
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                500,
                1f,
                locationListener
            )
            // True only when updates were registered, not when permissions were merely requested.
            requested = true
        } else {
            //去获取权限
            ActivityCompat.requestPermissions(context, permissions.toTypedArray(), 0)
        }

        return requested
    }

    /**
     * 移除监听的权限
     */
    fun removeLocationListener() {
        // Does nothing before a listener is stored; removeUpdates detaches it from both providers
        // at once.
        locationListener?.apply {
            val locationManager =
                HostApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    ?: return
            locationManager.removeUpdates(this)
        }
    }

    /**
     * 位置服务是否开启
     */
    fun isLocationProviderEnabled(): Boolean {
        var enable = false
        val locationManager =
            HostApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return false
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // The network provider is queried only when GPS is off; either one being enabled counts as
        // enabled.
        if (gps || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            enable = true
        }
        return enable
    }

    /**
     * 开启位置服务
     */
    private fun openLocationServer() {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        // Opens the system location settings screen, started from the application context.
        ContextCompat.startActivity(HostApplication.getInstance(), intent, null)
    }

    /**
     * Public view of lastLocation; each read queries the system again, and nothing is cached.
     */
    val lastKnowLocation: Location?
        /**
         * 获取上一次定位的位置
         */
        get() = this.lastLocation

    private val lastLocation: Location?
        /**
         * 获取上一次定位的位置
         */
        get() {
            val locationManager =
                HostApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 获取所有的Providers
            val providers = locationManager.getProviders(true)
            // Only enabled providers are scanned; providers with no stored fix are skipped, and
            // null is returned if none has one.
            var bestLocation: Location? = null
            // 按照精度、获取最后一次的定位信息
            for (provider in providers) {
                val lastLocation = locationManager.getLastKnownLocation(provider)
                if (lastLocation == null) {
                    continue
                }
                // A smaller accuracy value is a tighter radius in metres, so GPS at 5 m beats
                // network at 30 m.
                if (bestLocation == null || lastLocation.accuracy < bestLocation.accuracy) {
                    bestLocation = lastLocation
                }
            }
            return bestLocation
        }
}
