/*
 * Collects work photos and videos into fixed slot grids, then on submit uploads everything still
 * held as a local file and posts the certification form. Each slot is a skillZuoPinModel holding
 * either a picked LocalMedia or an uploaded URL; a slot is empty only when it has neither. Upload
 * steps run one after another, each success callback starting the next. Each step swaps local data
 * for server paths (Media fields nulled, slot media cleared), so if a later step fails, the next
 * submit resumes without re-sending finished parts. WaitDialog is shown and dismissed around every
 * asynchronous step.
 */
package com.garvaren.tripleader.MyFile.SkillFile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.GlideEngine;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.CertifySkillInfoModel;
import com.garvaren.tripleader.Utils.Model.SkillInfoPhotoModel;
import com.garvaren.tripleader.Utils.compressUtils.bean.ImageConfig;
import com.garvaren.tripleader.Utils.compressUtils.task.AsyncImageTask;
import com.garvaren.tripleader.Utils.compressUtils.task.CompressImageTask;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xiaoguang.widget.videocompress.core.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Step 2 of the skill certification: work photos and videos. Each grid has fixed slots; tapping a
 * slot picks one file into it, the "+" next to the title fills the empty slots. Submit runs one
 * chain: portrait (file_upload) → licence front / back (privacy_upload, only when picked again on
 * step 1) → work photos (compressed, file_upload multi) → work videos (compressed, file_upload
 * multi) → certify_skill (TYPE 0) or certify_skill_update (TYPE 1). Success pops back past step 1.
 */
public class Skill_certification_supply_Activity extends BaseActivity {

    /**
     * InitUI creates exactly this many slot models per grid, and the same counts appear in the
     * titles and in the limit toasts.
     */
    static final int PHOTO_MAX = 6;
    static final int VIDEO_MAX = 3;

    RecyclerView tableView_1, tableView_2;
    ImageView photo_jia, video_jia;
    TextView photo_title_miaoshu_1, photo_title_miaoshu_2, video_title_miaoshu_1, video_title_miaoshu_2;
    Button tijiao_btn;

    skill_photoAdapter photoAdapter;
    skill_videoAdapter videoAdapter;
    /**
     * One model per slot, created once in InitUI and never removed, so a model's list position is
     * its grid position.
     */
    ArrayList<skillZuoPinModel> photoList = new ArrayList<>();
    ArrayList<skillZuoPinModel> videoList = new ArrayList<>();

    //上一步传来的数据
    int bqindex = 0;//0领队 1摄影
    int TYPE = 0;//0新增 1编辑
    String Introduce = "";
    /**
     * Media1..3 hold local paths picked on step 1 and are null when not re-picked. The _update
     * fields hold server paths, either passed in from step 1 or filled by Post_TJ_image after an
     * upload.
     */
    String Media1 = null, Media1_update = null;//形象照
    String Media2 = null, Media2_update = null;//驾驶证正面
    String Media3 = null, Media3_update = null;//驾驶证反面

    //上传后的作品地址，按格子顺序
    ArrayList<String> updateload_imageArray = new ArrayList<>();
    /**
     * These two lists are rebuilt from the slots only in Post_Skill_Data, right before the form is
     * posted.
     */
    ArrayList<String> updateload_videoArray = new ArrayList<>();
    /**
     * Compressed video files are added here in completion order. Only its size is read, to tell
     * when every compression has finished.
     */
    ArrayList<File> videoFileArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_certification_supply);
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
        DataApplication BaseAppConfig = (DataApplication) getApplication();
        // A height_titleBar of 0 leaves the spacer at its layout height. Otherwise the spacer is
        // set to that height minus 20 px.
        if (BaseAppConfig.height_titleBar != 0) {
            ViewGroup.LayoutParams params = z_top_view_white.getLayoutParams();
            params.height = BaseAppConfig.height_titleBar - 20;
            z_top_view_white.setLayoutParams(params);
        }

        Intent intent = getIntent();
        bqindex = intent.getIntExtra("bqindex", 0);
        TYPE = intent.getIntExtra("TYPE", 0);
        Introduce = intent.getStringExtra("Introduce");
        // Falls back to an empty string so the form always sends an Introduce value.
        if (Introduce == null) Introduce = "";
        Media1 = intent.getStringExtra("Media1");
        Media1_update = intent.getStringExtra("Media1_update");
        Media2 = intent.getStringExtra("Media2");
        Media2_update = intent.getStringExtra("Media2_update");
        Media3 = intent.getStringExtra("Media3");
        Media3_update = intent.getStringExtra("Media3_update");

        InitUI();
        // Only edit mode loads the works already submitted; in add mode every slot starts empty.
        if (TYPE == 1) {
            getSkillInfo();
        }
    }

    public void InitUI() {
        // Each model records its slot index. Both grids are three columns wide, so the photo grid
        // is two rows and the video grid one.
        for (int i = 0; i < PHOTO_MAX; i++) {
            skillZuoPinModel m = new skillZuoPinModel();
            m.index = i;
            photoList.add(m);
        }
        for (int i = 0; i < VIDEO_MAX; i++) {
            skillZuoPinModel m = new skillZuoPinModel();
            m.index = i;
            videoList.add(m);
        }

        photo_title_miaoshu_1 = findViewById(R.id.photo_title_miaoshu_1);
        photo_title_miaoshu_2 = findViewById(R.id.photo_title_miaoshu_2);
        video_title_miaoshu_1 = findViewById(R.id.video_title_miaoshu_1);
        video_title_miaoshu_2 = findViewById(R.id.video_title_miaoshu_2);
        photo_title_miaoshu_1.setText("作品照片");
        photo_title_miaoshu_2.setText("（最多" + PHOTO_MAX + "张）");
        video_title_miaoshu_1.setText("作品视频");
        video_title_miaoshu_2.setText("（最多" + VIDEO_MAX + "个）");

        tableView_1 = findViewById(R.id.tableView_1);
        tableView_1.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new skill_photoAdapter(R.layout.xx_item_photo_layout, photoList);
        tableView_1.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a slot picks exactly one file into that slot, replacing whatever it
                // held.
                openPic(1, position, 1);
            }
        });

        tableView_2 = findViewById(R.id.tableView_2);
        tableView_2.setLayoutManager(new GridLayoutManager(this, 3));
        videoAdapter = new skill_videoAdapter(R.layout.xx_item_video_layout, videoList);
        tableView_2.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openPic(2, position, 1);
            }
        });

        photo_jia = findViewById(R.id.photo_jia);
        photo_jia.setOnClickListener(this);
        video_jia = findViewById(R.id.video_jia);
        video_jia.setOnClickListener(this);
        tijiao_btn = findViewById(R.id.tijiao_btn);
        tijiao_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.photo_jia:
                // The + button asks for as many files as there are empty slots, so the picker
                // cannot return more than will fit.
                if (emptyCount(photoList) > 0) {
                    openPic(1, -1, emptyCount(photoList));
                } else {
                    ToastUtils.show("最多上传" + PHOTO_MAX + "张照片！");
                }
                break;
            case R.id.video_jia:
                if (emptyCount(videoList) > 0) {
                    openPic(2, -1, emptyCount(videoList));
                } else {
                    ToastUtils.show("最多上传" + VIDEO_MAX + "个视频！");
                }
                break;
            case R.id.tijiao_btn:
                // At least one photo slot must be filled, by a pick or an uploaded URL. Videos are
                // optional.
                if (emptyCount(photoList) == PHOTO_MAX) {
                    ToastUtils.show("作品照片没有选择！");
                } else {
                    postLifeImage();
                }
                break;
        }
    }

    /**
     * Counts slots with neither picked media nor a non-empty URL. A slot holding only an uploaded
     * URL counts as full.
     */
    public int emptyCount(List<skillZuoPinModel> list) {
        int n = 0;
        for (skillZuoPinModel m : list) {
            if (m.media == null && (m.getUrlString() == null || m.getUrlString().length() == 0)) n++;
        }
        return n;
    }

    /**
     * type 1 photos, 2 videos. slot >= 0 replaces that slot; -1 fills the empty slots in order.
     */
    public void openPic(int type, int slot, int maxNum) {
        PictureSelector.create(this)
                .openGallery(type == 1 ? SelectMimeType.ofImage() : SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(maxNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Logcat.e("LocalMedia === " + result);
                        if (result == null || result.size() == 0) return;
                        ArrayList<skillZuoPinModel> list = type == 1 ? photoList : videoList;
                        // In slot mode only the first result is used; the picker is limited to one
                        // file there.
                        if (slot >= 0) {
                            list.get(slot).media = result.get(0);
                        } else {
                            // Fill mode hands the results to empty slots in grid order. With slots
                            // 0 and 2 full and three results, they go to slots 1, 3 and 4. Results
                            // left over when the empty slots run out are dropped.
                            int r = 0;
                            for (skillZuoPinModel m : list) {
                                if (r >= result.size()) break;
                                if (m.media == null && (m.getUrlString() == null || m.getUrlString().length() == 0)) {
                                    m.media = result.get(r++);
                                }
                            }
                        }
                        if (type == 1) {
                            photoAdapter.notifyDataSetChanged();
                        } else {
                            videoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 编辑时取已提交的作品填进格子
     */
    public void getSkillInfo() {
        WaitDialog.show("Loading...");
        // Attribute is 1 for bqindex 0 and 2 otherwise, the same mapping Post_Skill_Data sends.
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getWaiterSkillInfo() + "?Attribute=" + (bqindex == 0 ? "1" : "2"), null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillInfo() ==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // Dismissed before the code check, so the dialog closes on both success
                        // and a server error. JSON errors and request failures dismiss it in their
                        // own branches.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject infoObject = jsonObject.getJSONObject("data").getJSONObject("Info");
                            // An empty Info object means nothing has been submitted yet, so the
                            // slots are left untouched.
                            if (infoObject.length() > 0) {
                                String[] images, videos;
                                // The two attributes parse Info with different model classes, but
                                // both yield image and video URL arrays.
                                if (bqindex == 0) {
                                    CertifySkillInfoModel model = new CertifySkillInfoModel(infoObject);
                                    images = model.getImages();
                                    videos = model.getVideos();
                                } else {
                                    SkillInfoPhotoModel model = new SkillInfoPhotoModel(infoObject);
                                    images = model.getImages();
                                    videos = model.getVideos();
                                }
                                setUrls(photoList, images);
                                setUrls(videoList, videos);
                                photoAdapter.notifyDataSetChanged();
                                videoAdapter.notifyDataSetChanged();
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
     * Copies server URLs into slots by position. Slots where the user already picked a file before
     * the response arrived are skipped, so that pick is kept. URLs beyond the slot count are
     * ignored, and a null array changes nothing.
     */
    public void setUrls(ArrayList<skillZuoPinModel> list, String[] urls) {
        if (urls == null) return;
        for (int i = 0; i < urls.length && i < list.size(); i++) {
            if (list.get(i).media == null) list.get(i).setUrlString(urls[i]);
        }
    }

    //1. 形象照
    public void postLifeImage() {
        // Media1 is null when the portrait was not re-picked or was already uploaded on an earlier
        // attempt; in either case the chain goes straight to the licence step.
        if (Media1 == null) {
            postDriverCert(2);
            return;
        }
        compressImage(Media1, new AsyncImageTask.OnImageResult() {
            @Override
            public void resultFileSucceed(File file) {
                WaitDialog.dismiss();
                // The portrait goes to the general file upload under the field Image. Type 1 tells
                // Post_TJ_image which path field to fill and which step runs next.
                Post_TJ_image(file, GuDaConfigs.apiurlMode.getFileUpload(), new Parameter().add("Field", "Image").add("Image", file), 1);
            }

            @Override
            public void startCompress() {
                WaitDialog.show("Loading");
            }

            @Override
            public void resultError() {
                WaitDialog.dismiss();
                ToastUtils.show("压缩失败！");
            }
        });
    }

    //2/3. 驾驶证正面/反面（仅在上一步重新选择时上传）
    public void postDriverCert(int type) {
        // One method serves both licence sides: 2 is the front, 3 the back. A missing path skips
        // ahead to the back side or, after the back, to the work photos. With neither side
        // re-picked, the chain runs 2 → 3 → postWorkPhotos without any request.
        String path = type == 2 ? Media2 : Media3;
        if (path == null) {
            if (type == 2) {
                postDriverCert(3);
            } else {
                postWorkPhotos();
            }
            return;
        }
        compressImage(path, new AsyncImageTask.OnImageResult() {
            @Override
            public void resultFileSucceed(File file) {
                WaitDialog.dismiss();
                // Licence images go to the privacy upload endpoint under the field File, not to
                // the general file upload.
                Post_TJ_image(file, GuDaConfigs.apiurlMode.getPrivacyUpload(), new Parameter().add("File", file), type);
            }

            @Override
            public void startCompress() {
                WaitDialog.show("Loading");
            }

            @Override
            public void resultError() {
                WaitDialog.dismiss();
                ToastUtils.show("压缩失败！");
            }
        });
    }

    /**
     * Writes the compressed copy to a cache file named by the current time in milliseconds. The
     * dialog shown here is dismissed by the caller's callbacks.
     */
    public void compressImage(String imagePath, AsyncImageTask.OnImageResult result) {
        WaitDialog.show("Loading...");
        String cachePath = getCacheDir().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        ImageConfig config = ImageConfig.getDefaultConfig(imagePath, cachePath);
        CompressImageTask.get().compressImage(config, result);
    }

    /**
     * One-file upload whose data.FilePath (string) becomes Media<type>_update, then the next step.
     */
    public void Post_TJ_image(File image, String url, Parameter pars, int type) {
        WaitDialog.show("Loading");
        HttpRequestUtils.POST(this, url, null, pars, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            // FilePath is read as a single string here; the multi upload in
                            // Post_TJ_List reads it as an array.
                            String FilePath = jsonObject.getJSONObject("data").getString("FilePath");
                            Logcat.e("FilePath==== " + FilePath);
                            // Each branch stores the server path, clears the local path so a retry
                            // skips this upload, and starts the next step. Any other type value
                            // stores nothing and ends the chain.
                            if (type == 1) {
                                Media1_update = FilePath;
                                Media1 = null;
                                postDriverCert(2);
                            } else if (type == 2) {
                                Media2_update = FilePath;
                                Media2 = null;
                                postDriverCert(3);
                            } else if (type == 3) {
                                Media3_update = FilePath;
                                Media3 = null;
                                postWorkPhotos();
                            }
                        } else {
                            // A non-200 code stops the chain here. Paths saved by earlier steps
                            // remain, so the next submit continues from this step.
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

    //4. 作品照片：压缩后一次上传
    public void postWorkPhotos() {
        ArrayList<ImageConfig> configs = new ArrayList<>();
        // Only slots holding picked media are compressed; slots that already have a URL keep it
        // and are not sent again.
        for (int i = 0; i < photoList.size(); i++) {
            skillZuoPinModel m = photoList.get(i);
            if (m.media != null) {
                // Adding the slot index to the timestamp keeps cache file names distinct when
                // several configs are built in the same millisecond.
                String cachePath = getCacheDir().getPath() + "/" + (System.currentTimeMillis() + i) + ".jpg";
                configs.add(ImageConfig.getDefaultConfig(m.media.getRealPath(), cachePath));
            }
        }
        // With no newly picked photos, the upload is skipped and the chain moves on to the videos.
        if (configs.size() == 0) {
            postWorkVideos();
            return;
        }
        WaitDialog.show("Loading...");
        CompressImageTask.get().compressImages(configs, new AsyncImageTask.OnImagesResult() {
            @Override
            public void resultFilesSucceed(List<File> files) {
                WaitDialog.dismiss();
                // Post_TJ_List assigns the returned paths to the picked slots in grid order, so
                // this list is expected to follow the order in which the configs were built.
                Post_TJ_List(files, 1);
            }

            @Override
            public void startCompress() {
                WaitDialog.show("Loading");
            }

            @Override
            public void resultError() {
                WaitDialog.dismiss();
                ToastUtils.show("压缩失败！");
            }
        });
    }

    //5. 作品视频：逐个压缩，全部完成后一次上传
    public void postWorkVideos() {
        // Collects the local paths of picked videos in slot order; slots holding URLs are left as
        // they are.
        ArrayList<String> videoArray = new ArrayList<>();
        for (skillZuoPinModel m : videoList) {
            if (m.media != null) videoArray.add(m.media.getRealPath());
        }
        if (videoArray.size() == 0) {
            Post_Skill_Data();
            return;
        }
        WaitDialog.show("Loading...");
        videoFileArray.clear();
        // outputs is indexed by position in videoArray, so the upload list keeps slot order even
        // when compressions finish out of order. failed is a one-element array so the anonymous
        // listeners can share and change it.
        File[] outputs = new File[videoArray.size()];
        final boolean[] failed = new boolean[1];
        for (int i = 0; i < videoArray.size(); i++) {
            final int n = i;
            // The file name is the timestamp followed by the text of 901 + i, so each video in one
            // batch gets its own output file.
            String outputTo = getCacheDir().getPath() + "/" + System.currentTimeMillis() + (901 + i) + ".mp4";
            VideoCompress.compressVideoLow(videoArray.get(i), outputTo, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    if (!failed[0]) WaitDialog.show("Progress 0%");
                }

                @Override
                public void onSuccess() {
                    if (failed[0]) return;
                    // Each success stores its file at its own index, while the list size counts
                    // completions. With three videos finishing in the order 2, 0, 1, the upload
                    // starts on the third success with outputs [v0, v1, v2].
                    outputs[n] = new File(outputTo);
                    videoFileArray.add(outputs[n]);
                    // Uploads once every video is done, in slot order.
                    if (videoFileArray.size() == videoArray.size()) {
                        WaitDialog.dismiss();
                        ArrayList<File> ordered = new ArrayList<>();
                        for (File f : outputs) ordered.add(f);
                        Post_TJ_List(ordered, 2);
                    }
                }

                @Override
                public void onFail() {
                    // The first failure marks the whole batch as failed, so later callbacks from
                    // the other compressions neither update the dialog nor start the upload; the
                    // user has to submit again.
                    if (failed[0]) return;
                    failed[0] = true;
                    WaitDialog.dismiss();
                    ToastUtils.show("压缩失败！");
                }

                @Override
                public void onProgress(float percent) {
                    if (!failed[0]) WaitDialog.show("Progress " + (int) percent + "%");
                }
            });
        }
    }

    /**
     * type 1 photos, 2 videos; data.FilePath[] comes back in upload order.
     */
    public void Post_TJ_List(List<File> files, int type) {
        WaitDialog.show("Loading");
        // Video uploads raise the library's shared timeout to 30 before the request. The response
        // handler sets it back to 10 whatever the outcome.
        if (type == 2) BaseOkHttp.TIME_OUT_DURATION = 30;
        // MaxFileNum is the number of files sent, and every file goes under the Image[] field.
        Parameter pars = new Parameter()
                .add("Type", "multi")
                .add("Field", "Image")
                .add("MaxFileSize", "10")
                .add("MaxFileNum", files.size())
                .add("Image[]", files);
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getFileUpload(), null, pars, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                BaseOkHttp.TIME_OUT_DURATION = 10;
                if (error == null) {
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONArray FilePath = jsonObject.getJSONObject("data").getJSONArray("FilePath");
                            ArrayList<String> paths = new ArrayList<>();
                            for (int i = 0; i < FilePath.length(); i++) {
                                paths.add(FilePath.getString(i));
                            }
                            // If the counts differ, the paths cannot be matched to slots, so
                            // nothing is stored and the chain stops.
                            if (paths.size() != files.size()) {
                                ToastUtils.show(type == 1 ? "图片上传失败！" : "视频上传失败");
                                return;
                            }
                            // The uploaded addresses take the picked slots' places.
                            ArrayList<skillZuoPinModel> list = type == 1 ? photoList : videoList;
                            // Walks the slots in grid order and hands out paths in sequence to
                            // slots that still hold media. With picks in photo slots 1 and 4 and
                            // paths [a, b], slot 1 gets a and slot 4 gets b. Clearing media marks
                            // the slot as uploaded, so a retry will not send it again.
                            int p = 0;
                            for (skillZuoPinModel m : list) {
                                if (m.media != null) {
                                    m.setUrlString(paths.get(p++));
                                    m.media = null;
                                }
                            }
                            if (type == 1) {
                                postWorkVideos();
                            } else {
                                Post_Skill_Data();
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
     * Lists the non-empty slot URLs in grid order and leaves out empty slots, so the submitted
     * arrays have no gaps. URLs in slots 0 and 2 give a two-element list.
     */
    public ArrayList<String> slotUrls(ArrayList<skillZuoPinModel> list) {
        ArrayList<String> urls = new ArrayList<>();
        for (skillZuoPinModel m : list) {
            if (m.getUrlString() != null && m.getUrlString().length() > 0) urls.add(m.getUrlString());
        }
        return urls;
    }

    //6. 提交技能认证
    public void Post_Skill_Data() {
        WaitDialog.show("Loading...");

        // By this point every picked file has been replaced by a URL, so reading URLs alone covers
        // both new uploads and works submitted earlier.
        updateload_imageArray = slotUrls(photoList);
        updateload_videoArray = slotUrls(videoList);

        Parameter params = new Parameter();
        params.add("Attribute", bqindex == 0 ? "1" : "2");
        params.add("Introduce", Introduce);
        // LifeImage is always sent, as an empty string when there is no server path. The licence
        // fields are sent only when a path exists.
        params.add("LifeImage", Media1_update == null ? "" : Media1_update);
        if (Media2_update != null && Media2_update.length() > 0) {
            params.add("DriverCertFront", Media2_update);
        }
        if (Media3_update != null && Media3_update.length() > 0) {
            params.add("DriverCertBack", Media3_update);
        }
        params.add("Images", ArrayToString(updateload_imageArray));
        params.add("Videos", ArrayToString(updateload_videoArray));

        Logcat.e("parameter==== ", params.toParameterString());

        // TYPE 1 (edit) posts to the update endpoint; any other value posts to the create
        // endpoint.
        String url = TYPE == 1 ? GuDaConfigs.apiurlMode.getCertifySkillUpdate() : GuDaConfigs.apiurlMode.getCertifySkill();
        HttpRequestUtils.POST(this, url, null, params, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();
                        // The server message is shown for every parsed response, but only code 200
                        // leaves the screen.
                        ToastUtils.show(message);
                        if (code == 200) {
                            popActivity();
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
     * Back to the screen before step 1: step 1 finishes itself on a CLEAR_TOP intent (onNewIntent).
     */
    public void popActivity() {
        Intent intent = new Intent(Skill_certification_supply_Activity.this, Skill_certification_Activity.class);
        // With both flags set, an existing step-1 instance in the task is brought to the front and
        // receives this intent, instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
