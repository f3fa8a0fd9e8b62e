/*
 * Binds each cell_Y_model to a list row: it sets the row title from whichever nested object is
 * present, then styles the row as selected or unselected from the item's select index.
 */
package com.garvaren.tripleader.Phase_II_File.orderFile.filterFile;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.cell_Y_model;

import java.util.List;

public class shaixuanAdapter0 extends BaseQuickAdapter<cell_Y_model, BaseViewHolder> {
    public shaixuanAdapter0(int layoutResId, List<cell_Y_model> data ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, cell_Y_model item) {

        if (item.getCarState()!=null){
            holder.setText(R.id.title_sx, item.getCarState().getTitle());
        }

        // Runs after the car-state check, so when both objects are present the store name replaces
        // the car-state title.
        if (item.getStoreList()!=null){
            holder.setText(R.id.title_sx, item.getStoreList().getName());
        }

        ImageView shaixuanIv=holder.getView(R.id.shaixuan_image_y);

        // Select index 0 hides the image, shows dark text and the grey background, and 1 shows the
        // image, blue text and the blue background. Any other value changes none of the three.
        if (item.getSelectindex()==0){
            shaixuanIv.setVisibility(View.GONE);
            holder.setTextColor(R.id.title_sx, Color.parseColor("#FF262626"));
            holder.setBackgroundRes(R.id.cellView, R.drawable.huise_shaixuan_bk_bg);
        }else
        if (item.getSelectindex()==1){
            shaixuanIv.setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.title_sx, Color.parseColor("#FF3399FF"));
            holder.setBackgroundRes(R.id.cellView, R.drawable.blue_shaixuan_bk_bg);
        }


    }


}
