/*
 * Binds each CertifySkillModel to a list cell showing its type name, level icon, audit status
 * panel, work years, score and skill tags. The tags go into a nested horizontal RecyclerView built
 * per cell. convert stores the cell's nested RecyclerView in the tableView field and then calls
 * initTableview, which reads that field, so the two steps must stay in that order. setHomecontext
 * must be called before any binding, because initTableview and getResourceId use Homecontext.
 */
package com.garvaren.tripleader.MyFile.SkillFile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.CertifySkillModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SkillListAdapter extends BaseQuickAdapter<CertifySkillModel, BaseViewHolder> {
    private Context Homecontext;
    /**
     * Nested tag list of the cell currently being bound, overwritten on every convert call.
     */
    RecyclerView tableView;
    private int selectID = -1;
    public SkillListAdapter(int layoutResId, List<CertifySkillModel> data) {
        super(layoutResId, data);
    }

    public void setHomecontext(Context homecontext) {
        Homecontext = homecontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertifySkillModel item) {
        helper.setText(R.id.ld_title,item.getTypeName());
        tableView = (RecyclerView) helper.getView(R.id.tableView);
        ImageView LL_fd = helper.getView(R.id.LevelIcon);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.jineng_tb_image);
        // Glide caches all variants on disk and shows the default skill image until the level icon
        // loads.
        Glide.with(mContext).asBitmap()
                .apply(options)
                .load(item.getLevelIcon())
                .into(LL_fd);
        View lingdui_item = helper.getView(R.id.lingdui_item);
        View shenhe_ok_view = helper.getView(R.id.shenhe_ok_view);
        View shenhe_error_view = helper.getView(R.id.shenhe_error_view);
        View shenhe_ing_view = helper.getView(R.id.shenhe_ing_view);
        // For states 1, 2 and 3, exactly one of the four panels is made visible. Any other state
        // leaves the visibility from the view's previous binding.
        if(item.getAuditState() == 1){//审核中
            lingdui_item.setVisibility(View.GONE);
            shenhe_ok_view.setVisibility(View.GONE);
            shenhe_error_view.setVisibility(View.GONE);
            shenhe_ing_view.setVisibility(View.VISIBLE);
        }else if (item.getAuditState() == 2){//审核通过
            // An approved record with a non-empty level shows the level panel with that text; an
            // empty level shows the plain approved panel.
            if(item.getLevel().length() > 0){
                helper.setText(R.id.level_title,item.getLevel());
                lingdui_item.setVisibility(View.VISIBLE);
                shenhe_ok_view.setVisibility(View.GONE);
                shenhe_error_view.setVisibility(View.GONE);
                shenhe_ing_view.setVisibility(View.GONE);
            }else {
                lingdui_item.setVisibility(View.GONE);
                shenhe_ok_view.setVisibility(View.VISIBLE);
                shenhe_error_view.setVisibility(View.GONE);
                shenhe_ing_view.setVisibility(View.GONE);
            }
        }else if (item.getAuditState() == 3){//审核拒绝
            lingdui_item.setVisibility(View.GONE);
            shenhe_ok_view.setVisibility(View.GONE);
            shenhe_error_view.setVisibility(View.VISIBLE);
            shenhe_ing_view.setVisibility(View.GONE);
        }
        helper.setText(R.id.right_2,item.getWorkYear()+"年");
        // Shows the score divided by ten. If getScore returns an int, this is integer division,
        // e.g. 47 shows 4.
        helper.setText(R.id.right_3,""+(item.getScore()/10));
        List<String> dataArray_C = new ArrayList<>();
        // A comma-separated skill string becomes one tag per piece, e.g. "a,b" gives two tags. An
        // empty string gives an empty tag list, which still gets its own adapter.
        if(item.getSkill().length() > 0){
            List<String> data = Arrays.asList(item.getSkill().split(","));
            dataArray_C = data;
        }
        initTableview(dataArray_C);
        View jj_infoText = helper.getView(R.id.jj_infoText);
        // Only records with an audit reason show jj_infoText and register it as a clickable child,
        // so the activity's child-click handler receives taps on it.
        if(item.getAuditReason().length()>0){
            jj_infoText.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.jj_infoText);
            TextView right_4_text = (TextView) helper.getView(R.id.right_4);
            helper.setText(R.id.right_4,item.getAuditReason());
            right_4_text.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = right_4_text.getLineCount();
                }
            });
        }else{
            jj_infoText.setVisibility(View.GONE);
        }


    }

    /**
     * Creates a new tag adapter and a horizontal layout manager on every call and attaches them to
     * the tableView field that convert has just set.
     */
    public void initTableview(List<String> dataArray){

        SkillListAdapter.BQ_itemAdapter BQ_item = new SkillListAdapter.BQ_itemAdapter(R.layout.skill_label_layout,dataArray);
        BQ_item.openLoadAnimation();

        LinearLayoutManager layoutManager = new LinearLayoutManager(Homecontext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tableView.setLayoutManager(layoutManager);
        tableView.setAdapter(BQ_item);
        BQ_item.notifyDataSetChanged();
    }

    /**
     * Looks up a drawable by name in this app's package. getIdentifier returns 0 when no drawable
     * has that name.
     */
    public int getResourceId(String nm){
        Context ctx = Homecontext;
        int resId = ctx.getResources().getIdentifier(nm, "drawable",
                ctx.getPackageName());
        return resId;
    }

    /**
     * Treats myDate as milliseconds since the epoch and formats it in the device's default time
     * zone, e.g. 0 gives 1970-01-01 00:00:00 under UTC.
     */
    public String stampToDate(long myDate){//时间戳转成日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date(myDate));
        return date;
    }

    /**
     * Returns the current calendar year in the default locale and time zone.
     */
    public int getYear(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }


    /**
     * Adapter for the tag strings of one cell. Each string is written as-is into label_title.
     */
    public class BQ_itemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BQ_itemAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId,data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.label_title, item);
        }
    }
}
