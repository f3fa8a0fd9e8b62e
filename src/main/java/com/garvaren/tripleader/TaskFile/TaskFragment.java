/*
 * Shows the task screen: a keyword search box, a certification prompt, a date-picker entry and a
 * ViewPager of four task-list fragments under a triangle indicator. onCreateView builds the view
 * once, wires the listeners and fills the pager with the four prebuilt fragments, handing each one
 * a reference back to this fragment. It then applies user info cached in MMKV under "modelinfo"
 * and fetches fresh info through Get_info, which onResume repeats. Get_info caches the server's
 * info and calls updateView, which shows the pager when any of the photography, team-leader or
 * driver flags is set and the certification prompt when all three are zero. Typed text goes to all
 * four fragments at once, while the search button or clearing the box reloads only the tab whose
 * index is stored in item_index.
 */
package com.garvaren.tripleader.TaskFile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.homeTaskAdapter;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.MyFile.SkillFile.Skill_certification_Activity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.TaskFile.ActivityFile.DatePickerFileActivity;
import com.garvaren.tripleader.TaskFile.AdapterFile.taskServiceFragmet;
import com.garvaren.tripleader.TaskFile.AdapterFile.wholeTaskFragment;
import com.garvaren.tripleader.TaskFile.AdapterFile.wholeTask_3_Fragment;
import com.garvaren.tripleader.TaskFile.AdapterFile.wholeTask_5_Fragment;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.my_infoModel;
import com.garvaren.tripleader.Utils.Model.recentTaskitemModel;
import com.garvaren.tripleader.Utils.ViewPagerTriangleIndicator;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskFragment extends Fragment implements ViewPagerTriangleIndicator.AddPageChangeListener{



    homeTaskAdapter adapter;
    View topView;//topView
    View Z_layout;//列表头部

    Button Skill_certification;

    EditText search_input;
    Button search_btn;


    private LinearLayoutManager layoutManager;


    //下拉刷新
    SmartRefreshLayout swipeRefreshView;
    RecyclerView tableView;

    private ArrayList<recentTaskitemModel> ListArray = new ArrayList<>();
    View rootview;


    /**
     * Index of the last page reported to onPageSelected, starting at 0. The search button, an
     * emptied search box and the title highlight in updateView all use it to pick a tab.
     */
    int item_index=0;
    private ViewPager mViewPager;
    private int mTriangleMoveWidth;
    public ViewPagerTriangleIndicator mViewPagerTriangleIndicator;
    /**
     * Four titles for four pages: the loop in onCreateView runs over this list, so slot i gets the
     * title at i and fragment i.
     */
    private List<String> mTitles = Arrays.asList("服务中", "待服务", "已完成", "全部");
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Default MMKV instance; it is read for "token" to decide whether the user is logged in, and
     * it stores the user-info JSON under "modelinfo" between launches.
     */
    public MMKV kv = MMKV.defaultMMKV();

    private int mTriangleInitPos;

    //用户信息
    my_infoModel modelinfo=null;

    //获取引用
    taskServiceFragmet fragment0=new taskServiceFragmet().newInstance(4);
    /**
     * The four list fragments are created when this fragment is constructed and fill pager slots 0
     * to 3 in field order. Search text, reload calls and setTaskHome all go through these fields.
     */
    wholeTask_3_Fragment fragment1=new wholeTask_3_Fragment().newInstance(3);
    wholeTask_5_Fragment fragment2=new wholeTask_5_Fragment().newInstance(5);
    wholeTaskFragment fragment3 = new wholeTaskFragment().newInstance(0);

    View skill_certificationView;//认证view

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    public void Post_search_Data(){


    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused on later calls. A view can have only one
        // parent, so it is first detached from the container it was last added to before being
        // returned again.
        if (rootview != null) {
            ViewGroup parent = (ViewGroup) rootview.getParent();
            if (parent != null) {
                parent.removeView(rootview);
            }
            return rootview;
        }
        rootview = inflater.inflate(R.layout.taskfragmentlayout, container, false);

        topView=rootview.findViewById(R.id.topView);




        //搜索view
        search_input = rootview.findViewById(R.id.search_input);
        setHintTextSize(search_input,"搜索：您的任务关键词",12);

        search_btn = rootview.findViewById(R.id.search_btn);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length() is the length of the typed text, so an empty box only shows a toast and
                // reloads nothing.
                if (search_input.length()>0){
                    updateIndexFragmentList(item_index);
                }else {
                    ToastUtils.show("请输入要搜索的内容");
                }
            }
        });
        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Logcat.e("charSequence.toString() ==== "+charSequence.toString());

                //根据输入框去刷新
                setSearch_name(charSequence.toString());


                // The new text has already been pushed to every fragment just above. Clearing the
                // box therefore reloads the current tab with an empty keyword, which restores the
                // unfiltered list without pressing the button.
                if (charSequence.toString().length()==0){
                    updateIndexFragmentList(item_index);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        initUI(rootview);

        ListArray.clear();


        // A title-bar height of 0 is treated as unknown and leaves the layout's own top margin.
        // Any other value pushes topView down by exactly that many pixels.
        if (DataApplication.height_titleBar!=0){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)topView.getLayoutParams();
            layoutParams.topMargin = DataApplication.height_titleBar;
            topView.setLayoutParams(layoutParams);
        }


        skill_certificationView=rootview.findViewById(R.id.skill_certificationView);
        Skill_certification=skill_certificationView.findViewById(R.id.Skill_certification);
        Skill_certification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //token
                if (kv.decodeString("token","").length()>0){
                    // The certification screen opens only when all five permissions are granted.
                    // Missing even one shows the explanation dialog first, and its confirm button
                    // starts the request in fileQX.
                    if (XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_IMAGES") &&
                            XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_VIDEO") &&
                            XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") &&
                            XXPermissions.isGranted(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") &&
                            XXPermissions.isGranted(getContext(), "android.permission.CAMERA")
                    ){
                        Intent intent = new Intent(getActivity(), Skill_certification_Activity.class);
                        startActivity(intent);
                    }else {
                        tisp_DialogView();
                    }
                }else {
                    loginActivity();
                }

            }
        });

        skill_certificationView.setVisibility(View.GONE);


        //日期选择
        LinearLayout dataPickerView= rootview.findViewById(R.id.dataPickerView);
        dataPickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                if (kv.decodeString("token","").length()>0){
                    // modelinfo is null until the cached or fetched info has been parsed, so a
                    // logged-in tap before that point is treated as not yet certified.
                    if (modelinfo==null || modelinfo.getCertification()==0){
                        ToastUtils.show("请先完善认证信息");
                    }else{
                        // A certified user with none of the three role flags set gets the same
                        // toast as an uncertified one, so the date picker needs both certification
                        // and at least one role.
                        if (modelinfo.getPhotography() == 0 &&  modelinfo.getTeamLeader() == 0  &&  modelinfo.getDriver() == 0 ) {
                            ToastUtils.show("请先完善认证信息");
                        }else{
                            Intent intent= new Intent(getActivity(), DatePickerFileActivity.class);
                            startActivity(intent);
                        }
                    }



                }else {
                    loginActivity();
                }







            }
        });





        //ViewPager
        mViewPager = rootview.findViewById(R.id.vp_main_content);
        // The pager stays hidden until updateView finds at least one role flag set, so a user with
        // no cached or fetched info sees neither the pager nor the prompt.
        mViewPager.setVisibility(View.GONE);
        mFragments.clear();

        mViewPagerTriangleIndicator = rootview.findViewById(R.id.vpti_main_tab);

        //添加Fragment
        for (int i = 0; i < mTitles.size(); i++) {


            if (i==0){
                // The first tab loads its list in its own onResume, once the pager has created its
                // view, and the other tabs load when their page is selected.
                mFragments.add(fragment0);
            }else if (i==1){
                mFragments.add(fragment1);

            } else if (i==2) {
                mFragments.add(fragment2);
            } else if (i==3) {
                mFragments.add(fragment3);
            }

        }

        mViewPagerTriangleIndicator.setPageTitle(mTitles);

        mViewPagerTriangleIndicator.setSJ_hidden(1);
        mViewPagerTriangleIndicator.addPageChangeListener(this);
        mViewPagerTriangleIndicator.setViewPagerWithIndicator(mViewPager);
        // getItem hands back the stored instances instead of building new ones, so calls made
        // through fragment0 to fragment3 reach the same objects the pager was given.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        });



        // Each list fragment gets a reference back to this fragment.
        fragment0.setTaskHome(this);
        fragment1.setTaskHome(this);
        fragment2.setTaskHome(this);
        fragment3.setTaskHome(this);

        // This runs after the pager and indicator are assigned because updateView changes both.
        // Cached info is shown at once, and Get_info below may replace it with the server's copy.
        String modelStr=kv.decodeString("modelinfo","");
        if (modelStr.length()>0){
            try {
                JSONObject object = new JSONObject(modelStr);
                modelinfo =new my_infoModel(object);
                updateView();
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                // A cached string that fails to parse is rethrown unchecked, so view creation
                // stops instead of falling through to updateUI_no.
                throw new RuntimeException(e);
            }


        }else {
            updateUI_no();
        }

        Get_info();

        return rootview;

    }


    /**
     * Explains the permission request before the system asks. Cancel only closes the dialog, while
     * confirm closes it and then calls fileQX.
     */
    public void tisp_DialogView(){

        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                Button btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                Button btn_ok = v.findViewById(R.id.login_out_btn_ok);
                TextView title = v.findViewById(R.id.update_title);
                title.setText("提示");
                TextView tisp_con = v.findViewById(R.id.tisp_con);
                tisp_con.setText("相机权限的申请仅用于实现应用中的拍照/上传图片功能，不会用于任何其他用途。如您不同意可以拒绝授权，但可能会因此无法为您提供完整的服务。是否申请？");
                btn_cancel.setText("取消");
                btn_ok.setText("申请");

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        fileQX();
                    }
                });
            }
        }).setMaskColor(Color.argb(160, 0, 0, 0));

    }

    public void fileQX(){
        // Requests the same five permissions that the certification button checks.
        XXPermissions.with(getActivity())
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {

                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the requested permissions were granted,
                        // and then the user is pointed to the settings screen. Granting all of
                        // them shows nothing, and the button must be tapped again to open the
                        // certification screen.
                        if (!all) {
                            ToastUtils.show("请去设置界面开启相册访问权限！");
                        }
                    }
                });


    }



    /**
     * Passes the flag to the indicator and redraws it at once through updateViewM, whereas the
     * calls in updateView set the flag without calling updateViewM.
     */
    public void setSJViewHidden(int hidden){

        mViewPagerTriangleIndicator.setSJ_hidden(hidden);
        mViewPagerTriangleIndicator.updateViewM();

    }

    /**
     * Get_info also runs here, so the first display fetches user info twice: once from
     * onCreateView and once from this first resume.
     */
    public void onResume() {
        super.onResume();

        Get_info();
    }

    //关键词搜索
    public void setSearch_name(String search_name) {
        fragment0.setSearchName(search_name);
        fragment1.setSearchName(search_name);
        fragment2.setSearchName(search_name);
        fragment3.setSearchName(search_name);
    }

    public void loginActivity(){
        Intent intent = new Intent(getActivity(), newLoginActivity.class);
        startActivity(intent);
    }

    public void updateView(){

        // With no info yet, nothing changes and the pager keeps its current visibility.
        if (modelinfo!=null){

            // All three role flags at zero means no role: the prompt is shown, the pager is hidden
            // and the indicator stops responding to taps. Any single flag set reverses this and
            // highlights the title at item_index.
            if (modelinfo.getPhotography() == 0 &&  modelinfo.getTeamLeader() == 0  &&  modelinfo.getDriver() == 0 ) {
                skill_certificationView.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.GONE);
                mViewPagerTriangleIndicator.setClickable(false);
                mViewPagerTriangleIndicator.setSJ_hidden(0);
                mViewPagerTriangleIndicator.setClickable_bool(false);
                mViewPagerTriangleIndicator.setInitPageTitlesColor_no();
            }else {
                skill_certificationView.setVisibility(View.GONE);
                mViewPagerTriangleIndicator.setSJ_hidden(1);
                mViewPagerTriangleIndicator.setClickable(true);
                mViewPagerTriangleIndicator.setClickable_bool(true);
                mViewPagerTriangleIndicator.setPageTitleHighColor(item_index);
                mViewPager.setVisibility(View.VISIBLE);
            }

        }

    }


    /**
     * Used when nothing is cached, so neither the prompt nor the pager is shown until Get_info
     * returns info.
     */
    public void updateUI_no(){
        skill_certificationView.setVisibility(View.GONE);

    }

    /**
     * Lays out a vertical list of ListArray through homeTaskAdapter inside a refresh layout with
     * pull-to-refresh and load-more both turned off. Its refresh callbacks only end the animation,
     * and tapping an item only logs its position.
     */
    public void addTableView(View view) {

        Z_layout = view.findViewById(R.id.Z_layout);
        Z_layout.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(getContext());

        tableView = (RecyclerView) view.findViewById(R.id.tableView);
        tableView.setLayoutManager(layoutManager);

        adapter = new homeTaskAdapter(R.layout.taskemploy_item_layout, ListArray);
        adapter.setHomecontext(getContext());
        adapter.openLoadAnimation();

        tableView.setAdapter(adapter);

        swipeRefreshView = view.findViewById(R.id.refresh);
        swipeRefreshView.setPrimaryColors(getContext().getColor((R.color.transparent)), getContext().getColor((R.color.transparent)));
        swipeRefreshView.setEnableRefresh(false);//是否启用下拉刷新功能
        swipeRefreshView.setEnableLoadMore(false);//是否启用上拉加载功能
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                swipeRefreshView.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                swipeRefreshView.finishRefresh();

            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("position:====  "+position);

            }
        });

        adapter.notifyDataSetChanged();


    }







    /**
     * 将指定的文字设置指定大小
     *
     * @param editText 要设置的对象
     * @param mHint    hint文内容
     * @param mSize    文字大小 单位：sp
     */
    public static void setHintTextSize(EditText editText, String mHint, int mSize) {
        SpannableString ss = new SpannableString(mHint);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(mSize, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }


    //管家信息获取
    public void Get_info(){
        Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo()1 ==== " + GuDaConfigs.apiurlMode.getWaiterInfo());

        // Every outcome calls updateView after a successful parse, a non-200 code, bad JSON or a
        // network error. Only a 200 reply replaces modelinfo, so the other outcomes reapply the
        // cached info.
        HttpRequestUtils.GET(getContext(),
                GuDaConfigs.apiurlMode.getWaiterInfo(),
                null,
                new ResponseListener(){

                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {
                            Logcat.e("GuDaConfigs.apiurlMode.getWaiterInfo() ==== " + response);

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                //获取code
                                int code=jsonObject.getInt("code");
                                //message
                                String message=jsonObject.getString("message");

                                //手动结束等待动画
                                WaitDialog.dismiss();

                                // A 200 reply reads data.Info, keeps it as modelinfo and caches
                                // its JSON text so the next onCreateView can show it before the
                                // network answers.
                                if (code==200){
                                    //json转为 bean对象
                                    JSONObject Store = jsonObject.getJSONObject("data");
                                    JSONObject storeResult = Store.getJSONObject("Info");
                                    modelinfo =new my_infoModel(storeResult);

                                    //认证信息
                                    kv.encode("modelinfo",storeResult.toString());

                                    updateView();
                                }else {
                                    ToastUtils.show(message);
                                    updateView();
                                }

                            } catch (JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                updateView();
                                e.printStackTrace();

                            }


                        } else {
                            WaitDialog.dismiss();
                            updateView();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reloads the list of the tab at index. Indexes outside 0 to 3 reload nothing.
     */
    public void updateIndexFragmentList(int index){


        if (index==0){
            fragment0.getListUP();
        }else if (index==1){
            fragment1.getListUP();

        } else if (index==2) {
            fragment2.getListUP();
        } else if (index==3) {
            fragment3.getListUP();
        }

        updateSanjiaoView( index, 0f, 0);
    }

    @Override
    public void onPageSelected(int position) {

        // The index is stored before the reload so that the search button and an emptied box later
        // refresh this same tab.
        item_index=position;

        if (position==0){
            fragment0.getListUP();
        }else if (position==1){
            fragment1.getListUP();

        } else if (position==2) {
            fragment2.getListUP();
        } else if (position==3) {
            fragment3.getListUP();
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public void updateSanjiaoView(int position, float positionOffset, int translationX) {

    }

    /**
     * Screen width in pixels less a fixed 80, so a 1080-pixel-wide display gives 1000.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels - 80;
    }

    public void initUI(View view) {

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, which becomes 28.
     */
    protected static int dipToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


}
