// Stand-in for WMRouter (com.sankuai.waimai.router), not served by the registry: the members this app calls.
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the requests it wants (shouldHandle), after its interceptors, in order, let them through;
 * a request it does not want goes back through callback.onNext().
 */
public abstract class UriHandler {
    protected final List<UriInterceptor> interceptors = new ArrayList<>();

    public UriHandler addInterceptor(UriInterceptor interceptor) {
        if (interceptor != null) interceptors.add(interceptor);
        return this;
    }

    public void handle(final UriRequest request, final UriCallback callback) {
        if (!shouldHandle(request)) {
            callback.onNext();
            return;
        }
        intercept(0, request, callback);
    }

    private void intercept(final int index, final UriRequest request, final UriCallback callback) {
        if (index == interceptors.size()) {
            handleInternal(request, callback);
            return;
        }
        interceptors.get(index).intercept(request, new UriCallback() {
            @Override
            public void onNext() {
                intercept(index + 1, request, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }

    protected abstract boolean shouldHandle(UriRequest request);

    protected abstract void handleInternal(UriRequest request, UriCallback callback);
}
