/*
 * Backs the picture grid of a post: one cell per path in drr, followed by an add-image cell.
 * Entries starting with "url:" lose that prefix, and BaseContent.getCompleteImageUrl turns the
 * rest into a full address. All other entries load as they are. setData has to run before the grid
 * is shown, because it supplies the inflater, the list and the limit.
 */
package com.branelix.park.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseContent;

import java.util.List;

/**
 * 发布图片
 */

public class ReleasePictureAdapter extends BaseAdapter {
    private List<String> drr;
    private int size;
    private LayoutInflater inflater;

    public void setData(Context context, List<String> drr,int size) {
        inflater = LayoutInflater.from(context);
        this.drr = drr;
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra count is the add cell. For example, 3 paths give 4 cells: positions 0 to 2 are
        // images and position 3 is the add icon.
        return drr.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida,
                    parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is restored on every cell because a recycled view may be a hidden add cell.
        holder.image.setVisibility(View.VISIBLE);
        //最后一项，展示添加图标；已达上限时隐藏
        if (position == drr.size() ) {
            Glide.with(MyApplication.getInstance())
                    .load(R.drawable.icon_upload)
                    .into(holder.image);
            // When drr already holds size paths, the add cell is hidden. With a size of 9 and 9
            // paths, the add cell sits at position 9 and is set to GONE.
            if (position == size) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            if ("url:".equals(drr.get(position).substring(0,4))){
                Glide.with(MyApplication.getInstance())
                        .load(BaseContent.getCompleteImageUrl(drr.get(position).substring(4)))
                        .into(holder.image);
            }else {
                Glide.with(MyApplication.getInstance())
                        .load(drr.get(position))
                        .into(holder.image);
            }
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
    }
}
