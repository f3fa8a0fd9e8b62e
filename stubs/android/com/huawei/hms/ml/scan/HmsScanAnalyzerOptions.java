// Stand-in for HMS ScanKit's HmsScanAnalyzerOptions (com.huawei.hms.ml.scan), not served by the registry: the members this app calls.
package com.huawei.hms.ml.scan;

/** Which code types to look for, and whether the input is a photo (decoded harder). */
public class HmsScanAnalyzerOptions {

    public final int mode;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int mode, boolean photoMode) {
        this.mode = mode;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int mode = HmsScan.ALL_SCAN_TYPE;
        private boolean photoMode;

        /** ALL_SCAN_TYPE among the types means every type. */
        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int t : moreTypes) mode = (mode == HmsScan.ALL_SCAN_TYPE || t == HmsScan.ALL_SCAN_TYPE) ? HmsScan.ALL_SCAN_TYPE : mode | t;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode, photoMode);
        }
    }
}
