/*
 * A Fragment that shows one paged list of task items in a RecyclerView, fed by GET requests whose
 * JSON "data.List" array is parsed into taskitemModel rows. onCreateView inflates the layout once
 * and wires the views in addTableView. After that, pull-to-refresh and onResume call getListUP,
 * and load-more calls getListDown, all sharing the page counter and ListArray. Child-view taps on
 * a row copy its task number, dial a stored mobile through callPhoneUI, or fetch that task's
 * contacts into a bottom dialog. getListUP's callbacks call the parent TaskFragment's
 * setSJViewHidden, so setTaskHome must run before a refresh response arrives.
 */
package com.garvaren.tripleader.TaskFile.AdapterFile;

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
 * Fragment page that lists tasks for one state and refreshes them through SmartRefreshLayout; the
 * state filter comes from the "index" argument, or from the static taskState when no index was
 * given, so such instances share whichever value was set last.
 */
public class taskServiceFragmet extends Fragment {

    /**
     * Kept across onCreateView calls so the inflated hierarchy and its adapter survive view
     * recreation; getListUP also reads null here as "no view yet".
     */
    private View rootView;
    /**
     * List container, shown when a refresh returns items; task_View below takes its place when a
     * refresh returns an empty list.
     */
    View Z_layout;
    View task_View;
    RecyclerView tableView;
    public SmartRefreshLayout swipeRefreshView;

    /**
     * Hidden by every successful refresh response, whether or not it has items.
     */
    public TriangleView sanjiao_view;

    private LinearLayoutManager layoutManager;

    /**
     * Built over ListArray itself, so changing ListArray and then calling notifyDataSetChanged is
     * what updates the rows.
     */
    taskemployAdapter adapter;
    /**
     * Filled by each refresh or load-more response; child-click handlers index into it by adapter
     * position, so it must match what the adapter shows.
     */
    private ArrayList<taskitemModel> ListArray = new ArrayList<taskitemModel>();
    /**
     * Reused for every contact fetch and handed by reference to the bottom dialog's adapter, so
     * the next fetch's clear() also empties an open dialog's data.
     */
    private ArrayList<contactsModel> contacts_ListArray = new ArrayList<contactsModel>();


    /**
     * Set true on the onCreateView call that inflates and false on later calls that reuse
     * rootView.
     */
    private boolean isViewCreated = false;  // 标记视图是否已创建
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so a recreated fragment skips
     * loadData; the list contents themselves are not saved.
     */
    private boolean isDataLoaded = false;  // 标记数据是否已加载


    /**
     * Process-wide default MMKV store; onResume reads "l_r_select_bool" from it to decide whether
     * to reload.
     */
    public MMKV kv = MMKV.defaultMMKV();
    /**
     * Static, so a call to setSearchName on any instance changes the Name parameter of every
     * instance's next request.
     */
    public static String searchName = "";

    /**
     * -1 means the arguments held no "index", in which case currentTaskState falls back to the
     * static taskState.
     */
    private int mIndex = -1;

    /**
     * getListUP's response handlers call taskHome.setSJViewHidden with no null check, so this must
     * be set before a refresh completes.
     */
    public void setTaskHome(TaskFragment taskHome) {
        this.taskHome = taskHome;
    }

    TaskFragment taskHome;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * state arrives through the arguments Bundle set by the factories.
     */
    public taskServiceFragmet(){

    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("isDataLoaded", isDataLoaded);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both factories set an arguments Bundle, so getArguments() is non-null for fragments
        // built through them; newInstance's Bundle has no "index", which leaves mIndex at -1.
        mIndex = getArguments().getInt("index", -1);

        // savedInstanceState is non-null only when the fragment is being recreated.
        if( savedInstanceState != null )
        {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }

    public void setSearchName(String name){
        searchName = name;

    }
    /**
     * Default 4, overwritten by every newInstance and createInstance call. Example:
     * createInstance(2), then newInstance(3): the first fragment keeps 2 from its argument, while
     * the second reads 3 here, and a later createInstance(1) silently changes the second's filter
     * to 1.
     */
    static int taskState = 4;

    /**
     * Prefers the per-instance argument; e.g. mIndex 2 gives 2 whatever taskState holds, while
     * mIndex -1 with taskState 4 gives 4.
     */
    private int currentTaskState() {
        return mIndex != -1 ? mIndex : taskState;
    }
    /**
     * Passes an empty Bundle, so the fragment it returns reads its state from the shared static
     * taskState.
     */
    public static taskServiceFragmet newInstance(int acticeIndex){
        Bundle args;
        args = new Bundle();
        taskState = acticeIndex;
        taskServiceFragmet fragmet = new taskServiceFragmet();
        fragmet.setArguments(args);
        return fragmet;
    }

    /**
     * Stores the state in the arguments as "index", which makes the fragment independent of later
     * taskState changes.
     */
    public static taskServiceFragmet createInstance( int acticeIndex ) {
        Bundle args = new Bundle();
        args.putInt("index", acticeIndex);
        taskState = acticeIndex;
        taskServiceFragmet fragmet = new taskServiceFragmet();
        fragmet.setArguments(args);
        return fragmet;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates and wires views only on the first call; later calls reuse the same hierarchy
        // and adapter.
        if (rootView == null) {
            rootView =  inflater.inflate(R.layout.item_fragment_layout, container, false);
            // Emptied before addTableView binds the adapter to it, so a fresh view starts with no
            // rows.
            ListArray.clear();
            addTableView(rootView);
            isViewCreated = true;
        } else {
            // A View can have only one parent, so the kept rootView is detached from its old
            // container before it is returned to be attached again.
            isViewCreated = false;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // Runs only once per fragment unless the flag is restored false; a restored true skips it.
        if (!isDataLoaded) {
            loadData();
        }

        return rootView;
    }

    /**
     * Only marks the data as loaded; the request itself is made by getListUP from onResume or a
     * pull-to-refresh.
     */
    private void loadData() {

        isDataLoaded = true;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the stored int is exactly 0; a missing key yields -1 and skips the
        // reload.
        if( kv.getInt("l_r_select_bool", -1) == 0 ){
            getListUP();
        }

    }

    //添加列表
    public void addTableView(View view){

        // Starts with the list container visible and the empty-state view gone until the first
        // response decides.
        sanjiao_view = view.findViewById(R.id.sanjiao_view);
        Z_layout = view.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);
        task_View = view.findViewById(R.id.task_View);
        task_View.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getContext());
        tableView = (RecyclerView)view.findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);

        // The adapter and ListArray are the same object pair for the fragment's lifetime;
        // responses mutate the list rather than replacing it.
        adapter = new taskemployAdapter(R.layout.taskemploy_item_layout, ListArray);
        adapter.setContext( getContext() );
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);


        swipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        // Transparent header colours for the refresh indicator.
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent),getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        // With load-more off, onLoadMore and thus getListDown fire only after
        // setEnableLoadMore(true).
        swipeRefreshView.setEnableLoadMore(false);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                getListDown();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListUP();
            }
        });

        // A tap on the row itself only logs its position; actions come from the child-view handler
        // below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                               Logcat.e("position:====  "+position);

                                           }
                                       });
        // Reacts to taps on individual child views of a row, looked up by view id; the row's model
        // is taken from ListArray at the same position.
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                taskitemModel itemmodel = ListArray.get(position);
                switch (id) {
                    // Both copy ids put the same task number on the clipboard.
                    case R.id.copy_Image0:
                        Logcat.e("copy_Image0");
                        putTextIntoClip(getContext(),itemmodel.getTaskNo());
                        break;
                    case R.id.copy_Image0_2:
                        //复制
                        Logcat.e("copy_Image0_2");
                        putTextIntoClip(getContext(),itemmodel.getTaskNo());

                        break;
                    // These two ids dial the order's mobile, the next two dial the creator's
                    // mobile.
                    case R.id.dial_phone_task1:
                        Logcat.e("dial_phone_1");
                        callPhoneUI(itemmodel.getOrderMobile());
                        break;

                    case R.id.dial_phone_2:
                        callPhoneUI(itemmodel.getOrderMobile());
                        break;

                    case R.id.dial_phone_1_image_2:
                        //拨号
                        Logcat.e("dial_phone_1_image_2");
                        callPhoneUI(itemmodel.getCreateUserMobile());
                        break;


                    case R.id.dial_business_phone_4View:
                        //拨号
                        Logcat.e("dial_business_phone_4View");
                        callPhoneUI(itemmodel.getCreateUserMobile());
                        break;

                    // Fetches the contacts of this row's task and shows them in a bottom dialog
                    // when the list is not empty.
                    case R.id.right_6_1:
                        Logcat.e("right_6_1");
                        get_contactsList(itemmodel.getTaskNo());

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
     * Opens the dialer with the number filled in when CALL_PHONE is granted; otherwise shows the
     * explanation dialog instead, and the dial is not retried after a later grant, so the user
     * must tap again.
     */
    private void callPhoneUI(String mobile) {
        if ( XXPermissions.isGranted(getContext(), Permission.CALL_PHONE) ) {
            getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));

        }else{
            tisp_DialogView();
        }
    }


    /**
     * Explanation dialog: cancel just dismisses, "申请" dismisses and then starts the permission
     * request.
     */
    public void tisp_DialogView(){

        CustomDialog cconkf = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                //取消按钮
                Button update_Btn = (Button)v.findViewById(R.id.login_out_btn_cancel);
                Button btn_ok_btn = (Button)v.findViewById(R.id.login_out_btn_ok);
                TextView title_btn = (TextView)v.findViewById(R.id.update_title);
                title_btn.setText("提示");
                TextView con_btn = (TextView)v.findViewById(R.id.tisp_con);
                con_btn.setText("使用此功能需要申请拨号权限，是否申请？");
                update_Btn.setText("取消");
                btn_ok_btn.setText("申请");

                update_Btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 取消
                        dialog.dismiss();
                    }
                });

                btn_ok_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first so it is not left behind the system
                        // permission prompt.
                        dialog.dismiss();
                        //申请拨号权限
                        CALL_PHONE_XXPermissions();
                    }
                });
            }
        });
        // Alpha 160 of 255, about 63% black behind the dialog.
        cconkf.setMaskColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Request code passed only by ifHaveCallPhonePermission to ActivityCompat.requestPermissions.
     */
    int CALL_PHONE_REQUEST_CODE = 1001;

    //拨号权限申请
    public void CALL_PHONE_XXPermissions(){

        // Asks for CALL_PHONE alone; on grant nothing else happens here, and only a partial grant
        // produces the settings toast.
        XXPermissions.with(getContext())
                // 申请单个权限
                .permission(Permission.CALL_PHONE)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        // The interceptor only delegates to the default launch behaviour.
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }


                }).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            Logcat.e("未同意CALL_PHONE");
                            ToastUtils.show("请到设置界面同意拨号权限！");
                        }

                    }


                });

    }


    //拨号权限
    private boolean ifHaveCallPhonePermission(){
        // Returns true only when already granted; otherwise it starts the system request and
        // returns false at once, without waiting for the user's answer.
        if (ActivityCompat.checkSelfPermission(getContext(), Permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 权限不足
            ActivityCompat.requestPermissions(getActivity(),new String[]{Permission.CALL_PHONE},CALL_PHONE_REQUEST_CODE);
        }else{
            return true;
        }
        return false;
    }

    //编号复制
    public void putTextIntoClip(Context context,String text){
        // Puts the text on the system clipboard as a plain-text clip labelled "copy" and confirms
        // with a toast.
        ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板！
        ClipData clipData = ClipData.newPlainText("copy", text); //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        cmb.setPrimaryClip(clipData); //把clipData内容设置给剪贴板

        ToastUtils.show("已复制");

    }
    /**
     * page is 1-based and is the last page loaded; size is the page size sent with every task
     * request.
     */
    int page = 1;
    int size = 10;
    /**
     * Refresh always starts over at page 1 and replaces the whole list with that page.
     */
    public void getListUP(){
        // The pager stays hidden for a worker with no role, so this page may have no view yet (its
        // own onResume loads the list once it is shown).
        if (rootView == null) return;
        page = 1;

        String url = null;
        // State 0 omits the State parameter; e.g. state 2 with an empty search builds
        // "?Page=1&PageSize=10&State=2&Name=" after the task index URL.
        if( currentTaskState() == 0 ){
            url = GuDaConfigs.apiurlMode.getTaskIndex()+ "?Page="+page+"&PageSize="+size+"&Name="+searchName;
        }else{
            url = GuDaConfigs.apiurlMode.getTaskIndex()+ "?Page="+page+"&PageSize="+size+"&State="+currentTaskState()+"&Name="+searchName;
        }


        HttpRequestUtils.GET(getContext(), url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if( error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);

                    try{
                        //json解析操作
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String message = json.getString("message");
                        // The wait dialog is dismissed once the body parses with "code" and
                        // "message" present, whatever the code.
                        WaitDialog.dismiss();
                        if( code == 200 ){
                            JSONObject jsonBusiness = json.getJSONObject("data");

                            JSONArray jsonarray = jsonBusiness.getJSONArray("List");

                            // A non-empty page replaces the rows and shows the list; an empty page
                            // clears the rows and shows the empty-state view, and the two branches
                            // send 1 and 0 to the parent's setSJViewHidden.
                            if( jsonarray  .length() > 0 ){
                                ListArray.clear();

                                for(int index = 0; index < jsonarray.length(); index ++){
                                    taskitemModel item = new taskitemModel(jsonarray.getJSONObject(index));
                                    ListArray.add(item);

                                }

                                taskHome.setSJViewHidden(1);
                                Z_layout.setVisibility(View.VISIBLE);
                                task_View.setVisibility(View.GONE);
                                sanjiao_view.setVisibility(View.GONE);
                            }else {
                                taskHome.setSJViewHidden(0);

                                ListArray.clear();
                                Z_layout.setVisibility(View.GONE);
                                task_View.setVisibility(View.VISIBLE);
                                sanjiao_view.setVisibility(View.GONE);

                            }

                        }else {
                            // A non-200 code clears the rows and shows the server message but
                            // leaves the view visibility as it was.
                            taskHome.setSJViewHidden(0);

                            ListArray.clear();
                            ToastUtils.show(message);

                        }

                        // Both finish calls run on every path so the refresh indicator never stays
                        // spinning.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();

                    }catch (JSONException e){
                        taskHome.setSJViewHidden(0);

                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else{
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
    //加载
    public void getListDown(){

        // Requests the page after the last loaded one; page itself changes only when the server
        // answers with code 200.
        String url = null;
        if( currentTaskState() == 0 ){
            url = GuDaConfigs.apiurlMode.getTaskIndex()+ "?Page="+(page+1)+"&PageSize="+size+"&Name="+searchName;
        }else{
            url = GuDaConfigs.apiurlMode.getTaskIndex()+ "?Page="+(page+1)+"&PageSize="+size+"&State="+currentTaskState()+"&Name="+searchName;
        }


        HttpRequestUtils.GET(getContext(), url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if( error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);

                    try{
                        //json解析操作
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String message = json.getString("message");
                        WaitDialog.dismiss();
                        if( code == 200 ){
                            // Advanced before the list is checked, so an empty page also moves the
                            // counter; e.g. page 2 with an empty reply leaves page at 3, and the
                            // next load-more asks for 4.
                            page++;
                            JSONObject jsonBusiness = json.getJSONObject("data");

                            JSONArray jsonarray = jsonBusiness.getJSONArray("List");

                            if( jsonarray  .length() > 0 ){
                                // The rows are cleared first, so after a load-more the list holds
                                // only the newest page, not the earlier pages as well.
                                ListArray.clear();

                                for(int index = 0; index < jsonarray.length(); index ++){
                                    taskitemModel item = new taskitemModel(jsonarray.getJSONObject(index));
                                    ListArray.add(item);

                                }


                                adapter.notifyDataSetChanged();
                            }else {
                                ToastUtils.show("没有更多任务了");
                            }

                        }else {
                            ToastUtils.show(message);
                        }
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                    }catch (JSONException e){
                        // Errors here empty the whole list, including rows from earlier pages, but
                        // do not touch the parent's indicator.
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else{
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

    //获取联系人列表
    public void get_contactsList(String taskNo){

        // The task number is appended as the TaskNo query parameter.
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getTaskOrderMember()+ "?TaskNo="+taskNo, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if( error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getTaskOrderMember() ==== "+response);

                    try{
                        //json解析操作
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String message = json.getString("message");
                        WaitDialog.dismiss();
                        if( code == 200 ){
                            JSONObject jsonBusiness = json.getJSONObject("data");

                            JSONArray jsonarray = jsonBusiness.getJSONArray("List");

                            if( jsonarray  .length() > 0 ){
                                contacts_ListArray.clear();

                                for(int index = 0; index < jsonarray.length(); index ++){
                                    contactsModel item = new contactsModel(jsonarray.getJSONObject(index));
                                    contacts_ListArray.add(item);

                                }

                                // The dialog opens only when the task has at least one contact;
                                // otherwise a toast says there are none.
                                AddcontactsView(contacts_ListArray);

                            }else {
                                ToastUtils.show("没有联系人");
                            }

                        }else {
                            ToastUtils.show(message);
                        }

                        // These also finish the task list's refresh state and redraw the task
                        // rows, although only the contact list changed.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();

                    }catch (JSONException e){
                        // On failure the contact list is emptied; the task list stays.
                        contacts_ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else{
                    contacts_ListArray.clear();
                    swipeRefreshView.finishRefresh();
                    swipeRefreshView.finishLoadMore();
                    adapter.notifyDataSetChanged();
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }

    public void AddcontactsView(ArrayList<contactsModel> listarray){
        // Not cancelable, so back presses and outside taps do not close it; only the X button
        // dismisses it.
        BottomDialog d = BottomDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.contacts_view_layout) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        //X按钮
                        ImageView close_black = (ImageView)v.findViewById(R.id.close_black);
                        close_black.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // 取消
                                dialog.dismiss();
                            }
                        });

                        RecyclerView table_contacts = (RecyclerView)v.findViewById(R.id.table_contacts);

                        // Two-column vertical grid of contacts.
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        table_contacts.setLayoutManager(layoutManager1);

                        // Wraps the passed list directly, which for this fragment is the shared
                        // contacts_ListArray.
                        contactsViewAdapter paymentType_adapter = new contactsViewAdapter(R.layout.contacts_view_item_layout, listarray);
                        paymentType_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                       @Override
                                                                       public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                                           Logcat.e("position:====  "+position);
                                                                           //打电话
                                                                            contactsModel item = listarray.get(position);
                                                                            callPhoneUI(item.getMobile());

                                                                       }
                        });
                        table_contacts.setAdapter(paymentType_adapter);


                    }
                }).show();
    }

}
