// Stand-in for HMS ScanKit's HmsScan (com.huawei.hms.ml.scan), not served by the registry: the members this app calls.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/** One decoded code: its text and its type (one of the *_SCAN_TYPE flags). */
public class HmsScan implements Parcelable {

    /** Any type; the others are flags that can be combined. */
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int AZTEC_SCAN_TYPE = 1 << 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
    public static final int PDF417_SCAN_TYPE = 1 << 3;
    public static final int CODE39_SCAN_TYPE = 1 << 4;
    public static final int CODE93_SCAN_TYPE = 1 << 5;
    public static final int CODE128_SCAN_TYPE = 1 << 6;
    public static final int EAN13_SCAN_TYPE = 1 << 7;
    public static final int EAN8_SCAN_TYPE = 1 << 8;
    public static final int ITF14_SCAN_TYPE = 1 << 9;
    public static final int UPCCODE_A_SCAN_TYPE = 1 << 10;
    public static final int UPCCODE_E_SCAN_TYPE = 1 << 11;
    public static final int CODABAR_SCAN_TYPE = 1 << 12;

    /**
     * Only the text and the type are kept, whereas the library's HmsScan also carries the code's
     * corner points, a display value and parsed content.
     */
    public String originalValue;
    public int scanType;

    public HmsScan(String originalValue) {
        this(originalValue, QRCODE_SCAN_TYPE);
    }

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue == null ? "" : originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() { return originalValue; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeInt(scanType);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) { return new HmsScan(in.readString(), in.readInt()); }

        @Override
        public HmsScan[] newArray(int size) { return new HmsScan[size]; }
    };
}
