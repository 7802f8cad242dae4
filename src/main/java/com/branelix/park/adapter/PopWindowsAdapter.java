/*
 * List adapter for the filter pop-ups. Each row is a single TextView built in code and reused on
 * recycling. The text color is chosen on every bind from isSelect.
 */
package com.branelix.park.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branelix.park.bean.PopWindowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹框（品牌/用途/车型）的列表，isSelect 为 "1" 的行高亮。
 */
public class PopWindowsAdapter extends BaseAdapter {

    /**
     * Text colors for selected and normal rows.
     */
    private static final int SELECTED_COLOR = 0xFF3377FD;
    private static final int NORMAL_COLOR = 0xFF333333;

    private List<PopWindowBean> list = new ArrayList<>();

    public void setList(List<PopWindowBean> list) {
        this.list = list == null ? new ArrayList<PopWindowBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PopWindowBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            Context context = parent.getContext();
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The left padding is a third larger than the others: with 12dp, left is 16dp and the
            // rest are 12dp.
            tv.setPadding(pad + pad / 3, pad, pad, pad);
            convertView = tv;
        } else {
            tv = (TextView) convertView;
        }
        PopWindowBean bean = list.get(position);
        tv.setText(bean.getName());
        // Only the exact string "1" highlights a row. null or any other value is shown as normal.
        // The color is set on every bind so that recycled rows do not keep an old highlight.
        tv.setTextColor("1".equals(bean.getIsSelect()) ? SELECTED_COLOR : NORMAL_COLOR);
        return convertView;
    }
}
