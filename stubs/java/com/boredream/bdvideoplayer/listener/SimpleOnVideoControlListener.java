/* Stand-in for the unserved BDVideoPlayer library (com.boredream.bdvideoplayer.listener.SimpleOnVideoControlListener): empty OnVideoControlListener. */
package com.boredream.bdvideoplayer.listener;

public class SimpleOnVideoControlListener implements OnVideoControlListener {

    @Override
    public void onBack() {
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void onRetry(int errorStatus) {
    }
}
