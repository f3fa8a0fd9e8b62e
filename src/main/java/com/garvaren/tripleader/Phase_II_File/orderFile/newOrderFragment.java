/*
 * Runs the order list screen: a tab strip bound to a ViewPager2 that pages through four order-list
 * fragments, plus a fifth page when the stored supplier rights contain the car_order_change token.
 * All filter state lives here: the search box, four date bounds chosen with a wheel date picker,
 * and five option lists fetched from the server and shown as grids in a bottom dialog.
 * getsx_stringData turns that state into an "&"-prefixed query fragment, and the code hands it to
 * the first page after switching the pager there. Outside callers pick the starting page through
 * setposition_fragment_int or updateData. An event that comes in before the pager exists is kept
 * and replayed by a delayed task at the end of initUIView.
 */
package com.garvaren.tripleader.Phase_II_File.orderFile;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.MyFile.CarFile.carSelectFile.ClearEditText;
import com.garvaren.tripleader.Phase_II_File.orderFile.filterFile.shaixuanAdapter0;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.cell_Y_model;
import com.garvaren.tripleader.Utils.Model.gysinfoModel;
import com.garvaren.tripleader.Utils.Model.shuaixuanListModel;
import com.haibin.calendarview.Calendar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.style.MIUIStyle;
import com.lazy.library.logging.Logcat;
import com.tencent.mmkv.MMKV;
import com.zhengsr.tablib.bean.TabConfig;
import com.zhengsr.tablib.bean.TextConfig;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the date picker's listener, so every date chosen in addPicker comes back
 * through onDatePicked.
 */
public class newOrderFragment extends Fragment implements OnDatePickedListener{
    private ViewPager2 mViewPager;
    private TabVpFlowLayout flowLayout;
    /**
     * Tab titles. Their count decides how many pages go into mFragments, so tab i and page i
     * always refer to the same list.
     */
    ArrayList<String> mTitle = new ArrayList<>();
    /**
     * Pages served by orderAdapter_zong by position. initUIView fills it from the fixed Fragment0
     * to Fragment4 instances below, in title order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private orderAdapter_zong mViewAdapter = null;

    /**
     * The five pages are created together with this fragment rather than by the adapter, so direct
     * references can push filter strings to them. The number passed to each newInstance equals the
     * position that page takes in mFragments.
     */
    order_cell_fragment0 Fragment0 = new order_cell_fragment0().newInstance(0);
    order_cell_fragment1 Fragment1 = new order_cell_fragment1().newInstance(1);
    order_cell_fragment2 Fragment2 = new order_cell_fragment2().newInstance(2);
    order_cell_fragment3 Fragment3 = new order_cell_fragment3().newInstance(3);

    order_cell_fragment4 Fragment4 = new order_cell_fragment4().newInstance(4);

    View rootview,shaixuan_view;
    ClearEditText filter_edit;
    /**
     * Last query fragment produced by getsx_stringData. The reset button sets it back to "", and
     * afterTextChanged compares the typed text against it.
     */
    String getPJ_String = "";

    View z_top_view_white;
    /**
     * Records which date button opened the picker: 1 and 2 for the two songche bounds, 3 and 4 for
     * the two quche bounds. onDatePicked reads it to choose the field to fill.
     */
    static int timeIndex;
    /**
     * These buttons are looked up again each time the filter dialog binds its view, and
     * onDatePicked writes the chosen date text into them.
     */
    Button songche_date_1,songche_date_2,quche_date_1,quche_date_2;

    /**
     * Page to show after the delayed setup in initUIView and after updateData. It stays 0 unless
     * setposition_fragment_int or updateData changes it.
     */
    int position_fragment = 0;//页面下标
    /**
     * Set only while the pager settles toward a page, so that only a settle followed by idle
     * clears the current page's filter.
     */
    boolean isScrolling = false;

    /**
     * Event saved by updateData. The delayed task in initUIView applies it once the pager and tabs
     * exist.
     */
    EventBusMessage eventInit = null;
    /**
     * Supplier info parsed from the MMKV key gysinfoModel. Only its rights string is used here, to
     * decide whether the fifth tab exists.
     */
    gysinfoModel gysMode = null;

    /**
     * Default key-value store, read once per initUIView for the supplier info.
     */
    public MMKV kv = MMKV.defaultMMKV();

    /**
     * Date bounds for the filter, where null means no bound. onDatePicked fills them, the reset
     * button clears them, and both the dialog binding and getsx_stringData read them. song1 and
     * song2 become BeginEndTime and EndEndTime; qu1 and qu2 become BeginStartTime and
     * EndStartTime.
     */
    Calendar calendar_song1 = null;
    Calendar calendar_song2 = null;
    Calendar calendar_qu1 = null;
    Calendar calendar_qu2 = null;

    /**
     * Option lists behind the five dialog grids, in this order: order states, car states, driver
     * states, pickup stores, return stores. An item with selectindex 1 is selected, and the click
     * handlers keep at most one selected item per list. The lists are fields and outlive the
     * dialog, so selections survive between openings until reset.
     */
    ArrayList<cell_Y_model> listarray0 = new ArrayList<>();
    ArrayList<cell_Y_model> listarray1 = new ArrayList<>();
    ArrayList<cell_Y_model> listarray2 = new ArrayList<>();
    ArrayList<cell_Y_model> listarray3 = new ArrayList<>();
    ArrayList<cell_Y_model> listarray4 = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds the fragment with an empty arguments bundle. The starting page is set separately
     * through setposition_fragment_int or updateData.
     */
    public static newOrderFragment newInstance(int index) {
        Bundle bundle=new Bundle();
        newOrderFragment fragment=new newOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.new_order_fragment_layout, container, false);
        z_top_view_white = rootview.findViewById(R.id.z_top_view_white);
        // When the title bar height is known, the top spacer is sized to 20 pixels less than it;
        // for example, a height of 100 gives 80. When the height is 0, the layout's own height
        // stays.
        if (DataApplication.height_titleBar != 0) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) z_top_view_white.getLayoutParams(); // 取控件当前的布局参数
            linearParams.height = DataApplication.height_titleBar - 20;// 高度设为标题栏高度减20
            z_top_view_white.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
        }
        // Must run after rootview is inflated, because every view lookup in initUIView goes
        // through rootview.
        initUIView();
        return rootview;
    }

    /**
     * Wires the screen in a fixed order: search box listeners, filter button, tab titles with the
     * rights check, page list, pager and adapter, tab strip, then the delayed initial jump. The
     * search listeners refer to mViewPager before it is assigned further down. This is fine
     * because they only run on later user input.
     */
    public void initUIView() {
        filter_edit = rootview.findViewById(R.id.filter_edit);
        filter_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH covers the keyboard's search key, and IME_NULL covers an enter
                // key event. Either one rebuilds the whole query, which combines the typed text
                // with the dialog selections, and sends it to Fragment0.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    //搜索
                    getPJ_String = getsx_stringData();
                    mViewPager.setCurrentItem(0, false);
                    Fragment0.setSX_string(getPJ_String);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });
        filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit whose text differs from the last built query rebuilds the query.
                // Fragment0 receives it through updateGetList rather than setSX_string. The jump
                // to page 0 is not smooth, so the settle handler does not clear it.
                String name = editable.toString();
                if (!name.equals(getPJ_String)) {
                    getPJ_String = getsx_stringData();
                    mViewPager.setCurrentItem(0, false);
                    Fragment0.updateGetList(getPJ_String);
                }
            }
        });
        shaixuan_view = rootview.findViewById(R.id.shaixuan_view);
        shaixuan_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the filter first fetches the option lists. The dialog appears only after
                // the response has arrived and been merged.
                getshuaixuanList();
            }
        });

        // Cleared first because initUIView runs again whenever the view is recreated. Without
        // this, tabs would be appended twice.
        mTitle.clear();
        mTitle.add("全部");
        mTitle.add("待确认");
        mTitle.add("待取车");
        mTitle.add("待还车");

        // An empty stored value skips parsing and leaves four tabs.
        String DataStr = kv.decodeString("gysinfoModel","");
        if (DataStr.length() > 0) {
            try {
                JSONObject jsondata = new JSONObject(DataStr);
                gysMode = new gysinfoModel(jsondata);
                // The rights string is split on commas, and each piece is compared with its double
                // quotes included. Only a piece that is exactly the quoted car_order_change token
                // adds the fifth tab. A parse failure is logged and also leaves four tabs.
                List<String> strs = Arrays.asList(gysMode.getRights().split(","));
                if (strs.contains("\"car_order_change\"")) {
                    mTitle.add("售后");//有变更权限时才添加变更标签
                }
            } catch (Exception e) {
                Logcat.e("数据解析错误");
            }
        }

        // Adds one page per title in the same order. Titles never exceed five here, so every index
        // from 0 to 4 has a page.
        mFragments.clear();
        for (int t = 0; t < mTitle.size(); t++) {
            if (t == 0) {
                mFragments.add(Fragment0);
            }else if (t == 1) {
                mFragments.add(Fragment1);
            } else if (t == 2) {
                mFragments.add(Fragment2);
            } else if (t == 3) {
                mFragments.add(Fragment3);
            } else if (t == 4) {
                mFragments.add(Fragment4);
            }
        }
        mViewPager = rootview.findViewById(R.id.viewpager);
        // Using the child fragment manager and this fragment's lifecycle keeps the pages owned by
        // this fragment rather than by the activity.
        mViewAdapter = new orderAdapter_zong(getChildFragmentManager(),
                getLifecycle());
        mViewPager.setAdapter(mViewAdapter);
        mViewPager.setSaveEnabled(false);//不保留子页状态
        // A limit of 5 covers the largest possible page count, so switching tabs never rebuilds a
        // page.
        mViewPager.setOffscreenPageLimit(5);//缓存所有子页
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // A gesture goes dragging, then settling, then idle. Dragging clears the flag so
                // each new gesture starts from false.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {//拖动中
                    isScrolling = false;
                }
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {//自动滑向目标页
                    isScrolling = true;
                }
                // A reset happens only after a settle to a page, which follows a drag release or a
                // tab tap (the code's own jumps are not smooth and do not settle). A drag that ends
                // without settling leaves isScrolling false, so the page keeps its filter.
                if (state == ViewPager2.SCROLL_STATE_IDLE && isScrolling) {//滚动结束
                    // The page the pager settled on gets an empty filter, which drops any query
                    // set earlier by search, the dialog or updateData. For example, after a search
                    // puts a query on Fragment0, swiping away and back settles on page 0 and
                    // clears it.
                    int index = mViewPager.getCurrentItem();
                    if (index == 0) {
                        Fragment0.setSX_string("");
                    } else if (index == 1) {
                        Fragment1.setSX_string("");
                    } else if (index == 2) {
                        Fragment2.setSX_string("");
                    } else if (index == 3) {
                        Fragment3.setSX_string("");
                    } else if (index == 4) {
                        Fragment4.setSX_string("");
                    }
                }
            }
        });
        flowLayout = rootview.findViewById(R.id.rectflow);
        // Binding the tab config to the pager keeps tab taps and page swipes in step. Selected and
        // unselected titles use the two colors given.
        TextConfig textConfig = new TextConfig()
                .setTextSize(14);
        TabConfig tabConfig = new TabConfig.Builder()
                .setViewpager(mViewPager)
                .setSelectedColor(Color.parseColor("#232323"))
                .setUnSelectColor(Color.parseColor("#494949"))
                .setTextConfig(textConfig).build();
        // One tab per title, in the same order as mFragments, so tab positions match page
        // positions.
        flowLayout.setAdapter(tabConfig,new TabFlowAdapter(mTitle));

        // The page change is delayed so the adapter and tab layout have laid out their pages
        // first; an event that arrived before that (eventInit) is applied here. The jump is not
        // smooth, so the settle handler below does not clear the filter just set.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if (eventInit != null) {
                    updateData(eventInit);
                    // updateData stores the event into eventInit again, so it is cleared only
                    // after that call returns.
                    eventInit = null;
                }
                // Applies position_fragment, which updateData or setposition_fragment_int may have
                // just changed.
                mViewPager.setCurrentItem(position_fragment, false);
            }
        }, 200);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Maps an entry code to a page without setting any filter. The page takes effect only at the
     * delayed jump in initUIView, so this has to be called before that task runs. For example,
     * 2001 selects page 3 and 0 selects page 1. A code not listed leaves the page unchanged.
     */
    public void setposition_fragment_int(int index) {//主动传值
        if (index == 0) {//默认刷新
            position_fragment = 1;
        } else if (index == 1001) {//线上订单
            position_fragment = 0;
        } else if (index == 1002) {//门店订单
            position_fragment = 0;
        } else if (index == 1003) {//线上变更
            position_fragment = 4;
        } else if (index == 1004) {//门店变更
            position_fragment = 4;
        } else if (index == 2000) {//取车提醒
            position_fragment = 2;
        } else if (index == 2001) {//还车提醒
            position_fragment = 3;
        }
    }

    /**
     * Only events with id 90000 act. IDStr picks both the page and the filter pushed to it, and
     * nameStr supplies the value. For example, IDStr 1001 with nameStr "2" gives Fragment0
     * "&CarState=2" and jumps to page 0. Each filter is set before the non-smooth jump, so the
     * settle reset leaves it in place.
     */
    public void updateData(EventBusMessage eventMessage) {//EventBus
        eventInit = eventMessage;
        // Until this fragment is shown with its pages laid out, the event waits in eventInit for
        // initUIView.
        if (mViewPager == null || !isResumed()) {
            return;
        }
        Logcat.e("mViewPager ==== "+mViewPager.getCurrentItem());
        if (eventInit.id == 90000) {
            if (eventInit.IDStr == 0) {//默认刷新
                position_fragment = 1;
                Fragment1.setSX_string("");
            } else if (eventInit.IDStr == 1001) {//线上订单
                position_fragment = 0;
                Fragment0.setSX_string("&CarState="+eventInit.nameStr);
            } else if (eventInit.IDStr == 1002) {//门店订单
                position_fragment = 0;
                Fragment0.setSX_string("&CarState="+eventInit.nameStr);
            } else if (eventInit.IDStr == 1003) {//线上变更
                position_fragment = 4;
                Fragment4.setSX_string("&ChangeType="+eventInit.nameStr+"&AuditState=1");
            } else if (eventInit.IDStr == 1004) {//门店变更
                position_fragment = 4;
                Fragment4.setSX_string("&ChangeType="+eventInit.nameStr+"&AuditState=1");
            } else if (eventInit.IDStr == 2000) {//取车提醒
                position_fragment = 2;
                Fragment2.setSX_string("&CarState=3");
            } else if (eventInit.IDStr == 2001) {//还车提醒
                position_fragment = 3;
                Fragment3.setSX_string("&CarState=3");
            }
            // The jump is not smooth, so no settling state follows and the filter just set
            // survives.
            mViewPager.setCurrentItem(position_fragment, false);
            Logcat.e("mViewPager1111 ==== "+mViewPager.getCurrentItem());
        }
    }

    /**
     * Shows a bottom dialog that cannot be cancelled, so only the close, reset and done buttons
     * dismiss it. Its grids bind directly to listarray0 to listarray4, so taps in the dialog
     * change the same lists that getsx_stringData reads.
     */
    public void AddShaixuanView(shuaixuanListModel mod) {//筛选菜单
        BottomDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.filter_view_layout) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        songche_date_1 = v.findViewById(R.id.songche_date_1);
                        songche_date_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each date button records which bound it edits before opening the
                                // picker. onDatePicked depends on this value being set first.
                                timeIndex = 1;
                                addPicker();
                            }
                        });
                        songche_date_2 = v.findViewById(R.id.songche_date_2);
                        songche_date_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timeIndex = 2;
                                addPicker();
                            }
                        });
                        quche_date_1 = v.findViewById(R.id.quche_date_1);
                        quche_date_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timeIndex = 3;
                                addPicker();
                            }
                        });
                        quche_date_2 = v.findViewById(R.id.quche_date_2);
                        quche_date_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timeIndex = 4;
                                addPicker();
                            }
                        });
                        // Restores earlier chosen bounds on the freshly bound buttons. Months and
                        // days are joined without zero padding, the same format onDatePicked
                        // writes.
                        if (calendar_song1 != null) {
                            songche_date_1.setText(calendar_song1.getYear()+"-"+calendar_song1.getMonth()+"-"+calendar_song1.getDay());
                        }
                        if (calendar_song2 != null) {
                            songche_date_2.setText(calendar_song2.getYear()+"-"+calendar_song2.getMonth()+"-"+calendar_song2.getDay());
                        }
                        if (calendar_qu1 != null) {
                            quche_date_1.setText(calendar_qu1.getYear()+"-"+calendar_qu1.getMonth()+"-"+calendar_qu1.getDay());
                        }
                        if (calendar_qu2 != null) {
                            quche_date_2.setText(calendar_qu2.getYear()+"-"+calendar_qu2.getMonth()+"-"+calendar_qu2.getDay());
                        }

                        ImageView close_Image = v.findViewById(R.id.SX_close_black);
                        close_Image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing keeps all selections and dates but does not rebuild or
                                // apply the query.
                                dialog.dismiss();
                            }
                        });
                        //重置筛选
                        ImageView chongzhi_image = v.findViewById(R.id.chongzhi_Image);
                        chongzhi_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset empties the query, the option lists and the dates, and
                                // gives Fragment0 an empty filter. With the lists empty, the next
                                // ShaixuanData sees a size mismatch and rebuilds every item
                                // unselected.
                                getPJ_String = "";
                                mViewPager.setCurrentItem(0, false);
                                Fragment0.setSX_string(getPJ_String);
                                listarray0.clear();
                                listarray1.clear();
                                listarray2.clear();
                                listarray3.clear();
                                listarray4.clear();
                                calendar_song1 = null;
                                calendar_song2 = null;
                                calendar_qu1 = null;
                                calendar_qu2 = null;
                                dialog.dismiss();
                            }
                        });

                        ImageView wancehng_image = v.findViewById(R.id.wancheng_Image);
                        wancehng_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //筛选结束，拼装字符串，更新第一个fragment数据
                                getPJ_String = getsx_stringData();
                                // A non-smooth jump, so the settle handler does not wipe the
                                // filter handed to Fragment0.
                                mViewPager.setCurrentItem(0, false);
                                Fragment0.setSX_string(getPJ_String);
                                dialog.dismiss();
                            }
                        });

                        RecyclerView sx_tableView0 = v.findViewById(R.id.sx_tableView0);
                        // Four-column vertical staggered grid. The other four grids use the same
                        // layout.
                        StaggeredGridLayoutManager layoutManager0 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);//4列,垂直方向，瀑布流效果
                        sx_tableView0.setLayoutManager(layoutManager0);
                        shaixuanAdapter0 tableViewAdapter0 = new shaixuanAdapter0(R.layout.sx_table_textview_layout,listarray0);
                        tableViewAdapter0.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Logcat.e("position:====  "+position);
                                        // Single-choice toggle: the tapped item flips between 0
                                        // and 1, and every other item is set to 0. For example,
                                        // with states [0,1,0], tapping index 2 gives [0,0,1], and
                                        // tapping it again gives [0,0,0].
                                        for (int i=0;i < listarray0.size();i++) {
                                            cell_Y_model model = listarray0.get(i);
                                            if (i == position) {
                                                if (model.getSelectindex() == 0) {
                                                    model.setSelectindex(1);
                                                } else {
                                                    model.setSelectindex(0);
                                                }
                                                listarray0.set(position,model);
                                            } else {
                                                model.setSelectindex(0);
                                                listarray0.set(i,model);
                                            }
                                        }
                                        // Redraws the whole grid because a tap can change two
                                        // items: the one turned off and the one turned on.
                                        tableViewAdapter0.notifyDataSetChanged();
                                    }
                                });
                        sx_tableView0.setAdapter(tableViewAdapter0);

                        // Same single-choice toggle for the car state options in listarray1.
                        RecyclerView sx_tableView1 = v.findViewById(R.id.sx_tableView1);
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);//4列,垂直方向，瀑布流效果
                        sx_tableView1.setLayoutManager(layoutManager1);
                        shaixuanAdapter0 tableViewAdapter1 = new shaixuanAdapter0(R.layout.sx_table_textview_layout,listarray1);
                        tableViewAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Logcat.e("position:====  "+position);
                                for (int i=0;i < listarray1.size();i++) {
                                    cell_Y_model model = listarray1.get(i);
                                    if (i == position) {
                                        if (model.getSelectindex() == 0) {
                                            model.setSelectindex(1);
                                        } else {
                                            model.setSelectindex(0);
                                        }
                                        listarray1.set(position,model);
                                    } else {
                                        model.setSelectindex(0);
                                        listarray1.set(i,model);
                                    }
                                }
                                tableViewAdapter1.notifyDataSetChanged();
                            }
                        });
                        sx_tableView1.setAdapter(tableViewAdapter1);

                        // Same single-choice toggle for the driver state options in listarray2.
                        RecyclerView sx_tableView2 = v.findViewById(R.id.sx_tableView2);
                        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);//4列,垂直方向，瀑布流效果
                        sx_tableView2.setLayoutManager(layoutManager2);
                        shaixuanAdapter0 tableViewAdapter2 = new shaixuanAdapter0(R.layout.sx_table_textview_layout,listarray2);
                        tableViewAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Logcat.e("position:====  "+position);
                                for (int i=0;i < listarray2.size();i++) {
                                    cell_Y_model model = listarray2.get(i);
                                    if (i == position) {
                                        if (model.getSelectindex() == 0) {
                                            model.setSelectindex(1);
                                        } else {
                                            model.setSelectindex(0);
                                        }
                                        listarray2.set(position,model);
                                    } else {
                                        model.setSelectindex(0);
                                        listarray2.set(i,model);
                                    }
                                }
                                tableViewAdapter2.notifyDataSetChanged();
                            }
                        });
                        sx_tableView2.setAdapter(tableViewAdapter2);

                        // Same single-choice toggle for the pickup store options in listarray3.
                        RecyclerView sx_tableView3 = v.findViewById(R.id.sx_tableView3);
                        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);//4列,垂直方向，瀑布流效果
                        sx_tableView3.setLayoutManager(layoutManager3);
                        shaixuanAdapter0 tableViewAdapter3 = new shaixuanAdapter0(R.layout.sx_table_textview_layout,listarray3);
                        tableViewAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Logcat.e("position:====  "+position);
                                for (int i=0;i < listarray3.size();i++) {
                                    cell_Y_model model = listarray3.get(i);
                                    if (i == position) {
                                        if (model.getSelectindex() == 0) {
                                            model.setSelectindex(1);
                                        } else {
                                            model.setSelectindex(0);
                                        }
                                        listarray3.set(position,model);
                                    } else {
                                        model.setSelectindex(0);
                                        listarray3.set(i,model);
                                    }
                                }
                                tableViewAdapter3.notifyDataSetChanged();
                            }
                        });
                        sx_tableView3.setAdapter(tableViewAdapter3);

                        // Same single-choice toggle for the return store options in listarray4.
                        RecyclerView sx_tableView4 = v.findViewById(R.id.sx_tableView4);
                        StaggeredGridLayoutManager layoutManager4 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);//4列,垂直方向，瀑布流效果
                        sx_tableView4.setLayoutManager(layoutManager4);
                        shaixuanAdapter0 tableViewAdapter4 = new shaixuanAdapter0(R.layout.sx_table_textview_layout,listarray4);
                        tableViewAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Logcat.e("position:====  "+position);
                                for (int i=0;i < listarray4.size();i++) {
                                    cell_Y_model model = listarray4.get(i);
                                    if (i == position) {
                                        if (model.getSelectindex() == 0) {
                                            model.setSelectindex(1);
                                        } else {
                                            model.setSelectindex(0);
                                        }
                                        listarray4.set(position,model);
                                    } else {
                                        model.setSelectindex(0);
                                        listarray4.set(i,model);
                                    }
                                }
                                tableViewAdapter4.notifyDataSetChanged();
                            }
                        });
                        sx_tableView4.setAdapter(tableViewAdapter4);
                    }
                })
                .show();
    }

    /**
     * Returns code new items, all unselected. A code of 0 or less gives an empty list.
     */
    public ArrayList<cell_Y_model> addData_cell_Y_model(int code) {
        ArrayList<cell_Y_model> myList = new ArrayList<>();
        for (int i=0; i < code;i++) {
            cell_Y_model bean = new cell_Y_model();
            bean.setSelectindex(0);
            myList.add(bean);
        }
        return myList;
    }

    /**
     * Opens a year-month-day wheel limited to years 2000 through 2050 and preselected on today.
     * Because this fragment is the listener, the result arrives in onDatePicked, which uses
     * timeIndex to decide where it goes.
     */
    public void addPicker() {
        DatePicker picker = new DatePicker(getActivity());
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setRange(DateEntity.target(2000, 1, 1),
                DateEntity.target(2050, 12, 31),
                DateEntity.today());
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(getContext().getColor(R.color.CurtainColor));
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(getContext().getColor(R.color.CurtainColor));
        // The indicator is 2dp and the text is 14sp, each converted to pixels with the display
        // density.
        wheelLayout.setIndicatorSize(2 * getResources().getDisplayMetrics().density);
        wheelLayout.setTextColor(getContext().getColor(R.color.black));
        wheelLayout.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextColor(getContext().getColor(R.color.black));
        picker.setOnDatePickedListener(this);
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        Logcat.e("onDatePicked ===== "+year+"年"+month+"月"+day+"日");
        Calendar mcalendar = new Calendar();
        mcalendar.setYear(year);
        mcalendar.setMonth(month);
        mcalendar.setDay(day);
        if (timeIndex == 1) {
            // Same unpadded year-month-day text that the dialog binding restores from the stored
            // bounds.
            songche_date_1.setText(year+"-"+month+"-"+day);
            calendar_song1 = mcalendar;
        } else if (timeIndex == 2) {
            int num = mcalendar.compareTo(calendar_song1);
            if (num > 0) {
                songche_date_2.setText(year+"-"+month+"-"+day);
                calendar_song2 = mcalendar;
            } else {
                ToastUtils.show("截止日期不能小于起始日期！");
            }
        } else if (timeIndex == 3) {
            quche_date_1.setText(year+"-"+month+"-"+day);
            calendar_qu1 = mcalendar;
        } else if (timeIndex == 4) {
            int num1 = mcalendar.compareTo(calendar_qu1);
            if (num1 > 0) {
                quche_date_2.setText(year+"-"+month+"-"+day);
                calendar_qu2 = mcalendar;
            } else {
                ToastUtils.show("截止日期不能小于起始日期！");
            }
        }
    }

    /**
     * Shows a wait dialog, requests the filter options and dismisses the wait dialog on the error,
     * non-200 and JSON-failure branches, as well as on success. On code 200, ShaixuanData merges
     * the options into the lists before AddShaixuanView runs. That order matters, because the
     * dialog grids bind to those lists.
     */
    public void getshuaixuanList() {
        //筛选数据请求
        WaitDialog.show("Loading...");
        String urlStr = GuDaConfigs.apiurlMode.getSupplierCarOrderSearchCondition();
        HttpRequestUtils.GET(getContext(), urlStr, null, null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error != null) {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                } else {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderSearchCondition() ==== "+response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String str = jsonObject.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject jsondata = jsonObject.getJSONObject("data");
                            shuaixuanListModel sallModel = new shuaixuanListModel(jsondata);
                            ShaixuanData(sallModel);//筛选数据整理
                            AddShaixuanView(sallModel);//筛选弹窗
                        } else {
                            ToastUtils.show(str);
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * For each list, a size equal to the server array keeps the existing items and their
     * selectindex, replacing only each item's option by position. Any other size rebuilds the list
     * with unselected items. For example, three order states with index 1 selected and three
     * returned keeps index 1 selected; four returned gives four fresh unselected items. The pickup
     * and return lists are both built from the same store array.
     */
    public void ShaixuanData(shuaixuanListModel mModel) {
        if (listarray0.size() == mModel.getOrderState().length) {//订单状态列表
            for (int i = 0;i < listarray0.size(); i++) {
                cell_Y_model model = listarray0.get(i);
                model.setCarState(mModel.getOrderState()[i]);
                listarray0.set(i,model);
            }
        } else {
            listarray0.clear();
            for (int e = 0; e < mModel.getOrderState().length;e++) {
                cell_Y_model model = new cell_Y_model();
                model.setCarState(mModel.getOrderState()[e]);
                model.setStoreList(null);
                model.setSelectindex(0);
                listarray0.add(model);
            }
        }
        if (listarray1.size() == mModel.getCarState().length) {//车辆状态列表
            for (int i = 0;i < listarray1.size(); i++) {
                cell_Y_model model = listarray1.get(i);
                model.setCarState(mModel.getCarState()[i]);
                listarray1.set(i,model);
            }
        } else {
            listarray1.clear();
            for (int e = 0; e < mModel.getCarState().length;e++) {
                cell_Y_model model = new cell_Y_model();
                model.setCarState(mModel.getCarState()[e]);
                model.setStoreList(null);
                model.setSelectindex(0);
                listarray1.add(model);
            }
        }
        if (listarray2.size() == mModel.getDriverState().length) {//送车状态列表
            for (int i = 0;i < listarray2.size(); i++) {
                cell_Y_model model = listarray2.get(i);
                model.setCarState(mModel.getDriverState()[i]);
                listarray2.set(i,model);
            }
        } else {
            listarray2.clear();
            for (int e = 0; e < mModel.getDriverState().length;e++) {
                cell_Y_model model = new cell_Y_model();
                model.setCarState(mModel.getDriverState()[e]);
                model.setStoreList(null);
                model.setSelectindex(0);
                listarray2.add(model);
            }
        }
        if (listarray3.size() == mModel.getStoreList().length) {//取车门店列表
            for (int i = 0;i < listarray3.size(); i++) {
                cell_Y_model model = listarray3.get(i);
                model.setStoreList(mModel.getStoreList()[i]);
                listarray3.set(i,model);
            }
        } else {
            listarray3.clear();
            for (int e = 0; e < mModel.getStoreList().length;e++) {
                cell_Y_model model = new cell_Y_model();
                model.setCarState(null);
                model.setStoreList(mModel.getStoreList()[e]);
                model.setSelectindex(0);
                listarray3.add(model);
            }
        }
        if (listarray4.size() == mModel.getStoreList().length) {//还车门店列表
            for (int i = 0;i < listarray4.size(); i++) {
                cell_Y_model model = listarray4.get(i);
                model.setStoreList(mModel.getStoreList()[i]);
                listarray4.set(i,model);
            }
        } else {
            listarray4.clear();
            for (int e = 0; e < mModel.getStoreList().length;e++) {
                cell_Y_model model = new cell_Y_model();
                model.setCarState(null);
                model.setStoreList(mModel.getStoreList()[e]);
                model.setSelectindex(0);
                listarray4.add(model);
            }
        }
    }

    /**
     * Builds the filter as an "&"-prefixed query fragment that callers can append to an existing
     * query. Parameters are added in this order: the four date bounds, State, CarState, the store
     * ids, then Info. When nothing is added, the bare "&" becomes "", so an unfiltered request
     * gets no extra text.
     */
    public String getsx_stringData() {
        String datastr = "";
        Parameter parameter = new Parameter();
        parameter.toParameterString();
        if (calendar_song1 != null) {
            // Dates are sent unpadded, in the same year-month-day form shown on the buttons.
            String date_String = calendar_song1.getYear()+"-"+calendar_song1.getMonth()+"-"+calendar_song1.getDay();
            parameter.add("BeginEndTime",date_String);
        }
        if (calendar_song2 != null) {
            String date_String = calendar_song2.getYear()+"-"+calendar_song2.getMonth()+"-"+calendar_song2.getDay();
            parameter.add("EndEndTime",date_String);
        }
        if (calendar_qu1 != null) {
            String date_String = calendar_qu1.getYear()+"-"+calendar_qu1.getMonth()+"-"+calendar_qu1.getDay();
            parameter.add("BeginStartTime",date_String);
        }
        if (calendar_qu2 != null) {
            String date_String = calendar_qu2.getYear()+"-"+calendar_qu2.getMonth()+"-"+calendar_qu2.getDay();
            parameter.add("EndStartTime",date_String);
        }
        for (int i = 0; i < listarray0.size(); i++) {//订单状态列表
            cell_Y_model model = listarray0.get(i);
            if (model.getSelectindex() == 1) {
                parameter.add("State",model.getCarState().getCode());
            }
        }
        // The car state and driver state selections share one CarState value. For example, a
        // selected car state with code 5 and a driver state with code 7 give "5,7".
        String car_String = "";
        for (int t = 0; t < listarray1.size(); t++) {//车辆状态
            cell_Y_model model = listarray1.get(t);
            if (model.getSelectindex() == 1) {
                car_String = ""+model.getCarState().getCode();
            }
        }
        for (int i = 0; i < listarray2.size(); i++) {//送车状态
            cell_Y_model model = listarray2.get(i);
            if (model.getSelectindex() == 1) {
                car_String += ","+model.getCarState().getCode();
            }
        }
        if (car_String.length() > 0) {//两组状态共用CarState参数，用逗号拼接
            parameter.add("CarState",car_String);
        }
        // Selected stores contribute their id, not their displayed name. listarray3 feeds
        // ReceiveStoreId and listarray4 feeds ReturnStoreId.
        for (int i = 0; i < listarray3.size(); i++) {
            cell_Y_model model = listarray3.get(i);
            if (model.getSelectindex() == 1) {//是否选中
                parameter.add("ReceiveStoreId",model.getStoreList().getId());
            }
        }
        for (int i = 0; i < listarray4.size(); i++) {
            cell_Y_model model = listarray4.get(i);
            if (model.getSelectindex() == 1) {//是否选中
                parameter.add("ReturnStoreId",model.getStoreList().getId());
            }
        }
        // Non-empty search text is always included. Because of this, the dialog's done button and
        // the keyboard search both send the text together with the dialog selections.
        if (filter_edit.getText().length() > 0) {
            parameter.add("Info",filter_edit.getText());
        }
        datastr = "&"+parameter.toParameterString();
        if (datastr.equals("&")) {
            datastr = "";
        }
        return datastr;
    }

    /**
     * Serves the prebuilt page instances from mFragments instead of creating new ones, so the
     * references this class pushes filters to are the pages actually shown. The page count follows
     * mFragments, which holds four or five pages.
     */
    class orderAdapter_zong extends FragmentStateAdapter {

        public orderAdapter_zong(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public orderAdapter_zong(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the same instance for a given position each time, which is why the held
            // Fragment0 to Fragment4 references stay valid.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }

}
