/*
 * Shows the profile tab: avatar, name and skill labels from the user-info endpoint, plus entries
 * that open settings, skills, a wallet web page, home, bills and the car screen. onCreateView
 * parses user info cached in MMKV under "modelinfo". Each successful Get_info reply replaces
 * modelinfo, rewrites that cache and redraws through updateUI; failures switch to the logged-out
 * look through updateUI_no. Most entries read the "token" key and open login when it is empty.
 * Get_info runs on every onResume, and also from onCreateView when a cache exists.
 */
package com.garvaren.tripleader.MyFile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.MyFile.BillFile.my_bill_Activity;
import com.garvaren.tripleader.MyFile.CarFile.my_car_Activity;
import com.garvaren.tripleader.MyFile.SkillFile.SkillListActivity;
import com.garvaren.tripleader.MyFile.myHome.myHomeActivity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.my_info_seting_Activity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.my_seting_Activity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends Fragment {
    /**
     * Read here for "token" and "modelinfo"; this class writes only "modelinfo".
     */
    MMKV kv = MMKV.defaultMMKV();
    /**
     * Null until the cache or a reply fills it. While it is null, the car entry ignores taps and
     * updateUI draws nothing.
     */
    my_infoModel modelinfo = null;
    RoundedImageView head_image;
    TextView Nametitle;
    RecyclerView tableView;
    TextView my_skill_tisp;
    TextView my_bill_tisp;
    ImageView mg_fragment_set;
    View cell_item_view;
    View my_skill_view;
    View my_bill_view;
    View cell_title_view1;
    View cell_title_view2;
    View cell_title_view3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myfragmentlayout,container,false);
        initUI(view);
        // The empty default for a missing key sends the code down the logged-out branch.
        String modelJson = kv.decodeString("modelinfo","");
        if (modelJson.length() >0 ){
            try {
                JSONObject object = new JSONObject(modelJson);
                modelinfo = new my_infoModel(object);
                // The cached model is not drawn here; the screen updates only when the reply
                // arrives. Because onResume follows onCreateView, a cached user triggers two
                // requests when the fragment first appears.
                Get_info();
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                // A cached string that is not valid JSON is rethrown unchecked, so view creation
                // fails instead of showing the logged-out state.
                throw new RuntimeException(e);
            }
        }else {
            updateUI_no();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this tab, so changes made after login or in settings show up.
        Get_info();
    }

    public void initUI(View view){
        head_image = view.findViewById(R.id.head_image); //头像
        Nametitle = view.findViewById(R.id.Nametitle); //名称
        tableView = view.findViewById(R.id.tableView); //技能标签
        my_skill_tisp = view.findViewById(R.id.my_skill_tisp); //提示信息技能
        my_bill_tisp = view.findViewById(R.id.my_bill_tisp); //提示信息账单
        cell_item_view = view.findViewById(R.id.cell_item_view);
        // With a token the avatar opens profile settings; without one it opens login.
        head_image.setOnClickListener(new View.OnClickListener() { //头像 设置
            @Override
            public void onClick(View v) {
                String tokenstr = kv.decodeString("token","");

                if (tokenstr.length() > 0) {
                    Intent intent = new Intent(getActivity(),my_info_seting_Activity.class);
                    startActivity(intent);
                }else {
                    loginActivity();
                }
            }
        });
        mg_fragment_set = view.findViewById(R.id.mg_fragment_set);
        mg_fragment_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), my_seting_Activity.class);
                startActivity(intent);
            }
        });

        my_skill_view = view.findViewById(R.id.my_skill_view); //技能按钮
        // Opens the skill list whether or not a token is stored.
        my_skill_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tokenstr = kv.decodeString("token","");
                Intent intent = new Intent(getActivity(),SkillListActivity.class);
                startActivity(intent);
            }
        });
        my_bill_view = view.findViewById(R.id.my_bill_view); //账单按钮
        // Opens the wallet web page, passing its URL as the "StrURL" extra.
        my_bill_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tokenstr = kv.decodeString("token","");
                if (tokenstr.length() > 0) {
                    Intent intent = new Intent(getActivity(),WebViewActivity.class);
                    intent.putExtra("StrURL", GuDaConfigs.weburlMode.getMyWalletUrl());
                    startActivity(intent);
                }else {
                    loginActivity();
                }
            }
        });
        cell_title_view1 = view.findViewById(R.id.cell_title_view1);
        cell_title_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tokenstr = kv.decodeString("token","");
                if (tokenstr.length() > 0) {
                    Intent intent = new Intent(getActivity(),myHomeActivity.class);
                    startActivity(intent);
                }else {
                    loginActivity();
                }
            }
        });
        cell_title_view3 = view.findViewById(R.id.cell_title_view3);
        cell_title_view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tokenstr = kv.decodeString("token","");

                if (tokenstr.length() > 0) {
                    Intent intent = new Intent(getActivity(),my_bill_Activity.class);
                    startActivity(intent);
                }else {
                    loginActivity();
                }
            }
        });
        cell_title_view2 = view.findViewById(R.id.cell_title_view2);
        cell_title_view2.setOnClickListener(new View.OnClickListener() {
            // Three checks in turn: no token opens login, a null modelinfo does nothing, and
            // getDriver() must equal exactly 1, otherwise a toast asks the user to add a driving
            // licence.
            @Override
            public void onClick(View v) {
                String tokenstr = kv.decodeString("token","");
                if (tokenstr.length() > 0) {
                    if (modelinfo != null) {
                        if (modelinfo.getDriver() == 1) {
                            Intent intent = new Intent(getActivity(), my_car_Activity.class);
                            startActivity(intent);
                        }else{
                            ToastUtils.show("请去技能认证添加驾驶证！");
                        }
                    }
                }else {
                    loginActivity();
                }
            }
        });
    }

    public void updateUI(){
        if (modelinfo != null) {
            Glide.with(getActivity()).load(modelinfo.getLifeImage()).into(head_image); // 头像
            Nametitle.setText(modelinfo.getUserName());

            // Skills arrive as one comma-separated string, so "a,b" becomes two labels. A
            // non-empty string always yields at least one element, so this path shows the list and
            // never hides it.
            if (modelinfo.getSkillName().length() >0 ){
                String[] aArray = modelinfo.getSkillName().split(",");

                if (aArray.length > 0) {
                    tableView.setVisibility(View.VISIBLE);
                    List<String> items = new ArrayList<>();
                    for (String item : aArray) {
                        items.add(item);
                    }
                    initTableview(items);
                }
            }
                else {
                    tableView.setVisibility(View.GONE);
            }

            // The card's height follows the driver flag: 0 uses the two-row height and hides the
            // car entry. Any other value uses the three-row height, even though the car entry
            // itself needs exactly 1.
            ViewGroup.LayoutParams layoutParams = cell_item_view.getLayoutParams();

// 获取目标高度的值
            int height_two = getResources().getDimensionPixelSize(R.dimen.cellView_height_two);
            int height_three = getResources().getDimensionPixelSize(R.dimen.cellView_height_three);
            if (modelinfo.getDriver() == 0) {
                layoutParams.height = height_two;
                cell_item_view.setLayoutParams(layoutParams);
                //设置司机选项隐藏
                cell_title_view2.setVisibility(View.GONE);
            }else {
                layoutParams.height = height_three;
                cell_item_view.setLayoutParams(layoutParams);
                cell_title_view2.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Only the avatar and name are reset. The skill list, card height and modelinfo keep whatever
     * an earlier updateUI set.
     */
    public void updateUI_no(){
        head_image.setImageDrawable(getActivity().getDrawable(R.mipmap.default_logo));
        Nametitle.setText("未登录");

    }
    public void loginActivity(){
        Intent intent = new Intent(getActivity(), newLoginActivity.class);
        startActivity(intent);
    }

    public void Get_info(){
        Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo()1 ==== " + GuDaConfigs.apiurlMode.getWaiterInfo());
        // A reply that arrives after the fragment has left its activity is dropped, as updateUI
        // needs getActivity().
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getWaiterInfo(), null,new ResponseListener(){
            @Override
            public void onResponse(String response, Exception e) {
                if (!isAdded()) {
                    return;
                }
                if (e == null){
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo() ==== " + response);
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        int code = responseObject.getInt("code");
                        String message = responseObject.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            // The user fields sit under data.Info. A missing key throws, which
                            // shows the logged-out look.
                            JSONObject dataObject = responseObject.getJSONObject("data");
                            JSONObject infoObject = dataObject.getJSONObject("Info");
                            modelinfo = new my_infoModel(infoObject);
                            // Caches the Info object in the same form that onCreateView parses on
                            // the next start.
                            kv.encode("modelinfo",infoObject.toString());
                            updateUI();
                        } else {
                            ToastUtils.show(message);
                            updateUI_no();
                        }

                    } catch (JSONException jsonException) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        updateUI_no();
                        jsonException.printStackTrace();
                    }

                }else {
                    WaitDialog.dismiss();
                    updateUI_no();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }


    /**
     * Each call builds a new adapter and horizontal layout manager, replacing the previous ones
     * rather than updating them.
     */
    public void initTableview(List<String> items){
        myBQ_itemAdapter adapter = new myBQ_itemAdapter(R.layout.skill_label_layout,items);
        adapter.openLoadAnimation();
        // 创建LinearLayoutManager对象，并设置为水平方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tableView.setLayoutManager(layoutManager);
        tableView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Draws each skill as white text on the label background.
     */
    public class myBQ_itemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public myBQ_itemAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.label_title,item);
            helper.setTextColor(R.id.label_title, Color.WHITE);
            helper.setBackgroundRes(R.id.label_title,R.drawable.my_label_view_bg);
        }

    }
}
