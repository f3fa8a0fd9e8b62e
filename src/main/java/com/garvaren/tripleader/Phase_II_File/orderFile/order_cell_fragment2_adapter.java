/*
 * Binds each car rental order into one list row and turns the order's button list into tappable
 * action buttons. convert fills in the order number, tag, status, car, pickup and return sections
 * and the renter, then builds one styled TextView per entry in the item's button array. The
 * button's type decides what a tap does. Type 0 opens its URL in WebViewActivity, types 1 and 2
 * post straight to the audit or refund endpoint, and types 3 and 4 first ask for confirmation
 * through tisp_DialogView, which then posts an order state change. The three post methods share
 * one pattern: they read the stored token, show a wait dialog, send the order Id, and close the
 * dialog on every response path before toasting a message.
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

/**
 * Adapter over carorderZCModel rows; mContext, used throughout for views, drawables and starting
 * activities, is the context held by BaseQuickAdapter, not Homecontext.
 */
public class order_cell_fragment2_adapter extends BaseQuickAdapter<carorderZCModel, BaseViewHolder> {

    /**
     * Context supplied from outside through setHomecontext; only getResourceId reads it, so
     * setHomecontext must be called before that method or it will dereference null.
     */
    private Context Homecontext;

    public void setHomecontext(Context ctx){
        Homecontext = ctx;

    }

    /**
     * BaseQuickAdapter keeps the layout id and the data list and calls convert for each row it
     * binds.
     */
    public order_cell_fragment2_adapter(int layoutResId, List<carorderZCModel> data) {
        super(layoutResId, data);

    }

    /**
     * Runs for every bind, including recycled row views, so each optional view is set explicitly
     * to VISIBLE or GONE and the button container is emptied before buttons are rebuilt.
     */
    @Override
    protected void convert(BaseViewHolder helper, carorderZCModel item) {

        // rightbtn holds the buttons created below; rightbtn2 is a fixed button from the layout
        // that is hidden on every bind.
        LinearLayout rightbtn = (LinearLayout)helper.getView(R.id.right_btnsView);
        Button rightbtn2 = (Button)helper.getView(R.id.querenorder_btn);

        helper.setText(R.id.top_left_text,"订单编号:"+item.getOrderNo());

        TextView clue_cell1 = (TextView)helper.getView(R.id.top_center_text);

        // The text is set before the checks; when the title is null, string concatenation writes
        // "null", but the view is hidden in that case.
        helper.setText(R.id.top_center_text,""+item.getTagArr().getTitle());

        //标签显示
        if(item.getTagArr().getTitle() != null){

            // The tag chip shows only for a non-empty title. Its background uses the tag colour
            // with alpha 26 of 255 (about 10% opacity) and a 5dp corner radius, and the text uses
            // the same colour fully opaque. Color.parseColor throws IllegalArgumentException
            // unless the colour string is in a form it accepts, such as "#RRGGBB".
            if(item.getTagArr().getTitle().length() > 0){
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(dipToPx(mContext,5));
                gradientDrawable.setColor(Color.parseColor(item.getTagArr().getColor()));
                gradientDrawable.setAlpha(26);// 背景颜色大部分透明
                clue_cell1.setBackground(gradientDrawable);

                clue_cell1.setTextColor(Color.parseColor(item.getTagArr().getColor()));
                clue_cell1.setVisibility(View.VISIBLE);

            }else {
                clue_cell1.setVisibility(View.GONE);
            }
        }else {
            clue_cell1.setVisibility(View.GONE);
        }

        // The status text is tinted with the status colour, which has the same parseColor
        // requirement as the tag colour.
        helper.setText(R.id.order_status_text,""+item.getStateArr().getTitle());
        ((TextView)helper.getView(R.id.order_status_text)).setTextColor(Color.parseColor(item.getStateArr().getColor()));

        helper.setText(R.id.car_info_text,item.getVehicleModel());
        helper.setText(R.id.car_chepai,""+item.getCarNo());

        // The pickup heading joins the start date-time and the area name with a single space.
        helper.setText(R.id.qu_title1,item.getStartDateTime() +" "+item.getReceiveAreaName());
        helper.setText(R.id.qu_top_left_text,""+item.getReceiveStoreName());
        helper.setText(R.id.qu_info_status,""+item.getReceiveTypeName());
        // The delivery staff line appears only when a name is present; the name must be non-null
        // because length() is called on it.
        if(item.getReceiveEmployeeName().length() > 0){
            helper.setText(R.id.qu_title3,"送车:" +item.getReceiveEmployeeName());
            helper.getView(R.id.qu_title3).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.qu_title3).setVisibility(View.GONE);
        }

        helper.setText(R.id.jindu_view2,""+item.getOccupyTime());

        // The return section mirrors the pickup section field for field, using the end date-time
        // and the return area, store, type and staff.
        helper.setText(R.id.huan_title1,item.getEndDateTime() +" "+item.getReturnAreaName());
        helper.setText(R.id.huan_top_left_text,""+item.getReturnStoreName());
        helper.setText(R.id.huan_info_status,""+item.getReturnTypeName());
        if(item.getReturnEmployeeName().length() > 0){
            helper.setText(R.id.huan_title3,"还车:" +item.getReturnEmployeeName());
            helper.getView(R.id.huan_title3).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.huan_title3).setVisibility(View.GONE);
        }



        // The phone icon click is not handled here; it is registered with the adapter's
        // child-click mechanism, so whoever sets the adapter's child click listener receives it.
        helper.setText(R.id.chengzuren_text,"承租人："+item.getUserName());

        //phone
        helper.addOnClickListener(R.id.phone_image_view);

        rightbtn2.setVisibility(View.GONE);
        //right_btnsView
        rightbtn.removeAllViews();

        // One button is appended per array entry, in array order; an empty array leaves the
        // container empty, and a null array would fail on length.
        for (int i = 0; i <item.getButtons().length ; i++) {

            ButtonListModel mps = item.getButtons()[i];

            TextView buttonView = new TextView(mContext);
            buttonView.setText(mps.getTitle());
            buttonView.setTextColor(Color.WHITE);
            buttonView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            int str = mps.getTitle().length();
            if(str > 2){
                buttonView.setTextSize(12);
            }else {
                buttonView.setTextSize(12);
            }
            buttonView.setGravity(Gravity.CENTER);

            // 背景圆角
            GradientDrawable gradientDrawable = new GradientDrawable();
            // A 24dp corner radius on a view 28dp tall exceeds half the height, so both ends
            // render fully rounded, giving a pill shape filled with the button's own colour.
            gradientDrawable.setCornerRadius(dipToPx(mContext,24));
            gradientDrawable.setColor(Color.parseColor(mps.getColor()));
            buttonView.setBackground(gradientDrawable);



            // The fixed 70x28dp size replaces WRAP_CONTENT, and the margins are 6dp above and 9dp
            // to the right. At density 3 that is 210x84 px with margins of 18 and 27 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,  dipToPx(mContext, 6), dipToPx(mContext, 9), 0);

            params.width = dipToPx(mContext,70);
            params.height = dipToPx(mContext,28);
            params.gravity = Gravity.CENTER;// 中心点居中

            buttonView.setLayoutParams(params);
            // A new listener is made on each bind and captures this bind's mps and item, so a
            // recycled row never acts on the order it showed before.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Dispatch by button type. Type 0 opens the URL, types 1 and 2 send requests
                    // without asking, and types 3 and 4 go through a confirmation dialog. Any
                    // other type does nothing.
                    if(mps.getType() == 0) {

                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("StrURL", mps.getUrl());
                        mContext.startActivity(intent);

                    }else if(mps.getType() == 1) {



                        // The audit request for type 1 always sends AuditState "2".
                        post_SupplierCarOrderChangeAuditUpdate(""+item.getId(),"2");




                    }else if(mps.getType() == 2) {
                        post_order_Refund_touch(""+item.getId());

                    }else if(mps.getType() == 3) {
                        //确认订单


                        tisp_DialogView(mps,item,"是否确认订单？");

                    }else if(mps.getType() == 4){

                        tisp_DialogView(mps,item,"是否取消订单？");

                    }

                }
            });

            rightbtn.addView(buttonView);

        }



    }

    /**
     * Shows a confirmation dialog that displays the given prompt. Cancel only closes it. Confirm
     * closes it and runs the same type dispatch as convert, except that type 3 posts state "1" and
     * type 4 posts state "2" through post_orderstate_touch. The dialog is 150dp tall, over a black
     * mask with alpha 160.
     */
    public void tisp_DialogView(ButtonListModel buttonListModel,carorderZCModel item,String tispinfotitle){
        //确认提示
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                Button btncancel_login = v.findViewById(R.id.login_out_btn_cancel);
                Button btnloginok = v.findViewById(R.id.login_out_btn_ok);

                ((TextView)v.findViewById(R.id.update_title)).setText("提示");
                ((TextView)v.findViewById(R.id.tisp_con)).setText(tispinfotitle);

                btncancel_login.setText("取消");
                btnloginok.setText("确认");

                btncancel_login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnloginok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, so the request's wait dialog appears on its
                        // own.
                        dialog.dismiss();

                        if(buttonListModel.getType() == 0) {

                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("StrURL", buttonListModel.getUrl());
                            mContext.startActivity(intent);

                        }else if(buttonListModel.getType() == 1) {

                            post_SupplierCarOrderChangeAuditUpdate(""+item.getId(),"2");



                        }else if(buttonListModel.getType() == 2) {

                            post_order_Refund_touch(""+item.getId());

                        }else if(buttonListModel.getType() == 3) {
                            //确认订单
                            post_orderstate_touch(""+item.getId(),"1");

                        }else if(buttonListModel.getType() == 4) {
                            //取消订单
                            post_orderstate_touch(""+item.getId(),"2");

                        }

                    }
                });




            }
        }).setHeight(dipToPx(mContext,150)).setMaskColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Looks up a drawable's resource id by name in the app's package; Resources.getIdentifier
     * returns 0 when no drawable has that name.
     */
    public int getResourceId(String name) {

        return Homecontext.getResources().getIdentifier(name, "drawable", Homecontext.getPackageName());
    }

    /**
     * Treats the argument as milliseconds since the epoch and formats it in the device's default
     * time zone. For example, 0 gives "1970-01-01 00:00:00" when that zone is UTC. A new
     * SimpleDateFormat is made on each call.
     */
    public String stampToDate(long str){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date simpleDate = new Date(str);
        String times =sdf.format(simpleDate);
        return times;
    }

    /*****************************
     * 函数介绍：根据手机的分辨率从 dp 的单位 转成为 px(像素)
     * 参数说明：pxValue dp 值
     *****************************/
    private static int dipToPx(Context context, float pxValue) {
        // Multiplies by screen density and adds 0.5 so the int cast rounds to the nearest pixel.
        // For example, 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }

    /**
     * Posts an order state change with Id and AuditState; the confirm dialog passes "1" for
     * confirming and "2" for cancelling.
     */
    public void post_orderstate_touch(String id ,String type){
        WaitDialog.show("Loading");
        // The token comes from the default MMKV store, or an empty string if none is saved. It
        // goes in the first Parameter set with Source "1", and the form fields go in the second.
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(
                mContext,
                GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(),
                new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source","1"),
                new Parameter()
                        .add("Id", id)
                        .add("AuditState", type),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // A transport error shows the exception text, and an empty or null body
                        // shows a network error toast. Otherwise the body's code and message are
                        // read, and the server message is shown whatever the code.
                        if (error == null) {

                            if (response != null && response.length() > 0) {
                                try {

                                    // A body that is not JSON, or that lacks code or message,
                                    // throws JSONException; the catch block still closes the wait
                                    // dialog and shows a processing-failed toast.
                                    JSONObject jSONObject = new JSONObject(response);

                                    int code = jSONObject.getInt("code");

                                    Logcat.e("response==== " + response);
                                    String msg = jSONObject.getString("message");

                                    WaitDialog.dismiss();

                                    if (code == 200) {

                                        ToastUtils.show(msg);

                                    } else {

                                        ToastUtils.show(msg);
                                    }

                                } catch (JSONException e) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    e.printStackTrace();
                                }

                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.show("网络错误！");
                            }

                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === " + error.toString());

                        }
                    }
                });

    }


    /**
     * Posts Id and AuditState to the order change audit endpoint, with the same token header and
     * response handling as post_orderstate_touch; every call in this adapter passes "2".
     */
    public void post_SupplierCarOrderChangeAuditUpdate(String id ,String type){
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(
                mContext,
                GuDaConfigs.apiurlMode.getSupplierCarOrderChangeAuditUpdate(),
                new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source","1"),
                new Parameter()
                        .add("Id", id)
                        .add("AuditState", type),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {

                            if (response != null && response.length() > 0) {
                                try {

                                    JSONObject jSONObject = new JSONObject(response);

                                    int code = jSONObject.getInt("code");

                                    Logcat.e("response==== " + response);
                                    String msg = jSONObject.getString("message");

                                    WaitDialog.dismiss();

                                    if (code == 200) {

                                        ToastUtils.show(msg);

                                    } else {

                                        ToastUtils.show(msg);
                                    }

                                } catch (JSONException e) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    e.printStackTrace();
                                }

                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.show("网络错误！");
                            }

                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === " + error.toString());

                        }
                    }
                });

    }



    /**
     * Posts only the order Id to the change refund endpoint, with the same token parameters and
     * the same response handling as the other two requests.
     */
    public void post_order_Refund_touch(String id){
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(
                mContext,
                GuDaConfigs.apiurlMode.getSupplierCarOrderChangeRefund(),
                new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source","1"),
                new Parameter()
                        .add("Id", id),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {

                            if (response != null && response.length() > 0) {
                                try {

                                    JSONObject jSONObject = new JSONObject(response);

                                    int code = jSONObject.getInt("code");

                                    Logcat.e("response==== " + response);
                                    String msg = jSONObject.getString("message");

                                    WaitDialog.dismiss();

                                    if (code == 200) {

                                        ToastUtils.show(msg);

                                    } else {

                                        ToastUtils.show(msg);
                                    }

                                } catch (JSONException e) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    e.printStackTrace();
                                }

                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.show("网络错误！");
                            }

                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === " + error.toString());

                        }
                    }
                });

    }
}
