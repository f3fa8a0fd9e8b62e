/*
 * Binds recent-task models to list rows that hold two blocks in one item layout: task type 1 shows
 * the first block and fills it in initView1, and type 2 shows the second and fills it in
 * initView2. getResourceId and stampToDate are helpers, and getResourceId needs setHomecontext to
 * be called first.
 */
package com.garvaren.tripleader.HomeFile;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.recentTaskitemModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class homeTaskAdapter extends BaseQuickAdapter<recentTaskitemModel, BaseViewHolder> {

    /**
     * Read only by getResourceId; stays null until setHomecontext is called.
     */
    private Context Homecontext;
    private int selectID = -1;

    public homeTaskAdapter(int layoutResId, List<recentTaskitemModel> data) {
        super(layoutResId, data);

    }

    public void setHomecontext(Context context) {
        this.Homecontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, recentTaskitemModel item) {
        // 获取子项布局对象
        View taskType_1Layout = helper.getView(R.id.taskType_1);
        View TaskType_View2 = helper.getView(R.id.TaskType_View2);
        // Any other task type changes neither block, so a recycled row keeps the visibility and
        // text from its last bind.
        if (item.getTaskType() == 1) {
            taskType_1Layout.setVisibility(View.VISIBLE);
            TaskType_View2.setVisibility(View.GONE);
            initView1(helper, item);
        } else if (item.getTaskType() == 2) {
            taskType_1Layout.setVisibility(View.GONE);
            TaskType_View2.setVisibility(View.VISIBLE);
            initView2(helper, item);
        }
    }

    public void initView1(BaseViewHolder helper, recentTaskitemModel item) {
        helper.setText(R.id.Title_1, item.getTaskName());
        helper.setText(R.id.right_0, item.getStartDate() + " ~ " + item.getEndDate());
        helper.setText(R.id.right_1, item.getRouteName());
        helper.setText(R.id.right_2, item.getStartCityName() + "-" + item.getEndCityName());
        // With 2 adults and 1 child the row reads "成人x2  儿童x1"; with no children it ends with the
        // adult count and a trailing space.
        String childNum = item.getChildNum() > 0 ? " 儿童x" + item.getChildNum() : "";
        helper.setText(R.id.right_3, "成人x" + item.getPeopleNum() + " " + childNum);
        helper.setText(R.id.right_4, "¥" + item.getTotalFee());
        // Registers right_5 so that its taps reach the adapter's child click listener.
        helper.addOnClickListener(R.id.right_5);

    }

    public void initView2(BaseViewHolder helper, recentTaskitemModel item) {
        helper.setText(R.id.Title_2, item.getTaskName());
        helper.setText(R.id.right_0_2, item.getStartDate() + " ~ " + item.getEndDate());
        helper.setText(R.id.right_1_2, item.getStartCityName() + "-" + item.getEndCityName());
        helper.setText(R.id.right_2_2, item.getOrderUserName());
        helper.setText(R.id.right_3_2, "¥" + item.getTotalFee());


    }

    public int getResourceId(String name) {
        // getIdentifier returns 0 when no drawable has that name.
        return Homecontext.getResources().getIdentifier(name, "drawable", Homecontext.getPackageName());
    }

    /**
     * Formats milliseconds since the epoch in the device's default time zone, creating a new
     * formatter on each call.
     */
    public String stampToDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

}
