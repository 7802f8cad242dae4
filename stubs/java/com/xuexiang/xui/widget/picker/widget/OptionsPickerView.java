/**
 * Stand-in for the unserved XUI library: an options picker dialog with one NumberPicker column per list given;
 * the confirm button reports the chosen indexes to the builder's OnOptionsSelectListener.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1;
    private int selected1;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items) {
        this.options1 = options1Items;
        if (selected1 >= size()) {
            selected1 = 0;
        }
    }

    private int size() {
        return options1 == null ? 0 : options1.size();
    }

    public void show() {
        LinearLayout root = new LinearLayout(builder.context);
        root.setGravity(Gravity.CENTER);
        final NumberPicker picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int n = size();
        String[] labels = new String[Math.max(n, 1)];
        for (int i = 0; i < n; i++) {
            labels[i] = String.valueOf(options1.get(i));
        }
        if (n == 0) {
            labels[0] = "";
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        picker.setValue(builder.restoreItem ? selected1 : 0);
        if (Build.VERSION.SDK_INT >= 29) {
            if (builder.hasTextColorCenter) {
                picker.setTextColor(builder.textColorCenter);
            }
            if (builder.contentTextSize > 0) {
                picker.setTextSize(builder.contentTextSize * builder.context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        root.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (size() == 0) {
                            return;
                        }
                        selected1 = picker.getValue();
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(selected1, 0, 0, picker);
                        }
                    }
                })
                .show();
    }
}
