/*
 * Collects a certification request of one of two kinds (bqindex 0 or 1): an introduction text and
 * up to three picked images, which tijiao_touch forwards to Skill_certification_supply_Activity.
 * With TYPE 1 from the launching intent (edit mode), getSkillInfo fetches the saved data for the
 * current kind and fills the form. Server values are kept in the *_update fields, apart from newly
 * picked local paths in Media1..Media3, so submit can accept either. Images come from
 * PictureSelector: openPic shows picks through Glide, while openPic_xingxiangzhao adds a UCrop
 * crop step and passes results to analyticalSelectResults. Touch dispatch hides the soft keyboard
 * when a press lands outside the focused EditText.
 */
package com.garvaren.tripleader.MyFile.SkillFile;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.GlideEngine;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.ImageLoaderUtils;
import com.garvaren.tripleader.Utils.Model.CertifySkillInfoModel;
import com.garvaren.tripleader.Utils.Model.CertifySkillModel;
import com.garvaren.tripleader.Utils.Model.SkillInfoPhotoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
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
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Skill_certification_Activity extends BaseActivity {

    /**
     * Pressing either button sets bqindex (LD_btn to 0, SY_btn to 1) and swaps the highlighted and
     * grey backgrounds between the two.
     */
    Button LD_btn,SY_btn;

    EditText Personal_Profile_edit;

    /**
     * Image slots 0, 1 and 2 in openPic; their chosen paths land in Media1, Media2 and Media3 in
     * that order.
     */
    ImageView xingxiang_image,jz_image,jz_fy_image;

    /**
     * Hint labels over jz_image and jz_fy_image; each becomes INVISIBLE once its slot shows an
     * image, local or from the server.
     */
    TextView left_title_1,rightt_title_2;

    Button tijiao_btn;

    /**
     * Bottom_View is shown for bqindex 0 and hidden for bqindex 1.
     */
    View Bottom_View,jz_zhengmian,jz_fuye,xingxiang_layout;

    int bqindex = 0;//是否是领队认证 0是领队 1是摄影

    int bqindex_get = 0;

    /**
     * Set before the request and never reset, so the bqindex 1 data is fetched at most once per
     * activity instance.
     */
    int bqindex_get1 = 0;//是摄影认证界面是否调用过获取认证信息的接口 0没有 1调用过

    //返回图片存放的路径
    String Media1  = null;
    /**
     * Media1 is a local file path from a pick; Media1_update is the value from the server model.
     * Submit in edit mode accepts either being non-null.
     */
    String Media1_update  = null;

    String Media2 = null;
    /**
     * The *_update license values come from getValue(), while getUrl() is used only to display the
     * image.
     */
    String Media2_update = null;

    String Media3 = null;
    String Media3_update = null;

    // 裁剪的宽高
    private int aspect_ratio_x = -1;
    /**
     * Never reassigned in this class, so buildOptions always passes -1, -1 to withAspectRatio.
     */
    private int aspect_ratio_y = -1;

    /**
     * Assigned in onCreate because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    private ActivityResultLauncher<Intent> launcherResult;

    /**
     * The pickers allow a single selection, which is why the result handlers read only
     * result.get(0).
     */
    static int imageCount = 1;

    public ArrayList<LocalMedia> Valueresult = new ArrayList<>();
    // 裁剪界面的样式配置
    private PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

    private ArrayList<CertifySkillModel> ListArray = new ArrayList<>();

    /**
     * Cached server data for bqindex 0; LD_btn uses it to refill the form when switching back from
     * bqindex 1.
     */
    CertifySkillInfoModel lingduimodel = null;

    /**
     * Cached server data for bqindex 1, filled by the first SY_btn visit in edit mode and reused
     * on later visits.
     */
    SkillInfoPhotoModel sheyingmodel = null;

    int TYPE = 0;//类型 0新增 1编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_certification);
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
        // When the application has recorded a title bar height, the top spacer takes that height
        // minus 20 px. The cast assumes the spacer sits in a RelativeLayout.
        DataApplication BaseAppConfig = (DataApplication) getApplication();
        if (BaseAppConfig.height_titleBar != 0){
            ViewGroup.LayoutParams params = z_top_view_white.getLayoutParams();
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) params;
            linearParams.height = BaseAppConfig.height_titleBar-20;
            z_top_view_white.setLayoutParams(linearParams);
        }

        launcherResult = createActivityResultLauncher();
        // A missing extra gives 0, the add mode.
        TYPE = getIntent().getIntExtra("TYPE",0);
        // Views must be bound before getSkillInfo, because its response handler writes into them.
        // bqindex is still 0 here, so the first fetch requests Attribute=1.
        InitUI();
        if (TYPE == 1){
            getSkillInfo();
        }
    }

    /**
     * Binds views after setContentView and routes every click to onClick. Clicks on add_jiazhao
     * reach onClick, but no case there matches its id.
     */
    public void InitUI(){
        LD_btn = findViewById(R.id.LD_btn);
        LD_btn.setOnClickListener(this);
        SY_btn = findViewById(R.id.SY_btn);
        SY_btn.setOnClickListener(this);
        Personal_Profile_edit= findViewById(R.id.Personal_Profile_edit);
        xingxiang_image = findViewById(R.id.xingxiang_image);
        xingxiang_image.setOnClickListener(this);

        jz_image= findViewById(R.id.jz_image);
        jz_image.setOnClickListener(this);
        left_title_1= findViewById(R.id.left_title_1);
        jz_fy_image = findViewById(R.id.jz_fy_image);
        jz_fy_image.setOnClickListener(this);
        rightt_title_2= findViewById(R.id.rightt_title_2);
        tijiao_btn= findViewById(R.id.tijiao_btn);
        tijiao_btn.setOnClickListener(this);

        Bottom_View = findViewById(R.id.Bottom_View);
        findViewById(R.id.add_jiazhao).setOnClickListener(this);
    }

    /**
     * A relaunch carrying FLAG_ACTIVITY_CLEAR_TOP closes this form instead of keeping it on top.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
        }
    }

    /**
     * Dispatches by view id: the three image slots open the picker with their index, the two tab
     * buttons switch bqindex, and tijiao_btn validates before submitting.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.xingxiang_image:
                openPic(0);
                break;
            case R.id.jz_image:
                openPic(1);
                break;
            case R.id.jz_fy_image:
                openPic(2);
                break;
            case R.id.LD_btn:
                // In edit mode, coming back from the photography tab restores the leader data it replaced.
                if (TYPE == 1 && bqindex == 1 && lingduimodel != null){
                    setLingduiInfo(lingduimodel);
                }
                // Assigned only after the restore check, because that check needs the tab that was
                // active before the click.
                bqindex = 0;
                LD_btn.setBackground(getDrawable(R.drawable.btn_round_y));
                LD_btn.setTextColor(Color.parseColor("#FFFFFF"));

                SY_btn.setBackground(getDrawable(R.drawable.huise_biankuang_view_bg));
                SY_btn.setTextColor(Color.parseColor("#808080"));

                Bottom_View.setVisibility(View.VISIBLE);

                break;
            case R.id.SY_btn:
                // Coming back from the leader tab shows the photography data loaded on the first visit.
                if (TYPE == 1 && bqindex == 0 && sheyingmodel != null){
                    setSYInfo(sheyingmodel);
                }
                bqindex = 1;
                LD_btn.setBackground(getDrawable(R.drawable.huise_biankuang_view_bg));
                LD_btn.setTextColor(Color.parseColor("#808080"));

                SY_btn.setBackground(getDrawable(R.drawable.btn_round_y));
                SY_btn.setTextColor(Color.parseColor("#FFFFFF"));

                Bottom_View.setVisibility(View.GONE);

                // Runs after bqindex becomes 1, so getSkillInfo requests Attribute=2 and stores
                // its parse in sheyingmodel.
                if (TYPE == 1 && bqindex_get1 == 0){
                    bqindex_get1 = 1;
                    getSkillInfo();
                }

                break;
            // In add mode a non-empty introduction and Media1 are required. bqindex 0 needs both
            // license images; bqindex 1 accepts both or neither, so Media2 set with Media3 null is
            // rejected.
            case R.id.tijiao_btn:   //提交
                if (TYPE == 0){
                    // Any single character passes this check, despite the wording of the toast.
                    if (Personal_Profile_edit.getText().toString().length() > 0){
                        if (Media1 != null){
                            if (bqindex == 1){
                                //摄影认证
                                if ((Media2 == null && Media3 == null) || ((Media2 != null && Media3 != null))){
                                    tijiao_touch();
                                }else {
                                    ToastUtils.show("驾驶证信息不完整！");
                                }
                            }else {
                                if (Media2 != null && Media3 != null){
                                    tijiao_touch();
                                }else {
                                    ToastUtils.show("驾驶证信息不完整！");
                                }
                            }
                        }else {
                            ToastUtils.show("形象照没有选择");
                        }
                    }else {
                        ToastUtils.show("个人简介字数不够！");
                    }
                }else if (TYPE == 1){
                    // Edit mode accepts server values in place of local picks. bqindex 1 skips the
                    // license check entirely.
                    if (Personal_Profile_edit.getText().toString().length() > 0){
                        if (Media1!= null){
                            if (bqindex == 1){
                                //摄影认证
                                tijiao_touch();
                            }else {
                                if (Media2 != null && Media3 != null){
                                    tijiao_touch();
                                }else if (Media2_update != null && Media3_update != null){
                                    tijiao_touch();
                                }else {
                                    ToastUtils.show("驾驶证信息不完整！");
                                }
                            }
                        }else if (Media1_update!= null){
                            if (bqindex == 1){
                                //摄影认证
                                tijiao_touch();
                            }else {
                                if (Media2 != null && Media3 != null){
                                    tijiao_touch();
                                }else if (Media2_update != null && Media3_update != null){
                                    tijiao_touch();
                                }else {
                                    ToastUtils.show("驾驶证信息不完整！");
                                }
                            }
                        }else {
                            ToastUtils.show("形象照没有选择！");
                        }
                    }else {
                        ToastUtils.show("个人简介字数不够！");
                    }
                }
                break;
        }
    }

    /**
     * 形象照从相册选择并裁剪
     */
    public void openPic_xingxiangzhao(int i) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(imageCount)
                .setCropEngine(getCropFileEngine())
                .setOfAllCameraType(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        analyticalSelectResults(i,result);
                    }

                    @Override
                    public void onCancel() {
                    }


                });
    }

    /**
     * 获取技能信息
     */
    public void getSkillInfo(){
        WaitDialog.show("Loading...");
        // Attribute is 1 for bqindex 0 and 2 for any other value.
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getWaiterSkillInfo() + "?Attribute=" + (bqindex == 0?"1":"2"), new Parameter()
                .add("token", kv.decodeString("token", ""))
                , null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                // Dismissed before the code check so both the success and
                                // error-message paths close the dialog; the catch dismisses again
                                // when a later key lookup throws.
                                WaitDialog.dismiss();
                                if (code == 200){
                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    JSONObject infoObject = dataObject.getJSONObject("Info");
                                    // An empty Info object leaves the form and the cached models
                                    // unchanged.
                                    if (infoObject.length() > 0){
                                        // bqindex is read again when the response arrives, and
                                        // that value decides which model is built.
                                        if (bqindex == 0){
                                            CertifySkillInfoModel model = new CertifySkillInfoModel(infoObject);
                                            lingduimodel = model;
                                            setLingduiInfo(lingduimodel);
                                        }else if (bqindex == 1){
                                            SkillInfoPhotoModel model_ = new SkillInfoPhotoModel(infoObject);
                                            sheyingmodel = model_;
                                            setSYInfo(sheyingmodel);
                                        }
                                    }
                                }else {
                                    ToastUtils.show(message);
                                }
                            } catch (JSONException e) {
                                ListArray.clear();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            ListArray.clear();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }

                    }
                });
    }

    /**
     * Callers pass lingduimodel itself, so the parameter and the field used below are the same
     * object. Fills the introduction and portrait, then each license side whose URL is present:
     * the image is shown, its hint is hidden and its value is kept in Media2_update or
     * Media3_update.
     */
    public void setLingduiInfo(CertifySkillInfoModel lingduiInfo){
        Personal_Profile_edit.setText(lingduiInfo.getIntroduce()); //简介
        Glide.with(Skill_certification_Activity.this).asBitmap().load(lingduiInfo.getLifeImage()).into(xingxiang_image);
        Media1_update = lingduimodel.getLifeImage();//形象图
        if (lingduimodel != null){
            //驾照正面
            if (lingduimodel.getDriverCertFront().getUrl() != null){
                Glide.with(Skill_certification_Activity.this).asBitmap().load(lingduimodel.getDriverCertFront().getUrl()).into(jz_image);
                jz_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                left_title_1.setVisibility(View.INVISIBLE);
                Media2_update = lingduimodel.getDriverCertFront().getValue();
            }
            //驾照反面
            if (lingduimodel.getDriverCertBack().getUrl() != null){
                Glide.with(Skill_certification_Activity.this).asBitmap().load(lingduimodel.getDriverCertBack().getUrl()).into(jz_fy_image);
                jz_fy_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                rightt_title_2.setVisibility(View.INVISIBLE);
                Media3_update = lingduimodel.getDriverCertBack().getValue();
            }
        }
    }

    /**
     * Fills only the introduction and the portrait; the license slots and
     * Media2_update/Media3_update are left as they are. The placeholder drawable shows while
     * loading and stays on failure.
     */
    public void setSYInfo(SkillInfoPhotoModel sheyingmodel){
        Personal_Profile_edit.setText(sheyingmodel.getIntroduce()); //简介
        Media1_update = sheyingmodel.getLifeImage();//形象图

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.moren_image) //图片加载出来前，显示的图片
                .error(R.drawable.moren_image); //图片加载失败后，显示的图片
        Glide.with(this)
                .asBitmap()
                .apply(options)
                .load(sheyingmodel.getLifeImage())
                .into(xingxiang_image);
    }

    /**
     * 从相册选择图片
     */
    public void openPic(int i) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(imageCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Logcat.e("LocalMedia === " + result);
                        LocalMedia media = result.get(0);
                        // Glide decodes the file off the main thread, sampled down to the view's size.
                        if (i == 0){
                            Media1 = media.getRealPath();
                            // Clearing the view cancels any pending load, such as a server image
                            // from setLingduiInfo, so it cannot overwrite the new pick when it
                            // finishes later.
                            Glide.with(Skill_certification_Activity.this).clear(xingxiang_image);
                            xingxiang_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            Glide.with(Skill_certification_Activity.this).load(media.getRealPath()).into(xingxiang_image);
                        }else if (i == 1){
                            Media2 = media.getRealPath();
                            Glide.with(Skill_certification_Activity.this).clear(jz_image);
                            jz_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            Glide.with(Skill_certification_Activity.this).load(media.getRealPath()).into(jz_image);
                            left_title_1.setVisibility(View.INVISIBLE);
                        }else if (i == 2){
                            Media3 = media.getRealPath();
                            Glide.with(Skill_certification_Activity.this).clear(jz_fy_image);
                            jz_fy_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            Glide.with(Skill_certification_Activity.this).load(media.getRealPath()).into(jz_fy_image);
                            rightt_title_2.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }


                });
    }

    /**
     * Forwards the form state to the next screen: each image's local path and server value both
     * travel as extras, and either may be null. This activity is not finished here, so it stays in
     * the back stack.
     */
    public void tijiao_touch(){
        Intent intent = new Intent();
        intent.putExtra("bqindex", bqindex);
        intent.putExtra("Media1", Media1);
        intent.putExtra("Media1_update", Media1_update);
        intent.putExtra("Introduce", Personal_Profile_edit.getText().toString());
        intent.putExtra("Media2",Media2);
        intent.putExtra("Media2_update",Media2_update);
        intent.putExtra("Media3",Media3);
        intent.putExtra("Media3_update",Media3_update);
        intent.putExtra("TYPE",TYPE);
        intent.setClass(Skill_certification_Activity.this, Skill_certification_supply_Activity.class);
        startActivity(intent);
    }

    /**
     * 点空白位置隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns false for null.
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
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle; the strict comparisons count edge pixels as outside. Example: a view at (40, 300)
     * sized 600x120 spans x 40..640 and y 300..420, so (100, 500) gives true and (100, 350) gives
     * false.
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
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * A new engine object is made for each picker launch.
     */
    private ImageFileCropEngine getCropFileEngine() {
        return new ImageFileCropEngine();
    }

    /**
     * PictureSelector calls this to start UCrop on the chosen image with the options from
     * buildOptions, using Glide for the crop screen's image loading.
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
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }

                        @Override
                        public void onResourceReady(@Nullable Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }
                    });
                }
            });
            // The crop screen is started from the fragment's activity, with the fragment and
            // requestCode given so the result returns there.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * 配置UCrop裁剪参数
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(aspect_ratio_x, aspect_ratio_y);
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.setSkipCropMimeType(getNotSupportCrop());
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // A status bar color that fails the style check falls back to grey for both the status
            // bar and the toolbar.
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
     * 裁剪输出的沙盒目录
     */
    private String getSandboxPath() {
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * 跳过裁剪的图片类型
     */
    private String[] getNotSupportCrop() {
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }

    /**
     * 使用startActivityForResult的替代方案
     *
     * @return ActivityResultLauncher
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    switch (resultCode) {
                        case RESULT_OK:
                            break;
                        case RESULT_CANCELED:
                            Logcat.e("onActivityResult PictureSelector Cancel");
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * For each result, fills a missing width or height by measuring the file as an image or a
     * video, then logs every path and flag. After that, the UI thread shows the first item in slot
     * 0 only.
     */
    private void analyticalSelectResults(int i, ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // A zero dimension means the picker did not report the size, so it is read from the
            // file at getPath().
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
        // Posted with runOnUiThread so the view updates happen on the main thread whichever thread
        // delivered the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logcat.e("LocalMedia === " + String.valueOf(result));
                LocalMedia media = result.get(0);
                // Decoded at full size with BitmapFactory, unlike openPic, which lets Glide load
                // and scale the file.
                Bitmap myBitmap = BitmapFactory.decodeFile(media.getAvailablePath());
                if (i == 0){
                    // Stores getAvailablePath() here, while openPic stores getRealPath(); other
                    // slot values of i leave the Media fields unchanged.
                    Media1 = media.getAvailablePath();
                    xingxiang_image.setImageBitmap(myBitmap);
                    xingxiang_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
        });
    }

}
