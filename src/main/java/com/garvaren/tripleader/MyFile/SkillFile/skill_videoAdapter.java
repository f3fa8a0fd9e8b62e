/*
 * Fills each video slot's xx_video_image with a thumbnail taken from a picked media file, else
 * from the item's URL, else with a placeholder icon. Content appears only when the slot's layout
 * position equals the item's index field, and any mismatch gets the placeholder. Glide's pending
 * request on the view is cleared before each placeholder is set, so a late load cannot replace it.
 */
package com.garvaren.tripleader.MyFile.SkillFile;

import android.graphics.Bitmap;
import android.widget.ImageView;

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
import com.lazy.library.logging.Logcat;

import java.util.List;

public class skill_videoAdapter extends BaseQuickAdapter<skillZuoPinModel, BaseViewHolder> {

    public skill_videoAdapter(int layoutResId, List<skillZuoPinModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, skillZuoPinModel item) {
        ImageView image_xx = helper.getView(R.id.xx_video_image);
        int position = helper.getLayoutPosition();
        Logcat.e("video position =========== "+position);
        // For example, a slot at position 1 holding an item with index 1 loads its thumbnail,
        // while index 3 there gives the placeholder.
        if(position == item.index){
            // A picked media file wins over a URL. Its real path is decoded as a bitmap with a
            // default image as placeholder and error image, scaled down only.
            if(item.media != null){
                image_xx.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                String mUrl = item.media.getRealPath();
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.moren_image)
                        .error(R.drawable.moren_image);
                Glide.with(mContext).asBitmap()
                        .apply(options)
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
                        .load(mUrl)
                        .into(image_xx);
            }else{
                // The URL path uses Glide defaults, with no placeholder, error image or scale-type
                // change.
                if(item.getUrlString() != null){
                    Glide.with(mContext).asBitmap()
                            .load(item.getUrlString())
                            .into(image_xx);
                }else{
                    Glide.with(mContext).clear(image_xx);
                    image_xx.setScaleType(ImageView.ScaleType.CENTER);
                    image_xx.setImageDrawable(mContext.getDrawable(R.mipmap.jn_photo_iamge));
                }
            }
        }else{
            // Clearing the reused ImageView cancels a load started for a previously bound item
            // before the placeholder icon is drawn.
            Glide.with(mContext).clear(image_xx);
            image_xx.setScaleType(ImageView.ScaleType.CENTER);
            image_xx.setImageDrawable(mContext.getDrawable(R.mipmap.jn_photo_iamge));
        }
    }
}
