/*
 * BaseQuickAdapter handles inflation and recycling; convert only sets each row's text and the
 * visibility of its two connector lines.
 */
package com.garvaren.tripleader.TaskFile;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaren.tripleader.R;

import java.util.List;

//行程详情列表（task_details_layout）：每项一个节点，首项不画上连线，末项不画下连线
public class taskdetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public taskdetailsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setContext(Context c) {
        context = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The position is compared with getItemCount, e.g. with three items row 0 hides top_xian,
        // row 2 hides down_xian and row 1 shows both; a single item hides both.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.title_center, item);
        // INVISIBLE rather than GONE keeps the space, so the nodes line up across rows.
        helper.getView(R.id.top_xian).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        helper.getView(R.id.down_xian).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
