/*
 * Draws a switch on a Canvas: a rounded track whose color blends from grey to green and a white
 * knob sliding between its ends, both driven by a position from 0 to 1. A click flips the state
 * and then notifies the listener; setToggleOn and setToggleOff only change the state. Each change
 * cancels any running animation, then either animates position for 200 ms from where it is or
 * jumps straight to the end when the view is not attached to a window.
 */
package com.branelix.park.widget.button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 开关按钮。点击切换状态并通知 OnToggleChanged；setToggleOn/setToggleOff 只改状态、不通知。
 */
public class ToggleButton extends View {

    private static final int ON_COLOR = 0xFF4EBB7F;
    private static final int OFF_COLOR = 0xFFDADBDA;

    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The logical state, set at once even while position is still animating toward it.
     */
    private boolean toggleOn;
    /** 滑块位置，0 = 关，1 = 开 */
    private float position;
    private ValueAnimator animator;
    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The view handles its own clicks; another setOnClickListener call would replace this one
        // and stop the toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        // The state is changed before the listener runs, so onToggle receives the new value.
        setState(!toggleOn, true);
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setToggleOn() {
        setState(true, true);
    }

    public void setToggleOff() {
        setState(false, true);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.listener = onToggleChanged;
    }

    private void setState(boolean on, boolean animate) {
        toggleOn = on;
        float target = on ? 1f : 0f;
        // Cancelling leaves position part-way, and the new animation starts from that value, so
        // reversing mid-slide does not jump.
        if (animator != null) {
            animator.cancel();
        }
        // A view without a window snaps straight to the target and only schedules a redraw.
        if (!animate || !isAttachedToWindow()) {
            position = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 50 by 30 dp; resolveSize still honours an exact or at-most size from the
        // parent.
        setMeasuredDimension(resolveSize(dp(50), widthMeasureSpec), resolveSize(dp(30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(OFF_COLOR, ON_COLOR, position));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        // The gap around the knob is at least 2 px, otherwise one fifteenth of the height: at 90
        // px high it is 6 px, so the knob radius is 45 - 6 = 39.
        float border = Math.max(2f, h / 15f);
        float knobR = r - border;
        // The knob center travels from r to w - r; with w = 150 and h = 90, position 0.5 gives 45
        // + 60 * 0.5 = 75, the middle.
        float cx = r + (w - 2 * r) * position;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, r, knobR, paint);
    }

    /**
     * Linear interpolation per ARGB channel, where f = 0 gives from and f = 1 gives to; for the
     * red channel at 0.5, 0xDA to 0x4E gives 218 + (78 - 218) * 0.5 = 148.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * f);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * f);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * f);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
