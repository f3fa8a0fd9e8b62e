/*
 * Collects the photos for registering or editing a car and submits them through a chain of
 * compress-then-upload steps. onCreate reads the car number, the brand and series IDs and two
 * certificate photo paths from the launching intent; TYPE 1 also parses a saved car from the model
 * extra and shows its stored images. Tapping a photo area opens a one-image picker that stores the
 * chosen path in Media3, Media4 or Media5. On submit, each server response starts the next
 * compression. Media1, Media2 and Media5 go one at a time to the private upload, and Media3 and
 * Media4 go together to the multi-file upload. The collected server paths end in an add or update
 * request, fields carry results between callbacks, and a failure at any step shows a toast and
 * stops the chain.
 */
package com.garvaren.tripleader.MyFile.CarFile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.GlideEngine;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.carinfoModel;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the three photo areas and the submit button; carTYPE picks
 * between the create flow (0) and the edit flow (1).
 */
public class car_renzheng_InformationActivity extends BaseActivity {

    /**
     * Tap targets for picker types 0, 1 and 2, which fill Media3, Media4 and Media5 respectively.
     */
    View car_zhengmian,car_cemian,car_baodanView;
    ImageView selectImage_xsz_3,selectImage_xsz_4,selectImage_xsz_5;
    View selectImage_default3,selectImage_default4,selectImage_default5;

    /**
     * Preview targets: picked images and, in edit mode, the saved images are drawn into these.
     */
    ImageView centerimage3,centerimage4,centerimage5;

    Button tijiao_btn;

    /**
     * Local paths of the certificate front and back photos, taken from the intent; in edit mode
     * either may be null, which means the saved one is kept.
     */
    String Media1 = null;
    String Media2 = null;
    /**
     * Car number, brand and series IDs from the intent; Post_Car_Update falls back to the saved
     * model when any of these is null.
     */
    String car_number = null;
    String BrandID = null;
    String SeriesID = null;

    /**
     * Local paths chosen in the picker; Media3 and Media4 go to the multi-file upload as the car's
     * Images, and Media5 goes to the private upload as InsureImage.
     */
    String Media3 = null;
    String Media4 = null;
    String Media5 = null;

    /**
     * Server paths returned by the multi-file upload, in the order the files were sent; cleared
     * before each image step and refilled on success.
     */
    ArrayList<String> updateload_imageArray = new ArrayList<>();
    /**
     * Compressed Media3/Media4 files gathered by the compression callbacks until imagePostCount of
     * them have arrived.
     */
    ArrayList<File> imageFileArray = new ArrayList<>();


    /**
     * Number of compressed files the image step waits for before uploading: 1 or 2 when images
     * were picked.
     */
    int imagePostCount = 0;

    /**
     * Server FilePath values from the private upload for CertFront, CertBack and InsureImage; null
     * means that image was not uploaded in this chain.
     */
    String Media1_update = null;
    String Media2_update = null;
    String Media5_update = null;

    /**
     * 0 means create, where all five images are required; 1 means edit, where only supplied images
     * are uploaded. Read from the TYPE extra.
     */
    int carTYPE = 0;
    /**
     * Saved car parsed from the model extra in edit mode; it supplies every value Post_Car_Update
     * does not replace.
     */
    carinfoModel carinfoM = null;

    public ArrayList<LocalMedia> Valueresult = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_renzheng_information);

        z_top_view_white = findViewById(R.id.z_top_view_white);
        titleBar = (TitleBar) findViewById(R.id.titleBar);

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


        DataApplication MyApp = (DataApplication) getApplication();
        // When the app has a measured title bar height, the white top view is set to that height
        // minus 20 pixels; with 0 the layout height stays as declared.
        if(MyApp.height_titleBar != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            layoutParams.height = MyApp.height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }



        // InitUI has to run before the edit branch below, because updateView draws into the image
        // views that InitUI looks up.
        InitUI();


        // Media1 and Media2 arrive here as paths, not from the picker; submit compresses them
        // straight from these values.
        car_number = getIntent().getStringExtra("car_number");
        Media1  = getIntent().getStringExtra("Media1");
        Media2  = getIntent().getStringExtra("Media2");
        BrandID  = getIntent().getStringExtra("BrandID");
        SeriesID  = getIntent().getStringExtra("SeriesID");

        // Any value other than 0 or 1 leaves the submit button with no effect.
        carTYPE = getIntent().getIntExtra("TYPE",0);

        // Edit mode: the saved car arrives as a JSON string; an empty string skips parsing and
        // leaves carinfoM null.
        if(carTYPE == 1) {
            String carinfo_json = getIntent().getStringExtra("model");
            if (carinfo_json.length() > 0) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(carinfo_json);
                    carinfoM = new carinfoModel(jsonObject);
                    updateView(carinfoM);
                } catch (JSONException e) {
                    Logcat.e("数据解析错误");
                    // A parse failure is rethrown, so activity creation ends with an exception
                    // rather than a half-filled form.
                    throw new RuntimeException(e);
                }
            }
        }



    }

    /**
     * Images is a comma-separated list whose first entry goes to the front preview and second to
     * the side preview. For example a,b fills both, a alone fills only the front, and three
     * entries fill neither. The insurance preview always loads getUrl of the insure image. Results
     * are cached on disk, with the default drawable shown while loading or on error.
     */
    public void updateView(carinfoModel information) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存原始图片
                .placeholder(R.drawable.moren_image)// 占位图
                .error(R.drawable.moren_image);  // 错误时显示的图片

        String[] valueList = information.getImages().split(",");
        if(valueList.length == 2) {
            Glide.with(this).asBitmap()
                    .apply(requestOptions)
                    .load(valueList[0]).into(centerimage3);
            Glide.with(this).asBitmap()
                    .apply(requestOptions)
                    .load(valueList[1]).into(centerimage4);
        }else if(valueList.length == 1){
            Glide.with(this).asBitmap()
                    .apply(requestOptions)
                    .load(valueList[0]).into(centerimage3);
        }
        Glide.with(this).asBitmap()
                .apply(requestOptions)
                .load(information.getInsureImage().getUrl()).into(centerimage5);
    }


    /**
     * Returns to my_car_renzhengActivity. With FLAG_ACTIVITY_CLEAR_TOP, if that activity is
     * already in the task, the activities above it are finished, this one included. The bundle is
     * empty, so no data is passed back.
     */
    public void popActivity() {
        Bundle bundle = new Bundle();

        Intent intent=new Intent(car_renzheng_InformationActivity.this, my_car_renzhengActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Maximum picks per picker session; at 1, onResult only needs result.get(0).
     */
    static int imageCount = 1;

    /**
     * Binds each photo area to its preview view and makes this activity the click listener for the
     * three areas and the submit button.
     */
    public void InitUI(){


        car_zhengmian = findViewById(R.id.car_zhengmian);
        car_zhengmian.setOnClickListener(this);
        selectImage_xsz_3 = findViewById(R.id.selectImage_xsz_3);
        selectImage_default3 = findViewById(R.id.selectImage_default3);
        centerimage3 = findViewById(R.id.centerimage3);

        car_cemian = findViewById(R.id.car_cemian);
        car_cemian.setOnClickListener(this);
        selectImage_xsz_4 = findViewById(R.id.selectImage_xsz_4);
        selectImage_default4 = findViewById(R.id.selectImage_default4);
        centerimage4 = findViewById(R.id.centerimage4);


        car_baodanView = findViewById(R.id.car_baodanView);
        car_baodanView.setOnClickListener(this);
        selectImage_xsz_5 = findViewById(R.id.selectImage_xsz_5);
        selectImage_default5 = findViewById(R.id.selectImage_default5);
        centerimage5 = findViewById(R.id.centerimage5);

        tijiao_btn = findViewById(R.id.tijiao_btn);
        tijiao_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Picker type 0 fills Media3, type 1 fills Media4, and type 2 fills Media5.
            case R.id.car_zhengmian:
                openPic(0);
                break;

            case R.id.car_cemian:
                openPic(1);
                break;

            case R.id.car_baodanView:
                openPic(2);
                break;

            case R.id.tijiao_btn:
                // Create mode checks the images in the order Media1, Media2, Media3, Media4,
                // Media5 and toasts for the first missing one. Only when all five are set does the
                // chain start with the certificate front.
                if(carTYPE == 0) {
                    if (Media1 != null) {
                        if (Media2 != null) {
                            if (Media3 != null) {
                                if (Media4 != null) {
                                    if (Media5 != null) {
                                        compressImage_privacy(Media1,1);
                                    } else {
                                        ToastUtils.show("车辆保单没有选择！");
                                    }
                                } else {
                                    ToastUtils.show("车辆侧面照没有选择！");
                                }

                            } else {
                                ToastUtils.show("车辆正面照没有选择！");
                            }
                        } else {
                            ToastUtils.show("行驶证副页没有选择！");
                        }

                    } else {
                        ToastUtils.show("行驶证正面没有选择！");
                    }
                }else if(carTYPE == 1){
                        // Edit mode starts the chain at the first supplied image, in the order
                        // Media1, Media2, Media5. With none of them it goes straight to the
                        // Media3/Media4 step, which may in turn go straight to the update request.
                        if(Media1 != null){
                            compressImage_privacy_Edit(Media1,1);//上传 正面证照
                        }else if(Media2 != null){
                            compressImage_privacy_Edit(Media2,2); //上传反面证照
                        }else {
                            if (Media5 != null) {
                                compressImage_privacy_Edit(Media5, 5); //上传保单
                            }else {
                                postcarPhoto_UP_Edit();
                            }
                        }

                }
                break;
        }
    }

    /**
     * Opens the gallery for one image and stores its real path in the field chosen by type;
     * cancelling leaves the earlier choice and its preview as they were.
     */
    public void openPic(int type) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())                //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setImageSpanCount(3)
                .setMaxSelectNum(imageCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Logcat.e("LocalMedia === " + result);
                        // 结果回调

                            LocalMedia localMedia = result.get(0);
                            // Glide loads the preview sampled down to the view's size, and the
                            // stored path is what gets compressed and uploaded later.

                            if (type == 0) {
                                Media3 = localMedia.getRealPath();
                                Glide.with(car_renzheng_InformationActivity.this).load(Media3).into(centerimage3);
                            } else if (type == 1) {
                                Media4 = localMedia.getRealPath();
                                Glide.with(car_renzheng_InformationActivity.this).load(Media4).into(centerimage4);
                            }else if (type == 2) {
                                Media5 = localMedia.getRealPath();
                                Glide.with(car_renzheng_InformationActivity.this).load(Media5).into(centerimage5);
                            }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }

                });
    }

    /**
     * Sends all compressed Media3/Media4 files in one multipart request as Image[] with Type multi
     * and Field Image, with the token in the first parameter set. The response's data.FilePath
     * array replaces updateload_imageArray. Create mode then posts the add request and edit mode
     * the update request. A non-200 code shows the server message and ends the chain.
     */
    public void Post_TJ_imageList(List<File> imageFiles) {
        WaitDialog.show("Loading");

        Parameter params = new Parameter().add("token", kv.decodeString("token", ""));
        Parameter pars = new Parameter()
                .add("Type", "multi")
                .add("Field", "Image")
                .add("Image[]", imageFiles);

        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getFileUpload(), params, pars, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {

                // A non-null error means the request itself failed; malformed or incomplete JSON
                // is handled in the catch instead.
                if (error == null) {//请求成功

                    Logcat.e("response==== " + response);

                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        // The dialog is closed before the code check; the next step shows its own.
                        WaitDialog.dismiss();
                        if (code == 200) {

                            JSONObject JSONObject2 = jsonObject.getJSONObject("data");
                            JSONArray FilePath = JSONObject2.getJSONArray("FilePath");

                            updateload_imageArray.clear();
                            for(int i = 0; i < FilePath.length();i++){

                                Logcat.e("FilePath.toString()==== " + FilePath.toString(i));

                                updateload_imageArray.add(FilePath.getString(i));
                            }

                            // An empty FilePath array counts as a failure and stops the chain.
                            if(updateload_imageArray.size() > 0){
                                if(carTYPE == 0){
                                    Post_Car_add_Data();
                                }else {
                                    Post_Car_Update();
                                }

                            }else {
                                ToastUtils.show("图片上传失败！");
                            }

                        } else {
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
     * Create-mode step for one private image: uploads the file with no token parameters and reads
     * data.FilePath. Types chain strictly 1 → 2 → 5 → image step, so Media1_update, Media2_update
     * and Media5_update are all set before postcarPhoto_UP runs.
     */
    public void Post_TJ_image_privacy(File image,int type) {
        WaitDialog.show("Loading");

        Parameter pars = new Parameter()
                .add("File", image);

        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getPrivacyUpload(), null, pars, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {

                if (error == null) {//请求成功

                    Logcat.e("response==== " + response);

                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        WaitDialog.dismiss();
                        if (code == 200) {

                            JSONObject JSONObject2 = jsonObject.getJSONObject("data");
                            String FilePath = JSONObject2.getString("FilePath");

                            Logcat.e("FilePath==== " + FilePath);

                            // The next compression starts only from this response, which keeps the
                            // private uploads in sequence.
                            if(type == 1){
                                Media1_update = FilePath;
                                compressImage_privacy(Media2,2);
                            }else if(type == 2){
                                Media2_update = FilePath;
                                compressImage_privacy(Media5,5);
                            }else if(type == 5){
                                Media5_update = FilePath;

                                postcarPhoto_UP();
                            }
                        } else {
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
     * Edit-mode private upload: after storing FilePath it moves to the next supplied image rather
     * than a fixed one. For example, with only Media1 and Media5 set, type 1 stores CertFront,
     * skips Media2 and compresses Media5; type 5 then stores InsureImage and moves to the image
     * step.
     */
    public void Post_TJ_image_privacy_Edit(File image,int type) {
        WaitDialog.show("Loading");

        Parameter pars = new Parameter()
                .add("File", image);

        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getPrivacyUpload(), null, pars, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {

                if (error == null) {//请求成功

                    Logcat.e("response==== " + response);

                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        WaitDialog.dismiss();
                        if (code == 200) {

                            JSONObject JSONObject2 = jsonObject.getJSONObject("data");
                            String FilePath = JSONObject2.getString("FilePath");

                            Logcat.e("FilePath==== " + FilePath);

                            if(type == 1){
                                Media1_update = FilePath;
                                if(Media2 != null) {
                                    compressImage_privacy_Edit(Media2, 2);
                                }else if(Media5 != null){
                                    compressImage_privacy_Edit(Media5,5);
                                }else {
                                    postcarPhoto_UP_Edit();
                                }
                            }else if(type == 2){
                                Media2_update = FilePath;
                                if(Media5 != null){
                                    compressImage_privacy_Edit(Media5,5);
                                }else {
                                    postcarPhoto_UP_Edit();
                                }
                            }else if(type == 5){
                                Media5_update = FilePath;
                                postcarPhoto_UP_Edit();
                            }
                        } else {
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
     * Edit image step: queues compression for whichever of Media3 and Media4 were picked. With
     * neither picked, the update is sent at once and the saved Images are kept.
     */
    public void postcarPhoto_UP_Edit(){
        ArrayList<File> image3List = new ArrayList<>();
        if(Media3 != null){
            image3List.add(new File(Media3));
        }
        if(Media4 != null){
            image3List.add(new File(Media4));
        }

        // Set before any compression starts, so each callback can tell when the last file has
        // arrived.
        imagePostCount = image3List.size();

        if(imagePostCount > 0) {
            // Clearing here drops results from an earlier chain, because the compression callbacks
            // only append to imageFileArray.
            updateload_imageArray.clear();
            imageFileArray.clear();
            for (File image : image3List) {
                compressImage(image.getPath(), 0);
            }

        }else {
            Post_Car_Update();
        }

    }

    /**
     * Create image step. Submit has already checked that Media3 and Media4 are set, so
     * imagePostCount is 2 and both files compress before the multi upload. With neither set,
     * nothing is sent.
     */
    public void postcarPhoto_UP(){
        ArrayList<File> image3List = new ArrayList<>();
        if(Media3 != null){
            image3List.add(new File(Media3));
        }
        if(Media4 != null){
            image3List.add(new File(Media4));
        }

        imagePostCount = image3List.size();

        if(imagePostCount > 0) {

            updateload_imageArray.clear();
            imageFileArray.clear();
            for (File image : image3List) {
                compressImage(image.getPath(), 0);
            }

        }

    }

    /**
     * Builds the add request from the intent values, the three private-upload paths and the
     * uploaded Images joined by ArrayToString, then returns to my_car_renzhengActivity on code
     * 200.
     */
    public void Post_Car_add_Data() {
        WaitDialog.show("Loading...");

        Parameter params = new Parameter();

        params.add("CarNo", car_number);
        params.add("SeriesId", SeriesID);
        params.add("BrandId", BrandID);
        params.add("CertFront", Media1_update);
        params.add("CertBack", Media2_update);
        params.add("Images", ArrayToString(updateload_imageArray));
        params.add("InsureImage", Media5_update);

        Logcat.e("parameter==== ", params.toParameterString());

        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getCarAdd(), null, params, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {

                if (error == null) {//请求成功

                    Logcat.e("response==== " + response);

                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        WaitDialog.dismiss();
                        if (code == 200) {

                            // data has to be an object; if it is missing, the JSONException branch
                            // runs and popActivity is skipped.
                            JSONObject JSONObject2 = jsonObject.getJSONObject("data");
                            ToastUtils.show(message);

                            popActivity();
                        } else {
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
     * Builds the update request field by field, taking each new value when present and the saved
     * model's value otherwise, so untouched fields are sent back unchanged.
     */
    public void Post_Car_Update() {
        WaitDialog.show("Loading...");

        Parameter params = new Parameter();

        if(car_number != null ){
            params.add("CarNo", car_number);
        }else{
            params.add("CarNo", carinfoM.getCarNo());
        }

        if(SeriesID != null){
            params.add("SeriesId", SeriesID);
        }else {
            // Concatenating with an empty string turns the model's series and brand IDs into
            // strings.
            params.add("SeriesId", ""+carinfoM.getSeriesId());
        }

        if(BrandID != null){
            params.add("BrandId", BrandID);
        }else {
            params.add("BrandId", ""+carinfoM.getBrandId());
        }

        if(Media1_update != null){
            params.add("CertFront", Media1_update);
        }else {
            // The fallback sends getValue of the saved certificate, while updateView displays
            // getUrl.
            params.add("CertFront", carinfoM.getCertFront().getValue());
        }

        if(Media2_update != null){
            params.add("CertBack", Media2_update);
        }else {
            params.add("CertBack", carinfoM.getCertBack().getValue());
        }

        // One new upload replaces only the slot of the photo that was picked. With saved a,b and
        // uploaded x: picking only Media4 gives a,x, and picking only Media3 gives x,b. A single
        // saved entry is replaced by either pick. Any other saved count, or two uploads, sends the
        // uploaded list as it is.
        if(updateload_imageArray.size() > 0){
            if(updateload_imageArray.size() == 1){
                String[] valueList = carinfoM.getImages().split(",");
                if(valueList.length == 1){
                    if(Media3 != null){
                        valueList[0] = updateload_imageArray.get(0);
                    }
                    if(Media4 != null){
                        valueList[0] = updateload_imageArray.get(0);
                    }
                    params.add("Images", valueList[0]);
                }else if(valueList.length == 2){
                    if(Media3 != null){
                        valueList[0] =  updateload_imageArray.get(0);
                    }

                    if(Media4 != null){
                        valueList[1] = updateload_imageArray.get(0);
                    }

                    params.add("Images",valueList[0] + ","+valueList[1]);

                }else {
                    params.add("Images", ArrayToString(updateload_imageArray));
                }
            }else if(updateload_imageArray.size() == 2){
                params.add("Images", ArrayToString(updateload_imageArray));
            }
        }else {
            // No new images: the saved comma-separated list is sent back unchanged.
            params.add("Images", carinfoM.getImages());
        }



        if(Media5_update != null){
            params.add("InsureImage", Media5_update);
        }else {
            // InsureImage follows the same new-or-saved rule as the certificates.
            params.add("InsureImage", carinfoM.getInsureImage().getValue());
        }

        Logcat.e("parameter1111==== ", params.toParameterString());

        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getCarUpdate(), null, params, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {

                if (error == null) {//请求成功

                    Logcat.e("response==== " + response);

                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        WaitDialog.dismiss();
                        if (code == 200) {

                            JSONObject JSONObject2 = jsonObject.getJSONObject("data");
                            ToastUtils.show(message);

                            popActivity();
                        } else {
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
     * Compresses one Media3/Media4 file into the cache directory for the multi upload. Only type 0
     * stores the result, and the upload fires once imageFileArray reaches imagePostCount. A
     * compression error shows a toast instead, the count is never reached, and nothing is sent.
     */
    public void compressImage(String imagePath,int type){
        WaitDialog.show("Loading...");
        // The cache file name is the current time in milliseconds plus the source file name, so the
        // photos queued in the same millisecond get distinct files.
        String cachePath = getCacheDir().getPath()+"/"+System.currentTimeMillis()+"_"+new File(imagePath).getName()+".jpg";
        ImageConfig config = ImageConfig.getDefaultConfig(imagePath,cachePath);
        CompressImageTask.get().compressImage(config, new AsyncImageTask.OnImageResult() {
            @Override
            public void resultFileSucceed(File file) {
                //压缩成功
                Logcat.e("file.length === " + file.length());
                WaitDialog.dismiss();
                if(type == 0) { //0为正常车辆证照
                    // Results can arrive in any order, so the front photo (Media3) is always put
                    // first, keeping imageFileArray and the uploaded paths in Media3, Media4 order.
                    if (Media3 != null && imagePath.equals(new File(Media3).getPath())) {
                        imageFileArray.add(0, file);
                    } else {
                        imageFileArray.add(file);
                    }
                    // With imagePostCount 2, the first result waits and the second triggers the
                    // single upload.
                    if (imageFileArray.size() == imagePostCount) {
                        Post_TJ_imageList(imageFileArray);
                    }
                }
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
     * Create-mode compression of a private image, with the cache file named by the current
     * millisecond. Types 1, 2 and 5 go to the private upload, and any other type ends the chain
     * with no message.
     */
    public void compressImage_privacy(String imagePath,int type){
        WaitDialog.show("Loading...");
        String cachePath = getCacheDir().getPath()+"/"+System.currentTimeMillis()+".jpg";
        ImageConfig config = ImageConfig.getDefaultConfig(imagePath,cachePath);
        CompressImageTask.get().compressImage(config, new AsyncImageTask.OnImageResult() {
            @Override
            public void resultFileSucceed(File file) {
                //压缩成功
                Logcat.e("file.length === " + file.length());
                WaitDialog.dismiss();

                if(type == 1) { //车辆行驶证正面
                    Post_TJ_image_privacy(file,type);
                }else if(type == 2){

                    Post_TJ_image_privacy(file,type);
                }else if(type == 5){
                    Post_TJ_image_privacy(file,type);
                }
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
     * Same as compressImage_privacy, but continues with the edit-mode upload, so the chain skips
     * images that were not supplied.
     */
    public void compressImage_privacy_Edit(String imagePath,int type){
        WaitDialog.show("Loading...");
        String cachePath = getCacheDir().getPath()+"/"+System.currentTimeMillis()+".jpg";
        ImageConfig config = ImageConfig.getDefaultConfig(imagePath,cachePath);
        CompressImageTask.get().compressImage(config, new AsyncImageTask.OnImageResult() {
            @Override
            public void resultFileSucceed(File file) {
                //压缩成功
                Logcat.e("file.length === " + file.length());
                WaitDialog.dismiss();

                if(type == 1) { //车辆行驶证正面
                    Post_TJ_image_privacy_Edit(file,type);
                }else if(type == 2){
                    Post_TJ_image_privacy_Edit(file,type);
                }else if(type == 5){
                    Post_TJ_image_privacy_Edit(file,type);
                }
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
     * Compresses a list in one batch, naming the cache files by current milliseconds plus the
     * index so that entries in the batch stay distinct. Results are appended to imageFileArray
     * without clearing it, and the multi upload fires when its size equals the number of inputs.
     */
    public void bitmap_list(ArrayList<File> imagePaths) {
        WaitDialog.show("Loading...");
        List<ImageConfig> configs = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            File imagePath = imagePaths.get(i);
            String cachePath = getCacheDir().getPath() + "/" + (System.currentTimeMillis() + i) + ".jpg";
            ImageConfig config = ImageConfig.getDefaultConfig(imagePath.getPath(), cachePath);
            configs.add(config);
        }
        CompressImageTask.get().compressImages(configs, new AsyncImageTask.OnImagesResult() {
            @Override
            public void resultFilesSucceed(List<File> files) {
                // 压缩成功，得到压缩后的文件列表
                WaitDialog.dismiss();

                for (File file : files) {
                    imageFileArray.add(file);
                }
                Logcat.e("imageFileArray.length === " + imageFileArray.size());
                // imageFileArray has to be empty beforehand for this count to match; leftovers
                // from an earlier chain would push it past the input size.
                if (imageFileArray.size() == imagePaths.size()) {
                    Post_TJ_imageList(imageFileArray);
                }
            }

            @Override
            public void startCompress() {
                // 开始压缩
                WaitDialog.show("Loading");
            }

            @Override
            public void resultError() {
                // 压缩异常
                WaitDialog.dismiss();
                ToastUtils.show("压缩失败！");
            }
        });
    }

}
