/*
 * Shows the signed-in user's car record and lets the user start or open its certification.
 * onCreate builds the list through addTableView, and each auto-refresh (from addTableView and
 * again from onResume) runs getListUP, which fetches the record with the stored token and shows
 * either the list or the empty-state view. The empty view's button opens my_car_renzhengActivity
 * with TYPE 0. The row's more button calls getCarInfo, which fetches the details and opens the
 * same activity with TYPE 1 and the record as JSON. Both paths first require five media and camera
 * permissions and ask through tisp_DialogView and fileQX when any is missing.
 */
package com.garvaren.tripleader.MyFile.CarFile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.carListModel;
import com.garvaren.tripleader.Utils.Model.carinfoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class my_car_Activity extends BaseActivity {
    private LinearLayoutManager layoutManager;
    SmartRefreshLayout swipeRefreshView;
    car_cell_itemAdapter adapter;
    RecyclerView tableView;
    /**
     * The adapter holds this same list instance, so getListUP edits it in place and then notifies
     * the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<carListModel> ListArray = new ArrayList<>();
    /**
     * Z_layout holds the list and tisp_no_view the empty state; getListUP shows one and hides the
     * other.
     */
    View tisp_no_view,Z_layout,back_home_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);

        // z_top_view_white, titleBar and kv are inherited from the base activity.
        z_top_view_white = this.findViewById(R.id.z_top_view_white);
        titleBar = this.findViewById(R.id.titleBar);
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

        // A zero height skips the adjustment and keeps the layout's own spacer height. Otherwise
        // the spacer is made 20 px shorter than the stored bar height, so 100 becomes 80. The cast
        // requires the spacer's parent to be a LinearLayout.
        if(DataApplication.height_titleBar != 0){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) z_top_view_white.getLayoutParams();
            layoutParams.height = DataApplication.height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }

        // addTableView must run here, before onResume, because onResume calls autoRefresh on
        // swipeRefreshView, which addTableView assigns.
        ListArray.clear();
        addTableView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        intent.getFlags();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches whenever the screen comes back, so the record is reloaded after returning from
        // the certification screen; on first launch this follows the autoRefresh already issued in
        // addTableView.
        swipeRefreshView.autoRefresh();
    }

    public void addTableView() {
        Z_layout = findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);
        tisp_no_view = findViewById(R.id.tisp_no_view);
        back_home_btn = tisp_no_view.findViewById(R.id.back_home_btn);

        back_home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five permissions must already be granted. If any is missing, the explanation
                // dialog appears instead, and a later grant does not open the next screen by
                // itself, so the user has to tap again.
                if (XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.READ_MEDIA_IMAGES) && XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.READ_MEDIA_VIDEO) && XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) && XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(my_car_Activity.this, my_car_renzhengActivity.class);
                    // TYPE 0 is sent with no model extra, unlike getCarInfo, which sends TYPE 1
                    // plus the record.
                    intent.putExtra("TYPE", 0);
                    startActivity(intent);
                } else {
                    tisp_DialogView();
                }

            }
        });
        layoutManager = new LinearLayoutManager(this);
        tableView = (RecyclerView) findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);


        // The adapter keeps ListArray itself; see the note on that field.
        adapter = new car_cell_itemAdapter(R.layout.car_cell_item_layout,ListArray);
        adapter.setHomecontext(this);

        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        swipeRefreshView = (SmartRefreshLayout)this.findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getColor(R.color.transparent),getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        // Load-more is enabled, but onLoadMore just finishes at once; all data comes from the
        // single request in onRefresh.
        swipeRefreshView.setEnableLoadMore(true);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                swipeRefreshView.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListUP();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  " + position);
            }
        });

        // Receives taps on the views the adapter registered with addOnClickListener; the view id
        // tells the edit and more buttons apart.
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId(); //点击的按钮ID
                // position indexes ListArray, which stays in step with the adapter because every
                // change to it is followed by notifyDataSetChanged.
                carListModel listModel = ListArray.get(position);
                if (id == R.id.edit_image_s) {
                    ToastUtils.show("点击编辑按钮");
                } else if (id == R.id.lock_more) { //点击查看更多
                    if (XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.READ_MEDIA_IMAGES) && XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.READ_MEDIA_VIDEO) && XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) && XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(my_car_Activity.this, Manifest.permission.CAMERA)) {
                        // getCarInfo does not use the tapped row; it fetches by the stored token,
                        // just as the list request does.
                        getCarInfo();
                    } else {
                        tisp_DialogView();
                    }
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

        });

        swipeRefreshView.autoRefresh();
    }

    //申请弹窗
    public void tisp_DialogView(){
        // Explains the permission use before the system prompt. Only the confirm button goes on to
        // fileQX; cancel just closes the dialog.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                //在此配置弹出界面的交互逻辑
                Button cancel = v.findViewById(R.id.login_out_btn_cancel);
                Button ok = v.findViewById(R.id.login_out_btn_ok);
                TextView update_title_t = (TextView)v.findViewById(R.id.update_title);
                TextView tisp_con_t = (TextView)v.findViewById(R.id.tisp_con);
                update_title_t.setText("提示");
                tisp_con_t.setText("相机权限的申请仅用于实现应用中的拍照/上传图片功能，不会用于任何其他用途。如您不同意可以拒绝授权，但可能会因此无法为您提供完整的服务。是否申请？");
                cancel.setText("取消");
                ok.setText("申请");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        fileQX();
                    }
                });
            }
        })
                .setMaskColor(Color.argb(160, 0, 0, 0));

    }

    /**
     * Requests the same five permissions that the click handlers check. onGranted only warns when
     * the grant is partial, and a full grant triggers nothing further, so the user repeats the
     * original tap.
     */
    public void fileQX(){
        XXPermissions.with(this)
                // 申请读取照片权限
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .permission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        // Delegates to the default launch, so this interceptor leaves the request
                        // flow unchanged.
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.show("请去设置界面开启相册访问权限！");
                        }
                    }
                });
    }

    /**
     * Expects a response shaped as {code, message, data: {Info: {...}}}. Code 200 replaces the
     * list with at most one record built from Info; any other code toasts message and leaves the
     * list as it was. Parse failures and network errors clear the list. Every path stops both
     * refresh indicators.
     */
    public void getListUP(){
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getCarIndex(), new Parameter().add("token", kv.decodeString("token","")), null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if( null==error ){
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);
                            try {
                                JSONObject dataJsonObject = new JSONObject(response);
                                int code =  dataJsonObject.getInt("code");
                                String message = dataJsonObject.getString("message");
                                WaitDialog.dismiss();

                                if(code == 200){

                                    JSONObject jsonData_All = dataJsonObject.getJSONObject("data");

                                    // getJSONObject throws instead of returning null when Info is
                                    // missing or is not an object, so that case ends in the catch
                                    // block below, not in the else branch.
                                    JSONObject jsonData = jsonData_All.getJSONObject("Info");
                                    if(jsonData != null){

                                        ListArray.clear();
                                        // An empty Info object such as {} means no car: the list
                                        // stays empty and the empty-state view is shown.
                                        if(jsonData.length() > 0){
                                            carListModel listModel = new carListModel(jsonData);
                                            ListArray.add(listModel);
                                        }
                                        adapter.notifyDataSetChanged();

                                        if(ListArray.size() > 0){
                                            Z_layout.setVisibility(View.VISIBLE);
                                            tisp_no_view.setVisibility(View.GONE);
                                        }else{
                                            Z_layout.setVisibility(View.GONE);
                                            tisp_no_view.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        Z_layout.setVisibility(View.GONE);
                                        tisp_no_view.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    ToastUtils.show(message);
                                }
                                // Runs after both the 200 and the non-200 branch, so the
                                // pull-to-refresh indicator stops either way.
                                swipeRefreshView.finishLoadMore();
                                swipeRefreshView.finishRefresh();
                            } catch (JSONException e) {
                                swipeRefreshView.finishLoadMore();
                                swipeRefreshView.finishRefresh();
                                ListArray.clear();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }

                        }else{
                            // On a network error the list is cleared, but Z_layout and
                            // tisp_no_view keep their previous visibility.
                            swipeRefreshView.finishLoadMore();
                            swipeRefreshView.finishRefresh();
                            ListArray.clear();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }

                    }
                });
    }




    /**
     * Fetches the car details behind a loading dialog that every response path dismisses, then
     * opens my_car_renzhengActivity with TYPE 1 and the record serialized as JSON under "model".
     * Non-200 codes only toast message and open nothing.
     */
    public void getCarInfo(){
        WaitDialog.show("loading...");
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getCarInfo(), new Parameter().add("token", kv.decodeString("token","")), null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if( null==error ){
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);
                            try {
                                JSONObject dataJsonObject = new JSONObject(response);
                                int code =  dataJsonObject.getInt("code");
                                String message = dataJsonObject.getString("message");
                                WaitDialog.dismiss();

                                if(code == 200){
                                    JSONObject jsonData_All = dataJsonObject.getJSONObject("data");
                                    JSONObject jsonData = jsonData_All.getJSONObject("Info");
                                    if(jsonData != null){

                                        // The model is rebuilt from Info and passed as a string
                                        // through toJsonObject, so the receiving screen has to
                                        // parse it back.
                                        carinfoModel listModel = new carinfoModel(jsonData);
                                        Intent intent = new Intent(my_car_Activity.this, my_car_renzhengActivity.class);
                                        intent.putExtra("model", listModel.toJsonObject().toString());
                                        intent.putExtra("TYPE", 1);
                                        startActivity(intent);




                                    }
                                }else{
                                    ToastUtils.show(message);
                                }
                                swipeRefreshView.finishLoadMore();
                                swipeRefreshView.finishRefresh();
                            } catch (JSONException e) {
                                swipeRefreshView.finishLoadMore();
                                swipeRefreshView.finishRefresh();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }

                        }else{
                            swipeRefreshView.finishLoadMore();
                            swipeRefreshView.finishRefresh();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }

                    }
                });
    }

}
