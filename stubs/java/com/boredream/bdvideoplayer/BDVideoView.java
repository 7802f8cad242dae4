/*
 * Stand-in for the unserved BDVideoPlayer library (com.boredream.bdvideoplayer.BDVideoView): a plain
 * FrameLayout usable in XML with no video renderer. startPlayVideo keeps the video (getVideoInfo) and
 * shows its title; nothing is decoded or played.
 */
package com.boredream.bdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.OnVideoControlListener;

public class BDVideoView extends FrameLayout {
    private OnVideoControlListener listener;
    private IVideoInfo video;
    private TextView title;
    private boolean lock;

    public BDVideoView(Context context) {
        super(context);
    }

    public BDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.listener = listener;
    }

    public void startPlayVideo(IVideoInfo video) {
        this.video = video;
        if (title == null) {
            title = new TextView(getContext());
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        title.setText(video == null ? null : video.getVideoTitle());
    }

    public IVideoInfo getVideoInfo() {
        return video;
    }

    public OnVideoControlListener getOnVideoControlListener() {
        return listener;
    }

    public boolean isLock() {
        return lock;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        video = null;
    }
}
