/*
 * Full-screen player for one video whose URL arrives in the "videoUrl" extra. The player view is
 * built in code and then bound to the annotated field. Activity start, stop and destroy are
 * forwarded to the player. Its control callbacks replay the video on retry, leave on back and
 * toggle orientation for full screen.
 */
package com.branelix.park.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boredream.bdvideoplayer.BDVideoView;
import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.SimpleOnVideoControlListener;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;

/**
 * 聊天视频消息的播放页，播放 Intent 里 "videoUrl" 指向的视频。
 */
public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.vv)
    BDVideoView videoView;

    private VideoInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view gets the id R.id.vv before setContentView, so that ButterKnife.bind can find
        // it. bind must run after setContentView, or videoView stays null.
        BDVideoView view = new BDVideoView(this);
        view.setId(R.id.vv);
        view.setBackgroundColor(Color.BLACK);
        setContentView(view);
        ButterKnife.bind(this);

        // The title is empty, and the path is whatever the extra holds, including null when the
        // extra is absent. The same info object is reused on retry.
        info = new VideoInfo("", getIntent().getStringExtra("videoUrl"));
        videoView.setOnVideoControlListener(new SimpleOnVideoControlListener() {
            @Override
            public void onRetry(int errorStatus) {
                videoView.startPlayVideo(info);
            }

            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onFullScreen() {
                // Full screen flips between the two orientations depending on the current one:
                // portrait switches to landscape, and anything else switches to portrait.
                boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        videoView.startPlayVideo(info);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Player lifecycle calls follow the activity's, after super in each case.
        videoView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the player is locked, back presses, including the player's own onBack, are
        // ignored.
        if (!videoView.isLock()) {
            super.onBackPressed();
        }
    }

    /**
     * Immutable pair of title and path handed to the player.
     */
    private static class VideoInfo implements IVideoInfo {
        private final String title;
        private final String path;

        VideoInfo(String title, String path) {
            this.title = title;
            this.path = path;
        }

        @Override
        public String getVideoTitle() {
            return title;
        }

        @Override
        public String getVideoPath() {
            return path;
        }
    }
}
