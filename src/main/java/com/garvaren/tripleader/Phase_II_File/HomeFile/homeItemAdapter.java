/*
 * Binds each item_btn_model to a home grid cell: BaseQuickAdapter calls convert once per shown
 * row, putting the count in the top text and the title below it.
 */
package com.garvaren.tripleader.Phase_II_File.HomeFile;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;

import java.util.List;

public class homeItemAdapter extends BaseQuickAdapter<item_btn_model, BaseViewHolder> {

    private Context Homecontext;
    private int selectID = -1;

    public homeItemAdapter(int layoutResId, List<item_btn_model> data) {
        super(layoutResId, data);
    }


    public void setHomecontext(Context mContext) {
        this.Homecontext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, item_btn_model item) {
        // Appending an empty string makes the int count text, so setText uses the string form
        // rather than treating the number as a resource id.
        holder.setText(R.id.top_title, item.getCount() + "");
        holder.setText(R.id.down_title, item.getTitle());
    }
}
