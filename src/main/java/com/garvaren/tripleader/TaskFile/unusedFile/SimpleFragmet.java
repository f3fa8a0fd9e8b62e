/*
 * Shows task items from the task index endpoint in a RecyclerView wrapped by a SmartRefreshLayout,
 * one page at a time and filtered by State. onCreateView inflates and caches the layout on its
 * first call, and addTableView wires the adapter to ListArray and the refresh callbacks. getListUP
 * and getListDown send GET requests whose callbacks update page, ListArray, the wait dialog and
 * the refresh indicators. isDataLoaded is written to the saved Bundle, so a restored fragment
 * skips loadData. The adapter and both callbacks share ListArray, so each change to it is followed
 * by notifyDataSetChanged.
 */
package com.garvaren.tripleader.TaskFile.unusedFile;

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
import com.garvaren.tripleader.TaskFile.AdapterFile.taskemployAdapter;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.taskitemModel;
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

//---------------------廢棄---------------------
public class SimpleFragmet extends Fragment {

    /**
     * Backing list for the adapter; it is only ever cleared in place, each time followed by
     * notifyDataSetChanged so the adapter redraws.
     */
    private ArrayList<taskitemModel> ListArray = new ArrayList<>();
    /**
     * True only when onCreateView inflated a new view, false when it returned the cached rootView.
     */
    private boolean isViewCreated = false;

    /**
     * Saved under "isDataLoaded" in onSaveInstanceState and read back in onCreate, so the flag
     * survives recreation.
     */
    private boolean isDataLoaded = false;

    public MMKV kv = MMKV.defaultMMKV();
    View Z_layout;

    /**
     * Stays -1 when the fragment comes from newInstance, because that bundle holds no "index".
     */
    private int mIndex = -1;

    /**
     * Last page loaded with code 200; starts at 1, is reset by getListUP and advanced only by
     * getListDown.
     */
    int page = 1;
    /**
     * Sent as PageSize in both requests.
     */
    int size = 10;
    /**
     * Sent as the State query filter in both requests.
     */
    int State = 2;
    RecyclerView tableView;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //将当前的状态输出
        outState.putBoolean("isDataLoaded", isDataLoaded);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set, as both factory methods do; with no Bundle, getArguments()
        // returns null and this line throws.
        mIndex = getArguments().getInt("index", -1);

        if (savedInstanceState != null) {
            //恢复之前的数据加载状态
            isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        }
    }

    /**
     * The title parameter is not put into the Bundle, so onCreate reads the default index of -1.
     */
    public static SimpleFragmet newInstance(int title) {
        Bundle bundle = new Bundle();
        SimpleFragmet tabFragment = new SimpleFragmet();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    /**
     * Stores index in the arguments, where onCreate reads it into mIndex.
     */
    public static SimpleFragmet createInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        SimpleFragmet simpleFragmet = new SimpleFragmet();
        simpleFragmet.setArguments(bundle);
        return simpleFragmet;
    }

    private View rootView;

    private LinearLayoutManager layoutManager;

    taskemployAdapter adapter;

    SmartRefreshLayout swipeRefreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the list only once; later calls reuse the same view tree and list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_fragment_layout, container, false);
            ListArray.clear();
            addTableView(rootView);
            isViewCreated = true;
        } else {
            isViewCreated = false;
            // A View can have only one parent, so the cached view is detached from its old
            // container; returning it while still attached would make the new add throw
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        if (!isDataLoaded) {
            loadData();
        }
        return rootView;
    }

    /**
     * Only marks the data as loaded; no request starts here.
     */
    private void loadData() {
        isDataLoaded = true;
    }

    public void addTableView(View rootView) {
        Z_layout = rootView.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);

        // 创建一个线性布局管理器
        layoutManager = new LinearLayoutManager(getContext());
        // 获取到当前的RecyclerView
        tableView = rootView.findViewById(R.id.tableView);
        // 然后为RecyclerView设置布局管理器
        tableView.setLayoutManager(layoutManager);
        adapter = new taskemployAdapter(R.layout.taskemploy_item_layout, ListArray);
        adapter.setContext(getContext());
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        // Both gestures are off, so pulling does not reach the listener below; getListUP and
        // getListDown are public and run only when called directly.
        swipeRefreshView = rootView.findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(false);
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

        //设置item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only logs the tapped position; no navigation or selection happens here.
                Logcat.e("position:====  " + position);
            }
        });
        adapter.notifyDataSetChanged();
    }

    //向上刷新
    public void getListUP() {
        // A refresh always starts over from the first page.
        page = 1;
        // With page 1, size 10 and State 2, this appends "?Page=1&PageSize=10&State=2" to the task
        // index URL.
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + page + "&PageSize=" + size + "&State=" + State, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);
                    // 发送成功
                    try {
                        JSONObject jobject = new JSONObject(response);
                        // getInt and getString throw JSONException when code or message is
                        // missing, and that path ends in the catch block, which clears the list.
                        int code = jobject.getInt("code");
                        String message = jobject.getString("message");

                        // Runs before the code is checked, so every response that parses closes
                        // the wait dialog.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            // 获取到JSONObject
                            JSONObject data = jobject.getJSONObject("data");
                            JSONArray List = data.getJSONArray("List");
                            // Only the length of List is read; a non-empty array clears ListArray
                            // and an empty one shows a toast. Codes other than 200, 301 and 500
                            // show nothing.
                            if (List.length() > 0) {
                                ListArray.clear();
                            } else {
                                ToastUtils.show("暂无技能");
                            }
                        } else if (code == 301) {
                            ToastUtils.show(message);
                        } else if (code == 500) {
                            ToastUtils.show(message);
                        }

                        // Both finish calls run, so whichever indicator is showing stops.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A parse failure empties the list and stops the indicators before the
                        // toast.
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    // A network error takes the same reset path as a parse failure.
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

    //向下加载
    public void getListDown() {
        // Asks for page + 1 without changing page; page moves forward only on code 200. From page
        // 1 this requests 2, and after a 200 the next call requests 3; a failed call asks for the
        // same page again.
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getTaskIndex() + "?Page=" + (page + 1) + "&PageSize=" + size + "&State=" + State, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);
                    // 发送成功
                    try {
                        JSONObject jobject = new JSONObject(response);
                        int code = jobject.getInt("code");
                        String message = jobject.getString("message");


                        WaitDialog.dismiss();
                        if (code == 200) {
                            page++;
                            // 获取到JSONObject
                            JSONObject data = jobject.getJSONObject("data");
                            JSONArray List = data.getJSONArray("List");
                            if (List.length() > 0) {
                                ListArray.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show("暂无技能");
                            }
                        } else if (code == 301) {
                            ToastUtils.show(message);
                        } else if (code == 500) {
                            ToastUtils.show(message);
                        }

                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    // Any request error clears the list and stops both indicators.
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
