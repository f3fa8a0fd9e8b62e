/*
 * Acts as a pass-through screen: on creation it hands itself to the router's proxy start, and
 * closes itself whether that request succeeds or fails.
 */
package com.vs.tibet.selfdrivingtour.router;

import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;
import com.vs.android.vs_common.base.VSBaseActivity;

public class VSRouteProxyActivity extends VSBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both outcomes finish the activity, so a failed route does not leave this empty screen
        // open.
        DefaultUriRequest.startFromProxyActivity(this, new OnCompleteListener() {

            @Override
            public void onSuccess(UriRequest result) {
                VSRouteProxyActivity.this.finish();
            }

            @Override
            public void onError(UriRequest result, int resultCode) {
                VSRouteProxyActivity.this.finish();
            }

        });
    }
}
