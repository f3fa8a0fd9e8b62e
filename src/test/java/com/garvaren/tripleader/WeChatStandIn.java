/*
 * Robolectric puts these methods in place of isWXAppInstalled and sendReq on BaseWXApiImplV10, so
 * the app's WeChat calls stay in the test process and sendReq always reports success.
 */
package com.garvaren.tripleader;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the WeChat app, which the served SDK (com.tencent.mm.opensdk) can't reach here:
 * WeChat counts as installed and keeps the requests the SDK hands it. Its answers are given by the
 * tests through the app's WXEntryActivity, as WeChat gives them.
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
public class WeChatStandIn {
    /**
     * Static, so requests from every shadowed API object gather in one list, in the order they
     * were sent.
     */
    static final List<BaseReq> requests = new ArrayList<>();

    @Implementation
    protected boolean isWXAppInstalled() {
        return true;
    }

    @Implementation
    protected boolean sendReq(BaseReq req) {
        requests.add(req);
        return true;
    }
}
