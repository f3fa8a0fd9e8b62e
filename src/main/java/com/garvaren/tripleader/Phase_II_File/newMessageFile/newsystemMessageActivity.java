package com.garvaren.tripleader.Phase_II_File.newMessageFile;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.MessageFile.systemMessageAdapter;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.massageItemModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of system messages with pull-to-refresh, load-more, per-message read on tap, and
 * delete triggered by an EventBus event.
 */
public class newsystemMessageActivity extends BaseActivity {

    private LinearLayoutManager layoutManager;
    RecyclerView tableView;
    SmartRefreshLayout swipeRefreshView;
    systemMessageAdapter adapter;
    private ArrayList<massageItemModel> ListArray = new ArrayList<>();
    /**
     * page is the last page loaded; refresh resets it to 1 and load-more asks for page+1, both
     * with 10 items per page.
     */
    int page=1,size=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsystem_message);

        z_top_view_white = this.findViewById(R.id.z_top_view_white);

        titleBar = (TitleBar) findViewById(R.id.titleBar);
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


        //计算高度
        if(DataApplication.height_titleBar!=0) {
            LinearLayout.LayoutParams rl_z_top_view_white = (LinearLayout.LayoutParams) z_top_view_white.getLayoutParams();
            // Here the spacer is 20 less than the stored title bar height, unlike the fragment,
            // which uses the full height.
            rl_z_top_view_white.height = DataApplication.height_titleBar-20;
            z_top_view_white.setLayoutParams(rl_z_top_view_white);
        }

        // Registered here and unregistered in onDestroy, so delete events are received only while
        // this activity exists.
        EventBus.getDefault().register(this);

        ListArray.clear();
        addTableView();

    }

    public void addTableView(){
        layoutManager = new LinearLayoutManager(this);

        tableView = findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);

        // The adapter holds this same list object, so the list must be changed in place, never
        // replaced, for notifyDataSetChanged to show the change.
        adapter = new systemMessageAdapter(R.layout.system_message_item_layout, ListArray);
        adapter.setHomecontext(this);
        adapter.setActivity(this);
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        swipeRefreshView = findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getColor(R.color.transparent), getColor(R.color.transparent));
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

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  " + position);

                massageItemModel model = ListArray.get(position);


                // State 1 is the value that triggers a read request; that request then reloads
                // page 1 whether or not the dialog is still open.
                if(model.getState()==1){
                    postCleanMassageOne(model.getId()+"");
                }

                CustomDialog dialogx = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.msg_tisp_layout) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {

                        ImageView close_Image = (ImageView) v.findViewById(R.id.close_Image);

                        TextView msg_title = v.findViewById(R.id.msg_title);
                        msg_title.setText(model.getTitle());

                        TextView msg_content = v.findViewById(R.id.msg_content);
                        msg_content.setText(model.getContent());


                        close_Image.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setMaskColor(Color.argb(160,0,0,0));
            }
        });

        //type R.id.easySwipeMenuLayout
        tableView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are handled only on the swipe-menu layout and then behave like a
                // plain item click: mark read if state is 1, and show the message dialog.
                super.onItemChildClick(adapter, view, position);
                int view_id = view.getId();
                massageItemModel model = ListArray.get(position);
                if (view_id == R.id.easySwipeMenuLayout) {

                    if(model.getState()==1){
                        postCleanMassageOne(model.getId()+"");
                    }

                    CustomDialog dialogx = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.msg_tisp_layout) {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {

                            ImageView close_Image = (ImageView) v.findViewById(R.id.close_Image);

                            TextView msg_title = v.findViewById(R.id.msg_title);
                            msg_title.setText(model.getTitle());

                            TextView msg_content = v.findViewById(R.id.msg_content);
                            msg_content.setText(model.getContent());


                            close_Image.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).setMaskColor(Color.argb(160,0,0,0));
                }
            }
        });

        // Starts the first load through the refresh callback, so the first page comes from
        // getListUP.
        swipeRefreshView.autoRefresh();
    }


    /**
     * Shows the delete confirmation and closes it by itself after 2000 ms on the main thread's
     * looper.
     */
    public void addDialogView(){
        CustomDialog dialogx = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.del_msg_dialog_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
            }
        }).setMaskColor(Color.argb(160,0,0,0));


        Handler handler =new Handler();//在ui线程中
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogx.dismiss();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage event) {
        // Event id 9000 is the delete request; IDStr is the message id sent as Mid.
        if(event.id==9000){
            Logcat.e("删除");
            PostDeteleMsg(event.IDStr+"");
        }
    }


    //刷新
    public void getListUP(){
        page=1;
        String url = GuDaConfigs.apiurlMode.getSupplierMessageIndex();
        String url_data = url+"?Page="+page+"&PageSize="+size;
        HttpRequestUtils.GET(this, url_data, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);

                    try {
                        JSONObject result_json = new JSONObject(response);

                        int code = result_json.getInt("code");
                        String message = result_json.getString("message");

                        WaitDialog.dismiss();
                        if(code==200) {
                            JSONObject dataobj = result_json.getJSONObject("data");
                            JSONArray itemArr = dataobj.getJSONArray("List");
                            // The list is cleared before the new rows are added, so an empty page
                            // leaves no stale rows on screen.
                            ListArray.clear();
                            if(itemArr.length()>0){
                                for (int i=0;i<itemArr.length();i++){
                                    JSONObject itemobj_1 = itemArr.getJSONObject(i);
                                    massageItemModel item_1 = new massageItemModel(itemobj_1);
                                    ListArray.add(item_1);
                                }
                            }else{
                                ToastUtils.show("暂无消息");
                            }

                        }else if(code==301){
                            ToastUtils.show(message);
                        }else if(code==500){
                            ToastUtils.show(message);
                        }

                        // Both finish calls run on every path so that neither refresh nor
                        // load-more animation is left running.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    }catch (JSONException e) {
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    // A network failure empties the list rather than leaving the previous page on
                    // screen.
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
        String url = GuDaConfigs.apiurlMode.getSupplierMessageIndex();
        String url_data = url+"?Page="+(page+1)+"&PageSize="+size;
        HttpRequestUtils.GET(this, url_data, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);

                    try {
                        JSONObject result_json = new JSONObject(response);

                        int code = result_json.getInt("code");
                        String message = result_json.getString("message");

                        WaitDialog.dismiss();
                        if(code==200) {
                            // page goes up even when the page comes back empty, so the next
                            // load-more skips one more page number.
                            page = page+1;
                            JSONObject dataobj = result_json.getJSONObject("data");
                            JSONArray itemArr = dataobj.getJSONArray("List");
                            if(itemArr.length()>0){
                                for (int i=0;i<itemArr.length();i++){

                                    JSONObject itemobj_1 = itemArr.getJSONObject(i);
                                    massageItemModel item_1 = new massageItemModel(itemobj_1);

                                    ListArray.add(item_1);
                                }
                                adapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.show("没有更多的消息");
                            }

                        }else if(code==301){
                            ToastUtils.show(message);
                        }else if(code==500){
                            ToastUtils.show(message);
                        }

                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                    }catch (JSONException e) {
                        // A parse failure while loading more keeps the rows already loaded.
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
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });

    }


    //删除，有删除框
    public void PostDeteleMsg(String Mid){
        WaitDialog.show("Loading...");
        String url = GuDaConfigs.apiurlMode.getSupplierMessageDel();
        HttpRequestUtils.POST(this, url, new Parameter().add("token", kv.decodeString("token", "")),
                new Parameter().add("Mid", Mid),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);

                            try {
                                JSONObject result_json = new JSONObject(response);

                                int code = result_json.getInt("code");
                                String message = result_json.getString("message");

                                WaitDialog.dismiss();
                                if(code==200) {
                                    JSONObject dataobj = result_json.getJSONObject("data");

                                    addDialogView();
                                    getListUP();
                                }
                            }catch (JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }

    //阅读一条信息
    public void postCleanMassageOne(String Mid){
        String url = GuDaConfigs.apiurlMode.getSupplierMessageInfo();
        HttpRequestUtils.POST(this, url, new Parameter().add("token", kv.decodeString("token", "")),
                new Parameter().add("Mid", Mid),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);

                            try {
                                JSONObject result_json = new JSONObject(response);

                                int code = result_json.getInt("code");
                                String message = result_json.getString("message");

                                WaitDialog.dismiss();
                                if(code==200) {
                                    JSONObject dataobj = result_json.getJSONObject("data");

                                    getListUP();

                                }
                            }catch (JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }

    //阅读所有信息
    public void postCleanMassage(){
        WaitDialog.show("Loading...");
        String url = GuDaConfigs.apiurlMode.getReadSystemMessage();
        HttpRequestUtils.POST(this, url, new Parameter()
                        .add("token", kv.decodeString("token", "")),
                new Parameter()
                        .add("Mid", "0"), new ResponseListener() {

                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);

                            try {
                                JSONObject result_json = new JSONObject(response);

                                int code = result_json.getInt("code");
                                String message = result_json.getString("message");

                                WaitDialog.dismiss();
                                if(code==200) {
                                    JSONObject dataobj = result_json.getJSONObject("data");

                                    ToastUtils.show(message);
                                    getListUP();

                                }else{
                                    ToastUtils.show(message);
                                }
                            }catch (JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }


}
