/**
 * Stand-in for the unserved LoopView library: a wheel of strings on the platform NumberPicker; reports the index
 * to the OnItemSelectedListener when the wheel comes to rest on a new item. Cyclic unless setNotLoop().
 */
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private boolean scrolling;
    private int reported = -1;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                scrolling = scrollState != SCROLL_STATE_IDLE;
                if (!scrolling) {
                    report();
                }
            }
        });
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (!scrolling) {
                    report();
                }
            }
        });
    }

    private void report() {
        int index = getValue();
        if (listener != null && index != reported && getDisplayedValues() != null) {
            reported = index;
            listener.onItemSelected(index);
        }
    }

    public void setNotLoop() {
        loop = false;
        setWrapSelectorWheel(false);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        String[] values = items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        if (values.length == 0) {
            setMaxValue(0);
            reported = -1;
            return;
        }
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(loop);
        setValue(0);
        reported = 0;
    }

    public void setCurrentPosition(int position) {
        setValue(position);
        reported = getValue();
    }
}
