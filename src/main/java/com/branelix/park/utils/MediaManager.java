/*
 * Plays voice messages through one static MediaPlayer. Each playSound resets and reuses that
 * player, so starting a new sound stops the one playing. release frees the player and sets it to
 * null, so the next playSound creates a fresh one.
 */
package com.branelix.park.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 语音消息播放：全局一个 MediaPlayer
 */
public class MediaManager {
    private static MediaPlayer mPlayer;

    public static void playSound(Context context, String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false after reset means the completion listener is also called
                    // after an error.
                    mp.reset();
                    return false;
                }
            });
        } else {
            // reset returns the player to the idle state, where setDataSource is allowed.
            mPlayer.reset();
        }
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setDataSource(filePath);
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            LogUtils.e("MediaManager", "播放失败 " + e);
            // After a failure the player is reset so the next call starts from idle.
            mPlayer.reset();
        }
    }

    /** 停止当前播放 */
    public static void reset() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
