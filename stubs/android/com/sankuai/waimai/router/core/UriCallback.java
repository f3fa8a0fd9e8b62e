// Stand-in for WMRouter (com.sankuai.waimai.router), not served by the registry: the members this app calls.
package com.sankuai.waimai.router.core;

/** Told by an interceptor or handler how a request goes on: onNext (pass it on) or onComplete(result code). */
public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}
