/*
 * Fills each recycled list row from one task record, using one of two layouts chosen by task type.
 * For each row, convert shows the triangle marker only on the first row and positions it with
 * updateSanjiao_LayoutParams. It then calls initView1 or initView2 to set texts, status colours
 * and which contact views show. Clickable children are registered with the base adapter, so the
 * host's child-click listener handles dial and copy taps. getResourceId needs setContext to have
 * been called first, while the layout maths uses the base adapter's mContext.
 */
package com.garvaren.tripleader.TaskFile.AdapterFile;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

public class wholeTask_3_Adapter extends BaseQuickAdapter<taskitemModel,BaseViewHolder> {

    private Context context;

    taskdetailsAdapter Tadapter;
    private LinearLayoutManager cell_layoutManager;
    View cell_scro_Z_layout;
    SmartRefreshLayout cell_scro_refresh;
    RecyclerView cell_scro_tableView;
    ScrollView item_scrollview_layout;
    List<LogisticsData> logisticsDatas;
    View scro_Z_layout;
    SmartRefreshLayout scro_refresh;
    RecyclerView scro_tableView;
    GalleryWrappter<String> wrappter;
    ArrayList<String> imageStrArr = new ArrayList<>();
    ArrayList<String> list_down = new ArrayList<>();
    /**
     * Starts at -1 and nothing shown changes it.
     */
    private int selectID = -1;

    public void setContext(Context c){
        this.context = c;
    }

    public wholeTask_3_Adapter(int layoutResId, List<taskitemModel> data) {
        super(layoutResId, data);
    }



    /**
     *  ================================= Triangle =================================
     **/

    public TriangleView sanjiao_view;  //三角形
    private int mTriangleMoveWidth;  //三角形最终的偏移量

    private int mTriangleInitPos;   //三角形初始位置
    /**
     * Sets the triangle's left margin to one quarter-column offset plus a start position; pos is
     * not read, so the result depends only on screen width and density.
     */
    public void updateSanjiao_LayoutParams(int pos){
        if (sanjiao_view!=null){
            int fullScreenWidth = getScreenWidth();
            int baseWidth = fullScreenWidth/4;

            // Centres the marker in the first quarter, less half its 20dp width and 35px. For
            // example, a 1080px screen gives 1000 usable, base 250, and at density 3 the 20dp
            // becomes 60px, so the start is 125-30-35=60.
            mTriangleInitPos = baseWidth/2 - dipToPx(mContext,20)/2 -35;

            mTriangleMoveWidth = baseWidth*1;

            LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) sanjiao_view.getLayoutParams();
            // Continuing the example, the margin is 60+250=310px, so the marker sits under the
            // second quarter.
            tempParams.leftMargin = mTriangleInitPos + mTriangleMoveWidth;
            sanjiao_view.setLayoutParams(tempParams);
        }
    }
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Returns the display width less a fixed 80px, which every quarter-width calculation above
        // builds on.
        return outMetrics.widthPixels - 80;
    }
    protected static int dipToPx(Context context,float dipValue) {
        float m =context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 13dp at density 1.5 is 19.5,
        // which becomes 20.
        return (int)(dipValue * m +0.5f);
    }


    @Override
    protected void convert(BaseViewHolder helper, taskitemModel item) {

        // Layout position decides the marker: only the row at position 0 shows it.
        final int index_pos = helper.getLayoutPosition();

        // The field is overwritten on every bind, so it always holds the view of the most recently
        // bound row.
        sanjiao_view = helper.getView(R.id.sanjiao_view);
        if (index_pos == 0){
            sanjiao_view.setVisibility(View.VISIBLE);
        }else{
            sanjiao_view.setVisibility(View.GONE);
        }
        // The marker is repositioned on each bind, even when it has just been hidden.
        updateSanjiao_LayoutParams(0);

        View typeView1 = helper.getView(R.id.TaskType_View1);
        View typeView2 = helper.getView(R.id.TaskType_View2);

        // Only task types 1 and 2 are handled; any other value leaves both type views as the
        // recycled row last had them.
        if (item.getTaskType() == 1){
            typeView1.setVisibility(View.VISIBLE);
            typeView2.setVisibility(View.GONE);
            initView1(helper,item);
        }else
        if (item.getTaskType() == 2){
            typeView1.setVisibility(View.GONE);
            typeView2.setVisibility(View.VISIBLE);
            initView2(helper,item);
        }
    }

    public void initView1(BaseViewHolder helper, taskitemModel item){

        helper.setText(R.id.Title_1,item.getTaskName());   //标题

        helper.setText(R.id.text_state_Right,item.getStateName());

        // Four state names get fixed ARGB colours; any other name keeps whatever colour the
        // recycled view already had.
        if (item.getStateName().equals("已取消")){
            helper.setTextColor(R.id.text_state_Right, Color.parseColor("#FFA4A4A4"));
        }else if (item.getStateName().equals("已完成")){
            helper.setTextColor(R.id.text_state_Right, Color.parseColor("#FF00D49F"));
        }else if (item.getStateName().equals("待出发")){
            helper.setTextColor(R.id.text_state_Right, Color.parseColor("#FF3399FF"));
        }else if (item.getStateName().equals("进行中")){
            helper.setTextColor(R.id.text_state_Right, Color.parseColor("#FF3399FF"));
        }

        // Start and end dates are joined as a range, whatever values the model holds.
        helper.setText(R.id.right_0,item.getStartDate()+" ~ "+item.getEndDate());


        helper.setText(R.id.right_1,item.getRouteName());   //线路

        helper.setText(R.id.right_2,item.getStartCityName()+"-"+item.getEndCityName());

        String baby = "";
        // The child part, with its leading space, is added only for a positive count, so 2 adults
        // and 1 child produce two spaces before the child text.
        if (item.getChildNum()>0){
            baby = " 儿童x"+item.getChildNum();
        }
        helper.setText(R.id.right_3,"成人x"+item.getPeopleNum()+" "+baby);

        TextView right_4 = helper.getView(R.id.right_4);
        TextView right_4_1 = helper.getView(R.id.right_4_1);
        View dial_phone1 = helper.getView(R.id.dial_phone_1);
        View lianxikeren_view = helper.getView(R.id.lianxikeren_view);
        View lianxishangjia_view = helper.getView(R.id.lianxishangjia_view);

        // The merchant contact row shows only when the mobile string is non-empty and not the
        // literal text "null".
        if (item.getCreateUserMobile().length()>0){
            if (!item.getCreateUserMobile().equals("null")){
                lianxishangjia_view.setVisibility(View.VISIBLE);
            }else{
                lianxishangjia_view.setVisibility(View.GONE);
            }
        }else{
            lianxishangjia_view.setVisibility(View.GONE);
        }

        // An order count of 0 hides the contact row, 1 shows that customer's name and dial button,
        // and any other count shows the alternative view.
        if (item.getOrderNum() == 0){
            lianxikeren_view.setVisibility(View.GONE);
        }else
        if (item.getOrderNum() == 1){
            lianxikeren_view.setVisibility(View.VISIBLE);
            right_4.setText(item.getOrderUserName());   //联系人名字
            right_4.setVisibility(View.VISIBLE);
            right_4_1.setVisibility(View.GONE);
            dial_phone1.setVisibility(View.VISIBLE);
        }else{
            lianxikeren_view.setVisibility(View.VISIBLE);
            right_4.setVisibility(View.GONE);
            right_4_1.setVisibility(View.VISIBLE);
            dial_phone1.setVisibility(View.GONE);
        }

        helper.setText(R.id.right_5,item.getCreateUserName()); //商家名字

        helper.setText(R.id.right_7,"¥"+item.getTotalFee());   //金额

        helper.setText(R.id.right_8,item.getTaskNo());   //订单号

        // These ids are reported to the adapter's child-click listener, so the host decides what
        // each tap does.
        helper.addOnClickListener(R.id.right_6);
        helper.addOnClickListener(R.id.dial_phone_1);

        helper.addOnClickListener(R.id.right_4_1);

        helper.addOnClickListener(R.id.dial_business_phone_view);   //拨打商家电话
        helper.addOnClickListener(R.id.copy_image_1);   //复制字符

    }

    public void initView2(BaseViewHolder helper, taskitemModel item){

        helper.setText(R.id.Title_2,item.getTaskName());  //标题

        helper.setText(R.id.text_state_Right_2,item.getStateName());

        if (item.getStateName().equals("已取消")){
            helper.setTextColor(R.id.text_state_Right_2, Color.parseColor("#FFA4A4A4"));
        }else if (item.getStateName().equals("已完成")){
            helper.setTextColor(R.id.text_state_Right_2, Color.parseColor("#FF00D49F"));
        }else if (item.getStateName().equals("待出发")){
            helper.setTextColor(R.id.text_state_Right_2, Color.parseColor("#FF3399FF"));
        }else if (item.getStateName().equals("进行中")){
            helper.setTextColor(R.id.text_state_Right_2, Color.parseColor("#FF3399FF"));
        }

        //日期显示
        if (item.getTaskType() == 1){
            helper.setText(R.id.right_0_2,item.getStartDate());
        }else if (item.getTaskType() == 2){
            // convert calls initView2 only for task type 2, so from there this range branch is
            // taken; type 1 would show the start date alone.
            helper.setText(R.id.right_0_2,item.getStartDate()+" ~ "+item.getEndDate());
        }

        helper.setText(R.id.right_1_2,item.getStartCityName()+"-"+item.getEndCityName());

        TextView right_2_1 = helper.getView(R.id.right_2_1);
        TextView right_2_2 = helper.getView(R.id.right_2_2);
        View dial_phone2 = helper.getView(R.id.dial_phone_2);

        // The name is set whatever the order count, but it is visible only when the count is 1.
        right_2_1.setText(item.getOrderUserName());
        View callKeRen_view = helper.getView(R.id.callKeRen);

        // Uses the same 0, 1 and other split as the first layout's contact row.
        if (item.getOrderNum() == 0){
            callKeRen_view.setVisibility(View.GONE);
        }else
        if (item.getOrderNum() == 1){
            callKeRen_view.setVisibility(View.VISIBLE);
            right_2_1.setVisibility(View.VISIBLE);
            right_2_2.setVisibility(View.GONE);
            dial_phone2.setVisibility(View.VISIBLE);
        }else{
            callKeRen_view.setVisibility(View.VISIBLE);
            right_2_1.setVisibility(View.GONE);
            right_2_2.setVisibility(View.VISIBLE);
            dial_phone2.setVisibility(View.GONE);
        }

        helper.setText(R.id.right_3_2,"¥"+item.getTotalFee());  //金额

        helper.setText(R.id.right_4_2,item.getTaskNo());    //订单号

        // Registered as child clicks, like the first layout's, for the host to handle.
        helper.addOnClickListener(R.id.right_2_2);
        helper.addOnClickListener(R.id.dial_phone_2);

        helper.addOnClickListener(R.id.copy_image_2);   //复制字符

    }

    public int getResourceId(String name) {
        // Looks the name up among drawables in the app's own package; Resources returns 0 when no
        // such drawable exists.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public String stampToDate(long timeStamp) {
        String res;
        // A new formatter is made on each call; the millisecond timestamp is formatted in the
        // device's default time zone, so 0 gives 1970-01-01 00:00:00 on a UTC device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeStamp);
        res = simpleDateFormat.format(date);
        return res;
    }



}
