/*
 * Lists the car series of one brand, named by the BrandID and BrandName intent extras, and hands
 * the user's choice back to the rest of the app. onCreate sets up the title bar and the top spacer
 * view, then InitUI binds car_seriesList to a car_Series_Adapter and starts get_SeriesList.
 * Pull-to-refresh also calls get_SeriesList. The GET response refills that shared list in place
 * before the adapter is notified. Tapping a row posts an EventBus message with the series id and
 * name, then closes the screen.
 */
package com.garvaren.tripleader.MyFile.CarFile.carSelectFile;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.CertifySkillModel;
import com.garvaren.tripleader.Utils.Model.car_brandModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class car_Series_Activity extends BaseActivity {
    private ArrayList<CertifySkillModel> ListArray = new ArrayList<>();

    SmartRefreshLayout swipeRefreshView;
    RecyclerView tableView;
    car_Series_Adapter adapter;
    private LinearLayoutManager layoutManager;

    ArrayList<car_brandModel> car_seriesList = new ArrayList<>();
    int BrandID = -1;
    int SeriesID = -1;

    String BrandName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_series);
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
        // The spacer follows the title bar height stored in DataApplication, less 20 pixels. It is
        // left at its layout height while that value is still 0.
        if (DataApplication.height_titleBar != 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            lp.height = DataApplication.height_titleBar - 20;
            z_top_view_white.setLayoutParams(lp);
        }

        // Defaults to 0 when the extra is missing, replacing the initial -1. The value is sent as
        // the CarBrandId query parameter.
        BrandID = getIntent().getIntExtra("BrandID",0);
        BrandName = getIntent().getStringExtra("BrandName");
        titleBar.setTitle(BrandName);

        InitUI();
    }

    public void InitUI() {
        layoutManager = new LinearLayoutManager(this);
        tableView = (RecyclerView) findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);

        // The adapter holds the same car_seriesList object, so get_SeriesList only has to change
        // that list and notify.
        adapter = new car_Series_Adapter(R.layout.car_series_item_layout, car_seriesList);
        adapter.setHomecontext(this);
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);

        swipeRefreshView = (SmartRefreshLayout) findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getColor(R.color.transparent), getColor(R.color.transparent));

        // Paging is off, and refresh reloads the whole series list. onLoadMore just closes its
        // indicator if it is ever triggered.
        swipeRefreshView.setEnableLoadMore(false);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                swipeRefreshView.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //初始化数据
                get_SeriesList();
            }
        });
        swipeRefreshView.setEnableRefresh(true);

        // The position indexes car_seriesList directly, which holds because the adapter shows
        // exactly that list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);
                car_brandModel Obj = car_seriesList.get(position);
                EventBusMessage MyMsg = new EventBusMessage();
                // Subscribers on the default EventBus tell this selection apart by id 10102, with
                // IDStr and nameStr holding the chosen series.
                MyMsg.id = 10102;
                MyMsg.IDStr = Obj.getId();
                MyMsg.nameStr = Obj.getName();
                EventBus.getDefault().post(MyMsg);
                finish();
            }
        });

        adapter.notifyDataSetChanged();
        // First load when the screen opens; later loads come only from pull-to-refresh.
        get_SeriesList();
    }

    public void get_SeriesList(){
        HttpRequestUtils.GET(car_Series_Activity.this,
                GuDaConfigs.apiurlMode.getSeriesList()+"?CarBrandId="+BrandID,
                null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Stops the refresh indicator before any branch, so it closes on success, on a
                // server error code and on a failed request alike.
                swipeRefreshView.finishRefresh();
                if (error==null){
                    Logcat.e("GuDaConfigs.apiurlMode.getSeriesList() ==== "+response);
                    try {
                        JSONObject mJson = new JSONObject(response);
                        int code = mJson.getInt("code");
                        String msg = mJson.getString("message");

                        // WaitDialog.dismiss is reached on every path below, including the JSON
                        // failure and request failure branches.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONArray DataArray = mJson.getJSONArray("data");
                            // Clearing first makes each successful response replace the list
                            // rather than append duplicates on every refresh.
                            car_seriesList.clear();
                            for (int i=0; i<DataArray.length(); i++){
                                car_brandModel Obj = new car_brandModel(DataArray.getJSONObject(i));
                                car_seriesList.add(Obj);
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.show(msg);
                        }

                    } catch (JSONException e) {
                        // Reached when the body is not JSON or lacks code, message, data, or a
                        // data entry that is an object.
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }else {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }
}
