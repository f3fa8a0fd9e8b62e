package com.garvaren.tripleader.Phase_II_File.newMessageFile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message tab fragment: keeps its inflated view across view recreation and refreshes the unread
 * system-message badge every time it resumes.
 */
public class newMessageFragment extends Fragment {

    View topView,z_top_view_white;
    ImageView clean_image;
    View item_1;
    String UnreadMessageCount="0";

    TextView msg_number;
    private View rootview;
    public MMKV kv = MMKV.defaultMMKV();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated only once; a later onCreateView detaches the cached view from its
        // old parent so it can be attached again, since a view may have only one parent.
        if (rootview != null) {
            //获取parentView
            ViewGroup parent = (ViewGroup) rootview.getParent();
            if (parent != null) {
                parent.removeView(rootview);
            }
            return rootview;
        } else {
            //加载布局
            rootview = inflater.inflate(R.layout.messagefragmentlayout, container, false);
            z_top_view_white = rootview.findViewById(R.id.z_top_view_white);
            topView = rootview.findViewById(R.id.topView_title);

            item_1 = rootview.findViewById(R.id.item_1);
            // A non-empty stored token counts as logged in and opens the message list; an empty or
            // missing token sends the user to login instead.
            item_1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if(kv.decodeString("token","").length()>0) {
                        Intent login = new Intent(getActivity(), newsystemMessageActivity.class);
                        startActivity(login);
                    }else{
                        Intent login = new Intent(getActivity(), newLoginActivity.class);
                        startActivity(login);
                    }
                }
            });


            msg_number = rootview.findViewById(R.id.msg_number);
            // The badge starts hidden and is shown only after the server reports an unread count
            // above zero.
            msg_number.setVisibility(View.GONE);

            clean_image = rootview.findViewById(R.id.clean_image);
            clean_image.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    postCleanMassage();
                }
            });

        }



        //计算高度
        // A title bar height of 0 means no height has been stored yet, so the layout's own height
        // is kept.
        if(DataApplication.height_titleBar!=0) {
            RelativeLayout.LayoutParams rl_z_top_view_white = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            rl_z_top_view_white.height = DataApplication.height_titleBar-0;
            z_top_view_white.setLayoutParams(rl_z_top_view_white);
        }
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge also catches up after messages are read in the list
        // screen.
        getUnreadSystemMessage();
    }

    //获取系统未读消息
    public void getUnreadSystemMessage(){
        String url = GuDaConfigs.apiurlMode.getSupplierUnreadMessage();

        HttpRequestUtils.GET(getContext(), url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // The log label names another endpoint, but the response logged here is the
                    // unread count.
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);

                    try {
                        JSONObject result_json = new JSONObject(response);

                        int code = result_json.getInt("code");
                        String message = result_json.getString("message");

                        // Dismissed even though this request never shows a wait dialog, so one
                        // opened elsewhere closes here too.
                        WaitDialog.dismiss();
                        if(code==200) {
                            JSONObject dataobj = result_json.getJSONObject("data");
                            // The count arrives as a string: "3" shows the badge, "0" or "" hides
                            // it, and non-numeric text throws NumberFormatException, which the
                            // JSONException handler does not catch.
                            UnreadMessageCount = dataobj.getString("UnreadMessageCount");

                            msg_number.setText(UnreadMessageCount);
                            if(UnreadMessageCount.length()>0){
                                if(Integer.parseInt(UnreadMessageCount)>0){
                                    msg_number.setVisibility(View.VISIBLE);
                                }else{
                                    msg_number.setVisibility(View.GONE);
                                }

                            }else{
                                msg_number.setVisibility(View.GONE);
                            }

                        }else if(code==301){
                            ToastUtils.show(message);
                        }else if(code==500){
                            ToastUtils.show(message);
                        }
                    }catch (JSONException e) {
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
     * Marks every system message as read; Mid "0" is the value sent for the all-messages request,
     * and the badge is reloaded on success.
     */
    public void postCleanMassage(){
        WaitDialog.show("Loading...");
        String url = GuDaConfigs.apiurlMode.getReadSystemMessage();
        HttpRequestUtils.POST(getContext(), url, new Parameter()
                        .add("token", kv.decodeString("token", "")),
                new Parameter()
                        .add("Mid", "0"), new ResponseListener() {

                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);

                            try {
                                JSONObject result_json = new JSONObject(response);

                                int code = result_json.getInt("code");
                                String message = result_json.getString("message");

                                WaitDialog.dismiss();
                                if(code==200) {
                                    // Reading "data" makes a 200 response without that object fall
                                    // into the parse-failure branch, even though the value goes
                                    // unused.
                                    JSONObject dataobj = result_json.getJSONObject("data");

                                    ToastUtils.show(message);
                                    getUnreadSystemMessage();

                                }else{
                                    ToastUtils.show(message);
                                }
                            }catch (JSONException e) {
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
