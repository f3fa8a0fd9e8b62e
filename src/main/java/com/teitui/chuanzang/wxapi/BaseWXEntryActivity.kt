package com.teitui.chuanzang.wxapi

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vs.tibet.selfdrivingtour.BuildConfig

/** Base of the app's WeChat entry activity; [getIWXAPI] is the app's WeChat API, registered with its app id. */
open class BaseWXEntryActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun getIWXAPI(context: Context): IWXAPI =
            WXAPIFactory.createWXAPI(context.applicationContext, BuildConfig.WECHAT_ID, true).apply {
                registerApp(BuildConfig.WECHAT_ID)
            }
    }
}
