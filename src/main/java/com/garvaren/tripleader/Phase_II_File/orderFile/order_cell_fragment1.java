/*
 * Shows a paged, pull-to-refresh list of supplier car orders requested with State=2 plus an
 * optional filter suffix, and lets the user open an order's detail page, dial its mobile number,
 * or post a confirm-state update for it. addTableView wires the RecyclerView, adapter and
 * SmartRefreshLayout and then calls autoRefresh; the refresh listener routes pull-down to
 * getListUP, which resets to page 1, and load-more to getListDown, which fetches the next page.
 * Both loaders share ListArray (the adapter's backing list), page, size and shaixuanStr, and
 * setSX_string swaps the filter and refreshes again. Dialing checks CALL_PHONE through
 * XXPermissions and, when it is missing, shows an explanation dialog that can lead to a permission
 * request.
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

/**
 * The inflated view is cached in rootview and handed back on later onCreateView calls, so the
 * list, adapter and refresh state survive view recreation while the fragment instance lives.
 */
public class order_cell_fragment1 extends BaseFragment {

    /**
     * The adapter is built on this exact list instance, so the loaders mutate it in place and then
     * notify; assigning a new list here would leave the adapter showing the old one.
     */
    public ArrayList<carorderZCModel> ListArray = new ArrayList<>();
    public order_cell_fragment1_adapter madapter;
    View rootview;
    RecyclerView tableView;

    SmartRefreshLayout swipeRefreshView;
    private LinearLayoutManager layoutManager;
    /**
     * Appended verbatim after "&State=2", so to add query parameters it has to begin with '&';
     * empty adds nothing.
     */
    String shaixuanStr = "";

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so a recreated fragment does not run loadData a second time.
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }

    private boolean isDataLoaded = false;

    private int mIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the arguments hold no "index" key, which is the case for bundles
        // built by newInstance.
        mIndex = getArguments().getInt("index", -1);

        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }

    public static order_cell_fragment1 newInstance(int i) {
        // The attached bundle is empty, but it means getArguments() in onCreate returns a bundle
        // rather than nothing for fragments made here.
        Bundle args = new Bundle();
        order_cell_fragment1 fragment = new order_cell_fragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its previous
        // container before being returned; re-adding it while still attached would throw
        // IllegalStateException.
        if (rootview != null) {
            ViewGroup parent = (ViewGroup) rootview.getParent();
            if (parent != null) {
                parent.removeView(rootview);
            }
            return rootview;
        }

        rootview = inflater.inflate(R.layout.new_order_fragment_cell_layout1, container, false);

        addTableView(rootview);

        // loadData only sets the flag; the actual first fetch comes from the autoRefresh call at
        // the end of addTableView, which runs on every first inflate regardless of this flag.
        if (!isDataLoaded) {
            loadData();
        }

        return rootview;
    }

    private void loadData() {
        // 设置数据已加载的标志位
        isDataLoaded = true;
    }

    /**
     * Requires addTableView to have run, because swipeRefreshView is only assigned there;
     * autoRefresh then triggers onRefresh, so getListUP reloads page 1 with the new filter.
     */
    public void setSX_string(String sxString) {
        this.shaixuanStr = sxString;
        swipeRefreshView.autoRefresh();
    }

    /**
     * page is the last page successfully loaded. Example with size 10: after a refresh page is 1;
     * load-more asks for Page=2, and if 10 rows come back page becomes 2 and the list holds 20
     * rows; if none come back page stays 1, so the next load-more asks for Page=2 again.
     */
    int page = 1;
    int size = 10;

    public void addTableView(View layoutView) {

        // The manager actually installed on tableView is the anonymous subclass below, not this
        // field.
        layoutManager = new LinearLayoutManager(getContext());
        tableView = layoutView.findViewById(R.id.tableView);
        // 关闭预测动画，分离时不回收子项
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


        // Each row uses the new_order_cell_layout0 layout and is bound from the shared ListArray.
        madapter = new order_cell_fragment1_adapter(R.layout.new_order_cell_layout0, ListArray);
        madapter.setHomecontext(getContext());

        madapter.openLoadAnimation();

        tableView.setAdapter(madapter);

        // 获取并初始化自定义的 SwipeRefreshLayout 容器控件
        swipeRefreshView = layoutView.findViewById(R.id.refresh);

        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));//这行代码的意思是字体颜色透明色，背景颜色透明色

        swipeRefreshView.setEnableRefresh(true);
        swipeRefreshView.setEnableLoadMore(true);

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

        // A row tap opens its detail URL in WebViewActivity under the "StrURL" extra; rows with an
        // empty URL only get a toast.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  " + position);

                carorderZCModel myItemModel = ListArray.get(position);

                if (myItemModel.getInfoUrl().length() > 0) {

                    Intent myIntent = new Intent(getActivity(), WebViewActivity.class);
                    myIntent.putExtra("StrURL", myItemModel.getInfoUrl());
                    startActivity(myIntent);
                } else {
                    ToastUtils.show("暂无详情！");
                }
            }
        });

        // Child clicks come from the views the adapter registers for clicks: the phone icon dials
        // the row's mobile, and the confirm button posts AuditState "2" for the row's id.
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int vId = view.getId();
                carorderZCModel myItemModel = ListArray.get(position);

                if (vId == R.id.phone_image_view) {

                    callPhoneUI(myItemModel.getMobile());

                } else if (vId == R.id.querenorder_btn) {
                    post_orderstate_touch("" + myItemModel.getId(), "2");
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });


        //显式调用触发用户刷新。
        swipeRefreshView.autoRefresh();
        // The request started by autoRefresh finishes asynchronously, so this only redraws the
        // current contents; the loaders notify again when data arrives.
        madapter.notifyDataSetChanged();
    }

    public void getListUP() {
        page = 1;
        // With page 1 and size 10 this builds "<base>?Page=1&PageSize=10&State=2" followed by the
        // filter suffix.
        String getUrl = GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() + "?Page=" + page + "&PageSize=" + size + "&State=2" + shaixuanStr;
        HttpRequestUtils.GET(getContext(), getUrl, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderIndex()1 ==== " + response);
                    try {

                        JSONObject jobPAAA = new JSONObject(response);

                        int codeStr = jobPAAA.getInt("code");
                        String messageStr = jobPAAA.getString("message");

                        // Dismissed on every outcome so a wait dialog still shown, such as one
                        // from a state update, does not stay on screen.
                        WaitDialog.dismiss();

                        if (codeStr == 200) {

                            JSONArray jsonArr;
                            JSONObject cellObject = jobPAAA.getJSONObject("data");
                            jsonArr = cellObject.getJSONArray("List");

                            // A refresh always clears the list first, whether rows arrive, the
                            // page is empty, the code isn't 200 or parsing fails, so stale rows
                            // from an old filter never remain.
                            if (jsonArr.length() > 0) {

                                ListArray.clear();

                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject job99 = jsonArr.getJSONObject(i);
                                    carorderZCModel myItemModel = new carorderZCModel(job99);
                                    ListArray.add(myItemModel);
                                }

                            } else {
                                ListArray.clear();
                            }
                        } else {
                            ListArray.clear();
                            ToastUtils.show(messageStr);
                        }

                        // Both indicators are finished because the same listener serves refresh
                        // and load-more, and a leftover spinner would block the next gesture.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                        madapter.notifyDataSetChanged();

                    } catch (JSONException e) {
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

    public void getListDown() {

        // Asks for page+1 without changing page, so a failed or empty response leaves the counter
        // where it was.
        String getUrl = GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() + "?Page=" + (page + 1) + "&PageSize=" + size + "&State=2" + shaixuanStr;
        HttpRequestUtils.GET(getContext(), getUrl, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() ==== " + response);
                    try {

                        JSONObject jobPAAA = new JSONObject(response);

                        int codeStr = jobPAAA.getInt("code");
                        String messageStr = jobPAAA.getString("message");

                        WaitDialog.dismiss();

                        if (codeStr == 200) {

                            JSONArray jsonArr;
                            JSONObject cellObject = jobPAAA.getJSONObject("data");
                            jsonArr = cellObject.getJSONArray("List");

                            if (jsonArr.length() > 0) {
                                // The counter advances only when the next page actually contains
                                // rows.
                                page = page + 1;
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject job99 = jsonArr.getJSONObject(i);
                                    carorderZCModel myItemModel = new carorderZCModel(job99);
                                    ListArray.add(myItemModel);
                                }

                                madapter.notifyDataSetChanged();
                            } else {
                                // An empty next page keeps the loaded rows and only reports that
                                // nothing more exists.
                                ToastUtils.show("没有更多数据了");
                            }
                        } else {
                            // A non-200 code on load-more shows the server message and also keeps
                            // existing rows.
                            ToastUtils.show(messageStr);
                        }

                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                        madapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        // A parse failure or request error on load-more keeps every loaded row.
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
     * Request code passed to ActivityCompat.requestPermissions by ifHaveCallPhonePermission.
     */
    int CALL_PHONE_REQUEST_CODE = 1001;

    /**
     * ACTION_DIAL opens the dialer with the number filled in. When the permission is missing the
     * dialog is shown instead and the number is not carried forward, so after granting the user
     * taps the phone icon again.
     */
    private void callPhoneUI(String phoneStr) {
        if (XXPermissions.isGranted(getContext(), Permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr));
            getActivity().startActivity(intent);

        } else {
            tisp_DialogView();
        }
    }

    public void tisp_DialogView() {

        // The dialog explains why the dial permission is needed; cancel just closes it, while "申请"
        // closes it and then starts the permission request.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                Button cancelBtn = v.findViewById(R.id.login_out_btn_cancel);
                Button okBtn = v.findViewById(R.id.login_out_btn_ok);

                TextView update_title = v.findViewById(R.id.update_title);
                TextView tisp_con = v.findViewById(R.id.tisp_con);

                update_title.setText("提示");
                tisp_con.setText("使用此功能需要申请拨号权限，是否申请？");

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
        }).setMaskColor(Color.argb(160, 0, 0, 0));
    }


    public void CALL_PHONE_XXPermissions() {

        // The interceptor only forwards to the default launchPermissionRequest, so the request
        // behaves as it would without an interceptor.
        XXPermissions.with(getContext()).permission(Permission.CALL_PHONE).interceptor(new IPermissionInterceptor() {

            @Override
            public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull OnPermissionCallback callback) {

                IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
            }
        }).request(new OnPermissionCallback() {


            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // When every requested permission is granted nothing further happens here; a
                // partial grant only points the user to the settings screen.
                if (!all) {
                    Logcat.e("未同意CALL_PHONE");
                    ToastUtils.show("请到设置界面同意拨号权限！");
                }
            }
        });
    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it starts the system
     * request, whose result is delivered to the activity's onRequestPermissionsResult, and returns
     * false.
     */
    private boolean ifHaveCallPhonePermission() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return false;
        }
        return true;
    }

    public void post_orderstate_touch(String stateId, String flag) {
        // Shown before the POST and dismissed on every branch of the response handler.
        WaitDialog.show("Loading");

        MMKV defaultMMKV = MMKV.defaultMMKV();
        // The token read from MMKV falls back to an empty string when none is stored, and goes
        // with Source "1" as the first parameter set; the order id and AuditState flag go in the
        // second.
        HttpRequest.POST(getContext(), GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(), new Parameter().add("token", defaultMMKV.decodeString("token", "")).add("Source", "1"), new Parameter().add("Id", stateId).add("AuditState", flag), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {

                    // An empty or null body counts as a network failure even though the request
                    // itself reported no error.
                    if (response != null && response.length() > 0) {

                        try {
                            JSONObject jobPAAA = new JSONObject(response);

                            int codeStr = jobPAAA.getInt("code");
                            Logcat.e("response==== " + response);
                            String messageStr = jobPAAA.getString("message");

                            WaitDialog.dismiss();

                            // Both branches show the server's message, so success and rejection
                            // are only told apart by its text; the list is not reloaded, so the
                            // row keeps its old state until the next refresh.
                            if (codeStr == 200) {
                                ToastUtils.show(messageStr);
                            } else {
                                ToastUtils.show(messageStr);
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

                    // The raw exception text is shown to the user and also written to the log.
                    ToastUtils.show(error.toString());
                    Logcat.e("error === " + error.toString());
                }

            }
        });
    }

}
