/*
 * Lays out a bottom panel of four label/value rows: pickup and delivery addresses read from the
 * arguments, plus goods and notes rows. Only the goods and notes rows get an id and a click
 * listener. Taps go through this fragment's onClick to the listener set by setOnThemeListener,
 * which tells the rows apart by the clicked view's id. The window keeps the screen behind it
 * undimmed.
 */
package com.branelix.park.fragment.Dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.park.R;

/**
 * 跑腿下单框：显示取货地址（startAddress）和送达地址（endAddress），
 * “物品”(R.id.layout_goods) 和 “备注”(R.id.layout_notes) 两行的点击交给 OnThemeCallBack。
 */
public class OrderDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface OnThemeCallBack {
        void onClickTheme(View view);
    }

    private OnThemeCallBack onThemeCallBack;

    public void setOnThemeListener(OnThemeCallBack callBack) {
        this.onThemeCallBack = callBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A missing Bundle or a missing key both give an empty string, so the address rows show a
        // blank value rather than "null".
        String start = args == null ? "" : args.getString("startAddress", "");
        String end = args == null ? "" : args.getString("endAddress", "");

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row("取货地址", start, View.NO_ID));
        root.addView(row("送达地址", end, View.NO_ID));
        // The goods and notes rows show fixed prompt text here; nothing in this class changes it
        // after a choice is made.
        root.addView(row("物品", "请选择物品类型", R.id.layout_goods));
        root.addView(row("备注", "添加备注", R.id.layout_notes));

        Dialog dialog = ChooseDialogFragment.bottomDialog(getActivity(), root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing FLAG_DIM_BEHIND leaves the content behind the panel at full brightness
            // while the panel is open.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        ChooseDialogFragment.fillWidth(getDialog());
    }

    private View row(String label, String value, int id) {
        // Pads each row by 14dp, converted to whole pixels, e.g. 42px at density 3.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(getActivity());
        name.setText(label);
        name.setTextColor(0xFF333333);
        name.setPadding(0, 0, pad, 0);
        row.addView(name);
        TextView content = new TextView(getActivity());
        content.setText(value);
        content.setTextColor(0xFF666666);
        // The value takes all width the label leaves: width 0 with weight 1.
        row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Rows passed View.NO_ID get neither an id nor a listener, so the two address rows are not
        // clickable.
        if (id != View.NO_ID) {
            row.setId(id);
            row.setOnClickListener(this);
        }
        return row;
    }

    @Override
    public void onClick(View v) {
        if (onThemeCallBack != null) {
            // Hands over the row's LinearLayout itself, so the receiver compares v.getId() with
            // R.id.layout_goods or R.id.layout_notes. Taps are dropped when no listener is set.
            onThemeCallBack.onClickTheme(v);
        }
    }
}
