/*
 * Binds task items into the overall task list, filling one of two row layouts by task type. Type 1
 * shows route, party size, contacts, publisher, price and number; type 2 shows a shorter set. Both
 * colour the status text by its name and register child click ids for calling, contact hints and
 * copying, which reach the adapter's item-child click listener. convert shows a triangle marker
 * only at layout position 0 and places it in the fourth quarter of the width through
 * updateSanjiao_LayoutParams, acting on the last bound marker kept in a field. setContext supplies
 * the context getResourceId needs.
 */
package com.garvaren.tripleader.TaskFile.AdapterFile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.TaskFile.taskdetailsAdapter;
import com.garvaren.tripleader.Utils.Model.taskitemModel;
import com.garvaren.tripleader.Utils.NodeProgressViewFile.LogisticsData;
import com.garvaren.tripleader.Utils.TriangleView;
import com.garvaren.tripleader.Utils.recyclerview.wrapper.GalleryWrappter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class wholeTaskAdapter extends BaseQuickAdapter<taskitemModel, BaseViewHolder> {
    private Context context;


    View scro_Z_layout;
    SmartRefreshLayout scro_refresh;
    RecyclerView scro_tableView;
    GalleryWrappter<String> wrappter;
    ScrollView item_scrollview_layout;
    ArrayList<String> imageStrArr = new ArrayList<>();

    /**
     * Overwritten on every bind, so it holds the marker of the row bound last.
     */
    public TriangleView sanjiao_view;

    ArrayList<String> list_down = new ArrayList<>();
    List<LogisticsData> logisticsDatas;
    taskdetailsAdapter Tadapter;
    SmartRefreshLayout cell_scro_refresh;
    RecyclerView cell_scro_tableView;
    private LinearLayoutManager cell_layoutManager;
    View cell_scro_Z_layout;


    private int mTriangleInitPos;    // 滑块起始位置
    private int mTriangleMoveWidth;     // 滑块移动距离
    private int selectID = -1;

    public wholeTaskAdapter(int layoutResId, @Nullable List<taskitemModel> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * 更新滑块的位置（固定在第四个位置）
     *
     * @param selectId 未使用
     */
    public void updateSanjiao_LayoutParams(int selectId){
        // Does nothing until convert has stored a marker view.
        if (sanjiao_view != null){
            int tabLayoutW = getScreenWidth() / 4;

            mTriangleInitPos = tabLayoutW / 2 - dipToPx(mContext, 20) / 2 -35;

            // Worked example at 1080 px wide and density 3: usable width 1000, slot 250, start 125
            // - 30 - 35 = 60, plus a move of 3 slots (750), gives a left margin of 810 px.
            mTriangleMoveWidth = tabLayoutW * 3;

            // The cast requires the marker's parent to be a LinearLayout, or it throws
            // ClassCastException.
            final LinearLayout.LayoutParams triangleParams = (LinearLayout.LayoutParams) sanjiao_view.getLayoutParams();

            triangleParams.leftMargin = mTriangleInitPos + mTriangleMoveWidth;
            sanjiao_view.setLayoutParams(triangleParams);
        }

    }



    /**
     * 屏幕宽度减去 80 像素
     *
     * @return 可用宽度
     */

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels - 80;

    }

    protected static int dipToPx(final Context context, final float dip) {
        // Adding 0.5 before truncating rounds to the nearest whole pixel.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, taskitemModel item) {
        // Layout position counts any header rows, so only the very first row of the list shows the
        // marker.
        int position = helper.getLayoutPosition();

        sanjiao_view = helper.getView(R.id.sanjiao_view);
        if (position == 0){
            sanjiao_view.setVisibility(View.VISIBLE);
        }else {
            sanjiao_view.setVisibility(View.GONE);
        }

        updateSanjiao_LayoutParams(0);




        // 按任务类型切换布局
        View TaskType_View1 = helper.getView(R.id.TaskType_View1);
        View TaskType_View2 = helper.getView(R.id.TaskType_View2);
        // Only types 1 and 2 are handled; any other value leaves a recycled row's visibility as it
        // was.
        if (item.getTaskType() == 1){
            TaskType_View1.setVisibility(View.VISIBLE);
            TaskType_View2.setVisibility(View.GONE);
            initView1(helper, item);
        }else if (item.getTaskType() == 2){
            TaskType_View1.setVisibility(View.GONE);
            TaskType_View2.setVisibility(View.VISIBLE);
            initView2(helper, item);
        }


    }


    public void initView1(BaseViewHolder helper, taskitemModel item){
        // 标题 (任务标题)
        helper.setText(R.id.Title_1, item.getTaskName());

        // 任务状态
        helper.setText(R.id.text_state_Right, item.getStateName());
        // Only these four names (cancelled, completed, waiting to depart, in progress) set a
        // colour, the last two sharing one blue; any other name leaves whatever colour the
        // recycled row last had.
        if (item.getStateName().equals("已取消")){
            helper.setTextColor(R.id.text_state_Right,  Color.parseColor("#FFA4A4A4"));
        }else if (item.getStateName().equals("已完成")){
            helper.setTextColor(R.id.text_state_Right,  Color.parseColor("#FF00D49F"));
        }else if (item.getStateName().equals("待出发")){
            helper.setTextColor(R.id.text_state_Right,  Color.parseColor("#FF3399FF"));
        }else if (item.getStateName().equals("进行中")){
            helper.setTextColor(R.id.text_state_Right,  Color.parseColor("#FF3399FF"));
        }




        // 时间
        helper.setText(R.id.right_0, item.getStartDate() + " ~ " + item.getEndDate());

        // 路线名称
        helper.setText(R.id.right_1, item.getRouteName());

        // 路线  (出发城市 + 到达城市)
        helper.setText(R.id.right_2, item.getStartCityName() + "-" + item.getEndCityName());


        // 人数拼接  儿童和成人
        String temp_string = "";
        // Example: 3 adults and 2 children gives 成人x3  儿童x2 with two spaces; with no children the
        // text ends in one space.
        if (item.getChildNum() > 0){
            temp_string = " 儿童x" + item.getChildNum();
        }
        helper.setText(R.id.right_3, "成人x" + item.getPeopleNum() + " " + temp_string);


        // 联系人名字  如果只有一个就直接显示  如果有多个就显示提示
        TextView rightTextOne = helper.getView(R.id.right_4);
        // 联系人提示
        TextView rightTextHintOne = helper.getView(R.id.right_4_1);
        View Mcallphone_view = helper.getView(R.id.dial_phone_1);


        View view_6_0 = helper.getView(R.id.lianxikeren_view);
        View view_6_1 = helper.getView(R.id.lianxishangjia_view);
        // The merchant-contact row shows only for a non-empty number that is not the literal text
        // null.
        if (item.getCreateUserMobile().length() > 0){
            if(!item.getCreateUserMobile().equals("null")){
                view_6_1.setVisibility(View.VISIBLE);
            }else {
                view_6_1.setVisibility(View.GONE);
            }
        }else {
            view_6_1.setVisibility(View.GONE);
        }

        // Order count picks the guest row form: 0 hides it, exactly 1 shows the name and call
        // button, any other value, negatives included, shows the hint instead.
        if (item.getOrderNum() == 0){
            view_6_0.setVisibility(View.GONE);
        }else if (item.getOrderNum() == 1){
            view_6_0.setVisibility(View.VISIBLE);
            rightTextOne.setText(item.getOrderUserName());
            rightTextOne.setVisibility(View.VISIBLE);
            rightTextHintOne.setVisibility(View.GONE);
            Mcallphone_view.setVisibility(View.VISIBLE);
        }else {
            view_6_0.setVisibility(View.VISIBLE);
            rightTextOne.setVisibility(View.GONE);
            rightTextHintOne.setVisibility(View.VISIBLE);
            Mcallphone_view.setVisibility(View.GONE);
        }



        // 任务发布人
        helper.setText(R.id.right_5, item.getCreateUserName());


        // 总价
        helper.setText(R.id.right_7, "¥" + item.getTotalFee() + "");


        // 任务编号
        helper.setText(R.id.right_8, item.getTaskNo());

        // right_6 is made clickable here though this method never sets its text.
        helper.addOnClickListener(R.id.right_6);

        //点击查看较多 拨打电话的事件
        helper.addOnClickListener(R.id.dial_phone_1);
        helper.addOnClickListener(R.id.right_4_1);
        helper.addOnClickListener(R.id.dial_business_phone_view);


        //点击复制
        helper.addOnClickListener(R.id.copy_image_1);



    }


    public void initView2(BaseViewHolder helper, taskitemModel item){
        // 标题 (任务标题)
        helper.setText(R.id.Title_2, item.getTaskName());

        // 任务状态
        helper.setText(R.id.text_state_Right_2, item.getStateName());
        // Same status-to-colour rule as in initView1, applied to the type 2 status view.
        if (item.getStateName().equals("已取消")){
            helper.setTextColor(R.id.text_state_Right_2,  Color.parseColor("#FFA4A4A4"));
        }else if (item.getStateName().equals("已完成")){
            helper.setTextColor(R.id.text_state_Right_2,  Color.parseColor("#FF00D49F"));
        }else if (item.getStateName().equals("待出发")){
            helper.setTextColor(R.id.text_state_Right_2,  Color.parseColor("#FF3399FF"));
        }else if (item.getStateName().equals("进行中")){
            helper.setTextColor(R.id.text_state_Right_2,  Color.parseColor("#FF3399FF"));
        }






        // convert calls this only for type 2, so the full date range is what appears.
        if (item.getTaskType() == 1){
            helper.setText(R.id.right_0_2, item.getStartDate());
        }else if (item.getTaskType() == 2){
            helper.setText(R.id.right_0_2, item.getStartDate() + " ~ " + item.getEndDate());
        }

        // 路线  (出发城市 + 到达城市)
        helper.setText(R.id.right_1_2, item.getStartCityName() + "-" + item.getEndCityName());


        // 联系人名字  如果只有一个就直接显示  如果有多个就显示提示
        TextView rightTextOne = helper.getView(R.id.right_2_1);
        // 联系人提示
        TextView rightTextHintOne = helper.getView(R.id.right_2_2);
        View Mcallphone_view = helper.getView(R.id.dial_phone_2);

        // 联系客人姓名
        helper.setText(R.id.right_2_1, item.getOrderUserName());


        //联系客人  姓名的一排
        View call_view = helper.getView(R.id.callKeRen);
        // Same order-count rule as in initView1: 0 hides the row, 1 shows the name and call view,
        // any other value shows the hint.
        if (item.getOrderNum() == 0){
            call_view.setVisibility(View.GONE);
        }else if (item.getOrderNum() == 1){
            call_view.setVisibility(View.VISIBLE);
            rightTextOne.setVisibility(View.VISIBLE);
            rightTextHintOne.setVisibility(View.GONE);
            Mcallphone_view.setVisibility(View.VISIBLE);
        }else {
            call_view.setVisibility(View.VISIBLE);
            rightTextOne.setVisibility(View.GONE);
            rightTextHintOne.setVisibility(View.VISIBLE);
            Mcallphone_view.setVisibility(View.GONE);
        }




        // 总价
        helper.setText(R.id.right_3_2, "¥" + item.getTotalFee() + "");

        // 任务编号
        helper.setText(R.id.right_4_2, item.getTaskNo());


        //点击查看较多 拨打电话的事件
        helper.addOnClickListener(R.id.right_2_2);
        // Both ids reach the item-child click listener set on this adapter, with the row position.
        helper.addOnClickListener(R.id.dial_phone_2);

        //点击复制
        helper.addOnClickListener(R.id.copy_image_2);


    }




    public int getResourceId(String name) {
        // Returns 0 when no drawable of that name exists in the app package.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }



    public String stampToDate(long time) {
        // Takes milliseconds since the epoch and formats in the device's default time zone,
        // building a new formatter per call so none is shared.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);

        return simpleDateFormat.format(date);
    }


}
