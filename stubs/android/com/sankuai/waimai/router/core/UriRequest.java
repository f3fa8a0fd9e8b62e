// Stand-in for WMRouter (com.sankuai.waimai.router), not served by the registry: the members this app calls.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

/** A URI to open from a context, with an optional listener told how it ended. */
public class UriRequest {
    private final Context context;
    private final Uri uri;
    private OnCompleteListener onCompleteListener;

    public UriRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri == null ? Uri.EMPTY : uri;
    }

    public UriRequest(Context context, String uri) {
        this(context, uri == null ? Uri.EMPTY : Uri.parse(uri));
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public OnCompleteListener getOnCompleteListener() {
        return onCompleteListener;
    }

    public UriRequest onComplete(OnCompleteListener listener) {
        this.onCompleteListener = listener;
        return this;
    }

    @Override
    public String toString() {
        return "UriRequest{" + uri + "}";
    }
}
