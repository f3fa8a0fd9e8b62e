/*
 * Shows one paged list of trip tasks from the task index endpoint, filtered by a shared state
 * number and search name, with pull-to-refresh and load-more. addTableView wires the RecyclerView,
 * adapter and refresh layout once per cached root view. Refresh calls getListUP, which resets page
 * to 1 and replaces ListArray; load more calls getListDown, which appends the next page. Buttons
 * inside an item copy the task number, open the dialer, open a web page, or fetch the task's
 * contacts through get_contactsList and show them in a bottom sheet via AddcontactsView. Dialing
 * goes through callPhoneUI, which falls back to a prompt dialog and a CALL_PHONE permission
 * request.
 */
package com.garvaren.tripleader.TaskFile.AdapterFile;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.TaskFile.TaskFragment;
import com.garvaren.tripleader.TaskFile.contactsViewFile.contactsViewAdapter;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.contactsModel;
import com.garvaren.tripleader.Utils.Model.taskitemModel;
import com.garvaren.tripleader.Utils.TriangleView;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.style.MIUIStyle;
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
 * The fragment keeps its inflated view in rootView so later onCreateView calls reuse it. ListArray
 * is the adapter's data, so any change to it must be followed by notifyDataSetChanged.
 */
public class wholeTask_5_Fragment extends Fragment {

    private View rootView;
    /**
     * Triangle indicator from the layout; both refresh outcomes that reach the list-size check
     * hide it.
     */
    public  TriangleView sanjiao_view;

    /**
     * Static, so every instance of this fragment shares one search term; it is appended as-is as
     * the Name query value on each list request.
     */
    public static String searchName = "";

    /**
     * Only stores the term; the list changes on the next getListUP or getListDown, which the
     * caller must trigger.
     */
    public void setSearchName(String str){
        searchName = str;
    }

    public SmartRefreshLayout swipeRefreshView;


    /**
     * Holds the tasks shown in tableView; the same list is handed to the adapter, so clearing or
     * adding here changes what it shows once notified.
     */
    private ArrayList<taskitemModel> ListArray = new ArrayList<taskitemModel>();
    /**
     * Filled by get_contactsList and passed to the contacts bottom sheet, whose taps index into
     * it.
     */
    private ArrayList<contactsModel> contacts_ListArray = new ArrayList<contactsModel>();
    private LinearLayoutManager layoutManager;

    RecyclerView tableView;
    wholeTask_5_Adapter adapter;
    View Z_layout;
    View task_View;

    /**
     * isViewCreated is true only on the pass that inflates rootView; isDataLoaded survives
     * recreation through the saved state bundle.
     */
    private boolean isViewCreated = false;
    private boolean isDataLoaded = false;

    /**
     * Must be called before any list request returns, since every refresh outcome calls
     * taskHome.setSJViewHidden.
     */
    public void setTaskHome(TaskFragment taskhome){
        taskHome = taskhome;
    }

    TaskFragment  taskHome;

    /**
     * Paired with onCreate, which reads the same key back so loadData is not repeated after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存数据加载状态
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }

    /**
     * Default MMKV store, obtained when the fragment object is created.
     */
    public MMKV kv = MMKV.defaultMMKV();

    /**
     * Leaves the arguments bundle empty, so onCreate reads mIndex as -1; only the static taskState
     * records index, and it does so for every instance.
     */
    public static wholeTask_5_Fragment newInstance(int index) {
        Bundle args = new Bundle();
        taskState = index;
        wholeTask_5_Fragment fragment = new wholeTask_5_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays -1 unless the fragment came from createInstance.
     */
    private int mIndex = -1;

    /**
     * Static, so the most recent newInstance or createInstance call decides the State filter for
     * every instance; 0 means no State parameter is sent.
     */
    static int taskState = 5;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both factories call setArguments, so getArguments is non-null for fragments made through
        // them.
        mIndex = getArguments().getInt("index", -1);
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }

    /**
     * Unlike newInstance, also stores index under "index" so mIndex matches it.
     */
    public static wholeTask_5_Fragment createInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        taskState = index;
        wholeTask_5_Fragment fragment = new wholeTask_5_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 初始化并填充fragment的布局文件
        if (rootView == null) {
            // 第一次加载时，填充fragment的布局文件
            rootView = inflater.inflate(R.layout.whole_task_fragment_layout, container, false);
            // 初始化UI和数据，例如设置适配器等操作
            ListArray.clear();
            // Runs only on the first inflate, so the adapter and listeners are attached once per
            // rootView.
            addTableView(rootView);
            isViewCreated = true;
        } else {
            // On reuse the flag is cleared and the cached view is detached from its old parent
            // below, because a view can have only one parent and the new container must add it.
            isViewCreated = false;
            // 已经加载过，直接返回已加载的View视图
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // 在需要时进行数据的加载和更新
        if (!isDataLoaded) {
            // 进行数据加载操作
            loadData();
        }

        return rootView;
    }

    /**
     * Only sets isDataLoaded; no request is made here, so the list stays empty until a refresh or
     * load more is triggered.
     */
    private void loadData() {
        // 数据加载完成后，设置标志位为true
        isDataLoaded = true;
        // 在数据加载完成后可以进行相关操作，例如更新UI等
    }

    /**
     * Expects a view holding sanjiao_view, Z_layout, task_View, tableView and refresh; starts with
     * the list area shown and the empty-state view hidden.
     */
    public void addTableView(View view){

        sanjiao_view = view.findViewById(R.id.sanjiao_view);

        Z_layout = view.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);
        task_View = view.findViewById(R.id.task_View);
        task_View.setVisibility(View.GONE);


        layoutManager = new LinearLayoutManager(getContext());
        tableView = view.findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);

        // ListArray is passed in, so the adapter and the child-click handler below read the same
        // positions.
        adapter = new wholeTask_5_Adapter(R.layout.whole_task_item_layout, ListArray);

        adapter.setContext(getContext());

        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);


        swipeRefreshView = view.findViewById(R.id.refresh);

        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));


        swipeRefreshView.setEnableRefresh(true);//刷新
        swipeRefreshView.setEnableLoadMore(true);//是否启用加载
        // Pull-down runs getListUP and pull-up runs getListDown; every response path of both calls
        // finishRefresh and finishLoadMore, so the indicator stops whichever gesture started it.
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

        // Row taps only log the position; actions come from the child views handled below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                Logcat.e("position:====  " +position);

            }
        });

        // Child clicks are handled through a touch listener on the RecyclerView; the position it
        // reports indexes ListArray directly.
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 点击外部图层不处理任何事件
            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 点击内部图层处理事件
                super.onItemChildClick(adapter, view, position);
                int Id = view.getId();

                // The adapter shares ListArray, so get(position) picks the tapped task.
                taskitemModel listModel = ListArray.get(position);

                switch (Id) {
                    // switch判断语句，按钮是否为设定的id;
                    case R.id.copy_image_1:
                        // 点击了第一个按钮,复制订单编号
                        Logcat.e("right_5");
                        // Same action as copy_image_2: the task number goes to the clipboard.
                        putTextIntoClip(getContext(),listModel.getTaskNo());

                        break;
                    case R.id.copy_image_2:
                        // 点击了第2个按钮,复制订单编号
                        Logcat.e("right_5");
                        putTextIntoClip(getContext(),listModel.getTaskNo());

                        break;
                    case R.id.dial_phone_1:
                        // 点击了第3个按钮 拨号首要联系人
                        Logcat.e("dial_phone_1");

                        // Both dial_phone buttons dial the order mobile; dial_business_phone_view
                        // dials the creator's mobile instead.
                        callPhoneUI(listModel.getOrderMobile());

                        break;
                    case R.id.dial_phone_2:
                        // 点击了第4个按钮,拨号首要联系人
                        Logcat.e("right_5");
                        callPhoneUI(listModel.getOrderMobile());

                        break;
                    case R.id.dial_business_phone_view:
                        // 点击了第5个按钮,拨号员工联系人
                        Logcat.e("right_5");

                        callPhoneUI(listModel.getCreateUserMobile());


                        break;
                    case R.id.right_4_1:
                        // 点击了第5个按钮进入业务联系人列表
                        Logcat.e("right_5");

                        // Fetches members for this task number; the sheet opens only if the
                        // response has code 200 and a non-empty List.
                        get_contactsList(listModel.getTaskNo());



                        break;

                    case R.id.right_6:
                        // 点击了第6个按钮进入网页
                        Logcat.e("right_6");

                        // WebViewActivity receives the trip URL under the extra key "StrURL".
                        Intent intent = new Intent(wholeTask_5_Fragment.this.getActivity(), WebViewActivity.class);
                        intent.putExtra("StrURL", listModel.getProductTripUrl());
                        startActivity(intent);

                        break;
                }
            }
        });





    }


    /**
     * Request code passed to ActivityCompat.requestPermissions in ifHaveCallPhonePermission.
     */
    int CALL_PHONE_REQUEST_CODE = 1001;

    /**
     * With CALL_PHONE granted, opens the dialer prefilled with "tel:" followed by phone;
     * ACTION_DIAL only shows the dialer and the user still places the call. Otherwise the prompt
     * dialog appears, and a later grant does not dial, so the user must tap again.
     */
    private void callPhoneUI(String phone) {
        if(XXPermissions.isGranted(getContext(), "android.permission.CALL_PHONE")){
            // 显示拨号界面
            String str_phone = "tel:" + phone;
            Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(str_phone));
            getActivity().startActivity(intent);
        } else {

            tisp_DialogView();
        }
    }

    public void tisp_DialogView() {


        // OK dismisses and then starts the permission request; cancel only dismisses. The mask is
        // black at alpha 160 of 255.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // 进行视图绑定
                Button login_out_btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                Button login_out_btn_ok = v.findViewById(R.id.login_out_btn_ok);
                TextView update_title = v.findViewById(R.id.update_title);
                update_title.setText("提示");
                TextView tisp_con = v.findViewById(R.id.tisp_con);
                tisp_con.setText("使用此功能需要申请拨号权限，是否申请？");


                // 设置按钮名称
                login_out_btn_cancel.setText("取消");
                login_out_btn_ok.setText("申请");



                // 设置按钮点击事件
                login_out_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                login_out_btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        CALL_PHONE_XXPermissions();
                    }
                });
            }
        }).setMaskColor(Color.argb(160, 0, 0, 0));



    }


    // 定义申请方法

    public void CALL_PHONE_XXPermissions() {
        // 申请拨打电话权限

        XXPermissions.with(getContext()).permission("android.permission.CALL_PHONE")
                .interceptor(new IPermissionInterceptor() {
                    // Calls only the default implementation, so the request runs as it would
                    // without an interceptor.
                    @Override
                    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);

                    }
                })
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {



                        // Only a partial grant, onGranted with allGranted false, produces the
                        // settings hint; no denial callback is overridden here.
                        boolean boolgranted =  allGranted;
                        if(boolgranted == false){
                            Logcat.e("未同意CALL_PHONE");
                            ToastUtils.show("请到设置界面同意拨号权限！");
                        }

                    }

                });
    }


    /**
     * Returns true at once when CALL_PHONE is held; otherwise starts the system request with
     * CALL_PHONE_REQUEST_CODE and returns false immediately, since the user's answer arrives later
     * through the activity's permission result callback.
     */
    private boolean ifHaveCallPhonePermission() {
        //如果没有授予该权限，就去提示用户请求
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return false;
        }else {
            return true;
        }

    }


    /**
     * Puts textUrl on the clipboard as plain text labelled "copy", replacing any earlier primary
     * clip, then shows a toast.
     */
    public void putTextIntoClip(Context context, String textUrl) {
        // 得到剪贴板管理器
        ClipboardManager cmb =  (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("copy", textUrl));
        ToastUtils.show("已复制");
    }







    /**
     * page is the last page loaded; size is the page size sent on both list requests.
     */
    int page = 1;
    int size = 10;

    /**
     * 列表刷新
     */
    public void getListUP() {
        // Refresh always restarts from page 1, so a following load more asks for page 2.
        page = 1;

        String urlPath = "";

        // State 0 sends no State parameter; e.g. taskState 3, page 1 and searchName "abc" give
        // "?Page=1&PageSize=10&State=3&Name=abc" after the task index URL.
        if(taskState == 0){
            urlPath = GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + page + "&PageSize=" + size + "&Name=" + searchName;
        } else {
            urlPath = GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + page + "&PageSize=" + size + "&State=" + taskState + "&Name=" + searchName;
        }

        HttpRequestUtils.GET(getContext(), urlPath, null,
                null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // 网页请求成功

                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");

                                // Dismissed before the code check, so any wait dialog closes on
                                // every parsed response.
                                WaitDialog.dismiss();
                                // 请求后台正常
                                if (code == 200) {

                                    JSONObject dataJosn = jsonObject.getJSONObject("data");
                                    JSONArray listJson = dataJosn.getJSONArray("List");

                                    // A non-empty List replaces the tasks and shows them; an empty
                                    // one clears the list and shows task_View as the empty state.
                                    if (listJson.length() > 0) {// 数组有值

                                        ListArray.clear();
                                        for (int i = 0; i < listJson.length(); i++) {

                                            JSONObject arrayList = listJson.getJSONObject(i);
                                            taskitemModel model = new taskitemModel(arrayList);
                                            ListArray.add(model);

                                        }

                                        // setSJViewHidden receives 1 here and 0 on every other
                                        // outcome of the refresh.
                                        taskHome.setSJViewHidden(1);

                                        Z_layout.setVisibility(View.VISIBLE);
                                        task_View.setVisibility(View.GONE);
                                        sanjiao_view.setVisibility(View.GONE);

                                    }else {// 数组无值
                                        taskHome.setSJViewHidden(0);

                                        ListArray.clear();

                                        Z_layout.setVisibility(View.GONE);
                                        task_View.setVisibility(View.VISIBLE);
                                        sanjiao_view.setVisibility(View.GONE);

                                    }


                                } else {
                                    // 请求后台异常
                                    taskHome.setSJViewHidden(0);

                                    // A non-200 code clears the list but leaves view visibility as
                                    // it was; the server's message is toasted.
                                    ListArray.clear();

                                    ToastUtils.show(message);
                                }


                                swipeRefreshView.finishRefresh();//结束刷新
                                swipeRefreshView.finishLoadMore();//结束加载
                                // Notifying after both branches means a cleared list also empties
                                // the screen.
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // 发生异常

                                taskHome.setSJViewHidden(0);

                                // JSON errors, such as a missing code, message, data or List, land
                                // here and empty the list, the same as a network failure below.
                                ListArray.clear();
                                swipeRefreshView.finishRefresh();//结束刷新
                                swipeRefreshView.finishLoadMore();//结束加载
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            // 网络请求失败

                            taskHome.setSJViewHidden(0);

                            ListArray.clear();
                            swipeRefreshView.finishRefresh();//结束刷新
                            swipeRefreshView.finishLoadMore();//结束加载
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });

    }


    /**
     * 列表加载更多
     */
    public void getListDown() {

        String urlPath = "";

        if(taskState == 0){
            // Asks for page+1 without changing page yet; e.g. after a refresh (page 1) this
            // requests Page=2.
            urlPath = GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + (page+1) + "&PageSize=" + size + "&Name=" + searchName;
        } else {
            urlPath = GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + (page+1) + "&PageSize=" + size + "&State=" + taskState + "&Name=" + searchName;
        }

        HttpRequestUtils.GET( getContext(), urlPath, null,
                null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // 网页请求成功

                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");

                                WaitDialog.dismiss();
                                // 请求后台正常
                                if (code == 200) {

                                    // page advances on any 200 response, including one with an
                                    // empty List, so the next load more asks for the page after
                                    // it.
                                    page++;

                                    JSONObject dataJosn = jsonObject.getJSONObject("data");
                                    JSONArray listJson = dataJosn.getJSONArray("List");

                                    // New items are appended; an empty List only shows a toast and
                                    // leaves the current list.
                                    if (listJson.length() > 0) {// 数组有值

                                        for (int i = 0; i < listJson.length(); i++) {

                                            JSONObject arrayList = listJson.getJSONObject(i);
                                            taskitemModel model = new taskitemModel(arrayList);
                                            ListArray.add(model);
                                        }
                                        adapter.notifyDataSetChanged();


                                    } else {
                                        ToastUtils.show("没有更多任务了");
                                    }


                                } else {
                                    // 请求后台异常
                                    ToastUtils.show(message);
                                }
                                // Reached from both the 200 and non-200 branches; on non-200 the
                                // page and the list stay as they were.
                                swipeRefreshView.finishRefresh();//结束刷新
                                swipeRefreshView.finishLoadMore();//结束加载
                            } catch (JSONException e) {
                                // 发生异常

                                swipeRefreshView.finishRefresh();//结束刷新
                                swipeRefreshView.finishLoadMore();//结束加载
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            // 网络请求失败

                            swipeRefreshView.finishRefresh();//结束刷新
                            swipeRefreshView.finishLoadMore();//结束加载
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });

    }

    /**
     * 获取联系人列表的网络请求
     */
    public void get_contactsList(String id) {
        // id is sent as TaskNo; the response uses the same code, message and data.List layout as
        // the task list.
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getTaskOrderMember() + "?TaskNo=" + id, null,
                null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // 网页请求成功

                            Logcat.e("GuDaConfigs.apiurlMode.getTaskOrderMember() ==== " + response);
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");

                                WaitDialog.dismiss();
                                // 请求后台正常
                                if (code == 200) {

                                    JSONObject dataJosn = jsonObject.getJSONObject("data");
                                    JSONArray listJson = dataJosn.getJSONArray("List");

                                    // A non-empty List replaces contacts_ListArray and opens the
                                    // sheet; an empty one only shows a toast.
                                    if (listJson.length() > 0) {// 数组有值

                                        contacts_ListArray.clear();
                                        for (int i = 0; i < listJson.length(); i++) {

                                            JSONObject arrayList = listJson.getJSONObject(i);
                                            contactsModel model = new contactsModel(arrayList);
                                            contacts_ListArray.add(model);

                                        }

                                        AddcontactsView(contacts_ListArray);

                                    } else {// 数组无值
                                        ToastUtils.show("没有联系人");

                                    }


                                } else if (code == 301) {
                                    // Codes 301 and 500 toast the server message; any other
                                    // non-200 code gives no feedback.
                                    ToastUtils.show(message);


                                } else if (code == 500) {
                                    // 后台服务异常
                                    ToastUtils.show(message);

                                }
                                // Also stops the list's refresh indicators and re-notifies
                                // adapter, though ListArray is not touched here.
                                swipeRefreshView.finishRefresh();//结束刷新
                                swipeRefreshView.finishLoadMore();//结束加载
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // 发生异常
                                swipeRefreshView.finishRefresh();//结束刷新
                                swipeRefreshView.finishLoadMore();//结束加载
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            // 网络请求失败
                            swipeRefreshView.finishRefresh();//结束刷新
                            swipeRefreshView.finishLoadMore();//结束加载
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }

    /**
     * The sheet cannot be dismissed by back or outside taps; only close_black closes it.
     */
    public void AddcontactsView(ArrayList<contactsModel> listarray) {

        BottomDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.contacts_view_layout) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {


                        ImageView close_black = v.findViewById(R.id.close_black);
                        close_black.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        RecyclerView table_contacts = v.findViewById(R.id.table_contacts);
                        // Contacts are laid out two per row in a vertical staggered grid.
                        table_contacts.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        // This local adapter shadows the fragment's adapter field inside onBind.
                        contactsViewAdapter adapter = new contactsViewAdapter(R.layout.contacts_view_item_layout, listarray);


                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                                Logcat.e("position:====  " +position);

                                // position indexes listarray, the list given to this adapter, so
                                // the tapped contact's mobile goes through callPhoneUI and its
                                // permission check.
                                contactsModel model =  listarray.get(position);

                                callPhoneUI(model.getMobile());

                            }
                        });

                        table_contacts.setAdapter(adapter);




                    }
                })
                .show();

    }
}
