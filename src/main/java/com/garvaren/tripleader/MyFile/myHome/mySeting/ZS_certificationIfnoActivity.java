/*
 * Shows the user's name and certificate number. onCreate binds the two text views, then looks for
 * a cached profile JSON under "modelinfo". If it is present, onCreate builds a my_infoModel from
 * it and calls Get_info; otherwise it calls updateUI at once. Get_info fetches fresh info and
 * stores its "Info" object back into the cache and model. Every callback branch ends in updateUI,
 * so with a cache the views are filled only when the request finishes.
 */
package com.garvaren.tripleader.MyFile.myHome.mySeting;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;

import org.json.JSONException;
import org.json.JSONObject;

public class ZS_certificationIfnoActivity extends BaseActivity {

    TextView cell_title1_right,cell_title2_right;

    my_infoModel modelinfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zs_certification_ifno);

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
            // Unlike the other settings screens, this cast requires the spacer's parent to be a
            // LinearLayout; the height is again reduced by 20, e.g. 120 to 100.
            LinearLayout.LayoutParams params_title = (LinearLayout.LayoutParams) z_top_view_white.getLayoutParams();
            params_title.height = data.height_titleBar - 20;
            z_top_view_white.setLayoutParams(params_title);
        }

        InitUI();

        // An absent key yields the "" default, and logout or account cancellation store "", so
        // both lead to the empty-cache branch.
        String testinfo = kv.decodeString("modelinfo","");

        if (testinfo.length() > 0){
            //有数据，解析
            JSONObject my_infoObj = null;
            try {
                my_infoObj = new JSONObject(testinfo);
                modelinfo = new my_infoModel(my_infoObj);
                Get_info();
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                // A cache string that isn't valid JSON is rethrown unchecked out of onCreate.
                throw new RuntimeException(e);
            }
        }else {
            //无缓存数据，直接刷新UI
            updateUI();
        }
    }

    public void InitUI(){
        cell_title1_right = (TextView)findViewById(R.id.cell_title1_right);
        cell_title2_right = (TextView)findViewById(R.id.cell_title2_right);
        //对控件进行UI赋值
        if (modelinfo != null){
            cell_title1_right.setText(modelinfo.getUserName());
            cell_title2_right.setText(modelinfo.getCertNo());
        }
    }

    public void updateUI(){
        //对控件进行UI赋值
        if (modelinfo != null){
            cell_title1_right.setText(modelinfo.getUserName());
            cell_title2_right.setText(modelinfo.getCertNo());
        }
    }

    //获取导游信息
    public void Get_info(){

        Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo()1 ==== " + GuDaConfigs.apiurlMode.getWaiterInfo());

        //发送请求
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getWaiterInfo(), null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    //请求成功
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo() ==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int temp_code = jsonObject.getInt("code");
                        String temp_mes = jsonObject.getString("message");

                        //消息框消失
                        WaitDialog.dismiss();

                        if (temp_code == 200) {//请求成功
                            JSONObject alldata_object = jsonObject.getJSONObject("data");

                            // A reply without data.Info goes to the catch, where updateUI still
                            // shows whatever the cached model held.
                            JSONObject dataArray = alldata_object.getJSONObject("Info");

                            //保存值
                            modelinfo = new my_infoModel(dataArray);
                            // The raw Info JSON is cached so the next visit can start from it.
                            kv.encode("modelinfo",dataArray.toString());
                            updateUI();
                        } else {
                            // On a non-200 code the message is toasted and the model built from
                            // cache, if any, is shown.
                            ToastUtils.show(temp_mes);
                            updateUI();
                        }

                    } catch (JSONException e) {   //这里是捕获找不到时的异常
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        updateUI();
                        e.printStackTrace();
                    }
                } else {
                    WaitDialog.dismiss();
                    updateUI();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }
}
