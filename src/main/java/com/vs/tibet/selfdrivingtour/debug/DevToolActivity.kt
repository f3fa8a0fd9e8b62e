/*
 * Debug screen that keeps two developer switches in the MMKV store named "debug". It also logs the
 * user out and opens typed-in or preset routes through goPage. The companion getters default to
 * true, so other code sees both options as enabled until a switch here is turned off. onCreate
 * must assign mBinding first, because the lazy toolbar and status bar values read it. Touching
 * mImmersionBar at the end of onCreate is what runs their setup.
 */
package com.vs.tibet.selfdrivingtour.debug

import android.os.Bundle
import android.text.InputType
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.ui.VSToolbar
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.base.VSCZXBaseActivity
import com.vs.tibet.selfdrivingtour.databinding.ActivityDevToolBinding
import com.vs.tibet.selfdrivingtour.network.VSDomainConfig
import com.vs.tibet.selfdrivingtour.router.goPage
import java.net.URLEncoder

class DevToolActivity : VSCZXBaseActivity(){

    companion object {
        const val LOCAL_PACKAGE = "LOCAL_PACKAGE"
        const val ONLINE_DOMAIN = "ONLINE_DOMAIN"

        /**
         * Every getter and switch listener goes through this store, so they all share one key
         * space.
         */
        fun getDebugSP(): MMKV {
            return MMKV.mmkvWithID("debug")
        }

        fun useLocalPackage(): Boolean {
            val defaultValue = true
            return getDebugSP().getBoolean(LOCAL_PACKAGE, defaultValue)
        }

        fun useOnlineDomain(): Boolean {
            val defaultValue = true
            return getDebugSP().getBoolean(ONLINE_DOMAIN, defaultValue)
        }

    }

    /**
     * Assigned in onCreate; reading it earlier, even through mToolbar, throws because it is
     * lateinit.
     */
    lateinit var mBinding: ActivityDevToolBinding

    private val mToolbar: VSToolbar by lazy {
        mBinding.root.findViewById<VSToolbar>(R.id.toolbar)
    }

    /**
     * Runs once, on first access. It styles the status bar with the toolbar as the title bar, then
     * installs the toolbar as the action bar with a back handler. It is read only for these side
     * effects.
     */
    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_theme_color)
            .titleBar(mToolbar)
            .statusBarDarkFont(false)
            .init()
        setSupportActionBar(mToolbar)
        mToolbar.setTitle("Debug")
        mToolbar.setToolbarStyle(2)
        mToolbar.setNavigationOnClickListener {
            supportFinishAfterTransition()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDevToolBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The stored state is applied before the listener is attached, so restoring it does not
        // write it back.
        mBinding.switchOffline.isChecked = useLocalPackage()
        // The row button only flips the switch; saving happens in the checked-change listener.
        mBinding.switchOfflineButton.setOnClickListener {
            mBinding.switchOffline.isChecked = !mBinding.switchOffline.isChecked
        }
        mBinding.switchOffline.setOnCheckedChangeListener { buttonView, isChecked ->
            getDebugSP().putBoolean(LOCAL_PACKAGE, isChecked).apply()
        }

        mBinding.switchDomainOffline.isChecked = useOnlineDomain()
        mBinding.switchDomainOfflineBtton.setOnClickListener {
            mBinding.switchDomainOffline.isChecked = !mBinding.switchDomainOffline.isChecked
        }
        // Changing the domain saves the choice and logs out. After 3000 ms it throws an uncaught
        // exception on the main thread, so the app stops; the toast asks the user to restart it.
        mBinding.switchDomainOffline.setOnCheckedChangeListener { buttonView, isChecked ->
            ToastUtils.show("已切到${if (isChecked) "线上域名：czxonline" else "测试环境域名"}, 请重启App")
            getDebugSP().putBoolean(ONLINE_DOMAIN, isChecked).apply()
            LoginSession.logout()
            //直接重启
            buttonView.postDelayed({
                throw RuntimeException("切域名重启App")
            }, 3000)
        }

        mBinding.btnLoginOut.setOnClickListener {
            LoginSession.logout()
        }

        mBinding.openRouteBtton.setOnClickListener {
            val dialog = MaterialDialog(this)
            dialog.input(
                hint = "输入需要打开的页面路由",
                prefill = "openWebview?url=http%3A%2F%2F192.168.1.198%3A9003%2Fdemo",
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            )
            dialog.positiveButton(text = "打开") {
                var url = it.getInputField().text.toString().trim()
                // Only the exact bare prefix is rejected; any other text, including an empty
                // field, goes to goPage as typed.
                if ("openWebview?url=" == url) {
                    ToastUtils.show("请输入http地址, url 需要encode； 或者直接输入http地址")
                    return@positiveButton
                }
                val context = dialog.context
                context.goPage(url)
            }
            dialog.show()
        }

        mBinding.openDebugRouteBtton.setOnClickListener {
            // The whole page address is URL-encoded as one value, so its own ? and & parameters
            // survive inside the openWebview route.
            val html = "${VSDomainConfig.apiBaseUrl}/aae1cf3cb358fab3f0685775655dc000/index.html?statusBarStyle=1&title=调试页面&rightButtonTitle=调试页面按钮&hideNavigationBar=false&navigationForeground=FFFFFF&navigationBackground=2DA7DE&pullToRefresh=true&hideBack=false"
            it.context.goPage("openWebview?url=${URLEncoder.encode(html, "UTF-8")}")
        }

        // Reading the lazy value here triggers the toolbar and status bar setup; without this line
        // neither is configured.
        mImmersionBar
        title = "LEADER: Debug"
    }
}
