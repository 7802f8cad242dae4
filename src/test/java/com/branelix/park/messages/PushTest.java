/*
 * Sends the broadcasts that JPush would deliver and checks how the app's receiver handles each
 * one. Robolectric's log and media player shadows record the results. The create listener collects
 * every MediaPlayer that gets built. The media info provider gives any source a 100 ms duration,
 * so playback can start without a real file.
 */
package com.branelix.park.messages;

import android.content.Intent;
import android.media.MediaPlayer;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push host's broadcasts reach the app's receiver: a custom message is logged, a notification plays the sound (one without extras is skipped). */
public class PushTest extends AppTest {

    /**
     * The category and package limit delivery to the app itself, so its registered receiver gets
     * the intent.
     */
    static Intent push(String action) {
        return new Intent(action).addCategory("com.branelix.park").setPackage("com.branelix.park");
    }

    static boolean logged(String tag, String msg) {
        // An entry counts only if its whole message equals msg; a partial match returns false.
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) if (msg.equals(i.msg)) return true;
        return false;
    }

    @Test
    public void messagesAndNotifications() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MyApplication app = MyApplication.getInstance();

        app.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "space 12 is free"));
        // idle() runs the main looper so the broadcast is delivered before the checks.
        idle();
        assertTrue(logged("JGPushReceiver", "space 12 is free"));
        assertTrue(players.isEmpty());

        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        idle();
        // A notification that has no EXTRA_EXTRA must not create any player.
        assertTrue(players.isEmpty());

        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"3\"}"));
        idle();
        // The extras' type field is logged under "notify"; type 3 leads to exactly one player,
        // which must already be playing.
        assertTrue(logged("notify", "3"));
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
    }
}
