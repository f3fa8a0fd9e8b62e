/*
 * Lets the user change their password. InitUI binds three fields, gives each its own eye toggle
 * driven by a 0/1 flag, and wires the confirm button to UpdatePassword_touch. That method reads
 * the three fields' text at tap time and posts them as OldPassword, NewPassword and
 * ConfirmPassword. It toasts the server message and closes the screen only when the response code
 * is 200.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with three password fields (old, new, new again). Each one has an eye icon that toggles
 * between hidden and plain text; 确定 posts them to account_update_password.
 */
public class Password_XG_Activity extends BaseActivity {

    EditText old_pw_edit1,old_pw_edit2,old_pw_edit3;
    Button ok_btn;
    ImageView pw_yan1,pw_yan2,pw_yan3;
    /**
     * Each flag records which branch the next tap of its eye icon takes: 0 masks the field, 1
     * reveals it. It starts at 0, so the first tap always masks, whatever input type the layout
     * declared.
     */
    int select1 = 0;
    int select2 = 0;
    int select3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_xg);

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
        if (data.height_titleBar != 0 ){
            RelativeLayout.LayoutParams params_title = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            params_title.height = data.height_titleBar - 20;
            z_top_view_white.setLayoutParams(params_title);
        }

        // InitUI must run before any tap because the listeners and UpdatePassword_touch read the
        // view fields it assigns.
        InitUI();
    }

    public void InitUI(){
        old_pw_edit1 = (EditText)findViewById(R.id.old_pw_edit1);
        pw_yan1 = (ImageView)findViewById(R.id.pw_yan1);
        pw_yan1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Worked through: tap 1 sees 0, sets 1, shows yan_hideen and applies 129
                // (TYPE_CLASS_TEXT 1 + TYPE_TEXT_VARIATION_PASSWORD 128), masking the text; tap 2
                // sees 1, sets 0, restores pw_yan and applies 144, the value of
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, showing it.
                if (select1 == 0){
                    select1 = 1;
                    pw_yan1.setImageDrawable(getDrawable(R.mipmap.yan_hideen));
                    old_pw_edit1.setInputType(129);
                }else {
                    select1 = 0;
                    pw_yan1.setImageDrawable(getDrawable(R.mipmap.pw_yan));
                    old_pw_edit1.setInputType(144);
                }
            }
        });

        // The second and third fields repeat the same toggle with their own flag and icon, so each
        // field's visibility changes independently.
        old_pw_edit2 = (EditText)findViewById(R.id.old_pw_edit2);
        pw_yan2 = (ImageView)findViewById(R.id.pw_yan2);
        pw_yan2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (select2 == 0){
                    select2 = 1;
                    pw_yan2.setImageDrawable(getDrawable(R.mipmap.yan_hideen));
                    old_pw_edit2.setInputType(129);
                }else {
                    select2 = 0;
                    pw_yan2.setImageDrawable(getDrawable(R.mipmap.pw_yan));
                    old_pw_edit2.setInputType(144);
                }
            }
        });

        old_pw_edit3 = (EditText)findViewById(R.id.old_pw_edit3);
        pw_yan3 = (ImageView)findViewById(R.id.pw_yan3);
        pw_yan3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (select3 == 0){
                    select3 = 1;
                    pw_yan3.setImageDrawable(getDrawable(R.mipmap.yan_hideen));
                    old_pw_edit3.setInputType(129);
                }else {
                    select3 = 0;
                    pw_yan3.setImageDrawable(getDrawable(R.mipmap.pw_yan));
                    old_pw_edit3.setInputType(144);
                }
            }
        });

        ok_btn = (Button)findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three fields go as they are; the server judges them.
                UpdatePassword_touch();
            }
        });
    }

    /**
     * getText().toString() is read when the request is built, so later edits don't affect a
     * request in flight; empty fields are sent as empty strings.
     */
    public void UpdatePassword_touch() {
        WaitDialog.show("Loading");
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getAccountUpdatePassword(), new Parameter()
                .add("OldPassword", old_pw_edit1.getText().toString())
                .add("NewPassword", old_pw_edit2.getText().toString())
                .add("ConfirmPassword", old_pw_edit3.getText().toString()), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String messageStr = json.getString("message");
                        // The dialog is dismissed and the message toasted before the code check,
                        // so the user sees the server's text on success and failure alike; on any
                        // code other than 200 the screen stays open with the typed values kept.
                        WaitDialog.dismiss();
                        ToastUtils.show(messageStr);
                        if (code == 200) {
                            finish();
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    // A transport failure reports 请求失败 and leaves the fields untouched for another
                    // try.
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }
}
