/*
 * Same data handling as DetailGridAdapter, with rows instead of grid cells. Each row is a
 * full-width image cropped to a 16:9 box with an optional caption below. It uses the Context and
 * screen width passed to the constructor, not the parent's.
 */
package com.branelix.park.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.CarsDetailsBean;

/**
 * 房车详情的图片列表：每行一张铺满屏宽的图片（url），下方是说明（title）；数据部分同 DetailGridAdapter。
 */
public class DetailListAdapter extends DetailGridAdapter {

    private final Context context;
    /**
     * Pixel width supplied by the caller. Every image box takes this width, whatever the parent's
     * actual size.
     */
    private final int screenWidth;

    public DetailListAdapter(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(0, pad / 2, 0, pad / 2);
            holder = new ViewHolder();
            holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 宽 = 屏宽，高按 16:9
            row.addView(holder.image, new LinearLayout.LayoutParams(screenWidth, screenWidth * 9 / 16));
            holder.title = new TextView(context);
            holder.title.setPadding(pad, pad / 2, pad, 0);
            row.addView(holder.title);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads from the parent's list, which is private there, through getItem.
        CarsDetailsBean bean = getItem(position);
        // The image is loaded without an empty-URL check, unlike the grid cell.
        Glide.with(context).load(BaseContent.getCompleteImageUrl(bean.getUrl())).into(holder.image);
        holder.title.setText(bean.getTitle());
        // An empty title is hidden so no blank line is left under the image. It is reset on each
        // bind because rows are recycled.
        holder.title.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * The row's own holder type. This adapter builds every row it binds, so the tag always holds
     * this type.
     */
    private static class ViewHolder {
        ImageView image;
        TextView title;
    }
}
