/*
 * Fragment that lists photo works in a two-column staggered grid, fetched page by page over HTTP
 * with pull-to-refresh and load-more, and opens a tapped item's image in an image preview.
 * onCreateView inflates its own layout and calls addTableView. addTableView builds the adapter
 * over ListArray and triggers autoRefresh, so the first page arrives through getListUP. getListUP
 * resets page to 1 and replaces ListArray; getListDown asks for page + 1 and appends. Both parse
 * the same JSON envelope and end by finishing the refresh and load-more animations.
 */
package com.garvaren.tripleader.MyFile.myHome.myhomeCellFile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.PortfolioModel;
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

public class photo_my_Fragment extends BaseFragment {
    public static final String ARGUMENT = "argument";
    private String mTitle;
    SmartRefreshLayout swipeRefreshView;
    my_zuopin_item_Adapter adapter;
    RecyclerView tableView;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by the adapter and both fetch methods: the fetch methods mutate it and then call
     * notifyDataSetChanged to redraw.
     */
    private ArrayList<PortfolioModel> ListArray = new ArrayList<>();
    public MMKV kv = MMKV.defaultMMKV();
    View Z_layout;
    /**
     * page is the last page loaded, size is the page size and TYPE is the Type query value sent
     * with each request.
     */
    int page = 1, size = 10, TYPE = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates its own layout instead of going through BaseFragment's getLayoutId path, so
        // initView and getContentView are not reached from here.
        View view = inflater.inflate(R.layout.my_p_v_fragment_layout, container, false);
        // Emptied because the fragment instance can outlive its view; a recreated view shows no
        // items until the automatic refresh reloads page 1.
        ListArray.clear();
        addTableView(view);
        return view;
    }

    @Override
    public View getContentView() {

        // Shows the ARGUMENT string set by newInStance, or a fallback text when no arguments
        // bundle is set.
        Bundle bundle = getArguments();
        TextView textView = new TextView(getActivity());
        if (bundle != null) {
            textView.setText(bundle.getString(ARGUMENT));
        } else {
            textView.setText("nothing here");
        }
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    /**
     * Returns a fragment with no arguments bundle.
     */
    public static photo_my_Fragment getInstance(String title) {
        photo_my_Fragment sf = new photo_my_Fragment();
        return sf;
    }

    public static photo_my_Fragment newInStance(String argument) {
        photo_my_Fragment newFragment = new photo_my_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    // 构建UI
    public void addTableView(View view) {

        Z_layout = view.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(getContext());

        tableView = view.findViewById(R.id.tableView);
        // The second argument, 1, is StaggeredGridLayoutManager.VERTICAL. The column count comes
        // from returnCount, which is 2 for any size, so the still-empty list here gives two
        // columns.
        StaggeredGridLayoutManager slayoutManager = new StaggeredGridLayoutManager(returnCount(ListArray.size()), 1);

        tableView.setLayoutManager(slayoutManager);
        // my_zuopin_item_layout must contain the zuipinItemView, image_jgg and pv_type ids that
        // the adapter's convert looks up.
        adapter = new my_zuopin_item_Adapter(R.layout.my_zuopin_item_layout, ListArray);
        adapter.setHomecontext(getContext());

        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        //刷新组件
        swipeRefreshView = view.findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);//是否启用下拉刷新功能
        swipeRefreshView.setEnableLoadMore(true);//是否启用上拉加载功能
        //下拉刷新
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more fetches the next page and appends it; pull-down refresh restarts at
                // page 1.
                getListDown();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getListUP();
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Logcat.e("position:====  " + position);

                // position indexes ListArray directly, the same list the adapter was built over.
                PortfolioModel portfolioModel = ListArray.get(position);

                //传参查看
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(getContext())

                        // 当前位置
                        .setIndex(0)

                        // 是否显示下载按钮
                        .setShowDownButton(false)

                        // 设置要显示的图片
                        .setImage(portfolioModel.getLinkUrl())
                        // 开启预览
                        .start();

            }
        });

        // Starts the refresh and fires onRefresh, so the first request goes out through getListUP
        // as soon as the view is built.
        swipeRefreshView.autoRefresh();
        adapter.notifyDataSetChanged();
    }


    public void getListUP() {

        page = 1;

        // With the defaults, ?Type=1&Page=1&PageSize=10 is appended to the photo works URL.
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getPhotoWorksList() + "?Type=" + TYPE + "&Page=" + page + "&PageSize=" + size, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);

                    try {

                        JSONObject json = new JSONObject(response);

                        // Both code and message must be present; a missing key throws
                        // JSONException and sends control to the catch block, which empties the
                        // list.
                        int code = json.getInt("code");
                        String msg = json.getString("message");

                        // Dismissed as soon as code and message parse, before the code is checked,
                        // so every such response ends the wait dialog.
                        WaitDialog.dismiss();

                        if (code == 200) {

                            JSONObject dataJson = json.getJSONObject("data");

                            JSONArray jsonArray = dataJson.getJSONArray("List");

                            // An empty page leaves the previous items in place; only a non-empty
                            // result replaces ListArray.
                            if (jsonArray.length() > 0) {
                                ListArray.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);

                                    PortfolioModel aa = new PortfolioModel(object);

                                    ListArray.add(aa);
                                }
                            }

                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            adapter.notifyDataSetChanged();


                        } else if (code == 301) {
                            // For 301 and 500 the server's message is shown and the list stays as
                            // it was; any other non-200 code only ends the animations.
                            ToastUtils.show(msg);

                        } else if (code == 500) {
                            ToastUtils.show(msg);

                        }

                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                    } catch (JSONException e) {

                        // A malformed response on refresh empties the list and redraws it blank.
                        ListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();

                        ToastUtils.show("数据处理失败");

                        e.printStackTrace();
                    }


                } else {

                    // A network failure on refresh also clears the list before the failure toast
                    // is shown.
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


    public void getListDown() {

        // Asks for page + 1 without changing page yet, e.g. with page = 2 it requests Page=3.
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getPhotoWorksList() + "?Type=" + TYPE + "&Page=" + (page + 1) + "&PageSize=" + size, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== " + response);

                    try {

                        JSONObject json = new JSONObject(response);

                        int code = json.getInt("code");
                        String msg = json.getString("message");

                        WaitDialog.dismiss();

                        if (code == 200) {

                            // page advances only on code 200, so a failed or rejected load-more
                            // retries the same page next time. It advances even when the returned
                            // list is empty: an empty page 4 leaves page at 4, and the next
                            // load-more asks for 5.
                            page++;
                            JSONObject dataJson = json.getJSONObject("data");

                            JSONArray jsonArray = dataJson.getJSONArray("List");

                            if (jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);

                                    PortfolioModel aa = new PortfolioModel(object);

                                    ListArray.add(aa);
                                }
                            } else {

                                // The toast reports that there is no more data; ListArray is
                                // unchanged.
                                ToastUtils.show("没有更多数据！");

                            }


                        } else if (code == 301) {
                            ToastUtils.show(msg);

                        } else if (code == 500) {
                            ToastUtils.show(msg);

                        }

                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        // Any failure during load-more keeps the items already loaded.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();

                        ToastUtils.show("数据处理失败");

                        e.printStackTrace();
                    }


                } else {
                    // Both animations are ended here as well, so the footer does not keep spinning
                    // after a network error.
                    swipeRefreshView.finishRefresh();
                    swipeRefreshView.finishLoadMore();
                    adapter.notifyDataSetChanged();

                    WaitDialog.dismiss();

                    ToastUtils.show("请求失败");
                }
            }
        });
    }

    // 瀑布流列数，固定为 2
    public int returnCount(int c) {

        return 2;
    }

}
