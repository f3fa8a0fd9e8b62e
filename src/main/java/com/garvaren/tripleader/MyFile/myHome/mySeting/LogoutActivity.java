/*
 * Runs account cancellation in two steps: a verification code is sent to the bound mobile, then
 * that mobile and the typed code are posted to the cancel endpoint. The mobile comes only from the
 * profile cached under "modelinfo", parsed once in onCreate into modelinfo, and both requests need
 * it. After a successful send, Getcode_touch starts a 60-second countdown on the send button. A
 * successful cancel clears the cached profile and returns to MainActivity through popActivity.
 * Touches outside the focused text field hide the soft keyboard.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.MainActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutActivity extends BaseActivity {
    TextView phone_title;
    Button out_login;
    Button getCode;
    EditText code_edit;
    my_infoModel modelinfo = null;
    /**
     * True while the resend countdown runs; it is set on each tick and cleared when the timer
     * finishes.
     */
    private boolean SendYZMBool = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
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
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            // Applies the stored bar height less 20 only when it is nonzero; the cast requires the
            // top view's parent in this layout to be a RelativeLayout.
            layoutParams.height = dataApplication.height_titleBar -20;
            z_top_view_white.setLayoutParams(layoutParams);
        }
        phone_title = (TextView)findViewById(R.id.phone_title);
        //初始化信息
        String info = kv.decodeString("modelinfo","");
        // With no cached profile, modelinfo stays null, and both the code and the cancel requests
        // are skipped because there is no mobile to send.
        if (info.length() > 0){
            try {
                JSONObject  jsonObject = new JSONObject(info);
                modelinfo = new my_infoModel(jsonObject);
                // The number is masked by mobileStr, so an 11-digit number appears with its middle
                // five digits hidden and any other length shows nothing after the prompt.
                phone_title.setText("点击发送验证码，发送至绑定手机" + mobileStr(modelinfo.getMobile()));
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                throw new RuntimeException(e);
            }
        }
        out_login = (Button)findViewById(R.id.out_login);
        out_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only codes longer than three characters are submitted: "1234" is sent and "123"
                // is silently ignored. code_edit is looked up later in onCreate but is set before
                // any click can arrive.
                if (code_edit.getText().toString().length() > 3) {
                    MobileLogin_touch();
                }
            }
        });
        getCode = (Button)findViewById(R.id.getCode);
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Getcode_touch();
            }
        });
        code_edit = (EditText)findViewById(R.id.code_edit);
    }
    public String mobileStr(String str){
        // An 11-character number becomes its first three characters, five asterisks and its last
        // three; any other length gives an empty string.
        if (str.length()==11){
            return str.substring(0,3) +"*****" + str.substring(8,str.length());
        }else {
            return "";
        }
    }
    //返回到跟view
    public void popActivity(){
        Bundle dataBundle = new Bundle();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity in the task so it comes
        // to the front; the bundle passed along is empty.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(dataBundle);
        startActivity(intent);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    public void MobileLogin_touch(){
        if (modelinfo == null) {
            return;
        }
        WaitDialog.show("Loading");
        HttpRequestUtils.POST(LogoutActivity.this, GuDaConfigs.apiurlMode.getAccountCancelAccount(), new Parameter()
                .add("Mobile",modelinfo.getMobile())
                .add("Code",code_edit.getText().toString()), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== "+response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String messageStr = json.getString("message");
                        // The wait dialog closes before the code is checked, so any reply that
                        // parses ends it.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            ToastUtils.show(messageStr);
                            // Requires a data object in the reply. If it is absent, the
                            // JSONException jumps to the catch after the success toast, so the
                            // cache is not cleared and the screen stays open.
                            json.getJSONObject("data");
                            // Only the profile key is cleared here, not the token, so
                            // AccountActivity's onCreate finds no cached profile until a new one
                            // is fetched.
                            kv.encode("modelinfo","");
                            popActivity();
                        }else {
                            ToastUtils.show( messageStr);
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }
    public void Getcode_touch(){
        if (modelinfo == null) {
            return;
        }
        WaitDialog.show("Loading");
        HttpRequestUtils.POST(LogoutActivity.this, GuDaConfigs.apiurlMode.getVerifyCode(), new Parameter()
                .add("Mobile",modelinfo.getMobile()), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== "+response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String messageStr = json.getString("message");
                        WaitDialog.dismiss();
                        // Only 200 starts the countdown; 500 shows the server message, and any
                        // other code just closes the wait dialog with no message.
                        if (code == 200) {
                            ToastUtils.show(messageStr);
                            DJSTouch();
                        }else if (code == 500){
                            ToastUtils.show( messageStr);
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }
    public void DJSTouch(){
        // Counts 60 s in 1 s ticks. The label shows the whole seconds left by integer division,
        // e.g. 59500 ms shows 59, in white while counting, then reverts to the blue resend label.
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                getCode.setText("重新发送"+  millisUntilFinished/1000);
                getCode.setTextColor(Color.parseColor("#ffffff"));
                SendYZMBool = true;
            }
            public void onFinish() {
                getCode.setText("重新发送");
                getCode.setTextColor(Color.parseColor("#3397FF"));
                SendYZMBool = false;
            }
        }.start();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard before the normal dispatch; other actions go
        // straight to the window and then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager im =
                        (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(v.getWindowToken(),
                            0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window bounds. The comparisons are strict, so with left 100 and width 200 a touch at x
        // 300 counts as outside. Any other focused view, or none, returns false.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0,
                    0};

            //获取输入框当前的location位置

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left &&
                    event.getX() < right
                    && event.getY() > top && event.getY()<bottom) {

                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
