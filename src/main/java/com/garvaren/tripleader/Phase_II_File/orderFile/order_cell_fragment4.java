/*
 * Shows a paged list of car order change records from the supplier endpoint, with pull-to-refresh
 * reloading page 1 and load-more fetching the next page. Both loaders write into ListArray, the
 * same list the adapter renders, so the rows on screen follow whatever the last response left
 * there. page, size and the filter suffix shaixuanStr together build every list request URL.
 * Tapping a row opens its info URL in WebViewActivity, while its child views either dial the
 * record's mobile number (a dialog offers to request CALL_PHONE first if it is missing) or post
 * AuditState "2" for the record's id.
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
import com.garvaren.tripleader.Utils.Model.carorderChangeModel;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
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

public class order_cell_fragment4 extends BaseFragment {
    /**
     * Cached inflated layout; onCreateView returns it again instead of inflating a second time, so
     * the list, adapter and refresh wiring are set up once per fragment instance.
     */
    View rootview;
    public order_cell_fragment4_adapter madapter;
    /**
     * Shared by reference with madapter, so it must be cleared and refilled in place rather than
     * reassigned, or the adapter would keep rendering the old list.
     */
    public ArrayList<carorderChangeModel> ListArray = new ArrayList<>();
    SmartRefreshLayout swipeRefreshView;
    RecyclerView tableView;
    private LinearLayoutManager layoutManager;
    /**
     * Appended verbatim after the PageSize value, so a non-empty filter has to start with "&" to
     * form its own query parameter; empty means no filter.
     */
    String shaixuanStr = "";

    /**
     * Saved in onSaveInstanceState and restored in onCreate so a recreated fragment does not run
     * loadData again.
     */
    private boolean isDataLoaded = false;
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }

    private int mIndex = -1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the arguments carry no "index" key.
        mIndex = getArguments().getInt("index", -1);

        //加载之前保存的页面数据
        if (savedInstanceState != null){
            // Restores the flag written by onSaveInstanceState on the previous instance.
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }
    public static order_cell_fragment4 newInstance(int index) {
        Bundle args = new Bundle();
        order_cell_fragment4 fragment = new order_cell_fragment4();
        // Arguments are set before the fragment is attached, which keeps getArguments non-null
        // when onCreate reads it.
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view must be removed from its old parent first, because a View with a parent
        // cannot be added to the new container (Android throws IllegalStateException).
        if (rootview != null) {
            // 释放此view出来以便重新使用
            ViewGroup p = (ViewGroup) rootview.getParent();
            if (p != null){
                p.removeView(rootview);
            }
            return rootview;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.new_order_fragment_cell_layout4, container, false);
        addTableView(rootview);
        if (!isDataLoaded) {
            loadData();
        }

        return rootview;
    }
    /**
     * fragment根据自己的需求加载数据
     */
    private void loadData() {
        // Only marks the page as loaded; the actual first fetch is started by the autoRefresh call
        // at the end of addTableView.
        isDataLoaded = true;
    }
    /**
     * page is the last page successfully loaded: getListUP resets it to 1 and getListDown raises
     * it only when a non-empty page arrives. size is sent as PageSize.
     */
    int page = 1;
    int size = 10;

    /**
     * Needs addTableView to have run, since it calls swipeRefreshView; autoRefresh fires
     * onRefresh, so getListUP reloads from page 1 with the new filter.
     */
    public void setSX_string(String shaixData){
        shaixuanStr = shaixData;
        swipeRefreshView.autoRefresh();
    }
    public void addTableView(View view) {
        layoutManager = new LinearLayoutManager(getContext());
        tableView = view.findViewById(R.id.tableView);

        // Turns off predictive item animations, and each layout pass sets recycle-on-detach to
        // false so child views are not recycled when the RecyclerView detaches from its window.
        tableView.setLayoutManager(new LinearLayoutManager(getContext()) {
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

        //创建一个适配器对象，注意顺序
        madapter = new order_cell_fragment4_adapter(R.layout.new_order_cell_layout4, ListArray);
        // The adapter is built around ListArray before setAdapter, so later in-place changes plus
        // notifyDataSetChanged are enough to redraw.
        madapter.setHomecontext(getContext());
        //加载动画
        madapter.openLoadAnimation();
        //绑定适配器
        tableView.setAdapter(madapter);

        swipeRefreshView = view.findViewById(R.id.refresh);
        // Header and footer use transparent primary colors so only the indicator itself shows
        // during refresh and load-more.
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent),
                getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        swipeRefreshView.setEnableLoadMore(true);
        // Pull-down goes to getListUP (replace from page 1); pull-up goes to getListDown (append
        // the next page).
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Logcat.e("position:====  "+position);

            // The clicked position indexes ListArray directly; a record with an empty info URL
            // shows a toast instead of opening the web page.
            carorderChangeModel changeModel = ListArray.get(position);
            if(changeModel.getInfoUrl().length() > 0){
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("StrURL",changeModel.getInfoUrl());
                startActivity(intent);
            }else {
                ToastUtils.show("暂无详情！");
            }
            }
        });
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by the clicked child's view id: the phone icon dials the record's mobile,
                // the confirm button posts state "2" for its id, and other ids do nothing.
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                carorderChangeModel changeModel = ListArray.get(position);
                if (viewId == R.id.phone_image_view) {
                    callPhoneUI(changeModel.getMobile());
                } else if (viewId == R.id.querenorder_btn) {
                    post_orderstate_touch(""+changeModel.getId(), "2");
                }
            }
        });
        // Starts the first load through onRefresh, i.e. getListUP, with whatever filter is
        // currently set.
        swipeRefreshView.autoRefresh();
        madapter.notifyDataSetChanged();
    }

    public void getListUP() {
        page=1;
        // Example: size 10 and filter "&Key=x" give "...?Page=1&PageSize=10&Key=x".
        String url = GuDaConfigs.apiurlMode.getSupplierCarOrderChangeIndex()+"?Page="+page+"&PageSize="+size+shaixuanStr;
        HttpRequestUtils.GET(getContext(), url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Every path below stops both the refresh and load-more indicators, since either
                // gesture may be showing one, and dismisses any wait dialog.
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate()1 ==== " + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String message = json.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject dataJs = json.getJSONObject("data");
                            JSONArray js = dataJs.getJSONArray("List");
                            // A successful response replaces all rows; an empty List array leaves
                            // the screen empty.
                            if (js.length() > 0) {
                                ListArray.clear();
                                for (int i = 0; i < js.length(); i++) {
                                    //实例化一个对象
                                    carorderChangeModel group = new carorderChangeModel(js.getJSONObject(i));
                                    //把刚实例化的对象加到组里去
                                    ListArray.add(group);
                                }
                            } else {
                                ListArray.clear();
                            }
                        } else {
                            // A non-200 code empties the list and shows the server's message.
                            ListArray.clear();
                            ToastUtils.show(message);
                        }
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // Thrown both by malformed JSON and by a record that carorderChangeModel
                        // cannot parse, so a half-filled list is cleared here too.
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else {
                    // Transport failure also empties the list, so stale rows are not shown after a
                    // failed reload.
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
    public void getListDown() {

        // Requests page+1 without touching page yet. Example: after a refresh page is 1, so this
        // asks for Page=2; if 10 rows arrive page becomes 2 and the next load-more asks for
        // Page=3.
        String url = GuDaConfigs.apiurlMode.getSupplierCarOrderChangeIndex()+"?Page="+(page+1)+"&PageSize="+size+shaixuanStr;
        HttpRequestUtils.GET(getContext(), url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate() ==== " + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String message = json.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject dataJs = json.getJSONObject("data");
                            JSONArray js = dataJs.getJSONArray("List");
                            if (js.length() > 0) {
                                // page advances only on a non-empty result, so an empty, failed or
                                // unparsable response leaves page unchanged and the same page is
                                // requested on the next pull.
                                page++;
                                for (int i = 0; i < js.length(); i++) {
                                    //实例化一个对象
                                    carorderChangeModel group = new carorderChangeModel(js.getJSONObject(i));
                                    //把刚实例化的对象加到组里去
                                    ListArray.add(group);
                                }
                                madapter.notifyDataSetChanged();
                            } else {
                                // An empty page keeps the current rows and only tells the user
                                // there is no more data.
                                ToastUtils.show("没有更多数据了");
                            }
                        } else {
                            // Unlike getListUP, a non-200 code here keeps the rows already loaded.
                            ToastUtils.show(message);
                        }
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // Rows parsed before the exception stay in ListArray, while page is not
                        // advanced.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else {

                    // Transport failure keeps the loaded rows and page as they were.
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
     * With CALL_PHONE granted, opens the dialer with the number filled in; otherwise shows the
     * dialog that offers to request the permission.
     */
    private void callPhoneUI(String phoneStr){
            //判断是否有拨号权限
            if(XXPermissions.isGranted(getContext(), Permission.CALL_PHONE)){
                Intent intent_phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr));
                getActivity().startActivity(intent_phone);
            }else {
                tisp_DialogView();
            }
    }
    /**
     * Cancel just dismisses; the apply button dismisses first and then starts the permission
     * request, so the system prompt is not stacked under this dialog.
     */
    public void tisp_DialogView(){
        CustomDialog dialog_tisp = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View view) {

                Button btn_cancle = view.findViewById(R.id.login_out_btn_cancel);
                Button btn_ok = view.findViewById(R.id.login_out_btn_ok);

                TextView update_title = view.findViewById(R.id.update_title);
                update_title.setText("提示");
                TextView tisp_con = view.findViewById(R.id.tisp_con);
                tisp_con.setText("使用此功能需要申请拨号权限，是否申请？");

                btn_cancle.setText("取消");
                btn_ok.setText("申请");

                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        CALL_PHONE_XXPermissions();
                    }
                });
            }
        });
        // Dims the background with black at alpha 160 of 255.
        dialog_tisp.setMaskColor(Color.argb(160,0,0,0));
    }
    /**
     * Passed to ActivityCompat.requestPermissions by ifHaveCallPhonePermission to tag that
     * request.
     */
    int CALL_PHONE_REQUEST_CODE = 1001;    //请求码
    public void CALL_PHONE_XXPermissions(){
        // The interceptor only delegates to the library's default launch. After a grant nothing is
        // dialed here; the user taps the phone icon again, which then passes the check in
        // callPhoneUI.
        XXPermissions.with(getContext()).permission(Permission.CALL_PHONE)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionList, boolean isAll) {
                        // isAll false means only part of the requested set was granted; with the
                        // single CALL_PHONE permission the user is sent to settings.
                        if(! isAll){
                            Logcat.e("未同意CALL_PHONE");
                            ToastUtils.show("请到设置界面同意拨号权限！");
                        }
                    }
                });
    }
    //判断有无CALL_PHONE权限
    private boolean ifHaveCallPhonePermission() {
        // Returns true when granted; otherwise it fires the system request with code 1001 and
        // returns false at once, since the user's answer only arrives later through the activity's
        // permission result callback.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    public void post_orderstate_touch(String orderID,String AuditState){
        // The wait dialog stays up until one of the response branches below dismisses it.
        WaitDialog.show("Loading");
        MMKV mmkv = MMKV.defaultMMKV();
        // Sends the stored login token (empty string when none is stored) with Source "1" in one
        // parameter set, and the order Id with the new AuditState in the other.
        HttpRequest.POST(getContext(),
                GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(), new Parameter().add("token", mmkv.decodeString("token", ""))
                        .add("Source", "1"), new Parameter().add("Id", orderID).add("AuditState", AuditState),new ResponseListener(){
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            // An empty or null body counts as a network error even though the
                            // request itself did not fail.
                            if(response!=null&& response.length()>0){
                                try {
                                    JSONObject json = new JSONObject(response);
                                    int code = json.getInt("code");
                                    Logcat.e("response==== "+response);
                                    String message = json.getString("message");
                                    WaitDialog.dismiss();
                                    // Both outcomes only show the server's message; the list is
                                    // not reloaded here, so the row's displayed state stays as it
                                    // was until the next refresh.
                                    if(code == 200){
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
                        }else {
                            WaitDialog.dismiss();
                            // Shows the exception text itself to the user and logs it as well.
                            ToastUtils.show(error.toString());
                            Logcat.e("error === "+error.toString());
                        }
                    }
                });
    }
}
