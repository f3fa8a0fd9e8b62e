/*
 * Shows one tab of a task list in a pull-to-refresh RecyclerView, filled page by page from the
 * task index endpoint. Each row can dial a phone number, copy the task number, open a trip page or
 * list the task's contacts. Pull-down calls getListUP, which resets page to 1 and replaces
 * ListArray; load-more calls getListDown, which asks for page+1 and appends to it. Both read the
 * State filter from currentState() and the shared static searchName, and only getListUP reports
 * into the parent TaskFragment through setSJViewHidden. Dialing goes through callPhoneUI, which
 * checks CALL_PHONE and otherwise offers a dialog that starts the permission request.
 */
package com.garvaren.tripleader.TaskFile.AdapterFile;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.hjq.permissions.Permission;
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
 * One instance serves one tab; the view, adapter and list are built once in onCreateView and kept
 * when the view is created again.
 */
public class wholeTaskFragment extends Fragment {


    /**
     * Static, so a single search term is shared by every instance; it is appended as the Name
     * parameter exactly as it stands.
     */
    public static String searchName = "";
    public SmartRefreshLayout swipeRefreshView;
    /**
     * Every getListUP reply that parses with code 200 hides this view, and nothing here shows it
     * again.
     */
    public TriangleView sanjiao_view;

    /**
     * Shown instead of Z_layout when a refresh returns an empty List; hidden at setup and after a
     * non-empty refresh.
     */
    @SuppressLint("StaticFieldLeak")
    View task_View;

    RecyclerView tableView;

    /**
     * Holds the list; it is visible at setup and after a non-empty refresh, and gone after an
     * empty one.
     */
    @SuppressLint("StaticFieldLeak")
    View Z_layout;

    wholeTaskAdapter adapter;
    /**
     * Rows for the adapter, handed to it in addTableView and then changed in place. getListUP
     * clears and refills it, getListDown appends to it, and the child-click handler indexes it by
     * position, so each change is followed by notifyDataSetChanged.
     */
    private ArrayList<taskitemModel> ListArray = new ArrayList<>();
    /**
     * Reused for every contacts request and cleared only when a new non-empty List arrives; the
     * same object is passed on to the bottom dialog.
     */
    private ArrayList<contactsModel> contacts_ListArray = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Set through setTaskHome. getListUP calls setSJViewHidden on it in every reply path, so it
     * must be set before the first refresh reply comes back.
     */
    TaskFragment taskHome;
    public void setTaskHome(TaskFragment taskHome) {
        this.taskHome = taskHome;
    }

    private boolean isViewCreated = false;
    /**
     * Kept across recreation through onSaveInstanceState and onCreate under the key isDataLoaded.
     * loadData is the only place that sets it, so it records that the first onCreateView ran, not
     * that any rows arrived.
     */
    private boolean isDataLoaded = false;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存数据是否已加载的状态
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // A missing index gives -1, which makes currentState() fall back to the static taskState;
        // newInstance builds its Bundle without this key.
        mIndex = arguments.getInt("index", -1);
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }


    /**
     * Writes the static field through this, so the new term applies to every instance on its next
     * request, not just to this one.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * Static and overwritten by each factory call, so it holds the last state passed in; only
     * instances without an index argument read it.
     */
    static int taskState = 3;
    /**
     * Unlike createInstance, the Bundle gets no index, so this instance filters by whatever
     * taskState holds when a request is built. Example: newInstance(2) followed by
     * createInstance(1) leaves the first instance sending State=1.
     */
    public static wholeTaskFragment newInstance(int state) {

        Bundle args = new Bundle();
        taskState = state;
        wholeTaskFragment fragment = new wholeTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Kept after the first inflate so a returning tab reuses the same view, list and adapter
     * instead of building them again.
     */
    @SuppressLint("StaticFieldLeak")
    private View rootView;
    /**
     * Builds an instance for one tab. The index goes into the arguments, where onCreate reads it
     * into mIndex, which then selects the State filter for this instance. It is also written to
     * the static taskState.
     */
    public static wholeTaskFragment createInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        taskState = index;
        wholeTaskFragment fragment = new wholeTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MMKV kv = MMKV.defaultMMKV();

    /**
     * Filled from the index argument in onCreate; -1 means none was given.
     */
    private int mIndex = -1;

    /**
     * Prefers the per-instance index over the shared static. Example: mIndex 2 gives 2 whatever
     * taskState is; mIndex -1 with taskState 3 gives 3. A result of 0 drops the State parameter
     * from both list requests.
     */
    private int currentState() {
        return mIndex != -1 ? mIndex : taskState;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // First call only: inflate and wire everything once. ListArray is cleared so the new
        // adapter starts empty.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.whole_task_fragment_layout, container, false);
            ListArray.clear();
            // 初始化 RecyclerView
            addTableView(rootView);
            isViewCreated = true;
        } else {
            isViewCreated = false;
            // Later calls return the cached view, which may still hang under the previous
            // container; a view that already has a parent cannot be added again, so it is detached
            // first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // No request is made here; rows arrive only when a refresh or a load-more fires.
        if (!isDataLoaded) {
            loadData();
        }
        return rootView;
    }

    private void loadData() {
        isDataLoaded = true;
    }


    /**
     * Finds the views, sets up a vertical list with wholeTaskAdapter over ListArray, and connects
     * the refresh header and footer to the two request methods. onCreateView calls it once per
     * rootView.
     */
    public void addTableView(View rootView) {
        sanjiao_view = rootView.findViewById(R.id.sanjiao_view);
        Z_layout = rootView.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);

        task_View = rootView.findViewById(R.id.task_View);
        task_View.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getContext());
        tableView=rootView.findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);    //以列表形式纵向显示信息

        adapter = new wholeTaskAdapter(R.layout.whole_task_item_layout, ListArray);
        adapter.setContext(getContext());
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        swipeRefreshView = rootView.findViewById(R.id.refresh);
        // Both primary colors use the transparent color resource, so the header and footer are
        // drawn without a tint.
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        swipeRefreshView.setEnableLoadMore(true);
        // Pull-down goes to getListUP (page 1, replace); scrolling to the end goes to getListDown
        // (next page, append).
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

        //item 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);
            }
        });
        // Taps on child views inside a row are dispatched by view id here. position indexes
        // ListArray, the list the adapter draws.
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId=view.getId();
                taskitemModel taskitemModel=ListArray.get(position);

                switch (viewId){
                    // Fetches the contacts for this task number and opens them in a bottom sheet
                    // if there are any.
                    case R.id.right_4_1:
                        Logcat.e("right_5");
                        //获取联系人列表
                        get_contactsList(taskitemModel.getTaskNo());
                        break;
                    // Dials the mobile number of the task's creator.
                    case R.id.dial_business_phone_view:
                        Logcat.e("right_5");
                        //判断是否授权了电话权限
                        callPhoneUI(taskitemModel.getCreateUserMobile());
                        break;
                    // Both phone buttons dial the same order mobile, and both copy buttons below
                    // copy the task number.
                    case R.id.dial_phone_1:
                        Logcat.e("dial_phone_1");
                        callPhoneUI(taskitemModel.getOrderMobile());
                        break;
                    case R.id.dial_phone_2:
                        Logcat.e("right_5");
                        callPhoneUI(taskitemModel.getOrderMobile());
                        break;
                    case R.id.copy_image_1:
                        Logcat.e("right_5");
                        putTextIntoClip(getContext(), taskitemModel.getTaskNo());
                        break;
                    case R.id.copy_image_2:
                        Logcat.e("right_5");
                        putTextIntoClip(getContext(), taskitemModel.getTaskNo());
                        break;
                    // Opens the trip link in WebViewActivity under the extra key StrURL.
                    case R.id.right_6:
                        Logcat.e("right_6");
                        Intent intentwebview=new Intent(getActivity(), WebViewActivity.class);
                        intentwebview.putExtra("StrURL",taskitemModel.getProductTripUrl());  //参数1 Key值  参数2 对象值
                        startActivity(intentwebview);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * With CALL_PHONE granted, opens the dialer filled with tel: plus the number but does not
     * place the call; otherwise shows the explanation dialog. Nothing dials again after a grant,
     * so the user has to tap once more.
     */
    private void callPhoneUI(String tel){
        if (XXPermissions.isGranted(getContext(), Permission.CALL_PHONE)) {
            // 已授权，执行相关操作
            Intent it=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
            getActivity().startActivity(it);
        }else{
            tisp_DialogView();
        }
    }

    /**
     * Builds the prompt from apk_down_tisp_layout and replaces its title, text and button labels.
     * Cancel only closes it; the request button closes it first and then starts
     * CALL_PHONE_XXPermissions.
     */
    public void tisp_DialogView(){
        // The shown dialog gets a black mask with alpha 160 out of 255.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button btn_cancel=v.findViewById(R.id.login_out_btn_cancel);
                Button btn_ok=v.findViewById(R.id.login_out_btn_ok);
                TextView update_view=v.findViewById(R.id.update_title);
                update_view.setText("提示");
                TextView tips_view=v.findViewById(R.id.tisp_con);
                tips_view.setText("使用此功能需要申请拨号权限，是否申请？");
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
        }).setMaskColor(Color.argb(160,0,0,0));
    }


    int CALL_PHONE_REQUEST_CODE = 1001;

    /**
     * Requests CALL_PHONE; the interceptor only forwards to the library's default launch.
     * onGranted with all false shows a toast pointing to settings, while all true does nothing
     * further, so no call follows.
     */
    public void CALL_PHONE_XXPermissions(){
        XXPermissions.with(getContext())
                .permission(Permission.CALL_PHONE)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            Logcat.e("未同意CALL_PHONE");
                            ToastUtils.show("请到设置界面同意拨号权限！");
                        }
                    }
                });
    }

    /**
     * 判断是否有拨打电话权限，没有则发起申请
     */
    private boolean ifHaveCallPhonePermission(){
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }
    /**
     * 复制内容到剪切板
     * @param text copy的内容
     */
    public void putTextIntoClip(Context context,String text){
        // Replaces the primary clip with a plain-text clip labeled copy, then confirms with a
        // toast.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("copy", text));
        ToastUtils.show("已复制");

    }

    /**
     * Pull-to-refresh handler: asks for page 1 and, when the reply parses, replaces ListArray and
     * switches between the list and the empty view. The old rows stay on screen while the request
     * is in flight, because ListArray is cleared only inside the reply.
     */
    public void getListUP(){
        // Resetting here means the next load-more asks for page 2.
        page=1;
        //查询列表接口
        String url="";
        // State 0 sends no State filter. Example: page 1, size 10, state 2 and an empty search
        // give ?Page=1&PageSize=10&State=2&Name=; with state 0 the result is
        // ?Page=1&PageSize=10&Name=.
        if(currentState()==0){
            url=GuDaConfigs.apiurlMode.getTaskIndex()+"?Page="+page+"&PageSize="+size+"&Name="+searchName;
        }else{
            url=GuDaConfigs.apiurlMode.getTaskIndex()+"?Page="+page+"&PageSize="+size+"&State="+currentState()+"&Name="+searchName;
        }
        HttpRequestUtils.GET(getContext(),url, null,
                null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            //请求成功，返回的信息处理
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                // getInt and getString throw JSONException when a key is missing
                                // or has the wrong type; that lands in the catch below, which
                                // dismisses WaitDialog instead.
                                int code=jsonObject.getInt("code");
                                String message=jsonObject.getString("message");
                                WaitDialog.dismiss();
                                if(code==200){
                                    JSONObject data=jsonObject.getJSONObject("data");
                                    JSONArray jsonArray=data.getJSONArray("List");
                                    // Non-empty List: replace the rows, show the list, and pass 1
                                    // to the parent.
                                    if(jsonArray.length()>0){
                                        ListArray.clear();
                                        for(int i=0;i<jsonArray.length();i++){
                                            JSONObject thisjsonobject=jsonArray.getJSONObject(i);
                                            taskitemModel taskitemModel=new taskitemModel(thisjsonobject);
                                            ListArray.add(taskitemModel);
                                        }
                                        taskHome.setSJViewHidden(1);
                                        Z_layout.setVisibility(View.VISIBLE);
                                        task_View.setVisibility(View.GONE);
                                        sanjiao_view.setVisibility(View.GONE);
                                    }else{
                                        // Empty List: clear the rows, swap the list for the empty
                                        // view, and pass 0 to the parent.
                                        taskHome.setSJViewHidden(0);
                                        ListArray.clear();
                                        Z_layout.setVisibility(View.GONE);
                                        task_View.setVisibility(View.VISIBLE);
                                        sanjiao_view.setVisibility(View.GONE);
                                    }
                                }else{
                                    // A non-200 code clears the rows but leaves view visibility as
                                    // it was, and shows the server's message.
                                    taskHome.setSJViewHidden(0);
                                    ListArray.clear();
                                    ToastUtils.show(message);
                                }
                                // Every path stops both the refresh and the load-more indicators
                                // and redraws the list, which may have just been cleared.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // Unparseable reply: the same clearing as a failed request, but
                                // with a processing-failed toast.
                                taskHome.setSJViewHidden(0);
                                ListArray.clear();
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        }else {
                            // Network or HTTP error: the rows are emptied, so a failed refresh
                            // leaves no rows on screen.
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
     * Last page loaded into ListArray; 1 after a refresh, raised by getListDown only on a 200
     * reply.
     */
    int page=1;
    /**
     * Rows asked for per page, sent as PageSize.
     */
    int size=10;
    /**
     * Load-more handler: asks for page+1 with the same filters as getListUP and appends the rows.
     * It changes neither view visibility nor the parent fragment.
     */
    public void getListDown(){
        String url="";
        if(currentState()==0){
            // page itself is not changed here; the request names page+1, so a failed call asks for
            // the same page again next time.
            url=GuDaConfigs.apiurlMode.getTaskIndex()+"?Page="+(page+1)+"&PageSize="+size+"&Name="+searchName;
        }else{
            url=GuDaConfigs.apiurlMode.getTaskIndex()+"?Page="+(page+1)+"&PageSize="+size+"&State="+currentState()+"&Name="+searchName;
        }
        //查询列表接口

        HttpRequestUtils.GET(getContext(),url, null,
                null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            //请求成功，返回的信息处理
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                int code=jsonObject.getInt("code");
                                String message=jsonObject.getString("message");
                                WaitDialog.dismiss();

                                if(code==200){
                                    // Raised on any 200 reply, before the length check, so an
                                    // empty List still moves page on. Example: from page 1,
                                    // load-more asks for page 2, gets no rows, page becomes 2, and
                                    // the next load-more asks for 3.
                                    page++;
                                    JSONObject data=jsonObject.getJSONObject("data");
                                    JSONArray jsonArray=data.getJSONArray("List");
                                    if(jsonArray.length()>0){
                                        for(int i=0;i<jsonArray.length();i++){
                                            JSONObject thisjsonobject=jsonArray.getJSONObject(i);
                                            taskitemModel otherAddtion_model=new taskitemModel(thisjsonobject);
                                            ListArray.add(otherAddtion_model);
                                        }
                                        // The list is redrawn here and again below; the second
                                        // call also covers the empty and non-200 branches.
                                        adapter.notifyDataSetChanged();
                                    }else{
                                        ToastUtils.show("没有更多任务了");
                                    }
                                }else{
                                    // A non-200 code leaves both page and the rows unchanged.
                                    ToastUtils.show(message);
                                }
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // On a parse failure or network error the rows already loaded
                                // are kept. page is left as it was.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        }else {
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }



    //展示联系人列表
    public void AddcontactsView(@NonNull ArrayList<contactsModel> listarray){
        // Opens a bottom sheet that lists the given contacts in two columns. It is not cancelable,
        // so only the close icon dismisses it. Tapping a contact goes through callPhoneUI, so the
        // permission check applies there as well.
        BottomDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.contacts_view_layout) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        RecyclerView viewRecyclerView=v.findViewById(R.id.table_contacts);
                        ImageView close_tips=v.findViewById(R.id.close_black);
                        close_tips.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Two spans with orientation 1, which is
                        // StaggeredGridLayoutManager.VERTICAL.
                        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(2, 1);
                        viewRecyclerView.setLayoutManager(layoutManager);

                        contactsViewAdapter contactsViewAdapter = new contactsViewAdapter(R.layout.contacts_view_item_layout, listarray);
                        contactsViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Logcat.e("position:====  "+position);
                                // position indexes listarray, the same list handed to
                                // contactsViewAdapter.
                                contactsModel model = listarray.get(position);
                                callPhoneUI(model.getMobile());
                            }
                        });
                        viewRecyclerView.setAdapter(contactsViewAdapter);
                    }
                })
                .show();
    }



    /**
     * Fetches the members of one task by TaskNo and shows them through AddcontactsView when the
     * List is non-empty; an empty List or a non-200 code only shows a toast.
     */
    public void get_contactsList(String Task_ID){
        //获取代办单子内的联系人
        String url=GuDaConfigs.apiurlMode.getTaskOrderMember()+"?TaskNo="+Task_ID;
        HttpRequestUtils.GET(getContext(),url, null,
                null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            //请求成功，返回的信息处理
                            Logcat.e("GuDaConfigs.apiurlMode.getTaskOrderMember() ==== "+response);
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                int code=jsonObject.getInt("code");
                                String message=jsonObject.getString("message");
                                WaitDialog.dismiss();
                                if(code==200){
                                    JSONObject data=jsonObject.getJSONObject("data");
                                    JSONArray jsonArray=data.getJSONArray("List");
                                    if(jsonArray.length()>0){
                                        // Cleared only here, so after an empty reply the previous
                                        // task's contacts stay in the field but are not shown.
                                        contacts_ListArray.clear();
                                        for(int i=0;i<jsonArray.length();i++){
                                            JSONObject thisjsonobject=jsonArray.getJSONObject(i);
                                            contactsModel taskitemModel=new contactsModel(thisjsonobject);
                                            contacts_ListArray.add(taskitemModel);
                                        }
                                        //展示联系人列表
                                        AddcontactsView(contacts_ListArray);
                                    }else{
                                        ToastUtils.show("没有联系人");
                                    }
                                }else{
                                    ToastUtils.show(message);
                                }
                                // The task list's indicators are stopped and the list redrawn here
                                // too, even though this request leaves ListArray unchanged.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // On failure the task list ListArray is kept as it is.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        }else {
                            // Network or HTTP error: a toast only, and no dialog opens.
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });


    }
}
