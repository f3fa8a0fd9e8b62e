/*
 * Sorts incoming JPush intents by their action string. Registration and custom-message actions are
 * only logged. For a received notification, the title, alert and extra strings are read from the
 * intent's extras and logged. For an opened notification, the extra string is parsed as JSON for
 * the myKey value. The only state is a NotificationManager that is looked up on the first
 * onReceive call and reused afterwards.
 */
package com.garvaren.tripleader.Utils.jiguang;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.service.JPushMessageService;

import com.lazy.library.logging.Logcat;

import org.json.JSONObject;

//实现JPushReceive 状况接收自定义消息内容的处理
public class GDJPushMessageService extends JPushMessageService {
    private static final String TAG = "JIGUANG";

    private NotificationManager nm;

    /**
     * [onReceive 自定义消息]
     *
     * @param context
     * @param intent
     */
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        Logcat.e(TAG, "onReceive - " + intent.getAction() + ", extras: ");
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG, "JPush 用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);

        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收到消息
     *
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle) {
        // These are the same JPush bundle keys that PushMessageService.onNotifyMessageOpened
        // writes when it forwards an opened notification to MainActivity.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Logger.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d(TAG, "extras : " + extras);
    }

    /**
     * 打开通知
     *
     * @param context
     * @param bundle
     */
    private void openNotification(Context context, Bundle bundle) {
        String myValue = "";
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            // If the extra string is not valid JSON, the constructor throws and the catch logs and
            // returns early. If it parses but has no myKey, optString gives an empty string.
            JSONObject extrasJson = new JSONObject(extras);
            myValue = extrasJson.optString("myKey");
        } catch (Exception e) {
            Logcat.e(TAG, "Unexpected: extras is not a valid json" + e);
            return;
        }
    }


}
