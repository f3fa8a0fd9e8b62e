/*
 * Binds task items into list rows of two kinds, chosen by task type. Type 1 rows show full trip
 * details and, when a trip URL exists, an embedded web page. Type 2 rows show a shorter set of
 * details. Taps on registered child views go to the adapter's item-child click listener with the
 * row position. convert shows a triangle marker only at layout position 0 and positions it through
 * updateSanjiao_LayoutParams, which acts on the marker last stored in a field. InitUITwo and
 * addItineraryInfo build a horizontal gallery and a nested details list inside a given root view
 * using the context from setContext, so setContext must be called before them.
 */
package com.garvaren.tripleader.TaskFile.AdapterFile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.TaskFile.taskdetailsAdapter;
import com.garvaren.tripleader.Utils.Model.taskitemModel;
import com.garvaren.tripleader.Utils.NodeProgressViewFile.LogisticsData;
import com.garvaren.tripleader.Utils.TriangleView;
import com.garvaren.tripleader.Utils.recyclerview.MultiItemTypeAdapter;
import com.garvaren.tripleader.Utils.recyclerview.base.ViewHolder;
import com.garvaren.tripleader.Utils.recyclerview.wrapper.GalleryWrappter;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class taskemployAdapter extends BaseQuickAdapter<taskitemModel, BaseViewHolder> {
    /**
     * Set only through setContext and used by the gallery, nested list and resource lookup; row
     * binding and marker sizing use the base adapter's mContext instead.
     */
    private Context context;


    View scro_Z_layout;
    SmartRefreshLayout scro_refresh;
    RecyclerView scro_tableView;
    GalleryWrappter<String> wrappter;
    ScrollView item_scrollview_layout;
    ArrayList<String> imageStrArr = new ArrayList<>();

    /**
     * Holds the marker of whichever row was bound last, because convert overwrites it on every
     * bind; updateSanjiao_LayoutParams moves that view.
     */
    public TriangleView sanjiao_view;

    /**
     * Refers to the WebView of the most recently initialised row; each initScrollView call
     * replaces it.
     */
    WebView scrllWebView;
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

    public taskemployAdapter(int layoutResId, @Nullable List<taskitemModel> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * 更新滑块的位置（固定在第一个位置）
     *
     * @param selectId 未使用
     */
    public void updateSanjiao_LayoutParams(int selectId){
        // Until convert has stored a marker view this does nothing, so calling it before any row
        // is bound is harmless.
        if (sanjiao_view != null){
            // The available width is split into four equal slots and the marker is placed in the
            // first one.
            int tabLayoutW = getScreenWidth() / 4;

            // Worked example at 1080 px wide and density 3: getScreenWidth gives 1000, a slot is
            // 250, dipToPx(20) is 60, so the start is 125 - 30 - 35 = 60 and, with a zero move,
            // the left margin is 60 px.
            mTriangleInitPos = tabLayoutW / 2 - dipToPx(mContext, 20) / 2 -35;

            mTriangleMoveWidth = tabLayoutW * 0;

            // The cast requires the marker's parent to be a RelativeLayout; any other parent type
            // makes it throw ClassCastException.
            final RelativeLayout.LayoutParams triangleParams = (RelativeLayout.LayoutParams) sanjiao_view.getLayoutParams();

            triangleParams.leftMargin = mTriangleInitPos + mTriangleMoveWidth;
            // Setting the params again is what makes the view lay out with the changed margin.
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
        // Adding 0.5 before truncating rounds to the nearest pixel: 20 dip at density 2.75 is
        // 55.0, plus 0.5 truncates to 55.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, taskitemModel item) {
        // Layout position counts any header rows, so position 0 is the first row of the whole
        // list.
        int position = helper.getLayoutPosition();

        sanjiao_view = helper.getView(R.id.sanjiao_view);
        if (position == 0){
            sanjiao_view.setVisibility(View.VISIBLE);
        }else {
            sanjiao_view.setVisibility(View.GONE);
        }

        // Runs on every bind so the marker just fetched gets its margin; the argument has no
        // effect.
        updateSanjiao_LayoutParams(0);


        // 按任务类型切换布局
        View TaskType_View1 = helper.getView(R.id.zong_topview);
        View TaskType_View2 = helper.getView(R.id.taskemploy_item_2_layout);
        View webViewLayout = helper.getView(R.id.scrollview_web_layout);
        // Only types 1 and 2 are handled; for any other value no visibility is changed and a
        // recycled row keeps what it showed before.
        if (item.getTaskType() == 1){
            TaskType_View1.setVisibility(View.VISIBLE);
            TaskType_View2.setVisibility(View.GONE);
            webViewLayout.setVisibility(View.VISIBLE);
            initView1(helper, item);
        }else if (item.getTaskType() == 2){
            TaskType_View1.setVisibility(View.GONE);
            TaskType_View2.setVisibility(View.VISIBLE);
            webViewLayout.setVisibility(View.GONE);
            initView2(helper, item);
        }


    }


    public void initView1(BaseViewHolder helper, taskitemModel item){
        View Mcallphone_view;
        // 标题 (任务标题)
        helper.setText(R.id.Title, item.getTaskName());

        // 时间
        helper.setText(R.id.right_0, item.getStartDate() + " ~ " + item.getEndDate());

        // 今天第几天
        helper.setText(R.id.right_1, item.getToday());

        // 路线名称
        helper.setText(R.id.right_2, item.getRouteName());

        // 出发城市
        helper.setText(R.id.right_3, item.getStartCityName());

        // 到达城市
        helper.setText(R.id.right_4, item.getEndCityName());


        // 人数拼接  儿童和成人
        String temp_string = "";
        // Example: 2 adults and 1 child gives 成人x2  儿童x1 with two spaces between, and with no
        // children the text ends in a single space.
        if (item.getChildNum() > 0){
            temp_string = " 儿童x" + item.getChildNum();
        }
        helper.setText(R.id.right_5, "成人x" + item.getPeopleNum() + " " + temp_string);


        // 联系人名字  如果只有一个就直接显示  如果有多个就显示提示
        TextView rightTextOne = helper.getView(R.id.right_6);
        // 联系人提示
        TextView rightTextHintOne = helper.getView(R.id.right_6_1);
        Mcallphone_view = helper.getView(R.id.dial_phone_task1);
        View Mcallphone_view_image = helper.getView(R.id.dial_phone_task1_image);

        View connect_view = helper.getView(R.id.connect_view);

        View scro_view = helper.getView(R.id.scrollview_web_layout);


        // A non-empty trip URL loads the page into this row's WebView; an empty one only hides the
        // block and leaves the WebView untouched.
        if(item.getProductTripUrl().length() > 0){
            scro_view.setVisibility(View.VISIBLE);
            initScrollView(scro_view, item);
        }else {
            scro_view.setVisibility(View.GONE);
        }

        // This runs after the URL check. For type 1 the web layout is only visible when the URL
        // is not empty.
        if (item.getTaskType() == 1){
            connect_view.setVisibility(View.VISIBLE);
            scro_view.setVisibility(item.getProductTripUrl().length() > 0 ? View.VISIBLE : View.GONE);
        }else if (item.getTaskType() == 2){
            connect_view.setVisibility(View.GONE);
            scro_view.setVisibility(View.GONE);
        }




        View view_6_0 = helper.getView(R.id.lianxikeren_view);
        View view_6_1 = helper.getView(R.id.lianxishangjia_view);
        // The merchant-contact row shows only for a non-empty number that is not the literal text
        // null, which the data can carry as a string.
        if (item.getCreateUserMobile().length() > 0){
            if(!item.getCreateUserMobile().equals("null")){
                view_6_1.setVisibility(View.VISIBLE);
            }else {
                view_6_1.setVisibility(View.GONE);
            }
        }else {
            view_6_1.setVisibility(View.GONE);
        }

        // Order count picks the guest row form: 0 hides it, exactly 1 shows the name with both
        // call views, and any other value, negatives included, shows the hint text instead.
        if (item.getOrderNum() == 0){
            view_6_0.setVisibility(View.GONE);
        }else if (item.getOrderNum() == 1){
            view_6_0.setVisibility(View.VISIBLE);
            rightTextOne.setText(item.getOrderUserName());
            rightTextOne.setVisibility(View.VISIBLE);
            rightTextHintOne.setVisibility(View.GONE);
            Mcallphone_view.setVisibility(View.VISIBLE);
            Mcallphone_view_image.setVisibility(View.VISIBLE);
        }else {
            view_6_0.setVisibility(View.VISIBLE);
            rightTextOne.setVisibility(View.GONE);
            rightTextHintOne.setVisibility(View.VISIBLE);
            Mcallphone_view.setVisibility(View.GONE);
            Mcallphone_view_image.setVisibility(View.GONE);

        }

        // 任务发布人
        helper.setText(R.id.right_7, item.getCreateUserName());


        // 任务编号
        helper.setText(R.id.right_8, item.getTaskNo());


        //点击查看较多 拨打电话的事件
        helper.addOnClickListener(R.id.dial_phone_task1);
        helper.addOnClickListener(R.id.dial_business_phone_4View);
        // Each registered id reaches the item-child click listener set on this adapter, together
        // with the row position.
        helper.addOnClickListener(R.id.right_6_1);


        //点击复制
        helper.addOnClickListener(R.id.copy_Image0);



    }


    public void initView2(BaseViewHolder helper, taskitemModel item){
        // 标题 (任务标题)
        helper.setText(R.id.Title_2, item.getTaskName());

        // 时间
        helper.setText(R.id.right_0_2, item.getStartDate() + " ~ " + item.getEndDate());

        // 今天第几天
        helper.setText(R.id.right_1_2, item.getToday());

        // 出发城市
        helper.setText(R.id.right_2_2, item.getStartCityName());

        // 到达城市
        helper.setText(R.id.right_3_2, item.getEndCityName());


        // 联系人名字
        helper.setText(R.id.right_4_2, item.getOrderUserName());


        // 任务编号
        helper.setText(R.id.right_5_2, item.getTaskNo());

        // convert calls this only for type 2, so the full range written above is kept; the type 1
        // branch matters only to other callers.
        if (item.getTaskType() == 1){
            helper.setText(R.id.right_0_2, item.getStartDate());
        }else if (item.getTaskType() == 2){
            helper.setText(R.id.right_0_2, item.getStartDate() + " ~ " + item.getEndDate());
        }

        // The hint is hidden in every case here, so a row with several orders still shows just the
        // single name set above.
        TextView rightTextHintOne = helper.getView(R.id.right_4_1);
        rightTextHintOne.setVisibility(View.GONE);

        //点击查看较多 拨打电话的事件
        helper.addOnClickListener(R.id.dial_phone_2);

        //点击复制
        helper.addOnClickListener(R.id.copy_Image0_2);

        //联系客人  姓名的一排
        View call_view = helper.getView(R.id.callKeRen);
        // Any non-zero order count, negatives included, shows the guest row.
        if (item.getOrderNum() == 0){
            call_view.setVisibility(View.GONE);
        }else {
            call_view.setVisibility(View.VISIBLE);
        }


    }


    public void initScrollView(View scro_scrollview_layout, taskitemModel item){
        // The WebView is looked up inside the given block, so that block must contain
        // R.id.scrllWebView.
        scrllWebView = scro_scrollview_layout.findViewById(R.id.scrllWebView);

        String url = item.getProductTripUrl();

        scrllWebView.loadUrl(url);


        MMKV kv = MMKV.defaultMMKV();
        // With no stored token this yields an empty string and the cookie becomes just Token= with
        // no value.
        String token = kv.decodeString("token","");

        String cookieString = token;

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is stored for the configured web domain, not for the item URL itself.
        cookieManager.setCookie(GuDaConfigs.weburlMode.getDomain(), "Token=" + cookieString);
        cookieManager.getCookie(url);
        // flush writes the in-memory cookie store to persistent storage.
        cookieManager.flush();

        scrllWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = scrllWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // A cached copy is used whenever one exists, even if stale, and the network only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新的窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        // Colour 0 is fully transparent, so the row background shows through before the page
        // paints.
        scrllWebView.setBackgroundColor(0); // 设置背景色
        scrllWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255


        scrllWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Logcat.d("TripWebView", "开始加载");
                // clearCache(true) also removes disk files, so each page start discards what the
                // cache mode above would reuse.
                scrllWebView.clearCache(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logcat.d("TripWebView", "加载结束");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logcat.d("TripWebView", "Url：" + url);
                // Every link loads in this same WebView; returning true marks the navigation as
                // handled, so no external browser opens.
                view.loadUrl(url);
                return true;
            }
        });

    }



    public void InitUITwo(View rootView){
        scro_Z_layout = rootView.findViewById(R.id.scro_Z_layout);
        scro_refresh = rootView.findViewById(R.id.scro_refresh);
        scro_tableView = rootView.findViewById(R.id.scro_tableView);

        // The list is never cleared here, so each call appends two more placeholder entries.
        imageStrArr.add("110");
        imageStrArr.add("110");

        wrappter =  new GalleryWrappter<String>(context,R.layout.image_item_layout,imageStrArr) {
            @Override
            protected void convert(ViewHolder holder, String result, int position) {

            }
        };

        final LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // After a fling or drag the snap helper settles the horizontal list with an item centred.
        linearSnapHelper.attachToRecyclerView(scro_tableView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        //设置RecyclerView 布局管理器
        scro_tableView.setLayoutManager(layoutManager);
        scro_tableView.setAdapter(wrappter);


        wrappter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });



    }


    public void addItineraryInfo(View rootView){
        cell_scro_Z_layout = rootView.findViewById(R.id.cell_scro_Z_layout);
        cell_scro_refresh = rootView.findViewById(R.id.cell_scro_refresh);
        cell_scro_tableView = rootView.findViewById(R.id.cell_scro_tableView);

        ImageView open_image = rootView.findViewById(R.id.cell_open_Image);

        open_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the open image toggles the nested list between shown and gone.
                if (cell_scro_Z_layout.getVisibility() == View.VISIBLE){
                    cell_scro_Z_layout.setVisibility(View.GONE);

                }else {
                    cell_scro_Z_layout.setVisibility(View.VISIBLE);


                }
            }
        });


        // Clearing first keeps the nested list at exactly two placeholder rows however often this
        // runs.
        list_down.clear();

        list_down.add("110");
        list_down.add("110");


        cell_layoutManager = new LinearLayoutManager(context);
        cell_scro_tableView.setLayoutManager(cell_layoutManager);


        Tadapter = new taskdetailsAdapter(R.layout.task_details_layout, list_down);
        Tadapter.setContext(context);
        Tadapter.openLoadAnimation();
        cell_scro_tableView.setAdapter(Tadapter);


        cell_scro_refresh.setPrimaryColors(context.getColor(R.color.cellxlcolor), context.getColor(R.color.black));//设置主题颜色
        cell_scro_refresh.setEnableRefresh(false);//是否启用下拉刷新功能
        cell_scro_refresh.setEnableLoadMore(false);//是否启用上拉加载功能

        cell_scro_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each callback only ends its indicator at once without loading anything.
                cell_scro_refresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                cell_scro_refresh.finishRefresh();
            }
        });


        Tadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  " + position);
            }
        });


        Tadapter.notifyDataSetChanged();

    }


    public int getResourceId(String name) {
        // Looks the name up among drawables of the app package and returns 0 when none matches.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }



    /**
     * Takes milliseconds since the epoch and formats in the device's default time zone; for
     * example 0 in a UTC zone gives 1970-01-01 00:00:00. A new formatter per call means no
     * SimpleDateFormat instance is shared between callers.
     */
    public String stampToDate(long time) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);

        return simpleDateFormat.format(date);
    }


}
