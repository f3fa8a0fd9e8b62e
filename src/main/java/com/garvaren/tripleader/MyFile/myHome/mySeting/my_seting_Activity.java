/*
 * Runs the settings menu. The account row opens AccountActivity only when a non-empty "token" is
 * cached, the about row opens AboutUsActivity, and the version label shows the package's
 * versionName. The logout button opens a confirm dialog whose OK button calls postLoginOut. That
 * method requests the logout endpoint and, in its callback, empties the cached login values and
 * closes the screen whatever the server returned.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.MyFile.myHome.AboutUs.AboutUsActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.BaseResponseListener;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;

public class my_seting_Activity extends BaseActivity {

    Button login_out_btn;
    TextView cell_title2_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_seting);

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

        //创建data对象，获取当前窗体全局属性
        DataApplication data = (DataApplication)getApplication();
        // Same spacer sizing as the other settings screens: skipped when height_titleBar is 0,
        // else 20 px shorter; the parent must be a RelativeLayout.
        if (data.height_titleBar != 0 ){
            RelativeLayout.LayoutParams params_title = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            params_title.height = data.height_titleBar - 20;
            z_top_view_white.setLayoutParams(params_title);
        }

        cell_title2_right = (TextView) findViewById(R.id.cell_title2_right);

        //账号设置
        View cell_title_view1 = findViewById(R.id.cell_title_view1);
        cell_title_view1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A missing token decodes to the "" default, and postLoginOut writes "", so either
                // reads as logged out and only a toast is shown.
                String testinfo = kv.decodeString("token","");
                if (testinfo.length() > 0){//已登录

                    Intent intent = new Intent(my_seting_Activity.this, AccountActivity.class);
                    startActivity(intent);

                }else {
                    //提示请先登录！
                    ToastUtils.show("请先登录！");
                }
            }
        });

        //关于我们
        View cell_title_view2 = findViewById(R.id.cell_title_view2);
        cell_title_view2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(my_seting_Activity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });

        //退出登录
        login_out_btn = (Button)findViewById(R.id.login_out_btn);
        login_out_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // CustomDialog inflates login_out_tisp_layout and calls onBind with its root,
                // where the cancel and confirm buttons are found.
                CustomDialog customDialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.login_out_tisp_layout) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        Button cancelBtn = v.findViewById(R.id.login_out_btn_cancel);
                        Button okBtn = v.findViewById(R.id.login_out_btn_ok);

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the dialog; nothing is cleared.
                                dialog.dismiss();
                            }
                        });

                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirmation closes before the logout request starts and its
                                // wait dialog appears.
                                dialog.dismiss();
                                postLoginOut();
                            }
                        });

                    }
                });
                // The mask is black at alpha 160 of 255, about 63% opacity, dimming the screen
                // behind the dialog.
                customDialog.setMaskColor(Color.argb(160,0,0,0));
            }
        });

        //查看版本号
        PackageManager pm = getPackageManager();
        PackageInfo pi  = null;
        try {
            // Reads this app's own package info; if the lookup throws NameNotFoundException the
            // label keeps its layout text.
            pi = pm.getPackageInfo(getPackageName(), 0);

            int versionCode = pi.versionCode;
            String versionName = pi.versionName;

            // For example a versionName of 1.2.0 shows as 版本 V 1.2.0; versionCode is only logged.
            cell_title2_right.setText("版本 V " + versionName);

            Logcat.e(versionCode + "===" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    public void postLoginOut(){
        //show a wait dialog, use WaitDialog.dismiss() to close
        WaitDialog.show("Loading");

        //发送请求，无论结果如何都清除本地登录信息
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getLogout(), null, new BaseResponseListener() {
            @Override
            public void response(Object data, Exception error) {

                // ZS_certificationIfnoActivity reads the emptied modelinfo as absent, and the
                // account row above reads the emptied token the same way; l_r_select_bool is set
                // to -1 and gysinfoModel to an empty string.
                kv.encode("modelinfo","");
                kv.encode("l_r_select_bool",-1);
                kv.encode("gysinfoModel","");
                kv.encode("token","");

                ToastUtils.show("退出成功");

                // Closes settings after the success toast.
                finish();
            }
        });

    }


}
