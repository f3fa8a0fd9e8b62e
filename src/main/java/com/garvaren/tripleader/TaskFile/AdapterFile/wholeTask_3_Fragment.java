/*
 * Shows one tab of a task list. It builds paged GET requests to the task-index endpoint, filtered
 * by a state number and a search name, parses the JSON "data.List" array into taskitemModel rows
 * and shows them in a pull-to-refresh RecyclerView. A refresh replaces the rows starting again
 * from page 1, while a load-more appends the following page. Taps on row buttons copy a task
 * number, open the dialer behind a CALL_PHONE check, open a web page, or fetch the task's contacts
 * into a bottom sheet whose entries can also be dialed. setTaskHome must be called before refresh
 * responses arrive, because getListUP's callbacks call that TaskFragment without a null check.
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

public class wholeTask_3_Fragment extends Fragment {
    RecyclerView tableView;
    wholeTask_3_Adapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter's backing list, wrapping this very object. getListUP clears and refills it,
     * getListDown appends to it, and the child-click handler indexes it by adapter position, so
     * rows change by editing this list and then calling notifyDataSetChanged.
     */
    private ArrayList<taskitemModel> ListArray = new ArrayList<>();
    /**
     * Reused for every contacts fetch. get_contactsList clears and refills it only when the server
     * returns at least one entry, and the bottom sheet's grid adapter is given this same list.
     */
    private ArrayList<contactsModel> contacts_ListArray = new ArrayList<>();
    /**
     * Z_layout holds the list and task_View is its empty-state counterpart. addTableView starts
     * with the list shown, and getListUP swaps the two when a refresh returns no rows.
     */
    View Z_layout;
    View task_View;
    /**
     * Hidden by getListUP after every code-200 refresh, whether or not rows came back.
     */
    public TriangleView sanjiao_view;
    public SmartRefreshLayout swipeRefreshView;//下拉刷新的布局
    private View rootView;
    /**
     * True only when the root view was inflated in the current onCreateView call; it is set false
     * when a cached view is returned.
     */
    private boolean isViewCreated = false;
    /**
     * Carried across recreation through onSaveInstanceState and onCreate, so loadData runs once
     * per saved fragment state.
     */
    private boolean isDataLoaded = false;
    public MMKV kv = MMKV.defaultMMKV();
    /**
     * Read from the "index" argument. It stays -1 for fragments made by newInstance, whose bundle
     * holds no index.
     */
    private int mIndex = -1;
    /**
     * Request code passed to ActivityCompat.requestPermissions by ifHaveCallPhonePermission.
     */
    int CALL_PHONE_REQUEST_CODE = 1001;
    /**
     * Static, so there is one value for the whole class. Each newInstance or createInstance call
     * overwrites it, and every existing instance then builds its URLs with the latest value. 0
     * means no State parameter is sent.
     */
    static int taskState = 3;
    /**
     * Parent screen that getListUP calls: setSJViewHidden(1) when a refresh yields rows, and
     * setSJViewHidden(0) on an empty result or any failure.
     */
    TaskFragment taskHome;
    public void setTaskHome(TaskFragment taskHome) {
        this.taskHome = taskHome;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly. Both factory methods attach a bundle, so
        // fragments built through them meet this.
        mIndex = getArguments().getInt("index", -1);
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }
    /**
     * Static like taskState, so the instance setter below changes the search text for every
     * instance. It is appended to the URL as the Name parameter exactly as given.
     */
    public static String searchName = "";
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
    /**
     * Writes its argument to the shared taskState but leaves the bundle empty, so the new
     * fragment's mIndex ends up -1.
     */
    public static wholeTask_3_Fragment newInstance(int title) {
        Bundle bundle = new Bundle();
        taskState = title;
        wholeTask_3_Fragment task1Fragment = new wholeTask_3_Fragment();
        task1Fragment.setArguments(bundle);
        return task1Fragment;
    }

    /**
     * Uses one number both as the "index" argument and as the shared taskState. For example,
     * createInstance(3) gives mIndex 3 and requests filtered with State=3.
     */
    public static wholeTask_3_Fragment createInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        taskState = index;
        wholeTask_3_Fragment tabInfoFragment = new wholeTask_3_Fragment();
        tabInfoFragment.setArguments(bundle);
        return tabInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //保存&重用Fragment的根View
        if (rootView == null) {
            // Inflated only once. Later calls return this same view, so the list, adapter and
            // listeners wired in addTableView outlive view recreation.
            rootView = inflater.inflate(R.layout.whole_task_fragment_layout, container, false);
            // Empties the field-initialized list so the freshly built adapter starts with no rows.
            ListArray.clear();
            addTableView(rootView);
            isViewCreated = true;
        } else {
            //防止多级缓存时重复attach一个view
            isViewCreated = false;
            // A View can have only one parent. Detaching it from the old container lets the caller
            // attach it again instead of failing with IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // loadData only sets the flag, so no request starts here. In the shown code, rows are
        // fetched by the refresh and load-more listeners.
        if (!isDataLoaded) {
            loadData();
        }
        return rootView;
    }

    private void loadData() {
        isDataLoaded = true;
    }

    public void addTableView(View view) {
        // Initialize UI components and setup click listeners
        sanjiao_view = view.findViewById(R.id.sanjiao_view);
        Z_layout = view.findViewById(R.id.Z_layout);
        // Start with the list area shown and the empty-state view hidden until a refresh result
        // decides which one stays.
        Z_layout.setVisibility(View.VISIBLE);
        task_View = view.findViewById(R.id.task_View);
        task_View.setVisibility(View.GONE);

        // Initialize layout manager and adapter for RecyclerView
        layoutManager = new LinearLayoutManager(getContext());
        tableView = view.findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);
        // The adapter receives ListArray itself, which is why the fetch callbacks edit the list
        // and then only notify.
        adapter = new wholeTask_3_Adapter(R.layout.whole_task_item_layout, ListArray);
        adapter.setContext(getContext());
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);
        // Initialize SmartRefreshLayout and set listener for refresh/load more actions
        swipeRefreshView = view.findViewById(R.id.refresh);
        // Transparent primary colors keep the refresh header and footer from painting a colored
        // background.
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        swipeRefreshView.setEnableLoadMore(true);

        // Pull-down always restarts from page 1 through getListUP, and pull-up asks for page+1
        // through getListDown.
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Call the getListDown() method here to load more data
                getListDown();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Call the getListUP() method here to refresh the data
                getListUP();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whole-row taps only log the position. Every action is tied to a child view in
                // the touch listener below.
                Logcat.e("position:====  " + position);
            }
        });

        // This code block sets up a click listener for individual items in a RecyclerView.
        // It uses the OnItemChildClickListener interface to handle click events on child views.
        // When a child view is clicked, it retrieves information about the clicked item and
        // performs actions based on which child view was clicked, such as copying text to the
        // clipboard or initiating a phone call.

        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {}

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Get the ID of the clicked child view
                int viewId = view.getId();

                // Get the taskitemModel object associated with the clicked item
                taskitemModel item = ListArray.get(position);

                // Perform actions based on which child view was clicked
                switch (viewId) {
                    // position indexes ListArray directly, which lines up with the adapter because
                    // both hold the same list object.
                    case R.id.copy_image_1:
                    case R.id.copy_image_2:
                        // If the copy_image_1 or copy_image_2 view was clicked, copy the task number to the clipboard
                        Logcat.e("right_5");
                        putTextIntoClip(getContext(), item.getTaskNo());
                        break;
                    case R.id.dial_business_phone_view:
                        // If the dial_business_phone_view view was clicked, initiate a phone call to the creator's phone number
                        Logcat.e("right_5");
                        callPhoneUI(item.getCreateUserMobile());
                        break;
                    case R.id.dial_phone_1:
                        // If the dial_phone_1 view was clicked, initiate a phone call to the phone number associated with the item
                        Logcat.e("dial_phone_1");
                        callPhoneUI(item.getOrderMobile());
                        break;
                    case R.id.dial_phone_2:
                        // If the dial_phone_2 view was clicked, initiate a phone call to the phone number associated with the item
                        Logcat.e("right_5");
                        // Same number as dial_business_phone_view, the task creator's mobile, not
                        // the order mobile used by dial_phone_1.
                        callPhoneUI(item.getCreateUserMobile());
                        break;
                    case R.id.right_2_2:
                        // If the right_2_2 view was clicked, get the list of contacts for the task associated with the item
                        Logcat.e("right_2_2");
                        get_contactsList(item.getTaskNo());
                        break;
                    case R.id.right_4_1:
                        // If the right_4_1 view was clicked, get the list of contacts for the task associated with the item
                        Logcat.e("right_5");
                        // Same request as right_2_2, so either view opens the contacts sheet for
                        // this task.
                        get_contactsList(item.getTaskNo());
                        break;
                    case R.id.right_6:
                        // If the right_6 view was clicked, open a WebViewActivity to display the product trip URL associated with the item
                        Logcat.e("right_6");
                        Intent intent = new Intent(getActivity(), com.garvaren.tripleader.HomeFile.WebViewActivity.class);
                        intent.putExtra("StrURL", item.getProductTripUrl());
                        startActivity(intent);
                        break;
                }
            }
        });
    }
    /**
     * Opens the dialer pre-filled with the number (ACTION_DIAL does not place the call), but only
     * when CALL_PHONE is already granted. Otherwise it shows tisp_DialogView, and the tap does
     * nothing more.
     */
    private  void  callPhoneUI(String phoneNumber){
        if (XXPermissions.isGranted(getContext(),"android.permission.CALL_PHONE")) {
            Intent dialIntent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ phoneNumber));
            getActivity().startActivity(dialIntent);
        }else {
            tisp_DialogView();
        }
    }
    /**
     * Reuses the apk_down_tisp_layout layout and overwrites its title, body and button texts.
     * Cancel only closes the dialog, while the confirm button closes it and then starts the
     * CALL_PHONE request.
     */
    public void tisp_DialogView(){
        CustomDialog customDialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                Button btn_ok = v.findViewById(R.id.login_out_btn_ok);
                TextView update_title = v.findViewById(R.id.update_title);
                TextView tisp_con = v.findViewById(R.id.tisp_con);

                update_title.setText("提示");
                tisp_con.setText("使用此功能需要申请拨号权限，是否申请？");
                btn_cancel.setText("取消");
                btn_ok.setText("申请");
                btn_cancel.setOnClickListener(new View.OnClickListener() {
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
        // Alpha 160 of 255 dims the screen behind the dialog with black at about 63% opacity.
        customDialog.setMaskColor(Color.argb(160, 0, 0,0));
    }

    /**
     * Requests CALL_PHONE through XXPermissions, and the interceptor only forwards to the default
     * launch. A grant does not redial anything. The user taps the phone button again, and
     * callPhoneUI then finds the permission granted.
     */
    public void CALL_PHONE_XXPermissions(){
        XXPermissions.with(getContext())
                .permission("android.permission.CALL_PHONE")
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the requested set was granted. That case
                        // is treated as refusal and sends the user to the system settings.
                        if (!all){
                            Logcat.e("未同意CALL_PHONE");
                            ToastUtils.show("请到设置界面同意拨号权限！");
                        }
                    }
                });
    }

    /**
     * Returns true at once if CALL_PHONE is held. Otherwise it starts a system request with
     * CALL_PHONE_REQUEST_CODE and returns false before the user answers, so its result never
     * reflects that answer.
     */
    private boolean ifHaveCallPhonePermission() {
        //检查是否有拨号权限
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            //进行权限请求
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PHONE_REQUEST_CODE);
            return false;
        }
    }

    /**
     * Replaces whatever the clipboard held with a plain-text clip labelled "copy", then confirms
     * with a toast.
     */
    public void putTextIntoClip(Context context, String text) {
        // Get the system clipboard service
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Create a new ClipData object that contains the text to be copied
        ClipData clipData = ClipData.newPlainText("copy", text);

        // Set the primary clip to be the new ClipData object
        cm.setPrimaryClip(clipData);

        // Display a toast message to notify the user that the text has been copied
        ToastUtils.show("已复制");
    }



    // Define instance variables for current page and page size
    int page = 1;
    /**
     * page holds the last page loaded, and a refresh resets it to 1. size is sent as PageSize with
     * every list request.
     */
    int size =10;

    /**
     * Rebuilds the list from page 1. For example, taskState 3 and searchName "abc" give the base
     * URL plus "?Page=1&PageSize=10&State=3&Name=abc". With taskState 0 the State parameter is
     * left out, so tasks of every state are requested.
     */
    public void getListUP() {
        String url = "";
        page = 1;
        if (taskState ==0) {
            url = GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + page + "&PageSize=" + size + "&Name=" + searchName;
        }else {
            url = GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + page + "&PageSize=" + size + "&State=" +taskState + "&Name=" + searchName ;
        }

        HttpRequestUtils.GET(getContext(),
                url
                , null, null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Each branch below, whether success, server error, parse failure or
                        // transport failure, ends both the refresh and load-more indicators and
                        // notifies the adapter.
                        if (error == null) {
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);
                            try {
                                JSONObject result_jsonObject = new JSONObject(response);
                                int code = result_jsonObject.getInt("code");
                                String message = result_jsonObject.getString("message");
                                // Dismisses the wait dialog before the rows are handled, whatever
                                // the code.
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    JSONObject jsonObject_2 = result_jsonObject.getJSONObject("data");
                                    JSONArray jsonArray = jsonObject_2.getJSONArray("List");
                                    // The old rows are replaced only when the new page has items.
                                    // The empty case clears in its own branch and swaps in the
                                    // empty-state view.
                                    if (jsonArray.length() > 0) {
                                        ListArray.clear();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            taskitemModel model = new taskitemModel(jsonArray.getJSONObject(i));
                                            ListArray.add(model);
                                        }
                                        // Tells the parent this tab has rows. The empty and every
                                        // failure path send 0 instead.
                                        taskHome.setSJViewHidden(1);
                                        Z_layout.setVisibility(View.VISIBLE);
                                        task_View.setVisibility(View.GONE);
                                        sanjiao_view.setVisibility(View.GONE);
                                    } else {
                                        taskHome.setSJViewHidden(0);
                                        ListArray.clear();
                                        Z_layout.setVisibility(View.GONE);
                                        task_View.setVisibility(View.VISIBLE);
                                        sanjiao_view.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A non-200 code empties the list and shows the server's
                                    // message, but leaves the list and empty-state views visible
                                    // or hidden as they already were.
                                    taskHome.setSJViewHidden(0);
                                    ListArray.clear();
                                    ToastUtils.show(message);
                                }
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // A malformed body or a missing "code", "message", "data" or
                                // "List" key throws JSONException and ends here, clearing the list
                                // like a server error.
                                taskHome.setSJViewHidden(0);
                                ListArray.clear();
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            // Transport failure gets the same clearing and notification as a parse
                            // failure, with a different toast.
                            taskHome.setSJViewHidden(0);
                            ListArray.clear();
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }

    /**
     * Requests page+1 without changing page first, so a failed request leaves page as it was and
     * the next pull-up retries the same page. For example, after a refresh page is 1, this asks
     * for Page=2, and a 200 reply sets page to 2 so the next call asks for 3.
     */
    public void getListDown() {
        String url = "";

        if (taskState ==0) {
            url = GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + (page + 1) + "&PageSize=" + size + "&Name=" + searchName;
        }else {
            url = GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + (page + 1) + "&PageSize=" + size + "&State=" +taskState + "&Name=" + searchName ;
        }

        HttpRequestUtils.GET(getContext(),
                url
                , null, null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);
                            try {
                                JSONObject result_jsonObject = new JSONObject(response);
                                int code = result_jsonObject.getInt("code");
                                String message = result_jsonObject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    // Advanced on any 200 reply, including one whose List is
                                    // empty. So another pull-up after "no more tasks" asks for the
                                    // page after that one.
                                    page  = page + 1;
                                    JSONObject jsonObject_2 = result_jsonObject.getJSONObject("data");
                                    JSONArray jsonArray = jsonObject_2.getJSONArray("List");
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            taskitemModel model = new taskitemModel(jsonArray.getJSONObject(i));
                                            ListArray.add(model);
                                        }
                                        // New rows are only appended. Existing rows stay in every
                                        // branch of this method, and taskHome is never notified,
                                        // unlike in getListUP.
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.show("没有更多任务了");
                                    }
                                } else {
                                    ToastUtils.show(message);
                                }
                                // Both indicators end here for the 200 and non-200 cases alike.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                            } catch (JSONException e) {
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }


    /**
     * Fetches the members of one task and opens the contacts sheet only when at least one is
     * returned. An empty list gives a toast and no sheet.
     */
    public void get_contactsList(String TaskNo) {
        //GET
        HttpRequestUtils.GET(getContext(),
                GuDaConfigs.apiurlMode.getTaskOrderMember() + "?TaskNo=" + TaskNo
                , null, null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("GuDaConfigs.apiurlMode.getTaskOrderMember() ==== " + response);
                            try {
                                JSONObject result_jsonObject = new JSONObject(response);
                                int code = result_jsonObject.getInt("code");
                                String message = result_jsonObject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    JSONObject jsonObject_2 = result_jsonObject.getJSONObject("data");
                                    // 获取 "List" 的值
                                    JSONArray jsonArray = jsonObject_2.getJSONArray("List");
                                    if (jsonArray.length() > 0) {
                                        contacts_ListArray.clear();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            contactsModel model = new contactsModel(jsonArray.getJSONObject(i));
                                            contacts_ListArray.add(model);
                                        }
                                        AddcontactsView(contacts_ListArray);

                                    } else {
                                        ToastUtils.show("没有联系人");
                                    }
                                } else if (code == 301) {
                                    ToastUtils.show(message);
                                } else if (code == 500) {
                                    ToastUtils.show(message);
                                }
                                // The list indicators and the task adapter are refreshed here too,
                                // though this request does not change ListArray.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();

                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // A failure while loading contacts keeps the main task list.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            // On transport failure contacts_ListArray is not cleared and keeps the
                            // entries from the last successful fetch.
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }

    /**
     * Shows the contacts in a two-column vertical staggered grid inside a bottom sheet.
     * setCancelable(false) stops the back key and outside taps from closing it, so the close_black
     * image dismisses it. Tapping an entry runs the same permission-gated dialing as the task
     * rows.
     */
    public void AddcontactsView(ArrayList<contactsModel> listarray) {
        BottomDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.contacts_view_layout) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        ImageView close_black = v.findViewById(R.id.close_black);
                        RecyclerView table_contacts = v.findViewById(R.id.table_contacts);
                        close_black.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        table_contacts.setLayoutManager(layoutManager);
                        // The adapter receives the caller's list, which is contacts_ListArray
                        // itself, so the grid shows whatever that field holds when the sheet
                        // binds.
                        contactsViewAdapter m_adapter = new contactsViewAdapter(R.layout.contacts_view_item_layout, listarray);
                        m_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Logcat.e("position:====  " + position);
                                // position indexes listarray, the same list the grid adapter
                                // displays, so it maps to the tapped contact.
                                contactsModel model = listarray.get(position);
                                callPhoneUI(model.getMobile());
                            }
                        });
                        table_contacts.setAdapter(m_adapter);
                    }
                })
                .show();
    }
}
