package com.garvaren.tripleader.wxapi;

import com.teitui.chuanzang.wxapi.BaseWXEntryActivity;

//微信回调入口：微信 SDK 按 <applicationId>.wxapi.WXEntryActivity 找到它，处理见 BaseWXEntryActivity
public class WXEntryActivity extends BaseWXEntryActivity {
}
