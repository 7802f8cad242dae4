/*
 * Grid adapter for recharge amounts. Each cell is a centered TextView 48dp high showing the amount
 * followed by "元". Background and text color come from the item's isSelect on each bind, so
 * changing the selection needs only an update to the beans and a call to setList or
 * notifyDataSetChanged.
 */
package com.branelix.park.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.bean.PayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值金额网格，选中的金额（isSelect）用选中背景和文字颜色显示。
 */
public class RechargeGridAdapter extends BaseAdapter {

    private List<PayBean> list = new ArrayList<>();

    /**
     * null becomes an empty list. A non-null list is kept by reference.
     */
    public void setList(List<PayBean> list) {
        this.list = list == null ? new ArrayList<PayBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PayBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        TextView tv;
        if (convertView == null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // AbsListView.LayoutParams is used because the cell is a direct child of the grid. The
            // fixed height keeps all cells equal whatever the text.
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            convertView = tv;
        } else {
            tv = (TextView) convertView;
        }
        PayBean bean = list.get(position);
        boolean select = bean.isSelect();
        // The amount is joined as text directly, so it appears exactly as getAmout formats it.
        tv.setText(bean.getAmout() + "元");
        // Both states are applied on every bind because a recycled cell may have been selected
        // before.
        tv.setBackgroundResource(select ? R.drawable.shape_user_chongzhi_money_checkbg : R.drawable.shape_user_chongzhi_money_checknobg);
        tv.setTextColor(ContextCompat.getColor(context, select ? R.color.userChongZhiCheckMoneyItemTvColor : R.color.userChongZhiCheckNoMoneyItemTvColor));
        return convertView;
    }
}
