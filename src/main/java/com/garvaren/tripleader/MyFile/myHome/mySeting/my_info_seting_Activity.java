/*
 * Shows a profile record fetched from the server and lets the user edit its avatar, nickname,
 * birthday and introduction. onCreate parses the profile JSON cached in kv and then calls
 * Get_info. Get_info's response replaces modelinfo, rewrites that cache and fills the views
 * through updateUI. Tapping the avatar, once five media and camera permissions are granted, opens
 * a one-image gallery with a uCrop step and stores the chosen local path in Media1. The
 * introduction is edited in personal_profile_Activity and handed back through the kv key
 * "jianjie", which onResume reads. On submit, compressImage, Post_TJ_image, dataParameter and
 * PostUpdateloadInfo run in that order when Media1 is set, and only the last two otherwise;
 * success clears both image paths and closes the screen.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.GlideEngine;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.ImageLoaderUtils;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.garvaren.tripleader.Utils.compressUtils.bean.ImageConfig;
import com.garvaren.tripleader.Utils.compressUtils.task.AsyncImageTask;
import com.garvaren.tripleader.Utils.compressUtils.task.CompressImageTask;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives birthday picks through onDatePicked because addPicker registers this activity as the
 * DatePicker listener. Clicks on the views bound in InitUI arrive through the onClick override
 * inherited from BaseActivity.
 */
public class my_info_seting_Activity extends BaseActivity  implements OnDatePickedListener {

    View topview,gerenjianjie_view,two_view_1;
    TextView two_right1_text,two_right2_text,son_text,girl_text,two_right_text5;
    ImageView select_son_image,select_girl_image;
    RoundedImageView two_right_text1;
    EditText   two_right_text2,two_right_text3;
    /**
     * Maximum number of images the gallery accepts in openPic. It matches analyticalSelectResults,
     * which reads only the first entry of the result list.
     */
    static int  imageCount=1;
    /**
     * Passed unchanged to UCrop.Options.withAspectRatio in buildOptions.
     */
    private int aspect_ratio_x = -1, aspect_ratio_y = -1;
    /**
     * The last loaded profile. dataParameter reads CertNo, Birthday, Gender and the stored
     * LifeImage and Introduce from it, so it must be non-null before a submit.
     */
    my_infoModel modelinfo = null;
/**
 * Media1 is the local path of a newly picked avatar; while it is set, submit compresses and
 * uploads the image first. Media1update is the server FilePath returned by that upload, and it
 * replaces the stored LifeImage in dataParameter. Both are reset to null after a successful
 * update.
 */
String Media1= null,Media1update = null;
/**
 * Set by GenderUpdate to whatever value it receives, including values other than 1 and 2.
 */
int GenderType = 1;//性别
String BirthdayStr = "";//生日
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_seting);
        z_top_view_white = findViewById(R.id.z_top_view_white);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
            @Override
            public void onTitleClick(TitleBar titleBar) {

            }
            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });
        //设置自己的状态栏高度
        DataApplication dataApplication = (DataApplication)getApplication();
        if(dataApplication.height_titleBar != 0){
            ViewGroup.LayoutParams layoutParams = z_top_view_white.getLayoutParams();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layoutParams;
            // The spacer is resized only when a nonzero height is stored, to that height minus 20
            // px. The cast assumes the spacer's parent is a LinearLayout.
            params.height = dataApplication.height_titleBar-20;
            z_top_view_white.setLayoutParams(params);

        }
//数据
        String  modelinfo_str =  kv.decodeString("modelinfo","");
        // An empty cache skips parsing, so modelinfo stays null and the fields stay blank until
        // the network refresh fills them.
        if(modelinfo_str.length()>0){
            try {
                JSONObject jsonObject1 = new JSONObject(modelinfo_str);
                modelinfo =  new my_infoModel(jsonObject1);
                // The cached model is not pushed into the views here; the views are filled only by
                // updateUI after Get_info's response arrives.
                Get_info();
            } catch (JSONException e) {
                // A cached string that is not valid JSON ends onCreate with a RuntimeException, so
                // Get_info and InitUI are not reached in that case.
                Logcat.e("数据解析错误");
                    throw new RuntimeException(e);

            }
        }else {
            Get_info();
        }



        // Binds the views that updateUI and the click handlers rely on.
        InitUI();
        // Registered during onCreate because registerForActivityResult must be called before the
        // activity reaches the started state.
        launcherResult = createActivityResultLauncher();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes a one-shot introduction left under "jianjie" by the profile editor. A non-empty
        // value is shown and the key is blanked, so a later resume does not apply it again; an
        // empty value leaves the current text untouched.
        String sign = kv.decodeString("jianjie","");
        if(two_right2_text!=null){
            if(sign.length()>0){
                two_right2_text.setText(sign);
                kv.encode("jianjie","");
            }
        }

    }

    public void InitUI(){
        topview  = findViewById(R.id.topview);
        // The avatar row and the avatar image both lead to the same permission check in onClick.
        two_view_1 = topview.findViewById(R.id.two_view_1);
        two_view_1.setOnClickListener(this);

        two_right_text1 = topview.findViewById(R.id.two_right_text1);
        two_right_text1.setOnClickListener(this);
        two_right_text2 = topview.findViewById(R.id.two_right_text2);
        two_right_text3 = topview.findViewById(R.id.two_right_text3);
        select_son_image = topview.findViewById(R.id.select_son_image);
         son_text= topview.findViewById(R.id.son_text);
         select_girl_image= topview.findViewById(R.id.select_girl_image);
         girl_text= topview.findViewById(R.id.girl_text);

        two_right_text5 = topview.findViewById(R.id.two_right_text5);

        two_right1_text = findViewById(R.id.two_right1_text);
        two_right2_text = findViewById(R.id.two_right2_text);
        gerenjianjie_view = findViewById(R.id.gerenjianjie_view);
        gerenjianjie_view.setOnClickListener(this);
        findViewById(R.id.infotijiao_btn).setOnClickListener(this);
        findViewById(R.id.phone_xiugai).setOnClickListener(this);

    }

    /**
     * Copies modelinfo into the views and shows the certificate number masked by idStr; nothing
     * changes while modelinfo is null. The avatar image is loaded by Glide from the stored
     * LifeImage value.
     */
    public void updateUI(){
        if(modelinfo != null){
            Glide.with(this)
                    .load(modelinfo.getLifeImage())
                    .into(two_right_text1);

            two_right_text2.setText(modelinfo.getUserName());
            two_right_text3.setText(idStr(modelinfo.getCertNo()));
            two_right_text5.setText(modelinfo.getBirthday());
            GenderUpdate(modelinfo.getGender());
            two_right1_text.setText(modelinfo.getMobile());
            two_right2_text.setText(modelinfo.getIntroduce());

        }

    }

    /**
     * Masks an 11-character string by keeping indexes 0–2 and 8–10 around five asterisks, so
     * "abcdefghijk" becomes "abc*****ijk". Any other length returns an empty string.
     */
    public String mobileStr (String str){
        if(str.length()==11){
            return str.substring(0,3)+"*****"+str.substring(8,str.length());
        }else {
            return "";
        }
    }
    /**
     * Masks an 18-character string by keeping the first three and last three characters around
     * twelve asterisks, so the result is also 18 characters long. Any other length yields an empty
     * string, which then appears in the certificate field.
     */
    public String idStr (String str){
        if(str.length()==18){
            return str.substring(0,3)+"************"+str.substring(15,str.length());
        }else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.two_view_1:
            case R.id.two_right_text1:
                // All five permissions must already be granted; if any one is missing, the
                // explanation dialog appears instead of the gallery.
                boolean result = XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES);
                boolean result1 = XXPermissions.isGranted(this, Permission.READ_MEDIA_VIDEO);
                boolean result2 = XXPermissions.isGranted(this, Permission.READ_MEDIA_VISUAL_USER_SELECTED);
                boolean result3 = XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE);
                boolean result4 = XXPermissions.isGranted(this, Permission.CAMERA);

                if(result&&result1&&result2&&result3&&result4){
                    openPic(0);
                }else {
                    tisp_DialogView();
                }

                break;
            case R.id.two_right_text5:
                addPicker();
                break;
            case R.id.gerenjianjie_view:
                startActivity(new Intent(this, personal_profile_Activity.class));
                break;
            case R.id.infotijiao_btn:
                    // With a newly picked avatar, submit runs compression and upload, and the
                    // upload callback then calls dataParameter. Without one, the update request is
                    // built right away with the stored LifeImage.
                    if(Media1 != null){
                        compressImage(Media1,0);
                    }else {
                        dataParameter();
                    }

                break;
            case R.id.phone_xiugai:
                Intent intent = new Intent(this, replace_phone_Activity.class);
                // phoneType 1 is the only mode this screen passes to replace_phone_Activity.
                intent.putExtra("phoneType", 1);
                startActivity(intent);
                break;



        }
    }

    public void tisp_DialogView(){

        // A two-button explanation shown before the system permission prompt. Cancel only closes
        // it, while the confirm button closes it and then calls fileQX.
        CustomDialog customDialog =  CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View vi) {
                Button login_out_btn_cancel = (Button) vi.findViewById(R.id.login_out_btn_cancel);
                Button   login_out_btn_ok = (Button)vi.findViewById(R.id.login_out_btn_ok);
                TextView  update_title = ((TextView) vi.findViewById(R.id.update_title));
                update_title.setText("提示");
                TextView  tisp_con= ((TextView) vi.findViewById(R.id.tisp_con));
                tisp_con.setText("相机权限的申请仅用于实现应用中的拍照/上传图片功能，不会用于任何其他用途。如您不同意可以拒绝授权，但可能会因此无法为您提供完整的服务。是否申请？");
                login_out_btn_cancel.setText("取消");
                login_out_btn_ok.setText("申请");
                login_out_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                login_out_btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The gallery is not opened from here, so once the permissions are granted
                        // the user has to tap the avatar again to reach openPic.
                        fileQX();
                    }
                });
            }
        });
        customDialog.setMaskColor(Color.argb(160,0,0,0));

    }

    public void fileQX(){
        // Requests the same five permissions that onClick checks. The interceptor only delegates
        // to the default launch, and a partial grant is reported with a toast pointing to the
        // settings screen.
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            ToastUtils.show("请去设置界面开启相册访问权限！");
                        }

                    }
                });
    }

    public void dataParameter(){
        // Builds the update body from a mix of the edited nickname and values held in modelinfo.
        // CertNo, Birthday and Gender come from modelinfo, and LifeImage comes from Media1update
        // when an upload has just finished.
        Parameter parameter  = new Parameter();
        parameter.add("UserName", two_right_text2.getText().toString());//用户昵称
        parameter.add("CertNo",  modelinfo.getCertNo());//身份证号码
        if(Media1update != null){
            parameter.add("LifeImage",  Media1update);//证件照片
        }else {
            parameter.add("LifeImage",  modelinfo.getLifeImage());//证件照片
        }

        parameter.add("Birthday",   modelinfo.getBirthday());//出生日期
        // Both branches send the introduction text currently shown, because the else branch runs
        // only when that text equals the stored value.
        if(!(modelinfo.getIntroduce().equals(two_right2_text.getText().toString()))){
            parameter.add("Introduce", two_right2_text.getText().toString());
        }else {
            parameter.add("Introduce",modelinfo.getIntroduce());
        }
        parameter.add("Gender",""+modelinfo.getGender());
        PostUpdateloadInfo(parameter);

    }

    /**
     * Colours the two gender labels: 1 highlights son_text and 2 highlights girl_text. Any other
     * value, for example 0, highlights son_text the same way as 1 but is still stored as-is in
     * GenderType.
     */
    public void GenderUpdate(int  type){
        if(type==1){
            son_text.setTextColor(getColor(R.color.themeColor));
            girl_text.setTextColor(getColor(R.color.text_default));
        }else if(type==2){
            son_text.setTextColor(getColor(R.color.text_default));
            girl_text.setTextColor(getColor(R.color.themeColor));
        }else {
            son_text.setTextColor(getColor(R.color.themeColor));
            girl_text.setTextColor(getColor(R.color.text_default));
        }
        GenderType = type;
    }


    public void openPic(int type ){
        // Opens an image-only gallery with three columns, a selection limit of imageCount and the
        // uCrop engine. The type argument is passed through to analyticalSelectResults, and a
        // cancelled pick changes nothing.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(my_info_seting_Activity.imageCount)
                .setCropEngine(getCropFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        analyticalSelectResults(type,result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public ArrayList<LocalMedia> Valueresult = new ArrayList<>();
    public void addPicker() {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);//设置默认日期格式
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        // The selectable birthdays run from 1930-01-01 to 2020-12-31, and today's date is passed
        // as the default selection.
        wheelLayout.setRange(DateEntity.target(1930,1,1), DateEntity.target(2020, 12, 31), DateEntity.today());
        wheelLayout.setCurtainEnabled(true);//选中行阴影
        wheelLayout.setCurtainColor(getColor(R.color.CurtainColor));//选中行阴影颜色
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(getColor(R.color.CurtainColor));
        // An indicator thickness of 2 dp and a text size of 14 sp, converted to pixels with the
        // display density and the scaled density.
        wheelLayout.setIndicatorSize(2* getResources().getDisplayMetrics().density);
        wheelLayout.setTextColor(getColor(R.color.black));
        wheelLayout.setTextSize(14* getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextColor(getColor(R.color.black));
        picker.setOnDatePickedListener(this);
        DateWheelLayout dateWheelLayout = picker.getWheelLayout();
        dateWheelLayout.setResetWhenLinkage(false);
        picker.show();
    }
    @Override
    public void onDatePicked(int year, int month, int day) {
        // Builds the date without zero padding, so a pick of 1990, 3, 7 becomes "1990-3-7". The
        // value is kept in BirthdayStr and shown in two_right_text5.
        String timeStr = year + "-" + month + "-" + day;
        BirthdayStr = timeStr;
        two_right_text5.setText(BirthdayStr);
    }

    public void Get_info(){
        Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo()1 ==== "+GuDaConfigs.apiurlMode.getWaiterInfo());
        // Sends a GET without parameters and handles the reply on the listener. Every path
        // dismisses any waiting dialog; a non-200 code shows the server message, and a reply
        // missing code or message fails parsing and shows the processing-error toast.
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getWaiterInfo(), null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if(error == null){
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo() ==== "+response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                            WaitDialog.dismiss();
                            if (code == 200) {
                                JSONObject dataobj = jsonObject.getJSONObject("data");
                                JSONObject info = dataobj.getJSONObject("Info");
                                modelinfo = new my_infoModel(info);
                                // Stores the raw Info object under "modelinfo", which is the cache
                                // that onCreate parses on the next visit.
                                kv.encode("modelinfo",info.toString());
                                updateUI();
                            }else {
                                ToastUtils.show(message);
                            }

                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }




                }else {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }



            }
        });
    }


    public void PostUpdateloadInfo(Parameter parameter){
        // Shows a waiting dialog, posts the update parameters and closes the screen once the
        // server returns code 200.
        WaitDialog.show("Loading...");
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getWaiterUpdate(), null, parameter, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if(error == null){
                    Logcat.e("response==== "+response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        WaitDialog.dismiss();
                        if (code == 200) {
                            // A 200 reply without a data object throws here. The catch block then
                            // shows the processing-error toast, and the screen stays open with
                            // both image paths kept.
                            JSONObject dataobj = jsonObject.getJSONObject("data");
                            Media1 = null;
                            Media1update = null;
                            ToastUtils.show(message);
                            finish();
                        } else {
                            ToastUtils.show(message);
                        }

                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }

            }
        });
    }

    public void compressImage(String filePath,int type){
        WaitDialog.show("Loading...");
        // The compressed copy goes into the app cache directory under the current time in
        // milliseconds, for example 1700000000000.jpg, so each submit writes a new file.
        String  imageName = System.currentTimeMillis()+".jpg";
        CompressImageTask.get().compressImage(ImageConfig.getDefaultConfig(filePath,getCacheDir().getPath()+"/"+imageName), new AsyncImageTask.OnImageResult() {
            @Override
            public void resultFileSucceed(File file) {
                Logcat.e("file.length === " + file.length());
                WaitDialog.dismiss();
                // Only type 0, the avatar, continues on to the upload.
                if(type == 0){
                    Post_TJ_image(file,type);
                }
            }

            @Override
            public void startCompress() {
                // Shows the waiting dialog again because the success callback has already
                // dismissed the one opened in compressImage.
                WaitDialog.show("Loading");
            }

            @Override
            public void resultError() {
                WaitDialog.dismiss();
                ToastUtils.show("压缩失败！");
            }
        });
    }
    public void Post_TJ_image(File file,int type){
        WaitDialog.show("Loading");
        // Sends the stored token in the first parameter set, and the form fields Field=Image and
        // Image=<compressed file> in the second.
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getFileUpload(), new Parameter().add("token", kv.decodeString("token","")), new Parameter().add("Field", "Image").add("Image", file), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                    if (error == null) {
                        Logcat.e("response==== " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String  message = jsonObject.getString("message");
                            WaitDialog.dismiss();
                            if(code == 200){
                                JSONObject   dataobj = jsonObject.getJSONObject("data");
                               // The server path of the uploaded file; for type 0 it becomes
                               // Media1update and then goes out as LifeImage.
                               String   Value = dataobj.getString("FilePath");
                                Logcat.e("FilePath==== "+Value);

                                   if(type == 0){
                                       Media1update = Value;
                                       dataParameter();
                                   }


                            }else {
                                ToastUtils.show(message);
                            }
                        } catch (JSONException e) {
                            WaitDialog.dismiss();
                            ToastUtils.show("数据处理失败");
                            e.printStackTrace();

                        }

                    }else {
                        WaitDialog.dismiss();
                        ToastUtils.show("请求失败");
                    }

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the soft keyboard when the focused view is an EditText and the
        // touch lands outside it. The event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the EditText's bounds in window coordinates, using strict
     * inequalities, so a touch exactly on an edge counts as outside. For example, with left 40,
     * top 300, width 200 and height 50, a touch at (100, 400) returns true. A null or non-EditText
     * view returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    /**
     * Crop step used by PictureSelector. It hands the source, destination and batch list to uCrop,
     * with Glide supplying the preview images and bitmaps.
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips loading when ImageLoaderUtils reports that the context is not valid
                    // for a Glide request.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Previews are decoded at 180×180 rather than at full size.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Decodes the bitmap no larger than the size uCrop asks for and passes it to
                    // uCrop's callback.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // When Glide clears the target, uCrop receives null instead of a
                            // bitmap.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Starts uCrop from the fragment's host activity with the fragment and request code,
            // so the crop result goes back to the fragment that asked for it.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Style whose status bar and title colours buildOptions copies into the crop screen when the
     * status bar colour is nonzero.
     */
    private PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    /**
     * 裁剪框架
     */
    private ImageFileCropEngine getCropFileEngine() {
        return new ImageFileCropEngine();
    }
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        // The crop output goes to the Sandbox folder from getSandboxPath, and smooth re-centering
        // after a drag is turned off.
        options.withAspectRatio(aspect_ratio_x, aspect_ratio_y);
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        // GIF and WEBP images skip cropping. Skipping the crop of multiple images is forbidden,
        // and zoom is capped at 100×.
        options.setSkipCropMimeType(getNotSupportCrop());
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        // A nonzero style colour is used for both the status bar and the toolbar when StyleUtils
        // accepts it, and grey otherwise. The toolbar widgets take the title text colour when it
        // is valid, or white. Without a style colour the defaults are grey, grey and white.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        }
        return options;
    }
    /**
     * 裁剪输出目录
     */
    private String getSandboxPath() {
        // Creates the Sandbox folder under the app's external files directory when it is missing.
        // The path is returned with a trailing separator so that uCrop can append file names to
        // it.
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }

        return customFile.getAbsolutePath() + File.separator;
    }
    /**
     * The MIME types listed here are passed to setSkipCropMimeType, so those images skip cropping.
     */
    private String[] getNotSupportCrop() {
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }
    private ActivityResultLauncher<Intent> launcherResult;
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // The callback only logs a cancelled result; no other result code is acted on.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    if (resultCode == RESULT_CANCELED) {
                        Logcat.e("onActivityResult PictureSelector Cancel");
                    }
                });
        return launcher;
    }

    private void analyticalSelectResults(int type,ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Fills in a missing width or height by reading the file, through the image or video
            // size reader that matches the MIME type. Other types keep their zero values.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            // Logs every path and flag of each selected item: compressed, cropped, original,
            // sandbox and watermark paths, plus sizes and duration.
            Logcat.e("文件名: " + media.getFileName());
            Logcat.e("是否压缩:" + media.isCompressed());
            Logcat.e("压缩:" + media.getCompressPath());
            Logcat.e("初始路径:" + media.getPath());
            Logcat.e("绝对路径:" + media.getRealPath());
            Logcat.e("是否裁剪:" + media.isCut());
            Logcat.e("裁剪路径:" + media.getCutPath());
            Logcat.e("是否开启原图:" + media.isOriginal());
            Logcat.e("原图路径:" + media.getOriginalPath());
            Logcat.e("沙盒路径:" + media.getSandboxPath());
            Logcat.e("水印路径:" + media.getWatermarkPath());
            Logcat.e("视频缩略图:" + media.getVideoThumbnailPath());
            Logcat.e("原始宽高: " + media.getWidth() + "x" + media.getHeight());
            Logcat.e("裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            Logcat.e("文件时长: " + media.getDuration());
        }
        // Runs on the UI thread because the preview ImageView is updated here.
        my_info_seting_Activity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logcat.e("LocalMedia === " + String.valueOf(result));
                LocalMedia  localMedia = result.get(0);
                // Decodes the whole file at full resolution from the path the library reports as
                // available, which can be a cropped or compressed copy.
                Bitmap  bm = BitmapFactory.decodeFile(localMedia.getAvailablePath());
                if(type == 0){
                    // Keeps the path so that the next submit compresses and uploads this image
                    // before saving.
                    Media1= localMedia.getAvailablePath();
                    two_right_text1.setImageBitmap(bm);
                }
            }
        });




    }

}
