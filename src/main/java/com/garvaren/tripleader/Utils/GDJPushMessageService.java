/*
 * Extends the JPush message service and overrides no callback; it adds only a log tag.
 */
package com.garvaren.tripleader.Utils;

import cn.jpush.android.service.JPushMessageService;

public class GDJPushMessageService extends JPushMessageService {
    private static final String TAG = "JIGUANG";
}
