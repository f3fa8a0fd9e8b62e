/*
 * Lets a service provider view a month calendar of schedule entries and submit a single day or a
 * date range either to take orders or to stop them, for one service type at a time. Service types
 * load from the server into a three-column grid. The chosen type (topItemIndex) and the visible
 * month (Select_Year) form the schedule query, whose entries are painted as calendar marks, and
 * state-2 entries are also copied into NOmarkListArray so those days are blocked. Picking a day or
 * range fills BeginTime/EndTime and, depending on the matching entry's state, shows the
 * province/city choice with the accept button or the stop panel. Accepting needs a city chosen
 * through the province picker and then the city picker. A range is first checked for city
 * conflicts and asks for confirmation in a dialog; after a successful update the schedule reloads
 * and every selection field resets.
 */
package com.garvaren.tripleader.TaskFile.ActivityFile;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.GoodsCategoryBean;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.P_Citymodel;
import com.garvaren.tripleader.Utils.Model.dateListModel;
import com.garvaren.tripleader.Utils.Model.skill_type;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for calendar, wheel-picker and click events, so every handler
 * below reads and writes the same selection fields (BeginTime, EndTime, pIndex, cityIndex,
 * month_type).
 */
public class DatePickerFileActivity extends BaseActivity implements OnDatePickedListener, OnAddressPickedListener,  OnOptionPickedListener ,View.OnClickListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarMultiSelectListener,
        CalendarView.OnCalendarRangeSelectListener {

    /**
     * Service type sent as the Type parameter of schedule queries and submissions, and compared by
     * the adapter to pick the highlighted grid cell; it starts at 3 so the first schedule request
     * from InitView carries a type before the skill list has arrived.
     */
    int topItemIndex = 3;
    CalendarView mCalendarView;//日历控件
    CalendarLayout mCalendarLayout;
    TextView year_titl;
    TextView p_title;
    TextView c_title;
    RecyclerView tableView;
    skillTpe_itemAdapter mAdapter_skill;
    Button jiedan_ok_btn;
    View city_select_viw;
    View city_left_view;
    View city_right_view;
    View z_tisp_view;
    View tisp_View;
    TextView title_tips;
    View operate_View;
    Button tingdan_cancel_btn;
    Button tingdan_ok_btn;
    /**
     * Month used for schedule queries, as year-month with no day. Most handlers store it unpadded
     * (month 3 gives "...-3"), while onMonthChange stores months below 10 zero-padded ("...-03").
     */
    String Select_Year="";
    /**
     * 1 while the option picker lists provinces and 2 while it lists cities; onOptionPicked reads
     * it to decide whether the picked position goes into pIndex or cityIndex.
     */
    int CT_select_type=1;
    /**
     * Provinces from the last province response; pIndex is a position in this list.
     */
    private ArrayList<P_Citymodel> PListArray = new ArrayList<>();
    /**
     * Cities of the chosen province from the last city response; cityIndex is a position in this
     * list, and the code of the entry at that position is sent as CityCode.
     */
    private ArrayList<P_Citymodel> CListArray = new ArrayList<>();
    /**
     * Entries for the queried month, replaced on each successful schedule response; each has a
     * "y-m-d" date, a state and a city name.
     */
    private ArrayList<dateListModel> scheduleListArray = new ArrayList<>();
    /**
     * Subset of scheduleListArray with state 2, rebuilt by updateDateUI and used by the intercept
     * callbacks to block those days.
     */
    private ArrayList<dateListModel> NOmarkListArray = new ArrayList<>();
    /**
     * Dates chosen in multi-select; element 0 is the anchor, and a tap earlier than it restarts
     * the list.
     */
    private ArrayList<Calendar> multiCalendarArray = new ArrayList<>();
    private ArrayList<skill_type> skill_type_ListArray = new ArrayList<>();
    /**
     * -1 means no province chosen; the city button refuses to load cities until this is set.
     */
    int pIndex =-1;
    /**
     * -1 means no city chosen, which blocks the accept button and leaves CityCode out of the
     * submission.
     */
    int cityIndex = -1;
    /**
     * Captured once when the activity is constructed; the three DQ_ values derived from it mark
     * the line between past and current-or-future dates.
     */
    LocalDate today = LocalDate.now();
    int DQ_year = today.getYear();//当前的 年
    int DQ_month = today.getMonthValue();//当前 月份值
    int DQ_day = today.getDayOfMonth();//当前 日

    /**
     * Start and end of the selection as "year-month-day" built from calendar fields without
     * padding; a null EndTime means a single-day submission (Form 1).
     */
    String BeginTime = null;
    String EndTime = null;
    /**
     * Filled only inside postSchedule_update from CListArray at cityIndex.
     */
    String CityCode = null;

    /**
     * 1 makes onCalendarIntercept allow every day; 0 blocks state-2 days and days before today.
     */
    int month_type = 0;//当前月类型：0月小于当前月 1月大于当前月

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        setContentView(R.layout.activity_date_picker_file);
        // z_top_view_white and titleBar are fields of BaseActivity; the back button on the title
        // bar closes the screen.
        z_top_view_white=findViewById(R.id.z_top_view_white);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {

            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }

        });
        // height_titleBar comes from BaseActivity; when it is 0 the spacer keeps its layout
        // height, otherwise it is set 20 px shorter than the title bar.
        if(height_titleBar!=0){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            params.height=height_titleBar-20;
            z_top_view_white.setLayoutParams(params);
        }
        // InitView must run before the skill request, because it looks up tableView, which
        // initTableview uses when the skill list response arrives.
        InitView();//初始化视图控件
        get_skill_typeList();//初始化服务类型

    }

    /**
     * Finds the views and wires listeners, then shows the current month and requests its schedule
     * with the default topItemIndex.
     */
    public void InitView() {
        mCalendarView = findViewById(R.id.calendarView);
        // Unpadded current year-month, e.g. month 3 gives "...-3", used by the first schedule
        // request.
        Select_Year=mCalendarView.getCurYear()+"-"+mCalendarView.getCurMonth();
        // In range mode the first tap and the closing tap both arrive in onCalendarRangeSelect,
        // with isEnd telling them apart.
        mCalendarView.setSelectRangeMode();
        //设置日期范围选择监听器
        mCalendarView.setOnCalendarRangeSelectListener(this);
        //设置日历年份改变监听器
        mCalendarView.setOnYearChangeListener(this);
        //设置日历选择日期监听器
        mCalendarView.setOnCalendarSelectListener(this);
        //设置日历拦截监听器
        mCalendarView.setOnCalendarInterceptListener(this);
        //设置日历月份改变监听器
        mCalendarView.setOnMonthChangeListener(this);


        city_select_viw=findViewById(R.id.city_select_viw);

        city_left_view = findViewById(R.id.city_left_view);
        city_left_view.setOnClickListener(this);

        p_title = findViewById(R.id.p_title);
        city_right_view = findViewById(R.id.city_right_view);
        city_right_view.setOnClickListener(this);
        c_title = findViewById(R.id.c_title);

        year_titl = findViewById(R.id.year_titl);
        year_titl.setOnClickListener(this);

        jiedan_ok_btn= findViewById(R.id.jiedan_ok_btn);
        jiedan_ok_btn.setOnClickListener(this);
        z_tisp_view=findViewById(R.id.z_tisp_view);

        tisp_View=findViewById(R.id.tisp_View);
        tisp_View.setOnClickListener(this);
        title_tips=findViewById(R.id.title_tips_1);

        operate_View=findViewById(R.id.operate_View);
        operate_View.setOnClickListener(this);
        tingdan_cancel_btn=findViewById(R.id.tingdan_cancel_btn);
        tingdan_cancel_btn.setOnClickListener(this);
        tingdan_ok_btn=findViewById(R.id.tingdan_ok_btn);
        tingdan_ok_btn.setOnClickListener(this);


        year_titl.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        //获取当前月日程数据
        getschedule_List(Select_Year);
        // tableView is only looked up here, and initTableview later relies on it being set.
        tableView= findViewById(R.id.tableView);


    }
    /**
     * Called only after a non-empty skill list has loaded; the adapter shares
     * skill_type_ListArray, so later changes to that list show after a notify.
     */
    public void initTableview(){
        mAdapter_skill = new skillTpe_itemAdapter(R.layout.skill_type_item_layout, skill_type_ListArray);
        mAdapter_skill.openLoadAnimation();
        //创建3列瀑布流
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        tableView.setLayoutManager(layoutManager);
        tableView.setAdapter(mAdapter_skill);
        //设置指定子项点击事件监听器
        mAdapter_skill.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);
                skill_type item = skill_type_ListArray.get(position);
                topItemIndex  = item.getVal();//当前选中的服务类型
                if(topItemIndex==3){
                    mCalendarView.clearSingleSelect();
                    mCalendarView.clearMultiSelect();
                    mCalendarView.clearSelectRange();
                    city_select_viw.setVisibility(View.GONE);
                    jiedan_ok_btn.setVisibility(View.GONE);
                    z_tisp_view.setVisibility(View.VISIBLE);
                    tisp_View.setVisibility(View.VISIBLE);
                    operate_View.setVisibility(View.GONE);

                    getschedule_List(Select_Year);
                }else if(topItemIndex==1){
                    mCalendarView.clearSingleSelect();
                    mCalendarView.clearMultiSelect();
                    mCalendarView.clearSelectRange();
                    city_select_viw.setVisibility(View.GONE);
                    jiedan_ok_btn.setVisibility(View.GONE);
                    z_tisp_view.setVisibility(View.VISIBLE);
                    tisp_View.setVisibility(View.VISIBLE);
                    operate_View.setVisibility(View.GONE);
                    getschedule_List(Select_Year);
                }else if(topItemIndex==2){
                    mCalendarView.clearSingleSelect();
                    mCalendarView.clearMultiSelect();
                    mCalendarView.clearSelectRange();
                    city_select_viw.setVisibility(View.GONE);
                    jiedan_ok_btn.setVisibility(View.GONE);
                    z_tisp_view.setVisibility(View.VISIBLE);
                    tisp_View.setVisibility(View.VISIBLE);
                    operate_View.setVisibility(View.GONE);
                    getschedule_List(Select_Year);
                }




                // Rebinds every cell so convert moves the highlight to the cell whose value now
                // equals topItemIndex.
                mAdapter_skill.notifyDataSetChanged();
            }
        });

        mAdapter_skill.notifyDataSetChanged();
    }
    /**
     * Routes taps on the month title, the province and city fields, and the accept, cancel and
     * stop buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.year_titl:
                addPicker();
                break;
            case R.id.city_left_view:
                 // Provinces are fetched again on every tap; the picker opens only once the
                 // response arrives, with type 1 so the pick sets pIndex.
                 getprovince_list(1);

                break;
            case R.id.city_right_view:
                // Cities depend on the province, so the chosen province's code is sent; the
                // response opens the picker with type 2.
                if(pIndex!=-1){
                    P_Citymodel item = PListArray.get(pIndex);
                    getCityList(2,item.getCode());
                }else{
                    ToastUtils.show("请先选择省份！");
                }

                break;
            case R.id.jiedan_ok_btn:

                // Accepting needs a start date and a city. Inside this branch BeginTime is
                // non-null, so the single-day path is taken exactly when EndTime is null, and a
                // single day gets no conflict check.
                if(BeginTime!=null){
                    if(cityIndex==-1){
                        ToastUtils.show("接单地未选择");
                    }else{
                        if(BeginTime==null||EndTime==null){
                            //单天提交
                            postSchedule_update();
                        }else{
                            // A range goes through date_update_jiedan; if it finds a city
                            // conflict, dialog type 1 asks before the same submission is sent.
                            boolean Z_is_can_update = date_update_jiedan();
                            if(Z_is_can_update){
                                postSchedule_update();
                            }else{
                                pdTispView(1);
                            }
                        }
                     }

                }else{
                    ToastUtils.show("请先选择日期");
                }


                break;
            // Drops the calendar selection and every selection field and restores the placeholder
            // province and city titles; panel visibility is left as it is.
            case R.id.tingdan_cancel_btn:
                mCalendarView.clearSingleSelect();
                mCalendarView.clearMultiSelect();
                mCalendarView.clearSelectRange();
                BeginTime=null;
                EndTime=null;
                pIndex=-1;
                cityIndex = -1;
                p_title.setText("省份");
                c_title.setText("城市");

                break;
            case R.id.tingdan_ok_btn:

                // Stopping needs only a start date. No city is required, so CityCode is sent only
                // if one happens to be chosen. A range is checked with date_update_tingdan, and a
                // conflict shows dialog type 2.
                if(BeginTime!=null){
                    if(BeginTime==null||EndTime==null){
                        //单天提交
                        postSchedule_update();
                    }else{
                        boolean Z_is_can_update = date_update_tingdan();
                        if(Z_is_can_update){
                            postSchedule_update();
                        }else{
                            pdTispView(2);
                        }
                    }
                }else{
                    ToastUtils.show("请先选择日期");
                }
                break;
        }
    }
    //判断接单日期段是否有冲突
    public boolean date_update_jiedan(){
        // Returns false when any schedule entry whose day of month lies between the start and end
        // days has a non-empty city name not contained in the chosen city's name. If a date string
        // does not split into three parts, that Calendar keeps its default fields. Only day
        // numbers enter the range test.
        boolean ctbool = true;
        Calendar begin_date= new Calendar();
        Calendar end_date= new Calendar();
        String[] begin = BeginTime.split("-");
        // 检查拆分后的数组长度
        if (begin.length == 3) {
            // 解析出年、月、日
            int year = Integer.parseInt(begin[0]);
            int month = Integer.parseInt(begin[1]);
            int day= Integer.parseInt(begin[2]);
            begin_date.setYear(year);
            begin_date.setMonth(month);
            begin_date.setDay(day);
        }
        String[] end = EndTime.split("-");
        // 检查拆分后的数组长度
        if (end.length == 3) {
            // 解析出年、月、日
            int year = Integer.parseInt(end[0]);
            int month = Integer.parseInt(end[1]);
            int day= Integer.parseInt(end[2]);
            end_date.setYear(year);
            end_date.setMonth(month);
            end_date.setDay(day);
        }
        // cityIndex is valid here because onClick refuses to call this while it is -1.
        String TC_city = CListArray.get(cityIndex).getName();
        for (int i = 0; i < scheduleListArray.size(); i++) {
            dateListModel item = scheduleListArray.get(i);

            String[] my_begin = item.getDate().split("-");
            // 检查拆分后的数组长度
            if (my_begin.length == 3) {
                // 解析出年、月、日
                int year = Integer.parseInt(my_begin[0]);
                int month = Integer.parseInt(my_begin[1]);
                int day= Integer.parseInt(my_begin[2]);


                // Example: start day 3, end day 7, chosen city "A". An entry on day 5 with city
                // "B" makes the result false. An entry on day 5 with an empty city, or on day 9,
                // changes nothing. Because contains is a substring test, a chosen name that
                // includes the entry's name counts as a match.
                if(begin_date.getDay()<=day&&end_date.getDay()>=day){
                    if(!TC_city.equals("")&&item.getCityName().length()>0){
                        if(!TC_city.contains(item.getCityName())){
                            ctbool =false;
                        }
                    }
                }





            }




        }
        Logcat.e("ctbool==== "+ctbool);



        return  ctbool;
    }
    //判断停单单日期段是否有冲突
    public boolean date_update_tingdan(){
        // Same range test as date_update_jiedan, but the reference city is not the chosen one: the
        // first in-range entry supplies it, and any later in-range entry with a different
        // non-empty city makes the result false.
        boolean ctbool = true;
        Calendar begin_date= new Calendar();
        Calendar end_date= new Calendar();
        String[] begin = BeginTime.split("-");
        // 检查拆分后的数组长度
        if (begin.length == 3) {
            // 解析出年、月、日
            int year = Integer.parseInt(begin[0]);
            int month = Integer.parseInt(begin[1]);
            int day= Integer.parseInt(begin[2]);
            begin_date.setYear(year);
            begin_date.setMonth(month);
            begin_date.setDay(day);
        }
        String[] end = EndTime.split("-");
        // 检查拆分后的数组长度
        if (end.length == 3) {
            // 解析出年、月、日
            int year = Integer.parseInt(end[0]);
            int month = Integer.parseInt(end[1]);
            int day= Integer.parseInt(end[2]);
            end_date.setYear(year);
            end_date.setMonth(month);
            end_date.setDay(day);
        }
        String TC_city = "";
        for (int i = 0; i < scheduleListArray.size(); i++) {
            dateListModel item = scheduleListArray.get(i);

            String[] my_begin = item.getDate().split("-");
            // 检查拆分后的数组长度
            if (my_begin.length == 3) {
                // 解析出年、月、日
                int year = Integer.parseInt(my_begin[0]);
                int month = Integer.parseInt(my_begin[1]);
                int day= Integer.parseInt(my_begin[2]);

                if(begin_date.getDay()<=day&&end_date.getDay()>=day){
                    // Example: days 3, 4 and 5 in range with cities A, A, B. Day 3 sets the
                    // reference to A, day 4 matches, and day 5 returns false. An in-range entry
                    // with an empty city takes the else branch and resets the reference to "", so
                    // the next entry becomes the new reference.
                    if(!TC_city.equals("")&&item.getCityName().length()>0){
                        if(!TC_city.contains(item.getCityName())){
                            ctbool =false;
                        }
                    }else{
                        TC_city = item.getCityName();
                    }
                }





            }




        }
        Logcat.e("ctbool==== "+ctbool);



        return  ctbool;
    }
    /**
     * Confirmation dialog shown after a conflict. Cancel only closes it and keeps the selection;
     * OK closes it and submits, and types 1 and 2 send the same request.
     */
    public void pdTispView(int type){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.date_tisp_dialog_layout) {
            @Override
            public void onBind(CustomDialog dialog,View v) {
                Button login_out_btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                Button login_out_btn_ok = v.findViewById(R.id.login_out_btn_ok);


                login_out_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }

                });
                login_out_btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if(type==1){
                            postSchedule_update();
                        }else if(type==2){
                            postSchedule_update();
                        }

                    }

                });



            }
        }).setMaskColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Opens a year-month wheel limited to the years 2000 through 2050 and starting at today; the
     * result goes to onDatePicked, which uses only the year and month.
     */
    public void addPicker() {

        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(1);//年月模式
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setRange(DateEntity.target(2000, 1, 1), DateEntity.target(2050, 12, 31), DateEntity.today());
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(getColor(R.color.CurtainColor));
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(getColor(R.color.CurtainColor));
        // Indicator thickness and text size are converted from dp and sp to pixels using the
        // display density.
        wheelLayout.setIndicatorSize(2 * getResources().getDisplayMetrics().density);
        wheelLayout.setTextColor(getColor(R.color.black));
        wheelLayout.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextColor(getColor(R.color.black));
        picker.setOnDatePickedListener(this);
        // Stops the linked wheels from jumping back to their first item when the year changes.
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }
    /**
     * Wraps each model in a GoodsCategoryBean whose id is its list index, so the position picked
     * maps straight back to myPicArray. CT_select_type is set before showing so onOptionPicked
     * knows which list was shown.
     */
    public void addOptionPicker(int type, String title, ArrayList<P_Citymodel> myPicArray) {
        List<GoodsCategoryBean> data = new ArrayList<>();

        for (int i = 0; i < myPicArray.size(); i++) {
            P_Citymodel item = myPicArray.get(i);
            data.add(new GoodsCategoryBean(i, item.getName()));
        }
        CT_select_type = type;
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(title);
        picker.setBodyWidth(140);
        picker.setData(data);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(this);
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);//关闭指针绘制
        wheelLayout.setTextColor(Color.parseColor("#000000"));//普通项文字颜色
        wheelLayout.setSelectedTextColor(Color.parseColor("#3399FF"));//选中项文字颜色
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setCurtainEnabled(true);//使能幕布绘制
        // Colour 0 is fully transparent in Android's ARGB ints.
        wheelLayout.setCurtainColor(0);//设置幕布颜色
        wheelLayout.setCurtainCorner(1);//设置幕布类型

        // Scrolling through items has no effect; only the final pick in onOptionPicked changes
        // state.
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
            }
        });
        picker.show();
    }

    /**
     * A new province clears the city, because cityIndex pointed into the previous province's city
     * list.
     */
    @Override
    public void onOptionPicked(int position, Object item) {
        GoodsCategoryBean item_bean = (GoodsCategoryBean) item;
        if (CT_select_type == 1) {
            pIndex = position;
            p_title.setText(item_bean.getName());
            cityIndex = -1;
            c_title.setText("城市");
        } else if (CT_select_type == 2) {
            cityIndex = position;
            c_title.setText(item_bean.getName());
        }
    }

    /**
     * Turns the month's entries into calendar marks. State 1 (has orders) gets a teal mark with
     * the city name, state 2 (not available) gets a blue mark and is listed in NOmarkListArray,
     * and states 0 and 3 get no mark.
     */
    public void updateDateUI() {
        Map<String, Calendar> map = new HashMap<>();

        // Cleared first so the blocked-day list matches only the entries just loaded.
        NOmarkListArray.clear();
        for (int i = 0; i < scheduleListArray.size(); i++) {

            dateListModel item = scheduleListArray.get(i);
            if(item.getState()==0){
                //未开放接单 暂不处理

            }else if(item.getState()==1){
                //有订单 打标记
                String[] Mdate = item.getDate().split("-");
                // Both calls build Calendars with the same fields; one supplies the map key
                // through toString and the other is stored as the mark.
                map.put(getSchemeCalendar(Integer.parseInt(Mdate[0]),Integer.parseInt(Mdate[1]),Integer.parseInt(Mdate[2]), Color.parseColor("#1FCABC"),   item.getCityName()).toString(),   getSchemeCalendar(Integer.parseInt(Mdate[0]),Integer.parseInt(Mdate[1]),Integer.parseInt(Mdate[2]), Color.parseColor("#1FCABC"),  item.getCityName()));
            }else if(item.getState()==2){
                //不可接单 无法点击
                NOmarkListArray.add(item);
                String[] Mdate = item.getDate().split("-");
                map.put(getSchemeCalendar(Integer.parseInt(Mdate[0]),Integer.parseInt(Mdate[1]),Integer.parseInt(Mdate[2]), Color.parseColor("#3399FF"),  "").toString(),   getSchemeCalendar(Integer.parseInt(Mdate[0]),Integer.parseInt(Mdate[1]),Integer.parseInt(Mdate[2]), Color.parseColor("#3399FF"), ""));
            }else if(item.getState()==3){
                //暂无订单 显示正常日期状态
            }
        }
        // The map replaces all earlier marks, so an empty schedule clears them; update then
        // redraws the view.
        mCalendarView.setSchemeDate(map);
        mCalendarView.update();

    }
    /**
     * Builds a mark for one day with the given colour and text, plus one empty Scheme and two
     * schemes in the same colour.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);//详细说明
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(color, "");
        calendar.addScheme(color, "");
        return calendar;
    }

    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {

    }
    //获取省份列表
    public void getprovince_list(int type) {

        // Loads all provinces with the stored token (empty when none is saved) and opens the
        // province picker when the list is not empty.
        WaitDialog.show("Loading...");

        HttpRequestUtils.GET(DatePickerFileActivity.this, GuDaConfigs.apiurlMode.getProvinceList(), new Parameter()
                .add("token", kv.decodeString("token", ""))
                , null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {

                            Logcat.e("GuDaConfigs.apiurlMode.getTaskRecentList() ==== " + response);
                            try {


                                JSONObject dataobject = new JSONObject(response);
                                int code = dataobject.getInt("code");
                                String message = dataobject.getString("message");
                                // Dismissed after code and message have parsed; if either is
                                // missing, the catch block dismisses instead.
                                WaitDialog.dismiss();
                                if (code == 200) {

                                    JSONArray jsonArray = dataobject.getJSONArray("data");
                                    if (jsonArray.length() > 0) {
                                        PListArray.clear();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            P_Citymodel item = new P_Citymodel(jsonArray.getJSONObject(i));
                                            PListArray.add(item);
                                        }

                                        // Callers pass type 1, so the picker is titled for
                                        // provinces.
                                        addOptionPicker(type,type==1?"省份选择":"城市选择",PListArray);


                                    } else {
                                        // An empty list clears the province choice, leaving pIndex
                                        // at -1.
                                        PListArray.clear();
                                        pIndex = -1;
                                        p_title.setText("省份");



                                    }


                                } else if (code == 301) {
                                    ToastUtils.show(message);

                                } else if (code == 500) {
                                    ToastUtils.show(message);

                                }
                            } catch (JSONException e) {
                                // On parse or network failure the province list and choice are
                                // cleared, so the city button will ask for a province again.
                                PListArray.clear();
                                pIndex = -1;
                                p_title.setText("省份");
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }

                        } else {

                            PListArray.clear();
                            pIndex = -1;
                            p_title.setText("省份");

                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }
    //根据省获取城市列表
    public void getCityList(int type,String code) {

        // Same flow as getprovince_list, but the province code goes into the query string and
        // results fill CListArray.
        WaitDialog.show("Loading...");

        HttpRequestUtils.GET(DatePickerFileActivity.this, GuDaConfigs.apiurlMode.getCityList()+"?ProvinceCode="+code, new Parameter()
                        .add("token", kv.decodeString("token", ""))
                , null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {

                            Logcat.e("GuDaConfigs.apiurlMode.getTaskRecentList() ==== " + response);
                            try {


                                JSONObject dataobject = new JSONObject(response);
                                int code = dataobject.getInt("code");
                                String message = dataobject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {

                                    JSONArray jsonArray = dataobject.getJSONArray("data");
                                    if (jsonArray.length() > 0) {
                                        CListArray.clear();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            P_Citymodel item = new P_Citymodel(jsonArray.getJSONObject(i));
                                            CListArray.add(item);
                                        }

                                        // Called with type 2, so the picker is titled for cities
                                        // and the pick sets cityIndex.
                                        addOptionPicker(type,type==1?"省份选择":"城市选择",CListArray);


                                    } else {
                                        // Empty list, parse error and network error all clear the
                                        // city choice, which blocks accepting until a city is
                                        // picked again.
                                        CListArray.clear();
                                        cityIndex = -1;
                                        c_title.setText("城市");



                                    }


                                } else if (code == 301) {
                                    ToastUtils.show(message);

                                } else if (code == 500) {
                                    ToastUtils.show(message);

                                }
                            } catch (JSONException e) {
                                CListArray.clear();
                                cityIndex = -1;
                                c_title.setText("城市");
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }

                        } else {

                            CListArray.clear();
                            cityIndex = -1;
                            c_title.setText("城市");

                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }
    //根据type类型 获取订单状态 日程数据
    public void getschedule_List(String date) {

        // Loads the schedule of one month for the current service type, with Date and Type in the
        // query string and the token as a parameter.
        WaitDialog.show("Loading...");

        HttpRequestUtils.GET(DatePickerFileActivity.this, GuDaConfigs.apiurlMode.getScheduleIndex()+"?Date="+date+"&Type="+topItemIndex, new Parameter()
                        .add("token", kv.decodeString("token", ""))
                , null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {

                            Logcat.e("GuDaConfigs.apiurlMode.getTaskRecentList() ==== " + response);
                            try {


                                JSONObject dataobject = new JSONObject(response);
                                int code = dataobject.getInt("code");
                                String message = dataobject.getString("message");
                                WaitDialog.dismiss();
                                if (code == 200) {


                                    // Entries sit under data.List, not directly under data.
                                    JSONArray jsonArray = dataobject.getJSONObject("data").getJSONArray("List");
                                    if (jsonArray.length() > 0) {
                                        scheduleListArray.clear();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            dateListModel item = new dateListModel(jsonArray.getJSONObject(i));

                                            scheduleListArray.add(item);
                                        }
                                        updateDateUI();



                                    } else {
                                        // An empty list still calls updateDateUI so the previous
                                        // month's marks and blocked days are removed.
                                        scheduleListArray.clear();
                                        updateDateUI();
                                    }


                                } else  {
                                    // Every non-200 code shows the server message, and the old
                                    // entries stay.
                                    ToastUtils.show(message);

                                }
                            } catch (JSONException e) {
                                // Failure paths clear the city list and choice, not the schedule
                                // list.
                                CListArray.clear();
                                cityIndex = -1;
                                c_title.setText("城市");
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }

                        } else {

                            CListArray.clear();
                            cityIndex = -1;
                            c_title.setText("城市");

                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }
    //提交接单
    public void postSchedule_update(){

        // Posts the current selection for topItemIndex. Form is "1" for a single day and "2" when
        // EndTime is set; BeginTime, EndTime and CityCode are added only when present.
        WaitDialog.show("Loading...");
        //导入参数
        Parameter parameter = new Parameter();
        parameter.add("Type", topItemIndex);
        String FormStr = "1";
        if(EndTime!=null){
            FormStr="2";
        }
        parameter.add("Form",FormStr);
        if(BeginTime!=null){
            parameter.add("BeginTime", BeginTime);
        }
        if(EndTime!=null){
            parameter.add("EndTime", EndTime);
        }
        // CityCode is resolved here, at submit time, from the current city list.
        if(cityIndex!=-1){
            CityCode = CListArray.get(cityIndex).getCode();
            parameter.add("CityCode", CityCode);
        }


        Logcat.e("par ====== "+parameter.toParameterString());
        HttpRequestUtils.POST(DatePickerFileActivity.this, GuDaConfigs.apiurlMode.getScheduleUpdate(), null, parameter, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("response==== " + response);

                    try {


                        JSONObject dataobject = new JSONObject(response);
                        int code = dataobject.getInt("code");
                        String message = dataobject.getString("message");

                        WaitDialog.dismiss();

                        // On success the month is requested again (the reply arrives later), and
                        // the selection, indices, titles and panels are reset to the default tip
                        // layout.
                        if (code == 200) {
                            JSONObject data = dataobject.getJSONObject("data");
                            ToastUtils.show(message);
                            getschedule_List(Select_Year);
                            mCalendarView.clearSingleSelect();
                            mCalendarView.clearMultiSelect();
                            mCalendarView.clearSelectRange();
                            BeginTime=null;
                            EndTime=null;
                            pIndex=-1;
                            cityIndex = -1;
                            p_title.setText("省份");
                            c_title.setText("城市");

                            if(BeginTime!=null){
                                z_tisp_view.setVisibility(View.GONE);
                                tisp_View.setVisibility(View.GONE);
                                jiedan_ok_btn.setVisibility(View.GONE);
                                operate_View.setVisibility(View.VISIBLE);
                                city_select_viw.setVisibility(View.GONE);
                            }else{
                                tisp_View.setVisibility(View.VISIBLE);
                                z_tisp_view.setVisibility(View.VISIBLE);
                                jiedan_ok_btn.setVisibility(View.GONE);
                                city_select_viw.setVisibility(View.GONE);
                                operate_View.setVisibility(View.GONE);
                            }






                        } else {

                            ToastUtils.show(message);

                        }
                    } catch (JSONException e) {

                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }

                } else {

                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });


    }
    //获取技能类型列表
    public void get_skill_typeList() {

        // Loads the service types with no parameters and builds the grid once the list is
        // non-empty.
        HttpRequestUtils.GET(DatePickerFileActivity.this, GuDaConfigs.apiurlMode.getWaiterSkillType(), null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {

                    Logcat.e("GuDaConfigs.apiurlMode.getTaskOrderMember() ==== " + response);
                    try {


                        JSONObject dataobject = new JSONObject(response);
                        int code = dataobject.getInt("code");
                        String message = dataobject.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {


                            JSONArray jsonArray = dataobject.getJSONObject("data").getJSONArray("List");
                            if (jsonArray.length() > 0) {
                                skill_type_ListArray.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    skill_type item = new skill_type(jsonArray.getJSONObject(i));

                                    skill_type_ListArray.add(item);
                                }
                                // initTableview runs only with at least one item, so tapping a
                                // cell always indexes a filled list.
                                if (skill_type_ListArray.size() > 0) {

                                    initTableview();

                                }


                            } else {
                                ToastUtils.show("没有数据");
                            }


                        } else {

                            ToastUtils.show(message);

                        }
                    } catch (JSONException e) {

                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }

                } else {

                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }

    /**
     * Moves the calendar to the picked year-month and decides month_type. Example with today in
     * month 6: picking month 8 of this year gives type 1, a reload and no blocking. Month 6 gives
     * type 0 and scrolls to today. Month 4 gives type 0 and only scrolls.
     */
    @Override
    public void onDatePicked(int year, int month, int day) {
        Logcat.e("onDatePicked ===== "+year+"年"+month+"月");
        // Earlier years scroll and reload; later years set type 1 and reload.
        if(year<=DQ_year){
            if(year<DQ_year){
                //小于当前年
                month_type = 0;
                // month_type 当前月类型：0月小于当前月 1月大于当前月

                mCalendarView.scrollToCalendar(year,month,1);
                mCalendarView.clearSingleSelect();
                mCalendarView.clearMultiSelect();
                mCalendarView.clearSelectRange();
                city_select_viw.setVisibility(View.GONE);
                jiedan_ok_btn.setVisibility(View.GONE);
                z_tisp_view.setVisibility(View.VISIBLE);
                tisp_View.setVisibility(View.VISIBLE);
                operate_View.setVisibility(View.GONE);

                // Select_Year is not reassigned in this branch, so the request uses the month
                // stored last.
                getschedule_List(Select_Year);

            }else{
                //等于当前年
                year_titl.setText(year + "年" + month + "月");
                Select_Year=year+"-"+month;
                if(month>DQ_month){
                    //大于当前月
                    month_type = 1;
                    mCalendarView.scrollToCalendar(year,month,1);
                    mCalendarView.clearSingleSelect();
                    mCalendarView.clearMultiSelect();
                    mCalendarView.clearSelectRange();
                    city_select_viw.setVisibility(View.GONE);
                    jiedan_ok_btn.setVisibility(View.GONE);
                    z_tisp_view.setVisibility(View.VISIBLE);
                    tisp_View.setVisibility(View.VISIBLE);
                    operate_View.setVisibility(View.GONE);

                    getschedule_List(Select_Year);
                }else if(month==DQ_month){
                    //等于当前月 定位置 当前日
                    month_type = 0;

                    mCalendarView.scrollToCalendar(DQ_year,DQ_month,DQ_day);
                    mCalendarView.clearSingleSelect();
                    mCalendarView.clearMultiSelect();
                    mCalendarView.clearSelectRange();
                    city_select_viw.setVisibility(View.GONE);
                    jiedan_ok_btn.setVisibility(View.GONE);
                    z_tisp_view.setVisibility(View.VISIBLE);
                    tisp_View.setVisibility(View.VISIBLE);
                    operate_View.setVisibility(View.GONE);

                    getschedule_List(Select_Year);
                }else{
                    // Past months of this year are shown without a new request.
                    month_type =0;
                    //小于当前的月份 不重新刷新
                    mCalendarView.scrollToCalendar(year,month,1);
                }
            }
        }else{
            year_titl.setText(year + "年" + month + "月");
            Select_Year=year+"-"+month;
            month_type = 1;
            mCalendarView.scrollToCalendar(year,month,1);
            mCalendarView.clearSingleSelect();
            mCalendarView.clearMultiSelect();
            mCalendarView.clearSelectRange();
            city_select_viw.setVisibility(View.GONE);
            jiedan_ok_btn.setVisibility(View.GONE);
            z_tisp_view.setVisibility(View.VISIBLE);
            tisp_View.setVisibility(View.VISIBLE);
            operate_View.setVisibility(View.GONE);

            getschedule_List(Select_Year);
        }


    }

    /**
     * Records the tapped day as BeginTime and sets the title and query month. If the day has a
     * loaded entry, the panels follow its state: 1 shows the stop panel, 2 rejects the day and
     * clears BeginTime, and 3 shows the city choice with the accept button.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Logcat.e("Select ====== "+calendar.getYear()+"年"+calendar.getMonth()+"月");
        year_titl.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        Select_Year=calendar.getYear()+"-"+calendar.getMonth();
        BeginTime = calendar.getYear() + "-" + calendar.getMonth()+"-"+ calendar.getDay();

        // With no entries loaded, only BeginTime and the title change and the panels stay as they
        // were.
        if(scheduleListArray.size()>0){
            for (int i = 0; i < scheduleListArray.size(); i++) {
                dateListModel item = scheduleListArray.get(i);

                String[] begin = item.getDate().split("-");
                // 检查拆分后的数组长度
                if (begin.length == 3) {
                    // 解析出年、月、日
                    int year = Integer.parseInt(begin[0]);
                    int month = Integer.parseInt(begin[1]);
                    int day= Integer.parseInt(begin[2]);


                    if(calendar.getYear()==year&&calendar.getMonth()==month&&calendar.getDay()==day){
                        if(item.getState()==1){
                            //有订单
                            //显示停单选项
                            city_select_viw.setVisibility(View.GONE);
                            jiedan_ok_btn.setVisibility(View.GONE);
                            tisp_View.setVisibility(View.GONE);
                            z_tisp_view.setVisibility(View.VISIBLE);
                            operate_View.setVisibility(View.VISIBLE);

                        }else if(item.getState()==2){
                            //不可接单
                            ToastUtils.show("当前日期不可选！");
                            BeginTime=null;
                            EndTime=null;
                            city_select_viw.setVisibility(View.GONE);
                            jiedan_ok_btn.setVisibility(View.GONE);
                            tisp_View.setVisibility(View.GONE);
                            z_tisp_view.setVisibility(View.GONE);
                            operate_View.setVisibility(View.GONE);


                        }else if(item.getState()==3){
                            //可接单
                            //显示接单选项
                            city_select_viw.setVisibility(View.VISIBLE);
                            jiedan_ok_btn.setVisibility(View.VISIBLE);
                            z_tisp_view.setVisibility(View.GONE);
                            tisp_View.setVisibility(View.GONE);
                            operate_View.setVisibility(View.GONE);


                        }
                    }










                }




            }
            // Runs after the loop, so for a state-3 day the operate panel is shown too, next to
            // the city choice.
            if(BeginTime!=null){
                tisp_View.setVisibility(View.GONE);
                operate_View.setVisibility(View.VISIBLE);
            }
        }


    }


    @Override
    public void onYearChange(int year) {
        Logcat.e("year ====== "+year);
    }

    /**
     * Called when the calendar pages to another month. It resets the selection and panels and
     * requests that month's schedule.
     */
    @Override
    public void onMonthChange(int year, int month) {
        Logcat.e("onMonthChange ====== "+year+"年"+month+"月");
        year_titl.setText(year + "年" + month + "月");
        String select_month_str = year+"-"+month;
        // Compared in the unpadded form, so after an earlier padded store of a month below 10 this
        // test does not match.
        if(Select_Year.equals(select_month_str)){
            month_type=0;
            mCalendarView.clearSingleSelect();
            mCalendarView.clearMultiSelect();
            mCalendarView.clearSelectRange();
            city_select_viw.setVisibility(View.GONE);
            jiedan_ok_btn.setVisibility(View.GONE);
            z_tisp_view.setVisibility(View.VISIBLE);
            tisp_View.setVisibility(View.VISIBLE);
            operate_View.setVisibility(View.GONE);
            mCalendarView.update();
        }
        // Example: month 3 is stored as "...-03" and month 11 as "...-11".
        if(month>=10){
            Select_Year=year+"-"+month;
        }else{
            Select_Year=year+"-0"+month;
        }
        // This request always runs. The branches below send a second one for the same month,
        // except when the year is not later than now and the month number is earlier than now.
        getschedule_List(Select_Year);
        //获取列表
        if(year<=DQ_year){
            if(month>DQ_month){
                //大于当前月
                getschedule_List(Select_Year);
            }else if(month==DQ_month){
                //等于当前月 定位置 当前日
                getschedule_List(Select_Year);
            }else{
                //小于当前的月份 不重新刷新
            }
        }else{
            getschedule_List(Select_Year);
        }
        mCalendarView.clearSingleSelect();
        mCalendarView.clearMultiSelect();
        mCalendarView.clearSelectRange();
        city_select_viw.setVisibility(View.GONE);
        jiedan_ok_btn.setVisibility(View.GONE);
        z_tisp_view.setVisibility(View.VISIBLE);
        tisp_View.setVisibility(View.VISIBLE);
        operate_View.setVisibility(View.GONE);

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {


    }


    /**
     * Returning true blocks a day, and taps on it go to onCalendarInterceptClick. With month_type
     * 1 nothing is blocked. With type 0, state-2 days are blocked first, then dates are compared
     * with today: an earlier year, an earlier month this year, or an earlier day this month
     * returns true.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        if(month_type==1){
            //大于当前月
            return false;
        }else if(month_type==0){
            if (NOmarkListArray.size() > 0) {
                for (dateListModel item : NOmarkListArray) {
                    String[] markday = item.getDate().split("-");
                    // 检查拆分后的数组长度
                    if (markday.length == 3) {
                        // 解析出年、月、日
                        int Y = Integer.parseInt(markday[0]);
                        int M = Integer.parseInt(markday[1]);
                        int D = Integer.parseInt(markday[2]);
                        if (year == Y && month == M && day == D) {
                            return true;
                        }
                    }
                }
            }
            if (calendar.getYear() <= DQ_year) {
                //等于当前的年份
                if (calendar.getYear() == DQ_year) {
                 if (calendar.getMonth() > DQ_month) {
                  return false;
                 } else if (calendar.getMonth() == DQ_month) {
                  // Example: today is the 10th; day 9 gives true and is blocked, day 10 gives
                  // false and stays selectable.
                  return calendar.getDay() < DQ_day;
                 } else {
                  return true;
                }
            } else {
                 return true;
                }
            } else {
             return false;
             }
        }
        // Reached only if month_type is neither 0 nor 1.
        return false;
    }

    /**
     * Explains a blocked tap: a day listed in NOmarkListArray gets the "state not selectable"
     * toast, and any other blocked day is assumed to be in the past.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        boolean ctbool = false;
        if (NOmarkListArray.size() > 0) {
            for (dateListModel item : NOmarkListArray) {
                String[] markday = item.getDate().split("-");
                // 检查拆分后的数组长度
                if (markday.length == 3) {
                    // 解析出年、月、日
                    int Y = Integer.parseInt(markday[0]);
                    int M = Integer.parseInt(markday[1]);
                    int D = Integer.parseInt(markday[2]);

                    if (year == Y && month == M && day == D) {
                        ctbool = true;
                        ToastUtils.show("当前状态不可选！");

                        break;

                    }
                }
            }
        }
        if(!ctbool){
            ToastUtils.show("更早日期不可选！");
        }

    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        Log.e("OutOfRange", "OutOfRange" + calendar);
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        ToastUtils.show("超过最大选择数量 : " + maxSize);
    }

    /**
     * Keeps the first chosen day as an anchor. A tap on an earlier day clears the multi-selection,
     * makes that day the new anchor and refreshes the panels through updateSetView; later days are
     * only appended.
     */
    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSingleSelectCount, int totalSelectCount) {
        Logcat.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() + "  --    --   " + calendar.getScheme());

        if(multiCalendarArray.size()==0){
            //首次选中的日期
            multiCalendarArray.add(calendar);
            //更新相关设置视图
            updateSetView(calendar);

        }else if(multiCalendarArray.size()>0){
            // compareTo below 0 means the tapped day comes before the anchor.
            if(calendar.compareTo(multiCalendarArray.get(0))<0){
                //比之前选中的早
                multiCalendarArray.clear();
                mCalendarView.clearMultiSelect();
                mCalendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(),calendar.getDay(), false,false);
                //更新相关设置视图
                updateSetView(calendar);

            }else{
                multiCalendarArray.add(calendar);
            }
        }
        year_titl.setText(calendar.getYear() + "年" +
                calendar.getMonth() + "月");
        Select_Year=calendar.getYear()+"-"+calendar.getMonth();
    }
    /**
     * Makes the day the new start, drops any end, and sets the panels from the day's entry by
     * state, with the same rules as onCalendarSelect. Unlike onCalendarSelect, the loop runs even
     * when no entries are loaded.
     */
    public void updateSetView(Calendar item){
        BeginTime = item.getYear() + "-" + item.getMonth()+"-"+ item.getDay();
        EndTime=null;
        for (int i = 0; i < scheduleListArray.size(); i++) {
            dateListModel item_i = scheduleListArray.get(i);

            String[] begin = item_i.getDate().split("-");
            // 检查拆分后的数组长度
            if (begin.length == 3) {
                // 解析出年、月、日
                int year = Integer.parseInt(begin[0]);
                int month = Integer.parseInt(begin[1]);
                int day= Integer.parseInt(begin[2]);


                if(item.getYear()==year&&item.getMonth()==month&&item.getDay()==day){
                    if(item_i.getState()==1){
                        //有订单
                        //显示停单选项
                        city_select_viw.setVisibility(View.GONE);
                        jiedan_ok_btn.setVisibility(View.GONE);
                        tisp_View.setVisibility(View.GONE);
                        z_tisp_view.setVisibility(View.VISIBLE);
                        operate_View.setVisibility(View.VISIBLE);

                    }else if(item_i.getState()==2){
                        //不可接单
                        ToastUtils.show("当前日期不可选！");
                        BeginTime=null;
                        EndTime=null;
                        city_select_viw.setVisibility(View.GONE);
                        jiedan_ok_btn.setVisibility(View.GONE);
                        tisp_View.setVisibility(View.GONE);
                        z_tisp_view.setVisibility(View.GONE);
                        operate_View.setVisibility(View.GONE);


                    }else if(item_i.getState()==3){
                        //可接单
                        //显示接单选项
                        city_select_viw.setVisibility(View.VISIBLE);
                        jiedan_ok_btn.setVisibility(View.VISIBLE);
                        z_tisp_view.setVisibility(View.GONE);
                        tisp_View.setVisibility(View.GONE);
                        operate_View.setVisibility(View.GONE);


                    }
                }










            }




        }
        // When a start remains, the tip is hidden and the operate panel shown; a state-2 day has
        // already cleared BeginTime and skips this.
        if(BeginTime!=null){
            tisp_View.setVisibility(View.GONE);
            operate_View.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        ToastUtils.show("选择超出范围");
    }

    /**
     * Fires when a range crosses the calendar's configured limit; the toast text states a 15-day
     * maximum.
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        ToastUtils.show("最多只能选择15天！");
    }

    /**
     * The first tap of a range goes through updateSetView, which also clears EndTime; the closing
     * tap only sets EndTime. Until the closing tap, submissions go as a single day.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if(!isEnd){
            Logcat.e("选择日期   "+"" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            year_titl.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
            Select_Year=calendar.getYear()+"-"+calendar.getMonth();
            updateSetView(calendar);
        }else{
            Logcat.e("结束日期   " + "" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            year_titl.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
            Select_Year=calendar.getYear()+"-"+calendar.getMonth();
            EndTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        }


    }
    /**
     * Grid adapter for service types that draws the highlighted background and blue text on the
     * cell whose value equals topItemIndex and the plain style on every other cell.
     */
    public class skillTpe_itemAdapter extends BaseQuickAdapter<skill_type, BaseViewHolder>{

        public skillTpe_itemAdapter(int layoutResId, List<skill_type> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, skill_type item) {
            holder.setText(R.id.skill_itemView_title, item.getName());
            // Reads the activity's topItemIndex at bind time, so a notifyDataSetChanged after a
            // tap moves the highlight.
            if (topItemIndex == item.getVal()) {
                holder.setBackgroundRes(R.id.skill_itemView, R.mipmap.chedui_item_w_bg);
                holder.setTextColor(R.id.skill_itemView_title, Color.parseColor("#3698FF"));


            } else {

                holder.setBackgroundRes(R.id.skill_itemView, R.mipmap.chedui_item_h_bg);
                holder.setTextColor(R.id.skill_itemView_title,  Color.parseColor("#ffffff"));


            }


        }
    }
}
