/*
 * Each handler writes one error-level log line under TAG with the request's sequence number and
 * error code. Tag and check results also log the tags, and alias results log the alias. The
 * Context argument is never read, and nothing is stored, so the singleton keeps no state beyond
 * its instance. Callers reach it through getInstance.
 */
package com.garvaren.tripleader.Utils.jiguang;

import android.content.Context;

import com.lazy.library.logging.Logcat;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush tag, alias and mobile-number operations and logs them.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized so first calls from different threads get one instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    //设置/删除标签结果
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logcat.e(TAG, "[onTagOperatorResult] sequence:" + jPushMessage.getSequence()
                + ",errorCode:" + jPushMessage.getErrorCode() + ",tags:" + jPushMessage.getTags());
    }

    //查询标签绑定状态结果
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logcat.e(TAG, "[onCheckTagOperatorResult] sequence:" + jPushMessage.getSequence()
                + ",errorCode:" + jPushMessage.getErrorCode() + ",tags:" + jPushMessage.getTags());
    }

    //设置/删除别名结果
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logcat.e(TAG, "[onAliasOperatorResult] sequence:" + jPushMessage.getSequence()
                + ",errorCode:" + jPushMessage.getErrorCode() + ",alias:" + jPushMessage.getAlias());
    }

    //设置手机号码结果
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Mobile-number results log only sequence and error code.
        Logcat.e(TAG, "[onMobileNumberOperatorResult] sequence:" + jPushMessage.getSequence()
                + ",errorCode:" + jPushMessage.getErrorCode());
    }
}
