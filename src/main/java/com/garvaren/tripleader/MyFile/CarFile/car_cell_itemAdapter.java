/*
 * Binds one car record to each list row. convert fills the plate and model texts, picks the state
 * background and badge images from the audit state, shows the applicant line only when a creator
 * name is present, and loads the car photo with Glide. The edit and more buttons are registered as
 * child clicks, so taps on them reach the host list's item-child listener rather than being
 * handled here. getResourceId uses the context set through setHomecontext, and stampToDate is a
 * separate formatter.
 */
package com.garvaren.tripleader.MyFile.CarFile;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.carListModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class car_cell_itemAdapter extends BaseQuickAdapter<carListModel, BaseViewHolder> {
    private Context Homecontext;
    private int selectID = -1;
    /**
     * Must be called before getResourceId, which reads this context.
     */
    public void setHomecontext(Context context) {
        Homecontext = context;
    }

    public car_cell_itemAdapter(int id, @Nullable List<carListModel> data) {
        super(id, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, carListModel carListModel) {
        //申请列表
        baseViewHolder.setText(R.id.CarNo_title,carListModel.getCarNo());
        baseViewHolder.setText(R.id.title_info,carListModel.getVehicleModel());
        // Registered so the host's item-child listener receives the tap; it tells this view apart
        // from lock_more by view id.
        baseViewHolder.addOnClickListener(R.id.edit_image_s);

        // Audit states 1, 2 and 3 each set a background and badge pair; any other value sets
        // neither view.
        if(carListModel.getAuditState() == 1){
            baseViewHolder.setBackgroundRes(R.id.state_view, R.mipmap.shenheing_image_bg);
            baseViewHolder.setImageResource(R.id.shenhe_state, R.mipmap.car_shenhe_ing_title);

        }else if(carListModel.getAuditState() == 2){
            baseViewHolder.setBackgroundRes(R.id.state_view, R.mipmap.car_shenhe_ok);
            baseViewHolder.setImageResource(R.id.shenhe_state, R.mipmap.car_shenhe_ok_title);

        }else if(carListModel.getAuditState() == 3){
            baseViewHolder.setBackgroundRes(R.id.state_view, R.mipmap.car_shenhe_error);
            baseViewHolder.setImageResource(R.id.shenhe_state, R.mipmap.car_shenhe_error_title);

        }
        // A null name and an empty name both hide the applicant line instead of showing the bare
        // label.
        if(carListModel.getCreateName() != null && !carListModel.getCreateName().equals("")){
            baseViewHolder.setText(R.id.shenqingren_title, "申请人："+ carListModel.getCreateName());
            baseViewHolder.setVisible(R.id.shenqingren_title, true);
        }else{
            baseViewHolder.setVisible(R.id.shenqingren_title, false);
        }
        baseViewHolder.setText(R.id.shenqingTime, "申请时间："+carListModel.getAddTime());
        baseViewHolder.addOnClickListener(R.id.lock_more);

        ImageView backImage = baseViewHolder.getView(R.id.car_mx);
        // One drawable serves as the placeholder while loading and as the fallback on failure;
        // DiskCacheStrategy.ALL caches both the fetched and the transformed image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.moren_image) //加载成功之前占位图
                .error(R.drawable.moren_image);
        Glide.with(mContext).asBitmap().apply(options)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {


                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {


                        return false;
                    }
                })
                .load(carListModel.getImages())
                .into(backImage);
    }








    /**
     * Looks up a drawable by name in the app's own package; returns 0 when no drawable has that
     * name.
     */
    public int getResourceId(String imge_name){
        return Homecontext.getResources().getIdentifier(imge_name, "drawable", Homecontext.getPackageName());
    }
    /**
     * ts is milliseconds since the epoch, formatted in the device's default time zone; for
     * example, 0 gives "1970-01-01 00:00:00" when that zone is UTC.
     */
    public String stampToDate(long ts){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = sdf.format(new Date(ts));
        return str;
    }




}
