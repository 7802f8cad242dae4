/*
 * Shows a bottom sheet with a title, one text field and an OK button. OK passes the field's text
 * to the listener set by setOnNoteListener, then dismisses. The EditText is kept across dialog
 * builds so typed text stays while the fragment instance lives. Subclasses change only the title
 * and hint through the two protected hooks.
 */
package com.branelix.park.fragment.Dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 跑腿下单：填写跑腿订单备注，点“确定”把文字交给 OnNoteCallBack 并关闭。
 */
public class NoteDialogFragment extends DialogFragment {

    public interface OnNoteCallBack {
        void onNote(String text);
    }

    /**
     * Kept in a field so text survives between dialog builds; it is never cleared, even after OK.
     */
    private EditText input;
    private OnNoteCallBack onNoteCallBack;

    public void setOnNoteListener(OnNoteCallBack callBack) {
        this.onNoteCallBack = callBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(getActivity());
        title.setText(title());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        root.addView(title);

        // A view can have only one parent, so when the old field is still attached to an earlier
        // dialog's root, a fresh EditText is made and the text is copied over. On the first build
        // input is null and the copied text is "". After typing "call first" and reopening the
        // same fragment, the new field starts with "call first".
        if (input == null || input.getParent() != null) {
            String old = input == null ? "" : input.getText().toString();
            input = new EditText(getActivity());
            input.setText(old);
        }
        // The hint is set on every build, reused field or new, so the subclass hint always
        // applies.
        input.setHint(hint());
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView ok = new TextView(getActivity());
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ok.setTextColor(0xFF3377FD);
        ok.setPadding(pad, pad, pad, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoteCallBack != null) {
                    // Passes the raw text, which may be empty, with no trimming or check; the
                    // dialog dismisses whether or not a listener is set.
                    onNoteCallBack.onNote(input.getText().toString());
                }
                dismiss();
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return ChooseDialogFragment.bottomDialog(getActivity(), root);
    }

    /**
     * Overridden by subclasses to relabel the sheet; called once per onCreateDialog.
     */
    protected String title() {
        return "备注";
    }

    protected String hint() {
        return "给跑腿员的备注";
    }

    @Override
    public void onStart() {
        super.onStart();
        ChooseDialogFragment.fillWidth(getDialog());
    }
}
