/* Stand-in for the unserved BDVideoPlayer library (com.boredream.bdvideoplayer.listener.OnVideoControlListener). */
package com.boredream.bdvideoplayer.listener;

public interface OnVideoControlListener {
    void onBack();
    void onFullScreen();
    void onRetry(int errorStatus);
}
