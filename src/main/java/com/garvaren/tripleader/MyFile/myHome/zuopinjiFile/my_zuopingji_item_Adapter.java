/*
 * Binds each PortfolioModel to an image tile in a grid. The type marker is hidden, and a tick
 * image is shown when the item's link URL matches any model in the selection list, but only while
 * select_type is non-zero. The link URL itself is loaded as a bitmap through Glide with full disk
 * caching and a placeholder. The owner must call setHomecontext before the first bind and pass its
 * selection list in through setDeleteListArray, then redraw.
 */
package com.garvaren.tripleader.MyFile.myHome.zuopinjiFile;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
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
import com.garvaren.tripleader.Utils.Model.PortfolioModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class my_zuopingji_item_Adapter extends BaseQuickAdapter<PortfolioModel, BaseViewHolder> {

    /**
     * 0 hides the selection markers; any other value shows them.
     */
    int select_type = 0;
    float v_width;
    int itemcount;
    /**
     * Replaced wholesale by setDeleteListArray, so the adapter reads the caller's list rather than
     * a copy.
     */
    private ArrayList<PortfolioModel> DeleteListArray = new ArrayList<>();
    private int mWidth;//得到的图片的宽度
    private int mHeight;//得到的图片的高度
    /**
     * Maps adapter position to a tile height in pixels; convert resizes only the positions that
     * have an entry.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    private Context Homecontext;

    public my_zuopingji_item_Adapter(int layoutResId, @Nullable List<PortfolioModel> data) {
        super(layoutResId, data);
    }


    public void setSelect_type(int flag) {
        this.select_type = flag;
    }

    public int getSelect_type() {
        return select_type;
    }


    /**
     * Stores the reference only; the caller must call notifyDataSetChanged for ticks to update.
     */
    public void setDeleteListArray(ArrayList<PortfolioModel> deleteListArray) {
        DeleteListArray = deleteListArray;
    }

    /**
     * Needed before any bind, because convert and getResourceId both read this context.
     */
    public void setHomecontext(Context homecontext) {
        Homecontext = homecontext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PortfolioModel item) {

        helper.getView(R.id.zuipinItemView);
        ImageView imageView = helper.getView(R.id.image_jgg);
        //标识框
        helper.setVisible(R.id.pv_type, false);







        // Reset to unselected first because holders are recycled; without it a reused tile could
        // keep an earlier item's tick.
        helper.setImageDrawable(R.id.delete_image, Homecontext.getDrawable(R.mipmap.select_no_iamge));
        // Matching is by link URL text, so separate model objects with the same URL all show as
        // selected.
        for (int i = 0; i < DeleteListArray.size(); i++) {
            PortfolioModel model = DeleteListArray.get(i);
            if (item.getLinkUrl().equals(model.getLinkUrl())) {
                helper.setImageDrawable(R.id.delete_image, Homecontext.getDrawable(R.mipmap.select_yes_image));
            }
            
        }
        
        if (select_type == 0) {
            //是否显示
            helper.setVisible(R.id.delete_image, false);
        } else {
            helper.setVisible(R.id.delete_image, true);
        }

        






        imageView.getViewTreeObserver();
        // Width is screen width divided by itemcount, for example 1080 px / 2 = 540 px, and height
        // is the stored value; itemcount must be non-zero here or the integer division throws.
        if (hashMap.get(helper.getAdapterPosition()) != null) {
            //获取屏幕的宽度
            mWidth = Homecontext.getResources().getDisplayMetrics().widthPixels;
            mWidth = mWidth / itemcount;
            mHeight = hashMap.get(helper.getAdapterPosition());
            //通过ViewGroup.LayoutParams设置宽高
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            imageView.setLayoutParams(params);
            Log.e("mmmm","S_height"+helper.getAdapterPosition()+"="+ hashMap.get(helper.getAdapterPosition()));
        }

        // Placeholder and error share one drawable, so a failed load looks the same as a pending
        // one.
        RequestOptions options_props = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.moren_image).error(R.drawable.moren_image);

        Glide.with(mContext)
                .asBitmap()

                .apply(options_props)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .load(item.getLinkUrl()).into(imageView);





    }


    /**
     * Looks up a drawable by name in this app's package; Android returns 0 when no such resource
     * exists.
     */
    public int getResourceId(String mMp3) {
        return Homecontext.getResources().getIdentifier(mMp3, "drawable", Homecontext.getPackageName());
    }


    /**
     * Formats epoch milliseconds in the device's default time zone, for example 0 gives 1970-01-01
     * 00:00:00 when the zone is UTC.
     */
    public String stampToDate(long time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }
}
