// Stand-in for HMS ScanKit's OnResultCallback (com.huawei.hms.hmsscankit), not served by the registry: the scan result of a RemoteView.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
