/*
 * Binds one bill record per list row: product name, order number, time text and a price.
 * setTextViwe builds the price as a small "¥" followed by a larger bold amount, both in the same
 * red, and dipToPx converts their dp sizes to pixels. convert runs for each bound row and also
 * toggles the row separator so that only the final row lacks it. Homecontext is read only by
 * getResourceId, so setHomecontext must be called before that method is used.
 */
package com.garvaren.tripleader.MyFile.BillFile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.billInfoItemModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class my_bill_Adapter extends BaseQuickAdapter<billInfoItemModel, BaseViewHolder> {
    private int selectID = -1;

    private Context Homecontext;

    public my_bill_Adapter(int layoutResId, List<billInfoItemModel> data) {
        super(layoutResId, data);
    }

    public void setHomecontext(Context context) {
        Homecontext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, billInfoItemModel mAppSiteModel) {

        int position = holder.getLayoutPosition();

        // A product name equal to the literal text "null" is shown as an empty title; any other
        // value is shown as it is.
        String title = mAppSiteModel.getProductName();
        if (title.equals("null")) {
            title = "";
        } else {
            title = mAppSiteModel.getProductName();
        }

        holder.setText(R.id.title_text, "" + title);

        holder.setText(R.id.orderNumber, "订单号：" + mAppSiteModel.getOrderNo());
        holder.setText(R.id.time_text, "" + mAppSiteModel.getAddTime());

        TextView pricetext = holder.getView(R.id.price_text);
        setTextViwe(pricetext,
                Color.parseColor("#FFFE3F21")
                , 12
                , 18
                , mAppSiteModel.getAmount());


        // The separator is hidden on the last row and shown on every other row. Both branches are
        // needed because row views are reused, so a view that was once last would otherwise stay
        // without its separator.
        if (mData.size() - 1 == position) {
            holder.setVisible(R.id.fengexian_billItem, false);
        } else {
            holder.setVisible(R.id.fengexian_billItem, true);
        }

    }

    public int getResourceId(String imageName) {
        // Looks up a drawable id by name in this app's package; Android returns 0 when no drawable
        // has that name.
        return Homecontext.getResources().getIdentifier(imageName, "drawable", Homecontext.getPackageName());
    }

    public String stampToDate(long s) {

        // Formats epoch milliseconds in the device's default time zone, so 0 gives "1970-01-01
        // 08:00:00" on a UTC+8 device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(s));

    }

    public void setTextViwe(TextView textViwe, int Tcolor, int yu, int size, String text) {
        // Clearing first matters because both parts are appended; without it a reused row would
        // keep the previous price in front of the new one.
        textViwe.setText("");
        textViwe.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so pressed text draws no tinted
        // background.
        textViwe.setHighlightColor(0);
        SpannableString spanStringym = new SpannableString("¥");
        ForegroundColorSpan foregroundColorSpanym = new ForegroundColorSpan(Tcolor);
        // The currency sign gets size yu in dp (12 here) while the amount gets size (18 here), so
        // the sign renders smaller. Pixel sizes come from the base adapter's mContext, not from
        // Homecontext.
        spanStringym.setSpan(new AbsoluteSizeSpan(dipToPx(mContext, yu)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStringym.setSpan(foregroundColorSpanym, 0, spanStringym.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textViwe.append(spanStringym);

        // "" + text turns a null amount into the visible text "null" instead of failing.
        SpannableString spanString = new SpannableString("" + text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Tcolor);
        spanString.setSpan(new AbsoluteSizeSpan(dipToPx(mContext, size)), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//粗体
        spanString.setSpan(styleSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(foregroundColorSpan, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textViwe.append(spanString);

    }

    protected static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 dp at density 2.75 is 33.0
        // + 0.5 = 33.5, giving 33, and 18 dp gives 49.5 + 0.5 = 50.
        return (int) (dpValue * scale + 0.5f);
    }

}
