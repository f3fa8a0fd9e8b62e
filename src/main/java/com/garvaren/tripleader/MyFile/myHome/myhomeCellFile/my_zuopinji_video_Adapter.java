/*
 * Adapter that shows each PortfolioModel as a square cell whose image is the video's first frame.
 * For every bind, convert squares the image and item container after their next layout and applies
 * a stored width and height if one exists for the position. It then starts a Glide bitmap load
 * with a placeholder and an error image. Unlike the photo adapter, it leaves pv_type visible.
 * getResourceId needs setHomecontext called first; stampToDate formats epoch milliseconds.
 */
package com.garvaren.tripleader.MyFile.myHome.myhomeCellFile;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.garvaren.tripleader.Utils.Model.PortfolioModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class my_zuopinji_video_Adapter extends BaseQuickAdapter<PortfolioModel, BaseViewHolder> {

    private Context Homecontext;
    int itemcount;
    float v_width;
    Context context;
    private int mWidth;
    private int mHeight;
    /**
     * Holds image heights in pixels keyed by adapter position; only positions present here get an
     * explicit size in convert.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap();

    public my_zuopinji_video_Adapter(int layoutId, @Nullable List<PortfolioModel> data) {
        super(layoutId, data);

    }

    /**
     * Required before getResourceId, which resolves names against this context.
     */
    public void setHomecontext(Context context) {
        this.Homecontext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PortfolioModel item) {

        View zuipinItemView = helper.getView(R.id.zuipinItemView);
        ImageView imageView = helper.getView(R.id.image_jgg);


        // 布局完成后把图片和条目的高度设为各自的宽度（正方形）
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it acts once per registration. A new one is added
                // on each bind, and it fires after convert returns, so its square height replaces
                // any height set below.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width_jp = imageView.getWidth();
                ViewGroup.LayoutParams pl_img = imageView.getLayoutParams();
                pl_img.height = width_jp;
                imageView.setLayoutParams(pl_img);

                int width_view = zuipinItemView.getWidth();
                ViewGroup.LayoutParams zuipinItemViewParams = zuipinItemView.getLayoutParams();
                zuipinItemViewParams.height = width_view;
                zuipinItemView.setLayoutParams(zuipinItemViewParams);

            }
        });


        // This branch needs context and itemcount to be set. The width is screen pixels divided by
        // itemcount, e.g. 720 / 3 = 240 px, and an itemcount of 0 would throw ArithmeticException.
        if (hashMap.get(helper.getAdapterPosition()) != null) {
            mWidth = context.getResources().getDisplayMetrics().widthPixels / itemcount;
            mHeight = hashMap.get(helper.getAdapterPosition());

            ViewGroup.LayoutParams pl_img = imageView.getLayoutParams();
            pl_img.width = mWidth;
            pl_img.height = mHeight;
            imageView.setLayoutParams(pl_img);

            Log.e("mmmm", "S_height" + helper.getAdapterPosition() + "=" + String.valueOf(hashMap.get(helper.getAdapterPosition())));

        }


        //加载图片
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原始大小图片
                .placeholder(R.drawable.moren_image)//加载中显示的图片
                .error(R.drawable.moren_image);//加载失败显示的图片
        // Returning false from both callbacks leaves Glide's default handling in place, so the
        // frame or the error drawable is still shown.
        Glide.with(mContext)
                .asBitmap()
                .apply(options)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {

                        return false;
                    }
                })
                .load(item.getVideoFirstFrame())
                .into(imageView);

    }

    public int getResourceId(String resourceName) {
        // Resolves a drawable name to its id in Homecontext's package; the result is 0 when no
        // drawable has that name.
        int resId = Homecontext.getResources().getIdentifier(resourceName, "drawable", Homecontext.getPackageName());
        return resId;
    }


    public String stampToDate(long params) {
        // Formats in the device's default time zone, e.g. 0 gives 1970-01-01 00:00:00 when that
        // zone is UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(params);
        String reStrDate = simpleDateFormat.format(date);
        return reStrDate;
    }
}
