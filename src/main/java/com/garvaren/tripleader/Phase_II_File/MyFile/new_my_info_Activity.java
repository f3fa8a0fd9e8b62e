/*
 * Shows the stored user's profile fields and offers logout. onCreate sets up the title bar and top
 * spacer, binds six text views and the logout confirmation dialog. It then parses the MMKV
 * "gysinfoModel" record and fills the views through updateUI. Confirming logout calls the server
 * logout endpoint; its callback clears the stored login keys and closes the screen. When the user
 * returns to newMyFragment, its onResume finds the record empty and opens the login screen.
 */
package com.garvaren.tripleader.Phase_II_File.MyFile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.gysinfoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.BaseResponseListener;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

public class new_my_info_Activity extends BaseActivity {
    Button login_out_btn;
    public MMKV kv = MMKV.defaultMMKV();
    /**
     * Stays null when no record is stored; updateUI then leaves the text views as the layout
     * defines them.
     */
    gysinfoModel gysMode = null;
    TextView view_right_text1,view_right_text2,view_right_text3,view_right_text4,view_right_text5,view_right_text6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_info);
        z_top_view_white = findViewById(R.id.z_top_view_white);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // The back arrow only closes this screen; the title and right-side taps do
                // nothing.
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {

            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });

        DataApplication dataAPP = (DataApplication) getApplication();
        // A stored height of 0 leaves the spacer at its layout height. Otherwise the spacer is set
        // 20 px shorter; for example, 100 gives 80. The cast requires the spacer's parent to be a
        // RelativeLayout.
        if (dataAPP.height_titleBar !=0){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            params.height = dataAPP.height_titleBar-20;
            z_top_view_white.setLayoutParams(params);
        }


        view_right_text1 = findViewById(R.id.view_right_text1);
        view_right_text2 = findViewById(R.id.view_right_text2);
        view_right_text3 = findViewById(R.id.view_right_text3);
        view_right_text4 = findViewById(R.id.view_right_text4);
        view_right_text5 = findViewById(R.id.view_right_text5);
        view_right_text6 = findViewById(R.id.view_right_text6);
        login_out_btn = findViewById(R.id.login_out_btn);
        login_out_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.login_out_tisp_layout) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        Button login_out_btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                        Button login_out_btn_ok = v.findViewById(R.id.login_out_btn_ok);

                        //取消
                        login_out_btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        //确定
                        login_out_btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the request starts, so only the
                                // wait dialog is shown during logout.
                                dialog.dismiss();
                                postLoginOut();
                            }
                        });

                    }
                }).setMaskColor(Color.argb(160, 0, 0, 0));

            }
        });

        // Parsed the same way as in newMyFragment: an empty record is skipped, and malformed JSON
        // throws.
        String modelinfo = kv.decodeString("gysinfoModel", "");
        if (modelinfo.length() > 0) {
            JSONObject json = null;
            try {
                json = new JSONObject(modelinfo);
                gysMode = new gysinfoModel(json);
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                throw new RuntimeException(e);
            }
        }
        updateUI();

    }

    public void updateUI(){
        if (gysMode!=null){
            // Fills the six rows in order: user name, department, store, position, gender text and
            // mobile.
            view_right_text1.setText(gysMode.getUserName());
            view_right_text2.setText(gysMode.getDepartmentName());
            view_right_text3.setText(gysMode.getStoreName());
            view_right_text4.setText(gysMode.getPosition());
            view_right_text5.setText(gysMode.getGenderText());
            view_right_text6.setText(gysMode.getMobile());
        }
    }

    public void postLoginOut() {
        WaitDialog.show("Loading");
        // No query parameters are sent; the listener handles the endpoint's response.
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getSupplierLogout()
                , null
                , new BaseResponseListener() {
                    @Override
                    public void response(Object json, Exception error) {
                        // The response and error are not inspected. The stored record, token and
                        // selection flag are cleared either way, so the app is logged out locally
                        // even if the request fails.
                        kv.encode("modelinfo","");
                        kv.encode("l_r_select_bool",-1);
                        kv.encode("gysinfoModel","");
                        kv.encode("token","");
                        ToastUtils.show("退出成功");
                        finish();
                    }
                });
    }
}
