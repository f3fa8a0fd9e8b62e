/*
 * Lists entries of type 1 in a two-column staggered grid. A tap either toggles the entry's
 * selection for deletion or previews it as an image, depending on the adapter's select type, which
 * starts at 1 (selection). addTableView wires the views, and its autoRefresh runs getListUP;
 * load-more runs getListDown, which appends the next page. Selection lives in DeleteListArray:
 * each tap in selection mode toggles an entry, hands the list to the adapter and posts it on the
 * default EventBus with id 1002. setAddListArray, setDelete_ListArray and Edit_select are public
 * entry points that change the rows or the mode directly.
 */
package com.garvaren.tripleader.MyFile.myHome.zuopinjiFile;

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
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.BaseFragment;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.photo_my_Fragment;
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

public class PV_zuopinji_my_Fragment0 extends BaseFragment {
    public static final String ARGUMENT = "argument";
    private String mTitle;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until addTableView creates it. The public setters below call notifyDataSetChanged
     * on it, so they need the view to have been built first.
     */
    public my_zuopingji_item_Adapter madapter;
    /**
     * Rows the grid shows. The adapter wraps this same list, so a tapped position indexes straight
     * into it.
     */
    public ArrayList<PortfolioModel> ListArray = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this class. A refresh fills it with the same
     * rows as ListArray, but load-more never adds to it, so it holds only the first page of the
     * last successful refresh.
     */
    public  static  ArrayList<PortfolioModel> oldListArray = new ArrayList<>();
    /**
     * This class only ever clears this list, alongside the other lists.
     */
    public ArrayList<PortfolioModel> bendiListArray = new ArrayList<>();
    /**
     * Entries currently selected. This same object is stored in each posted EventBusMessage, so a
     * receiver that keeps it sees later toggles and clears.
     */
    public ArrayList<PortfolioModel> DeleteListArray = new ArrayList<>();
    SmartRefreshLayout swipeRefreshView;
    View Z_layout;
    RecyclerView tableView;
    public MMKV kv= MMKV.defaultMMKV();
    /**
     * page is the last page loaded successfully, and size is the PageSize query value. TYPE makes
     * every request ask for type 1 entries. select_type mirrors the mode last passed to
     * Edit_select, but tap handling reads the adapter's mode instead.
     */
    int page=1;
    int size=10;
    int TYPE=1;
    int select_type=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_p_v_fragment_layout, container, false);
        addTableView(view);
        return view;
    }
    /**
     * Appends each entry after the current rows and redraws. Duplicates are not filtered, so an
     * entry that is already present appears twice.
     */
    public void setAddListArray(ArrayList<PortfolioModel> newList){
        for (PortfolioModel portfolioModel:newList) {
            ListArray.add(portfolioModel);
        }
        madapter.notifyDataSetChanged();
    }
    /**
     * For each entry, removes the first equal element from the selection and from the shown rows,
     * ignoring entries that are not present. The reduced selection then goes to the adapter.
     * oldListArray keeps the removed entries.
     */
    public void setDelete_ListArray(ArrayList<PortfolioModel> deleteList){
        for (PortfolioModel portfolioModel:deleteList) {
            DeleteListArray.remove(portfolioModel);
            ListArray.remove(portfolioModel);
        }
        madapter.setDeleteListArray(DeleteListArray);
        madapter.notifyDataSetChanged();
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

    public static photo_my_Fragment getInstance(String str){
        photo_my_Fragment f = new photo_my_Fragment();
        return f;
    }

    public static photo_my_Fragment newInStance(String s){
        photo_my_Fragment f = new photo_my_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT,s);
        f.setArguments(bundle);
        return f;
    }
    public void addTableView(View view) {
        Z_layout = view.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getContext());
        tableView = (RecyclerView) view.findViewById(R.id.tableView);
        // returnCount ignores the list size, so the grid always has two vertical columns.
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(returnCount(ListArray.size()), StaggeredGridLayoutManager.VERTICAL);
        tableView.setLayoutManager(layoutManager2);
        madapter = new my_zuopingji_item_Adapter(R.layout.my_zuopin_item_layout, ListArray);
        madapter.setHomecontext(getContext());
        // Selection mode is on before any data arrives, so the first taps toggle selection rather
        // than opening a preview.
        madapter.setSelect_type(1);
        madapter.openLoadAnimation();
        tableView.setAdapter(madapter);
        swipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getContext().getColor(R.color.transparent), getContext().getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        swipeRefreshView.setEnableLoadMore(true);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getListDown();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getListUP();
            }
        });
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBusMessage eventBusMessage;
                Logcat.e("position:====  "+position);
                PortfolioModel portfolioModel= ListArray.get(position);
                // The mode comes from the adapter, so it follows whatever Edit_select last passed.
                if (madapter.getSelect_type()==1){
                    // selection mode: toggle the item in the delete list
                    if (DeleteListArray.contains(portfolioModel)){
                        DeleteListArray.remove(portfolioModel);
                    }
                    else {
                        DeleteListArray.add(portfolioModel);
                    }
                    madapter.setDeleteListArray(DeleteListArray);
                    madapter.notifyDataSetChanged();
                    // A new message goes out on every toggle, carrying id 1002 and the selection
                    // list itself, including when the list has just become empty.
                    eventBusMessage=new EventBusMessage();
                    eventBusMessage.id= 1002;
                    eventBusMessage.mListArray=DeleteListArray;
                    EventBus.getDefault().post(eventBusMessage);
                }else {
                    // Preview mode opens a viewer with this entry's link URL as its only image, at
                    // index 0, with the download button hidden.
                    ImagePreview
                            .getInstance()
                            .setContext(getContext())
                            .setIndex(0)
                            .setShowDownButton(false)
                            .setImage(portfolioModel.getLinkUrl())
                            .start();
                }

            }
        });
        swipeRefreshView.autoRefresh();
        madapter.notifyDataSetChanged();
    }
    /**
     * Each mode change empties the selection first, so entries picked before the switch never
     * carry over, then gives the new mode to the adapter and to the field.
     */
    public void Edit_select(int select_type){
        DeleteListArray.clear();
        if (select_type==1){
            madapter.setSelect_type( select_type);
            this.select_type=select_type;
        }else {
            madapter.setSelect_type( select_type);
            this.select_type=select_type;
        }
        madapter.notifyDataSetChanged();
    }

    /**
     * Column count for the grid, which is 2 regardless of size.
     */
    public int returnCount(int size){
        int count=2;
        return count;
    }
    /**
     * Reloads page 1 and resets all list state on every outcome. A non-empty 200 reply replaces
     * the rows. An empty 200 reply, any other code, a malformed body or a network error empties
     * ListArray, bendiListArray, oldListArray and DeleteListArray. Example: with 25 rows shown and
     * 3 selected, a 200 reply carrying 10 rows leaves 10 rows shown, 10 in oldListArray and none
     * selected.
     */
    public void getListUP(){
        page=1;
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getPhotoWorksList()+"?Type="+ TYPE +"&Page="+page+"&PageSize="+size, null,null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String s, Exception error) {
                        if (error == null) {
                            // success
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterSkillList() ==== "  + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A missing code or message throws JSONException before the wait
                                // dialog is dismissed here, so the catch below dismisses it and
                                // empties all lists.
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    //成功获取数据
                                    JSONObject data_jsonObject = jsonObject.getJSONObject("data");
                                    JSONArray daArray=data_jsonObject.getJSONArray("List");
                                    if (daArray.length()>0){
                                        //初始化数据
                                        ListArray.clear();
                                        bendiListArray.clear();
                                        oldListArray.clear();
                                        DeleteListArray.clear();
                                        for (int i = 0; i < daArray.length(); i++) {
                                            JSONObject cellJson = daArray.getJSONObject(i);
                                            PortfolioModel ac = new PortfolioModel(cellJson);
                                            ListArray.add(ac);
                                            oldListArray.add(ac);
                                        }
                                    }
                                    else {
                                        ListArray.clear();
                                        bendiListArray.clear();
                                        oldListArray.clear();
                                        DeleteListArray.clear();
                                    }
                                    swipeRefreshView.finishRefresh();
                                    swipeRefreshView.finishLoadMore();
                                    madapter.notifyDataSetChanged();
                                }  else if (code == 301) {
                                    ToastUtils.show(message);
                                    ListArray.clear();
                                    bendiListArray.clear();
                                    oldListArray.clear();
                                    DeleteListArray.clear();
                                    madapter.notifyDataSetChanged();
                                }else {
                                    ToastUtils.show(message);
                                    ListArray.clear();
                                    bendiListArray.clear();
                                    oldListArray.clear();
                                    DeleteListArray.clear();
                                    madapter.notifyDataSetChanged();
                                }
                                // These run after every parsed response, including the 200 path
                                // that already finished both animations.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                            } catch (JSONException e) {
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
                        } else {
                            ListArray.clear();
                            bendiListArray.clear();
                            oldListArray.clear();
                            DeleteListArray.clear();
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            madapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                            // fail
                        }
                    }
                });
    }
    /**
     * Requests page + 1 and appends its rows to ListArray only, leaving oldListArray and the
     * selection as they were. Example: after a refresh with 10 rows and page=1, a reply to Page=2
     * with 10 rows gives 20 rows shown and page=2.
     */
    public void getListDown(){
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
                                        // The grid redraws here only when rows were added. Other
                                        // codes leave the adapter untouched and just finish the
                                        // animations.
                                        madapter.notifyDataSetChanged();
                                    }else {
                                        ToastUtils.show("没有更多数据！");
                                    }
                                }  else if (code == 301) {
                                    ToastUtils.show(message);
                                }else if (code == 500) {
                                    ToastUtils.show(message);
                                }
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                            } catch (JSONException e) {
                                // A malformed body keeps the rows, the selection and page.
                                swipeRefreshView.finishRefresh();
                                swipeRefreshView.finishLoadMore();
                                madapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            // A network failure leaves page unchanged, so the next load-more asks
                            // for the same page again.
                            swipeRefreshView.finishRefresh();
                            swipeRefreshView.finishLoadMore();
                            madapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");

                            // fail
                        }
                    }
                });
    }
}
