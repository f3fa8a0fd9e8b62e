/*
 * Shows a step of account cancellation. It takes the Mobile and Code extras from the launching
 * Intent and renders a grey notice followed by a blue tappable agreement title that opens a web
 * view. Its button sends the user on to LogoutActivity. MobileLogin_touch posts the stored Mobile
 * and Code to the cancel-account endpoint and, on code 200, empties the cached "modelinfo" entry
 * and returns to MainActivity through popActivity. Both fields are filled in onCreate, so the
 * request must come after it.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.LoginFile.login_WebView_Activity;
import com.garvaren.tripleader.MainActivity;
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

public class Logout_next_Activity extends BaseActivity {

    TextView tisp_text_3;
    /**
     * Filled from the Intent in onCreate; getStringExtra returns null when the extra is absent, so
     * the empty default does not survive a launch without it.
     */
    String Mobile = "";
    String Code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_next);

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
        // When height_titleBar is 0 the spacer keeps its layout height; otherwise it is set 20 px
        // shorter, e.g. 120 becomes 100. The cast requires the spacer's parent to be a
        // RelativeLayout.
        if (data.height_titleBar != 0 ){
            RelativeLayout.LayoutParams params_title = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            params_title.height = data.height_titleBar - 20;
            z_top_view_white.setLayoutParams(params_title);
        }

        Mobile = getIntent().getStringExtra("Mobile");
        Code = getIntent().getStringExtra("Code");

        tisp_text_3 = findViewById(R.id.tisp_text_3);
        //设置文字样式
        setTextViwe();

        //注销按钮
        Button out_login = (Button)findViewById(R.id.out_login);
        out_login.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts LogoutActivity on top without finishing this screen, so Back returns
                // here.
                Intent intent = new Intent(Logout_next_Activity.this,LogoutActivity.class);
                startActivity(intent);
            }
        });
    }

    //注销协议文字及点击事件
    public void setTextViwe(){
        // Without LinkMovementMethod the ClickableSpan appended below would draw but never receive
        // taps; a highlight colour of 0 is fully transparent, so no box flashes on tap.
        tisp_text_3.setMovementMethod(LinkMovementMethod.getInstance());
        tisp_text_3.setHighlightColor(0);
        SpannableString spannableString = new SpannableString("详细注销条款，可阅读");
        // 0x11 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the grey span covers the whole lead-in
        // sentence, and append keeps any text the layout already holds in front of it.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6A6A6A")), 0, spannableString.length(), 0x11);
        tisp_text_3.append(spannableString);
        SpannableString spannableString1 = new SpannableString("《账号注销协议》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3399FF"));
        // Tapping the bracketed title logs and opens login_WebView_Activity, passing the
        // cancellation agreement address under the "StrURL" key.
        ClickableSpan span1 = new ClickableSpan() {
            public void onClick(View v) {
                Logcat.e("账号注销协议");
                Intent intent = new Intent(Logout_next_Activity.this, com.garvaren.tripleader.LoginFile.login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getCancelAgreementUrl());
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint drawState) {
                super.updateDrawState(drawState);
                //设置文件颜色
                drawState.setColor(Color.parseColor("#FF3399FF"));
                //不显示下划线
                drawState.setUnderlineText(false);
            }
        };
        // The clickable span covers the full title, so a tap on any of its characters fires
        // onClick.
        spannableString1.setSpan(span1, 0, spannableString1.length(), 0x11);
        tisp_text_3.append(spannableString1);

    }

    /**
     * 回到主页面
     */
    public void popActivity(){
        Bundle bundle = new Bundle();
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward and finishes
        // every activity above it, this one included; the empty Bundle adds no extras.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果该Activity在栈中存在，则不重新创建，而是把该Activity的上面的Activity干掉使该Activity处于栈顶
        intent.putExtras(bundle);
        startActivity(intent);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果该Activity在栈中存在，则不重新创建，而是把该Activity的上面的Activity干掉使该Activity处于栈顶
    }

    /**
     * Shows a wait dialog and posts Mobile and Code as form parameters; every branch of the
     * callback dismisses the dialog and shows a toast.
     */
    public void MobileLogin_touch() {
        //show a wait dialog, use WaitDialog.dismiss() to close
        WaitDialog.show("Loading");
        //创建请求参数
        Parameter params = new Parameter()
                .add("Mobile", Mobile)
                .add("Code", Code);

        //发送请求
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getAccountCancelAccount(), params, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    //请求成功
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt and getString throw JSONException when "code" or "message" is
                        // missing, which lands in the catch below.
                        int temp_code = jsonObject.getInt("code");
                        String temp_mes = jsonObject.getString("message");

                        //消息框消失
                        WaitDialog.dismiss();

                        if (temp_code == 200) {//注销成功
                            ToastUtils.show(temp_mes);
                            // getJSONObject throws if "data" is missing or not an object; the
                            // server message has then already been toasted, the catch adds 数据处理失败,
                            // and the cache is left unchanged.
                            JSONObject alldata_object = jsonObject.getJSONObject("data");

                            // Emptying "modelinfo" makes ZS_certificationIfnoActivity treat the
                            // profile cache as absent, since it checks for length 0.
                            kv.encode("modelinfo", "");

                            popActivity();

                        } else {
                            ToastUtils.show(temp_mes);
                        }

                    } catch (JSONException e) {   //这里是捕获找不到时的异常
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

}
