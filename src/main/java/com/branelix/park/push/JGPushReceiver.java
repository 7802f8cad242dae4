/*
 * Handles JPush callbacks. Custom messages are only logged. Each notification whose extras carry a
 * non-null type plays a sound from the app assets; the type is logged and passed on but does not
 * change which sound plays.
 */
package com.branelix.park.push;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

public class JGPushReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.i("JGPushReceiver", customMessage.message);

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        String notificationExtras = message.notificationExtras;
        Gson gson = new Gson();

        // Extras must be a JSON object with a "type" field. Notifications without extras or
        // without that field are skipped.
        JsonObject extras = gson.fromJson(notificationExtras, JsonObject.class);
        if (extras == null || extras.get("type") == null || extras.get("type").isJsonNull()) {
            return;
        }
        // getAsString works on any primitive, so a type of 3 and a type of "3" both give the
        // string 3.
        String type = extras.get("type").getAsString();
        Log.i("notify", type);
        dispatchEvent(context, type);
    }

    /**
     * 播放提示音（目前不区分类型）
     *
     * @param context
     * @param type
     */
    private void dispatchEvent(Context context, String type) {


        // Every type ends in this same call, and playAudio does not read its fileName, so the same
        // asset plays each time.
        playAudio(context, "11");
    }

    private void playAudio(Context context, String fileName) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        AssetManager assets = context.getResources().getAssets();
        try {
            // openFd needs the asset stored uncompressed in the package; otherwise it throws an
            // IOException and the catch below releases the player.
            AssetFileDescriptor fileDescriptor = assets.openFd("sounds/12579.wav");

            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                // The descriptor is closed in finally, so it is closed even when setDataSource
                // throws.
                fileDescriptor.close();
            }
            // The player has no other reference, so it releases itself when playback ends.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }
}
