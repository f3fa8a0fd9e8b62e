/*
 * Binds each car-order-change record to a list row: order number, a tinted tag chip, a colored
 * status, pickup and return details, and a row of action buttons built at runtime from the
 * record's button array. Each button's type picks its action: 0 opens a web page, 1 and 2 post a
 * change-audit or refund request at once, and 3 and 4 first show a confirmation dialog that then
 * posts an order-state update of "1" or "2". The three POST helpers follow one pattern: show a
 * WaitDialog, read the token from the default MMKV store, send the request, then dismiss the
 * dialog and toast the server's message. Dialogs and intents use the adapter's mContext, while
 * getResourceId needs Homecontext set through setHomecontext first.
 */
package com.garvaren.tripleader.Phase_II_File.orderFile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.ButtonListModel;
import com.garvaren.tripleader.Utils.Model.carorderChangeModel;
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

public class order_cell_fragment4_adapter extends BaseQuickAdapter<carorderChangeModel, BaseViewHolder> {

    /**
     * Read only by getResourceId; it stays null until setHomecontext is called, so calling
     * getResourceId earlier throws NullPointerException.
     */
    private Context  Homecontext;
    public void setHomecontext(Context con){

        Homecontext=con;
    }

    /**
     * BaseQuickAdapter inflates layoutResId for each row and keeps the list as its data set.
     */
    public order_cell_fragment4_adapter(int layoutResId, List<carorderChangeModel> data) {
        super(layoutResId, data);
    }

    /**
     * Runs every time a row is bound, including recycled rows, so each visibility and child list
     * set here is set on every path; otherwise a row could keep the state of the record it showed
     * before.
     */
    @Override
    protected void convert(BaseViewHolder helper, carorderChangeModel item) {


        LinearLayout right_btnsView=(LinearLayout)helper.getView(R.id.right_btnsView);

        Button querenorder_btn=(Button)helper.getView(R.id.querenorder_btn);




        helper.setText(R.id.top_left_text,"订单编号:"+item.getOrderNo());

          TextView top_center_text=(TextView)helper.getView(R.id.top_center_text);
        // The text is set before the null check, and the "" + concatenation turns a null title
        // into the literal text "null", though the view is then hidden below.
        helper.setText(R.id.top_center_text,""+item.getTagArr().getTitle());
        // The chip shows only for a non-null, non-empty tag title; a null or empty title hides it.
        if( item.getTagArr().getTitle()!=null){
            if( item.getTagArr().getTitle().length()<=0){
                top_center_text.setVisibility(View.GONE);
            }else{


                top_center_text.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(dipToPx(mContext,5));
                // Color.parseColor throws IllegalArgumentException for a malformed color string,
                // so the tag color must be a valid color such as "#RRGGBB".
                gradientDrawable.setColor(Color.parseColor(item.getTagArr().getColor()));
                // Alpha 26 of 255 (about 10%) keeps the chip background faint, while the text
                // below uses the same color at full strength.
                gradientDrawable.setAlpha(26);
                top_center_text.setBackground(gradientDrawable);
                top_center_text.setTextColor(Color.parseColor(item.getTagArr().getColor()));
            }


        }else{
            top_center_text.setVisibility(View.GONE);
        }

        helper.setText(R.id.order_status_text,""+item.getStateArr().getTitle());
        TextView order_status_text=(TextView)helper.getView(R.id.order_status_text);
        // Same parse rule as the tag color: an invalid state color throws during binding.
        order_status_text.setTextColor(Color.parseColor(item.getStateArr().getColor()));

        helper.setText(R.id.car_info_text,item.getVehicleModel());


        helper.setText(R.id.car_chepai,""+item.getCarNo());


        helper.setText(R.id.qu_title1,item.getStartDateTime()+" "+item.getReceiveAreaName());

        helper.setText(R.id.qu_top_left_text,""+item.getReceiveStoreName());
        helper.setText(R.id.qu_info_status,""+item.getReceiveTypeName());

        // getEndDateTime and getAppendTime are dereferenced with length(), so both must be
        // non-null. With a non-empty append time the text reads tag title + "时间:" + end time + "("
        // + append time + ")"; without it the parenthesised part is dropped.
        if(item.getEndDateTime().length()>0){
            helper.getView(R.id.cartispInfoText).setVisibility(View.VISIBLE);
            if(item.getAppendTime().length()>0){
                helper.setText(R.id.cartispInfoText,item.getTagArr().getTitle()+"时间:"+item.getEndDateTime()+"("+item.getAppendTime()+")");

            }else{
                helper.setText(R.id.cartispInfoText,item.getTagArr().getTitle()+"时间:"+item.getEndDateTime());
            }



        }else{
            TextView cartispInfoText=(TextView)helper.getView(R.id.cartispInfoText);
            cartispInfoText.setVisibility(View.GONE);
        }


        // The "" + prefix prints a null occupy time as "null" rather than failing.
        helper.setText(R.id.jindu_view2,""+item.getOccupyTime());

        // Uses the end time even when it is empty, in which case the text starts with a space
        // before the return area name.
        helper.setText(R.id.huan_title1,item.getEndDateTime()+" "+item.getReturnAreaName());
        helper.setText(R.id.huan_top_left_text,""+item.getReturnStoreName());
        helper.setText(R.id.huan_info_status,""+item.getReturnTypeName());
        helper.setText(R.id.chengzuren_text,"承租人："+item.getUserName());



        // The phone icon tap goes to the adapter's item-child click listener, which is registered
        // by whoever owns the adapter, not here.
        helper.addOnClickListener( R.id.phone_image_view);


        // The fixed confirm button stays hidden; every action in the row comes from the generated
        // buttons below.
        querenorder_btn.setVisibility(View.GONE);

        // Clears the buttons left by an earlier bind of this recycled row; without it each rebind
        // would append another full set.
        right_btnsView.removeAllViews();
        // getButtons() must be non-null; an empty array leaves the button area empty.
        for(int ssss=0;ssss<item.getButtons().length;ssss++){
            ButtonListModel modelmm = item.getButtons()[ssss];
            TextView btn=new TextView(mContext);
            btn.setText(modelmm.getTitle());

            btn.setTextColor(Color.WHITE);
            btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            if(modelmm.getTitle().length()>modelmm.getTitle().length()){

                btn.setTextSize(12);
            }else{
           btn.setTextSize(12);
            }

            btn.setGravity(Gravity.CENTER);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // A 24dp radius on a 28dp-high button rounds the ends into a pill shape.
            gradientDrawable.setCornerRadius(dipToPx(mContext,24));
            gradientDrawable.setColor(Color.parseColor(modelmm.getColor()));
            btn.setBackground(gradientDrawable);



            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every button gets a fixed 70x28dp box with 6dp top and 9dp right margins; at density
            // 2.0 that is 140x56px with 12px and 18px margins.
            params.setMargins(0,dipToPx(mContext,6),dipToPx(mContext,9),0);
            // 设置子元素的宽高
            params.width = dipToPx(mContext,70); // 设置宽度
            params.height =dipToPx(mContext,28); // 设置高度
            params.gravity= Gravity.CENTER;

            btn.setLayoutParams(params);

            // The listener captures this row's modelmm and item, so each button acts on its own
            // record and type.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 passes the button's URL to WebViewActivity under the "StrURL" extra.
                    if(modelmm.getType()==0){//url

                        // 使用 startActivity 方法启动 Activity
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("StrURL",modelmm.getUrl());
                        mContext.startActivity(intent);

                    }else if(modelmm.getType()==1){//取消变更


                    // Type 1 sends AuditState "2" for this record straight away, with no
                    // confirmation step.
                    post_SupplierCarOrderChangeAuditUpdate(""+ item.getId(),"2");

                    } else if(modelmm.getType()==2){//退款

                        // Type 2 requests a refund for this record straight away, with no
                        // confirmation step.
                        post_order_Refund_touch(""+ item.getId());

                    }else if(modelmm.getType()==3){//确认订单
                        // Types 3 and 4 only show a dialog here; the state update is sent from the
                        // dialog's OK handler.
                        tisp_DialogView(modelmm,item,"是否确认订单？");

                    }else if(modelmm.getType()==4){  //取消订单
                     tisp_DialogView(modelmm,item,"是否取消订单？");
                    }


                }
            });


            right_btnsView.addView(btn);
        }




    }


    /**
     * Shows a confirmation dialog with a fixed "提示" title, the given question and cancel/confirm
     * buttons. Cancel only dismisses; OK dismisses and dispatches on the button type, mapping 3 to
     * order state "1" and 4 to "2". Types outside 0 to 4 do nothing.
     */
    public void tisp_DialogView(ButtonListModel modelmm,carorderChangeModel item,String tispinfotitle){

        Integer contentLayoutId = R.layout.xc_quanxian_tisp_layout;

        CustomDialog.show(new OnBindView<CustomDialog>(contentLayoutId) {
            @Override
            public void onBind(CustomDialog dialog, View v) {


                final Button cancelButton = v.findViewById(R.id.login_out_btn_cancel);
                final Button okButton = v.findViewById(R.id.login_out_btn_ok);

                TextView update_title=v.findViewById(R.id.update_title);
                update_title.setText("提示");
                TextView tisp_con2=v.findViewById(R.id.tisp_con);
                tisp_con2.setText(tispinfotitle);
                cancelButton.setText("取消");
                okButton.setText("确认");

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the request starts, so the WaitDialog shown
                        // by the POST helper is not stacked under it.
                        dialog.dismiss();


                        if (modelmm.getType() == 0) {//url

                            // 使用 startActivity 方法启动 Activity
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("StrURL", modelmm.getUrl());
                            mContext.startActivity(intent);

                        } else if (modelmm.getType() == 1) {//取消变更


                            post_SupplierCarOrderChangeAuditUpdate("" + item.getId(), "2");

                        } else if (modelmm.getType() == 2) {//退款

                            post_order_Refund_touch("" + item.getId());

                        } else if (modelmm.getType() == 3) {//确认订单
                            post_orderstate_touch(""+item.getId(),"1");

                        } else if (modelmm.getType() == 4) {  //取消订单
                            post_orderstate_touch(""+item.getId(),"2");
                        }



                    }
                });
            }
        })
                .setHeight(dipToPx(mContext,150))
                .setMaskColor(Color.argb(160,0,0,0))
        ;
    }

    /**
     * Looks up a drawable resource id by name in Homecontext's package; getIdentifier returns 0
     * when no drawable has that name.
     */
    public int  getResourceId(String name){

        return    Homecontext.getResources().getIdentifier(name, "drawable",  Homecontext.getPackageName());

    }

    /**
     * Formats epoch milliseconds in the device's default time zone; for example 0 becomes
     * "1970-01-01 00:00:00" when that zone is UTC.
     */
    public  String stampToDate(long time) {
        //得到日期
        Date date = new Date(time);
        //得到格式化对象
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //传入想要的日期格式字串，得到String类型的结果
        String res = simpleDateFormat.format(date);
        return res;
    }
    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 +
     * 0.5 = 8px, where truncating alone would give 7.
     */
    private static   int dipToPx(Context context, float dp) {

        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /*----------- 确认订单||取消订单 -----------*/
    public void post_orderstate_touch(String carid,String audittype) {

        // Each branch of the response handler dismisses this dialog, so it closes on success, on a
        // parse failure, on an empty body and on a transport error.
        WaitDialog.show("Loading");

        // The token is read fresh on each call and defaults to an empty string if none is stored.
        MMKV mmkv = MMKV.defaultMMKV();

        // The first Parameter set carries token and Source; the second carries the record Id and
        // AuditState.
        HttpRequest.POST(mContext,
                GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(),
                new Parameter()
                        .add("token",mmkv.decodeString("token",""))
                        .add("Source","1"),
                new Parameter()
                        .add("Id",carid)
                        .add("AuditState",audittype),
                new ResponseListener() {
                    @Override
                    public void onResponse(final String response, Exception error) {
                        String TAG="response==== ";
                        // A transport error shows the exception text; a null or empty body shows a
                        // network-error toast; only a non-empty body is parsed.
                        if (error == null) {

                            if(response != null&&response.length()>0){




                                try {
                                    JSONObject resultJson=null;
                                    resultJson = new JSONObject(response);
                                    // getInt and getString throw JSONException when "code" or
                                    // "message" is missing or of the wrong type, which the catch
                                    // below turns into a "数据处理失败" toast.
                                    int code=resultJson.getInt("code");
                                    Logcat.e(TAG+response);
                                    String message=resultJson.getString("message");
                                    // Dismissed only after both fields are read, so on a parse
                                    // failure the dismissal happens in the catch instead.
                                    WaitDialog.dismiss();
                                    // Success and failure codes both just show the server message;
                                    // nothing in the list is reloaded or changed here.
                                    if(code==200){

                                        ToastUtils.show(message);

                                    }else{
                                        ToastUtils.show(message);
                                    }

                                } catch (JSONException e) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    e.printStackTrace();
                                }






                            }else{
                                WaitDialog.dismiss();
                                ToastUtils.show("网络错误！");
                            }






                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === "+error.toString());
                        }
                    }
                });

    }



    /*----------- 变更审核 -----------*/
    public void post_SupplierCarOrderChangeAuditUpdate(String carid,String audittype) {

        // Follows the same request and response flow as post_orderstate_touch but targets the
        // change-audit endpoint; every call in this adapter passes "2" as the audit state.
        WaitDialog.show("Loading");

        MMKV mmkv = MMKV.defaultMMKV();

        HttpRequest.POST(mContext,
                GuDaConfigs.apiurlMode.getSupplierCarOrderChangeAuditUpdate(),
                new Parameter()
                    .add("token",mmkv.decodeString("token",""))
                        .add("Source","1"),
                new Parameter()
                        .add("Id",carid)
                        .add("AuditState",audittype),
                new ResponseListener() {
                    @Override
                    public void onResponse(final String response, Exception error) {
                    String TAG="response==== ";
                        if (error == null) {

                    if(response != null&&response.length()>0){




                    try {
                        JSONObject resultJson=null;
                        resultJson = new JSONObject(response);
                        int code=resultJson.getInt("code");
                        Logcat.e(TAG+response);
                        String message=resultJson.getString("message");
                            WaitDialog.dismiss();
                            if(code==200){

                                ToastUtils.show(message);

                            }else{
                                ToastUtils.show(message);
                            }

                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }






                    }else{
                        WaitDialog.dismiss();
                        ToastUtils.show("网络错误！");
                    }






                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === "+error.toString());
                        }
                    }
                });

    }




    /*----------- 退款 -----------*/
    public void post_order_Refund_touch(String carid) {

        // The refund request sends only the record Id, with no audit state; the response handling
        // matches the other two helpers.
        WaitDialog.show("Loading");

        MMKV mmkv = MMKV.defaultMMKV();

        HttpRequest.POST(mContext,
                GuDaConfigs.apiurlMode.getSupplierCarOrderChangeRefund(),
                new Parameter()
                    .add("token",mmkv.decodeString("token",""))
                        .add("Source","1"),
                new Parameter()
                        .add("Id",carid),
                new ResponseListener() {
                    @Override
                    public void onResponse(final String response, Exception error) {
                    String TAG="response==== ";
                        if (error == null) {

                    if(response != null&&response.length()>0){




                    try {
                        JSONObject resultJson=null;
                        resultJson = new JSONObject(response);
                        int code=resultJson.getInt("code");
                        Logcat.e(TAG+response);
                        String message=resultJson.getString("message");
                            WaitDialog.dismiss();
                            if(code==200){

                                ToastUtils.show(message);

                            }else{
                                ToastUtils.show(message);
                            }

                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }






                    }else{
                        WaitDialog.dismiss();
                        ToastUtils.show("网络错误！");
                    }






                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === "+error.toString());
                        }
                    }
                });

    }


    /**
     * Maps audit states 1 to 4 to their labels; any other value, including 0, returns an empty
     * string.
     */
    public String getstateString(int state){
        String str="";
        if(state==1){
            str="待审核";
        }else if(state==2){

            str="审核通过";

        }else  if(state==3){
            str="审核失败";

        }else  if(state==4){

            str="已取消";
        }
        return  str;

    }





}
