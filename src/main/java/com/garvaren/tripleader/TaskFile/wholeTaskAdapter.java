/*
 * Backs the task list in wholeTaskFragment, one row per String in the shared list. convert binds
 * nothing, so each row shows whole_task_item_layout exactly as inflated, whatever the item string
 * is.
 */
package com.garvaren.tripleader.TaskFile;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.Utils.NodeProgressViewFile.LogisticsData;
import com.garvaren.tripleader.Utils.recyclerview.wrapper.GalleryWrappter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class wholeTaskAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    View scro_Z_layout;
    SmartRefreshLayout scro_refresh;
    RecyclerView scro_tableView;
    GalleryWrappter<String> wrappter;

    ArrayList<String> imageStrArr = new ArrayList<>();
    ArrayList<String> list_down = new ArrayList<>();

    View cell_scro_Z_layout;
    SmartRefreshLayout cell_scro_refresh;
    RecyclerView cell_scro_tableView;

    taskdetailsAdapter Tadapter;
    private LinearLayoutManager cell_layoutManager;

    ScrollView item_scrollview_layout;

    List<LogisticsData> logisticsDatas;
    /**
     * The data list is the one the fragment changes, so its changes show up after
     * notifyDataSetChanged.
     */
    public wholeTaskAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }


    private int selectID = -1;

    @Override
    protected void convert(BaseViewHolder helper, String v) {

    }

    /**
     * Returns 0 when no drawable of that name exists, and throws if setContext has not been
     * called.
     */
    public int getResourceId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }


    /**
     * s is epoch milliseconds, formatted in the device's default time zone.
     */
    public String stampToDate(long s){
        String date;
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = simpleDateFormat.format(new Date(s));
        return date;
    }
}
