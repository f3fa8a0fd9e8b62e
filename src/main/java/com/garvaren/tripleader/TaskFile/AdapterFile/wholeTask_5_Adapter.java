/*
 * Fills each row of a task list from a taskitemModel by showing one of two panels, chosen by task
 * type, and setting its texts, state colour, contact controls and click targets. The list
 * framework calls convert for every bound row. convert places the triangle marker through
 * updateSanjiao_LayoutParams, which measures the screen with getScreenWidth and dipToPx, and then
 * hands off to initView1 or initView2. The sanjiao_view field is shared state: it is reassigned on
 * every bind, so it holds the marker of the last bound row. getResourceId needs setContext to have
 * been called first, while the layout code uses the base adapter's own mContext.
 */
package com.garvaren.tripleader.TaskFile.AdapterFile;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.TaskFile.taskdetailsAdapter;
import com.garvaren.tripleader.Utils.Model.taskitemModel;
import com.garvaren.tripleader.Utils.NodeProgressViewFile.LogisticsData;
import com.garvaren.tripleader.Utils.TriangleView;
import com.garvaren.tripleader.Utils.recyclerview.wrapper.GalleryWrappter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//任务列表
public class wholeTask_5_Adapter extends BaseQuickAdapter<taskitemModel,BaseViewHolder> {

   ArrayList<String> imageStrArr = new ArrayList<>();
   ArrayList<String> list_down = new ArrayList<>();

   public TriangleView sanjiao_view;
   List<LogisticsData> logisticsDatas;
   ScrollView item_scrollview_layout;
   RecyclerView scro_tableView,cell_scro_tableView;
   SmartRefreshLayout scro_refresh,cell_scro_refresh;
   View scro_Z_layout,cell_scro_Z_layout;

   taskdetailsAdapter Tadapter;
   GalleryWrappter<String> wrappter;
   private LinearLayoutManager cell_layoutManager;
   /**
    * Horizontal offsets in pixels, derived from a quarter of the usable screen width and
    * recomputed on every call to updateSanjiao_LayoutParams.
    */
   private int mTriangleInitPos, mTriangleMoveWidth;
   /**
    * Context supplied through setContext; only getResourceId reads it, so setContext must be
    * called before that method.
    */
   private Context context;
   public wholeTask_5_Adapter(int layoutResId, List<taskitemModel> data) {
      super(layoutResId, data);

   }

   public void setContext(Context context){
      this.context = context;
   }

   /**
    * Places the triangle two quarter-widths to the right of the centre of the first quarter.
    * Example: a 1080 px screen gives a usable width of 1000 and a tabLength of 250; dipToPx(20) at
    * density 3.0 gives 60; so mTriangleInitPos = (125 - 30) - 35 = 60, mTriangleMoveWidth = 500
    * and leftMargin = 560. The cast requires the marker's parent to be a LinearLayout.
    */
   public void updateSanjiao_LayoutParams(int currentsIndex){
      if (sanjiao_view!=null){
         int tabLength = getScreenWidth() / 4;

         mTriangleInitPos = ((tabLength) / 2 - dipToPx(mContext, 20) / 2)-35;
         mTriangleMoveWidth = tabLength * 2;

         LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) sanjiao_view.getLayoutParams();//取控件当前的布局参数
         linearParams.leftMargin = mTriangleInitPos + mTriangleMoveWidth;
         sanjiao_view.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
      }

   }

   /**
    * Returns the display width in pixels, less a fixed 80 px, read through the WindowManager of
    * the adapter's mContext.
    */
   private int getScreenWidth() {
      WindowManager wm = (WindowManager) mContext
              .getSystemService(Context.WINDOW_SERVICE);
      DisplayMetrics outMetrics = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(outMetrics);
      return outMetrics.widthPixels-80;
   }

   /**
    * Converts density-independent pixels to pixels, adding 0.5 so the cast rounds to the nearest
    * value: 15 dip at density 1.5 is 22.5, plus 0.5 gives 23.0, which becomes 23.
    */
   protected static int dipToPx(Context context, float dip) {
      final float scale = context.getResources().getDisplayMetrics().density;
      return (int) (dip * scale + 0.5f);
   }

   private int selectID = -1;
   @Override
   protected void convert(BaseViewHolder helper, taskitemModel item) {
      // The layout position is the row's index in the list, so only the first row shows the
      // triangle marker.
      int position = helper.getLayoutPosition();
      sanjiao_view = helper.getView(R.id.sanjiao_view);
      if (position == 0){
         sanjiao_view.setVisibility(View.VISIBLE);
      }else {
         sanjiao_view.setVisibility(View.GONE);
      }
      updateSanjiao_LayoutParams(0);
      
      View TaskType_View1 = helper.getView(R.id.TaskType_View1);
      View TaskType_View2 = helper.getView(R.id.TaskType_View2);
      // Task types other than 1 and 2 set neither panel, so a recycled row keeps the visibility
      // and contents left by its previous item.
      if (item.getTaskType() == 1){
         TaskType_View1.setVisibility(View.VISIBLE);
         TaskType_View2.setVisibility(View.GONE);

         initView1(helper,item);

      }else if (item.getTaskType() == 2){
         TaskType_View1.setVisibility(View.GONE);
         TaskType_View2.setVisibility(View.VISIBLE);

         initView2(helper,item);
      }

   }

   public void initView1(BaseViewHolder helper,taskitemModel item){
      helper.setText(R.id.Title_1, item.getTaskName());
      helper.setText(R.id.text_state_Right, item.getStateName());

      //已取消
      if (item.getStateName().equals("已取消")) {
         helper.setTextColor(R.id.text_state_Right, Color.parseColor("#FFA4A4A4"));
         // 已完成
      } else if (item.getStateName().equals("已完成")) {
         helper.setTextColor(R.id.text_state_Right, Color.parseColor("#FF00D49F"));
         // 待出发
      } else if (item.getStateName().equals("待出发")) {
         helper.setTextColor(R.id.text_state_Right, Color.parseColor("#FF3399FF"));
         // 进行中
      } else if (item.getStateName().equals("进行中")) {
         helper.setTextColor(R.id.text_state_Right, Color.parseColor("#FF3399FF"));
      }

      helper.setText(R.id.right_0, item.getStartDate() + " ~ " + item.getEndDate());
      helper.setText(R.id.right_1, item.getRouteName());
      helper.setText(R.id.right_2, item.getStartCityName() + "-" + item.getEndCityName());

      // The child part is appended only when there are children. With 2 adults and 1 child the
      // text reads "成人x2  儿童x1", with two spaces, because Child carries its own leading space.
      String Child = "";
      if (item.getChildNum() > 0){
         Child = " 儿童x" + item.getChildNum();
      }
      helper.setText(R.id.right_3, "成人x" + item.getPeopleNum() + " " + Child);

      TextView contactKeRen = helper.getView(R.id.right_4);
      TextView contactKeRen_more = helper.getView(R.id.right_4_1);
      View dial_phone_View = helper.getView(R.id.dial_phone_1);
      View lianxikeren_view = helper.getView(R.id.lianxikeren_view);
      View lianxishangjia_view = helper.getView(R.id.lianxishangjia_view);

      // The merchant contact area is hidden both when the mobile is empty and when it is the
      // literal text "null".
      if (item.getCreateUserMobile().length() > 0) {
         if (!item.getCreateUserMobile().equals("null")) {
            lianxishangjia_view.setVisibility(View.VISIBLE);
         } else {
            lianxishangjia_view.setVisibility(View.GONE);
         }
      } else {
         lianxishangjia_view.setVisibility(View.GONE);
      }
      // Zero orders hide the customer contact area. Exactly one order shows the customer's name
      // with a dial button. Two or more show only the "more" link instead of a single name.
      if (item.getOrderNum() == 0){
         lianxikeren_view.setVisibility(View.GONE);
      }else if (item.getOrderNum() == 1){
         lianxikeren_view.setVisibility(View.VISIBLE);
         contactKeRen.setText(item.getOrderUserName());
         contactKeRen.setVisibility(View.VISIBLE);  contactKeRen_more.setVisibility(View.GONE);
         dial_phone_View.setVisibility(View.VISIBLE);
      }else {
         lianxikeren_view.setVisibility(View.VISIBLE);
         contactKeRen.setVisibility(View.GONE);  contactKeRen_more.setVisibility(View.VISIBLE);
         dial_phone_View.setVisibility(View.GONE);
      }
      helper.setText(R.id.right_5, item.getCreateUserName());
      helper.setText(R.id.right_7, "¥" + item.getTotalFee());
      helper.setText(R.id.right_8, item.getTaskNo());

      // Registering these ids sends taps on them to the item child click listener set on the
      // adapter, which identifies the tapped control by its view id.
      helper.addOnClickListener(R.id.right_6); //联系商家
      helper.addOnClickListener(R.id.dial_phone_1); //拨打客人电话

      helper.addOnClickListener(R.id.right_4_1); //联系客人
      helper.addOnClickListener(R.id.dial_business_phone_view); //拨打商家电话

      helper.addOnClickListener(R.id.copy_image_1); //点击复制
   }

   public void initView2(BaseViewHolder helper,taskitemModel item){
      helper.setText(R.id.Title_2, item.getTaskName());
      helper.setText(R.id.text_state_Right_2, item.getStateName());

      //已取消
      if (item.getStateName().equals("已取消")) {
         helper.setTextColor(R.id.text_state_Right_2, Color.parseColor("#FFA4A4A4"));
         // 已完成
      } else if (item.getStateName().equals("已完成")) {
         helper.setTextColor(R.id.text_state_Right_2, Color.parseColor("#FF00D49F"));
         // 待出发
      } else if (item.getStateName().equals("待出发")) {
         helper.setTextColor(R.id.text_state_Right_2, Color.parseColor("#FF3399FF"));
         // 进行中
      } else if (item.getStateName().equals("进行中")) {
         helper.setTextColor(R.id.text_state_Right_2, Color.parseColor("#FF3399FF"));
      }

      // Type 1 shows only the start date and type 2 the full range; when called from convert, this
      // method runs only for type 2.
      if (item.getTaskType() == 1) {
         helper.setText(R.id.right_0_2, item.getStartDate());
      }else if (item.getTaskType() == 2){
         helper.setText(R.id.right_0_2, item.getStartDate() + " ~ " + item.getEndDate());
      }
      helper.setText(R.id.right_1_2, item.getStartCityName() + "-" + item.getEndCityName());


      TextView contactKeRen = helper.getView(R.id.right_2_1);
      TextView contactKeRen_more = helper.getView(R.id.right_2_2);
      View dial_phone_View = helper.getView(R.id.dial_phone_2);
      // The name is set before the order count is checked, so it is filled in even when the
      // single-name view ends up hidden.
      contactKeRen.setText(item.getOrderUserName());
      View callKeRen_view = helper.getView(R.id.callKeRen);
      if (item.getOrderNum() == 0){
         callKeRen_view.setVisibility(View.GONE);
      }else if (item.getOrderNum() == 1){
         callKeRen_view.setVisibility(View.VISIBLE);
         contactKeRen.setVisibility(View.VISIBLE);contactKeRen_more.setVisibility(View.GONE);
         dial_phone_View.setVisibility(View.VISIBLE);
      }else {
         callKeRen_view.setVisibility(View.VISIBLE);
         contactKeRen.setVisibility(View.GONE);contactKeRen_more.setVisibility(View.VISIBLE);
         dial_phone_View.setVisibility(View.GONE);
      }

      helper.setText(R.id.right_3_2, "¥" + item.getTotalFee());
      helper.setText(R.id.right_4_2, item.getTaskNo());

      // As in initView1, these ids route taps to the adapter's item child click listener; this
      // panel has no merchant controls.
      helper.addOnClickListener(R.id.right_2_2); //联系客人
      helper.addOnClickListener(R.id.dial_phone_2); //拨打客人电话

      helper.addOnClickListener(R.id.copy_image_2); //点击复制
   }

   /**
    * Looks up a drawable by name in the app's own package; Resources.getIdentifier returns 0 when
    * no drawable has that name.
    */
   public int getResourceId(String imageName) {
      int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
      return resId;
   }

   /**
    * Formats milliseconds since the epoch in the device's default time zone; for example, 0 gives
    * "1970-01-01 00:00:00" on a UTC device. A new formatter is built on each call, so calls share
    * no formatter state.
    */
   public String stampToDate(long l) {
      String res;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date date = new Date(l);
      res = simpleDateFormat.format(date);
      return res;
   }
}
