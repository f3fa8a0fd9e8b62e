/*
 * Shows the user's skill certification records in a pull-to-refresh list and offers a button to
 * start a new certification. onCreate restores the stored profile, builds the list through
 * addTableView and fetches once through getSkillListUP. Each onResume starts an automatic refresh,
 * and its onRefresh callback fetches again. getSkillListUP refills the shared ListArray that
 * SkillListAdapter displays and sets renzheng_btn_S, which decides whether the certify button is
 * shown. Tapping the button opens Skill_certification_Activity when all five media and camera
 * permissions are held; otherwise tisp_DialogView explains them and fileQX requests them.
 */
package com.garvaren.tripleader.MyFile.SkillFile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.CertifySkillModel;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkillListActivity extends BaseActivity {

    /**
     * Rows shown by the adapter. This same list object is handed to SkillListAdapter, so it is
     * cleared and refilled in place and never reassigned, and the child-click handler reads it by
     * position.
     */
    private ArrayList<CertifySkillModel> ListArray = new ArrayList<>();
    SkillListAdapter adapter;
    SmartRefreshLayout swipeRefreshView;
    View Z_layout;
    private LinearLayoutManager layoutManager;
    RecyclerView tableView;
    Button renzheng_btn;
    /**
     * True hides the certify button. getSkillListUP sets it true when at least one record has
     * audit state 1 and false otherwise.
     */
    Boolean renzheng_btn_S = true;

    /**
     * Profile parsed from the stored "modelinfo" JSON. It stays null when nothing is stored, and
     * the button handler checks for that.
     */
    my_infoModel modelinfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_list);
        z_top_view_white = findViewById(R.id.z_top_view_white);
        titleBar = findViewById(R.id.titleBar);
        // Only the left title button acts, and it closes the screen.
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
        DataApplication dataApplication = ((DataApplication) getApplication());
        // A zero height means none was recorded, so the spacer keeps its layout height. Otherwise
        // it is set 20 pixels shorter, e.g. 100 gives 80.
        if(DataApplication.height_titleBar != 0){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            layoutParams.height = DataApplication.height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }
        // The default is an empty string when the key is missing, so length 0 skips parsing and
        // modelinfo stays null.
        String modelinfoStr = kv.decodeString("modelinfo","");
        if(modelinfoStr.length()>0){
            try {
                JSONObject jsonObject = new JSONObject(modelinfoStr);
                modelinfo = new my_infoModel(jsonObject);
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                // A stored profile that is not valid JSON is rethrown as an unchecked exception,
                // so onCreate does not complete.
                throw new RuntimeException(e);
            }
        }
        // addTableView must run before getSkillListUP, because the response handler uses adapter,
        // renzheng_btn and swipeRefreshView, which addTableView assigns.
        ListArray.clear();
        addTableView();
        getSkillListUP();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh plays the refresh header and fires onRefresh, which calls getSkillListUP, so
        // the list is fetched again each time the screen returns to the front. On first start this
        // follows the fetch already made in onCreate.
        swipeRefreshView.autoRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The bit test passes only when the delivered intent carries FLAG_ACTIVITY_CLEAR_TOP.
        // finish() is then called right after the request is started, without waiting for its
        // response.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            getSkillListUP();
            finish();
        }
    }

    /**
     * Wires the certify button, the RecyclerView with its adapter over ListArray, and the refresh
     * layout. The adapter gets this activity as its Homecontext, which it needs to build the
     * nested tag lists.
     */
    public void addTableView(){
        renzheng_btn = findViewById(R.id.renzheng_btn);
        renzheng_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five permissions must already be held. If any one is missing, the
                // explanation dialog is shown instead of the certification screen.
                if (XXPermissions.isGranted(SkillListActivity.this, Permission.READ_MEDIA_IMAGES)
                        && XXPermissions.isGranted(SkillListActivity.this, Permission.READ_MEDIA_VIDEO)
                        && XXPermissions.isGranted(SkillListActivity.this, Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        && XXPermissions.isGranted(SkillListActivity.this, Permission.WRITE_EXTERNAL_STORAGE)
                        && XXPermissions.isGranted(SkillListActivity.this, Permission.CAMERA)
                ) {
                    //已经授权
                    Intent a_intent = new Intent(SkillListActivity.this, Skill_certification_Activity.class);
                    // modelinfo stays null when no profile is stored in kv, which gives TYPE 0.
                    // TYPE is 1 when the user has either the photography or the team leader
                    // flag, otherwise 0.
                    if(modelinfo != null && (modelinfo.getPhotography() == 1 || modelinfo.getTeamLeader() == 1)){
                        a_intent.putExtra("TYPE",1);
                    }else{
                        a_intent.putExtra("TYPE",0);
                    }
                    startActivity(a_intent);
                } else {
                    //提示框 申请权限
                    tisp_DialogView();
                }
            }
        });
        // Before the first response the flag still holds its initial true, so the button starts
        // hidden until getSkillListUP decides.
        if(renzheng_btn_S){
            renzheng_btn.setVisibility(View.GONE);
        }else{
            renzheng_btn.setVisibility(View.VISIBLE);
        }
        Z_layout = findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        tableView = (RecyclerView) findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);
        adapter = new SkillListAdapter(R.layout.skill_item_listcell_layout,ListArray);
        adapter.setHomecontext(this);
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);
        swipeRefreshView = (SmartRefreshLayout)findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getColor(R.color.transparent),getColor(R.color.transparent));
        // Load-more is off, and onLoadMore only closes the footer, because getSkillListUP sends no
        // paging parameter and returns the whole list in one request.
        swipeRefreshView.setEnableLoadMore(false);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                swipeRefreshView.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSkillListUP();
            }
        });
        swipeRefreshView.setEnableRefresh(true);
        // A plain row tap only logs its position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);
            }
        });
        // Child clicks come from views registered with addOnClickListener in
        // SkillListAdapter.convert, which registers jj_infoText only when the record has an audit
        // reason.
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                // position indexes ListArray directly. This matches the adapter because both share
                // one list and no header is added here.
                CertifySkillModel model = ListArray.get(position);
                if (id == R.id.jj_infoText){
                    Logcat.e("dial_phone_1");
                    // Shows the record's audit reason in a dismissable dialog over a dark mask
                    // with alpha 160 of 255.
                    CustomDialog.show(new OnBindView<CustomDialog>(R.layout.msg_tisp_layout) {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            ImageView close_Image = v.findViewById(R.id.close_Image);
                            TextView msg_title = v.findViewById(R.id.msg_title);
                            msg_title.setText("拒绝原因");
                            TextView msg_content = v.findViewById(R.id.msg_content);
                            msg_content.setText(model.getAuditReason());
                            close_Image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).setMaskColor(Color.argb(160, 0, 0, 0));
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.notifyDataSetChanged();
    }


    /**
     * Fetches the skill records with the stored token, sending an empty token when none is stored.
     * It expects a JSON body with an int code and a message string, plus, on code 200, a data
     * object holding the List array.
     */
    public void getSkillListUP(){
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getWaiterSkillList(), new Parameter().add("token", kv.decodeString("token","")), null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if(error == null){
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        // The wait dialog is dismissed for every parsed response whatever its
                        // code, and also on both failure paths below.
                        WaitDialog.dismiss();
                        if(code == 200){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = dataObject.getJSONArray("List");
                            if(jsonArray.length()>0){
                                ListArray.clear();
                                // T_s counts records in audit state 1. For example, states [2, 1,
                                // 3] give 1, so the button hides; [2, 3] give 0, so it shows.
                                int T_s = 0;
                                for (int x = 0; x < jsonArray.length(); x++) {
                                    JSONObject mData = jsonArray.getJSONObject(x);
                                    CertifySkillModel model = new CertifySkillModel(mData);
                                    if(model.getAuditState() == 1){
                                        T_s++;
                                    }
                                    // Every record is added whatever its audit state; the adapter
                                    // picks the panel per state.
                                    ListArray.add(model);
                                }
                                if(T_s>0){
                                    renzheng_btn_S = true;
                                }else{
                                    renzheng_btn_S = false;
                                }
                                adapter.notifyDataSetChanged();
                                // Visibility is reapplied here because addTableView set it only
                                // from the flag's value at creation time.
                                if(renzheng_btn_S){
                                    renzheng_btn.setVisibility(View.GONE);
                                }else{
                                    renzheng_btn.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty List array always shows the certify button, along with
                                // a toast.
                                renzheng_btn_S = false;
                                renzheng_btn.setVisibility(View.VISIBLE);
                                ToastUtils.show("暂无技能");
                            }
                        }else {
                            // A non-200 code only shows the server message, leaving the list and
                            // the button as they were.
                            ToastUtils.show(msg);
                        }
                        // Both the refresh header and the footer are closed on every path, since
                        // either may be open, and otherwise the indicator keeps spinning.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                    } catch (JSONException e) {
                        ListArray.clear();
                        adapter.notifyDataSetChanged();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else{
                    // A transport error also empties the list rather than keeping stale rows.
                    ListArray.clear();
                    adapter.notifyDataSetChanged();
                    swipeRefreshView.finishRefresh();
                    swipeRefreshView.finishLoadMore();
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }

    /**
     * Asks the user before any permission request. Cancel only closes the dialog, while confirm
     * closes it and then calls fileQX.
     */
    public void tisp_DialogView(){
        CustomDialog customDialogView = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                //在这里执行自定义View的绑定过程
                Button btn_c = v.findViewById(R.id.login_out_btn_cancel);
                Button btn_o = v.findViewById(R.id.login_out_btn_ok);
                TextView update_title = v.findViewById(R.id.update_title);
                update_title.setText("提示");
                TextView tisp_con = v.findViewById(R.id.tisp_con);
                tisp_con.setText("相机权限的申请仅用于实现应用中的拍照/上传图片功能，不会用于任何其他用途。如您不同意可以拒绝授权，但可能会因此无法为您提供完整的服务。是否申请？");
                btn_c.setText("取消");
                btn_o.setText("申请");
                btn_c.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_o.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        fileQX();
                    }
                });
            }
        });
        // Darkens the screen behind the dialog with a mask of alpha 160 of 255.
        customDialogView.setMaskColor(Color.argb(160,0,0,0));
    }


    /**
     * Requests the same five permissions that the certify button checks. The interceptor only
     * forwards to the library's default launch.
     */
    public void fileQX(){
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // A full grant does nothing more, so the user taps the certify button
                        // again to continue. A partial grant shows a toast asking for access to be
                        // enabled in settings.
                        if (!allGranted) {
                            ToastUtils.show("请去设置界面开启相册访问权限！");
                            return;
                        }
                    }
                });
    }
}
