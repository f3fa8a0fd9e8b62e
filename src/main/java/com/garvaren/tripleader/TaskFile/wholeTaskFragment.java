/*
 * Shows one filtered, paged list of tasks. onCreateView inflates the layout only once, keeps it in
 * rootView, and starts the list with three placeholder rows. Pull-to-refresh calls getListUP,
 * which resets page to 1, fetches that page and replaces the rows when data comes back. Load-more
 * calls getListDown, which fetches page + 1, appends the rows and moves page forward on code 200.
 * Both send the filter mTaskState, which onCreate reads from the arguments set by newInstance or
 * createInstance, and both change ListArray in place and then notify the adapter.
 */
package com.garvaren.tripleader.TaskFile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of the task list; the filter it sends is the state passed when it was created.
 */
public class wholeTaskFragment extends Fragment {

    RecyclerView tableView;
    wholeTaskAdapter adapter;

    SmartRefreshLayout swipeRefreshView;
    private LinearLayoutManager layoutManager;

    /**
     * Static, so it holds the state passed to the last fragment created; each instance keeps its own copy.
     */
    static int taskState = 3;

    /**
     * Read from the arguments in onCreate, falling back to the static taskState when the key is
     * missing. A value of 0 leaves the State parameter out of requests.
     */
    private int mTaskState = 3;

    /**
     * The same list object the adapter was built with, so it is always changed in place followed
     * by notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<String> ListArray = new ArrayList<>();
    private View rootView;
    private boolean isViewCreated = false; //界面是否已创建完成
    private boolean isDataLoaded = false; //数据是否已请求

    public MMKV kv = MMKV.defaultMMKV();

    /**
     * Stays -1 for fragments made by newInstance, which put no index argument.
     */
    private int mIndex = -1;

    /**
     * page is the last page loaded successfully and size is the page size sent with every request.
     */
    int page = 1, size = 10;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving isDataLoaded lets a recreated fragment skip loadData.
        super.onSaveInstanceState(outState);

        // 保存当前fragment的状态
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }

    // Fragment创建时调用
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 读取传入的索引
        mIndex = getArguments().getInt("index",-1);
        mTaskState = getArguments().getInt("taskState", taskState);

        // 如果有保存的状态则恢复
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }

    /**
     * Puts the state into both the arguments and the static default, and sets no index.
     */
    public static wholeTaskFragment newInstance(int newTaskState) {
        Bundle args = new Bundle();
        taskState = newTaskState;
        args.putInt("taskState", newTaskState);

        wholeTaskFragment fragment = new wholeTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses index as both the index and the state filter: createInstance(2) gives mIndex 2 and
     * mTaskState 2.
     */
    public static wholeTaskFragment createInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        taskState = index;
        args.putInt("taskState", index);
        wholeTaskFragment fragment = new wholeTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On later calls the kept rootView is returned again, so the list, adapter and refresh
        // setup are not rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.whole_task_fragment_layout,container,false);
            // 加载数据等初始化工作

            ListArray.clear();
            ListArray.add("1");
            ListArray.add("2");
            ListArray.add("3");

            addTableView(rootView);

            isViewCreated = true;
        } else {
            isViewCreated = false;
            // A view can have only one parent, so the kept view is detached from its old container
            // before being returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Runs once per fragment, and also stays skipped after recreation because the flag is
        // restored in onCreate.
        if (!isDataLoaded) {
            loadData();
        }


        return rootView;
    }


    /**
     * Only sets the flag; the rows come from addTableView's placeholders until a refresh or
     * load-more request succeeds.
     */
    private void loadData() {
        // 将 flag 设置为 true，表示已加载数据
        isDataLoaded = true;
    }

    /**
     * Binds ListArray to a new wholeTaskAdapter in a vertical list, and links pull-to-refresh to
     * getListUP and load-more to getListDown.
     */
    public void addTableView(View view){
        layoutManager = new LinearLayoutManager(getContext());
        tableView = (RecyclerView)view.findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);// 布局管理器。

        adapter = new wholeTaskAdapter(R.layout.whole_task_item_layout,ListArray);
        adapter.setContext(getContext());

        adapter.openLoadAnimation();//打开加载动画

        tableView.setAdapter(adapter);


        swipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.refresh);

        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.cellxlcolor),getContext().getColor(R.color.black));//全局设置主题颜色
        swipeRefreshView.setEnableRefresh(true);//是否开启下拉刷新功能
        swipeRefreshView.setEnableLoadMore(true);//是否开启上拉加载功能
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListDown();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//启动刷新
                getListUP();
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  " + position);
            }
        });
        adapter.notifyDataSetChanged();
    }

    public void getListUP(){
        // Set before the request, so page is 1 even if the request fails.
        page = 1;
        String url;
        // With state 0 the URL carries only paging, for example Page=1&PageSize=10; with state 2
        // it also ends in &State=2.
        if (mTaskState == 0){
             url = GuDaConfigs.apiurlMode.getTaskIndex()+ "?Page=" + page + "&PageSize="+ size ;
        } else {
             url = GuDaConfigs.apiurlMode.getTaskIndex()+ "?Page=" + page + "&PageSize="+ size + "&State=" + mTaskState;
        }



        HttpRequestUtils.GET(getContext(),url,null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null) {
                    Logcat.e( "GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);

                    try {
                        // A non-JSON body, or a missing code or message, throws JSONException and
                        // goes to the catch block below.
                        JSONObject jsonObject = new JSONObject(response);
                        int Code = jsonObject.getInt("code");
                        String Message = jsonObject.getString("message");



                        WaitDialog.dismiss();
                        // A code other than 200, 301 or 500 shows nothing, but the animations are
                        // still stopped and the list refreshed below.
                        if (Code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray list = dataObject.getJSONArray("List");

                            // A non-empty result replaces the placeholder rows with the received items.
                            if (list.length()>0) {
                               ListArray.clear();
                               for (int i = 0; i < list.length(); i++) {
                                   ListArray.add(list.getString(i));
                               }
                            } else {
                                // An empty page keeps the rows already shown and only shows a
                                // toast.
                                ToastUtils.show("暂无任务");
                            }
                        } else if (Code == 301) {
                            ToastUtils.show(Message);

                        } else if (Code == 500) {
                            ToastUtils.show(Message);
                        }
                        // Both indicators are stopped, so whichever gesture is running ends.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A parse failure empties the list, so the screen shows no rows rather
                        // than stale ones.
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    // A network error also empties the list and stops both indicators.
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
     * Asks for the page after the last one loaded without changing page first: with page 1 it
     * requests Page=2, and page becomes 2 only when code 200 comes back.
     */
    public void getListDown(){
        String url;
        if (mTaskState == 0){
            url = GuDaConfigs.apiurlMode.getTaskIndex()+ "?Page=" + (page + 1) + "&PageSize="+ size ;
        } else {
            url = GuDaConfigs.apiurlMode.getTaskIndex()+ "?Page=" + (page + 1) + "&PageSize="+ size + "&State=" + mTaskState;
        }
        HttpRequestUtils.GET(getContext(),url,null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null) {
                    Logcat.e( "GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int Code = jsonObject.getInt("code");
                        String Message = jsonObject.getString("message");



                        WaitDialog.dismiss();
                        if (Code == 200) {
                            // Advanced before "data" is read, so on code 200 page moves forward
                            // even when the list is empty or "data" fails to parse; the next
                            // load-more then asks for the page after that.
                            page++;
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray list = dataObject.getJSONArray("List");

                            if (list.length()>0) {

                                // The next page is appended after the rows already shown.
                                for (int i = 0; i < list.length(); i++) {
                                    // Items are added after the existing rows and nothing is
                                    // removed, so a page that returns again is added a second
                                    // time.
                                    ListArray.add(list.getString(i));
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show("暂无任务");
                            }
                        } else if (Code == 301) {
                            ToastUtils.show(Message);

                        } else if (Code == 500) {
                            ToastUtils.show(Message);
                        }
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A parse failure clears every row, including pages that loaded earlier.
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    // A network error on load-more also clears all rows loaded so far.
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




}
