/*
 * Stand-in for the unserved BDVideoPlayer library (com.boredream.bdvideoplayer.BDVideoView): a plain
 * FrameLayout with no video renderer. startPlayVideo shows the video's title; nothing is decoded or
 * played and the control listener is never called.
 */
package com.boredream.bdvideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.OnVideoControlListener;

public class BDVideoView extends FrameLayout {
    private TextView title;
    private boolean lock;

    public BDVideoView(Context context) {
        super(context);
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
    }

    public void startPlayVideo(IVideoInfo video) {
        if (title == null) {
            title = new TextView(getContext());
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        title.setText(video == null ? null : video.getVideoTitle());
    }

    public boolean isLock() {
        return lock;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
