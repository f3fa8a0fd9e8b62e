/*
 * Manages the user's portfolio of photos and videos, shown as two ViewPager2 tabs whose pages are
 * the pre-built Fragment1 (photos) and Fragment2 (videos). The field pvType follows the selected
 * tab (1 photo, 2 video) and decides which fragment the pick, delete and submit actions talk to.
 * Picked media go into the current fragment as items with audit state -1 and their device path as
 * link URL. Submitting gathers those -1 items, compresses them, uploads the files to the
 * file-upload endpoint, then posts the returned paths to the works-add endpoint and reloads the
 * fragment. Deletion works on DeleteListArray, which the fragments replace through EventBus
 * messages 2002 and 1002.
 */
package com.garvaren.tripleader.MyFile.myHome.zuopinjiFile;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.GlideEngine;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.PortfolioModel;
import com.garvaren.tripleader.Utils.StatusBar;
import com.garvaren.tripleader.Utils.compressUtils.bean.ImageConfig;
import com.garvaren.tripleader.Utils.compressUtils.task.AsyncImageTask;
import com.garvaren.tripleader.Utils.compressUtils.task.CompressImageTask;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.tencent.mmkv.MMKV;
import com.xiaoguang.widget.videocompress.core.VideoCompress;
import com.zhengsr.tablib.bean.TabConfig;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with EventBus in onCreate and unregisters in onDestroy, so selection updates
 * from the fragments reach onEventMainThread only while the activity is alive.
 */
public class ZPJ_manage_Activity extends SupportActivity {


    /**
     * Cached in onCreate so onStart, which runs after onCreate, can change the system UI flags on
     * it.
     */
    View decorView;
    public TitleBar titleBar;

    View z_top_view_white;


    /**
     * The upload button opens the picker, the delete button removes selected works, and the review
     * button submits every not-yet-submitted item of the current tab.
     */
    Button updateLoad_btn,delete_btn,shenhe_btn;

    private ViewPager2 mViewPager;
    ArrayList<String> mTitle = new ArrayList<>();
    private CusAdapter_zpj mViewAdapter;
    /**
     * Holds the two fragment instances in tab order; the adapter hands these exact objects to the
     * pager, so Fragment1 and Fragment2 are the pages actually shown.
     */
    private List<Fragment> mFragments = new ArrayList<>();//ViewPager内容页的数据源


    /**
     * Set by the single-file upload path; Post_Skill_Data sends it only when updateload_videoArray
     * is empty, and it is reset to null after a successful add.
     */
    String Media_update = null; //单张图片上传后的地址
    public MMKV kv = MMKV.defaultMMKV();
    /**
     * Rewritten by onPageSelected; also sent as the "Type" field of the works-add request.
     */
    int pvType = 1; //1照片 2视频，默认照片
/**
 * Created eagerly because the activity reads their ListArray, DeleteListArray and madapter fields
 * directly from its button handlers and page callback.
 */
PV_zuopinji_my_Fragment0 Fragment1= new PV_zuopinji_my_Fragment0();
PV_zuopinji_my_Fragment1 Fragment2 = new PV_zuopinji_my_Fragment1();
/**
 * The reference is replaced, not filled, when an EventBus message arrives; it is cleared on every
 * tab change and after a successful delete.
 */
private   ArrayList<PortfolioModel> DeleteListArray = new ArrayList<>();
int select_type = 0;
    private PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

    /**
     * Passed to setMaxSelectNum, so one pick returns at most 9 items.
     */
    static int imageCount = 9;//多选图片最大张数
    /**
     * Compressed image files for the current submit batch; cleared at the start of each
     * bitmap_list call.
     */
    ArrayList<File> imageFileArray = new ArrayList<>();
    /**
     * Compressed video outputs, filled in the order compressions finish, not in input order.
     */
    ArrayList<File> videoFileArray = new ArrayList<>();
    /**
     * Server paths returned by the multi-file uploads, for images as well as videos;
     * Post_Skill_Data joins them with commas.
     */
    ArrayList<String> updateload_videoArray = new ArrayList<>();

    //状态栏显示与隐藏
    @Override
    protected void onStart() {
        // The layout-fullscreen flag is applied only when checkDeviceHasNavigationBar reports a
        // navigation bar. setSystemUiVisibility replaces the whole flag set, so the
        // light-status-bar flag set in onCreate is not kept after this call.
        super.onStart();
        //判断设备是否有虚拟导航键
        if (!checkDeviceHasNavigationBar(this)) {
            return;
        }
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    //判断是否有虚拟导航键
    private boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            Logcat.w(e);
        }
        return hasNavigationBar;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below, or those lookups return null.
        setContentView(R.layout.activity_zpj_manage);


        Window window = getWindow();
        // Clearing the translucent flag lets setStatusBarColor paint the bar white, and the
        // light-status-bar flag gives dark icons on it. The StatusBar and ImmersionBar calls
        // further down change the status bar again afterwards.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Portrait is only requested when another orientation is set, so an already-portrait
        // activity makes no repeated request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        decorView = getWindow().getDecorView();

        StatusBar mStatusBar = new StatusBar(this);
        mStatusBar.setColor(R.color.transparent);//要修改的statusbar颜色值
        mStatusBar.setColor(R.color.transparent);
        mStatusBar.setTextColor(false);//设置statusbar的字体颜色

        ImmersionBar
                .with(this)
                //透明状态栏
                .transparentBar()
                .init();

        // Paired with the unregister in onDestroy; without it the selection messages handled in
        // onEventMainThread never arrive.
        EventBus.getDefault().register(this);






        z_top_view_white = findViewById(R.id.z_top_view_white);



        titleBar = findViewById(R.id.titleBar);
        // The left button closes the screen; the right button runs the same delete logic as
        // delete_btn.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
// 返回

                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

                // The selection is split by audit state. Items other than -1 are sent to the
                // server for deletion, and the -1 items stay in DeleteListArray for now. Only when
                // no such items exist are the -1 items (local picks from openPic) removed from
                // DeleteListArray and handed back to the current fragment. Example: 2 items with
                // state 0 and 1 item with state -1 post only those 2 ids.
                if (DeleteListArray.size() > 0) {
                    ArrayList<PortfolioModel> ListArray1 = new ArrayList<>();
                    ArrayList<PortfolioModel> ListArray2 = new ArrayList<>();
                    for (PortfolioModel item : DeleteListArray) {
                        if (item.getAuditState() != -1) {
                            ListArray1.add(item);
                        } else {
                            ListArray2.add(item);
                        }
                    }
                    if (ListArray1.size() > 0) {
                        Post_Del_Data(ListArray1);
                    } else {
                        for (PortfolioModel item : ListArray2) {
                            DeleteListArray.remove(item);
                        }
                        if (pvType == 1) {
                            Fragment1.setDelete_ListArray(ListArray2);
                        } else if (pvType == 2) {
                            Fragment2.setDelete_ListArray(ListArray2);
                        }

                    }
                } else {
                    ToastUtils.show("请先选择要删除的作品！");
                }


            }
        });


        // When the cached title-bar height is known, the white spacer is sized to it minus 20 px;
        // for example, 120 gives 100. A value of 0 keeps the layout's own height.
        if (DataApplication.height_titleBar != 0) {
            // 适配 title
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            int real_h = DataApplication.height_titleBar - 20;
            layoutParams.height = real_h;
            z_top_view_white.setLayoutParams(layoutParams);
        }


        updateLoad_btn = findViewById(R.id.updateLoad_btn);
        // All five permissions must already be granted to open the picker; otherwise the
        // explanation dialog is shown. After a grant through that dialog the picker does not open
        // by itself, so the button must be pressed again.
        updateLoad_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否授予权限
                if (XXPermissions.isGranted(ZPJ_manage_Activity.this, Permission.READ_MEDIA_IMAGES)
                        && XXPermissions.isGranted(ZPJ_manage_Activity.this, Permission.READ_MEDIA_VIDEO)
                        && XXPermissions.isGranted(ZPJ_manage_Activity.this, Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        && XXPermissions.isGranted(ZPJ_manage_Activity.this, Permission.WRITE_EXTERNAL_STORAGE)
                        && XXPermissions.isGranted(ZPJ_manage_Activity.this, Permission.CAMERA)

                ) {
                    // 如果已经授予了就不用继续申请权限了
                    openPic(pvType);

                } else {
                    tisp_DialogView();
                }


            }

        });

        delete_btn = findViewById(R.id.delete_btn);
        delete_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same split as the title bar's right button: server items go to Post_Del_Data,
                // and the local -1 items are dropped only when no server item is selected.
                if (DeleteListArray.size() > 0) {
                    ArrayList<PortfolioModel> ListArray1 = new ArrayList<>();
                    ArrayList<PortfolioModel> ListArray2 = new ArrayList<>();
                    for (PortfolioModel item : DeleteListArray) {
                        if (item.getAuditState() != -1) {
                            ListArray1.add(item);
                        } else {
                            ListArray2.add(item);
                        }
                    }
                    if (ListArray1.size() > 0) {
                        Post_Del_Data(ListArray1);
                    } else {
                        for (PortfolioModel item : ListArray2) {
                            DeleteListArray.remove(item);
                        }

                        if (pvType == 1) {
                            Fragment1.setDelete_ListArray(ListArray2);
                        } else if (pvType == 2) {
                            Fragment2.setDelete_ListArray(ListArray2);

                        }

                    }
                } else {
                    ToastUtils.show("请先选择要删除的作品！");
                }

            }
        });


        shenhe_btn = findViewById(R.id.shenhe_btn);
        shenhe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects every item in the current fragment's list whose audit state is -1,
                // whether selected or not, and turns each LinkUrl, the device path set in openPic,
                // into a File. Photos go to bitmap_list and videos to Videocompress_list; an empty
                // result only shows a toast.
                if(pvType==1){

                    ArrayList<PortfolioModel> shenhearray = new ArrayList<>();

                    for(PortfolioModel item:Fragment1.ListArray){
                        if(item.getAuditState()==-1){
                            shenhearray.add(item);
                        }
                    }

                    if(shenhearray.size()>0){
                        ArrayList<File> fileArray = new ArrayList<>();

                        for (int i=0;i<shenhearray.size();i++)
                        {
                            PortfolioModel item = shenhearray.get(i);
                            fileArray.add(new File(item.getLinkUrl()));
                        }
                        bitmap_list(fileArray);

                    }else {
                        ToastUtils.show("请先选择要提交的作品！");
                    }

                }else if(pvType==2){

                    ArrayList<PortfolioModel> shenhearray = new ArrayList<>();


                    for(PortfolioModel item:Fragment2.ListArray){
                        if(item.getAuditState()==-1){
                            shenhearray.add(item);
                        }
                    }



                    if(shenhearray.size()>0){

                        ArrayList<File> fileArray = new ArrayList<>();
                        for (int i=0;i<shenhearray.size();i++)
                        {
                            PortfolioModel item = shenhearray.get(i);
                            fileArray.add(new File(item.getLinkUrl()));
                        }
                        Videocompress_list(fileArray);

                    }else {
                        ToastUtils.show("请先选择要提交的作品！");
                    }

                }

            }

        });



        // The titles fix the tab count at two; the loop maps index 0 to Fragment1 and index 1 to
        // Fragment2.
        mTitle.add("照片");
        mTitle.add("视频");
        mViewPager = findViewById(R.id.viewpager); // 获取viewpager

        mFragments.clear();
        for(int i=0;i<mTitle.size();i++){
            if(i==0){
                mFragments.add(Fragment1);
            }else if(i==1){
                mFragments.add(Fragment2 );
            }
        }

        // With only two pages, an offscreen limit of 3 keeps both pages built once they are laid
        // out, instead of destroying the hidden one.
        mViewAdapter = new CusAdapter_zpj(this);
        mViewPager.setAdapter(mViewAdapter);
         mViewPager.setOffscreenPageLimit(3);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index to pvType, then drops the activity's selection together with
                // the newly selected fragment's selection and redraws its list. The other
                // fragment's DeleteListArray is left as it is.
                super.onPageSelected(position);
                if(position==0){
                    pvType =1;
                }else if(position==1){
                    pvType =2 ;
                }

                DeleteListArray.clear();
                if( pvType ==1){
                    Fragment1.DeleteListArray.clear();
                    Fragment1.madapter.notifyDataSetChanged();
                }else if( pvType ==2){
                    Fragment2.DeleteListArray.clear();
                    Fragment2.madapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });


        // Runs after the adapter is set so the tab layout can bind to a pager that already has
        // pages.
        rectFlow();


    }

    /**
     * tab adapter
     */
    private void rectFlow(){

        TabVpFlowLayout rectvpflow = findViewById(R.id.rectflow);
        rectvpflow.setAdapter(
                new TabConfig.Builder()
                        .setViewpager(mViewPager) //vp
                        .setSelectedColor(Color.parseColor("#3399FF")) //选中的颜色
                        .setUnSelectColor(Color.parseColor("#343536")) // 未选中的颜色
                        .build(),
                new TabFlowAdapter(mTitle)
        );

    }

    /**
     * Shows the permission explanation with a 160-alpha black mask. Cancel only dismisses; apply
     * dismisses and then starts the request in fileQX.
     */
    public void tisp_DialogView() {

        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        Button btn_cancel = (Button) v.findViewById(R.id.login_out_btn_cancel);
                        Button btn_setting = (Button) v.findViewById(R.id.login_out_btn_ok);
                        TextView title_tv = (TextView) v.findViewById(R.id.update_title);
                        title_tv.setText("提示");
                        TextView top_tisp = (TextView) v.findViewById(R.id.tisp_con);
                        top_tisp.setText("相机权限的申请仅用于实现应用中的拍照/上传图片功能，不会用于任何其他用途。如您不同意可以拒绝授权，但可能会因此无法为您提供完整的服务。是否申请？");
                        btn_cancel.setText("取消");
                        btn_setting.setText("申请");

                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });

                        btn_setting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                fileQX();

                            }
                        });


                    }
                })
                .setMaskColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Requests the same five permissions that the upload button checks. The interceptor only
     * delegates to the default launch. Only onGranted is implemented, and it shows a toast when
     * just part of the set was granted.
     */
    public void fileQX() {

        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.show("请去设置界面开启相册访问权限！");
                        }

                    }

                });
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Ids 2002 and 1002 both replace DeleteListArray with the message's
     * list; a null list keeps the current selection, and any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage messageEvent) {


        switch (messageEvent.id) {

            case 2002: {
                if (messageEvent.mListArray != null) {
                    DeleteListArray = messageEvent.mListArray;
                }

                break;
            }
            case 1002: {
                if (messageEvent.mListArray != null) {
                    DeleteListArray = messageEvent.mListArray;
                }

                break;
            }

        }

    }



    /**
     * Type 1 opens the gallery for images and any other value opens it for videos, three
     * thumbnails per row, up to imageCount items.
     */
    public void openPic(int type) {
        /***
         * TYPE_IMAGE 选择图片
         * TYPE_VIDEO 选择视频
         */
        int pictureSelectorType = SelectMimeType.TYPE_VIDEO;
        if (type == 1) {
            pictureSelectorType = SelectMimeType.TYPE_IMAGE;
        }

        PictureSelector.create(this)
                .openGallery(pictureSelectorType)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(imageCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        Logcat.e("LocalMedia === "+result);
                        LocalMedia item0 = result.get(0);


                        // Each picked item becomes a PortfolioModel with audit state -1 and the
                        // file's real path as link URL, appended to the fragment for the type. The
                        // submit button later finds these items through the -1 state.
                        if (type == 1) {

                            ArrayList<PortfolioModel> imageArray = new ArrayList<>();

                            for (int i=0;i<result.size();i++)
                            {
                                LocalMedia item = result.get(i);
                                PortfolioModel baginfo = new PortfolioModel();
                                baginfo.setAuditState(-1);
                                baginfo.setLinkUrl(item.getRealPath());
                                imageArray.add(baginfo);
                            }
                            if(imageArray.size()>0){
                                Fragment1.setAddListArray(imageArray);
                            }


                        } else if (type == 2) {

                            ArrayList<PortfolioModel> imageArray = new ArrayList<>();

                            for (int i=0;i<result.size();i++)
                            {
                                LocalMedia item = result.get(i);
                                PortfolioModel baginfo = new PortfolioModel();
                                baginfo.setAuditState(-1);
                                baginfo.setLinkUrl(item.getRealPath());
                                imageArray.add(baginfo);
                            }
                            if(imageArray.size()>0){
                                Fragment2.setAddListArray(imageArray);
                            }
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }


    /**
     * Multi-file upload: the token goes in the first Parameter, and the files go under "Image[]"
     * with Type "multi". On code 200 the FilePath array replaces updateload_videoArray, and a
     * non-empty result triggers Post_Skill_Data. The wait dialog is dismissed on every branch
     * before any toast.
     */
    public void Post_TJ_imageList(List<File> file) {
        WaitDialog.show("Loading");
        String Url = GuDaConfigs.apiurlMode.getFileUpload();
        HttpRequestUtils.POST(this, Url,
                new Parameter().add("token", kv.decodeString("token", "")),
                new Parameter()
                        .add("Type", "multi")
                        .add("Field", "Image")
                        .add("MaxFileSize", "10")
                        .add("Image[]", file),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);
                            try {
                                // A missing "code" or "message" key throws JSONException and ends
                                // in the "data processing failed" toast.
                                JSONObject jsonObject = new JSONObject(response);
                                int code = 0;
                                String msg = "";
                                code = jsonObject.getInt("code");
                                msg = jsonObject.getString("message");

                                WaitDialog.dismiss();

                                if (code == 200) {

                                    JSONObject data = jsonObject.getJSONObject("data");
                                    JSONArray jArray = data.getJSONArray("FilePath");
                                    Logcat.e("FilePath.toString()==== " + jArray.toString());
                                    updateload_videoArray.clear();

                                    for (int i = 0; i < jArray.length(); i++) {
                                        String filepath = jArray.getString(i);
                                        updateload_videoArray.add(filepath);
                                    }
                                    if (updateload_videoArray.size() > 0) {
                                        Post_Skill_Data();
                                    } else {
                                        ToastUtils.show("图片上传失败！");
                                    }

                                } else {
                                    ToastUtils.show(msg);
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
     * 压缩图片后上传
     *
     * @param path 图片路径
     */
    public void compressImage(String path, int type) {

        WaitDialog.show("Loading...");

        long timeStamp = System.currentTimeMillis();
        String filename = timeStamp + ".jpg";//系统时间+.jpg
        CompressImageTask.get().compressImage(
                ImageConfig.getDefaultConfig(path,
                        this.getCacheDir().getPath() + "/" + filename),

                new AsyncImageTask.OnImageResult() {
                    @Override
                    public void startCompress() {
                        WaitDialog.show("Loading");
                    }

                    @Override
                    public void resultFileSucceed(File file) {

                        Logcat.e("file.length === " + file.length());

                        WaitDialog.dismiss();

                        Post_TJ_image(file, type);

                    }

                    @Override
                    public void resultError() {
                        WaitDialog.dismiss();
                        ToastUtils.show("压缩失败！");
                    }
                });

    }

    /**
     * Builds one compression config per input. The file name adds i to the long timestamp before
     * the string join, so timestamp 5000 with i = 2 gives "5002.jpg".
     */
    public void bitmap_list(ArrayList<File> imageArray) {

        WaitDialog.show("Loading...");

        imageFileArray.clear();

        List<ImageConfig> task_imglist = new ArrayList<ImageConfig>();

        for (int i = 0; i < imageArray.size(); i++) {
            File file = imageArray.get(i);
            long timeStamp = System.currentTimeMillis();
            String filename = timeStamp + i + ".jpg";
            ImageConfig item = ImageConfig.getDefaultConfig(file.getPath(), this.getCacheDir().getPath() + "/" + filename);
            task_imglist.add(item);
        }

        CompressImageTask.get().compressImages(task_imglist,

                new AsyncImageTask.OnImagesResult() {
                    @Override
                    public void startCompress() {
                        WaitDialog.show("Loading");
                    }

                    @Override
                    public void resultFilesSucceed(List<File> files) {

                        WaitDialog.dismiss();

                        for (File file : files) {
                            imageFileArray.add(file);
                        }

                        Logcat.e("imageFileArray.length === " + imageFileArray.size());

                        // The upload runs only when the compressed count equals the input count;
                        // updateload_videoArray is cleared first, so Post_Skill_Data sends only
                        // this batch's paths.
                        int imageCopy = imageArray.size();

                        if (imageFileArray.size() == imageCopy) {
                            updateload_videoArray.clear();
                            Post_TJ_imageList(imageFileArray);
                        }


                    }

                    @Override
                    public void resultError() {
                        WaitDialog.dismiss();

                        ToastUtils.show("压缩失败！");

                    }
                });
    }

    /**
     * Single-file upload without the "multi" type. FilePath is read as one string into
     * Media_update, and the works-add request follows.
     */
    public void Post_TJ_image(File file, int type) {
        WaitDialog.show("Loading");
        String Url = GuDaConfigs.apiurlMode.getFileUpload();
        HttpRequestUtils.POST(this, Url,
                new Parameter().add("token", kv.decodeString("token", "")),
                new Parameter()
                        .add("Field", "Image")
                        .add("MaxFileSize", "10")
                        .add("Image", file),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = 0;
                                String msg = "";
                                code = jsonObject.getInt("code");
                                msg = jsonObject.getString("message");

                                WaitDialog.dismiss();

                                if (code == 200) {

                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String result = data.getString("FilePath");
                                    Logcat.e("FilePath==== " + result);

                                    Media_update = result;
                                    Post_Skill_Data();


                                } else {
                                    ToastUtils.show(msg);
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
     * Starts one low-quality compression per video into the cache directory, named <millis>
     * followed by a counter that begins at 901; the first file gets "<millis>901.mp4". Every
     * success appends its output, and the upload starts only when the output count reaches the
     * input count. A single failure therefore means this batch is never uploaded.
     */
    public void Videocompress_list(List<File> videoArray) {

        WaitDialog.show("Loading...");


           videoFileArray.clear();
        new ArrayList<>();
           int val=900;

        for (File file : videoArray) {
            val++;
            // 压缩后视频的路径
            String outputTo =  getCacheDir().getPath()+"/"+(System.currentTimeMillis()) + val + ".mp4";
            VideoCompress.compressVideoLow(file.getPath(), outputTo, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    WaitDialog.show("Progress 0%");
                }

                @Override
                public void onSuccess() {
                    videoFileArray.add(new File(outputTo));

                    if(videoFileArray.size()==videoArray.size()){
                        WaitDialog.dismiss();
                        Post_TJ_Video(videoFileArray);
                    }

                }

                @Override
                public void onFail() {
                    // The failure text is shown and then dismissed at once.
                    WaitDialog.show("压缩失败！");
                    WaitDialog.dismiss();

                }

                @Override
                public void onProgress(float percent) {

                    Logcat.e("percent ====== "+percent);
                    // The percent value is truncated to an int for display; 42.7 shows as
                    // "Progress 42%".
                    WaitDialog.show("Progress "+(int)percent+"%");
                }
            });

        }


    }

    /**
     * Raises the static BaseOkHttp timeout to 30, which is shared by every BaseOkHttp request,
     * before the large upload. It is set back to 10 only when the response has code 200 and a
     * non-empty FilePath array; every other outcome leaves it at 30. MaxFileNum tells the server
     * how many files follow under "Image[]".
     */
    public void Post_TJ_Video(List<File> file) {
        WaitDialog.show("Loading");

        BaseOkHttp.TIME_OUT_DURATION = 30;

        String Url = GuDaConfigs.apiurlMode.getFileUpload();
        HttpRequestUtils.POST(this, Url,
                new Parameter().add("token", kv.decodeString("token", "")),
                new Parameter()
                        .add("Type", "multi")
                        .add("Field", "Image")
                        .add("MaxFileSize", "10")
                        .add("MaxFileNum", file.size())
                        .add("Image[]", file),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = 0;
                                String msg = "";
                                code = jsonObject.getInt("code");
                                msg = jsonObject.getString("message");

                                WaitDialog.dismiss();

                                if (code == 200) {

                                    JSONObject data = jsonObject.getJSONObject("data");
                                    JSONArray jArray = data.getJSONArray("FilePath");
                                    updateload_videoArray.clear();

                                    for (int i = 0; i < jArray.length(); i++) {
                                        String filepath = jArray.getString(i);
                                        updateload_videoArray.add(filepath);
                                    }
                                    if (updateload_videoArray.size() > 0) {
                                        BaseOkHttp.TIME_OUT_DURATION = 10;
                                        Post_Skill_Data();
                                    } else {
                                        ToastUtils.show("视频上传失败");
                                    }

                                } else {
                                    ToastUtils.show(msg);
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
     * LinkUrls is the comma-joined updateload_videoArray when it has entries, otherwise the single
     * Media_update. Type is the pvType in effect when the request is built.
     */
    public void Post_Skill_Data() {
        WaitDialog.show("Loading...");

        Parameter data = new Parameter();


        if (updateload_videoArray.size() > 0) {
            data.add("LinkUrls", arrayString(updateload_videoArray));
        } else {
            data.add("LinkUrls", Media_update);
        }

        data.add("Type", pvType);

        String Url = GuDaConfigs.apiurlMode.getPhotoWorksAdd();
        HttpRequestUtils.POST(this, Url,
                new Parameter().add("token", kv.decodeString("token", "")),
                data,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = 0;
                                String msg = "";
                                code = jsonObject.getInt("code");
                                msg = jsonObject.getString("message");

                                WaitDialog.dismiss();

                                // On success, the tab chosen by the current pvType reloads its
                                // list, and both upload holders are reset so the next submit
                                // starts empty.
                                if (code == 200) {

                                    JSONObject data = jsonObject.getJSONObject("data");
                                    ToastUtils.show(msg);

                                    if (pvType == 1) {
                                        Fragment1.getListUP();
                                        updateload_videoArray.clear();
                                        Media_update = null;
                                    } else if (pvType == 2) {

                                        Fragment2.getSkillListUP();

                                        updateload_videoArray.clear();
                                        Media_update = null;
                                    }


                                } else {
                                    ToastUtils.show(msg);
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
     * An empty list is rejected before any request. Otherwise the ids are comma-joined into "Ids".
     */
    public void Post_Del_Data(ArrayList<PortfolioModel> deleteArray) {
        WaitDialog.show("Loading...");
        Parameter data = new Parameter();


        if (deleteArray.size() > 0) {
            data.add("Ids", arrayStringID(deleteArray));
        } else {
            WaitDialog.dismiss();
            ToastUtils.show("请先选择要删除的作品！");
            return;
        }


        String Url = GuDaConfigs.apiurlMode.getPhotoWorksDel();
        HttpRequestUtils.POST(this, Url,
                new Parameter().add("token", kv.decodeString("token", "")),
                data,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = 0;
                                String msg = "";
                                code = jsonObject.getInt("code");
                                msg = jsonObject.getString("message");

                                WaitDialog.dismiss();

                                // On success the selection and delete-button label are reset, and
                                // both fragments reload, since deleted items may belong to either
                                // tab.
                                if (code == 200) {

                                    JSONObject data = jsonObject.getJSONObject("data");
                                    ToastUtils.show(msg);

                                    DeleteListArray.clear();
                                    delete_btn.setText("删除作品");
                                    Fragment1.getListUP();
                                    Fragment2.getSkillListUP();


                                } else {
                                    ToastUtils.show(msg);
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
     * 字符串数组拼接
     *
     * @param data 字符串列表
     * @return 以逗号分隔的字符串
     */
    public String arrayString(ArrayList<String> data) {
        String resultStr = "";

        if (data.size() == 1) {
            resultStr = data.get(0);
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    resultStr = data.get(i);
                } else {
                    resultStr = resultStr + "," + data.get(i);
                }
            }
        }

        return resultStr;
    }

    /**
     * 作品ID拼接
     *
     * @param data 作品列表
     * @return 以逗号分隔的ID字符串
     */

    public String arrayStringID(ArrayList<PortfolioModel> data) {
        String resultStr = "";

        if (data.size() == 1) {
            PortfolioModel item = data.get(0);
            resultStr = resultStr + item.getId();
        } else {
            for (int i = 0; i < data.size(); i++) {
                PortfolioModel item = data.get(i);

                if (i == 0) {
                    resultStr = resultStr + item.getId();
                } else {
                    resultStr = resultStr + "," + item.getId();
                }
            }
        }

        return resultStr;
    }


    /*
     * ViewPager2 页面适配器
     * */

    class CusAdapter_zpj extends FragmentStateAdapter {


        /**
         * Uses the activity's fragment manager and lifecycle to host the pages.
         */
        public CusAdapter_zpj(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * Returns the pre-built instance for the position instead of creating a new fragment,
         * which is what lets the activity reach the pages through Fragment1 and Fragment2.
         */
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            // Equals the size of mFragments, which onCreate fills with exactly two pages.
            return mFragments.size();
        }


    }


}
