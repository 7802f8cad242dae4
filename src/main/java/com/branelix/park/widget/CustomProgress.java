package com.branelix.park.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局加载框：同一时间只保留一个，通过静态方法显示/判断/关闭。
 */
public class CustomProgress extends Dialog {

    private static CustomProgress dialog;

    public CustomProgress(Context context) {
        super(context);
    }

    /**
     * 显示加载框。在非主线程调用时切到主线程显示，此时返回 null。
     */
    public static CustomProgress show(final Context context, final CharSequence message, final boolean cancelable,
                                      final DialogInterface.OnCancelListener cancelListener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, message, cancelable, cancelListener);
                }
            });
            return null;
        }
        hideProgress();
        CustomProgress progress = new CustomProgress(context);
        progress.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        if (TextUtils.isEmpty(message)) {
            text.setVisibility(android.view.View.GONE);
        } else {
            text.setText(message);
        }
        box.addView(text);
        progress.setContentView(box);
        if (progress.getWindow() != null) {
            progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progress.getWindow().setGravity(Gravity.CENTER);
        }
        progress.setCancelable(cancelable);
        progress.setCanceledOnTouchOutside(false);
        progress.setOnCancelListener(cancelListener);
        dialog = progress;
        progress.show();
        return progress;
    }

    public static boolean dialogIshowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void hideProgress() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            });
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
