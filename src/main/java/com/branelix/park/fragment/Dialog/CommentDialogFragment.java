/*
 * Provides a bottom comment box with a text field and a Send button, with the draft kept by the
 * host Activity rather than by the fragment. When the dialog is built, the field is filled from
 * the host's getCommentText. Each dismissal writes the field back through setCommentText. Send
 * hands the text to sendComment, then clears the field before dismissing, so a sent comment leaves
 * an empty draft while a cancelled one keeps its text. If the Activity does not implement the
 * callback interface, reading, saving and sending all silently do nothing.
 */
package com.branelix.park.fragment.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.park.fragment.Interface.DialogFragmentDataCallback;

/**
 * 评论输入框：打开时取宿主的草稿，关闭时把草稿写回宿主，点“发送”通过宿主的 sendComment 发出。
 * 宿主 Activity 须实现 DialogFragmentDataCallback。
 */
public class CommentDialogFragment extends DialogFragment {

    private EditText input;

    /**
     * Checks the Activity on every call instead of caching it. It returns null when the fragment
     * is detached or the Activity lacks the interface, and every caller null-checks the result.
     */
    private DialogFragmentDataCallback host() {
        return getActivity() instanceof DialogFragmentDataCallback ? (DialogFragmentDataCallback) getActivity() : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        input = new EditText(getActivity());
        input.setHint("说点什么吧");
        input.setMaxLines(4);
        DialogFragmentDataCallback host = host();
        // Restores a non-null draft and moves the cursor to its end, e.g. a saved "hello" leaves
        // the caret after the final "o".
        if (host != null && host.getCommentText() != null) {
            input.setText(host.getCommentText());
            input.setSelection(input.getText().length());
        }
        // Width 0 with weight 1 lets the field take all the space the Send button leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView send = new TextView(getActivity());
        send.setText("发送");
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        send.setTextColor(0xFF3377FD);
        send.setPadding(pad, pad, pad, pad);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Whitespace-only input counts as empty: a toast is shown and the dialog stays
                // open. Otherwise the untrimmed text is sent, with spaces kept.
                if (TextUtils.isEmpty(text.trim())) {
                    Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                DialogFragmentDataCallback h = host();
                if (h != null) {
                    h.sendComment(text);
                }
                // Clearing before dismiss matters because onDismiss copies the field into the host
                // draft; without this, sent text would come back as the next draft.
                input.setText("");
                dismiss();
            }
        });
        root.addView(send);

        Dialog dialog = ChooseDialogFragment.bottomDialog(getActivity(), root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Asks for the soft keyboard to show whenever this window takes focus, so the user can
            // type at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        ChooseDialogFragment.fillWidth(getDialog());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogFragmentDataCallback h = host();
        // input is null if the dialog was never built, and then no draft is written. Otherwise
        // whatever is in the field, even "", replaces the host's draft.
        if (h != null && input != null) {
            h.setCommentText(input.getText().toString());
        }
        super.onDismiss(dialog);
    }
}
