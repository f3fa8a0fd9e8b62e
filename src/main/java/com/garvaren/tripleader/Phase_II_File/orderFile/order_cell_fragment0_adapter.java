/*
 * Binds each rental-order model to a list row and wires the row's action buttons to server calls.
 * convert fills the row's texts and colors from the item, then rebuilds the right-hand button
 * strip from the item's buttons array. Each button's type decides what a tap does: open a web
 * page, post to the server at once, or ask first in a confirm dialog built by tisp_DialogView. The
 * three post methods share one pattern: show a wait dialog, send the order id with the token read
 * from MMKV, then dismiss the dialog and toast the server message or an error.
 */
package com.garvaren.tripleader.Phase_II_File.orderFile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.ButtonListModel;
import com.garvaren.tripleader.Utils.Model.carorderZCModel;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class order_cell_fragment0_adapter extends BaseQuickAdapter<carorderZCModel, BaseViewHolder> {
     /**
      * Only getResourceId reads this; it stays null until setHomecontext is called, so that call
      * must come first.
      */
     private Context  Homecontext;

    public void setHomecontext(Context homecontext) {
        Homecontext = homecontext;
    }

    /**
     * The layout given here must contain every view id that convert looks up, such as
     * querenorder_btn, right_btnsView and the qu_ and huan_ text views.
     */
    public order_cell_fragment0_adapter(int layoutResId, List<carorderZCModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, carorderZCModel item) {
        Button querenorder_btn =  helper.getView(R.id.querenorder_btn);
        LinearLayout right_btnsView_ID =  helper.getView(R.id.right_btnsView);
        helper.setText(R.id.top_left_text,"订单编号:"+item.getOrderNo());
        TextView top_center_text =  helper.getView(R.id.top_center_text);
        // A null title is concatenated into the text "null", but the branch below then hides the
        // view, so it never shows.
        helper.setText(R.id.top_center_text,""+item.getTagArr().getTitle());
        if (item.getTagArr().getTitle()!=null){
            if (item.getTagArr().getTitle().length()<=0){
                // A recycled row that hid the tag shows it again below when a later item has a
                // title.
                top_center_text.setVisibility(View.GONE);
            }else {
                top_center_text.setVisibility(View.VISIBLE);
                // The chip background is a 5dp rounded rectangle in the tag color at alpha 0x1A
                // (26 of 255, about 10%), while the text uses the same color at full opacity,
                // giving a pale tinted chip. The color string must be accepted by
                // Color.parseColor, for example "#RRGGBB", or it throws IllegalArgumentException.
                GradientDrawable  viewbgdrawable = new GradientDrawable ();
                viewbgdrawable.setCornerRadius(dipToPx(mContext,5));
                viewbgdrawable.setColor(Color.parseColor(item.getTagArr().getColor()));
                viewbgdrawable.setAlpha(0x1A);
                top_center_text.setBackground(viewbgdrawable);
                top_center_text.setTextColor(Color.parseColor(item.getTagArr().getColor()));
            }
        }else {
            top_center_text.setVisibility(View.GONE);
        }
        helper.setText(R.id.order_status_text,""+item.getStateArr().getTitle());
        TextView orderStatusTextView =  helper.getView(R.id.order_status_text);
        // The state color follows the same parseColor rule as the tag color; the state and its
        // title are assumed present.
        orderStatusTextView.setTextColor(Color.parseColor(item.getStateArr().getColor()));//order_status_text
        helper.setText(R.id.car_info_text,item.getVehicleModel());
        helper.setText(R.id.car_chepai,""+item.getCarNo());
        helper.setText(R.id.qu_title1,item.getStartDateTime()+" "+item.getReceiveAreaName());
        helper.setText(R.id.qu_top_left_text,""+item.getReceiveStoreName());
        helper.setText(R.id.qu_info_status,""+item.getReceiveTypeName());
        // The employee name must be non-null; an empty name hides the delivery line instead of
        // showing a bare label.
        if (item.getReceiveEmployeeName().length()>0){
            helper.setText(R.id.qu_title3,"送车:"+item.getReceiveEmployeeName());
            helper.getView(R.id.qu_title3).setVisibility(View.VISIBLE);
        }else {
            TextView qu_title31 =  helper.getView(R.id.qu_title3);
            qu_title31.setVisibility(View.GONE);
        }
        helper.setText(R.id.jindu_view2,""+item.getOccupyTime());
        helper.setText(R.id.huan_title1,item.getEndDateTime()+" "+item.getReturnAreaName());
        helper.setText(R.id.huan_top_left_text,""+item.getReturnStoreName());
        helper.setText(R.id.huan_info_status,""+item.getReturnTypeName());
        // Same rule as the delivery line: an empty return employee name hides the return line.
        if (item.getReturnEmployeeName().length()>0){
            helper.setText(R.id.huan_title3,"还车:"+item.getReturnEmployeeName());
            helper.getView(R.id.huan_title3).setVisibility(View.VISIBLE);
        }else {
            TextView huan_title3 =  helper.getView(R.id.huan_title3);
            huan_title3.setVisibility(View.GONE);
        }
        helper.setText(R.id.chengzuren_text,"承租人："+item.getUserName());
        // A tap on the phone icon is passed to the adapter's item child click listener, which
        // whoever owns the adapter registers.
        helper.addOnClickListener(R.id.phone_image_view);
        // The fixed confirm button stays hidden; row actions come only from the strip built below.
        querenorder_btn.setVisibility(View.GONE);
        querenorder_btn.setVisibility(View.GONE);
        // A recycled row still holds the previous item's buttons, so the strip is cleared first;
        // otherwise buttons from earlier items would pile up.
        right_btnsView_ID.removeAllViews();
            // Each entry of the buttons array becomes one pill. The array must be non-null, and an
            // empty array leaves the strip empty.
            for (int i=0;i<item.getButtons().length;i++ ){
                ButtonListModel modelmm = item.getButtons()[i];
                TextView textView = new TextView(mContext);
                textView.setText(modelmm.getTitle());
                textView.setTextColor(Color.WHITE);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); //设置居中对齐
                modelmm.getTitle().length();
                textView.setTextSize(12);
                // CENTER_VERTICAL combined with CENTER_HORIZONTAL equals Gravity.CENTER; it is
                // used both for the text inside the pill and for the pill within the strip.
                int gavityint = Gravity.CENTER_VERTICAL;
                int mingavityint = Gravity.CENTER_HORIZONTAL;
                int gravity = gavityint| mingavityint;
                GradientDrawable  viewbgdrawable = new GradientDrawable ();
                // A 24dp radius on a 28dp-tall view is more than half its height, so the ends
                // round fully into a pill.
                viewbgdrawable.setCornerRadius(dipToPx(mContext,24));
                viewbgdrawable.setColor(Color.parseColor(modelmm.getColor()));
                textView.setBackground(viewbgdrawable);
                textView.setGravity(gravity);
                // The WRAP_CONTENT sizes are replaced just below by a fixed 70 by 28 dp, with 6dp
                // top and 9dp right margins. At density 2.0 that is 140 by 56 px, with 12 px and
                // 18 px margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, dipToPx(mContext,6), dipToPx(mContext,9), 0);
                params.width=dipToPx(mContext,70);
                params.height=dipToPx(mContext,28);
                params.gravity= gravity;
                textView.setLayoutParams(params);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 opens WebViewActivity with the button url under "StrURL". Type 1
                        // posts a change audit with AuditState "2", and type 2 posts a refund.
                        // Types 3 and 4 ask for confirmation first; any other type does nothing.
                        // The listener captures this pass's modelmm and item, so each pill acts on
                        // its own row.
                        if (modelmm.getType()==0){
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("StrURL",modelmm.getUrl());
                            mContext.startActivity(intent);
                        }else if (modelmm.getType()==1){
                            post_SupplierCarOrderChangeAuditUpdate(""+item.getId(),"2");
                        }else if (modelmm.getType()==2){
                            post_order_Refund_touch(""+item.getId());
                        }else if (modelmm.getType()==3){
                            tisp_DialogView(modelmm,item,"是否确认订单？");
                        }else if (modelmm.getType()==4){
                            tisp_DialogView(modelmm,item,"是否取消订单？");
                        }
                    }
                });
                right_btnsView_ID.addView(textView);
            }
    }
    /**
     * Shows a confirm dialog holding the given question. Cancel only dismisses it. OK dismisses
     * it, then acts on the button type: type 3 calls post_orderstate_touch with "1" and type 4
     * with "2", while types 0 to 2 act as in the row's own listener.
     */
    public  void  tisp_DialogView(ButtonListModel modelmm,carorderZCModel item,String tispinfotitle){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button loginOutBtnCancel = v.findViewById(R.id.login_out_btn_cancel);//取消
                Button loginOutBtnOk = v.findViewById(R.id.login_out_btn_ok);//确认
                TextView update_title = v.findViewById(R.id.update_title);
                update_title.setText("提示");
                TextView tisp_con = v.findViewById(R.id.tisp_con);
                tisp_con.setText(tispinfotitle);
                loginOutBtnCancel.setText("取消");
                loginOutBtnOk.setText("确认");
                loginOutBtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                loginOutBtnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (modelmm.getType()==0){
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("StrURL",modelmm.getUrl());
                            mContext.startActivity(intent);
                        }else if (modelmm.getType()==1){
                            post_SupplierCarOrderChangeAuditUpdate(""+item.getId(),"2");
                        }else if (modelmm.getType()==2){
                            post_order_Refund_touch(""+item.getId());
                        }else if (modelmm.getType()==3){
                            post_orderstate_touch(""+item.getId(),"1");//确认订单
                        }else if (modelmm.getType()==4){
                            post_orderstate_touch(""+item.getId(),"2");//取消订单
                        }
                    }
                });
            }
        }).setHeight(dipToPx(mContext,150))
                .setMaskColor(Color.argb(160,0,0,0));
    }
    /// 获取资源ID
    public int getResourceId(String name)
    {
        // getIdentifier returns 0 when no drawable has that name, so callers get 0 rather than an
        // exception for unknown names.
        return Homecontext.getResources().getIdentifier(name,"drawable",Homecontext.getPackageName());
    }

    /**
     * Treats s as milliseconds since the epoch and formats it in the device's default time zone;
     * for example, 0 gives "1970-01-01 00:00:00" on a UTC device.
     */
    public String stampToDate(long s){
        String res;
        //   "yyyy-MM-dd HH:mm:ss"
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 5dp at
     * density 2.75 is 13.75, plus 0.5 is 14.25, which becomes 14.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dip * density + 0.5f);
    }
    /**
     * 订单确认和取消
     */
    public  void post_orderstate_touch(String orderID,String orderType){
        // The wait dialog is shown before the request, and each response branch below dismisses
        // it, so it never stays on screen after a reply.
        WaitDialog.show("Loading");
        MMKV mmkv = MMKV.defaultMMKV();
        // The first Parameter carries the token stored under "token" in the default MMKV instance
        // (an empty string if none is stored) and Source "1". The second carries the order Id and
        // the AuditState chosen by the caller.
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(),
                new Parameter().add("token",  mmkv.decodeString("token","")).add("Source","1"),
                new Parameter().add("Id",  orderID).add("AuditState", orderType),
                new ResponseListener() {
                    @Override
                    public void onResponse(String str, Exception e) {
                        // There are three outcomes. An exception toasts its text and logs it. A
                        // null or empty body toasts a network error. Otherwise the body is parsed
                        // as JSON whose "code" and "message" must both exist. Code 200 and any
                        // other code are handled alike, by toasting the server message.
                        if (e == null) {
                            if (str!=null&&str.length()>0){
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(str);
                                    // If "code" or "message" is missing, getInt or getString
                                    // throws before the dismiss below; the catch block then
                                    // dismisses the dialog and shows the data-processing error
                                    // toast.
                                    int code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + str);
                                    String message = jsonObject.getString("message");
                                    WaitDialog.dismiss();
                                    if (code==200){

                                        ToastUtils.show(message);
                                    }else {
                                        ToastUtils.show(message);
                                    }
                                } catch (JSONException jsonException) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    jsonException.printStackTrace();
                                }
                            }else {
                                WaitDialog.dismiss();
                                ToastUtils. show( "网络错误！");
                            }
                        } else {
                            WaitDialog.dismiss();

                            ToastUtils.show(e.toString());
                            Logcat.e("error === " + e.toString());
                        }
                    }
                });
    }
    /**
     * 换车申请
     */
    public  void  post_SupplierCarOrderChangeAuditUpdate(String orderID,String orderType){
        // Same request and response handling as post_orderstate_touch, sent to the change-audit
        // endpoint. Both callers in this class pass AuditState "2".
        WaitDialog.show("Loading");
        MMKV mmkv = MMKV.defaultMMKV();
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderChangeAuditUpdate(),
                new Parameter().add("token",  mmkv.decodeString("token","")).add("Source","1"),
                new Parameter().add("Id",  orderID).add("AuditState", orderType),
                new ResponseListener() {
                    @Override
                    public void onResponse(String str, Exception e) {
                        if (e == null) {
                            if (str!=null&&str.length()>0){
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(str);
                                    int code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + str);
                                    String message = jsonObject.getString("message");
                                    WaitDialog.dismiss();
                                    if (code==200){

                                        ToastUtils.show(message);
                                    }else {
                                        ToastUtils.show(message);
                                    }
                                } catch (JSONException jsonException) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    jsonException.printStackTrace();
                                }
                            }else {
                                WaitDialog.dismiss();
                                ToastUtils. show( "网络错误！");
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(e.toString());
                            Logcat.e("error === " + e.toString());
                        }
                    }
                });
    }

    /**
     * 退款申请
     */
    public void post_order_Refund_touch(String orderId){
        // Sends only the order Id, with no AuditState; the response is handled exactly as in the
        // other two post methods.
        WaitDialog.show("Loading");
        MMKV mmkv = MMKV.defaultMMKV();
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderChangeRefund(),
                new Parameter().add("token",  mmkv.decodeString("token","")).add("Source","1"),
                new Parameter().add("Id",  orderId),
                new ResponseListener() {
                    @Override
                    public void onResponse(String str, Exception e) {
                        if (e == null) {
                            if (str!=null&&str.length()>0){
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(str);
                                    int code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + str);
                                    String message = jsonObject.getString("message");
                                    WaitDialog.dismiss();
                                    if (code==200){

                                        ToastUtils.show(message);
                                    }else {
                                        ToastUtils.show(message);
                                    }
                                } catch (JSONException jsonException) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    jsonException.printStackTrace();
                                }
                            }else {
                                WaitDialog.dismiss();
                                ToastUtils. show( "网络错误！");
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(e.toString());
                            Logcat.e("error === " + e.toString());
                        }
                    }
                });

    }
}
