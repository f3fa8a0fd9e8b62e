/*
 * Base activity that sets up the shared window look, keeps each activity registered with the
 * ActivityManager and records the notch height. onCreate sets the content view, a white status bar
 * with dark icons, portrait orientation and a transparent ImmersionBar, then registers the
 * activity. Only the first activity created in the process posts the notch check, which writes the
 * top safe inset to the static height_titleBar and to DataApplication. onStart then sets the
 * layout-fullscreen flag on devices where a navigation bar is detected. onDestroy tears down
 * ImmersionBar and unregisters the activity.
 */
package com.garvaren.tripleader.Utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.lazy.library.logging.Logcat;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

//BaseActivity基类使用
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    //标题
    public TitleBar titleBar;
    //白色的布局，只有在标题不沾满屏幕时候生效
    public View z_top_view_white;
    public MMKV kv = MMKV.defaultMMKV();

    /**
     * Registered in onCreate and removed in onDestroy, so the manager tracks only live activities.
     */
    private com.garvaren.tripleader.Utils.ActivityManager manager = ActivityManager.getActivityManager(this);

    public DataApplication appdata;

    @Override
    public void onClick(View view) {

    }

    /**
     * Assigned in onCreate; onStart always runs after onCreate, so it is set before onStart uses
     * it.
     */
    View decorView;

    @Override
    protected void onStart() {
        super.onStart();
        if (!checkDeviceHasNavigationBar(this)) {
            return;
        }
        // setSystemUiVisibility replaces the whole flag set, so on devices with a navigation bar
        // this drops the LIGHT_STATUS_BAR flag set in onCreate.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    //检查手机是否存在底部虚拟按钮
    private boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        // Reads the framework's own boolean resource, found by name in the "android" package; an
        // id of 0 means not found, and the default false is kept.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // Reads the hidden system property qemu.hw.mainkeys by reflection: "1" forces false
            // and "0" forces true, while any other value keeps the resource result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // If the reflection fails, the resource-based answer is returned.
            Logcat.w(e);
        }
        return hasNavigationBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_layout);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 修改状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.white));
        //用来设置状态栏字体的颜色 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR为亮色，字体显示为黑色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Locks every subclass to portrait orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        decorView = getWindow().getDecorView();

        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.setColor(R.color.transparent);
        statusBar.setTextColor(false);

        ImmersionBar.with(this)
                .transparentBar()
                .init();

        manager.putActivity(this);

        appdata = (DataApplication) getApplication();
        // 刘海屏参数只检测一次
        if (notchCheckCount == 0) {
            notchCheckCount++;
            getNotchParams();
        }
    }

    /**
     * Top safe inset in pixels, shared by all activities; it stays 0 until a notch is found.
     */
    public static int height_titleBar;
    static int notchCheckCount = 0;

    /**
     * 刘海屏相关适配
     */
    public void getNotchParams() {
        View decorView = getWindow().getDecorView();
        // Posted so it runs after the decor view is attached; root window insets are null before
        // that, which the null check below covers.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                Logcat.e("Build.VERSION.SDK_INT   === " + Build.VERSION.SDK_INT);
                // DisplayCutout exists only above O_MR1, meaning API 28 and up; older devices get
                // a height of 0.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    if (decorView.getRootWindowInsets() == null) {
                        Logcat.e("TAG", "rootWindowInsets为空了");
                        return;
                    }
                    DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                    if (displayCutout != null) {
                        Logcat.e("TAG", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
                        Logcat.e("TAG", "安全区域距离屏幕右部的距离 SafeInsetRight:" + displayCutout.getSafeInsetRight());
                        Logcat.e("TAG", "安全区域距离屏幕顶部的距离 SafeInsetTop:" + displayCutout.getSafeInsetTop());
                        Logcat.e("TAG", "安全区域距离屏幕底部的距离 SafeInsetBottom:" + displayCutout.getSafeInsetBottom());

                        List<Rect> rects = displayCutout.getBoundingRects();
                        // A cutout without bounding rects counts as no notch, and height_titleBar
                        // keeps its earlier value.
                        if (rects == null || rects.size() == 0) {
                            Logcat.e("TAG", "不是刘海屏");
                        } else {
                            Logcat.e("TAG", "刘海屏数量:" + rects.size());
                            height_titleBar = displayCutout.getSafeInsetTop();
                            appdata.height_titleBar = height_titleBar;
                            for (Rect rect : rects) {
                                Logcat.e("TAG", "刘海屏区域：" + rect);
                            }
                        }
                    }
                } else {
                    height_titleBar = 0;
                    appdata.height_titleBar = height_titleBar;
                }
            }
        });
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @return 转换px
     */
    protected static int dipToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * StringList 转换 String    去除括号的影响
     */
    public String ArrayToString(ArrayList<String> stringList) {
        String sss = "";
        if (stringList.size() == 1) {
            sss = stringList.get(0);
        } else {
            for (int i = 0; i < stringList.size(); i++) {
                if (i == 0) {
                    sss += stringList.get(i);
                } else {
                    sss = sss + "," + stringList.get(i);
                }
            }
        }
        return sss;
    }

    public HttpRequest httpRequest;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //重置
        ImmersionBar.with(this);
        // Releases this activity's ImmersionBar state before it is removed from the manager.
        ImmersionBar.destroy(this, null);
        manager.removeActivity(this);

    }

    public void exit() {
        manager.exit();
    }

}
