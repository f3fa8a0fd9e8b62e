/*
 * Shows the user's system messages as a paged list that can be pulled to refresh and pushed up to
 * load more. getListUP resets `page` to 1 and replaces `ListArray`, and getListDown requests `page
 * + 1` and appends rows. Tapping a row marks an unread message read and opens a dialog with its
 * title and content, and tapping the title bar title marks every message read. Deletion starts in
 * the adapter, which posts an EventBus event with id 9000; onEventMainThread passes it to
 * PostDeteleMsg. Each successful delete or mark-read reloads the first page, so the list always
 * shows the server's current state.
 */
package com.garvaren.tripleader.MessageFile;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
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
 * 消息详细页面
 * */
public class systemMessageActivity extends BaseActivity {
    /**
     * The adapter is built over this same list instance, so loads must clear or append to it
     * (never reassign it) and then call notifyDataSetChanged for the rows to change.
     */
    private ArrayList<massageItemModel> ListArray = new ArrayList<massageItemModel>();
    systemMessageAdapter adapter;
    private LinearLayoutManager layoutManager;//列表布局
    RecyclerView tableView;
    SmartRefreshLayout swipeRefreshView;

    /**
     * This is the last page loaded. getListUP sets it to 1, and getListDown raises it only on code
     * 200. For example, after a refresh `page` is 1, load more requests Page=2, and a 200 reply
     * makes `page` 2.
     */
    int page = 1;//当前页
    int size = 10;//每页显示的数量
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // z_top_view_white and titleBar are not declared in this class; they are fields inherited
        // from BaseActivity and must be found before use.
        this.z_top_view_white = findViewById(R.id.z_top_view_white);
        this.titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                //返回
                finish();
            }
            @Override
            public void onTitleClick(TitleBar titleBar) {
                // Tapping the title sends a single mark-read request for all messages, not for one
                // row.
                postCleanMassage();
            }
            @Override
            public void onRightClick(TitleBar titleBar) {
            }
        });

        // The spacer is resized only when a non-zero title bar height is stored. For example, a
        // stored height of 120 gives the spacer a height of 100.
        if(DataApplication.height_titleBar != 0){
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)this.z_top_view_white.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = DataApplication.height_titleBar - 20;// 控件的高设为标题栏高度减20

            this.z_top_view_white.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }

        // Registering here lets the adapter's delete events (id 9000) reach onEventMainThread.
        // onDestroy unregisters, so each registration is matched.
        EventBus.getDefault().register(this);

        // The list is emptied before the adapter is built over it, so the first bind starts with
        // no rows.
        this.ListArray.clear();
        this.addTableView();
    }
    /**
     * 加载详细页面列表
     * */
    public void addTableView(){
        this.layoutManager = new LinearLayoutManager(this);
        this.tableView = (RecyclerView)findViewById(R.id.tableView);
        this.tableView.setLayoutManager(this.layoutManager);
        this.adapter = new systemMessageAdapter(R.layout.system_message_item_layout, ListArray);
        this.adapter.setHomecontext(this);
        this.adapter.setActivity(this);
        this.adapter.openLoadAnimation();
        this.tableView.setAdapter(adapter);

        this.swipeRefreshView = (SmartRefreshLayout) findViewById(R.id.refresh);
        // Both primary colours are set to transparent, so the refresh header and footer draw no
        // coloured background.
        this.swipeRefreshView.setPrimaryColors(getColor(R.color.transparent),getColor(R.color.transparent));//全局设置主题颜色
        this.swipeRefreshView.setEnableRefresh(true);
        this.swipeRefreshView.setEnableLoadMore(true);
        // Both gestures go to the network: refresh replaces the list, and load more appends to it.
        // Each response handler stops both indicators.
        this.swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListDown();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListUP();
            }
        });
        //添加点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);
                // The adapter position indexes `ListArray` directly, because the adapter's data is
                // this list.
                massageItemModel model = ListArray.get(position);
                // A state of 1 marks an unread message, which the adapter also uses to show the
                // unread dot. postCleanMassageOne then reloads the first page, while the dialog
                // keeps showing the captured model.
                if(model.getState()==1){
                    postCleanMassageOne(model.getId()+"");
                }
                //显示消息详情弹窗
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.msg_tisp_layout) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        ImageView close_Image = (ImageView) v.findViewById(R.id.close_Image);
                        TextView title = (TextView) v.findViewById(R.id.msg_title);
                        title.setText(model.getTitle());
                        TextView content = (TextView) v.findViewById(R.id.msg_content);
                        content.setText(model.getContent());
                        //自定义弹窗与各个View的关系，与标准dialog一样
                        close_Image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setMaskColor(Color.argb(160,0,0,0));
            }
        });
        //子控件点击事件
        tableView.addOnItemTouchListener(new OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()){
                    case R.id.easySwipeMenuLayout:{
                        massageItemModel model = ListArray.get(position);
                        if(model.getState()==1){
                            postCleanMassageOne(model.getId()+"");
                        }
                        //显示消息详情弹窗
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.msg_tisp_layout) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                ImageView close_Image = (ImageView) v.findViewById(R.id.close_Image);

                                TextView title = (TextView) v.findViewById(R.id.msg_title);
                                title.setText(model.getTitle());
                                TextView content = (TextView) v.findViewById(R.id.msg_content);
                                content.setText(model.getContent());
                                //自定义弹窗与各个View的关系，与标准dialog一样
                                close_Image.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setMaskColor(Color.argb(160,0,0,0));
                    }
                    break;
                }
            }
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // autoRefresh fires onRefresh, which calls getListUP. It must run after the listener is
        // set, or the first page would not load.
        this.swipeRefreshView.autoRefresh();
    }
    /**
     * 显示删除成功弹窗+ 2S消失
     * */
    public void addDialogView(){
        // The layout is shown as is, with no bound data, behind a 160-alpha black mask.
        CustomDialog dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.del_msg_dialog_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
            }
        }).setMaskColor(Color.argb(160,0,0,0));
        // The dialog is dismissed 2000 ms after it is shown, through a Handler tied to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 接收EventBus消息，id为9000时删除对应消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage event) {
        // Only id 9000, the delete code the adapter posts, is handled; every other EventBusMessage
        // is ignored. The `+ ""` turns IDStr into a String whatever its type.
        int ID = event.id;
        if(ID == 9000){
            String IDStr = event.IDStr + "";
            Logcat.e("删除");
            this.PostDeteleMsg(IDStr+"");
        }
    }
    /**
     * 获取列表消息并重置页码
     * */
    public void getListUP(){
        // `page` is reset before the request is sent, so it is already 1 even if the request
        // fails.
        page = 1;
        // With the defaults, the query string is `?Page=1&PageSize=10`.
        String url = GuDaConfigs.apiurlMode.getSystemMessage()+"?Page="+this.page+"&PageSize="+this.size;
        HttpRequestUtils.GET(this, url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);
                    //解析
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt and getString throw JSONException when the field is missing,
                        // which sends the handler to the catch block.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // This dismisses any WaitDialog still showing, such as one left by a
                        // caller. getListUP itself never shows one.
                        WaitDialog.dismiss();
                        if(code == 200){
                            JSONObject data_json = jsonObject.getJSONObject("data");
                            JSONArray data_array_json = data_json.getJSONArray("List");
                            // ListArray is cleared before the new rows are added, so an empty first
                            // page leaves no stale rows on screen and only shows a toast.
                            ListArray.clear();
                            if (data_array_json.length() > 0){
                                for (int i = 0; i < data_array_json.length(); i++){
                                    JSONObject itml = data_array_json.getJSONObject(i);
                                    massageItemModel itemModel = new massageItemModel(itml);
                                    ListArray.add(itemModel);
                                }
                            }else {
                                ToastUtils.show("暂无消息");
                            }
                        }else if(code == 301){
                            ToastUtils.show(message);
                        }else if(code == 500){
                            ToastUtils.show(message);
                        }
                        // Both indicators are finished because either gesture may have started
                        // this load.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A reply that cannot be parsed empties the list, so no partial page stays
                        // on screen.
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    // A network error also empties the list, unlike getListDown, which keeps the
                    // loaded rows.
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
     * 上拉加载功能
     * */
    public void getListDown(){
        // `page` is not changed here, so a failed load asks for the same next page again.
        String url = GuDaConfigs.apiurlMode.getSystemMessage()+"?Page="+(this.page+1)+"&PageSize="+this.size;
        HttpRequestUtils.GET(this, url, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);

                    //解析
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();

                        if(code == 200){
                            // The page count advances on any 200 reply, even when the returned
                            // List is empty. For example, after an empty page 3 the next load asks
                            // for page 4.
                            page = page + 1;//当前页码+1
                            JSONObject data_json = jsonObject.getJSONObject("data");
                            JSONArray data_array_json = data_json.getJSONArray("List");
                            if (data_array_json.length() > 0){
                                for (int i = 0; i < data_array_json.length(); i++){
                                    JSONObject itml = data_array_json.getJSONObject(i);
                                    massageItemModel itemModel = new massageItemModel(itml);
                                    ListArray.add(itemModel);
                                }
                                // The adapter is notified only when rows were appended. An empty
                                // page shows a toast and leaves the list unchanged.
                                adapter.notifyDataSetChanged();
                            }else {
                                ToastUtils.show("没有更多的消息");
                            }
                        }else if(code == 301){
                            ToastUtils.show(message);
                        }else if(code == 500){
                            ToastUtils.show(message);
                        }
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                    } catch (JSONException e) {
                        // A parse failure or a network error while loading more keeps the rows
                        // already loaded.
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

    /**
     * 删除消息
     * */
    public void PostDeteleMsg(String mid){
        // The spinner stays up until the response handler dismisses it, on every path.
        WaitDialog.show("Loading...");
        String url = GuDaConfigs.apiurlMode.getDelSystemMessage();
        // The token is read from kv with an empty-string default, and the message id goes as
        // `Mid`. Each is passed to HttpRequestUtils.POST in its own Parameter set.
        HttpRequestUtils.POST(this, url, new Parameter().add("token", this.kv.decodeString("token", "")), new Parameter().add("Mid", mid), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);
                    //解析
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();

                        if(code == 200){
                            JSONObject data_json = jsonObject.getJSONObject("data");
                            // On code 200 the confirmation dialog appears and the first page
                            // reloads, so the deleted row disappears. Other codes show nothing.
                            addDialogView();
                            getListUP();
                        }
                    } catch (JSONException e) {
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
    /**
     * 清除消息状态
     * */
    public void postCleanMassageOne(String id){
        // This sends the same mark-read request as postCleanMassage, but for one message id. It
        // shows no WaitDialog of its own.
        String url = GuDaConfigs.apiurlMode.getReadSystemMessage();
        HttpRequestUtils.POST(this, url, new Parameter().add("token", this.kv.decodeString("token", "")), new Parameter().add("Mid", id), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);
                    //解析
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();

                        if(code == 200){
                            JSONObject data_json = jsonObject.getJSONObject("data");
                            // Reloading the first page redraws the row with its new state, which
                            // removes the unread dot.
                            getListUP();
                        }
                    } catch (JSONException e) {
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
    /**
     * 点击标题清空未读消息
     * */
    public void postCleanMassage(){
        WaitDialog.show("Loading...");

        String url = GuDaConfigs.apiurlMode.getReadSystemMessage();
        // The message id `"0"` is sent in place of a single id, which is how this method marks
        // every message read.
        HttpRequestUtils.POST(this, url, new Parameter().add("token", this.kv.decodeString("token", "")), new Parameter().add("Mid", "0"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);
                    //解析
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();

                        if(code == 200){
                            JSONObject data_json = jsonObject.getJSONObject("data");
                            // The server's message is shown as a toast on every parsed reply,
                            // success or not. Only code 200 also reloads the list.
                            ToastUtils.show(message);
                            getListUP();
                        }else {
                            ToastUtils.show(message);
                        }
                    } catch (JSONException e) {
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
