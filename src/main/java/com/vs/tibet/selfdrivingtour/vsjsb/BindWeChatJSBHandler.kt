/*
 * Binds a WeChat account for a web page. handlerJSB registers a receiver for the WX login
 * broadcast, starts authorisation with loginByWx, and observes mWechatLogin to show a toast with
 * the result. When the auth broadcast arrives, the receiver passes the code to wechatLogin on the
 * same activity-scoped LoginViewModel, so its outcome reaches that observer. The stored activity
 * is shared by the receiver and by onDestroy, which unregisters the receiver.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hjq.toast.ToastUtils
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.teitui.chuanzang.wxapi.BaseWXEntryActivity
import com.vs.android.vs_common.account.login.viewmodel.LoginViewModel
import com.vs.android.vs_common.framework.ktxmvvm.ILifeCycleComponent
import com.vs.android.vs_common.framework.ktxmvvm.easyObserve
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import timber.log.Timber

class BindWeChatJSBHandler : VSJSBBridgeHandler(), ILifeCycleComponent {

    /**
     * Set in handlerJSB. While it is still null, onDestroy skips unregistering.
     */
    private var context: Activity? = null
    /**
     * Lazy, so the one receiver instance that is registered is also the one unregistered.
     */
    private val mWxAuthReceiver: BroadcastReceiver by lazy {
        val wxAuthReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val transaction = intent.getStringExtra("auth_transaction")
                val code = intent.getStringExtra(
                    "auth_code"
                ) ?: ""
                // A missing or empty code shows an error toast, and login is skipped.
                if (code.isEmpty()) {
                    ToastUtils.show("微信登录异常")
                    return
                }
                Timber.d("transation: " + transaction + ", code: " + code)
                println()
                // The page's activity: its view model is the one observed below (the receiver's
                // own context need not be that activity).
                val model: LoginViewModel =
                    ViewModelProvider(this@BindWeChatJSBHandler.context as ViewModelStoreOwner).get(LoginViewModel::class.java)
                model.wechatLogin("LEADER", code)
            }
        }
        wxAuthReceiver
    }


    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(
            context,
            mWxAuthReceiver,
            IntentFilter("com.garvaren.tripleader.action.WX_LOGIN"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Kept so the receiver can be unregistered in onDestroy
        this.context = context
        // The activity must be a LifecycleOwner. The same owner scopes the observer below.
        val owner = context as LifecycleOwner
        combindLifeCycleOwner(owner)

        val model: LoginViewModel =
            ViewModelProvider(context as ViewModelStoreOwner).get(LoginViewModel::class.java)

        val iwxapi = BaseWXEntryActivity.getIWXAPI(context)
        model.loginByWx(iwxapi)

        // Results from the receiver's wechatLogin call arrive here, because both calls get the
        // same view model from this activity.
        model.mWechatLogin.easyObserve(owner, onFail = {
            ToastUtils.show(it)
        }, onRemoteData = {
            ToastUtils.show("微信绑定成功")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.unregisterReceiver(mWxAuthReceiver)
    }
}
