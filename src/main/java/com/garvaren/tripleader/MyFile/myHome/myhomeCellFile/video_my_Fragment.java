/*
 * Shows entries of type 2 from the photo-works list endpoint in a two-column staggered grid,
 * loaded page by page, and opens VideoPlayActivity for the tapped entry. onCreateView builds the
 * views through addTableView, and its autoRefresh starts the first load. After that,
 * pull-to-refresh calls getSkillListUP and load-more calls getSkillListDown. Both requests and the
 * adapter share ListArray. The page field records the last page that loaded successfully, so
 * load-more always asks for page + 1.
 */
package com.garvaren.tripleader.MyFile.myHome.myhomeCellFile;

import android.content.Intent;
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

public class video_my_Fragment extends BaseFragment {
    /**
     * Bundle key under which newInStance stores the string that getContentView later displays.
     */
    public static final String ARGUMENT = "argument";
    private String mTitle;
    private LinearLayoutManager layoutManager;
    my_zuopinji_video_Adapter adapter;
    View Z_layout;
    /**
     * The adapter is built on this same list instance, so the requests change it in place and then
     * call notifyDataSetChanged instead of handing the adapter a new list.
     */
    private ArrayList<PortfolioModel> ListArray = new ArrayList<>();
    SmartRefreshLayout swipeRefreshView;
    RecyclerView tableView;
    public MMKV kv= MMKV.defaultMMKV();
    /**
     * Last page loaded successfully. Refresh resets it to 1, and only a load-more answered with
     * code 200 advances it. size is the PageSize query value, so each request asks for up to 10
     * rows.
     */
    int page=1;
    int size=10;
    /**
     * Sent as the Type query parameter, so every request from this fragment asks for type 2
     * entries.
     */
    int TYPE=2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_p_v_fragment_layout, container, false);
        // Fields persist if onCreateView runs again on the same instance, so clearing here makes a
        // recreated view start empty rather than showing the previous rows until the refresh
        // answers.
        ListArray.clear();
        addTableView(view);
        return view;
    }

    @Override
    public View getContentView() {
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

    public static video_my_Fragment getInstance(String str){
        video_my_Fragment f = new video_my_Fragment();
        return f;
    }

    /**
     * Sets arguments, so the given string becomes the text getContentView shows.
     */
    public static video_my_Fragment newInStance(String s){
        video_my_Fragment f = new video_my_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT,s);
        f.setArguments(bundle);
        return f;
    }
    /**
     * Every lookup here reads from the given inflated view, so this must run after inflation. It
     * ends by starting the first load.
     */
    public void addTableView(View view) {
        Z_layout = view.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getContext());

        tableView = (RecyclerView) view.findViewById(R.id.tableView);
        // returnCount ignores its argument (the list is empty at this point anyway), so the grid
        // always gets two vertical columns.
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(returnCount(ListArray.size()), StaggeredGridLayoutManager.VERTICAL);
        tableView.setLayoutManager(layoutManager2);
        adapter = new my_zuopinji_video_Adapter(R.layout.my_zuopin_item_layout, ListArray);
        adapter.setHomecontext(getContext());
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        swipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        swipeRefreshView.setEnableLoadMore(true);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getSkillListDown();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSkillListUP();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);
                // Adapter positions match ListArray indices because the adapter holds this same
                // list.
                PortfolioModel portfolioModel= ListArray.get(position);
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                // The entry's link URL is passed to VideoPlayActivity under the URL_VOD extra key.
                intent.putExtra("URL_VOD", portfolioModel.getLinkUrl() );
                startActivity(intent);

            }
        });
        // autoRefresh plays the refresh animation and fires onRefresh, so the first page arrives
        // through getSkillListUP rather than a separate call.
        swipeRefreshView.autoRefresh();
        adapter.notifyDataSetChanged();
    }
    /**
     * Column count for the grid, which is 2 whatever size is passed in.
     */
    public int returnCount(int size){
        int count=2;
        return count;
    }
    /**
     * Reloads from page 1, replacing the current rows. Example: with page 3 loaded, a
     * pull-to-refresh requests Type=2&Page=1&PageSize=10, and if rows come back they replace all
     * 30 rows and page is 1 again.
     */
    public void getSkillListUP(){
        page=1;
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getPhotoWorksList()+"?Type="+ TYPE +"&Page="+page+"&PageSize="+size, null,null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String s, Exception error) {
                        // A non-null error means no usable body arrived. The else branch then
                        // empties the list and closes the wait dialog.
                        if (error == null) {
                            // success
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "  + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // getInt and getString throw JSONException when code or message is
                                // missing, which moves control to the catch below before the wait
                                // dialog is dismissed here.
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    //成功获取数据
                                    JSONObject data_jsonObject = jsonObject.getJSONObject("data");
                                    JSONArray daArray=data_jsonObject.getJSONArray("List");
                                    // A code 200 reply with an empty List leaves the old rows in
                                    // place; only a non-empty page replaces them.
                                    if (daArray.length()>0){
                                        //初始化数据
                                        ListArray.clear();
                                        for (int i = 0; i < daArray.length(); i++) {
                                            JSONObject cellJson = daArray.getJSONObject(i);
                                            PortfolioModel ac = new PortfolioModel(cellJson);
                                            ListArray.add(ac);
                                        }
                                        adapter.notifyDataSetChanged();

                                    }
                                    swipeRefreshView.finishRefresh();
                                    swipeRefreshView.finishLoadMore();
                                    adapter.notifyDataSetChanged();
                                }  else if (code == 301) {
                                    ToastUtils.show(message);
                                }else if (code == 500) {
                                    ToastUtils.show(message);
                                }
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // A malformed body empties the list, unlike the empty-List success
                                // case above.
                                ListArray.clear();
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            ListArray.clear();
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                            // fail
                        }
                    }
                });
    }
    /**
     * Fetches the page after the last one loaded and appends its rows behind the current ones. The
     * URL uses page + 1 without changing page, so a failed or rejected request asks for the same
     * page again next time.
     */
    public void getSkillListDown(){
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getPhotoWorksList()+"?Type="+ TYPE +"&Page="+(page+1)+"&PageSize="+size, null,null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String s, Exception error) {
                        if (error == null) {
                            // success
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "  + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    //成功获取数据
                                    page=page+1;
                                    JSONObject data_jsonObject = jsonObject.getJSONObject("data");
                                    JSONArray daArray=data_jsonObject.getJSONArray("List");
                                    if (daArray.length()>0){
                                        for (int i = 0; i < daArray.length(); i++) {
                                            JSONObject cellJson = daArray.getJSONObject(i);
                                            PortfolioModel ac = new PortfolioModel(cellJson);
                                            ListArray.add(ac);
                                        }
                                    }else {
                                        // An empty List only shows the no-more-data toast; the
                                        // loaded rows are untouched.
                                        ToastUtils.show("没有更多数据！");
                                    }
                                }  else if (code == 301) {
                                    ToastUtils.show(message);
                                }else if (code == 500) {
                                    ToastUtils.show(message);
                                }
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // A malformed body keeps the rows already loaded, just as the
                                // network-failure branch below does.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            // A network failure during load-more keeps every row already loaded.
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");

                            // fail
                        }
                    }
                });
    }
}
