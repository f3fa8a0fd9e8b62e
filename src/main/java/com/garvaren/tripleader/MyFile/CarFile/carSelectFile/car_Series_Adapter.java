/*
 * Binds each car_brandModel of the series list by writing its name into the row's name view.
 * BaseQuickAdapter takes care of creating holders and dispatching item clicks. The two helper
 * methods need setHomecontext or take a raw timestamp, and convert uses neither.
 */
package com.garvaren.tripleader.MyFile.CarFile.carSelectFile;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.car_brandModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class car_Series_Adapter extends BaseQuickAdapter<car_brandModel, BaseViewHolder> {
    private int selectID = -1;
    private Context Homecontext;

    public car_Series_Adapter(int layoutResId, List<car_brandModel> data) {
        super(layoutResId, data);
    }

    public void setHomecontext(Context con){
        Homecontext = con;
    }

    @Override
    protected void convert(BaseViewHolder holder, car_brandModel bean) {
        holder.setText(R.id.name, bean.getName());
    }

    /**
     * Looks up a drawable by name in the app's own package. setHomecontext must be called first,
     * and the result is 0 when no drawable has that name.
     */
    public int getResourceId(String imageUri) {
        Context context=Homecontext;
        int resId = context.getResources().getIdentifier(imageUri, "drawable", context.getPackageName());
        return resId;
    }

    /**
     * Expects milliseconds since the epoch, formatted in the device's default time zone. A seconds
     * value must be multiplied by 1000 first.
     */
    public String stampToDate(long timeStamp){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(timeStamp));
    }
}
