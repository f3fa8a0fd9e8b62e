/*
 * Drives a phone-number login screen: a consent dialog on first launch, a verification-code
 * request with a 60-second resend lock, and a login call that stores the returned token. The click
 * handlers share the agreement checkbox state, the resend flag and the MMKV store, and login is
 * refused until the checkbox is ticked and both fields pass length checks. Both network calls post
 * through HttpRequestUtils and read a JSON body with code and message, where 200 is success and
 * 500 shows the server message. On login success the token is saved, an EventBus message is posted
 * and the activity finishes.
 */
package com.garvaren.tripleader.LoginFile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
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

import androidx.annotation.NonNull;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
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

public class LoginActivity extends BaseActivity {
    TextView Text_XY,getCode;
    SmartRefreshLayout swipeRefreshView;
    ImageView select_image;

    EditText phone_edit,code_edit;
    Button login_btn;

    WebView webView;

    /**
     * Agreement checkbox state, flipped by select_image and checked by the login button; starts
     * unticked, so login is refused until the user taps the checkbox once.
     */
    Boolean title_selectState =false;

    /**
     * True while the resend countdown is running, which stops getCode from sending another
     * request; cleared again when the timer finishes.
     */
    private boolean SendYZMBool = false; //发送验证码
    /**
     * Time of the last back press in epoch milliseconds. Starting at 0 means the first press
     * always falls outside the 3-second window and only shows the hint.
     */
    private long pressbackMills = 0; //记录第一次按下时间
    /**
     * Key-value store shared by the consent flag (loginIndex) and the login token (token).
     */
    public MMKV kv = MMKV.defaultMMKV();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initUI();
        // decodeInt returns 0 for a missing key, so the consent dialog appears until the user has
        // pressed OK once and 1 has been stored.
        if(kv.decodeInt("loginIndex") == 0){
            addYinsiTisp();
        }
    }

    /**
     * Shows the blocking consent dialog. Cancel closes every activity in the task and ends the
     * process. OK records consent and starts the push SDK, so on launches where loginIndex is
     * already 1 this activity does not call initJPushSDK itself.
     */
    public void addYinsiTisp(){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.yinsi_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                Button btn_ok = v.findViewById(R.id.login_out_btn_ok);

                TextView title =  v.findViewById(R.id.update_title);
                TextView tisp_con =  v.findViewById(R.id.tisp_con);

                // Fills the dialog body with the consent text and its two clickable agreement
                // links.
                setTispTextViwe(tisp_con);


                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finishAffinity();
                        System.exit(0);
                    }
                });
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        kv.encode("loginIndex",1);
                        initJPushSDK();
                    }
                });
            }
        }).setCancelable(false).setMaskColor(Color.argb(160,0,0,0));

    }
    /**
     * Initialises the push SDK after consent, turns off its debug logging and grants its
     * collection permission, then logs the registration ID that MobileLogin_touch later sends to
     * the server.
     */
    public void initJPushSDK(){
        //初始化 JPush
        JPushInterface.init(this);
        //关闭极光推送调试日志
        JPushInterface.setDebugMode(false);
        JCollectionAuth.setAuth(this, true);

        Logcat.e("RegistrationID====" +JPushInterface.getRegistrationID(this)) ;
    }

    /**
     * Navigates to seven fixed ARouter paths in turn; each navigation() call resolves and
     * instantiates the service registered under that path.
     */
    public static void initRouter(){
        ARouter.getInstance().build("/share/service").navigation();
        ARouter.getInstance().build("/link/service").navigation();
        ARouter.getInstance().build("/push/service").navigation();
        ARouter.getInstance().build("/verify/service").navigation();
        ARouter.getInstance().build("/union/service").navigation();
        ARouter.getInstance().build("/jad/service").navigation();
        ARouter.getInstance().build("/joperate/service").navigation();
    }

    /**
     * 两次返回键退出APP
     */
    @Override
    public void onBackPressed() {
        // A second press within 3000 ms exits. For example, a press at t=10000 stores 10000, and a
        // press at t=12500 differs by 2500, so the app exits. A press at t=14000 differs by 4000,
        // so it only restarts the window.
        if (System.currentTimeMillis() - pressbackMills <=3000L) {
            // After a 200 ms delay the app brings up the home screen first and then kills the
            // process, so the user lands on the launcher rather than on a blank task.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //退出程序
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    startActivity(home);
                    System.exit(0);
                }
            },200);

        } else {
            pressbackMills = System.currentTimeMillis();
            ToastUtils.show("再次点击退出APP");
        }

    }

    public void initUI(){
        phone_edit=findViewById(R.id.phone_edit);
        code_edit = findViewById(R.id.code_edit);
        getCode = findViewById(R.id.getCode);
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the countdown runs the request is blocked and a wait message is shown
                // instead.
                if(!SendYZMBool){
                    Logcat.e(" edit Text === "+phone_edit.getText().toString());
                    // The only phone check is length: 11 or more characters passes, with no digit
                    // or prefix validation.
                    if(phone_edit.getText().toString().length()>=11){
                        Getcode_touch();
                    }else {
                        ToastUtils.show("手机号格式不对！");
                    }
                }else{
                    ToastUtils.show("请稍等后再次点击发送！");
                }

            }
        });
        login_btn = findViewById(R.id.login_btn);
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: agreement, then phone length (more than 10, the
                // same 11-character minimum as getCode), then code length (more than 3, so at
                // least 4 characters). Only the first failing check is reported.
                if(title_selectState){
                    if(phone_edit.getText().toString().length()>10){
                        if(code_edit.getText().toString().length()>3){
                            MobileLogin_touch();
                        }else{
                            ToastUtils.show("验证码格式错误！");
                        }
                    }else{
                        ToastUtils.show("手机号格式错误！");
                    }
                }else{
                    ToastUtils.show("请先同意协议！");
                }
            }
        });

        select_image = findViewById(R.id.select_image);
        select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the checkbox image and the login button background to match the new state
                // before the flag is flipped below.
                if(!title_selectState){
                    select_image.setImageDrawable(getDrawable(R.mipmap.login_check_image_y));
                    login_btn.setBackground(getDrawable(R.drawable.btn_round_y));
                }else{
                    select_image.setImageDrawable(getDrawable(R.mipmap.login_check_image_n));
                    login_btn.setBackground(getDrawable(R.drawable.btn_round));
                }
                title_selectState = !title_selectState;
            }
        });
        Text_XY = findViewById(R.id.Text_XY);
        //隐私政策
        setTextViwe();
    }

    /**
     * Builds the agreement line below the login button from four appended pieces: grey lead text,
     * a clickable user-agreement link, a grey joiner, and a clickable privacy-policy link.
     * LinkMovementMethod is required for the ClickableSpans to receive taps, and highlight colour
     * 0 (transparent) removes the tap highlight.
     */
    public void setTextViwe(){
        Text_XY.setMovementMethod(LinkMovementMethod.getInstance());
        Text_XY.setHighlightColor(0);
        SpannableString spannableString = new SpannableString("已阅读并同意");
        ForegroundColorSpan DescColor = new ForegroundColorSpan(Color.parseColor("#313233"));
        // SPAN_INCLUSIVE_EXCLUSIVE covers the whole piece; the colour span travels with the piece
        // when it is appended.
        spannableString.setSpan(DescColor, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Text_XY.append(spannableString);
        SpannableString spannableString_XY = new SpannableString("《用户协议》");
        ForegroundColorSpan DescColor_XY = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        spannableString_XY.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logcat.e("用户协议");
                Intent intent1 = new Intent(LoginActivity.this, login_WebView_Activity.class);
                // The web screen reads the page address from the StrURL extra; both links open the
                // same activity and differ only in the URL.
                intent1.putExtra("StrURL", GuDaConfigs.weburlMode.getServiceAgreementUrl());
                startActivity(intent1);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link colour and the removed underline are set here because ClickableSpan
                // otherwise draws in the theme link colour with an underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099EE"));
                ds.setUnderlineText(false);
        }
        }, 0, spannableString_XY.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Text_XY.append(spannableString_XY);

        SpannableString spannableString1 = new SpannableString("与");
        ForegroundColorSpan DescColor1 = new ForegroundColorSpan(Color.parseColor("#313233"));
        spannableString1.setSpan(DescColor1, 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Text_XY.append(spannableString1);
        SpannableString spannableString_YS = new SpannableString("《隐私政策》");
        spannableString_YS.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logcat.e("隐私政策");
                Intent intent1 = new Intent(LoginActivity.this, login_WebView_Activity.class);
                intent1.putExtra("StrURL", GuDaConfigs.weburlMode.getPrivacyAgreementUrl());
                startActivity(intent1);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099EE"));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString_YS.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Text_XY.append(spannableString_YS);



    }
    //获取验证码
    public void Getcode_touch(){
        // The wait dialog is dismissed on every path below: after a parsed response, on a JSON
        // error and on a network error.
        WaitDialog.show("Loading");
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getVerifyCode(), new Parameter()
                .add("Mobile", phone_edit.getText().toString())
                        , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error==null){
                            Logcat.e("response==== "+response);
                            try {
                                JSONObject json = new JSONObject(response);
                                // getInt and getString throw JSONException when a key is missing,
                                // which lands in the catch block with a generic failure toast.
                                int code=json.getInt("code");
                                String message =json.getString("message");
                                WaitDialog.dismiss();
                                // Only code 200 starts the resend countdown. Any code other than
                                // 200 or 500 closes the wait dialog and shows nothing.
                                if(code==200){
                                    ToastUtils.show(message);
                                    DJSTouch();

                                }else if (code==500){
                                    ToastUtils.show(message);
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
    //倒计时
    public void DJSTouch(){
        // Runs for 60 s with 1 s ticks, so the label counts down from 59 or 60 toward 1 (integer
        // division of the remaining milliseconds) before onFinish restores it.
        CountDownTimer timer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setText("重新发送"+millisUntilFinished / 1000);
                getCode.setTextColor(Color.parseColor("#a9a9a9"));
                // The resend lock is set in onTick rather than before start(), so it becomes true
                // once the timer delivers its first tick.
                SendYZMBool = true;
            }
            @Override
            public void onFinish() {
                getCode.setText("重新发送");
                getCode.setTextColor(Color.parseColor("#3397FF"));
                SendYZMBool = false;
            }
        };
        // A new timer is created on each successful send. The lock in getCode's handler is what
        // keeps two countdowns from running together.
        timer.start();
    }

    //手机登陆
    public void MobileLogin_touch(){
        WaitDialog.show("Loading");
        Logcat.e("RegistrationID====" +JPushInterface.getRegistrationID(this)) ;
        // The registration ID ties this login to the device's push registration; it is sent as
        // JPushRegistrationId with the phone number and code.
        String registratioID = JPushInterface.getRegistrationID(this);
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getMobileLogin(), new Parameter()
                        .add("Mobile", phone_edit.getText().toString())
                        .add("Code", code_edit.getText().toString())

                        .add("JPushRegistrationId",registratioID)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error==null){
                            try {
                                JSONObject json = new JSONObject(response);
                                int code=json.getInt("code");
                                String message =json.getString("message");
                                WaitDialog.dismiss();
                                if(code==200){
                                    ToastUtils.show(message);
                                    // A 200 response must carry a data object. If it is missing,
                                    // getJSONObject throws and the catch block shows the failure
                                    // toast without saving a token.
                                    JSONObject datajson =json.getJSONObject("data");
                                    userModel model = new userModel(datajson);
                                    // The token is written before the event is posted and the
                                    // activity finishes, so anything reacting to the message can
                                    // already read it from MMKV.
                                    kv.encode("token",model.getToken());
                                    //发送登陆成功信息
                                    EventBusMessage msg = new EventBusMessage();
                                    msg.id = 6667;
                                    EventBus.getDefault().post(msg);
                                    finish();
                                }else if (code==500){
                                    ToastUtils.show(message);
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

    /**
     * Hides the keyboard when a press starts outside the focused input. Only ACTION_DOWN goes
     * through the normal Activity dispatch. Later events in the gesture are handed straight to the
     * window and fall back to onTouchEvent when no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击输入框以外的区域时隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            // isShouldHideInput returns false for a null focus or a non-EditText focus, so v is
            // non-null whenever hideSoftInputFromWindow is reached.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its window
     * rectangle. Edges count as outside because the comparisons are strict. Example: an input at
     * left 40, top 200, 600 wide and 100 high gives right 640 and bottom 300, so a touch at (700,
     * 250) fails x < right and the keyboard is hidden.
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
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }



    /**
     * Builds the consent dialog body by appending grey text pieces around the two clickable
     * agreement links. The links behave like those in setTextViwe, opening the web screen with the
     * matching URL in StrURL.
     */
    public void setTispTextViwe(TextView text){
            text.setMovementMethod(LinkMovementMethod.getInstance());
            text.setHighlightColor(0);

            //信息读取提示文本
            SpannableString message_text1= new SpannableString("感谢您选择蓝途出行服务端APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前.请务必审慎阅读、充分理解");
            ForegroundColorSpan DescHColor_text1 = new ForegroundColorSpan(Color.parseColor("#313233"));
            message_text1.setSpan(DescHColor_text1, 0, message_text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // append adds to whatever text the TextView already holds, so the pieces appear in the
            // order they are appended here.
            text.append(message_text1);

            //用户协议
            SpannableString message_XY= new SpannableString("《用户协议》");
            ForegroundColorSpan DescHColor_XY = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            message_XY.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Logcat.e("用户协议");
                    Intent intent1 = new Intent(LoginActivity.this, login_WebView_Activity.class);
                    intent1.putExtra("StrURL", GuDaConfigs.weburlMode.getServiceAgreementUrl());
                    startActivity(intent1);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0099EE"));
                    ds.setUnderlineText(false);
                }
            }, 0, message_XY.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.append(message_XY);

            //信息读取提示文本2
            SpannableString message_text2= new SpannableString("和");
            ForegroundColorSpan DescHColor_text2 = new ForegroundColorSpan(Color.parseColor("#313233"));
            message_text2.setSpan(DescHColor_text2, 0, message_text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.append(message_text2);

            //隐私政策
            SpannableString message_YS= new SpannableString("《隐私政策》");
            message_YS.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Logcat.e("隐私政策");
                    Intent intent1 = new Intent(LoginActivity.this, login_WebView_Activity.class);
                    intent1.putExtra("StrURL", GuDaConfigs.weburlMode.getPrivacyAgreementUrl());
                    startActivity(intent1);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0099EE"));
                    ds.setUnderlineText(false);
                }
            }, 0, message_YS.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.append(message_YS);


            //信息读取提示文本3
            SpannableString message_text3= new SpannableString("内的所有条款。");
            ForegroundColorSpan DescHColor_text3 = new ForegroundColorSpan(Color.parseColor("#313233"));
            message_text3.setSpan(DescHColor_text3, 0, message_text3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.append(message_text3);

            //信息读取提示文本4
            SpannableString message_text4= new SpannableString("请您知悉，您同意隐私协议仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意，为方便您更直观了解个人信息处理情况，我们也向您提供《隐私协议摘要》。我们会不断完善安全管理与技术保障措施，保护您的个人信息。\n"+
                    "1.为提供服务收集使用的信息: 为了实现账户注册与登录，我们需要收集手机号码、用户账号:为了实现网络身份识别，我们需要收集头像、昵称、性别、生日及其他信息，为了实现实名认证，我们需要收集身份证件信息姓名:为了实现履约交易，我们需要收集交易商品、交易时间、交易支付信息、收货人姓名地址、联系方式·为了实现社区功能我们会收集您发布的内容信息:为了实现商品、活动信息个性化展示，我们需要收集设备及系统信息、服务日志信息:为了实现客户服务，我们需要收集账号信息、订单信息、联系方式及其他信息:为了实现风控与安全管理，我们需要收集设备信息、历史上网记录、日志信息订单信息及其他必要信息。\n"+
                    "2.为提供服务申请使用的权限: 为实现应用中社区发布标记、发布、上传、及其他平台功能我们在您明示同意授权后会申请使用您的位置、相机、相册、麦克风、通讯录、以及其他必要权限。\n"+
                    "3.向第三方共享的个人信息: 根据行政、司法等有权机关的要求提供必要信息:为提供如第三方支付、短信发送等服务与合作的第三方共享服务的必要信息。我们会与第三方签署严格的信息保护和保密协议.要求他们遵守协议并采取安全措施来保护您的个人信息。\n"+
                    "4.用户个人信息权益保障: 您有权管理您的个人信息，包括查询、复制、更正和删除您的信息，改变您同意的范围或撤回同意，注销您的账号。");
            ForegroundColorSpan DescHColor_text4 = new ForegroundColorSpan(Color.parseColor("#313233"));
            message_text4.setSpan(DescHColor_text4, 0, message_text4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The last piece carries the detailed four-point notice, with line breaks inside the
            // string separating the points.
            text.append(message_text4);
        }

}
