/*
 * Pages through car orders from a supplier endpoint, always filtered by State=4 plus an appended
 * filter string, and shows them in a RecyclerView inside a pull-to-refresh layout. onCreateView
 * inflates and caches the root once; addTableView wires the adapter, refresh listeners and taps,
 * then calls autoRefresh, which fires onRefresh and so getListUP for the first load. getListUP
 * resets page to 1 and replaces the rows; getListDown asks for the next page and appends. A row
 * tap opens its detail URL in a web view, while child taps dial the order's phone (after a
 * permission prompt) or post a state change with AuditState "2".
 */
package com.garvaren.tripleader.Phase_II_File.orderFile;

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

public class order_cell_fragment3 extends BaseFragment{
    /**
     * Backing list for the adapter, which is built over this same instance, so the response
     * callbacks clear and fill it in place and then call notifyDataSetChanged.
     */
    public ArrayList<carorderZCModel> ListArray = new ArrayList<>();

    /**
     * Cached root view; onCreateView returns it instead of inflating again, so the list and its
     * rows survive view recreation.
     */
    View rootview;
    SmartRefreshLayout swipeRefreshView;
    RecyclerView tableView;
    private LinearLayoutManager layoutManager;
    public order_cell_fragment3_adapter madapter;
    /**
     * Appended verbatim after "&State=4" in both list URLs, so a non-empty value must be written
     * as extra "&key=value" pairs; the empty default adds no filter.
     */
    String shaixuanStr = "";
    /**
     * Written in onSaveInstanceState and read back in onCreate, so a recreated fragment keeps the
     * flag it had.
     */
    private boolean isDataLoaded = false;
    private int mIndex = -1;
    /**
     * Last page loaded, counting from 1; getListUP resets it and getListDown advances it only when
     * a page comes back with rows.
     */
    int page = 1;
    /**
     * Sent as PageSize in both list requests.
     */
    int size=10;

    /**
     * Request code passed to requestPermissions in ifHaveCallPhonePermission, for the host
     * activity's permission result callback.
     */
    int CALL_PHONE_REQUEST_CODE = 1001;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isDataLoaded", isDataLoaded);  // 存储数据加载状态
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the "index" key is absent; getArguments must not be null here,
        // which newInstance ensures by always setting a bundle.
        mIndex = getArguments().getInt("index", -1);
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");  // 恢复数据加载状态
        }
    }
    /**
     * Always attaches an arguments bundle, so onCreate's getArguments call has one to read.
     */
    public static order_cell_fragment3 newInstance(int index) {
        Bundle bundle = new Bundle();
        order_cell_fragment3 fragment = new order_cell_fragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent; adding the cached root to a new container while still
        // attached to the old one would throw IllegalStateException.
        if (rootview != null) {
            // 如果 rootView 已创建，移除它以避免重复添加
            ViewGroup parentView = (ViewGroup) rootview.getParent();
            if (parentView != null) {
                parentView.removeView(rootview);
            }
            return rootview;
        }
        rootview = inflater.inflate(R.layout.new_order_fragment_cell_layout3,container,false);
        addTableView(rootview);
        // loadData only sets the flag; the actual first fetch comes from autoRefresh at the end of
        // addTableView, which runs on every first inflation.
        if (!isDataLoaded) {
            loadData();
        }
        return rootview;
    }
    private void loadData() {
        isDataLoaded = true;  // 标记数据已加载
    }
    /**
     * Replaces the filter and restarts from page 1 through onRefresh and getListUP; it must only
     * be called after addTableView has set swipeRefreshView, otherwise that field is null.
     */
    public void setSX_string(String s_string){
        shaixuanStr = s_string;
        swipeRefreshView.autoRefresh();
    }
    public void addTableView(View view){
        layoutManager = new LinearLayoutManager(getContext());
        tableView = view.findViewById(R.id.tableView);
        // The RecyclerView gets its own layout manager: children are not recycled when it
        // detaches, and predictive item animations are off, so layout skips the pre-layout pass
        // used for change animations.
        tableView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                setRecycleChildrenOnDetach(false);
                super.onLayoutChildren(recycler, state);
            }
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        madapter = new order_cell_fragment3_adapter(R.layout.new_order_cell_layout0, ListArray);
        madapter.setHomecontext(getContext());
        madapter.openLoadAnimation();
        tableView.setAdapter(madapter);

        swipeRefreshView = view.findViewById(R.id.refresh);
        // Both primary colors are transparent, so the refresh header draws without a colored
        // background.
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent),getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true); // 启用下拉刷新
        swipeRefreshView.setEnableLoadMore(true);//启用上拉加载更多
        // Pull-down maps to getListUP (reload page 1) and pull-up to getListDown (append the next
        // page).
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListDown();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getListUP();
            }
        });
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Logcat.e("position:====  "+i);
                // The adapter position indexes ListArray directly because the adapter's data is
                // that list; an empty detail URL shows a toast instead of opening the web view.
                carorderZCModel gemodel = ListArray.get(i);
                if (gemodel.getInfoUrl().length()>0){
                    Intent it = new Intent(getActivity(),WebViewActivity.class);
                    it.putExtra("StrURL",gemodel.getInfoUrl());
                    startActivity(it);
                }else {
                    ToastUtils.show("暂无详情！");
                }
            }
        });
        // Child taps are read by view id: the phone icon dials the row's mobile number, and the
        // confirm button posts AuditState "2" for the row's id turned into a string.
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                carorderZCModel my_cellModel = ListArray.get(position);
                if (id == R.id.phone_image_view){
                    callPhoneUI(my_cellModel.getMobile());
                }else if (id == R.id.querenorder_btn){
                    post_orderstate_touch(my_cellModel.getId()+"","2");
                }
            }
        });

        // Starts the initial load: autoRefresh shows the header and fires onRefresh, which calls
        // getListUP.
        swipeRefreshView.autoRefresh();
        madapter.notifyDataSetChanged();
    }
    public void getListUP(){
        page = 1;
        // With page 1, size 10 and an empty filter the query is "?Page=1&PageSize=10&State=4".
        String api_url = GuDaConfigs.apiurlMode.getSupplierCarOrderIndex()+"?Page="+page+"&PageSize="+size+"&State=4"+shaixuanStr;
        HttpRequestUtils.GET(getContext(), api_url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderIndex()1 ==== "+response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing "code" or "message" key throws JSONException, which takes the
                        // catch path and leaves an empty list.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("List");
                            // An empty "List" also clears the rows, so a filter with no matches
                            // shows an empty screen rather than stale orders.
                            if (jsonArray.length() > 0) {
                                ListArray.clear();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    carorderZCModel model = new carorderZCModel(jsonArray.getJSONObject(j));
                                    ListArray.add(model);
                                }
                            } else {
                                ListArray.clear();
                            }
                        } else {
                            // Any code other than 200 empties the list and shows the server's
                            // message.
                            ListArray.clear();
                            ToastUtils.show(message);
                        }
                        // Both finish calls run on every path, so whichever indicator started the
                        // request stops spinning.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                    } catch (JSONException e) {//页面上显示的为空数据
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
    public void getListDown(){
        // Requests page+1 without changing page yet; page moves only after rows arrive, so a
        // failed request can simply be retried.
        String api_url = GuDaConfigs.apiurlMode.getSupplierCarOrderIndex()+"?Page="+(page+1)+"&PageSize="+size+"&State=4"+shaixuanStr;
        HttpRequestUtils.GET(getContext(), api_url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() ==== "+response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("List");
                            if (jsonArray.length() > 0) {
                                // Example: after a refresh page is 1, this asks for Page=2, and 10
                                // returned rows make page 2; an empty reply leaves page at 1, so
                                // the next pull asks for Page=2 again.
                                page =page+1;
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    carorderZCModel model = new carorderZCModel(jsonArray.getJSONObject(j));
                                    ListArray.add(model);
                                }
                                madapter.notifyDataSetChanged();
                            } else {
                                // An empty page keeps the current rows and page and only tells the
                                // user there is no more data.
                                ToastUtils.show("没有更多数据了");
                            }
                        } else {
                            // Unlike getListUP, a non-200 reply here keeps the rows already shown.
                            ToastUtils.show(message);
                        }
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                    } catch (JSONException e) {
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
    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; without
     * CALL_PHONE granted, the explanation dialog is shown first.
     */
    private void callPhoneUI(String phone){
        if (XXPermissions.isGranted(getContext(), Manifest.permission.CALL_PHONE)){
            getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone)));
        }else {
            tisp_DialogView();
        }
    }
    /**
     * Explains why the dial permission is needed; the apply button closes the dialog before
     * starting the system request, and the mask is black at alpha 160 of 255.
     */
    public void tisp_DialogView(){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout){
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button cancelBtn = v.findViewById(R.id.login_out_btn_cancel);
                Button okBtn = v.findViewById(R.id.login_out_btn_ok);
                TextView titleTV = v.findViewById(R.id.update_title);
                titleTV.setText("提示");
                TextView title_con = v.findViewById(R.id.tisp_con);
                title_con.setText("使用此功能需要申请拨号权限，是否申请？");
                cancelBtn.setText("取消");
                okBtn.setText("申请");
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        CALL_PHONE_XXPermissions();
                    }
                });
            }
        }).setMaskColor(Color.argb(160,0,0,0));
    }
    /**
     * The interceptor only delegates to the default launch; the callback shows a toast when not
     * every requested permission was granted, and nothing is dialed from here, so the user taps
     * the phone icon again.
     */
    public void    CALL_PHONE_XXPermissions(){
        XXPermissions.with(getContext())
                // 申请拨号权限
                .permission(Manifest.permission.CALL_PHONE)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, @NonNull List<String> allPermissions, OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            Logcat.e("未同意CALL_PHONE");
                            ToastUtils.show("请到设置界面同意拨号权限！");
                        }
                    }
                });
    }

    /**
     * Checks CALL_PHONE with ActivityCompat; when it is missing it starts the request and returns
     * false at once, and the outcome goes to the host activity with CALL_PHONE_REQUEST_CODE.
     */
    private boolean ifHaveCallPhonePermission(){
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.CALL_PHONE},CALL_PHONE_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * Posts a new AuditState for one order, showing a wait dialog until a reply arrives; every
     * branch of the callback dismisses it.
     */
    public void post_orderstate_touch(String id,String AuditState) {
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        // The first Parameter carries the stored token (empty when none is saved) and Source "1";
        // the second carries the order Id and AuditState form fields.
        HttpRequest.POST(getContext(), GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(),
                new Parameter()
                        .add("token", kv.decodeString("token",""))
                        .add("Source", "1")
                , new Parameter()
                        .add("Id", id)
                        .add("AuditState", AuditState)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // A null or empty reply with no error is reported as a network error
                            // rather than parsed.
                            if (response != null && response.length() > 0) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.getInt("code");
                                    Logcat.e("response==== "+response);
                                    String message = jsonObject.getString("message");
                                    WaitDialog.dismiss();
                                    // Both results show the server's own message, so success and
                                    // rejection differ only in its text.
                                    if (code==200){
                                        ToastUtils.show(message);
                                    }else {
                                        ToastUtils.show(message);
                                    }
                                } catch (JSONException e) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    e.printStackTrace();
                                }
                            }else {
                                WaitDialog.dismiss();
                                ToastUtils.show("网络错误！");
                            }
                        } else {
                            WaitDialog.dismiss();
                            // Transport failures show the exception text to the user and log it.
                            ToastUtils.show(error.toString());
                            Logcat.e("error === " + error.toString());
                        }
                    }
                }
        );
    }
}
