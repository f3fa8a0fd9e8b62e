/*
 * Shows the signed-in user's portfolio items of Type 2 in a two-column staggered grid, with
 * pull-to-refresh and paged load-more from the photo-works list endpoint. The view is built in
 * onCreateView, which wires a SmartRefreshLayout to getSkillListUP and getSkillListDown;
 * autoRefresh then loads the first page. Both loaders fill ListArray, which the adapter displays
 * by reference, and getSkillListUP also fills the static oldListArray. While the adapter's
 * select_type is 1, taps toggle items in DeleteListArray and post that list over EventBus with id
 * 2002. Otherwise a tap opens VideoPlayActivity for the item's link URL.
 */
package com.garvaren.tripleader.MyFile.myHome.zuopinjiFile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.BaseFragment;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.VideoPlayActivity;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.video_my_Fragment;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.EventBusMessage;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PV_zuopinji_my_Fragment1 extends BaseFragment {
    /**
     * Bundle key written by newInStance and read back in getContentView.
     */
    public static final String ARGUMENT = "argument";
    /**
     * Static, so all instances of this fragment share it; getSkillListUP refills it with the first
     * page only, and load-more pages are never added here.
     */
    public static ArrayList<PortfolioModel> oldListArray = new ArrayList<>();
    private String mTitle;

    public my_zuopinji_item_video_Adapter madapter;

    /**
     * Handed to the adapter by reference in addTableView, so every change here needs a
     * notifyDataSetChanged to show on screen.
     */
    public ArrayList<PortfolioModel> ListArray = new ArrayList<>();
    public ArrayList<PortfolioModel> bendiListArray = new ArrayList<>();

    /**
     * Items picked in select mode; the same instance is given to the adapter and placed in the
     * EventBus message, so later toggles change what both of them hold.
     */
    public ArrayList<PortfolioModel> DeleteListArray = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    public MMKV kv = MMKV.defaultMMKV();
    /**
     * Copy of the mode last set through Edit_select; taps check the adapter's own value instead.
     */
    int select_type = 0;
    View Z_layout;

    RecyclerView tableView;
    SmartRefreshLayout swipeRefreshView;

    /**
     * Last page loaded: refresh resets it to 1, and load-more advances it only after a code 200
     * reply.
     */
    int page = 1 ;
    int size = 10;

    /**
     * Sent as the Type query parameter on both list requests.
     */
    int TYPE = 2;

    /**
     * Returns a new video_my_Fragment with no arguments; title is not read.
     */
    public static video_my_Fragment getInstance(String title) {
        return new video_my_Fragment();
    }

    /**
     * Builds a video_my_Fragment and stores s under ARGUMENT so getContentView can show it.
     */
    public static video_my_Fragment newInStance(String s) {
        video_my_Fragment myFragment = new video_my_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, s);
        myFragment.setArguments(bundle);
        return myFragment;
    }





    /**
     * Returns a centred 30sp black TextView holding the ARGUMENT string, or a fixed fallback text
     * when no arguments were set.
     */
    @Override
    public View getContentView() {
        Bundle bundle = getArguments();
        TextView textView = new TextView(getActivity());

        if (bundle != null) {
            String data = bundle.getString(ARGUMENT);
            textView.setText(data);
        } else {
            textView.setText("nothing here");
        }
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        return textView;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_p_v_fragment_layout,container,false);

        // Emptied before the adapter is rebuilt on the same list, so a recreated view starts with
        // no rows and waits for the automatic refresh.
        ListArray.clear();
        addTableView(view);

        return view;
    }










    /**
     * Appends in order and redraws; madapter exists only after onCreateView has run.
     */
    public void setAddListArray(ArrayList<PortfolioModel> addArray ){
        for (PortfolioModel model :addArray){
            ListArray.add(model);
        }
        madapter.notifyDataSetChanged();
    }


    /**
     * Each model leaves both the selection and the grid; removal uses PortfolioModel.equals, so a
     * model not present is skipped quietly.
     */
    public void setDelete_ListArray(ArrayList<PortfolioModel> addArray ){
        for (PortfolioModel model :addArray){
            DeleteListArray.remove(model);
            ListArray.remove(model);
        }
        madapter.setDeleteListArray(DeleteListArray);
        madapter.notifyDataSetChanged();
    }








    public void addTableView(View inflate){

        Z_layout = inflate.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(getContext());


        tableView = (RecyclerView) inflate.findViewById(R.id.tableView);
        // returnCount always yields 2, so the grid has two columns whatever the list size.
        tableView.setLayoutManager(new StaggeredGridLayoutManager(returnCount(ListArray.size()),StaggeredGridLayoutManager.VERTICAL));

        madapter = new my_zuopinji_item_video_Adapter(R.layout.my_zuopin_item_layout,ListArray);
        madapter.setHomecontext(getContext());
        // Selection mode starts on, so taps toggle items until Edit_select(0) is called, while the
        // fragment's own select_type stays 0.
        madapter.setSelect_type(1);
        //设置默认的动画
        madapter.openLoadAnimation();
        tableView.setAdapter(madapter);


        swipeRefreshView = (SmartRefreshLayout) inflate.findViewById(R.id.refresh);
        // Both primary colours are transparent, so the refresh header draws no coloured
        // background.
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent),
                getContext().getColor(R.color.transparent));
        //使用上拉加载功能
        swipeRefreshView.setEnableRefresh(true);
        swipeRefreshView.setEnableLoadMore(true);
        // Pull-up runs getSkillListDown for the next page; pull-down runs getSkillListUP to reload
        // from page 1.
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getSkillListDown();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                getSkillListUP();

            }
        });





        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);

                // The position indexes ListArray directly because the adapter is backed by that
                // list.
                PortfolioModel model = ListArray.get(position);
                if (madapter.getSelect_type() ==1) {
                    // contains and remove rely on PortfolioModel.equals, so a second tap on the
                    // same item undoes the first.
                    if (DeleteListArray.contains(model)) {
                        DeleteListArray.remove(model);
                    }else {
                        DeleteListArray.add(model);
                    }
                    madapter.setDeleteListArray(DeleteListArray);

                    adapter.notifyDataSetChanged();
                    
                    // Listeners of id 2002 receive the whole current selection, not just the item
                    // that was tapped.
                    EventBusMessage eventBusMessage = new EventBusMessage();
                    eventBusMessage.id = 2002;
                    eventBusMessage.mListArray = DeleteListArray ;
                    EventBus.getDefault().post(eventBusMessage);
                    
                } else {

                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    // The player reads the address under the URL_VOD extra.
                    intent.putExtra("URL_VOD", model.getLinkUrl());
                    startActivity(intent);

                }



            }
        });



        // Starts the refresh animation, which fires onRefresh and so the first-page request.
        swipeRefreshView.autoRefresh();
        madapter.notifyDataSetChanged();



    }




    /**
     * Either value goes to both the adapter and the field; the redraw shows the selection markers
     * for a non-zero mode and hides them for 0.
     */
    public void Edit_select(int select){

        if (select == 1) {
            madapter.setSelect_type(select);
            select_type = select;
        } else {
            madapter.setSelect_type(select);
            select_type = select;
        }



        madapter.notifyDataSetChanged();

    }







    /**
     * Resets to page 1 and asks for size items, for example Type=2&Page=1&PageSize=10.
     */
    public void getSkillListUP() {
        page = 1;
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getPhotoWorksList()+"?Type="+TYPE+"&Page="+page+"&PageSize=" + size, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null){
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);
                    try{
                        JSONObject jsonObject = new JSONObject(response);

                        // A missing code or message key throws JSONException, which sends control
                        // to the catch block that clears all lists.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();


                        if (code == 200) {

                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("List");
                            // A non-empty page replaces ListArray and oldListArray;
                            // DeleteListArray is kept on this path, so selections survive a
                            // refresh that returns data.
                            if (jsonArray.length() > 0) {
                                ListArray.clear();
                                bendiListArray.clear();
                                oldListArray.clear();
                                for (int i = 0 ; i<jsonArray.length() ; i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);
                                    PortfolioModel model = new PortfolioModel(object);
                                    ListArray.add(model);
                                    oldListArray.add(model);

                                }
                                madapter.notifyDataSetChanged();
                            } else {

                                // An empty first page also drops the selection, leaving nothing on
                                // screen.
                                ListArray.clear();
                                bendiListArray.clear();
                                oldListArray.clear();
                                DeleteListArray.clear();
                                madapter.notifyDataSetChanged();
                            }

                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();

                        } else {
                            // On a non-200 code the server's message is shown and every list is
                            // emptied; the redraw happens below.
                            ToastUtils.show(message);
                            ListArray.clear();
                            bendiListArray.clear();
                            oldListArray.clear();
                            DeleteListArray.clear();
                        }

                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                        madapter.notifyDataSetChanged();

                    }catch (JSONException e) {
                        // Unparseable replies clear everything and still stop both refresh
                        // animations.
                        ListArray.clear();
                        bendiListArray.clear();
                        oldListArray.clear();
                        DeleteListArray.clear();
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                        madapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }

                }else {
                    // Transport errors leave the grid empty rather than showing stale items.
                    ListArray.clear();
                    bendiListArray.clear();
                    oldListArray.clear();
                    DeleteListArray.clear();
                    swipeRefreshView.finishRefresh();
                    swipeRefreshView.finishLoadMore();

                    madapter.notifyDataSetChanged();
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }

            }
        });
    }


    /**
     * Asks for page+1 without changing page first, so a failed load-more asks for the same page
     * next time; after a refresh (page 1) it asks for Page=2.
     */
    public void getSkillListDown() {
        int newpage = page + 1;

        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getPhotoWorksList()+"?Type="+TYPE+"&Page="+newpage+"&PageSize="+size, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null){
                    Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "+response);
                    try{
                        JSONObject jsonObject = new JSONObject(response);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();


                        if (code == 200) {

                            // Advances on any code 200 reply, including an empty one, so the next
                            // attempt asks for the page after it.
                            page ++;

                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("List");
                            if (jsonArray.length() > 0) {
                                for (int i = 0 ; i<jsonArray.length() ; i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);
                                    PortfolioModel model = new PortfolioModel(object);
                                    // Appends to ListArray only; oldListArray keeps the first page
                                    // alone.
                                    ListArray.add(model);

                                }
                                madapter.notifyDataSetChanged();
                            } else {
                                // An empty page only shows a toast; load-more stays enabled.
                                ToastUtils.show("没有更多数据！");

                            }

                        } else {
                            // A non-200 reply here empties every list, including items already
                            // loaded.
                            ToastUtils.show(message);
                            ListArray.clear();
                            bendiListArray.clear();
                            oldListArray.clear();
                            DeleteListArray.clear();
                            madapter.notifyDataSetChanged();
                        }

                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                    }catch (JSONException e) {
                        // Unlike getSkillListUP, parse and transport errors on load-more keep the
                        // items already shown.
                        swipeRefreshView.finishRefresh();
                        swipeRefreshView.finishLoadMore();

                        madapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }

                }else {
                    swipeRefreshView.finishRefresh();
                    swipeRefreshView.finishLoadMore();

                    madapter.notifyDataSetChanged();
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }




    /**
     * Ignores count and always returns 2 columns.
     */
    public int returnCount(int count) {



        return 2;
    }



}
