/*
 * Shows each String row as an embedded WebView, and builds two other row parts: a horizontal
 * snapping gallery and a collapsible nested task list. convert sends each row's
 * scrollview_web_layout through initScrollView, which loads a fixed page and sets up the WebView.
 * InitUITwo and addItineraryInfo take a row view, find its child views and store them in fields.
 * Each call overwrites those fields, so they point to the views of the most recent call.
 * setContext must be called before InitUITwo, addItineraryInfo or getResourceId, because each of
 * them reads context.
 */
package com.garvaren.tripleader.TaskFile;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.NodeProgressViewFile.LogisticsData;
import com.garvaren.tripleader.Utils.recyclerview.MultiItemTypeAdapter;
import com.garvaren.tripleader.Utils.recyclerview.base.ViewHolder;
import com.garvaren.tripleader.Utils.recyclerview.wrapper.GalleryWrappter;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class taskemployAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until setContext is called; InitUITwo, addItineraryInfo and getResourceId all
     * dereference it.
     */
    private Context context;
    View scro_Z_layout;
    SmartRefreshLayout scro_refresh;
    RecyclerView scro_tableView;
    GalleryWrappter<String> wrappter;

    /**
     * Not cleared before InitUITwo adds to it, so each call adds two more entries: after two calls
     * it holds four.
     */
    ArrayList<String> imageStrArr = new ArrayList<>();
    /**
     * Cleared and refilled with two entries on every addItineraryInfo call, and passed straight to
     * the nested taskdetailsAdapter as its data.
     */
    ArrayList<String> list_down = new ArrayList<>();

    View cell_scro_Z_layout;
    SmartRefreshLayout cell_scro_refresh;
    RecyclerView cell_scro_tableView;

    taskdetailsAdapter Tadapter;
    private LinearLayoutManager cell_layoutManager;

    ScrollView item_scrollview_layout;
    /**
     * Holds the WebView of the row that convert bound most recently.
     */
    WebView scrllWebView;

    List<LogisticsData> logisticsDatas;
    /**
     * layoutResId is the layout inflated for every row, and data is the list of row items the
     * adapter reads.
     */
    public taskemployAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }


    private int selectID = -1;

    @Override
    protected void convert(BaseViewHolder helper, String v) {
        // The item string v is not used, so every row gets the same WebView page and settings.
        initScrollView(helper.getView(R.id.scrollview_web_layout));
    }

    public void initScrollView(View layout){
        scrllWebView = (WebView) layout.findViewById(R.id.scrllWebView);
        scrllWebView.loadUrl("https://www.baidu.com");
        WebSettings webSettings = scrllWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置js交互
        webSettings.setUseWideViewPort(true); //使支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);   //自适应屏幕
        webSettings.setSupportZoom(true); //支持缩放，默认为true，是下面那个的前提
        webSettings.setBuiltInZoomControls(true); //设置内置缩放控件，若为false则该WebView不可放大，默认false
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        // Uses cached content whenever it exists, even if it has expired, and goes to the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //优先使用缓存
        webSettings.setAllowFileAccess(true); //允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        scrllWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logcat.d("SamuelChenQ","开始加载");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logcat.d("SamuelChenQ","加载结束");
            }

            // Loading the URL in the same view and returning true keeps link navigation inside
            // this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logcat.d("SamuelChenQ","Url："+url);
                view.loadUrl(url);
                return true;
            }
        });
    }




    /**
     * Sets up the gallery in the given row: a horizontal LinearLayoutManager, a snap helper and a
     * GalleryWrappter over imageStrArr whose convert binds nothing, so each item shows
     * image_item_layout as inflated.
     */
    public void InitUITwo(View itemView){
        scro_Z_layout = itemView.findViewById(R.id.scro_Z_layout);
        scro_refresh = itemView.findViewById(R.id.scro_refresh);
        scro_tableView = itemView.findViewById(R.id.scro_tableView);

        imageStrArr.add("110");
        imageStrArr.add("110");
        wrappter = new GalleryWrappter<String>(context, R.layout.image_item_layout, imageStrArr) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {

            }
        };


        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // After a scroll or fling ends, the snap helper settles the nearest item into the centre
        // of scro_tableView.
        snapHelper.attachToRecyclerView(scro_tableView);

        scro_tableView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        scro_tableView.setAdapter(wrappter);
        wrappter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    /**
     * Builds the nested task list in the given row and wires cell_open_Image to show or hide it.
     */
    public void addItineraryInfo(View itemView){
        cell_scro_Z_layout = itemView.findViewById(R.id.cell_scro_Z_layout);
        cell_scro_refresh = itemView.findViewById(R.id.cell_scro_refresh);
        cell_scro_tableView = itemView.findViewById(R.id.cell_scro_tableView);

        ImageView cell_open_Image = itemView.findViewById(R.id.cell_open_Image);

        cell_open_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE, rather than INVISIBLE, makes the collapsed list take no space in the row.
                if (cell_scro_Z_layout.getVisibility() == View.VISIBLE){
                    cell_scro_Z_layout.setVisibility(View.GONE);
                } else {
                    cell_scro_Z_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        list_down.clear();
        list_down.add("110");
        list_down.add("110");
        // Without an orientation argument this manager lays items out vertically.
        cell_layoutManager = new LinearLayoutManager(context);
        cell_scro_tableView.setLayoutManager(cell_layoutManager);// 布局管理器。
        Tadapter = new taskdetailsAdapter(R.layout.task_details_layout,list_down);

        Tadapter.setContext(context);

        Tadapter.openLoadAnimation();//打开加载动画
        cell_scro_tableView.setAdapter(Tadapter);

        // Context.getColor(int) needs API level 23 or higher.
        cell_scro_refresh.setPrimaryColors(context.getColor(R.color.cellxlcolor),context.getColor(R.color.black));//全局设置主题颜色
        // With both refresh and load-more turned off, the listener below only ends an animation if
        // one is ever started.
        cell_scro_refresh.setEnableRefresh(false);//是否开启下拉刷新功能
        cell_scro_refresh.setEnableLoadMore(false);//是否开启上拉加载功能
        cell_scro_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                cell_scro_refresh.finishLoadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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

    /**
     * Looks the name up among this package's drawables and returns 0 if no drawable has that name.
     */
    public int getResourceId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }


    /**
     * s is milliseconds since the epoch and is formatted in the device's default time zone, for
     * example 0 gives 1970-01-01 00:00:00 in UTC. A new formatter is made on each call because
     * SimpleDateFormat is not thread-safe.
     */
    public String stampToDate(long s){
        String date;
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = simpleDateFormat.format(new Date(s));
        return date;
    }
}
