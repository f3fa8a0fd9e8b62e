/*
 * Shows the user's home page: a header with avatar, name and introduction loaded from the
 * waiter-info endpoint, and a two-tab pager holding a photo fragment and a video fragment.
 * onCreate styles the window, wires the title bar, then calls InitUI, Get_info and rectFlow in
 * that order. InitUI must come before rectFlow because the tab strip is built from mTitle and
 * bound to mViewPager, both of which InitUI sets up. Get_info answers asynchronously and stores
 * the parsed profile in modelinfo, which updateUI and the avatar click both read.
 */
package com.garvaren.tripleader.MyFile.myHome;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.MyFile.myHome.mySeting.my_info_seting_Activity;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.photo_my_Fragment;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.video_my_Fragment;
import com.garvaren.tripleader.MyFile.myHome.zuopinjiFile.ZPJ_manage_Activity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.garvaren.tripleader.Utils.StatusBar;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;
import com.zhengsr.tablib.bean.TabConfig;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class myHomeActivity extends SupportActivity {
    public TitleBar titleBar;
    private ViewPager2 mViewPager;
    RoundedImageView head_image;
    TextView Nametitle, label_ld;
    View z_top_view_white, right_zuopinji_view;
    /**
     * decorView is assigned in onCreate and used again in onStart, which the activity lifecycle
     * runs after onCreate.
     */
    View decorView;

    /**
     * mTitle and mFragments are parallel lists: the tab at index i shows the fragment at index i.
     */
    ArrayList<String> mTitle = new ArrayList<>();
    private CusAdapter2 mViewAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    MMKV kv = MMKV.defaultMMKV();

    my_infoModel modelinfo = null;

    @Override
    protected void onStart() {
        super.onStart();
        // Only devices judged to have an on-screen navigation bar get the layout-fullscreen flag.
        // setSystemUiVisibility replaces the whole flag set, so on those devices the
        // light-status-bar flag set in onCreate no longer applies.
        if (!checkDeviceHasNavigationBar(this)) {
            return;
        }
        //解决安卓虚拟按键导致的界面不能全屏
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 检查设备是否存在NavigationBar
     */
    private boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework's config_showNavigationBar resource, or false if that resource
        // is absent. The qemu.hw.mainkeys system property then overrides it: "1" means hardware
        // keys and no bar, "0" forces a bar, and any other value keeps the resource answer. If the
        // reflective read fails, the error is logged and the resource answer stands.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The class object is passed only as a receiver because get is static, and
            // Method.invoke ignores the receiver for static methods.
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
        setContentView(R.layout.activity_my_home);
        Window window = getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.white));//状态栏背景改为白色
        //获取 window 的 DecorView
        decorView = window.getDecorView();
        //状态栏文字改为深色
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //设置竖屏

        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        decorView = getWindow().getDecorView();

        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.setColor(R.color.transparent);
        statusBar.setTextColor(false);

        ImmersionBar.with(this)
                .transparentBar()             //透明状态栏和导航栏
                .init();

        z_top_view_white = findViewById(R.id.z_top_view_white);


        //获取控件
        titleBar = findViewById(R.id.titleBar);

        //添加监听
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
                Intent intent = new Intent(myHomeActivity.this, my_info_seting_Activity.class);
                myHomeActivity.this.startActivity(intent);
            }
        });


        // Zero means no title bar height was recorded; otherwise the spacer becomes that height
        // minus 20 px, e.g. 100 becomes 80.
        if (DataApplication.height_titleBar != 0) {
            RelativeLayout.LayoutParams z_top_view_white_Params = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();

            z_top_view_white_Params.height = DataApplication.height_titleBar - 20;

            z_top_view_white.setLayoutParams(z_top_view_white_Params);
        }

        InitUI();
        Get_info();
        rectFlow();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent flagged FLAG_ACTIVITY_CLEAR_TOP closes this screen instead of refreshing
        // it; other intents leave it as it is.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
        }
    }


    public void InitUI() {

        head_image = findViewById(R.id.head_image);
        Nametitle = findViewById(R.id.Nametitle);
        label_ld = findViewById(R.id.label_ld);

        // While no profile is loaded a tap does nothing. A profile with a non-empty image URL
        // opens a full-screen preview of it, and one without an image opens
        // my_info_seting_Activity.
        head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelinfo != null) {
                    if (modelinfo.getLifeImage().length() > 0) {
                        ImagePreview
                                .getInstance()
                                // 上下文，必须是activity
                                .setContext(myHomeActivity.this)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                //设置是否显示下载按钮
                                .setShowDownButton(false)
                                // 设置图片
                                .setImage(modelinfo.getLifeImage())
                                // 最后一步一定要调用start（）；
                                .start();
                    } else {
                        Intent intent = new Intent(myHomeActivity.this, my_info_seting_Activity.class);
                        myHomeActivity.this.startActivity(intent);
                    }
                }
            }
        });

        right_zuopinji_view = findViewById(R.id.right_zuopinji_view);

        right_zuopinji_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(myHomeActivity.this, ZPJ_manage_Activity.class);
                myHomeActivity.this.startActivity(intent);
            }
        });

        // InitUI appends to mTitle without clearing it, and onCreate calls it once per activity.
        mTitle.add("照片");
        mTitle.add("视频");

        this.mViewPager = (ViewPager2) findViewById(R.id.viewpager);

        mFragments.clear();
        // Index 0 gets the photo fragment and index 1 the video fragment, each given its title. A
        // title past index 1 would get no fragment, and the pager shows only as many pages as
        // fragments are built here.
        for (int idx = 0; idx < mTitle.size(); idx++) {

            if (idx == 0) {
                mFragments.add(photo_my_Fragment.getInstance(mTitle.get(idx)));
            } else if (idx == 1) {
                mFragments.add(video_my_Fragment.getInstance(mTitle.get(idx)));
            }
        }

        mViewPager.setAdapter(this.mViewAdapter = new CusAdapter2(myHomeActivity.this));
        // A limit of 3 is above the two pages, so both fragments stay alive and switching tabs
        // does not recreate them.
        this.mViewPager.setOffscreenPageLimit(3);

    }


    //基础TabFlowLayout模式
    private void rectFlow() {
        //viewpager模式
        TabVpFlowLayout tabVpFlowLayout = (TabVpFlowLayout) findViewById(R.id.rectflow);

        // The tabs are built from mTitle and linked to mViewPager through TabConfig, so InitUI
        // must already have filled the titles and set up the pager. Selected tabs use #3399FF and
        // the others #343536.
        TabFlowAdapter tabFlowAdapter = new TabFlowAdapter(mTitle);


        TabConfig tabConfig =
                new TabConfig.Builder().setViewpager(this.mViewPager)
                        .setSelectedColor(Color.parseColor("#3399FF"))
                        .setUnSelectColor(Color.parseColor("#343536"))
                        .build();
        tabVpFlowLayout.setAdapter(tabConfig, tabFlowAdapter);
    }


    /**
     * Hands ViewPager2 the fragments prebuilt in mFragments instead of creating new ones. The item
     * count follows that list, so the list must not change after the adapter is set unless the
     * adapter is notified.
     */
    class CusAdapter2 extends FragmentStateAdapter {

        public CusAdapter2(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }


    /**
     * Does nothing while modelinfo is null; otherwise Glide loads the avatar URL, and the name and
     * introduction fill the two text views.
     */
    public void updateUI() {
        if (modelinfo != null) {
            Glide.with(this).load(modelinfo.getLifeImage()).into(head_image);
            Nametitle.setText(modelinfo.getUserName());
            label_ld.setText(modelinfo.getIntroduce());
        }
    }

    /**
     * This fallback is shown after any failed request, non-200 code or parse error; modelinfo is
     * left as it was.
     */
    public void updateUI_no() {
        //设置失败数据
        head_image.setImageDrawable(getDrawable(R.mipmap.default_logo));
        Nametitle.setText("未登录");
        label_ld.setText("无");
    }


    /**
     * Requests the waiter info with no parameters. A 200 code parses data.Info into modelinfo and
     * refreshes the header. A non-200 code, a JSON error or a transport error shows a toast and
     * the fallback header. On those paths modelinfo keeps its earlier value, so after a failed
     * first load it is still null and tapping the avatar does nothing.
     */
    public void Get_info() {

        Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo()1 ==== " + GuDaConfigs.apiurlMode.getWaiterInfo());
        HttpRequestUtils.GET(this,
                GuDaConfigs.apiurlMode.getWaiterInfo(),
                null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo() ==== " + response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {

                                    JSONObject jsonSerDatat = jsonObject.getJSONObject("data");

                                    JSONObject jsonArrayData = jsonSerDatat.getJSONObject("Info");

                                    // A missing data or Info object throws JSONException before
                                    // this line, which leads to the fallback branch instead of a
                                    // new model.
                                    modelinfo = new my_infoModel(jsonArrayData);

                                    //刷新界面

                                    updateUI();
                                } else {
                                    ToastUtils.show(message);
                                    //设置失败数据
                                    updateUI_no();
                                }

                            } catch (JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                //设置失败数据
                                updateUI_no();
                                e.printStackTrace();
                            }
                        } else {
                            //处理请求失败逻辑
                            WaitDialog.dismiss();
                            //设置失败数据
                            updateUI_no();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }
}
