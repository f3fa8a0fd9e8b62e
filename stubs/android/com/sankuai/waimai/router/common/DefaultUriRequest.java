// Stand-in for WMRouter (com.sankuai.waimai.router), not served by the registry: the members this app calls.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

/** A UriRequest with the flags for the started activity's intent (where it came from is taken and not kept). */
public class DefaultUriRequest extends UriRequest {
    private int intentFlags;

    public DefaultUriRequest(Context context, Uri uri) {
        super(context, uri);
    }

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    /**
     * The argument is ignored in this stub, while WMRouter's DefaultUriRequest records it as the
     * request's source.
     */
    public DefaultUriRequest from(int from) {
        return this;
    }

    public DefaultUriRequest setIntentFlags(int flags) {
        this.intentFlags = flags;
        return this;
    }

    public int getIntentFlags() {
        return intentFlags;
    }

    /** Routes the URI the (proxy) activity was started with; the listener hears how it ended. */
    public static void startFromProxyActivity(Activity activity, OnCompleteListener listener) {
        Uri uri = activity.getIntent() == null ? null : activity.getIntent().getData();
        DefaultUriRequest request = new DefaultUriRequest(activity, uri);
        request.onComplete(listener);
        Router.startUri(request);
    }
}
