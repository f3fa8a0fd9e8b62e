/*
 * Runs a login screen with two modes: phone number plus SMS code, and account plus password for
 * suppliers. The left and right header titles switch between them. onCreate builds the screen
 * through initUI, which wires every listener and then calls left_Select, so the screen opens in
 * phone-code mode. On first launch it also shows a blocking consent dialog whose accept button
 * records consent and starts the push SDK. Requesting a code starts a 60-second countdown that
 * blocks resends. A login only proceeds once the agreement checkbox is ticked; on success it
 * stores the token in MMKV, posts an EventBus message and finishes. The two Boolean fields carry
 * the checkbox and mode state between the click handlers.
 */
package com.garvaren.tripleader.LoginFile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.gysinfoModel;
import com.garvaren.tripleader.Utils.Model.userModel;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login activity; all state lives in the fields below and is changed only from UI-thread click
 * handlers and network callbacks.
 */
public class newLoginActivity extends BaseActivity {


    /**
     * title_selectState mirrors the agreement checkbox: select_image flips it and login_btn
     * refuses every login while it is false. l_r_select_bool is false in phone-code mode and true
     * in account-password mode; only left_Select and right_Select set it, and the login handler
     * branches on it.
     */
    Boolean title_selectState = false, l_r_select_bool = false;
    /**
     * True while the resend countdown runs: each onTick sets it and onFinish clears it, and the
     * getCode handler shows a wait toast instead of sending while it is true.
     */
    private boolean SendYZMBool = false;
    ImageView select_image;
    /**
     * 登录
     **/
    Button login_btn;

    /****用户协议***/
    TextView Text_XY;

    /**
     * Shared default MMKV store; this class reads or writes the keys loginIndex, token,
     * l_r_select_bool and gysinfoModel.
     */
    public MMKV kv = MMKV.defaultMMKV();

    //View
    View title_selectView, downView;

    //标题
    TextView left_select_title1, right_select_title1, phone_title, code_title;

    //手机号edittext
    EditText phone_edit, code_edit;

    //验证码
    TextView getCode;

    WebView webView;
    SmartRefreshLayout swipeRefreshView;//下拉控件

    TextView zhuce_tips;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);


        initUI();
        // MMKV's decodeInt returns 0 for a missing key, so a fresh install has loginIndex 0 and
        // sees the consent dialog; accepting writes 1 and later launches skip it.
        int loginindex = kv.decodeInt("loginIndex");
        if (loginindex == 0) {
            addYinsiTisp();
        }

    }

    public void addYinsiTisp() {
        // The dialog is inflated from yinsi_tisp_layout and made non-cancelable below, so the user
        // must press one of its two buttons.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.yinsi_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button login_out_btn_cancel = (Button) v.findViewById(R.id.login_out_btn_cancel);
                Button login_out_btn_ok = (Button) v.findViewById(R.id.login_out_btn_ok);
                TextView update_title = (TextView) v.findViewById(R.id.update_title);
                TextView tisp_con = (TextView) v.findViewById(R.id.tisp_con);
                // Fills the dialog body with the consent text and the two clickable agreement
                // links.
                setTispTextViwe(tisp_con);

                login_out_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Declining closes every activity in the task and then ends the process,
                        // so the app cannot be used without consent.
                        newLoginActivity.this.finishAffinity();
                        System.exit(0);
                    }
                });

                login_out_btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Consent is persisted before the push SDK starts, so the SDK is only
                        // initialized from this path after the user accepts.
                        kv.encode("loginIndex", 1);
                        initJPushSDK();
                    }
                });


            }

        }).setCancelable(false).setMaskColor(Color.argb(160, 0, 0, 0));
    }


    public void initJPushSDK() {
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        // Passing true grants the JCollection authorization after JPushInterface.init has run.
        JCollectionAuth.setAuth(this, true);

        String registrationID = JPushInterface.getRegistrationID(this);
        Logcat.e("RegistrationID====" + registrationID);
    }

    /**
     * Builds and navigates each of seven ARouter service paths in turn; it is static and takes no
     * activity state.
     */
    public static void initRouter() {
        ARouter.getInstance().build("/share/service").navigation();
        ARouter.getInstance().build("/link/service").navigation();
        ARouter.getInstance().build("/push/service").navigation();
        ARouter.getInstance().build("/verify/service").navigation();
        ARouter.getInstance().build("/union/service").navigation();
        ARouter.getInstance().build("/jad/service").navigation();
        ARouter.getInstance().build("/joperate/service").navigation();
    }


    /**
     * Time of the last "press again" back press; starting at 0 makes the first press always take
     * the toast branch, since the elapsed time is huge.
     */
    private long pressbackMills = 0;

    @Override
    public void onBackPressed() {

        // Example: a first press at time T stores T; a second press at T+2500 gives 2500, which is
        // at most 3000, so the app exits; a press at T+4000 instead restarts the window and toasts
        // again.
        long mills = System.currentTimeMillis() - pressbackMills;
        if (mills <= 3000) {
            // After a 200 ms delay it opens the home screen and then exits the process.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    startActivity(home);
                    System.exit(0);
                }
            }, 200);
        } else {
            pressbackMills = System.currentTimeMillis();
            ToastUtils.show("再次点击退出APP");
        }
    }

    /**
     * Switches to phone-plus-code mode: header text sizes, field titles and hints, numeric
     * keyboards and the triangle background all change. getCode and the registration tip become
     * visible.
     */
    public void left_Select() {
        l_r_select_bool = false;

        /***选择框选择样式（字体大小）**/
        left_select_title1.setTextSize(18);
        // The selected title is drawn at 18 and the other at 16; right_Select uses the reverse
        // sizes.
        right_select_title1.setTextSize(16);

        /***改变样式**/
        phone_title.setText("请输入手机号");
        code_title.setText("验证码");
        // The triangle background image marks which tab is selected.
        downView.setBackground(getDrawable(R.mipmap.left_sanjiao_bg_image));

        /*****按钮赋值****/
        getCode.setVisibility(View.VISIBLE);
        /*****输入框赋值****/
        phone_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        phone_edit.setHint("请输入手机号");
        code_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        code_edit.setHint("请输入验证码");
        // 清空输入框
        code_edit.setText("");
        //注册提示
        zhuce_tips.setVisibility(View.VISIBLE);

        //设置密码输入框类型
        code_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

    }

    /**
     * Switches to account-plus-password mode, the mirror image of left_Select: it hides getCode
     * and the registration tip and masks the second field.
     */
    public void right_Select() {
        l_r_select_bool = true;
        left_select_title1.setTextSize(16);
        right_select_title1.setTextSize(18);
        /***改变样式**/
        phone_title.setText("登录账号");
        code_title.setText("登录密码");
        downView.setBackground(getDrawable(R.mipmap.right_sanjiao_bg_image));
        /*****按钮赋值****/
        getCode.setVisibility(View.GONE);
        /*****输入框赋值****/
        phone_edit.setInputType(48);
        phone_edit.setHint("请输入登录账号");
        // Masking of the typed password comes from the transformation method set at the end of
        // this method.
        code_edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        code_edit.setHint("请输入登录密码");
        // 清空输入框
        code_edit.setText("");
        //注册提示
        zhuce_tips.setVisibility(View.GONE);
        code_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    /**
     * 初始化
     **/
    public void initUI() {

        /******View********/
        title_selectView = findViewById(R.id.title_selectView);

        /****头部*****/
        left_select_title1 = findViewById(R.id.left_select_title1);
        left_select_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                left_Select();

            }
        });
        right_select_title1 = findViewById(R.id.right_select_title1);
        right_select_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right_Select();
            }
        });

        downView = findViewById(R.id.downView);
        /***编辑框**/
        phone_edit = findViewById(R.id.phone_edit);
        phone_title = findViewById(R.id.phone_title);
        code_edit = findViewById(R.id.code_edit);
        code_title = findViewById(R.id.code_title);
        getCode = findViewById(R.id.getCode);
        getCode.setVisibility(View.VISIBLE);
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty phone field is rejected; any non-empty text is sent to the server
                // as is.
                if (!SendYZMBool) {
                    Logcat.e(" edit Text === " + phone_edit.getText().toString());
                    int length = phone_edit.getText().toString().length();
                    if (length > 0) {
                        // 获取验证码
                        Getcode_touch();

                    } else {
                        ToastUtils.show("手机号格式不对！");
                    }

                } else {
                    ToastUtils.show("请稍等后再次点击发送！");
                }

            }
        });
        zhuce_tips = findViewById(R.id.zhuce_tips);

        login_btn = findViewById(R.id.login_btn);
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: agreement, then mode, then the first field, then
                // the second. Only the first failing check produces a toast, and nothing is sent
                // until all pass.
                if (title_selectState) {
                    if (l_r_select_bool) {
                        // 登录账号、密码
                        int phoneLength = phone_edit.getText().toString().length();
                        if (phoneLength > 0) {
                            int codeLength = code_edit.getText().toString().length();
                            if (codeLength > 0) {
                                // Account mode calls the supplier login; phone mode below calls
                                // MobileLogin_touch_1.
                                MobileLogin_touch_2();
                            } else {
                                ToastUtils.show("密码格式错误！");
                            }
                        } else {
                            ToastUtils.show("账号格式错误！");
                        }


                    } else {
                        // 手机号验证码
                        int phoneLength = phone_edit.getText().toString().length();
                        if (phoneLength > 0) {
                            int codeLength = code_edit.getText().toString().length();
                            if (codeLength > 0) {
                                MobileLogin_touch_1();
                            } else {
                                ToastUtils.show("验证码格式错误！");
                            }
                        } else {
                            ToastUtils.show("手机号格式错误！");
                        }


                    }

                } else {
                    ToastUtils.show("请先同意协议！");

                }

            }
        });
        /***同意**/
        select_image = findViewById(R.id.select_image);
        select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image and button background are set from the old state before the flip on
                // the last line, so an unticked box becomes ticked with the highlighted button.
                if (!title_selectState) {
                    select_image.setImageDrawable(getDrawable(R.mipmap.login_check_image_y));
                    login_btn.setBackground(newLoginActivity.this.getDrawable(R.drawable.btn_round_y));

                } else {
                    select_image.setImageDrawable(getDrawable(R.mipmap.login_check_image_n));
                    login_btn.setBackground(newLoginActivity.this.getDrawable(R.drawable.btn_round));

                }
                title_selectState = !title_selectState;
            }
        });

        Text_XY = findViewById(R.id.Text_XY);
        // setTextViwe appends to Text_XY, so calling it again would duplicate the agreement line.
        setTextViwe();
        // Applies phone-code mode as the initial state.
        left_Select();
    }

    /**
     * Builds the agreement line by appending four spans in order: a plain prefix, a clickable user
     * agreement link, a connector and a clickable privacy policy link.
     */
    public void setTextViwe() {
        //设置TextView的生效
        Text_XY.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击后的阴影,文字背景颜色
        Text_XY.setHighlightColor(Color.TRANSPARENT);

        SpannableString ssb_you = new SpannableString("已阅读并同意");
        ssb_you.setSpan(new ForegroundColorSpan(Color.parseColor("#313233")), 0, ssb_you.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Text_XY.append(ssb_you);


        SpannableString spannableString = new SpannableString("《用户协议》");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));


        // Tapping opens login_WebView_Activity, with the page URL passed in the "StrURL" extra.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 打开用户协议页面
                Logcat.e("用户协议");
                Intent intent = new Intent(newLoginActivity.this, login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getServiceAgreementUrl());
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099EE"));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Text_XY.append(spannableString);

        SpannableString ssb_and = new SpannableString("与");
        ssb_and.setSpan(new ForegroundColorSpan(Color.parseColor("#313233")), 0, ssb_and.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Text_XY.append(ssb_and);


        SpannableString ssb_privacy = new SpannableString("《隐私政策》");
        // Same as the user-agreement span, but it passes the privacy-policy URL.
        ssb_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 打开隐私政策页面
                Logcat.e("隐私政策");
                Intent intent = new Intent(newLoginActivity.this, login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getPrivacyAgreementUrl());
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099EE"));
                ds.setUnderlineText(false);
            }
        }, 0, ssb_privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        Text_XY.append(ssb_privacy);

    }

    /**
     * Shows a wait dialog and posts the phone number as "Mobile". Every callback branch dismisses
     * the dialog: HTTP error, JSON failure, and a parsed response.
     */
    public void Getcode_touch() {
        // 确定获取验证码操作
        WaitDialog.show("Loading");
        HttpRequestUtils.POST(newLoginActivity.this, GuDaConfigs.apiurlMode.getVerifyCode(), new Parameter()
                        .add("Mobile", phone_edit.getText().toString()),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {
                            Logcat.e("response==== " + response);
                            try {
                                JSONObject jsnObject = new JSONObject(response);
                                int code = jsnObject.getInt("code");
                                String message = jsnObject.getString("message");
                                // The dialog is dismissed only after both code and message parse;
                                // if either key is missing, getInt or getString throws and the
                                // catch block dismisses it instead.
                                WaitDialog.dismiss();
                                // Only code 200 starts the countdown. Code 500 shows the server
                                // message, and any other code gives no toast and no countdown.
                                if (code == 200) {
                                    ToastUtils.show(message);
                                    DJSTouch();

                                } else if (code == 500) {
                                    ToastUtils.show(message);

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
     * Counts down from 60000 ms in 1000 ms steps; the button shows the remaining whole seconds.
     * For example, 59400 ms left divided by 1000 shows 59.
     */
    public void DJSTouch() {
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setText("重新发送" + millisUntilFinished / 1000);
                getCode.setTextColor(Color.parseColor("#a9a9a9"));
                SendYZMBool = true;

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button turns blue again and requests are allowed
                // through SendYZMBool.
                getCode.setText("重新发送");
                getCode.setTextColor(Color.parseColor("#3397FF"));
                SendYZMBool = false;
            }
        }.start();
    }


    /**
     * Posts Mobile, Code and the JPush registration ID; on code 200 it stores the token, posts the
     * login event and closes the screen.
     */
    public void MobileLogin_touch_1() {
        // 手机号验证码登录操作
        WaitDialog.show("Loading");
        String registrationID = JPushInterface.getRegistrationID(this);

        Logcat.e("RegistrationID====" + registrationID);

        String jPushRegistrationId = JPushInterface.getRegistrationID(this);

        HttpRequestUtils.POST(newLoginActivity.this, GuDaConfigs.apiurlMode.getMobileLogin(), new Parameter()
                        .add("Mobile", phone_edit.getText().toString())
                        .add("Code", code_edit.getText().toString())
                        .add("JPushRegistrationId", jPushRegistrationId),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {
                            try {
                                JSONObject jsnObject = new JSONObject(response);
                                int code = jsnObject.getInt("code");
                                String message = jsnObject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    ToastUtils.show(message);
                                    //获取信息
                                    JSONObject jobj = jsnObject.getJSONObject("data");

                                    userModel mUserModel = new userModel(jobj);

                                    // Stores 0 here and 1 in the supplier path, so later readers
                                    // can tell which mode logged in.
                                    kv.encode("l_r_select_bool", 0);
                                    kv.encode("token", mUserModel.getToken());

                                    // 通知登录成功
                                    EventBusMessage msg = new EventBusMessage();
                                    // Both login paths post the same message id 6667 to the
                                    // default EventBus.
                                    msg.id = 6667;
                                    EventBus.getDefault().post(msg);

                                    // Posting happens before finish, so subscribers learn of the
                                    // login while the activity is still alive.
                                    finish();

                                } else {
                                    ToastUtils.show(message);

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
     * Posts AccountName and Password for supplier login and handles the response the same way as
     * MobileLogin_touch_1.
     */
    public void MobileLogin_touch_2() {
        // 供应商用户登录操作
        WaitDialog.show("Loading");
        String registrationID = JPushInterface.getRegistrationID(this);

        Logcat.e("RegistrationID====" + registrationID);

        String jPushRegistrationId = JPushInterface.getRegistrationID(this);

        HttpRequestUtils.POST(newLoginActivity.this, GuDaConfigs.apiurlMode.getSupplierLogin(), new Parameter()
                        .add("AccountName", phone_edit.getText().toString())
                        .add("Password", code_edit.getText().toString()),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {
                            try {
                                JSONObject jsnObject = new JSONObject(response);
                                int code = jsnObject.getInt("code");
                                String message = jsnObject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    ToastUtils.show(message);

                                    //获取信息
                                    JSONObject jobj = jsnObject.getJSONObject("data");

                                    gysinfoModel mUserModel = new gysinfoModel(jobj);

                                    // The supplier model is also saved as a JSON string under
                                    // "gysinfoModel", besides the token and the mode flag.
                                    kv.encode("gysinfoModel", mUserModel.toJsonObject().toString());
                                    kv.encode("l_r_select_bool", 1);
                                    kv.encode("token", mUserModel.getToken());

                                    // 通知登录成功
                                    EventBusMessage msg = new EventBusMessage();
                                    msg.id = 6667;
                                    EventBus.getDefault().post(msg);

                                    finish();

                                } else {
                                    ToastUtils.show(message);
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
     * 隐藏键盘
     **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN can hide the keyboard: if the focused view is an EditText and the touch
        // falls outside it, the soft keyboard is closed, and the event is still dispatched
        // normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and fall back to onTouchEvent when no view consumes
        // them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 判断是否点击在获取焦点的输入框之外
     **/
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus or a focused view that is not an EditText never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the border counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the consent dialog text in the same span pattern as setTextViwe. It appends an intro,
     * the two clickable links joined by a connector, a closing phrase and then a long plain-text
     * notice, in that order.
     */
    public void setTispTextViwe(TextView Text_tisp) {
        //设置TextView的生效
        Text_tisp.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击后的阴影,文字背景颜色
        Text_tisp.setHighlightColor(Color.TRANSPARENT);

        SpannableString ssb_you = new SpannableString("感谢您选择咕哒自驾服务端APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前.请务必审慎阅读、充分理解");
        ssb_you.setSpan(new ForegroundColorSpan(Color.parseColor("#313233")), 0, ssb_you.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Text_tisp.append(ssb_you);


        SpannableString spannableString = new SpannableString("《用户协议》");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));


        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 打开用户协议页面
                Logcat.e("用户协议");
                Intent intent = new Intent(newLoginActivity.this, login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getServiceAgreementUrl());
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099EE"));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Text_tisp.append(spannableString);

        SpannableString ssb_and = new SpannableString("和");
        ssb_and.setSpan(new ForegroundColorSpan(Color.parseColor("#313233")), 0, ssb_and.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Text_tisp.append(ssb_and);


        SpannableString ssb_privacy = new SpannableString("《隐私政策》");
        ssb_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 打开隐私政策页面
                Logcat.e("隐私政策");
                Intent intent = new Intent(newLoginActivity.this, login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getPrivacyAgreementUrl());
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099EE"));
                ds.setUnderlineText(false);
            }
        }, 0, ssb_privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        Text_tisp.append(ssb_privacy);

        // Closing phrase of the sentence that started in ssb_you, so it must be appended right
        // after the privacy link.
        SpannableString ssb_end = new SpannableString("内的所有条款。");
        ssb_end.setSpan(new ForegroundColorSpan(Color.parseColor("#313233")), 0, ssb_end.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Text_tisp.append(ssb_end);

        // The long notice is one span whose newline characters split it into four numbered
        // paragraphs inside the same TextView.
        SpannableString ssb_bottom = new SpannableString("请您知悉，您同意隐私协议仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意，为方便您更直观了解个人信息处理情况，我们也向您提供《隐私协议摘要》。我们会不断完善安全管理与技术保障措施，保护您的个人信息。\n" + "1.为提供服务收集使用的信息: " + "为了实现账户注册与登录，我们需要收集手机号码、用户账号:为了实现网络身份识别，我们需要收集头像、昵称、性别、生日及其他信息，为了实现实名认证，我们需要收集身份证件信息姓名:为了实现履约交易，我们需要收集交易商品、交易时间、交易支付信息、收货人姓名地址、联系方式·为了实现社区功能我们会收集您发布的内容信息:为了实现商品、活动信息个性化展示，我们需要收集设备及系统信息、服务日志信息:为了实现客户服务，我们需要收集账号信息、订单信息、联系方式及其他信息:为了实现风控与安全管理，我们需要收集设备信息、历史上网记录、日志信息订单信息及其他必要信息。\n" + "2.为提供服务申请使用的权限: " + "为实现应用中社区发布标记、发布、上传、及其他平台功能我们在您明示同意授权后会申请使用您的位置、相机、相册、麦克风、通讯录、以及其他必要权限。\n" + "3.向第三方共享的个人信息: " + "根据行政、司法等有权机关的要求提供必要信息:为提供如第三方支付、短信发送等服务与合作的第三方共享服务的必要信息。我们会与第三方签署严格的信息保护和保密协议.要求他们遵守协议并采取安全措施来保护您的个人信息。\n" + "4.用户个人信息权益保障: " + "您有权管理您的个人信息，包括查询、复制、更正和删除您的信息，改变您同意的范围或撤回同意，注销您的账号。");
        ssb_bottom.setSpan(new ForegroundColorSpan(Color.parseColor("#313233")), 0, ssb_bottom.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Text_tisp.append(ssb_bottom);

    }
}
