/*
 * Shows a bill summary: three currency amounts (total, settled, unsettled) above a fixed three-row
 * list of roles, loaded from the bill index endpoint for whichever of two tabs is selected.
 * onCreate builds the title bar and the list, then calls titleSelectUpdate, which flips billType
 * from its initial 1 to 0 and calls getListUP. Each later tap on the other tab flips billType
 * again and reloads. getListUP parses the reply into mbillmodel, passes it to the adapter and
 * redraws the amounts through updateUI and setTextViwe. Tapping a row opens the detail screen with
 * billType and an Attribute code chosen by the row's position.
 */
package com.garvaren.tripleader.MyFile.BillFile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.billTotalModel;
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

import org.json.JSONException;
import org.json.JSONObject;

public class my_bill_Activity extends BaseActivity {
    my_bill_info_Adapter adapter;
    RecyclerView tableView;
    private LinearLayoutManager layoutManager;
    /**
     * Role labels, one per row. The adapter is built on this same list, so clearing it here
     * empties the visible list.
     */
    private ArrayList<String> ListArray = new ArrayList<>();
    SmartRefreshLayout swipeRefreshView;
    /**
     * Null until the first successful reply. updateUI draws nothing while it is null.
     */
    billTotalModel mbillmodel = null;
    TextView total_Price_text;
    TextView Y_price_text;
    TextView N_price_text;
    TextView y_title_select;
    TextView n_title_select;
    /**
     * Starts at 1, but the titleSelectUpdate call in onCreate flips it to 0 at once, so the first
     * request asks for Type=0. It is also passed on to the detail screen.
     */
    int billType = 1;
    View Z_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_bill);

        z_top_view_white =  findViewById(R.id.z_top_view_white);
        titleBar = (TitleBar)findViewById(R.id.titleBar);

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
        // Resized only once the app has stored a title bar height: the spacer gets that height
        // minus 20 pixels, so 100 becomes 80.
        if (DataApplication.height_titleBar != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            layoutParams.height = DataApplication.height_titleBar - 20;
            // 通过布局参数对象为目标View重新设置布局宽高
            z_top_view_white.setLayoutParams(layoutParams);
        }
        // addTableView must run first: titleSelectUpdate styles y_title_select and n_title_select,
        // and getListUP uses adapter and swipeRefreshView, all of which are looked up there.
        addTableView();
        titleSelectUpdate();
    }
    public void updateUI() {
        if (mbillmodel != null) {
            // Each amount uses the same colour for the ¥ sign and the number. Only the sizes
            // differ, 14/24 for the total and 12/20 for the other two.
            setTextViwe(total_Price_text, Color.parseColor("#FFFFFFFF"), 14, 24, mbillmodel.getTotalFee());
            setTextViwe(Y_price_text, Color.parseColor("#FFFE3F21"), 12, 20, mbillmodel.getSettled());
            setTextViwe(N_price_text, Color.parseColor("#FFFFAC45"), 12, 20, mbillmodel.getUnsettled());
        }
    }
    public void addTableView(){
        total_Price_text = findViewById(R.id.total_Price_text);
        Y_price_text = findViewById(R.id.Y_price_text);
        N_price_text = findViewById(R.id.N_price_text);
        y_title_select = findViewById(R.id.y_title_select);
        // Both tabs send their taps to this activity's onClick override.
        y_title_select.setOnClickListener(this);
        n_title_select = findViewById(R.id.n_title_select);
        n_title_select.setOnClickListener(this);

        // Clearing before adding keeps exactly three labels if this method runs again.
        ListArray.clear();
        ListArray.add("司机");
        ListArray.add("摄影");
        ListArray.add("领队");
        Z_layout = findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        tableView = findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);
        adapter = new my_bill_info_Adapter(R.layout.bill_info_item_layout,ListArray);
        adapter.setHomecontext(this);
        adapter.openLoadAnimation();
        tableView.setAdapter(adapter);
        swipeRefreshView = (SmartRefreshLayout) findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getColor(R.color.transparent),getColor(R.color.transparent));

        // Both pull gestures are off, so the listener below only fires if they are enabled again.
        // A refresh would then reload the current tab.
        swipeRefreshView.setEnableRefresh(false);
        swipeRefreshView.setEnableLoadMore(false);
        // 设置下拉刷新监听器
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                swipeRefreshView.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getListUP();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  " + position);

                Intent intent = new Intent(my_bill_Activity.this, my_bill_info_Activity.class);
                intent.putExtra("billType",billType);
                // Row positions map to Attribute in reverse order: row 0 sends 3, row 1 sends 2
                // and row 2 sends 1. Any other position sends no Attribute.
                if(position == 0) {
                    intent.putExtra("Attribute",3);
                }else if(position == 1) {
                    intent.putExtra("Attribute",2);
                }else if(position == 2) {
                    intent.putExtra("Attribute",1);
                }
                startActivity(intent);
            }
        }); //设置item点击事件
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Each tab flips the state only while the other one is selected (billType 0 = n, 1 = y).
        if (i == R.id.n_title_select && billType == 1) {
            // Tapping the tab that is already selected does nothing, so it sends no duplicate
            // request.
            titleSelectUpdate();

        } else if (i == R.id.y_title_select && billType == 0) {
            titleSelectUpdate();

        }
    }
    /**
     * Toggles rather than setting a given tab, so callers must check billType first. The selected
     * tab gets a background drawable and white 16sp text; the other gets a transparent background
     * and #333333 12sp text. Both branches then reload.
     */
    public void titleSelectUpdate(){
        if(billType == 0) {
            billType = 1;
            y_title_select.setBackground(getDrawable(R.drawable.bill_title_select_bg));
            n_title_select.setBackgroundColor(getColor(R.color.transparent));

            y_title_select.setTextColor(getColor(R.color.white));
            y_title_select.setTextSize(16);
            n_title_select.setTextColor(Color.parseColor("#333333"));
            n_title_select.setTextSize(12);
            getListUP();

        }else if(billType == 1) {
            billType = 0;
            y_title_select.setBackgroundColor(getColor(R.color.transparent));
            n_title_select.setBackground(getDrawable(R.drawable.bill_title_select_bg1));

            y_title_select.setTextColor(Color.parseColor("#333333"));
            y_title_select.setTextSize(12);
            n_title_select.setTextColor(getColor(R.color.white));
            n_title_select.setTextSize(16);
            getListUP();
        }
    }
    public void getListUP(){
        // The tab is sent as a query parameter, for example the base URL plus "?Type=0". The reply
        // must be JSON carrying code, message and, on success, data.
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getBillIndex() + "?Type=" + billType, null,null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception e) {
                if (e == null){
                    Logcat.e("GuDaConfigs.apiurlMode.getBillIndex() ==== " + response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // 获取code和message
                        int code = jsonObject.getInt("code");
                        // A missing code or message throws here and lands in the catch block,
                        // which clears the role rows.
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();

                        // On a non-200 code only the header amounts reset to "0". The rows and the
                        // previous mbillmodel stay as they were.
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if (dataObject != null) {
                                mbillmodel = new billTotalModel(dataObject);
                                // Puts the labels back if an earlier failure cleared them, so the
                                // rows reappear with the new data.
                                if (ListArray.isEmpty()) {
                                    ListArray.add("司机");
                                    ListArray.add("摄影");
                                    ListArray.add("领队");
                                }

                                adapter.setMbillmodel(mbillmodel);
                                adapter.notifyDataSetChanged();
                            }
                            // Runs after mbillmodel is replaced, so the header shows the same
                            // figures as the rows.
                            updateUI();
                        } else {
                            ToastUtils.show(message);
                            setTextViwe(total_Price_text, Color.parseColor("#FFFFFFFF"), 14, 24,"0");
                            setTextViwe(Y_price_text, Color.parseColor("#FFFE3F21"), 12, 20,"0");
                            setTextViwe(N_price_text, Color.parseColor("#FFFFAC45"), 12, 20,"0");
                        }
                        // Both indicators are stopped in every branch, so a pull never stays
                        // spinning after a reply.
                        swipeRefreshView.finishLoadMore();
                        swipeRefreshView.finishRefresh();

                    } catch (JSONException jsonException) {
                        swipeRefreshView.finishLoadMore();
                        swipeRefreshView.finishRefresh();
                        // On errors the role labels are removed, so the list stays empty until a
                        // later successful request adds them back.
                        ListArray.clear();
                        adapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        jsonException.printStackTrace();

                    }
                }else {
                    swipeRefreshView.finishLoadMore();
                    swipeRefreshView.finishRefresh();
                    ListArray.clear();
                    adapter.notifyDataSetChanged();
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }

    /**
     * Clears the view, then appends "¥" at fontsize dp and the amount in bold at number_fontsize
     * dp, both in color. Repeated calls therefore replace the text rather than adding to it. For
     * example, ("12.5", 14, 24) gives a 14dp ¥ followed by a bold 24dp 12.5.
     */
    public void setTextViwe(TextView textview,int  color,int  fontsize, int  number_fontsize,String originalText){
        textview.setText("");
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setHighlightColor(Color.TRANSPARENT);

        SpannableString ssb1 = new SpannableString("¥");
        // 新建一个属性对象,设置文字的颜色
        ForegroundColorSpan acap = new ForegroundColorSpan(color);
        ssb1.setSpan(new AbsoluteSizeSpan(dipToPx(this, fontsize)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(acap, 0, ssb1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textview.append(ssb1);

        // Concatenating with "" turns a null amount into the text "null" instead of throwing.
        SpannableString ssb2 = new SpannableString(originalText + "");
        ForegroundColorSpan bcap = new ForegroundColorSpan(color);
        ssb2.setSpan(new AbsoluteSizeSpan(dipToPx(this, number_fontsize)), 0, ssb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb2.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb2.setSpan(bcap, 0, ssb2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textview.append(ssb2);
    }
    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel.
     * For example, 14dp at density 2.625 gives 36.75 + 0.5 = 37.25, which becomes 37.
     */
    protected static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue*scale+0.5f);
    }
}
