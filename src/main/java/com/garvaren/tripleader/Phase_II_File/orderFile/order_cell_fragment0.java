/*
 * Shows a paged, pull-to-refresh list of car orders fetched from the server, and lets each row
 * open a detail page, dial a contact number or post a state change for its order. The view is
 * built once and cached, and building it wires the list, adapter and refresh layout, then loads
 * page one. Refresh resets to page one and replaces the list, while load-more appends the next
 * page, and both share the filter suffix in shaixuanStr and the page counter. The dial and
 * state-change actions run from child clicks inside a row, with a permission prompt shown before
 * dialing when CALL_PHONE is missing.
 */
package com.garvaren.tripleader.Phase_II_File.orderFile;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class order_cell_fragment0 extends BaseFragment {

    /**
     * Cached root view, reused by later onCreateView calls so the list and its listeners are built
     * only once per fragment instance.
     */
    View rootview;
    RecyclerView tableView;
    /**
     * Rows shown by the list; handed to the adapter at construction, and every change here is
     * followed by notifyDataSetChanged.
     */
    public ArrayList<carorderZCModel> ListArray = new ArrayList<>();
    public order_cell_fragment0_adapter madapter;
    SmartRefreshLayout swipeRefreshView;
    /**
     * Query suffix appended as is after PageSize, so it must carry its own leading "&" to form a
     * parameter.
     */
    String shaixuanStr = "";
    /**
     * Restored in onCreate after recreation, so loadData runs only on a first creation; the first
     * page is still fetched by addTableView either way.
     */
    private boolean isDataLoaded = false; // 标志变量，用于跟踪数据是否已加载
    private int mIndex = -1;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated fragment reads it back in onCreate.
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the "index" argument with -1 as default; getArguments() must not be null here, so
        // the fragment needs arguments set before creation, as newInstance does.
        mIndex = getArguments().getInt("index", -1);
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }

    /**
     * Attaches an empty argument Bundle, which is enough for onCreate to read its -1 default.
     */
    public static order_cell_fragment0 newInstance(int index) {
        Bundle args = new Bundle();
        order_cell_fragment0 fragment = new order_cell_fragment0();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned again.
        if (rootview != null) {
            ViewGroup parent = (ViewGroup) rootview.getParent();
            if (parent != null) {
                parent.removeView(rootview);
            }
        } else {
            rootview = inflater.inflate(R.layout.new_order_fragment_cell_layout, container, false);
            addTableView(rootview);
            if (!isDataLoaded) {
                loadData();
            }
        }
        return rootview;
    }

    /**
     * Sets the loaded flag only; the list itself is fetched from addTableView.
     */
    private void loadData() {
        isDataLoaded = true; // 标记数据已加载
    }


    /**
     * Triggers the refresh header, whose onRefresh calls getListUP with the new filter;
     * swipeRefreshView is assigned in addTableView, so this must run after onCreateView.
     */
    public void setSX_string(String s) {
        shaixuanStr = s;
        swipeRefreshView.autoRefresh();
    }

    /**
     * Applies a new filter and reloads page one at once, without the refresh animation.
     */
    public void updateGetList(String str) {
        shaixuanStr = str;
        getListUP();
    }

    public void addTableView(View myview) {
        // Clears any earlier rows so a rebuilt view starts empty until getListUP answers.
        ListArray.clear();
        layoutManager = new LinearLayoutManager(getContext());
        tableView = myview.findViewById(R.id.tableView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Keeps row views attached to the recycler pool when the list is detached, so they
                // are not recycled on detach.
                setRecycleChildrenOnDetach(false);
                super.onLayoutChildren(recycler, state);
            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                // Turns off predictive item animations, so each notifyDataSetChanged is laid out
                // without a predictive pre-layout pass.
                return false;
            }
        };
        tableView.setLayoutManager(linearLayoutManager);
        madapter = new order_cell_fragment0_adapter(R.layout.new_order_cell_layout0, ListArray);
        madapter.setHomecontext(getContext());
        madapter.openLoadAnimation();
        tableView.setAdapter(madapter);

        swipeRefreshView = myview.findViewById(R.id.refresh);
        // Both primary colours of the refresh header and footer are set to transparent.
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));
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

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                Logcat.e("position:====  " + position);
                carorderZCModel model = ListArray.get(position);
                if (model.getInfoUrl().length() > 0) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("StrURL", model.getInfoUrl());
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂无详情！");
                }
            }
        });

        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
            }

            // Routes clicks on child views inside a row: the phone icon dials the order's mobile
            // number, and the confirm button posts AuditState "2" for the order's id.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int childId = view.getId();
                carorderZCModel model = ListArray.get(position);
                if (childId == R.id.phone_image_view) {
                    String phoneNumber = model.getMobile();
                    callPhoneUI(phoneNumber);
                } else if (childId == R.id.querenorder_btn) {
                    post_orderstate_touch("" + model.getId(), "2");
                }

            }
        });
        // Loads the first page as soon as the list is wired, so a new view shows data without a
        // pull.
        getListUP();
    }

    private LinearLayoutManager layoutManager;
    /**
     * Last page merged into the list; getListUP resets it to 1 and getListDown raises it only
     * after a non-empty page arrives.
     */
    int page = 1;
    /**
     * Number of rows asked for per request.
     */
    int size = 10;

    /**
     * Reloads from page one and replaces the list on every outcome. With page 1, size 10 and
     * filter "&State=1", the URL ends "?Page=1&PageSize=10&State=1".
     */
    public void getListUP() {
        page = 1;
        String UrlStr = GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() + "?Page=" +
                page +
                "&PageSize=" +
                size + shaixuanStr;
        // Each branch of the callback clears ListArray, stops both the refresh and load-more
        // indicators, and notifies the adapter, so the list never keeps stale rows after a
        // refresh.
        HttpRequestUtils.GET(getContext(), UrlStr, null, null, new ResponseListener() {
            @Override
            public void onResponse(String data, Exception e) {
                if (e == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderIndex()1 ==== " + data);
                    try {
                        JSONObject object = new JSONObject(data);
                        // A non-200 code clears the list and shows the server's message.
                        int code = object.getInt("code");
                        String message = object.getString("message");
                        // Dismisses any wait dialog open at the time.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject dateobj = object.getJSONObject("data");
                            JSONArray jsonArray = dateobj.getJSONArray("List");
                            if (jsonArray.length() > 0) {
                                ListArray.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    carorderZCModel model = new carorderZCModel(jsonArray.getJSONObject(i));
                                    ListArray.add(model);
                                }
                            } else {
                                ListArray.clear();
                            }

                        } else {
                            ListArray.clear();
                            ToastUtils.show(message);
                        }
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                    } catch (JSONException err) {
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        err.printStackTrace();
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

    /**
     * Asks for the page after the last one loaded and appends it. With page 1, Page=2 is
     * requested; if it returns 10 rows, page becomes 2 and the next pull asks for Page=3.
     */
    public void getListDown() {
        String UrlStr = GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() + "?Page=" +
                (page + 1) +
                "&PageSize=" +
                size + shaixuanStr;
        HttpRequestUtils.GET(getContext(), UrlStr, null, null, new ResponseListener() {
            @Override
            public void onResponse(String data, Exception e) {
                if (e == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderIndex() ==== " + data);
                    try {
                        JSONObject object = new JSONObject(data);
                        int code = object.getInt("code");
                        String message = object.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject dateobj = object.getJSONObject("data");
                            JSONArray jsonArray = dateobj.getJSONArray("List");
                            if (jsonArray.length() > 0) {
                                // Raised only when rows came back, so an empty or failed page is
                                // asked for again on the next pull.
                                page++;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    carorderZCModel model = new carorderZCModel(jsonArray.getJSONObject(i));
                                    ListArray.add(model);
                                }
                                madapter.notifyDataSetChanged();
                            } else {
                                // An empty page leaves the counter and rows unchanged and only
                                // tells the user there is no more data.
                                ToastUtils.show("没有更多数据了");
                            }
                        } else {
                            ToastUtils.show(message);
                        }
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                    } catch (JSONException err) {
                        // On a parse or network failure during load-more, the pages already
                        // shown are kept. The page counter is not changed here.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        madapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        err.printStackTrace();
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
     * Request code passed only by ifHaveCallPhonePermission.
     */
    int CALL_PHONE_REQUEST_CODE = 1001;

    @SuppressLint("MissingPermission")
    private void callPhoneUI(String phoneNumber) {
        if (XXPermissions.isGranted(getContext(), Permission.CALL_PHONE)) {
            getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        } else {
            tisp_DialogView();

        }
    }

    /**
     * Shows a two-button prompt over a black mask at alpha 160 of 255; cancel closes it, and the
     * other button closes it and then starts the CALL_PHONE request.
     */
    public void tisp_DialogView() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        Button btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                        Button btn_ok = v.findViewById(R.id.login_out_btn_ok);
                        final TextView update_title = v.findViewById(R.id.update_title);
                        final TextView tisp_con = v.findViewById(R.id.tisp_con);
                        update_title.setText("提示");
                        tisp_con.setText("使用此功能需要申请拨号权限，是否申请？");

                        btn_cancel.setText("取消");
                        btn_ok.setText("申请");

                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                CALL_PHONE_XXPermissions();

                            }
                        });

                    }
                }
        ).setMaskColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Requests CALL_PHONE through XXPermissions; the interceptor delegates to the default launch.
     */
    public void CALL_PHONE_XXPermissions() {
        XXPermissions.with(getContext())
                // 申请单个权限
                .permission(Permission.CALL_PHONE)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, @NonNull List<String> allPermissions, @NonNull OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }

                })
                // 设置权限请求拦截器
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            Logcat.e("未同意CALL_PHONE");
                            ToastUtils.show("请到设置界面同意拨号权限！");
                            return;
                        }
                    }
                });
    }

    /**
     * Returns true when CALL_PHONE is held; otherwise it starts a platform permission request with
     * code 1001 and returns false, so the result arrives later through the activity's callback.
     */
    private boolean ifHaveCallPhonePermission() {
        int ifDownPer = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
        if (ifDownPer != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Posts a new AuditState for one order with a blocking wait dialog, taking the token from the
     * default MMKV store and sending "" when none is stored. The first Parameter carries token and
     * Source, and the second carries Id and AuditState.
     */
    public void post_orderstate_touch(String id, String state) {
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(getContext(), GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(),
                new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source", "1")
                , new Parameter()
                        .add("Id", id)
                        .add("AuditState", state)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // The wait dialog is dismissed on every path, including an empty response
                        // and a parse failure.
                        if (error == null) {//请求成功
                            if (response != null && response.length() > 0) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    int code = object.getInt("code");
                                    Logcat.e("response==== " + response);
                                    String message = object.getString("message");
                                    WaitDialog.dismiss();
                                    // Both codes show the server message, and the list is not
                                    // reloaded here, so the row keeps its old state until the next
                                    // refresh.
                                    if (code == 200) {
                                        ToastUtils.show(message);
                                    } else {
                                        ToastUtils.show(message);
                                    }
                                } catch (JSONException err) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    err.printStackTrace();
                                }
                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.show("网络错误！");
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === " + error.toString());
                        }
                    }
                });
    }

}
