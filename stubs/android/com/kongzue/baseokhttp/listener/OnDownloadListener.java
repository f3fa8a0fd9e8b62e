// Stand-in for BaseOkHttp's OnDownloadListener (com.kongzue.baseokhttp), not served by the registry: the members this app calls.
package com.kongzue.baseokhttp.listener;

import java.io.File;

/** Download callbacks, all on the main thread. progress is 0..100. */
public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
}
