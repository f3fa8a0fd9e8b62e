/*
 * Moves the account to a new phone number in two server steps: request a code for the entered
 * number, then post the number with that code. onClick validates the input and routes to
 * Getcode_touch or UpdateMobile_touch. A successful code request starts DJSTouch, whose
 * SendYZMBool flag blocks further requests until the countdown ends. Both requests show a wait
 * dialog that every response path dismisses, and touch dispatch hides the keyboard when a tap
 * lands outside the focused field.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Change the bound phone: an SMS code is sent to the NEW number (verify_code), then
 * account_update_mobile is posted with that number and the code. The cached profile ("modelinfo")
 * takes the new number on success.
 */
public class replace_phone_Activity extends BaseActivity {

    TextView top_text;
    EditText phone_edit, code_edit;
    ImageView close_edit;
    Button getCode, bangding_btn;

    int phoneType = 1;
    /**
     * True from a successful code request until the countdown finishes; checked before each new
     * request.
     */
    private boolean SendYZMBool = false;
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone);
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
        // A height_titleBar of 0 leaves the spacer at its layout height; otherwise it is set 20 px
        // shorter than the stored height.
        DataApplication dataApplication = (DataApplication) getApplication();
        if (dataApplication.height_titleBar != 0) {
            ViewGroup.LayoutParams layoutParams = z_top_view_white.getLayoutParams();
            layoutParams.height = dataApplication.height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }

        phoneType = getIntent().getIntExtra("phoneType", 1);

        top_text = findViewById(R.id.top_text);
        // The header is filled only when a cached profile exists and parses; otherwise it keeps
        // its layout text.
        String info = kv.decodeString("modelinfo", "");
        if (info.length() > 0) {
            try {
                String mobile = new JSONObject(info).optString("Mobile");
                top_text.setText("当前绑定手机号" + mobileStr(mobile) + "，请输入新手机号");
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
            }
        }

        phone_edit = findViewById(R.id.phone_edit);
        code_edit = findViewById(R.id.code_edit);
        close_edit = findViewById(R.id.close_edit);
        close_edit.setOnClickListener(this);
        getCode = findViewById(R.id.getCode);
        getCode.setOnClickListener(this);
        bangding_btn = findViewById(R.id.bangding_btn);
        bangding_btn.setOnClickListener(this);
    }

    /**
     * Masks an 11-character number to its first three and last three characters, e.g. abcdefghijk
     * becomes abc*****ijk; null or any other length yields an empty string.
     */
    public String mobileStr(String str) {
        if (str != null && str.length() == 11) {
            return str.substring(0, 3) + "*****" + str.substring(8);
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.close_edit:
                phone_edit.setText("");
                break;
            case R.id.getCode:
                // The flag is checked first, so a tap during the countdown sends nothing even with
                // a valid number.
                if (SendYZMBool) {
                    ToastUtils.show("请稍等后再次点击发送！");
                } else if (phone_edit.getText().toString().trim().length() != 11) {
                    ToastUtils.show("手机号格式不对！");
                } else {
                    Getcode_touch();
                }
                break;
            case R.id.bangding_btn:
                if (phone_edit.getText().toString().trim().length() != 11) {
                    ToastUtils.show("手机号格式错误！");
                } else if (code_edit.getText().toString().trim().length() == 0) {
                    ToastUtils.show("验证码格式错误！");
                } else {
                    UpdateMobile_touch();
                }
                break;
        }
    }

    public void Getcode_touch() {
        WaitDialog.show("Loading");
        // The number is read again, trimmed, at the moment of the request.
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getVerifyCode(), new Parameter()
                .add("Mobile", phone_edit.getText().toString().trim()), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String messageStr = json.getString("message");
                        // The server message is shown whatever the code is; only code 200 starts
                        // the countdown and locks the button.
                        WaitDialog.dismiss();
                        ToastUtils.show(messageStr);
                        if (code == 200) {
                            DJSTouch();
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

    public void UpdateMobile_touch() {
        // Captured before the request, so the cached profile gets the number that was actually
        // sent even if the field is edited while waiting.
        String mobile = phone_edit.getText().toString().trim();
        WaitDialog.show("Loading");
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getAccountUpdateMobile(), new Parameter()
                .add("Mobile", mobile)
                .add("Code", code_edit.getText().toString().trim()), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String messageStr = json.getString("message");
                        WaitDialog.dismiss();
                        ToastUtils.show(messageStr);
                        // On 200 the cached profile's Mobile is overwritten, so screens reading
                        // modelinfo show the new number without a reload; with no cached profile
                        // nothing is written, and the screen closes in both cases.
                        if (code == 200) {
                            String info = kv.decodeString("modelinfo", "");
                            if (info.length() > 0) {
                                JSONObject infoObj = new JSONObject(info);
                                infoObj.put("Mobile", mobile);
                                kv.encode("modelinfo", infoObj.toString());
                            }
                            finish();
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
     * 60 s countdown on the code button; a new code can be asked for only after it ends.
     */
    public void DJSTouch() {
        SendYZMBool = true;
        // Ticks every 1000 ms for 60000 ms; the label shows whole seconds left by integer
        // division, e.g. 45500 ms shows 45. The text is greyed while counting and recoloured at
        // the end.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                getCode.setText("重新发送" + millisUntilFinished / 1000);
                getCode.setTextColor(Color.parseColor("#a9a9a9"));
            }

            public void onFinish() {
                getCode.setText("重新发送");
                getCode.setTextColor(Color.parseColor("#3397FF"));
                // Cleared only here, so the button stays locked for the full countdown.
                SendYZMBool = false;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from updating the button after the screen is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press-down of a gesture is checked, so the keyboard is hidden at most once per
        // tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the focused view is an EditText and the touch lies outside its bounds measured in
     * window coordinates; touches exactly on an edge count as outside because the comparisons are
     * strict. Any other focused view, or none, returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
