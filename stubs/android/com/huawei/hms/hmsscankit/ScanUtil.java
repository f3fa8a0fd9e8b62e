// Stand-in for HMS ScanKit's ScanUtil (com.huawei.hms.hmsscankit), not served by the registry: decoding a picture, handed on to zxing.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class ScanUtil {

    private static final int[] TYPES = {HmsScan.QRCODE_SCAN_TYPE, HmsScan.AZTEC_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE,
            HmsScan.PDF417_SCAN_TYPE, HmsScan.CODE39_SCAN_TYPE, HmsScan.CODE93_SCAN_TYPE, HmsScan.CODE128_SCAN_TYPE,
            HmsScan.EAN13_SCAN_TYPE, HmsScan.EAN8_SCAN_TYPE, HmsScan.ITF14_SCAN_TYPE, HmsScan.UPCCODE_A_SCAN_TYPE,
            HmsScan.UPCCODE_E_SCAN_TYPE, HmsScan.CODABAR_SCAN_TYPE};
    private static final BarcodeFormat[] FORMATS = {BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.PDF_417, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.CODABAR};

    private ScanUtil() {
    }

    /** The codes found in the picture (at most one), or an empty array. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) return new HmsScan[0];
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        int mode = options == null ? HmsScan.ALL_SCAN_TYPE : options.mode;
        if (mode != HmsScan.ALL_SCAN_TYPE) {
            List<BarcodeFormat> formats = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) if ((mode & TYPES[i]) != 0) formats.add(FORMATS[i]);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        if (options != null && options.photoMode) hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        for (BinaryBitmap image : new BinaryBitmap[]{new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source))}) {
            try {
                Result result = reader.decodeWithState(image);
                return new HmsScan[]{new HmsScan(result.getText(), typeOf(result.getBarcodeFormat()))};
            } catch (ReaderException e) {
                reader.reset();
            }
        }
        return new HmsScan[0];
    }

    /**
     * A zxing format outside these tables gives ALL_SCAN_TYPE as the scan type here. When every
     * type is wanted, no format hint is set, so zxing may also report codes such as RSS_14 that
     * ScanKit does not read; ScanKit reads only the thirteen formats listed in TYPES.
     */
    private static int typeOf(BarcodeFormat format) {
        for (int i = 0; i < FORMATS.length; i++) if (FORMATS[i] == format) return TYPES[i];
        return HmsScan.ALL_SCAN_TYPE;
    }
}
