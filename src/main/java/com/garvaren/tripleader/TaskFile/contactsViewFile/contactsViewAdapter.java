/*
 * Binds each contact model in the list to one row by writing its user name into the row's
 * name_title text view; BaseQuickAdapter calls convert once per bound row.
 */
package com.garvaren.tripleader.TaskFile.contactsViewFile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.contactsModel;

import java.util.List;

//聯繫人
public class contactsViewAdapter extends BaseQuickAdapter<contactsModel, BaseViewHolder> {
    public contactsViewAdapter(int layoutResId, List<contactsModel> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, contactsModel model) {

        helper .setText(R.id.name_title, model.getUserName());
    }

}
