/*
 * Handles JPush SDK callbacks, mostly by logging them. Custom messages and registration are
 * rebroadcast as implicit intents, and an opened notification starts MainActivity with its title
 * and text. A command result carrying a vendor push token is logged with a brand label. Tag,
 * alias, tag-check and mobile-number results go to the TagAliasOperatorHelper singleton and then
 * to the base class. The only field is the log tag, so no state carries between callbacks.
 */
package com.garvaren.tripleader.Utils.jiguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.garvaren.tripleader.MainActivity;
import com.lazy.library.logging.Logcat;

public class PushMessageService extends JPushMessageService {
    private static final String TAG = "PushMessageService";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logcat.e(TAG, "[onMessage] " + customMessage);

        // The payload goes out as an implicit broadcast with action com.jiguang.demo.message and
        // the text under the extra msg. Only receivers registered for that exact action get it.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage msg) {
        Logcat.e(TAG, "[onNotifyMessageOpened] " + msg);
        // Any Throwable while building or starting the intent is swallowed, so the log line above
        // is the only trace of a failed launch.
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // Title and alert go under the same JPush bundle keys that
            // GDJPushMessageService.receivingNotification reads, so code reading this intent can
            // use those names.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", msg.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", msg.notificationContent);
            i.putExtras(bundle);
            // NEW_TASK is needed to call startActivity from a non-activity context such as this
            // service. CLEAR_TOP closes any activities stacked above an existing MainActivity in
            // the task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable e) {
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logcat.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The pressed button is identified only by this string extra. When it is absent the click
        // cannot be told apart, so the method logs and returns.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        //开发者根据不同 Action 携带的 extras 来区分不同的点击，执行不同的操作
        if (nActionExtra.equals("my_extra1")) {
            Logcat.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Logcat.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Logcat.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logcat.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage msg) {
        Logcat.e(TAG, "[onNotifyMessageArrived] " + msg);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage msg) {
        Logcat.e(TAG, "[onNotifyMessageDismiss] " + msg);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Logcat.e(TAG, "[onRegister] " + registrationId);
        // The registration ID is only logged. The broadcast carries no extras, so receivers learn
        // only that registration happened.
        Intent msgIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logcat.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logcat.e(TAG, "[onCommandResult] " + cmdMessage);


        // Only command 10000 with a non-null extra bundle is handled. Its token and platform
        // number are read from that bundle.
        if (cmdMessage != null && cmdMessage.cmd == 10000 && cmdMessage.extra != null) {
            String oemToken = cmdMessage.extra.getString("token");
            int oemPlatform = cmdMessage.extra.getInt("platform");
            String brand = "unkown";
            // Platform codes 1 to 6 and 8 map to a brand label, and any other code, 7 included,
            // keeps the default. For example, platform 2 logs as 华为 and platform 9 logs as unkown.
            switch (oemPlatform) {
                case 1:
                    brand = "小米";
                    break;
                case 2:
                    brand = "华为";
                    break;
                case 3:
                    brand = "魅族";
                    break;
                case 4:
                    brand = "OPPO";
                    break;
                case 5:
                    brand = "VIVO";
                    break;
                case 6:
                    brand = "ASUS";
                    break;
                case 8:
                    brand = "FCM";
            }
            Log.e(TAG, "获取到 " + brand + " 的token:" + oemToken);
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper singleton sees the result before the base class does. The tag-check, alias
        // and mobile-number callbacks below follow the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {

        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the order is reversed: the base class runs first, and the result is only logged
        // afterwards.
        super.onNotificationSettingsCheck(context, isOn, source);
        Logcat.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
