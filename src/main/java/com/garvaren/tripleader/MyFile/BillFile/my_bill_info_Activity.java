/*
 * Shows a screen of bill records fetched from the bill detail endpoint with three query values.
 * billType comes from the launching intent, Attribute (1, 2 or 3) from a pop-up menu, and
 * SearchTime from a date wheel picker. Every load goes through getListUP, which rebuilds ListArray
 * in place; the adapter was built on that same list, so notifyDataSetChanged is enough to redraw
 * it. Pull-down refresh, a category pick, a date pick and the autoRefresh at the end of setup all
 * lead to getListUP. addTableView creates the adapter and refresh layout that getListUP and
 * onDatePicked use, so no request may start before it runs.
 */
package com.garvaren.tripleader.MyFile.BillFile;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.billInfoItemModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class my_bill_info_Activity extends BaseActivity implements
        OnDatePickedListener, OnTimePickedListener {
    View Z_layout;

    TextView date_title;
    View time_select_view;

    TextView driver_title;
    View driver_view;

    /**
     * The adapter holds this same list object. getListUP clears and refills it rather than
     * replacing it, which keeps the adapter showing the current data.
     */
    private ArrayList<billInfoItemModel> ListArray = new ArrayList<>();
    RecyclerView tableView;
    my_bill_Adapter adapter;
    SmartRefreshLayout swipeRefreshView;
    private LinearLayoutManager layoutManager;

    int billType = 1;
    /**
     * Sent as the Attribute query value. InitUI maps 1, 2 and 3 to the three labels, and the
     * pop-up menu maps item index 0, 1 and 2 back to 1, 2 and 3.
     */
    int Attribute = 1;//帐单选中数据标签 1领队 2摄影 3司机

    /**
     * Empty until a date is picked, so the first request sends "SearchTime=" with no value.
     */
    String SearchTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_bill_info);

        z_top_view_white = findViewById(R.id.z_top_view_white);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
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
        DataApplication App = (DataApplication) this.getApplication();
        // A stored height of 0 keeps the layout's own height. Otherwise the top strip is made 20
        // px shorter than the stored title bar height, so 96 becomes 76.
        if (App.height_titleBar != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            layoutParams.height = App.height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }

        // Both extras default to 0 when absent, replacing the fields' initial value of 1. With
        // Attribute 0, no branch in InitUI sets a label, and 0 is still sent in the query.
        billType = getIntent().getIntExtra("billType", 0);
        Attribute = getIntent().getIntExtra("Attribute", 0);
        // Cleared before the adapter is built, so the list starts empty.
        ListArray.clear();

        InitUI();

        addTableView();
    }

    public void InitUI() {
        driver_view = findViewById(R.id.driver_view);
        driver_title = (TextView) findViewById(R.id.driver_title);//中部选中标签栏
        time_select_view = findViewById(R.id.time_select_view);//时间点击显示框
        date_title = (TextView) findViewById(R.id.date_title);//日期中文显示


        if (Attribute == 1) {
            driver_title.setText("领队");
        } else if (Attribute == 2){
            driver_title.setText("摄影");
        }else if (Attribute == 3){
            driver_title.setText("司机");
        }

        driver_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopMenu.show(driver_view, new String[]{"领队", "摄影", "司机"})
                        .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                            @Override
                            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                                driver_title.setText(text);
                                if (index == 0) {
                                    Attribute = 1;
                                } else if (index == 1) {
                                    Attribute = 2;
                                } else if (index == 2) {
                                    Attribute = 3;
                                }
                                // Requests at once with the new Attribute, keeping billType and
                                // the current SearchTime; the label text changes before the
                                // response arrives.
                                getListUP();
                                return false;
                            }
                        });
            }
        });

        time_select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPicker();
            }
        });
    }

    public void addTableView() {
        Z_layout = findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(this);
        tableView = (RecyclerView) findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);

        adapter = new my_bill_Adapter(R.layout.bill_item_layout, ListArray);
        adapter.setHomecontext(this);

        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        swipeRefreshView = (SmartRefreshLayout) findViewById(R.id.refresh);
        // Transparent primary colours let the refresh header show the screen behind it.
        swipeRefreshView.setPrimaryColors(getColor(R.color.transparent), getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(true);
        // With load more off, only pull-down refresh and autoRefresh start loading; onLoadMore
        // merely ends its animation.
        swipeRefreshView.setEnableLoadMore(false);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                swipeRefreshView.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each refresh fetches the whole list again for the current billType, Attribute
                // and SearchTime; there is no paging.
                getListUP();
            }
        });

        // 设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row only logs its position.
                Logcat.e("position:====  " + position);
            }
        });

        adapter.notifyDataSetChanged();
        // Starts the refresh animation and fires onRefresh, which sends the first request.
        swipeRefreshView.autoRefresh();
    }

    public void addPicker() {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();

        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setDateFormatter(new UnitDateFormatter());

        // Selectable dates run from 2023-01-01 to 2030-12-31, and the wheel opens on today's date.
        wheelLayout.setRange(DateEntity.target(2023, 1, 1),
                DateEntity.target(2030, 12, 31),
                DateEntity.today());
        wheelLayout.setCurtainEnabled(true);// 是否显示幕布
        wheelLayout.setCurtainColor(getColor(R.color.CurtainColor));// 幕布颜色
        wheelLayout.setIndicatorEnabled(true);// 中间横线
        wheelLayout.setIndicatorColor(getColor(R.color.CurtainColor));// 中间横线颜色
        wheelLayout.setIndicatorSize(2 * getResources().getDisplayMetrics().density);// 中间横线的高度
        wheelLayout.setTextColor(getColor(R.color.black));// 偏离选中项文字颜色
        wheelLayout.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);// 文本字体大小
        wheelLayout.setSelectedTextColor(getColor(R.color.black));// 选中文本颜色
        // The picked date goes to onDatePicked, which stores it and refreshes the list.
        picker.setOnDatePickedListener(this::onDatePicked);
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    public void getListUP() {
        // Values are concatenated as they are, giving a URL ending like
        // "?Type=1&Attribute=2&SearchTime=2024-3-5".
        HttpRequestUtils.GET(my_bill_info_Activity.this, GuDaConfigs.apiurlMode.getBillDetail() +
                        "?Type=" + billType
                        + "&Attribute=" + Attribute
                        + "&SearchTime=" + SearchTime,
                null, null, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("GuDaConfigs.apiurlMode.getBillIndex() ==== " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                // getString throws when "message" is missing, which sends even a
                                // code 200 reply to the catch branch and empties the list.
                                String message = jsonObject.getString("message");

                                // The wait dialog is dismissed on every outcome: success, server
                                // error, bad JSON and network failure.
                                WaitDialog.dismiss();
                                if (code == 200) {

                                    JSONObject dateObject = jsonObject.getJSONObject("data");

                                    // Rows come from data.List, and each array entry becomes one
                                    // billInfoItemModel.
                                    JSONArray array = dateObject.getJSONArray("List");

                                    if (array != null) {

                                        // Clearing happens only after a code 200 reply with a
                                        // list, so other replies keep the rows already shown. If
                                        // an entry fails to parse partway through the loop, the
                                        // catch branch clears the partly refilled list.
                                        ListArray.clear();
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject youjuItemObj = array.getJSONObject(i);
                                            billInfoItemModel mAppSiteModel = new billInfoItemModel(youjuItemObj);
                                            ListArray.add(mAppSiteModel);
                                        }

                                        adapter.notifyDataSetChanged();
                                    }

                                } else {

                                    // For a code other than 200, the server's message is shown and
                                    // the current rows stay.
                                    ToastUtils.show(message);
                                }

                                // Both animations must be ended on every path, or the refresh
                                // spinner would keep turning.
                                swipeRefreshView.finishLoadMore();
                                swipeRefreshView.finishRefresh();

                            } catch (JSONException e) {
                                swipeRefreshView.finishLoadMore();
                                swipeRefreshView.finishRefresh();
                                // Unparseable data empties the list, so no stale rows remain next
                                // to the error toast.
                                ListArray.clear();
                                adapter.notifyDataSetChanged();
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {

                            swipeRefreshView.finishLoadMore();
                            swipeRefreshView.finishRefresh();
                            // A non-null error (a failed request) is handled the same way as bad
                            // JSON: the list is emptied and a failure toast is shown.
                            ListArray.clear();
                            adapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // Month and day are not zero-padded: year 2024, month 3 and day 5 give "2024-3-5", which
        // is both shown and sent as it is.
        SearchTime = year + "-" + month + "" + "-" + day;
        date_title.setText(SearchTime);
        // autoRefresh fires onRefresh, so the list is fetched again with the new SearchTime.
        swipeRefreshView.autoRefresh();
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {

    }
}
