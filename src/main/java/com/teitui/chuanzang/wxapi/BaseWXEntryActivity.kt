/*
 * onCreate and onNewIntent both pass the launching intent to a freshly built API object, and
 * finish when it is not a callback the SDK can read. Otherwise the SDK calls onReq or onResp, and
 * both finish, so the activity never stays open.
 */
package com.teitui.chuanzang.wxapi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vs.tibet.selfdrivingtour.BuildConfig

/**
 * Base of the app's WeChat entry activity (<applicationId>.wxapi.WXEntryActivity), which WeChat
 * starts with its answer; the SDK reads it and calls [onResp]. An auth answer goes to the screens
 * waiting for it as the in-app broadcast <applicationId>.action.WX_LOGIN with auth_code (empty
 * when the user refused) and auth_transaction. [getIWXAPI] is the app's WeChat API, registered
 * with its app id.
 */
open class BaseWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    companion object {
        /**
         * Builds and registers a new API object on every call, from the application context rather
         * than the calling activity.
         */
        @JvmStatic
        fun getIWXAPI(context: Context): IWXAPI =
            WXAPIFactory.createWXAPI(context.applicationContext, BuildConfig.WECHAT_ID, true).apply {
                registerApp(BuildConfig.WECHAT_ID)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent returns false for an intent it can't read, and then nothing else would
        // close the activity.
        if (!getIWXAPI(this).handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest launch.
        setIntent(intent)
        if (!getIWXAPI(this).handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // setPackage limits delivery to this app's own receivers. A refused or failed login
            // still sends auth_code, as an empty string, and a null code on success is sent empty
            // too, so receivers test for empty.
            sendBroadcast(Intent("$packageName.action.WX_LOGIN").setPackage(packageName)
                .putExtra("auth_code", if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code ?: "" else "")
                .putExtra("auth_transaction", resp.transaction))
        }
        // Every answer type finishes, not only auth answers.
        finish()
    }
}
