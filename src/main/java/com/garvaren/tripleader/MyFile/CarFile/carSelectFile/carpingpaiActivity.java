/*
 * Shows a car brand list grouped and sorted by first letter, lets the user jump to a letter with a
 * side bar, narrows the list as text is typed, and reports the chosen brand through EventBus.
 * onCreate sets up the bars and calls initViews, which builds the comparator, adapter and
 * listeners around an empty list; get_brand_list then loads brands, turns them into SortModel rows
 * with filledData, sorts them and pushes them into the adapter. SourceDateList holds the full
 * sorted rows and is shared by the loader and filterData. get_SeriesList loads the series of the
 * brand at brandIndex into car_seriesList.
 */
package com.garvaren.tripleader.MyFile.CarFile.carSelectFile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.car_brandModel;
import com.garvaren.tripleader.Utils.Model.car_brand_new_Model;
import com.garvaren.tripleader.Utils.StatusBar;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class carpingpaiActivity extends BaseActivity {
    private ClearEditText mClearEditText;

    private RecyclerView mRecyclerView;
    private com.garvaren.tripleader.MyFile.CarFile.carSelectFile.SortAdapter adapter;
    private com.garvaren.tripleader.MyFile.CarFile.carSelectFile.SideBar sideBar;
    private TextView dialog;
    private com.garvaren.tripleader.MyFile.CarFile.carSelectFile.PinyinComparator pinyinComparator;

    private String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Full sorted row list. The loader replaces it after each successful response, and filterData
     * reads it as the source for every search.
     */
    private List<com.garvaren.tripleader.MyFile.CarFile.carSelectFile.SortModel> SourceDateList = new ArrayList<>();

    /**
     * Raw brand models parsed from the brand response, in server order; filledData turns them into
     * rows.
     */
    ArrayList<car_brand_new_Model> car_brandList = new ArrayList<car_brand_new_Model>();

    ArrayList<car_brandModel> car_seriesList = new ArrayList<car_brandModel>();

    int car_select_type = 1;
    /**
     * Index into car_brandList that get_SeriesList reads, so it must point at a loaded brand
     * before that method runs.
     */
    int brandIndex = -1;
    int seriesIndex = -1;

    View topView;
    ImageView back_image;
    LinearLayoutManager manager;

    ImageView search_iamgeR;
    TextView cancel_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_carpingpai);

        StatusBar statusBar = new StatusBar(this);
        boolean ColorDrak = false;
        statusBar.setColor(R.color.transparent);
        statusBar.setColor(R.color.transparent);
        statusBar.setTextColor(ColorDrak);

        ImmersionBar.with(this).titleBar(null, false).transparentBar().init();

        z_top_view_white = findViewById(R.id.z_top_view_white);
        topView = findViewById(R.id.topView);
        // An empty listener still makes the header clickable, so taps on it are consumed instead
        // of reaching the views underneath.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        back_image = (ImageView) findViewById(R.id.back_image);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A zero height means the application has not stored a title bar height, and the spacer
        // keeps its layout height; otherwise the spacer is resized to that height.
        if (DataApplication.height_titleBar != 0) {
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            mLayoutParams.height = DataApplication.height_titleBar - 0;
            z_top_view_white.setLayoutParams(mLayoutParams);
        }

        // initViews must run first: the brand response handler sorts with pinyinComparator and
        // calls adapter.updateList, and both are created there.
        initViews(car_brandList);
        get_brand_list();
    }

    public void get_brand_list() {
        // The dialog is closed on each path below: after code and message are read, in the
        // JSONException handler, and on a network error.
        WaitDialog.show("Loading");

        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getBrandList(), null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getBrandList() ==== " + response);
                    try {
                        JSONObject jSONObject = new JSONObject(response);
                        int resultCode = jSONObject.getInt("code");//获取code
                        String message = jSONObject.getString("message");//获取message
                        // A missing code or message key throws before this line, so the catch
                        // block closes the dialog in that case.
                        WaitDialog.dismiss();
                        if (resultCode == 200) {
                            JSONObject jsonArr = jSONObject.getJSONObject("data");

                            JSONArray arr = jsonArr.getJSONArray("List");
                            // An empty List array keeps the previous brands and rows on screen and
                            // only logs.
                            if (arr.length() > 0) {

                                car_brandList.clear();
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject typeInfo = arr.getJSONObject(i);
                                    car_brand_new_Model car_brandModel = new car_brand_new_Model(typeInfo);
                                    car_brandList.add(car_brandModel);
                                }
                                // The adapter is only given the new rows when at least one exists,
                                // sorted A to Z first.
                                SourceDateList = filledData(car_brandList);
                                if (SourceDateList.size() > 0) {

                                    // 根据a-z进行排序源数据
                                    Collections.sort(SourceDateList, pinyinComparator);
                                    adapter.updateList(SourceDateList);
                                }
                            } else {
                                Logcat.e("暂无品牌信息！");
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

    public void get_SeriesList() {
        WaitDialog.show("Loading");
        // A brandIndex of -1 or any value outside the loaded list makes this get fail before a
        // request is sent.
        car_brand_new_Model carBrandModel = car_brandList.get(brandIndex);
        // The chosen brand's id is passed as the CarBrandId query parameter.
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getSeriesList() + "?CarBrandId=" + carBrandModel.getId(), null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSeriesList() ==== " + response);
                    try {
                        JSONObject jSONObject = new JSONObject(response);
                        int resultCode = jSONObject.getInt("code");//获取code
                        String message = jSONObject.getString("message");//获取message
                        WaitDialog.dismiss();
                        if (resultCode == 200) {
                            JSONArray arr = jSONObject.getJSONArray("data");
                            // The list is cleared only on a 200 response, so an error keeps the
                            // earlier series. Results go into car_seriesList only; this method
                            // does not refresh any view.
                            car_seriesList.clear();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject typeInfo = arr.getJSONObject(i);
                                car_brandModel car_brandModel = new car_brandModel(typeInfo);
                                car_seriesList.add(car_brandModel);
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
     * The parameter hides the field of the same name; onCreate passes the still-empty field, so
     * the adapter starts with no rows.
     */
    private void initViews(ArrayList<car_brand_new_Model> car_brandList) {
        pinyinComparator = new com.garvaren.tripleader.MyFile.CarFile.carSelectFile.PinyinComparator();

        sideBar = (com.garvaren.tripleader.MyFile.CarFile.carSelectFile.SideBar) findViewById(R.id.sideBar);
        dialog = (TextView) findViewById(R.id.dialog);
        // The side bar gets the dialog TextView, which it can use to show the touched letter.
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new com.garvaren.tripleader.MyFile.CarFile.carSelectFile.SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A -1 position is skipped so the list does not move; otherwise offset 0 puts the
                // first row with that letter at the top.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // With the empty list from onCreate this gives no rows, so sorting is skipped and the
        // adapter starts empty.
        SourceDateList = filledData(car_brandList);

        if (SourceDateList.size() > 0) {
            // 根据a-z进行排序源数据
            Collections.sort(SourceDateList, pinyinComparator);
        }

        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new com.garvaren.tripleader.MyFile.CarFile.carSelectFile.SortAdapter(this, SourceDateList);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new com.garvaren.tripleader.MyFile.CarFile.carSelectFile.SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position_s) {
                Logcat.e("点击  " + position_s);

                // The clicked row is read back from the adapter, so the position refers to the
                // rows it currently shows, filtered or not.
                SortModel sortModel = (SortModel) adapter.getItem(position_s);
                EventBusMessage mess = new EventBusMessage();
                // The message is tagged with id 10101 and carries the chosen brand's id and name;
                // the activity closes right after posting it.
                mess.id = 10101;
                mess.IDStr = sortModel.getId();
                mess.nameStr = sortModel.getName();

                EventBus.getDefault().post(mess);
                finish();
            }
        });

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        search_iamgeR = (ImageView) findViewById(R.id.search_iamgeR);
        search_iamgeR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which passes "" to filterData and restores
                // the full list.
                mClearEditText.setText("");
            }
        });

        cancel_text = (TextView) findViewById(R.id.cancel_text);
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the search icon: clearing the text brings back all rows through the
                // watcher.
                mClearEditText.setText("");
            }
        });
    }

    /**
     * 为列表填充数据
     */
    private List<SortModel> filledData(String[] date) {
        // The section letter is the first pinyin character, upper-cased. For example, pinyin
        // starting with "b" gives "B", while one starting with "4" fails the A-Z test and gets
        // "#".
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 为列表填充数据
     */
    private List<SortModel> filledData(ArrayList<car_brand_new_Model> date) {
        // Unlike the String[] version, no pinyin is computed; the server's FirstLetter is used as
        // the section letter unchanged, with no "#" fallback.
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            car_brand_new_Model myDate = date.get(i);

            SortModel sortModel = new SortModel();
            sortModel.setName(myDate.getName());
            sortModel.setIconUrl(myDate.getBrandLogo());
            sortModel.setId(myDate.getId());


            // Rows are grouped and sorted by this value, and the side bar finds its first position
            // in the adapter.
            String sortString = myDate.getFirstLetter();

            sortModel.setLetters(sortString);

            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        // An empty filter gives back SourceDateList itself, not a copy, so the sort below reorders
        // that shared list in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches if its name contains the typed text, or if its initials from
                // getFirstSpell start with it as returned, lower-cased or upper-cased. For
                // example, "bm" matches initials "BM" through the lower-case check. The typed text
                // itself is never case-changed.
                if (name.indexOf(filterStr.toString()) != -1
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        // 不区分大小写
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
    }
}
