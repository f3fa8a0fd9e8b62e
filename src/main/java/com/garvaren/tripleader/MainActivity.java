/*
 * Hosts the app's bottom tab bar and swaps one content container between tab fragments. On create
 * it reads a stored mode from MMKV. Mode 0 builds a fixed four-tab set. Mode 1 builds two or four
 * tabs, depending on a supplier flag parsed from stored JSON. Any other value opens the login
 * screen instead. EventBus messages drive later changes: rebuilding tabs after login, reopening
 * login, clearing a badge and jumping to a tab. The static fragment list and login counter are
 * shared state read by setFragmentIndex and the login checks. The activity also handles
 * double-back exit, hiding the keyboard on outside taps, and permission prompts.
 */
package com.garvaren.tripleader;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvaren.tripleader.HomeFile.HomeFragment;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.MessageFile.MessageFragment;
import com.garvaren.tripleader.MyFile.MyFragment;
import com.garvaren.tripleader.Phase_II_File.HomeFile.newHomeFragment;
import com.garvaren.tripleader.Phase_II_File.MyFile.newMyFragment;
import com.garvaren.tripleader.Phase_II_File.newMessageFile.newMessageFragment;
import com.garvaren.tripleader.Phase_II_File.orderFile.newOrderFragment;
import com.garvaren.tripleader.TaskFile.TaskFragment;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.gysinfoModel;
import com.garvaren.tripleader.Utils.StatusBar;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.tabbar.Tab;
import com.kongzue.tabbar.TabBarView;
import com.kongzue.tabbar.interfaces.OnTabChangeListener;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends SupportActivity {
    /**
     * Raw permission string passed next to the library's permission constants in both notification
     * requests.
     */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    View decorView;
    TabBarView tabbar;
    /**
     * Fragment instances are created once per activity and reused whenever a tab is selected or
     * the tab set is rebuilt.
     */
    HomeFragment homeFragment = new HomeFragment();
    TaskFragment taskFragment = new TaskFragment();
    MessageFragment messageFragment = new MessageFragment();
    MyFragment myFragment = new MyFragment();
    newHomeFragment newhomeFragment = new newHomeFragment();
    /**
     * Created with argument 1 through newInstance; events with id 10000 push a position and data
     * into this same instance.
     */
    newOrderFragment neworderfragment = new newOrderFragment().newInstance(1);
    newMessageFragment newmessageFragment = new newMessageFragment();
    newMyFragment newmyFragment = new newMyFragment();
    /**
     * Static, so the list outlives any one activity instance. setTabbar1 and setTabbar2 clear and
     * refill it, and setFragmentIndex indexes into it, so its order must match the tab order.
     */
    static ArrayList<Fragment> FramgeArray = new ArrayList<>();
    CustomDialog dialog_per;
    int selectFramge = 0;//当前是哪个底部导航栏
    /**
     * Static guard that keeps the login screen from being opened more than once until it is reset.
     * onCreate, onResume and event 6666 increment it when opening login, and event 6667 sets it
     * back to 0.
     */
    static int loginFlag = 0;
    static int loginFlag1 = 0;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long pressbackMills = 0;

    /**
     * Key-value store read for the tab mode ("l_r_select_bool"), the login state ("loginIndex")
     * and the stored supplier JSON ("gysinfoModel").
     */
    public MMKV kv = MMKV.defaultMMKV();
    @Override
    protected void onStart() {
        super.onStart();

        // Returns early when no navigation bar is detected. decorView is assigned in onCreate,
        // which runs before onStart.
        if (!checkDeviceHasNavigationBar(this)) {
            return;
        }
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Starts from the framework boolean resource config_showNavigationBar, or false if it does not
     * exist. The qemu.hw.mainkeys system property can then override it: "1" gives false, "0" gives
     * true, and anything else keeps the resource value. SystemProperties is reached by reflection,
     * and any failure there is logged while the resource value is returned.
     */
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A CLEAR_TOP relaunch returns the user to the first tab. Before a login no tabs are built
        // and the relaunch has closed the login screen above this one, so that opens again.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            if (tabbar == null) {
                loginActivity();
                return;
            }
            tabbar.setNormalFocusIndex(0);
            setFragmentIndex(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Forces portrait; the check skips the call when portrait is already requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 获取DecorView
        decorView = getWindow().getDecorView();
        StatusBar statusBar = new StatusBar(this);
        // 设置状态栏颜色（非透明模式）
        statusBar.setColor(R.color.transparent);
        statusBar.setColor(R.color.transparent); // 状态栏背景颜色
        statusBar.setTextColor(false); // 状态栏字体颜色（是否设置为深色）

        ImmersionBar.with(this).titleBar(null, false).transparentBar().init();

        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
        // The mode defaults to -1 when absent, so a fresh install takes the login branch and
        // tabbar stays null. onNewIntent relies on that null to reopen login.
        int l_r_select_bool = kv.getInt("l_r_select_bool",-1);
        if(l_r_select_bool==0){
            setTabbar1();
        }else if(l_r_select_bool==1){
            setTabbar2();
        }else{
            // Incremented before opening login so that onResume, which follows right after, does
            // not open a second login screen.
            loginFlag++;
            loginActivity();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs the grant state of four media and storage permissions on every resume; nothing else
        // depends on it.
        Logcat.e("111bool====== "+XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES));
        Logcat.e("222bool====== "+XXPermissions.isGranted(this, Permission.READ_MEDIA_VIDEO));
        Logcat.e("333bool====== "+XXPermissions.isGranted(this, Permission.READ_MEDIA_VISUAL_USER_SELECTED));
        Logcat.e("444bool====== "+XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE));


        // decodeInt returns 0 when the key is absent, so anything but a stored 1 counts as not
        // logged in. The loginFlag check keeps repeated resumes from stacking login screens.
        int loginIndex = kv.decodeInt("loginIndex");
        if(loginIndex != 1) {
            if (loginFlag == 0) {
                loginFlag++;
                loginActivity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which the tab bar and fragment transactions below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage messageEvent) {
        switch (messageEvent.id) {
            // 重新设置tabbar并切换到第一个页面
            case 6667:
                // Resets the login guard so a later 6666 event or resume can open login again; it
                // is set to 0 once more after the rebuild.
                loginFlag = 0;
                int l_r_select_bool = kv.getInt("l_r_select_bool",-1);
                if(l_r_select_bool==0){
                    setTabbar1();
                }else if(l_r_select_bool==1){
                    setTabbar2();
                }
                loginFlag = 0;

                //切换第一个页面
                tabbar.setNormalFocusIndex(0);
                setFragmentIndex(0);

                // Requests only when notification access is missing. The callback only logs when
                // not every permission was granted and takes no other action.
                if(!XXPermissions.isGranted(this, Permission.NOTIFICATION_SERVICE)){
                    XXPermissions.with(MainActivity.this).permission(Permission.NOTIFICATION_SERVICE)
                            .permission(POST_NOTIFICATIONS)
                            .interceptor(new IPermissionInterceptor() {
                                @Override
                                public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                    // Forwards to the default request launch unchanged.
                                    IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if(!all){
                                        Logcat.e("\u672a\u540c\u610f\u901a\u77e5\u6743\u9650");
                                    }
                                }

                            });
                }

                break;

            // 打开登录页面
            case 6666:
                // The guard keeps repeated 6666 events from opening several login screens.
                if (loginFlag == 0) {
                    loginFlag++;
                    loginActivity();
                }
                break;

            // 第二菜单栏消息未读数量为0
            case 9001:
                // Clears the badge on position 2, the third tab, by passing -1.
                tabbar.setUnreadNum(2, -1);
                break;

            // 切换到第二个页面，再跳转到指定位置
            case 10000:
                // Selects position 1 in whichever list is current, then passes the event's IDStr
                // and event payload to the order fragment instance.
                setFragmentIndex(1);
                tabbar.setNormalFocusIndex(1);
                neworderfragment.setposition_fragment_int(messageEvent.IDStr);
                neworderfragment.updateData(messageEvent.event);
                break;

            // 2表示消息界面
            case 20000:
                setFragmentIndex(2);
                tabbar.setNormalFocusIndex(2);
                break;
            default:
                break;
        }
    }

    /**
     * Starts login on top of this activity without finishing it, so this activity stays in the
     * back stack.
     */
    public void loginActivity() {
        Intent intent = new Intent(MainActivity.this, newLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Rebuilds the fixed four-tab set. Fragment order here must match the tab order below, because
     * the tab position from the listener is used directly as the list index.
     */
    public void setTabbar1() {
        FramgeArray.clear();
        FramgeArray.add(homeFragment);
        FramgeArray.add(taskFragment);
        FramgeArray.add(messageFragment);
        FramgeArray.add(myFragment);

        tabbar = (TabBarView) findViewById(R.id.tabbar);

        tabbar.setFocusColor(Color.parseColor("#FF3399FF"));
        tabbar.setNormalColor(Color.parseColor("#FFBBBBBB"));
        // Text size is 12 dp converted to pixels.
        tabbar.setTextSize(SmartUtil.dp2px(12));
        tabbar.setTabClickBackground(TabBarView.TabClickBackgroundValue.EMPTY);
        tabbar.setNoSelect(false);
        tabbar.setNoDyeing(true);
        List<Tab> tabs = new ArrayList<>();

        // Each tab starts with 0 unread, and its badge caps at 99.
        tabs.add(new Tab("\u9996\u9875", getDrawable(R.mipmap.home_image_n)).setFocusIcon(getDrawable(R.mipmap.home_image_y)).setUnreadNum(0).setMaxUnreadNum(99));
        tabs.add(new Tab("\u4efb\u52a1", getDrawable(R.mipmap.task_image_n)).setFocusIcon(getDrawable(R.mipmap.task_imag_y)).setUnreadNum(0).setMaxUnreadNum(99));
        tabs.add(new Tab("\u6d88\u606f", getDrawable(R.mipmap.message_image_n)).setFocusIcon(getDrawable(R.mipmap.message_image_y)).setUnreadNum(0).setMaxUnreadNum(99));
        tabs.add(new Tab("\u6211\u7684", getDrawable(R.mipmap.my_image_n)).setFocusIcon(getDrawable(R.mipmap.my_image_y)).setUnreadNum(0).setMaxUnreadNum(99));
        tabbar.setTab(tabs);

        // Focus is set and the first fragment committed before the listener is attached, so this
        // initial selection does not pass through onTabChanged.
        tabbar.setNormalFocusIndex(0);
        setFragmentIndex(0);

        tabbar.setOnTabChangeListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(View v, int position) {
                Logcat.i(">>>", "onTabChanged: " + position);
                setFragmentIndex(position);
            }
        });
    }

    /**
     * Replaces whatever fragment is in the HomeView container with the one at index, so only one
     * tab fragment is attached at a time. commitAllowingStateLoss lets this run after the state is
     * saved, for example from an event while paused, but the change can be lost if the activity is
     * restored. An index outside the list throws IndexOutOfBoundsException.
     */
    public void setFragmentIndex(int index) {
        selectFramge = index;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.HomeView, FramgeArray.get(index), null)
                .setReorderingAllowed(true).commitAllowingStateLoss();
    }

    /**
     * Picks the tab set from the supplier flag stored as JSON under "gysinfoModel".
     */
    public void setTabbar2() {

        int supplier = 0;
         String info = kv.decodeString("gysinfoModel", "");
        // An empty or missing string keeps supplier at 0, the two-tab set. A malformed string is
        // logged and rethrown as a RuntimeException.
        if (info.length() > 0) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(info);
                gysinfoModel model = new gysinfoModel(jsonObject);
                supplier = model.getIsSupplier();
            } catch (JSONException e) {
                Logcat.e("\u6570\u636e\u89e3\u6790\u9519\u8bef");
                throw new RuntimeException(e);
            }
        }
        Logcat.e("getIsSupplier === " + supplier);

        // Only 0 and 1 are handled. Any other value leaves the list as last filled, and the tab
        // labels below follow its size.
        if (supplier == 0) {
            FramgeArray.clear();
            // 写两个页面
            FramgeArray.add(newhomeFragment);
            FramgeArray.add(newmyFragment);
        } else if (supplier == 1) {
            FramgeArray.clear();
            // 写四个页面
            FramgeArray.add(newhomeFragment);
            FramgeArray.add(neworderfragment);
            FramgeArray.add(newmessageFragment);
            FramgeArray.add(newmyFragment);
        }

        tabbar = (TabBarView) findViewById(R.id.tabbar);

        tabbar.setFocusColor(Color.parseColor("#FF3399FF"));
        tabbar.setNormalColor(Color.parseColor("#FFBBBBBB"));
        tabbar.setTextSize(SmartUtil.dp2px(12));
        tabbar.setTabClickBackground(TabBarView.TabClickBackgroundValue.EMPTY);
        tabbar.setNoSelect(false);
        tabbar.setNoDyeing(true);
        List<Tab> tabs = new ArrayList<>();
        // Labels are chosen by list size, not by supplier. More than two fragments gets four
        // labels; otherwise the two-tab labels are used, so the tab count matches the list size.
        if (FramgeArray.size() > 2) {
            tabs.add(new Tab("\u9996\u9875", getDrawable(R.mipmap.home_image_n)).setFocusIcon(getDrawable(R.mipmap.home_image_y)).setUnreadNum(0).setMaxUnreadNum(99));
            tabs.add(new Tab("\u4efb\u52a1", getDrawable(R.mipmap.task_image_n)).setFocusIcon(getDrawable(R.mipmap.task_imag_y)).setUnreadNum(0).setMaxUnreadNum(99));
            tabs.add(new Tab("\u6d88\u606f", getDrawable(R.mipmap.message_image_n)).setFocusIcon(getDrawable(R.mipmap.message_image_y)).setUnreadNum(0).setMaxUnreadNum(99));
            tabs.add(new Tab("\u6211\u7684", getDrawable(R.mipmap.my_image_n)).setFocusIcon(getDrawable(R.mipmap.my_image_y)).setUnreadNum(0).setMaxUnreadNum(99));
        } else {
            tabs.add(new Tab("\u5de5\u4f5c\u53f0", getDrawable(R.mipmap.home_image_n)).setFocusIcon(getDrawable(R.mipmap.home_image_y)).setUnreadNum(0).setMaxUnreadNum(99));
            tabs.add(new Tab("\u6211\u7684", getDrawable(R.mipmap.my_image_n)).setFocusIcon(getDrawable(R.mipmap.my_image_y)).setUnreadNum(0).setMaxUnreadNum(99));
        }
        tabbar.setTab(tabs);

        // Position 1 must exist in the list, or the second commit throws. The three commits end
        // with position 0 shown, matching the focused tab.
        tabbar.setNormalFocusIndex(0);
        setFragmentIndex(0);
        setFragmentIndex(1);
        setFragmentIndex(0);

        tabbar.setOnTabChangeListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(View v, int position) {
                Logcat.i(">>>", "onTabChanged: " + position);
                setFragmentIndex(position);
            }
        });

    }

    /**
     * Two presses within 3000 ms exit. For example, a press at 10,000 ms stores 10,000 and shows
     * the hint. Another press at 11,500 ms is 1,500 ms later, so it takes the exit branch. A press
     * at 14,000 ms instead would show the hint again.
     */
    @Override
    public void onBackPressedSupport() {
        // 实现 再按一次退出程序
        if ((System.currentTimeMillis() - pressbackMills) > 3000) {
            pressbackMills = System.currentTimeMillis();
            ToastUtils.show("\u518d\u6b21\u70b9\u51fb\u9000\u51faAPP");
        } else {
            // After 200 ms it brings up the home screen and then ends the process with
            // System.exit(0).
            new Handler().postDelayed(new Runnable() {
                       public void run() {
                           Intent home = new Intent(Intent.ACTION_MAIN);
                           home.addCategory(Intent.CATEGORY_HOME);
                           startActivity(home);
                           System.exit(0);
                       }
                }, 200);
        }
    }

    /**
     * Shows a custom dialog over a black mask with three image buttons. The first two only close
     * it; the third starts the permission request and leaves the dialog open.
     */
    public void PermissionsView() {
        dialog_per = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.permissions_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView INTERNET_qx, File_read_write_qx, album_qx;

                INTERNET_qx = v.findViewById(R.id.INTERNET_qx);
                INTERNET_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                File_read_write_qx = v.findViewById(R.id.File_read_write_qx);
                File_read_write_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                album_qx = v.findViewById(R.id.album_qx);
                album_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fileQX();

                    }
                });


            }
        }).setMaskColor(getResources().getColor(R.color.black));
    }

    /**
     * Requests media, storage, camera and notification permissions in one batch. The interceptor
     * only forwards to the default behaviour and the grant callback is empty, so the result is not
     * acted on here.
     */
    public void fileQX() {
        XXPermissions.with(MainActivity.this).permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .permission(Permission.NOTIFICATION_SERVICE)//未授权通知
                .permission(POST_NOTIFICATIONS)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }
                });
    }


    /////  以下是通知存储的弹框
    public static void requestNotificationPermission(Activity activity) {
        // On API 33 and above, notifications need the POST_NOTIFICATIONS runtime permission. Below
        // that, only the app-level notification switch is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//android13
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
                if (!showRequestPermission) {
                    enableNotification(activity);//权限被永久拒绝 转到应用权限界面
                } else {
                    // Request code 100 is the code onRequestPermissionsResult receives for this
                    // request.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                }
            }

        } else {
            boolean isEnable = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            if (!isEnable) {//权限被永久拒绝 转到应用权限界面
                enableNotification(activity);
            }
        }
    }


    /**
     * First tries the system notification settings screen for this app, with both the provider
     * extras and the app_package/app_uid extras on the intent. If starting it throws, it falls
     * back to the app details settings screen addressed by a package: URI.
     */
    public static void enableNotification(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    // 获取系统未读消息数量

    public void getUnreadSystemMessage() {
        // Fetches the unread system message count. On a request error it dismisses any WaitDialog
        // that is showing.
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getGetUnreadSystemMessage(), null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // 核心方法，处理服务器返回的数据
                if (error == null) {//成功
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // Only code 200 is read further. UnreadMessageCount is read as a string
                        // and parsed to an int only when non-empty, and JSON errors are printed
                        // and swallowed.
                        if (code==200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String UnreadMessageCount = data.getString("UnreadMessageCount");
                            if (UnreadMessageCount.length()>0){
                                int UnreadMessageCountInt = Integer.parseInt(UnreadMessageCount);// 测试数量
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    WaitDialog.dismiss();
                }
            }
        });
    }
    // 键盘行为事件放到Activity中进行

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch down, hides the keyboard if the focused view is a text field and the touch
        // is outside it. The event is then dispatched normally, so the tapped view still receives
        // it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideInput(v, event)) { //判断用户点击的是否是输入框以外的区域
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   //获取输入法管理对象
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        // If no view in the window consumes a non-down event, it falls back to the activity's
        // onTouchEvent.
        return onTouchEvent(event);
    }

    /**
     * Returns true only when the focus is an EditText and the touch lies outside its
     * window-relative box. Bounds are strict, so a touch exactly on an edge counts as outside. For
     * example, a field at (40, 200) sized 300 by 60 spans x 40 to 340 and y 200 to 260. A touch at
     * (100, 230) gives false; one at (100, 300) gives true. A null or non-EditText focus gives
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
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
