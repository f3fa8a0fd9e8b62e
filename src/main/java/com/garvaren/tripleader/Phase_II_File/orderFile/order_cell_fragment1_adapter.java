/*
 * A BaseQuickAdapter that binds each carorderZCModel to a row showing the order number, an
 * optional coloured tag pill, the status, the car, pickup and return blocks and the renter, plus a
 * row of action pills built from the item's getButtons(). Each pill's type picks an action: open
 * WebViewActivity with its URL, post an audit update, post a refund, or show a confirm dialog that
 * then posts a state update. The three POST methods share one shape: show WaitDialog, send the
 * MMKV token with Source "1", send the order fields, then dismiss and toast the server's message.
 * The phone icon is only registered as a child click, so whoever owns the adapter handles it.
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
 * Rows use mContext from the base adapter for views, dialogs and requests, while Homecontext is a
 * separate context used only for resource lookup.
 */
public class order_cell_fragment1_adapter extends BaseQuickAdapter<carorderZCModel, BaseViewHolder> {

    /**
     * Null until setHomecontext is called, and only getResourceId reads it, so that method fails
     * with a NullPointerException if called first.
     */
    private Context Homecontext;

    public void setHomecontext(Context homecontext) {
        Homecontext = homecontext;
    }

    /**
     * layoutResId is the row layout inflated per item, and data is the list the base adapter binds
     * positions from.
     */
    public order_cell_fragment1_adapter(int layoutResId, List<carorderZCModel> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every bound row, including recycled holders that still show the previous order, so
     * every visibility change needs both a VISIBLE and a GONE branch and the button container must
     * be cleared.
     */
    @Override
    protected void convert(BaseViewHolder holder, final carorderZCModel item) {

        LinearLayout right_btnsView = holder.getView(R.id.right_btnsView);
        Button querenBtn = holder.getView(R.id.querenorder_btn);

        holder.setText(R.id.top_left_text, "订单编号:" + item.getOrderNo());
        final TextView top_center_text = holder.getView(R.id.top_center_text);
        // Text is set before the null check, so a null title would render as "null", but the GONE
        // branch below hides the view in that case.
        holder.setText(R.id.top_center_text, "" + item.getTagArr().getTitle());
        if (item.getTagArr().getTitle() != null) {
            if (item.getTagArr().getTitle().length() > 0) {
                top_center_text.setVisibility(View.VISIBLE);
                // The pill fills with the tag colour at alpha 26 of 255 (about 10%), with 5dp
                // corners, and the text uses the same colour at full strength; Color.parseColor
                // throws IllegalArgumentException on a malformed string such as an empty colour.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(dipToPx(mContext, 5));
                drawable.setColor(Color.parseColor(item.getTagArr().getColor()));//通过代码块设置内部图形的填充色
                drawable.setAlpha(26);
                top_center_text.setBackground(drawable);
                top_center_text.setTextColor(Color.parseColor(item.getTagArr().getColor()));
            } else {
                top_center_text.setVisibility(View.GONE);
            }
        } else {
            top_center_text.setVisibility(View.GONE);
        }


        // The status text colour is parsed the same way, so getStateArr().getColor() must also be
        // a valid colour string.
        holder.setText(R.id.order_status_text, "" + item.getStateArr().getTitle());
        ((TextView) holder.getView(R.id.order_status_text)).setTextColor(Color.parseColor(item.getStateArr().getColor()));

        holder.setText(R.id.car_info_text, item.getVehicleModel());
        holder.setText(R.id.car_chepai, "" + item.getCarNo());

        //取
        holder.setText(R.id.qu_title1, item.getStartDateTime() + " " + item.getReceiveAreaName());
        holder.setText(R.id.qu_top_left_text, "" + item.getReceiveStoreName());
        holder.setText(R.id.qu_info_status, "" + item.getReceiveTypeName());
        // getReceiveEmployeeName() must not be null; an empty name hides the delivery line rather
        // than showing a bare label.
        if (item.getReceiveEmployeeName().length() > 0) {
            holder.getView(R.id.qu_title3).setVisibility(View.VISIBLE);
            holder.setText(R.id.qu_title3, "送车:" + item.getReceiveEmployeeName());
        } else {
            holder.getView(R.id.qu_title3).setVisibility(View.GONE);
        }
        holder.setText(R.id.jindu_view2, "" + item.getOccupyTime());

        //还
        holder.setText(R.id.huan_title1, item.getEndDateTime() + " " + item.getReturnAreaName());
        holder.setText(R.id.huan_top_left_text, "" + item.getReturnStoreName());
        holder.setText(R.id.huan_info_status, "" + item.getReturnTypeName());
        // Same rule as the pickup block: an empty return employee name hides the line, and a null
        // one throws.
        if (item.getReturnEmployeeName().length() > 0) {
            holder.getView(R.id.huan_title3).setVisibility(View.VISIBLE);
            holder.setText(R.id.huan_title3, "还车:" + item.getReturnEmployeeName());
        } else {
            holder.getView(R.id.huan_title3).setVisibility(View.GONE);
        }
        holder.setText(R.id.chengzuren_text, "承租人：" + item.getUserName());

        // No handler is attached here; the click goes to the adapter's child-click listener set by
        // its owner.
        holder.addOnClickListener(R.id.phone_image_view);

        // The static confirm button stays hidden, so the only actions a row offers are the dynamic
        // pills added below.
        querenBtn.setVisibility(View.GONE);
        // Without this, a recycled row would keep the previous order's pills and each rebind would
        // append more.
        right_btnsView.removeAllViews();

        // getButtons() must be a non-null array; an empty one leaves the container empty.
        for (int i = 0; i < item.getButtons().length; i++) {
            final ButtonListModel modelmm = item.getButtons()[i];
            final TextView subject = new TextView(mContext);

            subject.setText(modelmm.getTitle());
            subject.setTextColor(Color.WHITE);
            subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            modelmm.getTitle().length();
            subject.setTextSize(12);
            subject.setGravity(Gravity.CENTER);
            GradientDrawable drawable = new GradientDrawable();
            // A 24dp radius exceeds half of the 28dp height, so each pill gets fully rounded ends.
            drawable.setCornerRadius(dipToPx(mContext, 24));
            drawable.setColor(Color.parseColor(modelmm.getColor()));//通过代码块设置内部图形的填充色
            subject.setBackground(drawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each pill gets 6dp above and 9dp to its right; at density 2.0 that is (6*2+0.5) =
            // 12px and (9*2+0.5) = 18px after truncation.
            params.setMargins(0, dipToPx(mContext, 6), dipToPx(mContext, 9), 0);
            // A fixed 70x28dp size overrides the WRAP_CONTENT given to the constructor, so long
            // titles are clipped or wrapped rather than widening the pill.
            params.width = dipToPx(mContext, 70);
            params.height = dipToPx(mContext, 28);
            params.gravity = Gravity.CENTER;
            subject.setLayoutParams(params);
            subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type 0 opens the URL in WebViewActivity, 1 posts audit state "2", 2 posts a
                    // refund, 3 and 4 ask for confirmation first, and any other type does nothing.
                    if (modelmm.getType() == 0) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("StrURL", modelmm.getUrl());
                        mContext.startActivity(intent);
                    } else if (modelmm.getType() == 1) {
                        // Types 1 and 2 fire at once with no confirmation; the id is turned into a
                        // string by concatenation.
                        post_SupplierCarOrderChangeAuditUpdate("" + item.getId(), "2");
                    } else if (modelmm.getType() == 2) {
                        post_order_Refund_touch("" + item.getId());
                    } else if (modelmm.getType() == 3) {
                        tisp_DialogView(modelmm, item, "是否确认订单？");
                    } else if (modelmm.getType() == 4) {
                        tisp_DialogView(modelmm, item, "是否取消订单？");
                    }
                }
            });
            right_btnsView.addView(subject);
        }
    }

    /**
     * Shows a modal with the given prompt; Cancel only dismisses, and OK dismisses and then
     * repeats the type dispatch, where type 3 posts state "1" and type 4 posts state "2".
     */
    public void tisp_DialogView(final ButtonListModel modelmm, final carorderZCModel item, final String tispinfotitle) {
        // The dialog is 150dp tall and sits over a black mask at alpha 160 of 255.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                Button cancelButton = (Button) v.findViewById(R.id.login_out_btn_cancel);
                Button okButton = (Button) v.findViewById(R.id.login_out_btn_ok);

                TextView update_title = (TextView) v.findViewById(R.id.update_title);
                update_title.setText("提示");
                TextView tisp_con = (TextView) v.findViewById(R.id.tisp_con);
                tisp_con.setText(tispinfotitle);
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
                        // The confirm dialog closes before the chosen action starts, so the
                        // request's WaitDialog is not shown beneath it.
                        dialog.dismiss();
                        if (modelmm.getType() == 0) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("StrURL", modelmm.getUrl());
                            mContext.startActivity(intent);
                        } else if (modelmm.getType() == 1) {
                            post_SupplierCarOrderChangeAuditUpdate("" + item.getId(), "2");
                        } else if (modelmm.getType() == 2) {
                            post_order_Refund_touch("" + item.getId());
                        } else if (modelmm.getType() == 3) {
                            // Types 0 to 2 never open this dialog from convert, so in practice
                            // only types 3 and 4 reach these branches.
                            post_orderstate_touch("" + item.getId(), "1");
                        } else if (modelmm.getType() == 4) {
                            post_orderstate_touch("" + item.getId(), "2");
                        }
                    }
                });

            }
        }).setHeight(dipToPx(mContext, 150)).setMaskColor(Color.argb(160, 0, 0, 0));
    }


    /**
     * Looks up a drawable by name in Homecontext's package; getIdentifier returns 0 when no
     * drawable has that name, e.g. "icon_car" with no such file gives 0.
     */
    public int getResourceId(String local_path) {
        return Homecontext.getResources().getIdentifier(local_path, "drawable",
                Homecontext.getPackageName());
    }


    /**
     * Formats epoch milliseconds in the device's default time zone; 0 gives "1970-01-01 00:00:00"
     * on a UTC device. A new formatter per call avoids sharing a SimpleDateFormat, which is not
     * thread-safe.
     */
    public String stampToDate(long timeMills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeMills);
        return simpleDateFormat.format(date);
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 70dp at density 2.75 gives 192.5 +
     * 0.5 = 193px.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Posts an order state change, "1" from the confirm prompt or "2" from the cancel prompt; the
     * list is not reloaded afterwards, so rows keep their old status until the owner refreshes
     * them.
     */
    public void post_orderstate_touch(String OrderId, String AuditState) {
        // Every branch of the callback below dismisses this dialog, so it cannot stay on screen
        // after a reply or an error.
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        // The token comes from default MMKV storage and falls back to an empty string when none is
        // saved.
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderStateUpdate(), new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source", "1"),
                new Parameter()
                        .add("Id", OrderId)
                        .add("AuditState", AuditState),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            if (response != null && response.length() > 0) {
                                int code = 0;
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getInt and getString throw JSONException when "code" or
                                    // "message" is missing, which lands in the catch below.
                                    code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + response);
                                    String msg = jsonObject.getString("message");
                                    WaitDialog.dismiss();
                                    if (code == 200) {
                                        ToastUtils.show(msg);
                                    } else {
                                        ToastUtils.show(msg);
                                    }
                                } catch (JSONException e) {
                                    // Unparseable JSON or missing fields show a generic
                                    // data-processing failure toast.
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    e.printStackTrace();
                                }

                            } else {
                                // A null or empty body counts as a network error even though the
                                // request itself raised nothing.
                                WaitDialog.dismiss();
                                ToastUtils.show("网络错误！");
                            }

                        } else {
                            // Transport failures show the raw exception text to the user and log
                            // it.
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === " + error.toString());
                        }
                    }
                });
    }


    /**
     * Same request and reply handling as post_orderstate_touch, sent to the change-audit endpoint;
     * convert always passes AuditState "2".
     */
    public void post_SupplierCarOrderChangeAuditUpdate(String OrderId, String AuditState) {
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderChangeAuditUpdate(), new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source", "1"),
                new Parameter()
                        .add("Id", OrderId)
                        .add("AuditState", AuditState),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            if (response != null && response.length() > 0) {
                                int code = 0;
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + response);
                                    String msg = jsonObject.getString("message");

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
     * The refund request carries only the order Id, with no state field, and handles the reply the
     * same way as the other two posts.
     */
    public void post_order_Refund_touch(String OrderId) {
        WaitDialog.show("Loading");
        MMKV kv = MMKV.defaultMMKV();
        HttpRequest.POST(mContext, GuDaConfigs.apiurlMode.getSupplierCarOrderChangeRefund(), new Parameter()
                        .add("token", kv.decodeString("token", ""))
                        .add("Source", "1"),
                new Parameter()
                        .add("Id", OrderId),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            if (response != null && response.length() > 0) {
                                int code = 0;
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    code = jsonObject.getInt("code");
                                    Logcat.e("response==== " + response);
                                    String msg = jsonObject.getString("message");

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
