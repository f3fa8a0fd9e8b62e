/*
 * Shows a paged, pull-to-refresh list of car orders that the server returns for State=3, with an
 * optional filter string appended to each list query. Pull-to-refresh (getListUP) replaces the
 * rows with page 1, and load-more (getListDown) appends the next page; both mutate ListArray, the
 * same list the adapter renders, and then notify the adapter. Tapping a row opens its detail URL
 * in WebViewActivity. Row child views either dial the order's phone number, after a permission
 * check and explanation dialog, or post an order-state update. addTableView must run before
 * setSX_string, because the refresh layout is only assigned there.
 */
package com.garvaren.tripleader.Phase_II_File.orderFile;

import static android.Manifest.permission.CALL_PHONE;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.BaseFragment;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.carorderZCModel;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.HttpRequest;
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

public class order_cell_fragment2 extends BaseFragment {

    /**
     * Kept across onCreateView calls so the inflated tree, adapter and loaded rows survive view
     * recreation while this fragment instance lives.
     */
    View rootview;
    SmartRefreshLayout swipeRefreshView;
    RecyclerView tableView;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced, and every change is followed by notifyDataSetChanged.
     */
    public ArrayList<carorderZCModel> ListArray = new ArrayList<>();
    public order_cell_fragment2_adapter madapter;
    private LinearLayoutManager layoutManager;
    /**
     * Concatenated directly after "&State=3" in both list URLs, so each extra parameter in it must
     * carry its own leading "&", e.g. "&Key=v"; an empty string adds nothing.
     */
    String shaixuanStr = "";


    /**
     * Written in onSaveInstanceState and read back in onCreate, so loadData is not repeated after
     * the fragment is recreated from saved state.
     */
    private boolean isDataLoaded = false;
    private int mIndex = -1;
    // 重写onSaveInstanceState方法以保存数据
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Falls back to -1 when the arguments bundle has no "index" entry.
        mIndex = bundle.getInt("index", -1);
        // 恢复数据时，检查是否已经加载
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }
    public order_cell_fragment2() {

    }

    public static order_cell_fragment2 newInstance(int index) {
        Bundle args = new Bundle();
        order_cell_fragment2 fragment = new order_cell_fragment2();
        // Attaching a Bundle gives onCreate's getArguments call a non-null bundle to read from.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, and adding one that still has a parent throws
        // IllegalStateException, so the cached view is detached before being returned again.
        if (rootview != null) {
            // 如果rootview已经存在，则从父布局移除后直接复用
            ViewGroup parent = (ViewGroup) rootview.getParent();
            if (parent != null) {
                parent.removeView(rootview);
            }
            return rootview;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.new_order_fragment_cell_layout2, container,false);

        addTableView(rootview);
        if (!isDataLoaded) {
            loadData();
        }

        return rootview;

    }

    /**
     * Only flips the flag; the rows themselves arrive through the autoRefresh started at the end
     * of addTableView.
     */
    private void loadData() {
        isDataLoaded = true;
    }

    /**
     * autoRefresh fires onRefresh, which runs getListUP, so a new filter always reloads from page
     * 1 rather than appending to the current pages.
     */
    public void setSX_string(String shaixuanStr){
        this.shaixuanStr = shaixuanStr;
        swipeRefreshView.autoRefresh();
    }


    /**
     * 设置主界面
     *
     * @param view
     */
    public void addTableView(View view) {
        layoutManager = new LinearLayoutManager(getContext());
        tableView = view.findViewById(R.id.tableView);
        // The anonymous manager turns off predictive animations and keeps child views from being
        // recycled when the RecyclerView is detached from its window.
        tableView.setLayoutManager(new LinearLayoutManager(getContext()){

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                setRecycleChildrenOnDetach(false);
                super.onLayoutChildren(recycler, state);
            }
        });

        madapter = new order_cell_fragment2_adapter(R.layout.new_order_cell_layout0, ListArray);
        madapter.setHomecontext(getContext());
        // 开启默认动画
        madapter.openLoadAnimation();



        tableView.setAdapter(madapter);

        swipeRefreshView = view.findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent)
                , getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        swipeRefreshView.setEnableLoadMore(true);
        // Refresh maps to getListUP, which restarts at page 1; load-more maps to getListDown,
        // which fetches page + 1.
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getListDown();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getListUP();
            }


        });



        // Opens the row's detail URL, passed under the "StrURL" extra, only when that URL is
        // non-empty; otherwise it shows a "no details" toast.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Logcat.e("position:====  "+position);
                carorderZCModel item = ListArray.get(position);
                if(item.getInfoUrl().length()>0){
                    Intent to_orderinfo = new Intent(getActivity(), WebViewActivity.class);
                    // 传递详情地址
                    to_orderinfo.putExtra("StrURL", item.getInfoUrl());
                    startActivity(to_orderinfo);
                }else{

                    ToastUtils.show("暂无详情！");

                }

            }
        });

        // Dispatches on the clicked child view's id: the phone icon dials the row's mobile number,
        // and the confirm button posts AuditState "2" for the row's id.
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int child_id = view.getId();

                carorderZCModel item = ListArray.get(position);

                switch (child_id){
                    case R.id.phone_image_view://拨打电话
                        callPhoneUI(item.getMobile());

                        break;
                    case R.id.querenorder_btn://确认运单

                        // The id becomes a String by concatenation; post_orderstate_touch only
                        // shows the server message, so the row changes only on the next refresh.
                        post_orderstate_touch(""+item.getId(), "2");

                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        // Starts the first load: this triggers onRefresh, and through it getListUP.
        swipeRefreshView.autoRefresh();
        madapter.notifyDataSetChanged();
    }

    /**
     * page holds the last page number loaded successfully; size is sent as PageSize on every list
     * request.
     */
    int page = 1;
    int size = 10;

    //接口处理
    public void getListUP(){

        page = 1;

        // With page 1, size 10 and an empty filter, the query part is
        // "?Page=1&PageSize=10&State=3".
        String StrURL = GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() + "?Page=" + page + "&PageSize=" + size + "&State=3" + shaixuanStr;


        HttpRequestUtils.GET(getContext(),StrURL,null,null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderIndex()1 ==== "+response);
                    try {
                        JSONObject reader = new JSONObject(response);
                        int code = reader.getInt("code");
                        String msg = reader.getString("message");
                        WaitDialog.dismiss();
                        if(code == 200){

                            JSONObject reader2 = reader.getJSONObject("data");
                            JSONArray localList = reader2.getJSONArray("List");

                            // A non-empty page replaces all rows, while an empty one clears them,
                            // so the list always mirrors page 1.
                            if(localList.length() > 0){
                                ListArray.clear();
                                for(int a =0; a < localList.length(); a++){

                                    JSONObject tempJson = localList.getJSONObject(a);
                                    carorderZCModel item = new carorderZCModel(tempJson);
                                    ListArray.add(item);
                                }


                            }else{
                                ListArray.clear();
                            }

                        }else{
                            ListArray.clear();
                            ToastUtils.show(msg);
                        }
                        //更新
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        // On unparsable JSON, and on a request error below, the rows are cleared
                        // so nothing stale stays under a failed refresh.
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    ListArray.clear();
                    swipeRefreshView.finishRefresh();
                    swipeRefreshView.finishLoadMore();
                    madapter.notifyDataSetChanged();
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });

    }

    //接口处理
    public void getListDown(){

        // page itself is not advanced here. After page 2 has loaded this asks for 3, and page
        // becomes 3 only if rows come back; on an empty reply page stays 2, so the next load-more
        // asks for 3 again.
        String StrURL = GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() + "?Page=" + (page+1) + "&PageSize=" + size + "&State=3" + shaixuanStr;


        HttpRequestUtils.GET(getContext(),StrURL,null,null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() ==== "+response);
                    try {
                        JSONObject reader = new JSONObject(response);
                        int code = reader.getInt("code");
                        String msg = reader.getString("message");
                        WaitDialog.dismiss();
                        if(code == 200){
                            JSONObject reader2 = reader.getJSONObject("data");
                            JSONArray localList = reader2.getJSONArray("List");
                            if(localList.length() > 0){
                                page = page+1;
                                for(int a =0; a < localList.length(); a++){
                                    JSONObject tempJson = localList.getJSONObject(a);
                                    carorderZCModel item = new carorderZCModel(tempJson);
                                    //添加数据
                                    ListArray.add(item);
                                }
                                //刷新列表
                                madapter.notifyDataSetChanged();
                            }else{
                                // An empty page leaves both the rows and the page counter as they
                                // were.
                                ToastUtils.show("没有更多数据了");
                            }

                        }else{
                            // A non-200 code also keeps the existing rows and page and only shows
                            // the server message.
                            ToastUtils.show(msg);
                        }
                        //更新
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        // A parse or network failure while loading more keeps the rows already
                        // loaded; page is unchanged, so the next load-more asks for the same page.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    swipeRefreshView.finishRefresh();
                    swipeRefreshView.finishLoadMore();
                    madapter.notifyDataSetChanged();
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });

    }




    //拨打电话
    private void callPhoneUI (String phone_number){

        // Only when CALL_PHONE is granted does this open the dialer pre-filled with "tel:" plus
        // the number; otherwise an explanation dialog asks the user whether to request the
        // permission.
        if(XXPermissions.isGranted(getContext(),CALL_PHONE)){

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number));
            getActivity().startActivity(intent);

        }else{
            tisp_DialogView();
        }

    }




    /**
     * Request code passed to ActivityCompat.requestPermissions in ifHaveCallPhonePermission; the
     * result is delivered to the hosting activity's onRequestPermissionsResult under this code.
     */
    int CALL_PHONE_REQUEST_CODE = 1001;

    public  void tisp_DialogView() {

        // Reuses the R.layout.apk_down_tisp_layout dialog and overrides its title, message and
        // button labels; cancel just closes it, and the confirm button closes it and then starts
        // the permission request.
        CustomDialog dialogTest2 = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                Button loginout_btn_cancel = (Button) v.findViewById(R.id.login_out_btn_cancel);
                Button loginout_btn_ok = (Button) v.findViewById(R.id.login_out_btn_ok);
                TextView update_title = (TextView) v.findViewById(R.id.update_title);
                update_title.setText("提示");


                TextView tisp_con = (TextView) v.findViewById(R.id.tisp_con);
                tisp_con.setText("使用此功能需要申请拨号权限，是否申请？");


                loginout_btn_cancel.setText("取消");
                loginout_btn_ok.setText("申请");


                loginout_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去除弹窗
                        dialog.dismiss();
                    }
                });

                loginout_btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //去除弹窗
                        dialog.dismiss();

                        CALL_PHONE_XXPermissions();
                    }
                });

            }
        });
        //添加遮罩层
        dialogTest2.setMaskColor(Color.argb(160, 0, 0, 0));

    }


    //申请权限
    public void CALL_PHONE_XXPermissions() {

        // The interceptor only delegates to the default launch. onGranted does not call
        // callPhoneUI, so after granting, the dialer opens only when the phone icon is tapped
        // again.
        XXPermissions.with(getContext())
                .permission(CALL_PHONE)
                .interceptor(new IPermissionInterceptor() {

                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        // all is false when not every requested permission was granted, so the
                        // user is pointed to the settings screen.
                        if (!all) {

                            Logcat.e("未同意CALL_PHONE");

                            ToastUtils.show("请到设置界面同意拨号权限！");
                        }
                    }
                });

    }

    /**
     * Returns true when CALL_PHONE is already granted; otherwise it fires the system request with
     * CALL_PHONE_REQUEST_CODE and returns false at once, without waiting for the user's answer.
     */
    private boolean ifHaveCallPhonePermission(){
        // 检查拨号权限
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // 如果没有权限，请求权限
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PHONE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Posts Id and AuditState as form parameters behind a WaitDialog. Each response path (request
     * error, empty reply, parse failure or parsed reply) dismisses the dialog before showing its
     * toast.
     */
    public void post_orderstate_touch(String Id, String AuditState){

        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();


        // The token comes from the default MMKV store and is sent as an empty string when none is
        // saved; Source is sent as "1".
        Parameter headParameter = new Parameter().add("token", kv.decodeString("token","")).add("Source", "1");
        Parameter parameter = new Parameter().add("Id", Id).add("AuditState", AuditState);
        HttpRequest.POST(getContext(), GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(), headParameter,parameter, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // A null or empty body without an error is reported as a network error instead
                    // of being parsed.
                    if (response != null && response.length() > 0) {
                        // 请求成功
                        try {
                            JSONObject reader = new JSONObject(response);
                            int code = reader.getInt("code");
                            Logcat.e("response==== "+response);
                            String message = reader.getString("message");
                            WaitDialog.dismiss();
                            // Both branches show the server's message, so success and failure
                            // differ only in the text the server sends back.
                            if(code == 200){


                                //成功
                                ToastUtils.show(message);
                            }else{
                                ToastUtils.show(message);
                            }



                        } catch (JSONException e) {
                            WaitDialog.dismiss();
                            ToastUtils.show("数据处理失败");
                            e.printStackTrace();
                        }
                    } else {
                        WaitDialog.dismiss();
                        ToastUtils.show("网络错误！");
                    }
                } else {
                    WaitDialog.dismiss();

                    // The exception's toString text is shown to the user and also written to the
                    // log.
                    ToastUtils.show(error.toString());
                    Logcat.e("error === "+error.toString());
                }
            }
        });
    }

}
