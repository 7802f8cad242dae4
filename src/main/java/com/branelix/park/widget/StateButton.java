/*
 * Builds the button's rounded background and text colors in code so they follow its enabled and
 * pressed states, with no drawable resources: one solid rounded shape per state, picked by a
 * StateListDrawable, plus a matching ColorStateList.
 */
package com.branelix.park.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 按状态（按下/不可用/普通）着色的圆角按钮，聊天页的“发送”。
 */
public class StateButton extends AppCompatButton {

    private static final int NORMAL = 0xFF3377FD;
    private static final int PRESSED = 0xFF2A60CC;
    private static final int DISABLED = 0xFFCCCCCC;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A 4 dp corner radius, for example 12 px on a 3x density screen.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        StateListDrawable bg = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so disabled is listed before
        // pressed and a disabled button never shows the pressed color; the empty set last matches
        // every other state.
        bg.addState(new int[]{-android.R.attr.state_enabled}, shape(DISABLED, radius));
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(PRESSED, radius));
        bg.addState(new int[]{}, shape(NORMAL, radius));
        setBackground(bg);
        // Grey text while disabled and white otherwise, using the same first-match order.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{0xFF999999, 0xFFFFFFFF}));
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
