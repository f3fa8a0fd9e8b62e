/*
 * Binds each carorderZCModel to a list row: it shows the order number, a tinted tag badge, a
 * coloured status, the car, and the pick-up and return sections, then builds one action button per
 * entry in the item's button array. Clicking a button routes on its type. Type 0 opens
 * WebViewActivity, types 1 and 2 post at once, and types 3 and 4 first ask for confirmation in a
 * CustomDialog. The three POST helpers work the same way: show a WaitDialog, read the token from
 * the default MMKV, send the request, then dismiss the dialog and toast the result. Homecontext is
 * shared state, set only through setHomecontext and read only by getResourceId.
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
 * BaseQuickAdapter supplies mContext and calls convert once per bound row with a recycled
 * BaseViewHolder.
 */
public class order_cell_fragment3_adapter extends BaseQuickAdapter<carorderZCModel, BaseViewHolder> {
    /**
     * Stays null until setHomecontext is called, so getResourceId needs that call first or it
     * throws a NullPointerException.
     */
    private Context Homecontext;

    public void setHomecontext(Context context) {
        Homecontext = context;
    }

    /**
     * layoutResId must be a layout that contains every view id looked up in convert, or getView
     * returns null and the later calls fail.
     */
    public order_cell_fragment3_adapter(int layoutResId, List<carorderZCModel> data) {
        super(layoutResId, data);
    }

    /**
     * Rows are recycled, so every branch sets visibility explicitly and the button container is
     * cleared; otherwise state from a previously bound item would show through.
     */
    @Override
    protected void convert(BaseViewHolder helper, carorderZCModel item) {
        Button phone_image_view = helper.getView(R.id.querenorder_btn);
        LinearLayout btnsView = helper.getView(R.id.right_btnsView);

        helper.setText(R.id.top_left_text, "订单编号" + ":" + item.getOrderNo());
        TextView top_center_text = helper.getView(R.id.top_center_text);
        // The `+ ""` turns a null title into the text "null", but the check below hides the view
        // in that case.
        helper.setText(R.id.top_center_text, item.getTagArr().getTitle() + "");
        if (item.getTagArr().getTitle() != null) {
            if (item.getTagArr().getTitle().length() <= 0) {
                top_center_text.setVisibility(View.GONE);
            } else {
                top_center_text.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Converts 5dp to pixels for the badge corners; at density 2.0 this is 5*2+0.5 =
                // 10.5, truncated to 10 px.
                gradientDrawable.setCornerRadius(dipToPx(mContext, 5));
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, so the tag colour must be a valid colour whenever the title is non-empty.
                gradientDrawable.setColor(Color.parseColor(item.getTagArr().getColor()));
                // Alpha 26 of 255 is about 10% opacity, so the background is a faint tint of the
                // same colour the text uses at full strength.
                gradientDrawable.setAlpha(26);
                top_center_text.setBackground(gradientDrawable);
                top_center_text.setTextColor(Color.parseColor(item.getTagArr().getColor()));
            }
        } else {
            top_center_text.setVisibility(View.GONE);
        }
        helper.setText(R.id.order_status_text, item.getStateArr().getTitle() + "");
        TextView order_status_text = helper.getView(R.id.order_status_text);
        // The status text takes the state colour unconditionally, so getStateArr().getColor() must
        // always parse.
        order_status_text.setTextColor(Color.parseColor(item.getStateArr().getColor()));

        helper.setText(R.id.car_info_text, item.getVehicleModel());
        helper.setText(R.id.car_chepai, item.getCarNo() + "");

        // Pick-up line is the start date-time and the receive area joined by a single space.
        helper.setText(R.id.qu_title1, item.getStartDateTime() + " " + item.getReceiveAreaName());
        helper.setText(R.id.qu_top_left_text, item.getReceiveStoreName() + "");
        helper.setText(R.id.qu_info_status, item.getReceiveTypeName() + "");
        TextView qu_title3 = helper.getView(R.id.qu_title3);
        // Calls length() directly, so the employee name must be non-null; an empty string hides
        // the line.
        if (item.getReceiveEmployeeName().length() > 0) {
            qu_title3.setVisibility(View.VISIBLE);
            helper.setText(R.id.qu_title3, "送车" + ":" + item.getReceiveEmployeeName());
        } else {
            qu_title3.setVisibility(View.GONE);
        }
        helper.setText(R.id.jindu_view2, item.getOccupyTime() + "");

        helper.setText(R.id.huan_title1, item.getEndDateTime() + " " + item.getReturnAreaName());
        helper.setText(R.id.huan_top_left_text, item.getReturnStoreName() + "");

        helper.setText(R.id.huan_info_status, item.getReturnTypeName() + "");
        TextView huan_title3 = helper.getView(R.id.huan_title3);
        // Same rule as the pick-up side: non-null name required, empty string hides the return
        // employee line.
        if (item.getReturnEmployeeName().length() > 0) {
            huan_title3.setVisibility(View.VISIBLE);
            helper.setText(R.id.huan_title3, "还车" + ":" + item.getReturnEmployeeName());
        } else {
            huan_title3.setVisibility(View.GONE);
        }

        helper.setText(R.id.chengzuren_text, "承租人：" + item.getUserName());

        // Registers the phone_image_view child for the adapter's item-child click callback; what
        // happens on the click is decided by whoever sets that listener on the adapter.
        helper.addOnClickListener(R.id.phone_image_view);

        // The querenorder_btn Button is hidden in every row; the actions come from the dynamic
        // buttons built below.
        phone_image_view.setVisibility(View.GONE);

        // Without this, a recycled row would keep the buttons of the item it showed before and add
        // more on every bind.
        btnsView.removeAllViews();
        // One TextView per ButtonListModel in array order; an empty array leaves the container
        // empty.
        for (int i = 0; i < (item.getButtons().length); i++) {
            ButtonListModel modelmm = item.getButtons()[i];
            TextView btnView = new TextView(mContext);


            btnView.setText(modelmm.getTitle());
            btnView.setTextColor(Color.WHITE);
            btnView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            if (modelmm.getTitle().length() > 3) {
                // TextView.setTextSize takes scaled pixels (sp), so titles render at 12sp.
                btnView.setTextSize(12);
            } else {
                btnView.setTextSize(12);
            }
            btnView.setGravity(Gravity.CENTER);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // A 24dp radius is more than half of the 28dp height set below, so both ends of the
            // button are fully rounded.
            gradientDrawable.setCornerRadius(dipToPx(mContext, 24));
            gradientDrawable.setColor(Color.parseColor(modelmm.getColor()));
            btnView.setBackground(gradientDrawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Top margin 6dp and right margin 9dp space out the buttons; the WRAP_CONTENT sizes
            // are then replaced by a fixed 70dp by 28dp, for example 210 by 84 px at density 3.0.
            lp.setMargins(0, dipToPx(mContext, 6), dipToPx(mContext, 9), 0);
            lp.width = dipToPx(mContext, 70);
            lp.height = dipToPx(mContext, 28);
            lp.gravity = Gravity.CENTER;
            btnView.setLayoutParams(lp);
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (modelmm.getType() == 0) {//查看信息
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // WebViewActivity receives the page address under the extra key "StrURL".
                        intent.putExtra("StrURL", modelmm.getUrl());
                        mContext.startActivity(intent);
                    } else if (modelmm.getType() == 1) {//驳回修改
                        // Rejection is sent at once with AuditState "2" and no confirmation
                        // dialog.
                        post_SupplierCarOrderChangeAuditUpdate(item.getId() + "", "2");
                    } else if (modelmm.getType() == 2) {//取消退款
                        post_order_Refund_touch(item.getId() + "");
                    } else if (modelmm.getType() == 3) {//确认
                        // Only confirm and cancel go through the dialog, whose OK handler maps
                        // them to order-state values "1" and "2".
                        tisp_DialogView(modelmm, item, "是否确认订单？");
                    } else if (modelmm.getType() == 4) {//取消
                        tisp_DialogView(modelmm, item, "是否取消订单？");
                    }
                }
            });

            btnsView.addView(btnView);
        }
    }

    /**
     * Shows a confirmation dialog with tispinfotitle as its body. Cancel only dismisses; OK
     * dismisses and then runs the action for modelmm's type. Types 3 and 4 become
     * post_orderstate_touch with AuditState "1" and "2", and the other types repeat the immediate
     * actions from convert.
     */
    public void tisp_DialogView(ButtonListModel modelmm, carorderZCModel item, String tispinfotitle) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                Button btn_ok = v.findViewById(R.id.login_out_btn_ok);
                TextView title = v.findViewById(R.id.update_title);
                title.setText("提示");

                TextView tisp_con = v.findViewById(R.id.tisp_con);
                tisp_con.setText(tispinfotitle);

                btn_cancel.setText("取消");
                btn_ok.setText("确认");

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first leaves the WaitDialog shown by the POST helpers as the
                        // only dialog on screen.
                        dialog.dismiss();
                        if (modelmm.getType() == 0) {//查看
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("StrURL", modelmm.getUrl());
                            mContext.startActivity(intent);
                        } else if (modelmm.getType() == 1) {//驳回修改
                            post_SupplierCarOrderChangeAuditUpdate(item.getId() + "", "2");
                        } else if (modelmm.getType() == 2) {//取消退款
                            post_order_Refund_touch(item.getId() + "");
                        } else if (modelmm.getType() == 3) {//确认
                            post_orderstate_touch(item.getId() + "", "1");
                        } else if (modelmm.getType() == 4) {//取消
                            post_orderstate_touch(item.getId() + "", "2");
                        }
                    }
                });
            }
        }).setHeight(dipToPx(mContext, 150)).setMaskColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Resources.getIdentifier returns 0 when no drawable has that name in Homecontext's package.
     */
    public int getResourceId(String imageName) {
        return Homecontext.getResources().getIdentifier(imageName, "drawable", Homecontext.getPackageName());
    }

    /**
     * lt is milliseconds since the epoch, formatted in the device's default time zone; for
     * example, 0 gives "1970-01-01 00:00:00" where that zone is UTC.
     */
    public String stampToDate(long lt) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 9dp at density 1.5
     * is 13.5+0.5 = 14.0, so 14 px.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Posts an order state change. The token and Source "1" go in the first Parameter set, Id and
     * AuditState in the second, and the callback toasts the server's message.
     */
    public void post_orderstate_touch(String Id, String AuditState) {
        WaitDialog.show("Loading");
        // An absent token is sent as an empty string rather than skipping the request.
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(),
                new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source", "1")
                , new Parameter()
                        .add("Id", Id)
                        .add("AuditState", AuditState)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Four outcomes: a transport error toasts its text, an empty or null body
                        // toasts a network error, a body missing "code" or "message" lands in the
                        // JSONException branch, and otherwise the message is toasted.
                        if (error == null) {
                            if (response != null && response.length() > 0) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + response);
                                    String infoString = jsonObject.getString("message");
                                    // The WaitDialog is dismissed on every path, so the loading
                                    // overlay cannot stay up after a response.
                                    WaitDialog.dismiss();
                                    // The server's message is shown for success and failure alike,
                                    // and the list is not reloaded here, so rows keep their old
                                    // state until refreshed elsewhere.
                                    if (code == 200) {
                                        ToastUtils.show(infoString);
                                    } else {
                                        ToastUtils.show(infoString);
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
     * Same request and response handling as post_orderstate_touch, aimed at the change-audit
     * endpoint; convert and the dialog always pass AuditState "2".
     */
    public void post_SupplierCarOrderChangeAuditUpdate(String Id, String AuditState) {
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderChangeAuditUpdate(),
                new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source", "1")
                , new Parameter()
                        .add("Id", Id)
                        .add("AuditState", AuditState)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Same outcome handling as the order state request: error text,
                            // network error on an empty body, parse failure, or the server
                            // message.
                            if (response != null && response.length() > 0) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + response);
                                    String infoString = jsonObject.getString("message");
                                    WaitDialog.dismiss();
                                    if (code == 200) {
                                        ToastUtils.show(infoString);
                                    } else {
                                        ToastUtils.show(infoString);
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
     * Requests a refund for the order; only Id is sent in the second Parameter set, with no
     * AuditState.
     */
    public void post_order_Refund_touch(String Id) {
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderChangeRefund(),
                new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source", "1")
                , new Parameter()
                        .add("Id", Id)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // An empty or null body, a missing "code" or "message" field, or a
                            // transport error each ends in its own toast after the WaitDialog is
                            // dismissed.
                            if (response != null && response.length() > 0) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + response);
                                    String infoString = jsonObject.getString("message");
                                    WaitDialog.dismiss();
                                    // As in the other helpers, code 200 and any other code both
                                    // toast the server's message.
                                    if (code == 200) {
                                        ToastUtils.show(infoString);
                                    } else {
                                        ToastUtils.show(infoString);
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
