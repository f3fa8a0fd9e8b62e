/*
 * Runs a camera scanner and an album-picture decoder that share one exit path. onCreate computes
 * the centred scan box, builds the RemoteView with it and inserts that view beneath the frame's
 * other children. The lifecycle overrides at the end forward each callback to the RemoteView.
 * Camera hits arrive through the result callback and album picks through onActivityResult; both
 * call returnResult, which sets RESULT_OK and finishes.
 */
package com.garvaren.tripleader.Phase_II_File.ScanCode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lazy.library.logging.Logcat;

import java.io.InputStream;

/**
 * Customized scan screen: the ScanKit camera view sits in the `rim` frame with a 240 dp scanning
 * window in the middle of the screen (drawn by `scan_area`). A code found by the camera or in a
 * picture picked from the album is returned to the caller as the HmsScan extra "scanResult"
 * (RESULT_OK) and the screen closes.
 */
public class DefinedActivity extends BaseActivity {

    /**
     * The whole HmsScan object is put under this key, not just its text.
     */
    public static final String SCAN_RESULT = "scanResult";
    /**
     * Matched in onActivityResult to recognise the album pick.
     */
    private static final int REQUEST_CODE_PHOTO = 0x1113;
    //扫码框边长 dp
    private static final int SCAN_FRAME_SIZE = 240;

    FrameLayout frameLayout;
    RemoteView remoteView;
    ImageView backImg, flushBtn, imgBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defined);

        frameLayout = findViewById(R.id.rim);

        // 扫码框：屏幕中央 SCAN_FRAME_SIZE dp 的正方形
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        // Converts dp to pixels, e.g. 240 dp at density 3 is 720 px; the cast drops any fraction.
        int scanFrameSize = (int) (SCAN_FRAME_SIZE * density);
        Rect rect = new Rect();
        // Centres the box, e.g. a 1080x2340 screen with a 720 px box gives left 180, right 900,
        // top 810, bottom 1530.
        rect.left = mScreenWidth / 2 - scanFrameSize / 2;
        rect.right = mScreenWidth / 2 + scanFrameSize / 2;
        rect.top = mScreenHeight / 2 - scanFrameSize / 2;
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2;

        // The bounding box limits recognition to the centred square; ALL_SCAN_TYPE accepts every
        // supported code format.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        // The RemoteView is created here and then started, resumed, paused, stopped and destroyed
        // by the overrides below, in step with the activity.
        remoteView.onCreate(savedInstanceState);
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // The boolean is ignored here, so with no usable code the camera simply keeps
                // scanning.
                returnResult(result);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the preview behind the frame's existing children, so the overlay and
        // buttons stay on top.
        frameLayout.addView(remoteView, 0, params);

        backImg = findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        flushBtn = findViewById(R.id.flush_btn);
        flushBtn.setOnClickListener(this);
        imgBtn = findViewById(R.id.img_btn);
        imgBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.flush_btn:
                // 闪光灯开关
                remoteView.switchLight();
                // The icon is set from getLightStatus after switching rather than toggled locally,
                // so it follows the actual light state.
                flushBtn.setImageResource(remoteView.getLightStatus() ? R.drawable.flashlight_on : R.drawable.flashlight_off);
                break;
            case R.id.img_btn:
                // 从相册选择二维码图片
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Setting the image type as well restricts the picker to pictures.
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
                break;
        }
    }

    /**
     * The first non-empty code is handed back; nothing found keeps the screen open.
     */
    private boolean returnResult(HmsScan[] result) {
        // Each level is tested in turn, so an empty array, a null entry or an empty value all
        // count as no result; only the first entry is considered.
        if (result != null && result.length > 0 && result[0] != null
                && result[0].getOriginalValue() != null && result[0].getOriginalValue().length() > 0) {
            Logcat.e("scanResult==== " + result[0].getOriginalValue());
            Intent intent = new Intent();
            intent.putExtra(SCAN_RESULT, result[0]);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick or a missing uri return quietly.
        if (requestCode != REQUEST_CODE_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        Bitmap bitmap = null;
        // try-with-resources closes the stream; any exception while opening or decoding is logged
        // and leaves bitmap null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Logcat.e("decode picture error === " + e);
        }
        // decodeStream also returns null for data that is not a picture, which gets the same
        // toast.
        if (bitmap == null) {
            ToastUtils.show("图片读取失败！");
            return;
        }
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).setPhotoMode(true).create());
        // Only the album path reports a miss, because a camera miss just waits for the next frame.
        if (!returnResult(hmsScans)) {
            ToastUtils.show("未识别到二维码！");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
