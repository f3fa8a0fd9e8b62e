/*
 * The launch screen. onCreate styles the system bars, drops a duplicate launcher instance,
 * inflates the layout and places a CommonLauncherDelegator fragment that is given this activity.
 * The activity answers the launcher flow through the IPermissionLogicHandler callbacks: it
 * supplies the permission list, the UI helper and the delayed loader. In doAfterRequestPermission
 * it opens either the login page or the main page and then finishes itself.
 */
package com.vs.tibet.selfdrivingtour.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.framework.launcher.CommonLauncherActivityUIHelperBase
import com.vs.android.vs_common.framework.launcher.CommonLauncherDelegator
import com.vs.android.vs_common.framework.launcher.IDelayLoader
import com.vs.android.vs_common.framework.launcher.IPermissionLogicHandler
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.app.VSTourApp
import com.vs.tibet.selfdrivingtour.base.VSCZXBaseActivity
import com.vs.tibet.selfdrivingtour.router.goPage

class SplashActivity : VSCZXBaseActivity(), IPermissionLogicHandler {
    override fun getUIHelper(): CommonLauncherActivityUIHelperBase = LauncherActivityUIHelper(this)
    /**
     * READ_PHONE_STATE is the only permission asked for at launch.
     */
    override fun getLaunchPermissions(): MutableList<String> = arrayListOf(
        Manifest.permission.READ_PHONE_STATE,
    )

    /**
     * Reports a first open every time, whatever has been stored before.
     */
    override fun isFirstOpen(): Boolean {
        return true
    }

    override fun doAfterRequestPrivacy() {
        SplashLogger.log("doAfterRequestPrivacy")
    }

    override fun doAfterRequestPermission() {
        SplashLogger.log("doAfterRequestPermission")
        // Login is shown only when neither a completed login nor a visitor login exists. For
        // example, a visitor session goes straight to main.
        if (!LoginSession.isCompleteLoginProgress() && !LoginSession.isVisitorLogined()) {
            goPage("login")
        } else {
            goPage("main")
        }
        // Finishing removes the splash from the back stack, so Back on the target page does not
        // land here.
        finish()
    }

    override fun getDelayLoader(): IDelayLoader {
        // The application object serves as the loader for deferred initialisation.
        return VSTourApp.instance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets white status and navigation bars with dark icons. fitsSystemWindows keeps the
        // content clear of the bars.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        val intent = getIntent()
        // When the launcher icon is tapped while the app's task already exists, this new instance
        // is not the task root. Finishing it brings back the running task instead of starting the
        // launch flow again, and the return skips the layout and the delegator.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action==Intent.ACTION_MAIN
        ) {
            finish()
            return
        }
        setContentView(R.layout.activity_splash)
        // The fragment is tagged with its class name. commitAllowingStateLoss avoids an exception
        // if the state has already been saved.
        val delegator = CommonLauncherDelegator(this)
        // 添加delegator
        supportFragmentManager.beginTransaction()
            .replace(R.id.splashContainer, delegator, CommonLauncherDelegator::class.java.name)
            .commitAllowingStateLoss()
    }

}
