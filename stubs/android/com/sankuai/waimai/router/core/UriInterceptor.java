// Stand-in for WMRouter (com.sankuai.waimai.router), not served by the registry: the members this app calls.
package com.sankuai.waimai.router.core;

/** Sees a request before it is handled; calls callback.onNext() to let it go on or onComplete(code) to end it. */
public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}
