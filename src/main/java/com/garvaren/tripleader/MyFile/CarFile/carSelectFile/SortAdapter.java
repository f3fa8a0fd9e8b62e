/*
 * Shows SortModel rows in a RecyclerView, each with a name, an icon loaded from a URL through
 * Glide, and a letter tag shown only on the first row of its letter group. To place the tag, a
 * row's section is the char code of the first character of its letters. That section is compared
 * with the index of the first row whose upper-cased first character matches it. Rows that share a
 * first letter must therefore sit next to each other, or later rows of a split group lose their
 * tag. Row clicks are forwarded to the listener given to setOnItemClickListener.
 */
package com.garvaren.tripleader.MyFile.CarFile.carSelectFile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvaren.tripleader.R;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private Context mContext;

    private List<SortModel> mData;
    private LayoutInflater mInflater;

    private OnItemClickListener mOnItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public SortAdapter(Context ctx, List<SortModel> data) {
        mInflater = LayoutInflater.from(ctx);
        this.mData = data;
        this.mContext = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.carselect_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(layout);
        holder.tvTag = layout.findViewById(R.id.tag);
        holder.tvName = layout.findViewById(R.id.name);
        holder.tvcar_icon = layout.findViewById(R.id.car_icon);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's layout position instead of the position argument, and the same pos is
        // captured for the click callback below.
        final int pos = holder.getLayoutPosition();
        int section = getSectionForPosition(pos);
        // For example, rows with letters A, A, B give sections 65, 65, 66. Section 65 maps back to
        // index 0, so only rows 0 and 2 show their tag.
        if (pos == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(pos).getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }


        Glide.with(mContext)
                .asBitmap()
                .load(mData.get(pos).getIconUrl())
                .into(holder.tvcar_icon);

        // The listener is read at bind time, so a listener set after rows are bound reaches them
        // only once they are rebound. When it is null, a recycled view keeps whatever click
        // handler it had before.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }

        holder.tvName.setText(mData.get(pos).getName());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        TextView tvName;
        ImageView tvcar_icon;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * 更新全局列表集合，并刷新适配器
     */
    public void updateList(List<SortModel> data) {
        // Stores the passed list itself, not a copy, and redraws every row, since headers depend
        // on neighbouring rows.
        mData = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 根据position获取所在小标题的ASCII码，如A,B,C,D
     */
    public int getSectionForPosition(int position) {
        // Takes the raw first character without changing its case. An empty letters string throws
        // here.
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * Returns the index of the first row whose upper-cased first character equals section. Headers
     * therefore match only for rows whose first character is already upper-case or has no case.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 when no row matches, which can never equal a real position, so no tag is shown.
        return -1;
    }

}
