package com.garvaren.tripleader;

import com.garvaren.tripleader.Utils.gudaSeverModel.Apiurl;
import com.garvaren.tripleader.Utils.gudaSeverModel.Apkmessage;
import com.garvaren.tripleader.Utils.gudaSeverModel.Weburl;

/**
 * The server configuration of res/raw/gudaservice_config, filled by DataApplication.onCreate
 * before any screen runs.
 */
public class GuDaConfigs {
    //接口地址
    public static Apiurl apiurlMode;
    //网页地址
    public static Weburl weburlMode;
    //版本信息
    public static Apkmessage apkmessageMode;
}
