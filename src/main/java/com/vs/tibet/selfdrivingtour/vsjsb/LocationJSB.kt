/*
 * Answers the web page's location requests over the JS bridge once location permission is settled.
 * handlerJSB checks a shared in-progress flag and the permission. If needed, it shows a rationale
 * dialog and requests the permission through XXPermissions, then hands off to handlerJSBInner.
 * handlerJSBInner replies with an error JSON when the location provider is off or permission is
 * missing; otherwise it installs a listener that replies with each fix. jsbName selects a
 * one-shot, start or stop request. Started sessions are kept per web view in the companion map,
 * and each kept copy leaves that map in onDestroy; the companion flags are shared by every
 * instance.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.google.android.material.snackbar.Snackbar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.framework.ktxmvvm.ILifeCycleComponent
import com.vs.android.vs_common.location.VSLocationManager
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.utils.CompatibleUtils
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.commonMMKV
import timber.log.Timber

/**
 * @Description 定位JSB
 */
class LocationJSB(val justOnce: Boolean, val jsbName:String):VSJSBBridgeHandler(), ILifeCycleComponent{

    /**
     * Only the copies stored in locationJSBMaps get a helper; the instance that receives bridge
     * calls keeps null here and builds a fresh VSLocationManager per call.
     */
    private var helper: VSLocationManager? = null


    private fun handlerJSBInner(webview: IWebView, context: Activity, params: String?,
                                p: CallBackFunction){
        try{
            if(stopUpdateLocation == jsbName){
                // The removed entry's helper has its listener detached; the method returns without
                // calling p, so a stop request gets no reply, and stopping an unknown web view
                // does nothing.
                locationJSBMaps.remove(webview)?.helper?.removeLocationListener()
                return
            }
            // A second start for a web view that already has a live session is ignored, with no
            // reply, so one page never holds two listeners.
            if(startUpdateLocation == jsbName && locationJSBMaps[webview] != null){
                //不重复申请定位
                return
            }
            //重新实例化helper
            val tempHelper = VSLocationManager(context, justOnce)
            // With the provider off, the reply carries zero coordinates and the flag false, which
            // sets it apart from the permission-missing reply below, where the flag is true.
            if(!tempHelper.isLocationProviderEnabled()){
                // 没有开启定位服务
                val jsData = JSBLocationInfo(0.0, 0.0, 0.0, false)
                val apiResult = ApiResult(0, "获取地理位置出错, 请检查是否关闭了GPS",
                        null, 200, jsData)
                // Moshi needs a parameterized type to build an adapter for the generic
                // ApiResult<JSBLocationInfo>; the same three steps recur for each reply.
                val type = Types.newParameterizedType(ApiResult::class.java, JSBLocationInfo::class.java)
                val adapter = getBaseMoshi().adapter<ApiResult<JSBLocationInfo>>(type)
                p.onCallBack(adapter.toJson(apiResult))
            }else{
                // The cached fix is only pushed to the page's locationUpdated handler for
                // startUpdateLocation; for any other name it is not sent, and the reply waits for
                // the listener.
                val location = tempHelper.lastKnowLocation
                if(location != null){
                    val result = getLocationJSBResult(location)
                    if(startUpdateLocation == jsbName){
                        Timber.d("getLocationJSBResult: $result")
                        webview.callHandler("locationUpdated",
                                result) {
                            Timber.d("getLocationJSBResult Response: $it")
                        }
                    }
                }
                // A false return from initLocationListener is treated as missing permission;
                // otherwise the listener stays attached until removed.
                if(!tempHelper.initLocationListener(object : LocationListener {
                            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                                Timber.d("onStatusChanged")
                            }

                            override fun onProviderEnabled(provider: String) {
                                Timber.d("onProviderEnabled")
                            }

                            override fun onProviderDisabled(provider: String) {
                                Timber.d("onProviderDisabled")
                            }

                            override fun onLocationChanged(location: Location) {
                                Timber.d("VS_经度: ${location.longitude},"+
                                        " VS_纬度: ${location.latitude}, VS_海拔: ${location.altitude}," +
                                        " location: $location")
                                val json = getLocationJSBResult(location)
                                // p is called for every fix, so a continuous session replies
                                // repeatedly through the same callback; with justOnce the listener
                                // is removed after the first fix, giving one reply.
                                p.onCallBack(json)
                                if(justOnce){
                                    tempHelper.removeLocationListener()
                                }
                                if(startUpdateLocation == jsbName) {
                                    webview.callHandler("locationUpdated",
                                            json) {
                                        Timber.d(it)
                                    }
                                }

                            }
                        })){
                    //  没有开启获取定位权限
                    val jsData = JSBLocationInfo(0.0, 0.0, 0.0, true)
                    val apiResult = ApiResult(0, "地理位置权限未开启",
                            null, 200, jsData)
                    val type = Types.newParameterizedType(ApiResult::class.java, JSBLocationInfo::class.java)
                    val adapter = getBaseMoshi().adapter<ApiResult<JSBLocationInfo>>(type)
                    p.onCallBack(adapter.toJson(apiResult))
                }else if(startUpdateLocation == jsbName){
                    // Only successfully started continuous updates are registered, keyed by web
                    // view, each with its own helper, so a later stopUpdateLocation removes that
                    // view's listener; the entry goes when the page's activity is destroyed.
                    locationJSBMaps[webview] = LocationJSB(justOnce, jsbName).also {
                        it.helper = tempHelper
                        (context as? LifecycleOwner)?.let { owner -> it.combindLifeCycleOwner(owner) }
                    }
                }
            }
        }catch (t: Throwable){
            t.printStackTrace()
        }
    }


    /**
     * JSB的调用方法
     *
     * @param params 携带的参数
     * @param p 回调方法
     */
    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        // Permission gating happens here; handlerJSBInner runs only once permission is granted or
        // a request has finished.
        try{
            Timber.d("jsbName: $jsbName")
            // While a dialog or system request is pending, every further call from any page is
            // dropped without a reply.
            if(isRequestingPermission){
                return
            }
            // isGranted must report both coarse and fine location as granted to skip the dialog.
            val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
            if (!XXPermissions.isGranted(context, permissions)) {
                val thisTimeNeedRequestThisTime = needRequestThisTime()
                Timber.d("thisTimeNeedRequestThisTime: $thisTimeNeedRequestThisTime")
                // When permission is missing and no request is due, nothing runs and the page gets
                // no reply.
                if (thisTimeNeedRequestThisTime) {
                    isRequestingPermission = true
                    // The dialog cannot be cancelled, so the flag set just above is always cleared
                    // by one of the two buttons.
                    MaterialDialog(context)
                            .title(R.string.location_dialog_title)
                            .message(R.string.location_dialog_content)
                            .cancelable(false)
                            .positiveButton(R.string.location_dialog_ok) {
                                val request = XXPermissions.with(context)
                                        .permission(permissions)
                                // handlerJSBInner runs whatever the outcome (a denial comes to
                                // onDenied); when permission was denied, the inner flow's
                                // listener setup sends the permission-missing reply.
                                val after = {
                                    isRequestingPermission = false
                                    handlerJSBInner(webview, context, params, p)
                                }
                                request.request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                        if (allGranted) after()
                                    }

                                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) = after()
                                })
                            }
                            .negativeButton(R.string.location_dialog_reject) {
                                isRequestingPermission = false
                                // On Xiaomi devices a rejection stores its time, and
                                // needRequestThisTime allows another prompt two days later. On
                                // other devices the companion flag is turned off, so no prompt
                                // appears again while the process lives.
                                if (CompatibleUtils.isXiaomi()) {
                                    commonMMKV().putLong("XIAOMI_LOCATION", System.currentTimeMillis())
                                    // The Snackbar is attached to the activity's content view; its
                                    // action only dismisses it.
                                    Snackbar.make(context.findViewById(android.R.id.content), R.string.location_dialog_xiaomi_hint, Snackbar.LENGTH_LONG)
                                            .setAction(R.string.location_dialog_know) {}
                                            .show()
                                } else {
                                    needRequestThisTime = false
                                    Snackbar.make(context.findViewById(android.R.id.content), R.string.location_dialog_other_hint, Snackbar.LENGTH_LONG)
                                            .setAction(R.string.location_dialog_know) {}
                                            .show()
                                }
                            }
                            .onDismiss {}
                            .show()
                }
            } else {
                handlerJSBInner(webview, context, params, p)
            }
        }catch (t: Throwable){
            t.printStackTrace()
        }
    }

    /**
     * The page's activity is destroyed: its web view leaves the map (the helper stops its own
     * updates).
     */
    override fun onDestroy() {
        locationJSBMaps.values.remove(this)
    }

    /**
     * Builds the JSON for a successful result from longitude, latitude and altitude, with the flag
     * set to false.
     */
    fun getLocationJSBResult(location: Location): String {
        val jsData = JSBLocationInfo(location.longitude, location.latitude, location.altitude, false)
        // ApiResult.success wraps the data as the successful form of the same envelope used by the
        // error replies.
        val apiResult = ApiResult.success(jsData)
        val type = Types.newParameterizedType(ApiResult::class.java, JSBLocationInfo::class.java)
        val adapter = getBaseMoshi().adapter<ApiResult<JSBLocationInfo>>(type)
        return adapter.toJson(apiResult)
    }


    companion object{

        /**
         * No shown branch compares against getLocation: any name other than the start and stop
         * names takes the one-shot path, with no registration and no push to locationUpdated.
         */
        const val getLocation = "getLocation"
        const val startUpdateLocation = "startUpdateLocation"
        const val stopUpdateLocation = "stopUpdateLocation"

        /**
         * The map holds the web views until stopUpdateLocation, or their activity's destruction,
         * removes them.
         */
        val locationJSBMaps = mutableMapOf<IWebView, LocationJSB>()

        /**
         * Set when the dialog is shown; cleared by the negative button or after the permission
         * result.
         */
        var isRequestingPermission = false

        /**
         * Read only for non-Xiaomi devices; once a rejection sets it to false, it stays false for
         * the life of the process.
         */
        var needRequestThisTime = true


        private fun needRequestThisTime(): Boolean {
            return if (CompatibleUtils.isXiaomi()) {
                val lastTime = commonMMKV().getLong("XIAOMI_LOCATION", 0)
                val now = System.currentTimeMillis()
                // Two days is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms. A rejection one day ago
                // gives 86,400,000, which is below the limit, so no prompt. With no stored time
                // the default 0 makes the difference huge, so the prompt shows.
                now - lastTime >= 2 * 24 * 60 * 60 * 1000
            } else {
                needRequestThisTime
            }
        }

    }
}
