/*
 * Measures how tall a GridView or ListView would be if it showed only its first count adapter
 * items, or all of them when count is negative, so a caller can size the view to expand or
 * collapse it. Both methods inflate each item through the adapter with no convertView, measure it
 * against a width from childWidthSpec with unlimited height, then add spacing and vertical
 * padding. A view with no adapter yields 0.
 */
package com.branelix.park.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 量出 GridView / ListView 前 n 项的高度（n 为 -1 时为全部），用于展开/收起
 */
public class Utility {

    public static int getGridHeight(GridView gridView, int count) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) return 0;
        // count is clamped to the adapter size, so asking for 5 items when there are 3 measures 3.
        int total = count < 0 ? adapter.getCount() : Math.min(count, adapter.getCount());
        int columns = Math.max(gridView.getNumColumns(), 1);
        // This is ceiling division: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows.
        int rows = (total + columns - 1) / columns;
        int widthSpec = childWidthSpec(gridView, columns);
        int height = 0;
        for (int row = 0; row < rows; row++) {
            int rowHeight = 0;
            // A row is as tall as its tallest item, so items of unequal height take the largest.
            for (int i = row * columns; i < Math.min(total, (row + 1) * columns); i++) {
                View item = adapter.getView(i, null, gridView);
                item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            height += rowHeight;
        }
        // Spacing falls only between rows, so 3 rows add two vertical spacings.
        if (rows > 1) {
            height += gridView.getVerticalSpacing() * (rows - 1);
        }
        // With no items, rows is 0 and only the padding is returned.
        return height + gridView.getPaddingTop() + gridView.getPaddingBottom();
    }

    public static int getListHeight(ListView listView, int count) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return 0;
        int total = count < 0 ? adapter.getCount() : Math.min(count, adapter.getCount());
        int widthSpec = childWidthSpec(listView, 1);
        int height = 0;
        for (int i = 0; i < total; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // Dividers sit only between items, so 4 items add 3 divider heights.
        if (total > 1) {
            height += listView.getDividerHeight() * (total - 1);
        }
        return height + listView.getPaddingTop() + listView.getPaddingBottom();
    }

    /** 子项宽度：父控件已有宽度时按列均分，否则不限 */
    private static int childWidthSpec(ViewGroup parent, int columns) {
        // Before layout getWidth() is 0, so the screen width is used in its place.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (width <= 0) {
            width = parent.getResources().getDisplayMetrics().widthPixels;
        }
        // AT_MOST lets items be narrower than their column; 1080 px over 3 columns caps each item
        // at 360.
        return View.MeasureSpec.makeMeasureSpec(width / columns, View.MeasureSpec.AT_MOST);
    }
}
