/*
 * Reserves space pixels below every row and paints that gap in a single color across the list's
 * padded width.
 */
package com.branelix.park.widget.recyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of {@code space} px in {@code color} below every row of a vertical list.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerSpace(int space, int color) {
        this.space = space;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets the gap below it and nothing on its other sides.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the list's padded width, not the child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children, the ones currently laid out, get a divider drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap begins below the child's bottom margin, which is where the offset space
            // sits.
            int top = child.getBottom() + lp.bottomMargin;
            c.drawRect(left, top, right, top + space, paint);
        }
    }
}
