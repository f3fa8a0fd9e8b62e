/*
 * Builds its view once and reuses it: a later onCreateView detaches the cached root from its old
 * parent and returns it, so listeners and fields survive. Login is judged only by a non-empty
 * "token" string in the default MMKV store. That check decides whether the entry opens the message
 * list or the login screen, and whether the unread request is sent at all. The clear button posts
 * a read-all request and, on success, refreshes the badge through the same unread request.
 */
package com.garvaren.tripleader.MessageFile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Worker message tab: one "system messages" entry with the unread badge, and a button that marks
 * every message read. The badge is reloaded on every resume.
 */
public class MessageFragment extends Fragment {

    View topView,z_top_view_white;
    ImageView clean_image;
    View item_1;
    /**
     * Holds the last unread count as the server's string; it starts at "0" and is replaced on each
     * successful reply.
     */
    String UnreadMessageCount="0";

    TextView msg_number;
    private View rootview;
    /**
     * MMKV.defaultMMKV() runs when the field is initialised, so MMKV.initialize in the application
     * must already have run.
     */
    public MMKV kv = MMKV.defaultMMKV();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view cannot have two parents, so the cached root is removed from its old container
        // first; returning here skips the inset sizing below, which was applied on the first
        // build.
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
            // Logged in (token stored) → system message list, else login.
            item_1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(kv.decodeString("token","").length()>0) {
                        Intent intent = new Intent(getActivity(), systemMessageActivity.class);
                        startActivity(intent);
                    }else{
                        Intent login = new Intent(getActivity(), newLoginActivity.class);
                        startActivity(login);
                    }
                }
            });

            msg_number = rootview.findViewById(R.id.msg_number);
            // The badge stays hidden until a reply reports a positive count.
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
        if(DataApplication.height_titleBar!=0) {
            ViewGroup.LayoutParams rl_z_top_view_white = z_top_view_white.getLayoutParams();
            rl_z_top_view_white.height = DataApplication.height_titleBar;
            z_top_view_white.setLayoutParams(rl_z_top_view_white);
        }
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadSystemMessage();
    }

    //获取系统未读消息
    public void getUnreadSystemMessage(){
        // Not logged in: no badge, and no request (an unauthenticated reply would force the login).
        if(kv.decodeString("token","").length()==0){
            // The null check lets this run before the view exists.
            if(msg_number!=null) msg_number.setVisibility(View.GONE);
            return;
        }
        String url = GuDaConfigs.apiurlMode.getGetUnreadSystemMessage();

        HttpRequestUtils.GET(getContext(), url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getGetUnreadSystemMessage() ==== " + response);
                    try {
                        JSONObject result_json = new JSONObject(response);

                        int code = result_json.getInt("code");
                        String message = result_json.getString("message");

                        if(code==200) {
                            JSONObject dataobj = result_json.getJSONObject("data");
                            // getString also accepts a numeric value and returns its text.
                            UnreadMessageCount = dataobj.getString("UnreadMessageCount");

                            msg_number.setText(UnreadMessageCount);
                            // The text is shown as received, but visibility uses the parsed
                            // number: "3" shows the badge, while "0", an empty string or text such
                            // as "abc" parse to 0 and hide it.
                            int count = 0;
                            try {
                                count = UnreadMessageCount.length()>0 ? Integer.parseInt(UnreadMessageCount) : 0;
                            }catch (NumberFormatException e){
                                count = 0;
                            }
                            msg_number.setVisibility(count>0 ? View.VISIBLE : View.GONE);
                        }else if(code==500){
                            ToastUtils.show(message);
                        }
                    }catch (JSONException e) {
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
     * Marks every system message as read (Mid "0"), then reloads the badge.
     */
    public void postCleanMassage(){
        // The first Parameter carries the stored token (empty if there is none) and the second the
        // message id.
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
                                ToastUtils.show(message);
                                // After a successful clear the count is requested again instead of
                                // being set to zero locally, so the badge shows what the server
                                // reports.
                                if(code==200) {
                                    getUnreadSystemMessage();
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
