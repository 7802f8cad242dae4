/*
 * Shows a bottom dialog with three NumberPicker wheels for province, city and county, filled from
 * a Gson-parsed JSON list in assets that is cached after the first successful load. Changing the
 * province refills the cities, which in turn refills the counties, and changing the city refills
 * the counties. The confirm button reads the displayed text at each wheel's current index and
 * passes the three strings to the listener, with an empty string for a level that has no entries.
 * The wheel fields are recreated on each showPickerView call, and the refill helpers rely on the
 * provinces list loaded there.
 */
package com.branelix.park.widget.addresspickerview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.park.bean.addressbean.ProvinceModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区三级地址选择框（底部弹出），数据来自 assets/province.json（ProvinceModel 列表）。
 */
public class AddressPickerView {

    public static final String DATA_FILE = "province.json";

    public interface CitySelectedListener {
        void cityOptionSelect(String province, String city, String county);
    }

    private final Activity activity;
    private CitySelectedListener listener;
    /**
     * Stays null after a read or parse failure, so the next showPickerView call tries loading
     * again.
     */
    private List<ProvinceModel> provinces;
    private NumberPicker provincePicker, cityPicker, countyPicker;

    public AddressPickerView(Activity activity) {
        this.activity = activity;
    }

    public AddressPickerView setListener(CitySelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private List<ProvinceModel> loadData() {
        if (provinces == null) {
            try (Reader reader = new InputStreamReader(activity.getAssets().open(DATA_FILE), "UTF-8")) {
                // The TypeToken keeps the generic element type, so Gson builds ProvinceModel
                // objects rather than plain maps.
                provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceModel>>() {
                }.getType());
            } catch (Exception e) {
                // Any read or parse error leaves the cache empty, and the caller then shows the
                // load-failure toast.
                provinces = null;
            }
        }
        return provinces;
    }

    /**
     * @param outsideCancelable 点击弹框外是否关闭
     */
    public void showPickerView(boolean outsideCancelable) {
        List<ProvinceModel> data = loadData();
        // An empty list is rejected too, because updateCities indexes into it at the province
        // wheel's value.
        if (data == null || data.isEmpty()) {
            Toast.makeText(activity, "地址数据加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", pad);
        TextView ok = button("确定", pad);
        View space = new View(activity);
        bar.addView(cancel);
        // A zero-width view with weight 1 pushes cancel to the left edge and confirm to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout pickers = new LinearLayout(activity);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = new NumberPicker(activity);
        cityPicker = new NumberPicker(activity);
        countyPicker = new NumberPicker(activity);
        for (NumberPicker p : new NumberPicker[]{provincePicker, cityPicker, countyPicker}) {
            // Keeps the picker's editable text field from taking focus, so values change only by
            // scrolling the wheel.
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Wheels stop at their first and last entries instead of wrapping around.
            p.setWrapSelectorWheel(false);
            pickers.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<String> names = new ArrayList<>();
        for (ProvinceModel p : data) {
            names.add(p.getName());
        }
        setValues(provincePicker, names);
        // Fills the city and county wheels for the first province before the change listeners are
        // attached.
        updateCities();
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCounties();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // The values are the displayed strings, so a level with no data yields the
                    // blank placeholder that setValues inserted.
                    listener.cityOptionSelect(selected(provincePicker), selected(cityPicker), selected(countyPicker));
                }
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity with full width and wrap-content height places the dialog as a sheet
            // along the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void updateCities() {
        // A province with a null city list gets a single blank city entry.
        ProvinceModel province = provinces.get(provincePicker.getValue());
        List<String> names = new ArrayList<>();
        if (province.getCity() != null) {
            for (ProvinceModel.CityModel c : province.getCity()) {
                names.add(c.getName());
            }
        }
        setValues(cityPicker, names);
        updateCounties();
    }

    private void updateCounties() {
        ProvinceModel province = provinces.get(provincePicker.getValue());
        List<String> names = new ArrayList<>();
        if (province.getCity() != null && !province.getCity().isEmpty()) {
            // Reached only when the province has cities, so the city wheel's value indexes a real
            // city here.
            List<String> area = province.getCity().get(cityPicker.getValue()).getArea();
            if (area != null) {
                names.addAll(area);
            }
        }
        setValues(countyPicker, names);
    }

    /**
     * An empty list becomes one blank entry, so the wheel always has a valid range of 0 to 0 or
     * more.
     */
    private static void setValues(NumberPicker picker, List<String> values) {
        if (values.isEmpty()) {
            values = new ArrayList<>();
            values.add("");
        }
        // Clearing the displayed values before changing the range keeps the wheel from indexing
        // the old array with the new range, for example when going from 3 cities to 12.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(0);
    }

    private static String selected(NumberPicker picker) {
        String[] values = picker.getDisplayedValues();
        // Returns an empty string when the picker has no displayed values.
        return values == null ? "" : values[picker.getValue()];
    }

    private TextView button(String text, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF3377FD);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        return tv;
    }

    /**
     * Converts dp to whole pixels for this activity's density, truncating the fraction.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, activity.getResources().getDisplayMetrics());
    }
}
