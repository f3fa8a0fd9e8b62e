/*
 * Drives a home screen that shows one of several panels based on the stored token and the user's
 * profile: an identity-certification prompt, a skill-certification prompt, an empty-task panel, or
 * a pull-to-refresh list of recent tasks. onCreateView wires the views, builds the list adapter
 * over ListArray and restores a cached profile from MMKV. onStart then calls Get_info, which on
 * code 200 stores the fresh profile and chains into getTaskListUP. getTaskListUP refills ListArray
 * and ends every branch in updateView, which picks the panel from modelinfo. The certification
 * buttons send users without a token to the login screen, and the identity button also checks
 * media and camera permissions first.
 */
package com.garvaren.tripleader.HomeFile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.cellFile.certificationIfnoActivity;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.MyFile.SkillFile.Skill_certification_Activity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.garvaren.tripleader.Utils.Model.recentTaskitemModel;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {


    /**
     * Its height is toggled between 500 and 1000 pixels by setBG_Imgae_w_h.
     */
    ImageView bg_image_view;

    View Title_View;
    View certificationView;
    Button ID_certification;

    View skill_certificationView;
    Button Skill_certification;

    View task_View;
    View Z_layout;

    RecyclerView tableView;
    SmartRefreshLayout swipeRefreshView;

    /**
     * Built in addTableView over ListArray, so it must exist before getTaskListUP or updateView
     * call notifyDataSetChanged.
     */
    homeTaskAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter by reference; getTaskListUP clears and refills this same list rather
     * than replacing it, so the adapter keeps seeing the current data.
     */
    private ArrayList<recentTaskitemModel> ListArray = new ArrayList<>();

    /**
     * Default MMKV store; this class reads "token" and reads and writes "modelinfo", the cached
     * profile JSON.
     */
    public MMKV kv = MMKV.defaultMMKV();
    /**
     * Stays null until a cached profile is parsed in onCreateView or Get_info succeeds; while
     * null, updateView changes nothing.
     */
    my_infoModel modelinfo = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homefragmentlayout, container, false);

        view.findViewById(R.id.Title_Text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        bg_image_view = view.findViewById(R.id.bg_image_view);

        certificationView = view.findViewById(R.id.certificationView);
        ID_certification = certificationView.findViewById(R.id.ID_certification);
        ID_certification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An absent token decodes to the empty-string default, so any non-empty token
                // counts as logged in.
                String token = kv.decodeString("token", "");
                if(token.length() > 0){

                    // 检查特定权限
                    boolean isGranted = XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_IMAGES")
                            && XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_VIDEO")
                            && XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                            && XXPermissions.isGranted(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                            && XXPermissions.isGranted(getContext(), "android.permission.CAMERA");
                    // All five permissions must be granted; if any one is missing, the explanation
                    // dialog is shown instead of requesting directly.
                    if (isGranted) {
                        // 已经有权限了，进行相应的操作
                        Intent it = new Intent(getActivity(), certificationIfnoActivity.class);
                        startActivity(it);
                    } else {
                        // 没有权限，先弹出说明再申请
                        tisp_DialogView();
                    }

                }else{
                    loginActivity();
                }
            }
        });

        skill_certificationView = view.findViewById(R.id.skill_certificationView);
        Skill_certification = skill_certificationView.findViewById(R.id.Skill_certification);
        Skill_certification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same token rule as identity certification, but no permission check before
                // opening the skill screen.
                String token = kv.decodeString("token", "");
                if(token.length() > 0){
                    Intent it = new Intent(getActivity(), Skill_certification_Activity.class);
                    startActivity(it);
                }else{
                    loginActivity();
                }
            }
        });


        task_View = view.findViewById(R.id.task_View);

        Title_View = view.findViewById(R.id.Title_View);
        // Starts invisible; updateView shows it only once the profile reports a non-zero
        // certification.
        Title_View.setVisibility(View.INVISIBLE);
        Title_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBG_Imgae_w_h();
            }
        });

        // addTableView assigns Z_layout, adapter and swipeRefreshView, which updateView and
        // getTaskListUP need when Get_info runs from onStart.
        addTableView(view);

        // A cached profile lets updateView work before the network reply arrives. A malformed
        // cache is logged and rethrown as a RuntimeException, which aborts view creation. With no
        // cache, updateUI_no hides the prompts and the empty-task panel.
        String modelinfoStr = kv.decodeString("modelinfo","");
        if(modelinfoStr.length() > 0){
            try {
                JSONObject modelData = null;
                modelData = new JSONObject(modelinfoStr);
                modelinfo = new my_infoModel(modelData);

            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                throw new RuntimeException(e);
            }

        }else {
            updateUI_no();
        }

        return view;
    }
    //    loadingUI
    public void addDialogView(){
        CustomDialog dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.del_msg_dialog_layout) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {

                    }
                })
                .setCancelable(false)
                .setMaskColor(Color.argb(160, 0, 0, 0));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 结束对话框
                dialog.dismiss();
            }
        }, 2000); // 2000毫秒 = 2 秒
    }

    /**
     * Non-cancelable notice that closes only through its OK button.
     */
    public void Phone_tisp(){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.phone_xiugai_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button ok_btn = v.findViewById(R.id.phone_tisp_ok_btn);
                ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        })
                .setCancelable(false)
                .setMaskColor(Color.argb(160, 0, 0, 0));

    }

    /**
     * Runs each time the fragment starts, including on return from the login and certification
     * screens opened here, so the panels reflect the latest profile.
     */
    @Override
    public void onStart() {
        super.onStart();
        Get_info();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Decision tree over the profile. With certification 0, the identity prompt shows and the
     * title hides. Otherwise the title shows; if photography, team leader and driver are all 0,
     * the skill prompt shows. If any of those flags is non-zero, the list shows when ListArray has
     * items (e.g. 3 tasks) and the empty-task panel shows when it has none. Views outside the
     * branch taken keep their previous visibility.
     */
    public void updateView(){
        if(modelinfo != null){
            if(modelinfo.getCertification() == 0){
                certificationView.setVisibility(View.VISIBLE);
                Title_View.setVisibility(View.INVISIBLE);
            }else{
                Title_View.setVisibility(View.VISIBLE);
                certificationView.setVisibility(View.GONE);

                if(modelinfo.getPhotography() == 0 && modelinfo.getTeamLeader() == 0 && modelinfo.getDriver() == 0){
                    skill_certificationView.setVisibility(View.VISIBLE);
                }else{
                    skill_certificationView.setVisibility(View.GONE);
                    if(ListArray.size() > 0){
                        Z_layout.setVisibility(View.VISIBLE);
                        task_View.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }else{
                        Z_layout.setVisibility(View.GONE);
                        task_View.setVisibility(View.VISIBLE);

                    }
                }
            }


        }

    }
    /**
     * Used when no profile is cached. Z_layout is left as addTableView set it, which is visible.
     */
    public void updateUI_no(){

        skill_certificationView.setVisibility(View.GONE);
        certificationView.setVisibility(View.GONE);

        task_View.setVisibility(View.GONE);
    }


    public void loginActivity(){
        Intent it = new Intent(getActivity(), newLoginActivity.class);
        startActivity(it);
    }

    /**
     * Explains the permission use before any system prompt. Cancel only dismisses the dialog; the
     * apply button dismisses it and then calls fileQX.
     */
    public void tisp_DialogView(){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        Button btn_login_out_cancel = (Button) v.findViewById(R.id.login_out_btn_cancel);
                        Button btn_login_out_ok = (Button) v.findViewById(R.id.login_out_btn_ok);
                        TextView update_title = (TextView) v.findViewById(R.id.update_title);
                        TextView tvCon = (TextView) v.findViewById(R.id.tisp_con);

                        update_title.setText("提示");
                        tvCon.setText("相机权限的申请仅用于实现应用中的拍照/上传图片功能，不会用于任何其他用途。如您不同意可以拒绝授权，但可能会因此无法为您提供完整的服务。是否申请？");
                        btn_login_out_cancel.setText("取消");
                        btn_login_out_ok.setText("申请");
                        btn_login_out_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关闭对话框
                                dialog.dismiss();
                            }
                        });
                        btn_login_out_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关闭对话框
                                dialog.dismiss();

                                fileQX();

                            }
                        });
                    }
                })
                .setMaskColor(Color.argb(160, 0, 0, 0));
    }
    /**
     * Requests the same five permissions that the identity button checks. When everything is
     * granted, nothing further happens, so the user taps the button again to reach the
     * certification screen; a partial grant shows a toast pointing to settings.
     */
    public void  fileQX(){
        XXPermissions.with(getActivity())
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .interceptor(new IPermissionInterceptor() {
                    // Delegates to the default request launch without changes.
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 所有请求的权限都被授予
                        }else{
                            ToastUtils.show("请去设置界面开启相册访问权限！");
                        }
                    }
                });
    }

    /**
     * Alternates the background height using the static View_h_int: from 500 a tap sets 1000, and
     * the next tap sets 500 again. setLayoutParams applies the new height.
     */
    public  void setBG_Imgae_w_h(){
        ViewGroup.LayoutParams params = bg_image_view.getLayoutParams();
        if(View_h_int == 500){
            params.height = 1000; // 修改高度为新值
            View_h_int = 1000;
        }else{
            params.height = 500; // 修改高度为新值
            View_h_int = 500;
        }

        bg_image_view.setLayoutParams(params);
        bg_image_view.invalidate();
    }
    /**
     * Static, so the toggle state is shared by every instance of this fragment within the process.
     */
    static int View_h_int = 500;


    public void addTableView(View view){
        Z_layout = view.findViewById(R.id.Z_layout);
        // Visible from the start, so the list area shows until a response or updateView hides it.
        Z_layout.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(getContext());
        tableView = view.findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);

        // 设置适配器
        adapter = new homeTaskAdapter(R.layout.hometask_adapter_layout, ListArray);
        adapter.setHomecontext(getContext());
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        swipeRefreshView = view.findViewById(R.id.refresh);
        // Transparent primary colors leave the refresh header without its own tint.
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        // Load-more is disabled and onLoadMore only finishes the indicator; pull-to-refresh
        // reloads the whole list through getTaskListUP.
        swipeRefreshView.setEnableLoadMore(false);




        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                swipeRefreshView.finishLoadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTaskListUP();
            }
        });




        // Whole-row taps are only logged; navigation happens through child clicks below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);
            }
        });

        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                // The adapter position indexes ListArray directly, since the adapter shows that
                // same list.
                recentTaskitemModel model = ListArray.get(position);
                // Only the right_5 child opens a page: WebViewActivity receives the task's trip
                // URL under the "StrURL" extra.
                if (viewId == R.id.right_5) {
                    Logcat.e("right_5");
                    Intent it = new Intent(getActivity(), WebViewActivity.class);
                    it.putExtra("StrURL",model.getProductTripUrl());
                    startActivity(it);

                }

            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }



    /**
     * Fetches recent tasks with the token as a parameter, which is an empty string when none is
     * stored. The reply is expected as code, message and data.List.
     */
    public void getTaskListUP(){

        String Url = GuDaConfigs.apiurlMode.getTaskRecentList();
        Parameter pt = new Parameter()
                .add("token",kv.decodeString("token",""));
        HttpRequestUtils.GET(getContext(), Url, pt, null, new ResponseListener() {
            @Override
            public void onResponse(String event, Exception error) {
                if (error == null) {

                    Logcat.e("GuDaConfigs.apiurlMode.getTaskRecentList() ==== "+event);

                    try {
                        JSONObject allData = null;
                        allData = new JSONObject(event);
                        // 子节点访问
                        int  code = allData.getInt("code");
                        String message = allData.getString("message");

                        // Dismissed before checking the code, so any wait dialog closes whatever
                        // the outcome.
                        WaitDialog.dismiss();
                        if(code == 200){
                            JSONObject data = allData.getJSONObject("data");

                            JSONArray listArr = data.getJSONArray("List");
                            // A non-empty array replaces the list; an empty one clears it and
                            // swaps in the empty-task panel.
                            if(listArr.length()>0){
                                ListArray.clear();
                                for(int i = 0; i < listArr.length();i++){
                                    JSONObject obj = listArr.getJSONObject(i);
                                    recentTaskitemModel itemModel = new recentTaskitemModel(obj);
                                    ListArray.add(itemModel);
                                }
                                Z_layout.setVisibility(View.VISIBLE);
                                task_View.setVisibility(View.GONE);
                            }else{
                                ListArray.clear();
                                Z_layout.setVisibility(View.GONE);
                                task_View.setVisibility(View.VISIBLE);
                            }

                        }else{
                            // On a non-200 code the list is emptied and the server's message is
                            // shown.
                            ListArray.clear();
                            ToastUtils.show(message);
                        }
                        // updateView then applies the profile-based choice, which can override the
                        // visibilities set just above.
                        updateView();
                        adapter.notifyDataSetChanged();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                    } catch (JSONException e) {
                        // Any missing key such as code, message or data.List lands here; the list
                        // is emptied and both refresh indicators stop, so the spinner does not
                        // hang.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        ListArray.clear();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        updateView();
                        e.printStackTrace();
                    }

                } else {
                    // Network failure gets the same cleanup as a parse failure.
                    swipeRefreshView.finishRefresh();
                    swipeRefreshView.finishLoadMore();
                    ListArray.clear();
                    adapter.notifyDataSetChanged();
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                    updateView();
                }
            }
        });
    }

    /**
     * Loads the user's profile without explicit parameters. On success it caches the profile and
     * then loads tasks, so the panels settle only after both replies.
     */
    public void Get_info(){
        String Url = GuDaConfigs.apiurlMode.getWaiterInfo();
        Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo()1 ==== "+Url);
        HttpRequestUtils.GET(getContext(), Url, null, new ResponseListener() {
            @Override
            public void onResponse(String event, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo() ==== "+event);

                    try {
                        JSONObject allData = null;
                        allData = new JSONObject(event);
                        // 子节点访问
                        int  code = allData.getInt("code");
                        String message = allData.getString("message");

                        WaitDialog.dismiss();
                        if(code == 200){
                            JSONObject dataobj = allData.getJSONObject("data");
                            JSONObject infoobj = dataobj.getJSONObject("Info");

                            modelinfo = new my_infoModel(infoobj);

                            // Stores only the Info object, which is the form onCreateView parses
                            // on the next launch.
                            kv.encode("modelinfo",infoobj.toString());

                            // The task list is requested only after the profile succeeds; its
                            // handler calls updateView at the end.
                            getTaskListUP();
                        }else if(code == 301){
                            // Code 301 shows the message but skips updateView, so the panels stay
                            // as they were.
                            ToastUtils.show(message);
                        }else{
                            ToastUtils.show(message);
                            updateView();
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        updateView();
                        e.printStackTrace();
                    }

                } else {
                    WaitDialog.dismiss();

                    updateView();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }

}
