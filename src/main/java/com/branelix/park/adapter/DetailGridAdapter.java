/*
 * BaseAdapter for a grid of parameter cells. Each cell shows an icon loaded by Glide from the
 * completed URL above a small caption. setList replaces the backing list and refreshes. getView
 * builds a cell in code on first use and stores a holder in its tag, so recycled cells are only
 * rebound. DetailListAdapter reuses the data methods and replaces getView.
 */
package com.branelix.park.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.CarsDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房车详情的参数网格：每格一个图标（url）和名称（title）。
 */
public class DetailGridAdapter extends BaseAdapter {

    /**
     * Never null: setList turns null into a new empty list. A non-null list is stored by
     * reference, so later changes to it show after the next refresh.
     */
    private List<CarsDetailsBean> list = new ArrayList<>();

    public void setList(List<CarsDetailsBean> list) {
        this.list = list == null ? new ArrayList<CarsDetailsBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CarsDetailsBean getItem(int position) {
        // Has no range check, so a position outside 0..size-1 throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder holder;
        // New cells are built in code and keep their holder in the tag. A recycled cell is reused
        // without rebuilding its children.
        if (convertView == null) {
            // Padding unit of 8dp in pixels. At density 2.0 it is 16 px, which makes the icon 48
            // px square (3 × pad = 24dp).
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            holder.icon = new ImageView(context);
            cell.addView(holder.icon, new LinearLayout.LayoutParams(pad * 3, pad * 3));
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.name.setGravity(Gravity.CENTER);
            holder.name.setPadding(0, pad / 2, 0, 0);
            cell.addView(holder.name);
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarsDetailsBean bean = list.get(position);
        holder.name.setText(bean.getTitle());
        // A null or empty URL hides the icon with GONE so the caption moves up. Visibility is set
        // in both branches because a recycled cell may carry the other state.
        if (bean.getUrl() != null && bean.getUrl().length() > 0) {
            holder.icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(BaseContent.getCompleteImageUrl(bean.getUrl())).into(holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
