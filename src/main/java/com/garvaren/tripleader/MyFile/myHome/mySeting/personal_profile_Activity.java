/*
 * Runs everything in a single onCreate. It wires the title bar, sizes the top spacer, caps and
 * counts the input, preloads the text and binds the submit button. The only state it shares with
 * other screens is the MMKV store held in kv, read for the preload and written on submit.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lazy.library.logging.Logcat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Introduction editor. Starts from a pending "jianjie" text, else the cached profile's Introduce;
 * 提交 stores the text under MMKV "jianjie" and closes — my_info_seting_Activity picks it up (and
 * clears the key) in onResume; it is only sent to the server with that screen's save.
 */
public class personal_profile_Activity extends BaseActivity {

    /**
     * Shared by the input filter and the counter text, so both change together.
     */
    static final int MAX_LENGTH = 200;

    EditText jianjie_title;
    TextView length_title;
    Button tijiao_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_profile);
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
        // A height_titleBar of 0 leaves the spacer at its layout height; otherwise the spacer is
        // 20 px shorter than that stored height, e.g. 100 gives 80.
        DataApplication dataApplication = (DataApplication) getApplication();
        if (dataApplication.height_titleBar != 0) {
            ViewGroup.LayoutParams layoutParams = z_top_view_white.getLayoutParams();
            layoutParams.height = dataApplication.height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }

        length_title = findViewById(R.id.length_title);
        jianjie_title = findViewById(R.id.jianjie_title);
        // LengthFilter also truncates pasted text, so the box never holds more than MAX_LENGTH
        // characters.
        jianjie_title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        jianjie_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic setText below, e.g. 37
                // characters shows 37/200.
                length_title.setText(s.length() + "/" + MAX_LENGTH);
            }
        });

        // A pending value wins, so text submitted earlier but not yet saved by the settings screen
        // reappears; only an empty pending value falls back to the profile.
        String sign = kv.decodeString("jianjie", "");
        if (sign.length() == 0) {
            String info = kv.decodeString("modelinfo", "");
            if (info.length() > 0) {
                try {
                    // A malformed cached profile is only logged and leaves the box empty; a null
                    // Introduce also leaves it empty.
                    my_infoModel modelinfo = new my_infoModel(new JSONObject(info));
                    if (modelinfo.getIntroduce() != null) sign = modelinfo.getIntroduce();
                } catch (JSONException e) {
                    Logcat.e("数据解析错误");
                }
            }
        }
        jianjie_title.setText(sign);
        // Puts the cursor at the end of the loaded text.
        jianjie_title.setSelection(jianjie_title.getText().length());
        length_title.setText(jianjie_title.getText().length() + "/" + MAX_LENGTH);

        tijiao_btn = findViewById(R.id.tijiao_btn);
        tijiao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty and be rejected, and
                // surrounding spaces are never stored.
                String text = jianjie_title.getText().toString().trim();
                if (text.length() > 0) {
                    kv.encode("jianjie", text);
                    // Closing right after the write lets the caller's onResume see the new value.
                    finish();
                } else {
                    ToastUtils.show("个人简介字数不够！");
                }
            }
        });
    }
}
