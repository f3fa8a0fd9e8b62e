// Stand-in for WMRouter (com.sankuai.waimai.router), not served by the registry: the members this app calls.
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

/** Opens URIs through the root handler given to init; the request's listener hears how it ended. */
public final class Router {
    private static UriHandler rootHandler;

    private Router() {
    }

    public static void init(UriHandler handler) {
        rootHandler = handler;
    }

    /**
     * Without init this stub reports CODE_ERROR to the listener, unlike WMRouter, which throws a
     * RuntimeException asking for init.
     */
    public static void startUri(final UriRequest request) {
        UriCallback done = new UriCallback() {
            @Override
            public void onNext() {
                onComplete(UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                OnCompleteListener l = request.getOnCompleteListener();
                if (l == null) return;
                if (resultCode == UriResult.CODE_SUCCESS) l.onSuccess(request);
                else l.onError(request, resultCode);
            }
        };
        if (rootHandler == null) {
            done.onComplete(UriResult.CODE_ERROR);
        } else {
            rootHandler.handle(request, done);
        }
    }

    public static void startUri(Context context, String uri) {
        startUri(new UriRequest(context, uri));
    }
}
