/*
 * Provides the Application base, which records its process kind and sets up libraries in two
 * stages. attachBaseContext runs first: it stores the singleton, saves the process kind in
 * HostApplication and plants debug logging. onCreate then runs init in every process and calls
 * doLoad. The permission-dependent stage runs at most once, on the first doLoad call for which no
 * loading permission is still needed. That stage adds the device-id cookie and registers the
 * logout handling.
 */
package com.vs.tibet.selfdrivingtour.app

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.ToastUtils
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import com.tencent.mmkv.MMKV
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.common.IApp
import com.vs.android.vs_common.common.appground.AppGlobalEventFacade
import com.vs.android.vs_common.framework.launcher.IDelayLoader
import com.vs.android.vs_common.framework.launcher.InitPermissionUtils
import com.vs.android.vs_common.network.NetworkFacade
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.network.VSNetworkConfig
import com.vs.tibet.selfdrivingtour.router.goLogin
import com.vs.tibet.selfdrivingtour.splash.SplashLogger
import com.vs.tibet.selfdrivingtour.vsjsb.JSBIniter
import com.vs.tibet.selfdrivingtour.webview.VSWebViewInterceptor
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * Sets up MMKV, routing, network, toasts, JS bridge and app event handling for every process;
 * login-dependent setup waits in doLoad until permissions allow it. Open: the app's Application,
 * DataApplication, extends it, so one Application sets up both parts.
 */
open class VSTourApp : Application(), IDelayLoader, IApp {

    /**
     * Keeps repeated doLoad calls from adding the cookie or registering a second login listener.
     */
    private var hasLoaded: Boolean = false

    companion object {
        /**
         * The notNull delegate throws IllegalStateException if instance is read before
         * attachBaseContext sets it.
         */
        var instance: VSTourApp by Delegates.notNull<VSTourApp>()
    }


    override fun onCreate() {
        super.onCreate()

        // init runs before doLoad because initAfterPermission uses NetworkFacade.getInstance(),
        // which init configures.
        init()
        doLoad()
    }

    /**
     * 1 means the main process and 2 means any other process; the value stays 1 until
     * attachBaseContext sets it.
     */
    private var mProcess: Int = 1

    override fun isMainAppProgress(): Boolean = mProcess == 1

    override fun appProgressName(): String {
        return if (1 == mProcess) {
            "MAIN"
        } else "OTHER"
    }

    override fun getApp(): Application {
        return this
    }

    override fun progressType(): Int {
        return mProcess
    }


    override fun getThemeColor(): Int = ContextCompat.getColor(this, R.color.app_theme_color)

    override fun attachBaseContext(base: Context) {
        // Set first, so anything reached from the calls below can already read instance.
        instance = this
        HostApplication.getInstance().attachBaseContext(base)
        super.attachBaseContext(base)
        Utils.init(this)

        // Runs after Utils.init so that ProcessUtils has the application to inspect.
        mProcess = if (ProcessUtils.isMainProcess()) {
            1
        } else 2
        HostApplication.getInstance().setProcess(mProcess)
        HostApplication.getInstance().setThemeColor(getThemeColor());

        if (AppUtils.isAppDebug()) {
            Timber.plant(Timber.DebugTree())
        }
    }

    private fun init() {
        println("Init")

        val rootDir: String = MMKV.initialize(this)
        println("mmkv root: ${rootDir}")


        // The web-view interceptor is added before Router.init, so routing starts with it already
        // in place.
        DefaultRootUriHandler(this, "tibetdriver", "self").let {
            it.addInterceptor(VSWebViewInterceptor())
            Router.init(it)
        }


        NetworkFacade.init(VSNetworkConfig)

        ToastUtils.init(this)

        JSBIniter.initJSB(this)

        AppGlobalEventFacade.init(this);
    }

    override fun doLoad() {
        SplashLogger.log("VSApp doLoad")


        // Example: a first call while permission is still needed does nothing. A later call once
        // it is granted runs the stage and sets hasLoaded, and any call after that does nothing.
        if (!hasLoaded && !InitPermissionUtils.isNeedRequestLoadingPermission()) {
            hasLoaded = true
            initAfterPermission()
        }

    }

    private fun initAfterPermission() {
        SplashLogger.log("VSApp initAfterPermission")

        // 默认添加设备标识信息
        NetworkFacade.getInstance().cookieStore.addDeviceIdCookie()

        // 注册账号事件处理
        LoginSession.registerLoginEventListener(object : LoginSession.LoginEventListener {
            override fun onEvent(
                event: LoginSession.LoginEventListener.LoginEvent,
                uid: String,
                isAnonymous: Boolean
            ) {
                when (event) {
                    // Cookies are cleared in every process, but only the main process opens the
                    // login screen.
                    LoginSession.LoginEventListener.LoginEvent.LOG_OUT -> {
                        NetworkFacade.getInstance().cookieStore.logout()
                        if (isMainAppProgress()) {
                            this@VSTourApp.goLogin(false)
                        }
                    }
                    LoginSession.LoginEventListener.LoginEvent.LOG_IN -> {

                    }
                }
            }
        })
    }

}
