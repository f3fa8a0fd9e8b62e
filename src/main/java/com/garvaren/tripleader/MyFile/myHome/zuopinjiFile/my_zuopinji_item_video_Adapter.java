/*
 * Binds each PortfolioModel to a video tile in the portfolio grid, with the type marker always
 * shown and a tick image when the item's link URL matches an entry in the selection list. The tick
 * is visible only while select_type is non-zero. For a link starting with "http" the cover comes
 * from the model's first-frame image; any other link, such as a local path, is given to Glide
 * unchanged. The owning fragment sets the context, mode and selection list, then redraws.
 * getVideoBit can also pull a frame straight from a video source.
 */
package com.garvaren.tripleader.MyFile.myHome.zuopinjiFile;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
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

public class my_zuopinji_item_video_Adapter extends BaseQuickAdapter<PortfolioModel, BaseViewHolder> {

    /**
     * 0 hides the tick images; any other value shows them and makes the owning fragment treat taps
     * as selection.
     */
    int select_type = 0;
    Context context;
    float v_width;
    int itemcount;
    /**
     * Holds the caller's list by reference, replaced through setDeleteListArray.
     */
    private ArrayList<PortfolioModel> DeleteListArray = new ArrayList<>();
    private int mWidth;//得到的图片的宽度
    private int mHeight;//得到的图片的高度
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    private Context Homecontext;

    public my_zuopinji_item_video_Adapter(int layoutResId, @Nullable List<PortfolioModel> data) {
        super(layoutResId, data);
    }


    public void setSelect_type(int flag) {
        this.select_type = flag;
    }

    public int getSelect_type() {
        return select_type;
    }


    /**
     * Only stores the list; the caller redraws afterwards to refresh the ticks.
     */
    public void setDeleteListArray(ArrayList<PortfolioModel> deleteListArray) {
        DeleteListArray = deleteListArray;
    }

    /**
     * Must be set before binding, as convert reads drawables from this context.
     */
    public void setHomecontext(Context homecontext) {
        Homecontext = homecontext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PortfolioModel item) {

        helper.getView(R.id.zuipinItemView);
        ImageView imageView = helper.getView(R.id.image_jgg);
        //标识框
        helper.setVisible(R.id.pv_type, true);







        // Reset on every bind because recycled holders would otherwise keep the previous item's
        // tick.
        helper.setImageDrawable(R.id.delete_image, Homecontext.getDrawable(R.mipmap.select_no_iamge));
        // Compared by link URL text, so any selected model with the same URL turns the tick on.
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

        // 网络视频使用首帧图作为封面，本地视频直接加载
        String itemUrl = item.getLinkUrl();
        if (itemUrl.startsWith("http")) {
            itemUrl = item.getVideoFirstFrame();
        }



        // Placeholder and error use the same drawable, so a failed cover looks like one still
        // loading.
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
                .load(itemUrl).into(imageView);





    }


    /**
     * Resolves a drawable id by name in this package; 0 means no resource has that name.
     */
    public int getResourceId(String mMp3) {
        return Homecontext.getResources().getIdentifier(mMp3, "drawable", Homecontext.getPackageName());
    }


    /**
     * Formats epoch milliseconds with the default time zone, for example 0 becomes 1970-01-01
     * 00:00:00 under UTC.
     */
    public String stampToDate(long time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * Runs synchronously and returns the sync frame nearest to time 0, or null when none can be
     * decoded, so slow sources block the calling thread.
     */
    public Bitmap getVideoBit(String url) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //根据文件路径获取缩略图
        retriever.setDataSource(url);
        //获得第一帧图片
        return retriever.getFrameAtTime(0,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }
}
