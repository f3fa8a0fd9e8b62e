/*
 * Shows the signed-in account's settings page: the bound mobile number, a certification status,
 * and rows that open phone replacement, password change, account cancellation and certification
 * screens, plus a sign-out row. The profile comes from a JSON string cached in kv under
 * "modelinfo", which onCreate parses into modelinfo. Get_info refreshes it from the server, writes
 * a fresh copy back to the same key and then lets updateUI redraw the labels. Get_info runs from
 * onCreate when a cache exists and again from every onResume. Opening the certification form needs
 * five media and camera permissions, which tisp_DialogView and fileQX request, and postLoginOut
 * clears the cached profile and token.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.cellFile.certificationIfnoActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.BaseResponseListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends BaseActivity {
    View cell_title_view1;
    View cell_title_view2;
    TextView two_bangding_phone_title_right;
    TextView SMRZ_cell_title2_right;
    View cell_title_view3;
    /**
     * Parsed profile shared by updateUI and the certification click handler; it stays null until a
     * cache or a successful Get_info supplies one, and while it is null both leave the screen
     * unchanged.
     */
    my_infoModel modelinfo = null;
    View SMRZView;
    View two_cell_title_view1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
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
        DataApplication dataApplication = (DataApplication)getApplication();
        if (dataApplication.height_titleBar != 0 ){
            //设置状态栏高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) z_top_view_white.getLayoutParams();
            // Uses the stored bar height minus 20, e.g. 80 becomes 60; when the stored height is 0
            // the layout's own height is kept.
            layoutParams.height = dataApplication.height_titleBar -20;
            z_top_view_white.setLayoutParams(layoutParams);
        }
        // InitUI must run before any updateUI call, because updateUI writes to the text views
        // looked up here.
        InitUI();
        String info = kv.decodeString("modelinfo","");
        if (info.length() > 0){
            try {
                JSONObject  jsonObject = new JSONObject(info);
                modelinfo = new my_infoModel(jsonObject);
                // updateUI is not called directly here; every branch of Get_info's response calls
                // it, so the cached profile is still displayed if the request or parsing fails.
                Get_info();
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                // A cached string that is not valid JSON is rethrown unchecked, so onCreate ends
                // with an exception instead of falling through to the empty-cache case.
                throw new RuntimeException(e);
            }
        }else {
            // With no cache modelinfo is still null, so this call changes nothing; the labels are
            // filled once the Get_info from onResume succeeds.
            updateUI();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so a first launch with a cached profile sends two
        // profile requests; returning from the child screens refreshes the labels.
        Get_info();
    }
    public void InitUI(){
        two_bangding_phone_title_right = (TextView)findViewById(R.id.two_bangding_phone_title_right);
        SMRZ_cell_title2_right = (TextView)findViewById(R.id.SMRZ_cell_title2_right);
        cell_title_view3 = findViewById(R.id.cell_title_view3);
        cell_title_view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postLoginOut();
            }
        });
        cell_title_view1 = findViewById(R.id.cell_title_view1);
        cell_title_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AccountActivity.this, replace_phone_Activity.class);
                intent.putExtra("phoneType",1);
                startActivity(intent);
            }
        });
        cell_title_view2 = findViewById(R.id.cell_title_view2);
        cell_title_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AccountActivity.this,Password_XG_Activity.class);
                startActivity(intent);
            }
        });
        SMRZView = findViewById(R.id.SMRZView);
        SMRZView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any profile is available do nothing.
                if (modelinfo != null){
                    // Any certification value other than 1 opens the certification form, and
                    // updateUI labels those same values as uncertified.
                    if (modelinfo.getCertification() !=1){//未认证或者认证未通过
                        // All five permissions must already be granted, otherwise the explanation
                        // dialog is shown instead; granting them from there does not open the
                        // form, so a second tap is needed.
                        if (XXPermissions.isGranted(AccountActivity.this,Permission.READ_MEDIA_IMAGES) && XXPermissions.isGranted(AccountActivity.this,Permission.READ_MEDIA_VIDEO) && XXPermissions.isGranted(AccountActivity.this,Permission.READ_MEDIA_VISUAL_USER_SELECTED) && XXPermissions.isGranted(AccountActivity.this,Permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(AccountActivity.this,Permission.CAMERA)) {
                            Intent intent=new Intent(AccountActivity.this,certificationIfnoActivity.class);
                            startActivity(intent);
                        }else {
                            tisp_DialogView();
                        }
                    }else {//认证通过
                        Intent intent=new Intent(AccountActivity.this,ZS_certificationIfnoActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        two_cell_title_view1 = findViewById(R.id.two_cell_title_view1);
        two_cell_title_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AccountActivity.this,Logout_next_Activity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Redraws only from modelinfo, and a null model leaves the labels as the layout set them.
     * Certification 1 shows the certified label; any other value, including 0 or negative ones,
     * shows the uncertified label.
     */
    public void updateUI(){
        if (modelinfo != null){
            two_bangding_phone_title_right.setText(modelinfo.getMobile());//绑定手机号
            if (modelinfo.getCertification() != 1) {
                SMRZ_cell_title2_right.setText("未认证");
            }else {
                SMRZ_cell_title2_right.setText("已认证");
            }
        }
    }
    //替换手机号
    public String mobileStr(String str){
        // Masks the middle five digits of an 11-character number: "12345678901" keeps characters
        // 0–2 and 8–10, giving "123*****901". Any other length, including an empty string, yields
        // an empty string, and a null argument would throw.
        if (str.length()==11){
            return str.substring(0,3) +"*****" + str.substring(8,str.length());
        }else {
            return "";
        }
    }
    public void tisp_DialogView(){
        // The dialog explains the camera and media request. Cancel only closes it, while confirm
        // closes it and then starts the system request in fileQX; the mask behind it is black at
        // alpha 160 of 255.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout){
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button login_out_btn_cancel = (Button) v.findViewById(R.id.login_out_btn_cancel);
                Button login_out_btn_ok = (Button) v.findViewById(R.id.login_out_btn_ok);
                TextView update_title = (TextView) v.findViewById(R.id.update_title);
                update_title.setText("提示");
                TextView tisp_con = (TextView) v.findViewById(R.id.tisp_con);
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
                        fileQX();
                    }
                });
            }
        }).setMaskColor(Color.argb(160, 0, 0, 0));

    }
    /**
     * 动态权限申请和判断
     */
    public void fileQX(){
        // Requests the same five permissions that the certification click checks, so a full grant
        // lets the next tap open the form; the interceptor only hands the request to the library's
        // default launch.
        XXPermissions.with(AccountActivity.this)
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
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Only a partial grant produces a message; a full grant just returns,
                        // leaving the user to tap the certification row again.
                        if (!all) {
                            ToastUtils.show("请去设置界面开启相册访问权限！");
                        }
                    }
                });
    }
    public void postLoginOut(){
        WaitDialog.show("Loading");
        // The callback ignores both the response and the exception: the cached profile and token
        // are set to empty strings and the screen closes whatever the server returned.
        HttpRequestUtils.GET(AccountActivity.this, GuDaConfigs.apiurlMode.getLogout(), null, new BaseResponseListener() {
            @Override
            public void response(Object response, Exception e) {
                kv.encode("modelinfo","");
                kv.encode("token","");
                ToastUtils.show("退出成功");
                finish();
            }
        });
    }
    public void Get_info(){
        Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo()1 ==== " +GuDaConfigs.apiurlMode.getWaiterInfo());
        HttpRequestUtils.GET(AccountActivity.this,GuDaConfigs.apiurlMode.getWaiterInfo() , null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Every branch ends in updateUI, so a failed refresh still shows whatever profile
                // modelinfo already holds.
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo() ==== "+response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String messageStr = json.getString("message");
                        // The wait dialog is dismissed before the code check, so it closes for
                        // both success and server-side error codes.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            // Expects data.Info in the reply; if either object is missing,
                            // getJSONObject throws and the catch below treats it like a parse
                            // failure.
                            JSONObject jsonObject = json.getJSONObject("data").getJSONObject("Info");
                            modelinfo = new my_infoModel(jsonObject);
                            // Writing the fresh profile back to the cache lets this screen's
                            // onCreate and the cancel screen read current values next time.
                            kv.encode("modelinfo",jsonObject.toString());
                            updateUI();
                        }else {
                            ToastUtils.show(messageStr);
                            updateUI();
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        updateUI();
                        e.printStackTrace();
                    }
                }else {
                    WaitDialog.dismiss();
                    updateUI();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }
}
