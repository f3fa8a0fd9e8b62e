/*
 * Collects a car's plate number, brand, series and two registration-photo paths, checks them, and
 * forwards them in an Intent to car_renzheng_InformationActivity. Brand and series IDs arrive
 * through onEventMainThread (or onActivityResult) under ids 10101 and 10102, and a newly chosen
 * brand clears the series. Photos are picked with PictureSelector and kept as local paths in
 * Media1 and Media2. With TYPE 1 an existing carinfoModel JSON prefills the screen and is
 * forwarded again. A second route loads brand and series lists over HTTP into a wheel picker,
 * which records list positions rather than IDs.
 */
package com.garvaren.tripleader.MyFile.CarFile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.MyFile.CarFile.carSelectFile.car_Series_Activity;
import com.garvaren.tripleader.MyFile.CarFile.carSelectFile.carpingpaiActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.GlideEngine;
import com.garvaren.tripleader.Utils.GoodsCategoryBean;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.car_brandModel;
import com.garvaren.tripleader.Utils.Model.carinfoModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class my_car_renzhengActivity extends BaseActivity  implements OnOptionPickedListener {
    TextView car_pingpai;
    TextView car_xinghao;
    View car_pingpai_view;
    View car_xinghao_view;
    View xingshizheng_zhengmian;
    View xingshizheng_fuye;
    ImageView centerimage1;
    ImageView centerimage3;
    ImageView selectImage_xsz_1;
    ImageView selectImage_xsz_2;
    View selectImage_default1;
    View selectImage_default2;
    /**
     * Static, so every instance shares it. Its value 1 is passed to setMaxSelectNum, which is why
     * onResult reads only the first entry.
     */
    static int imageCount = 1;//图片选择的张数
    /**
     * Local file paths of the two photos. Null means not chosen yet, and the TYPE 0 check in
     * onClick refuses to continue while either is null.
     */
    String Media1 = null;
    String Media2 = null;
    EditText car_number_edit;
    ArrayList<car_brandModel> car_brandList = new ArrayList<car_brandModel>();
    ArrayList<car_brandModel> car_seriesList = new ArrayList<car_brandModel>();
    /**
     * One listener, onOptionPicked, serves both pickers, so this flag tells it which picker just
     * closed.
     */
    int car_select_type = 1;//1为品牌选择,2为车系选择
    /**
     * A position in car_brandList, not a server ID. get_SeriesList reads
     * car_brandList.get(brandIndex), so it needs a valid position first.
     */
    int brandIndex = -1;//品牌的索引
    /**
     * -1 means no brand chosen. It gates opening the series screen and the next step.
     */
    int BrandID = -1;
    int seriesIndex = -1;//车系的索引
    int SeriesID = -1;
    int carTYPE = 0;//0为默认的情况，为正常接单的情况，1为信息修改的情况
    carinfoModel carinfoM = null;
    Button next_btn;
    /**
     * Used both as request codes in onActivityResult and as EventBus message ids in
     * onEventMainThread.
     */
    final int RESULT_ok_carID1 = 10101;
    final int RESULT_ok_carID2 = 10102;
    public ArrayList<LocalMedia> Valueresult = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_renzheng);
        z_top_view_white = findViewById(R.id.z_top_view_white);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(TitleBar titleBar) {}

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
            @Override
            public void onRightClick(TitleBar titleBar) {}
        });
        // Only a nonzero stored bar height resizes the top spacer, to that height minus 20 px. For
        // example, 100 gives 80. With 0 the layout height stays as inflated.
        DataApplication dataApplication = (DataApplication) this.getApplication();

        if (dataApplication.height_titleBar != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();
            params.height = dataApplication.height_titleBar - 20;
            z_top_view_white.setLayoutParams(params);
        }
        // Needed so onEventMainThread receives the brand and series choices. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        InitUI();

        // Read after InitUI, because updateView writes into views that InitUI looks up.
        carTYPE = getIntent().getIntExtra("TYPE",0);
        if (carTYPE == 1){
            String model = getIntent().getStringExtra("model");
            // An empty string skips prefilling. Unparseable JSON is logged and rethrown as a
            // RuntimeException, which ends onCreate.
            if (model.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    carinfoM = new carinfoModel(jsonObject);
                    updateView(carinfoM);
                } catch (JSONException e) {
                    Logcat.e("数据解析错误");
                    throw new RuntimeException(e);
                }
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 以CLEAR_TOP方式重新启动时关闭本页面
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so a destroyed activity stops receiving selection
        // events.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Branches on requestCode only; resultCode is not consulted. It applies the same field
        // updates as onEventMainThread.
        if(requestCode==RESULT_ok_carID1){
            BrandID = data.getIntExtra("BrandID",-1);
            String BrandName = data.getStringExtra("BrandName");
            car_pingpai.setText(BrandName);
            // A new brand invalidates the old series, so SeriesID returns to -1 and its label is
            // blanked. If the returned BrandID is -1, the earlier series stays.
            if (BrandID != -1) {
                SeriesID = -1;
                car_xinghao.setText("");
            }
        }else if (requestCode == RESULT_ok_carID2){
            SeriesID = data.getIntExtra("SeriesID",-1);
            String SeriesName = data.getStringExtra("SeriesName");
            car_xinghao.setText(SeriesName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * MAIN thread mode lets the label setText calls run on the UI thread whichever thread posted
     * the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage msg) {
        if (msg.id == RESULT_ok_carID1){
            BrandID = msg.IDStr;
            car_pingpai.setText(msg.nameStr);
            if (BrandID != -1) {
                SeriesID = -1;
                car_xinghao.setText("");
            }
        }else if (msg.id == RESULT_ok_carID2){
            SeriesID = msg.IDStr;
            car_xinghao.setText(msg.nameStr);
        }
    }
    /**
     * Fills only the labels and the two preview images. BrandID, SeriesID, Media1 and Media2 stay
     * at -1/null, which is why edit mode in onClick may continue without them.
     */
    public void updateView(carinfoModel model){
        car_number_edit.setText(model.getCarNo());
        car_pingpai.setText(model.getBrandName());
        car_xinghao.setText(model.getSeriesName());

        // One options object is shared by both loads, so both show moren_image while loading and
        // on failure.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存全部
                .placeholder(R.drawable.moren_image) //占位符
                .error(R.drawable.moren_image); //错误占位符

        Glide.with(this)
                .asBitmap()
                .apply(options)
                .load(model.getCertFront().getUrl())
                .into(centerimage1);
        Glide.with(this)
                .asBitmap()
                .apply(options)
                .load(model.getCertBack().getUrl())
                .into(centerimage3);
    }
    /**
     * Each registered view routes to this activity's onClick, which BaseActivity's onClick
     * precedes via super.
     */
    public void InitUI(){
        car_number_edit = findViewById(R.id.car_number_edit);
        car_pingpai_view = findViewById(R.id.car_pingpai_view);
        car_pingpai_view.setOnClickListener(this);
        car_pingpai = findViewById(R.id.car_pingpai);
        car_xinghao_view = findViewById(R.id.car_xinghao_view);
        car_xinghao_view.setOnClickListener(this);
        car_xinghao = findViewById(R.id.car_xinghao);
        xingshizheng_zhengmian = findViewById(R.id.xingshizheng_zhengmian);
        xingshizheng_zhengmian.setOnClickListener(this);
        selectImage_xsz_1 = findViewById(R.id.selectImage_xsz_1);//行驶证图片1
        selectImage_default1 = findViewById(R.id.selectImage_default1);//默认内容按钮1
        centerimage1 = findViewById(R.id.centerimage1);//选择行驶证图片1
        xingshizheng_fuye = findViewById(R.id.xingshizheng_fuye);
        xingshizheng_fuye.setOnClickListener(this);
        selectImage_xsz_2 = findViewById(R.id.selectImage_xsz_2);//行驶证图片2
        selectImage_default2 = findViewById(R.id.selectImage_default2);//默认内容按钮2
        centerimage3 = findViewById(R.id.centerimage3);//选择行驶证图片2
        next_btn = findViewById(R.id.next_btn);
        next_btn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.car_pingpai_view:
                // Started without a request code; the chosen brand returns as an EventBus message
                // with id 10101.
                startActivity(new Intent(my_car_renzhengActivity.this, carpingpaiActivity.class));
                break;
            case R.id.car_xinghao_view:
                //现在车型列表中，仅做最后一个回显，无返回值
                if (BrandID != -1){
                    Intent intent = new Intent(my_car_renzhengActivity.this, car_Series_Activity.class);
                    intent.putExtra("BrandID",BrandID);
                    intent.putExtra("BrandName", car_pingpai.getText());
                    startActivity(intent);
                } else {
                    ToastUtils.show("请先选择车辆品牌！");
                }
                break;
            case R.id.next_btn:
                // Requires at least two characters: "A" shows the plate toast, while "AB" goes on
                // to the other checks.
                if (car_number_edit.getText().toString().length() > 1) {
                    //正常流程（新司机认证）
                    if (carTYPE == 0){
                        //判断图片都没问题，进入下一页
                        if(BrandID != -1) {
                            // In TYPE 0 the checks run in order brand, series, front photo, back
                            // photo, and the first missing one shows its toast.
                            if(SeriesID != -1){
                                if (Media1 != null){
                                    if (Media2 != null){
                                        //此时进入下一页
                                        next_touch();
                                    }else{
                                        ToastUtils.show("行驶证副页未选择！");
                                    }
                                }else{
                                    ToastUtils.show("行驶证正面未选择！");
                                }
                            }else {
                                ToastUtils.show("车辆系列未选择！");
                            }
                        }else {
                            ToastUtils.show("车辆品牌未选择！");
                        }
                    }else {
                        //信息修改的情况（老司机认证）
                        if(BrandID != -1) {
                            // A brand chosen in this session has cleared SeriesID, so a series
                            // must be picked again before moving on.
                            if(SeriesID != -1){
                                //此时进入下一页
                                next_touch();
                            }else {
                                ToastUtils.show("车辆系列未选择！");
                            }
                        }else {
                            //此时还是进入下一页，因为可能是未发生变化的情况
                            next_touch();
                        }
                    }
                } else {
                    ToastUtils.show("车牌号未输入！");
                }
                break;
            case R.id.xingshizheng_fuye://选择行驶证副页
                openPic(1);
                break;
            case R.id.xingshizheng_zhengmian://选择行驶证正面
                openPic(0);
                break;
        }
    }
    public void openPic(int type){
        // Opens the image-only gallery in three columns. The callback's type argument decides
        // which path field and preview ImageView are updated.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(imageCount)//可选择图片的数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Logcat.e("LocalMedia === " +result);
                        // Takes the first entry and relies on the result holding at least one
                        // item.
                        LocalMedia my_media = result.get(0);
                        // An unreadable file still has its path stored, so validation passes
                        // while the preview stays blank.
                        //type为0代表行驶证正面，type为1代表行驶证副页
                        if (type == 0){
                            // The preview goes into the same ImageView that updateView fills,
                            // replacing the server image in edit mode.
                            Media1 = my_media.getRealPath();
                            Glide.with(my_car_renzhengActivity.this).load(Media1).into(centerimage1);
                        }else if (type == 1){
                            Media2 = my_media.getRealPath();
                            Glide.with(my_car_renzhengActivity.this).load(Media2).into(centerimage3);
                        }
                    }
                    // Cancelling leaves any earlier selection and preview in place.
                    @Override
                    public void onCancel() {
                    }
                });
    }
    //开始点击下一步，并且条件均满足
    public void next_touch(){
        // Optional extras are added only when set, so the next screen sees a missing Media1,
        // Media2, BrandID or SeriesID key as not chosen.
        Intent intent = new Intent(my_car_renzhengActivity.this,car_renzheng_InformationActivity.class);
        intent.putExtra("car_number",car_number_edit.getText().toString());
        if (Media1 != null) {
            intent.putExtra("Media1",Media1);
        }
        if (Media2 != null){
            intent.putExtra("Media2",Media2);
        }
        if (BrandID != -1){
            // IDs are sent as strings, e.g. 12 becomes "12". SeriesID is sent only when BrandID is
            // also set.
            intent.putExtra("BrandID", ""+BrandID);
            if (SeriesID != -1) {
                intent.putExtra("SeriesID", "" + SeriesID);
            }
        }
        if (carinfoM != null){
            // The model is re-serialised under the same "model" key that onCreate reads, so the
            // next screen can parse it the same way.
            String modelStr = carinfoM.toJsonObject().toString();
            if (modelStr.length() > 0) {
                intent.putExtra("model",modelStr);
            }
        }
        // Always sent, so the receiver knows whether this is a new entry (0) or an edit (1).
        intent.putExtra("TYPE",carTYPE);
        startActivity(intent);
    }
    public void get_brand_list(){
        // Every path below dismisses this dialog: a parsed reply, a JSONException, or a request
        // error.
        WaitDialog.show("Loading");
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getBrandList(), null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getBrandList() ==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // Dismissed after code and message are read. If either key is absent,
                        // getInt or getString throws and the catch dismisses instead.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject objc = jsonObject.getJSONObject("data");
                            // The brand reply nests its array under data.List, while the series
                            // reply uses data itself as the array.
                            JSONArray jsonArray = objc.getJSONArray("List");
                            //赋值给全局变量
                            car_brandList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                car_brandModel model = new car_brandModel(jsonArray.getJSONObject(i));
                                car_brandList.add(model);
                            }
                            // Opens the picker as type 1, which later updates brandIndex and the
                            // brand label.
                            addOptionPicker(1,"车辆品牌选择",car_brandList);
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
        // brandIndex must come from a prior type 1 pick. The brand's id is appended as a query
        // parameter, e.g. id 7 gives "?CarBrandId=7".
        car_brandModel model = car_brandList.get(brandIndex);
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getSeriesList() + "?CarBrandId=" + model.getId(), null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSeriesList() ==== " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            //赋值给全局变量
                            car_seriesList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                car_brandModel model = new car_brandModel(jsonArray.getJSONObject(i));
                                car_seriesList.add(model);
                            }
                            // Type 2 makes onOptionPicked update seriesIndex and the series label.
                            addOptionPicker(2,"车系选择",car_seriesList);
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
    //选择器为1种，不需要进行层次结构调用
    public void addOptionPicker(int type,String title,ArrayList<car_brandModel> list) {
        // Each bean gets its list position i as its id, not the model's id, so the picked index
        // maps straight back into the list.
        List<GoodsCategoryBean> firstData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            car_brandModel model = list.get(i);
            GoodsCategoryBean one = new GoodsCategoryBean(i,model.getName());
            firstData.add(one);
        }
        // Must be set before show, because onOptionPicked reads it when the user confirms.
        car_select_type = type;
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(title);
        picker.setBodyWidth(140);
        picker.setData(firstData);
        // Starts on the first row. Normal rows are black, and the selected row is bold and blue.
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(this);
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(Color.parseColor("#000000"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#3399FF"));
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(Color.TRANSPARENT);
        wheelLayout.setCurtainCorner(1);
        // Scroll changes are ignored; only the confirmed choice in onOptionPicked takes effect.
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
            }
        });
        picker.show();
    }
    @Override
    public void onOptionPicked(int index, Object item) {
        // The cast holds because addOptionPicker fills the picker only with GoodsCategoryBean
        // items.
        GoodsCategoryBean model = (GoodsCategoryBean)item;
        if (car_select_type == 1){
            // A new brand resets seriesIndex and sets the series label to "无". BrandID and
            // SeriesID are not touched here.
            brandIndex = index;//car_brandList品牌的index
            car_pingpai.setText(model.getName());
            seriesIndex = -1;
            car_xinghao.setText("无");
        }else if (car_select_type == 2){
            seriesIndex = index;//车系
            car_xinghao.setText(model.getName());
        }
    }
    //在此处进行全屏的点击事件判断
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined. The keyboard is hidden when the focused view is an
        // EditText and the touch lands outside it, and the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v,ev)) {
                // The null check covers a missing input service; otherwise hiding simply does not
                // happen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus or a non-EditText focus returns false, leaving the keyboard as it is.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);// 获取输入框当前的location位置
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Window coordinates are compared with strict bounds. For an EditText at left 40, top
            // 300, 600 wide and 100 high, a tap at (50, 350) keeps the keyboard, while (50, 450)
            // or a tap exactly on an edge hides it.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
