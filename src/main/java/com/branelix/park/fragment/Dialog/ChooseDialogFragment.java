/*
 * Builds a bottom sheet of tappable text options with a Cancel row beneath, laid out in code
 * rather than from XML. Callers pass the options and a callback through setDataCallback before
 * showing the fragment. onCreateDialog turns them into a RecyclerView list. A tap dismisses the
 * sheet and reports the tapped index. The static helpers bottomDialog and fillWidth give the other
 * bottom dialogs in this package the same window look and full-width layout.
 */
package com.branelix.park.fragment.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.adapter.ChooseOptionsAdapter;
import com.branelix.park.fragment.Interface.ChooseDialogFragmentDataCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 底部选项框：列出 setDataCallback 给的选项，点击后回调所选下标并关闭；底部“取消”。
 */
public class ChooseDialogFragment extends DialogFragment {

    /**
     * Starts as an empty array, not null, so Arrays.asList in onCreateDialog works even if
     * setDataCallback is never called; the sheet then shows only the divider and Cancel.
     */
    private String[] options = new String[0];
    private ChooseDialogFragmentDataCallback callback;

    /**
     * Options and callback live only in fields, not in the fragment arguments, so a fragment the
     * system re-creates starts again with no options and no callback.
     */
    public void setDataCallback(String[] options, ChooseDialogFragmentDataCallback callback) {
        this.options = options == null ? new String[0] : options;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Converts 14dp to pixels and truncates to int, e.g. at density 2.0 this gives 28px; the
        // same value pads Cancel, and half of it sets the divider height.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChooseOptionsAdapter adapter = new ChooseOptionsAdapter();
        // Copies into an ArrayList because the adapter holds a mutable list, while Arrays.asList
        // returns a fixed-size view of the array.
        adapter.setNewData(new ArrayList<>(Arrays.asList(options)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before calling back, so the callback runs with the sheet already
                // closing and may open another dialog. The position is the index into options,
                // e.g. tapping the second option reports 1.
                dismiss();
                if (callback != null) {
                    callback.onClickOptions(position);
                }
            }
        });
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(getActivity());
        divider.setBackgroundColor(0xFFEEEEEE);
        // The divider height is pad / 2 in whole pixels, e.g. 28 / 2 = 14px at density 2.0.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad / 2));

        TextView cancel = new TextView(getActivity());
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return bottomDialog(getActivity(), root);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is set here rather than in onCreateDialog; at this point getDialog() returns
        // the dialog built above, and fillWidth stretches its window to the screen width.
        fillWidth(getDialog());
    }

    /** 无标题、透明背景、贴底的对话框（各底部弹框共用） */
    static Dialog bottomDialog(Context context, View root) {
        Dialog dialog = new Dialog(context);
        // Android requires requestWindowFeature to be called before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background removes the default window frame, so only the root view's
            // own background shows; BOTTOM gravity pins the window to the screen's lower edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    /** 铺满屏宽 */
    static void fillWidth(Dialog dialog) {
        // Null-safe on both the dialog and its window, so calling it when no dialog exists does
        // nothing.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
