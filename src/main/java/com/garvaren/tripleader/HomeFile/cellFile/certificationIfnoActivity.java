/*
 * Collects identity details and three pictures, checks them locally and submits them through a
 * chain of asynchronous steps. Picking a picture stores its local path in Media1..3 and clears the
 * matching uploaded path. Submit checks every field, then each picture goes through compress and
 * then upload, and each successful upload callback starts the next picture, so Media1..3_update
 * fill in order. The certification request is posted only after the third upload succeeds, and a
 * 200 reply closes the screen. A failed step shows a toast, and a new submit starts again from the
 * front picture.
 */
package com.garvaren.tripleader.HomeFile.cellFile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.LoginFile.login_WebView_Activity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.GlideEngine;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.compressUtils.bean.ImageConfig;
import com.garvaren.tripleader.Utils.compressUtils.task.AsyncImageTask;
import com.garvaren.tripleader.Utils.compressUtils.task.CompressImageTask;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Real-name certification form: name, ID number, address, ID card front/back and a face photo,
 * plus the agreement tick. On submit the three pictures are compressed and uploaded one after the
 * other through privacy_upload (front → back → face), then certify_certification is posted with
 * the returned private paths.
 */
public class certificationIfnoActivity extends BaseActivity {

    /**
     * The form inputs are read twice: once for validation and again, trimmed, when the
     * certification request is built.
     */
    EditText nameEdit, IDcardEdit, AddressEdit;
    /**
     * These are the preview images for the ID front, the ID back and the face; select_image is the
     * agreement tick box.
     */
    ImageView id_image_zm, id_image_fm, face_image_z, select_image;
    /**
     * These are extra tap targets around each preview, and onClick sends each one to the same
     * picker type as its picture.
     */
    View SFZ_zm_layout, SFZ_bm_layout, face_id_layout, id_image_zm_viwe, id_image_fm_viwe;
    TextView Text_XY;
    Button tijiao_btn;

    /**
     * Starts unticked, flips on each tap of select_image, and must be true before submit goes
     * ahead.
     */
    Boolean title_selectState = false;

    //选择的本地图片  1身份证正面 2身份证反面 3人脸照
    String Media1 = null;
    String Media2 = null;
    String Media3 = null;

    //上传后的路径
    String Media1_update = null;
    /**
     * Each _update value is the FilePath the server returned for that slot's upload; picking a new
     * picture resets it to null.
     */
    String Media2_update = null;
    String Media3_update = null;

    /**
     * Sets the picker's maximum selection, so with 1 only result.get(0) is used.
     */
    static int imageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_ifno);

        // Assigns the spacer and title bar fields this class inherits; the spacer is resized
        // below.
        z_top_view_white = findViewById(R.id.z_top_view_white);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // The back arrow just closes the form, and anything typed or picked is dropped.
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {

            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });

        // When a top inset was stored, the spacer gets that height minus 20 px, so 110 gives 90; a
        // value of 0 keeps the layout's height.
        DataApplication MyApp = (DataApplication) getApplication();
        if (MyApp.height_titleBar != 0) {
            ViewGroup.LayoutParams layoutParams = z_top_view_white.getLayoutParams();
            layoutParams.height = MyApp.height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }

        InitUI();
    }

    public void InitUI() {
        nameEdit = findViewById(R.id.nameEdit);
        IDcardEdit = findViewById(R.id.IDcardEdit);
        AddressEdit = findViewById(R.id.AddressEdit);

        // The picture, its frame and the outer block all open the same picker.
        id_image_zm = findViewById(R.id.id_image_zm);
        id_image_zm.setOnClickListener(this);
        id_image_zm_viwe = findViewById(R.id.id_image_zm_viwe);
        id_image_zm_viwe.setOnClickListener(this);
        SFZ_zm_layout = findViewById(R.id.SFZ_zm_layout);
        SFZ_zm_layout.setOnClickListener(this);

        id_image_fm = findViewById(R.id.id_image_fm);
        id_image_fm.setOnClickListener(this);
        id_image_fm_viwe = findViewById(R.id.id_image_fm_viwe);
        id_image_fm_viwe.setOnClickListener(this);
        SFZ_bm_layout = findViewById(R.id.SFZ_bm_layout);
        SFZ_bm_layout.setOnClickListener(this);

        face_image_z = findViewById(R.id.face_image_z);
        face_image_z.setOnClickListener(this);
        face_id_layout = findViewById(R.id.face_id_layout);
        face_id_layout.setOnClickListener(this);

        select_image = findViewById(R.id.select_image);
        select_image.setOnClickListener(this);
        // The tick box starts on the unticked image to match title_selectState = false.
        select_image.setImageDrawable(getDrawable(R.mipmap.login_check_image_n));

        tijiao_btn = findViewById(R.id.tijiao_btn);
        tijiao_btn.setOnClickListener(this);

        Text_XY = findViewById(R.id.Text_XY);
        setTextViwe();
    }

    public void setTextViwe() {
        // Clearing first means a repeated call does not append the text twice.
        Text_XY.setText("");
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the press colour.
        Text_XY.setMovementMethod(LinkMovementMethod.getInstance());
        Text_XY.setHighlightColor(Color.TRANSPARENT);

        SpannableString ssb_you = new SpannableString("已阅读并同意");
        ssb_you.setSpan(new ForegroundColorSpan(Color.parseColor("#313233")), 0, ssb_you.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Text_XY.append(ssb_you);

        SpannableString ssb_privacy = new SpannableString("《隐私政策》");
        // Tapping the policy text opens the shared page viewer, with the privacy URL from
        // GuDaConfigs as its StrURL extra.
        ssb_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(certificationIfnoActivity.this, login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getPrivacyAgreementUrl());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in blue and turns off the default underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099EE"));
                ds.setUnderlineText(false);
            }
        }, 0, ssb_privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Text_XY.append(ssb_privacy);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the switch maps each tap target to its
        // picture slot or action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.id_image_zm:
            case R.id.id_image_zm_viwe:
            case R.id.SFZ_zm_layout:
                openPic(1);
                break;
            case R.id.id_image_fm:
            case R.id.id_image_fm_viwe:
            case R.id.SFZ_bm_layout:
                openPic(2);
                break;
            case R.id.face_image_z:
            case R.id.face_id_layout:
                openPic(3);
                break;
            case R.id.select_image:
                title_selectState = !title_selectState;
                select_image.setImageDrawable(getDrawable(title_selectState ? R.mipmap.login_check_image_y : R.mipmap.login_check_image_n));
                break;
            case R.id.tijiao_btn:
                // Validation stops at the first failed check and shows only that message; the
                // order is name, ID number, address, front, back, face, then agreement.
                String name = nameEdit.getText().toString().trim();
                String certNo = IDcardEdit.getText().toString().trim();
                String address = AddressEdit.getText().toString().trim();
                if (name.length() == 0) {
                    ToastUtils.show("姓名未输入！");
                } else if (certNo.length() != 18) {
                    ToastUtils.show("身份证号格式不对！");
                } else if (address.length() == 0) {
                    ToastUtils.show("地址未输入！");
                } else if (Media1 == null) {
                    ToastUtils.show("身份证正面没有选择！");
                } else if (Media2 == null) {
                    ToastUtils.show("身份证反面没有选择！");
                } else if (Media3 == null) {
                    ToastUtils.show("人脸照片没有选择！");
                } else if (!title_selectState) {
                    ToastUtils.show("请先同意协议！");
                } else {
                    // Starts the chain with the front picture; the back and face steps are started
                    // from the upload callbacks, not from here.
                    compressImage_privacy(Media1, 1);
                }
                break;
        }
    }

    /**
     * 1 ID front, 2 ID back, 3 face photo. Picking again replaces the earlier picture.
     */
    public void openPic(int type) {
        // The picker returns asynchronously, and its callback later writes into the slot chosen by
        // type.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(imageCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Logcat.e("LocalMedia === " + result);
                        // A null or empty result, like onCancel, leaves the slot unchanged.
                        if (result == null || result.size() == 0) return;
                        LocalMedia localMedia = result.get(0);
                        // The reduced-size bitmap is only for the preview; the full-size path
                        // stored below is what gets compressed and uploaded.
                        Bitmap bitmap = decodeSampledBitmap(localMedia.getRealPath());
                        if (type == 1) {
                            Media1 = localMedia.getRealPath();
                            Media1_update = null;
                            id_image_zm.setImageBitmap(bitmap);
                            // CENTER_INSIDE keeps the whole picture visible inside the preview.
                            id_image_zm.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        } else if (type == 2) {
                            Media2 = localMedia.getRealPath();
                            Media2_update = null;
                            id_image_fm.setImageBitmap(bitmap);
                            id_image_fm.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        } else if (type == 3) {
                            Media3 = localMedia.getRealPath();
                            Media3_update = null;
                            face_image_z.setImageBitmap(bitmap);
                            face_image_z.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
     * power-of-two sample size so that neither side is larger than the screen width. For a
     * 4000×3000 photo on a 1080 px screen: 4000/2 = 2000 is too large, while 4000/4 = 1000 and
     * 3000/4 = 750 fit, so inSampleSize is 4 and about 1000×750 is decoded.
     */
    private Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight; its return
        // value is ignored.
        BitmapFactory.decodeFile(path, options);
        int reqSize = getResources().getDisplayMetrics().widthPixels;
        int inSampleSize = 1;
        while (options.outWidth / inSampleSize > reqSize || options.outHeight / inSampleSize > reqSize) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Compresses one picture into a timestamp-named JPEG in the cache directory, then passes that
     * file to the upload for the same type; a compression error ends the chain with a toast.
     */
    public void compressImage_privacy(String imagePath, int type) {
        WaitDialog.show("Loading...");
        // The millisecond timestamp keeps successive compressions from writing to the same file.
        String cachePath = getCacheDir().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        ImageConfig config = ImageConfig.getDefaultConfig(imagePath, cachePath);
        CompressImageTask.get().compressImage(config, new AsyncImageTask.OnImageResult() {
            @Override
            public void resultFileSucceed(File file) {
                //压缩成功
                Logcat.e("file.length === " + file.length());
                WaitDialog.dismiss();
                // The upload for this type starts only after compression succeeds, which keeps the
                // three pictures strictly in sequence.
                Post_TJ_image_privacy(file, type);
            }

            @Override
            public void startCompress() {
                //开始压缩
                WaitDialog.show("Loading");
            }

            @Override
            public void resultError() {
                //压缩异常
                WaitDialog.dismiss();
                ToastUtils.show("压缩失败！");
            }
        });
    }

    /**
     * Uploads one picture and continues the chain: 1 → 2 → 3 → submit. A failure stops it.
     */
    public void Post_TJ_image_privacy(File image, int type) {
        // The picture is sent as the multipart field File, and the reply must carry code 200 and
        // data.FilePath.
        WaitDialog.show("Loading");

        Parameter pars = new Parameter()
                .add("File", image);

        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getPrivacyUpload(), null, pars, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {//请求成功
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt and getString throw if code or message is missing, which sends
                        // control to the JSONException branch.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        // The dialog is dismissed before the code check, so it closes whether the
                        // chain goes on (the next step shows its own) or stops.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject JSONObject2 = jsonObject.getJSONObject("data");
                            String FilePath = JSONObject2.getString("FilePath");
                            Logcat.e("FilePath==== " + FilePath);

                            // type picks the slot that receives the path and the next step: 1
                            // compresses the back, 2 the face, and 3 posts the certification.
                            if (type == 1) {
                                Media1_update = FilePath;
                                compressImage_privacy(Media2, 2);
                            } else if (type == 2) {
                                Media2_update = FilePath;
                                compressImage_privacy(Media3, 3);
                            } else if (type == 3) {
                                Media3_update = FilePath;
                                Post_Certification();
                            }
                        } else {
                            // A non-200 code shows the server's message and stops the chain; the
                            // paths already uploaded stay set, but a new submit uploads all three
                            // again.
                            ToastUtils.show(message);
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }

    /**
     * 提交实名认证。UserName / CertNo are the names waiter_info returns them under.
     */
    public void Post_Certification() {
        // The text fields are read from the inputs again at this point, so edits made during the
        // uploads are what gets sent.
        WaitDialog.show("Loading...");

        Parameter params = new Parameter();
        params.add("UserName", nameEdit.getText().toString().trim());
        params.add("CertNo", IDcardEdit.getText().toString().trim());
        params.add("Address", AddressEdit.getText().toString().trim());
        params.add("CertFront", Media1_update);
        params.add("CertBack", Media2_update);
        params.add("FaceImage", Media3_update);

        Logcat.e("parameter==== ", params.toParameterString());

        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getCertifyCertification(), null, params, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {//请求成功
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        WaitDialog.dismiss();
                        // The server's message is shown for success and failure alike; only code
                        // 200 closes the form.
                        ToastUtils.show(message);
                        if (code == 200) {
                            finish();
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }
}
