/*
 * Shows one summary row per category label string, with the label text, an icon and a "¥" amount
 * taken from the billTotalModel field chosen by the label. 司机 uses getDriver, 摄影 uses getPhoto and
 * 领队 uses getLeader. Until setMbillmodel supplies a model, every known label shows "0". convert
 * reads mbillmodel and Homecontext at bind time, so setHomecontext must be called before rows
 * bind, and a new model appears only on rows bound after it is set. Price styling and dp
 * conversion work as in my_bill_Adapter.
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
import com.garvaren.tripleader.Utils.Model.billTotalModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class my_bill_info_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectID = -1;

    private Context Homecontext;
    /**
     * Null until setMbillmodel is called; while null, convert takes the branch that shows 0 for
     * each known label.
     */
    billTotalModel mbillmodel = null;

    public my_bill_info_Adapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setHomecontext(Context context) {
        Homecontext = context;
    }
    public void setMbillmodel(billTotalModel mbillmodel){
        this.mbillmodel = mbillmodel;
    }

    @Override
    protected void convert(BaseViewHolder holder, String Typeorder) {

        int position = holder.getLayoutPosition();
        holder.setText(R.id.left_title, Typeorder);

        TextView pricetext = holder.getView(R.id.price_text);
        if (mbillmodel != null) {
            // Labels are compared exactly. Any other string sets only the title and leaves
            // price_text and left_image as the reused view last had them.
            if (Typeorder.equals("司机")) {
                // The driver amount uses digit size 18 while photo and leader use 20; the currency
                // sign is 12 in all three cases.
                setTextViwe(pricetext, Color.parseColor("#FFFE3F21"), 12, 18, mbillmodel.getDriver());
                // Homecontext is read here, so setHomecontext must have been called before any row
                // binds.
                holder.setImageDrawable(R.id.left_image, Homecontext.getDrawable(R.mipmap.bill_driver_car));
            } else if (Typeorder.equals("摄影")) {
                setTextViwe(pricetext, Color.parseColor("#FFFE3F21"), 12, 20, mbillmodel.getPhoto());
                holder.setImageDrawable(R.id.left_image, Homecontext.getDrawable(R.mipmap.bill_photo_image));
            } else if (Typeorder.equals("领队")) {
                setTextViwe(pricetext, Color.parseColor("#FFFE3F21"), 12, 20, mbillmodel.getLeader());
                holder.setImageDrawable(R.id.left_image, Homecontext.getDrawable(R.mipmap.bill_leader_image));
            }

        } else {
            if (Typeorder.equals("司机")) {
                setTextViwe(pricetext, Color.parseColor("#FFFE3F21"), 12, 18, "0");
                holder.setImageDrawable(R.id.left_image, Homecontext.getDrawable(R.mipmap.bill_driver_car));
            } else if (Typeorder.equals("摄影")) {
                setTextViwe(pricetext, Color.parseColor("#FFFE3F21"), 12, 20, "0");
                holder.setImageDrawable(R.id.left_image, Homecontext.getDrawable(R.mipmap.bill_photo_image));
            } else if (Typeorder.equals("领队")) {
                setTextViwe(pricetext, Color.parseColor("#FFFE3F21"), 12, 20, "0");
                holder.setImageDrawable(R.id.left_image, Homecontext.getDrawable(R.mipmap.bill_leader_image));
            }
        }
        // Hides the separator on layout position 2, the third row.
        if (position == 2) {
            holder.setVisible(R.id.fengexian_bill1, false);
        }

    }

    public int getResourceId(String imageName) {
        return Homecontext.getResources().getIdentifier(imageName, "drawable", Homecontext.getPackageName());
    }

    public String stampToDate(long s) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(s));

    }

    public void setTextViwe(TextView textViwe, int Tcolor, int yu, int size, String text) {
        // Clearing first matters because both parts are appended; without it, a reused row would
        // show the old amount before the new one.
        textViwe.setText("");
        textViwe.setMovementMethod(LinkMovementMethod.getInstance());
        textViwe.setHighlightColor(0);
        SpannableString spanStringym = new SpannableString("¥");
        ForegroundColorSpan foregroundColorSpanym = new ForegroundColorSpan(Tcolor);
        // Pixel sizes come from the base adapter's mContext, not from Homecontext.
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
        // Adding 0.5 before truncating rounds to the nearest pixel: 20 dp at density 3.0 is 60.0 +
        // 0.5 = 60.5, giving 60.
        return (int) (dpValue * scale + 0.5f);
    }

}
