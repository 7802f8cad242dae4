package com.branelix.park.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.park.R;

/**
 * Enum singleton that holds one Toast and its TextView. The first showToast builds a centred,
 * short toast from an inflated toast layout. Later calls reuse it and only change the text before
 * showing it again. cancelToast cancels the toast and drops both references, so the next showToast
 * builds a new one.
 */
public enum CustomToast {
    INSTANCE;
    private Toast mToast;
    private TextView mTvToast;

    public void showToast(Context context, String msg) {
        // The application context builds the view; caller contexts only supply text.
        if (mToast == null) {
            Context appContext = context.getApplicationContext();
            mToast = new Toast(appContext);
            //设置toast的显示位置
            mToast.setGravity(Gravity.CENTER, 0, 0);
            //显示多长时间
            mToast.setDuration(Toast.LENGTH_SHORT);
            View view = LayoutInflater.from(appContext).inflate(R.layout.toast, null);
            mTvToast = (TextView) view.findViewById(R.id.toast_tv);
            mToast.setView(view);
        }
        // mTvToast is set only together with mToast, so when mToast exists this reference is never
        // null.
        mTvToast.setText(msg);
        mToast.show();
    }

    public void showToast(Context context, int msgId) {
        // The caller's context resolves the string resource before the text overload is called.
        showToast(context, context.getString(msgId));
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            // Clearing both fields makes the null check in showToast rebuild the toast on its next
            // use.
            mToast = null;
            mTvToast = null;
        }
    }
}
