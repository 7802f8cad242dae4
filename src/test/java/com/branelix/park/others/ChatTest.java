/*
 * Plays both ends of one chat: the activity's own socket manager, and a second OkHttp WebSocket
 * opened with the target id first and the sender id second, acting as the other user. Text sent
 * from the activity must appear once in the adapter and reach the other socket. A video pushed
 * from that socket adds a second message whose click opens the player. A picture returned from the
 * picker is uploaded and appears as a third message whose URL serves back the same bytes. The
 * adapter sizes 1, 2 and 3 make each step depend on the one before.
 */
package com.branelix.park.others;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.activity.ChatActivity;
import com.branelix.park.activity.VideoDetailActivity;
import com.branelix.park.bean.chatBean.ImageMsgBody;
import com.branelix.park.bean.chatBean.Message;
import com.branelix.park.bean.chatBean.MsgType;
import com.branelix.park.bean.chatBean.TextMsgBody;
import com.branelix.park.adapter.chat.ChatAdapter;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A text sent from the chat goes through the server's socket to the other side and back; a video from the other side opens its player;
 *  a picked picture goes through the upload endpoint and comes back as a picture message. */
public class ChatTest extends OthersTest {

    @Test
    public void sendAndReceive() throws Exception {
        ChatActivity chat = start(ChatActivity.class);
        RecyclerView rv = shown(chat, R.id.rv_chat_list);
        ChatAdapter adapter = (ChatAdapter) rv.getAdapter();

        // Messages arrive on OkHttp's listener thread, so every read and write of this buffer
        // synchronizes on it.
        StringBuilder got = new StringBuilder();
        // Released by onOpen, so the second socket is known to be up before the app sends
        // anything.
        CountDownLatch open = new CountDownLatch(1);
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(System.getProperty("park.ws") + "websocket/"
                + ChatActivity.mTargetId + "/" + ChatActivity.mSenderId + "/4").build(), new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response r) { open.countDown(); }
            @Override public void onMessage(WebSocket ws, String text) { synchronized (got) { got.append(text); } }
        });
        assertTrue(open.await(5, TimeUnit.SECONDS));
        // idle() runs inside the condition so the main looper can process the socket manager's
        // connection callbacks between checks.
        waitUntil("the chat socket", () -> { idle(); return chatConnected(chat); });

        ((TextView) chat.findViewById(R.id.et_content)).setText("hello there");
        // The send button is checked visible once text has been typed.
        assertEquals("typing shows the send button", View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        chat.findViewById(R.id.btn_send).performClick();
        // The sent text comes back through the socket into the list as its first item.
        waitUntil("own message back", () -> adapter.getData().size() == 1);
        Message m = adapter.getData().get(0);
        assertEquals(MsgType.TEXT, m.getMsgType());
        assertEquals("hello there", ((TextMsgBody) m.getBody()).getMessage());
        waitUntil("the other side", () -> { synchronized (got) { return got.toString().contains("hello there"); } });

        // A message of type 3 is read as a video, as the next assertion checks; its url becomes
        // the player's videoUrl extra.
        other.send("{\"messageType\":3,\"userId\":1,\"url\":\"http://127.0.0.1/files/v.mp4\",\"messageDesc\":\"clip\",\"voiceTime\":0}");
        waitUntil("the video message", () -> adapter.getData().size() == 2);
        assertEquals(MsgType.VIDEO, adapter.getData().get(1).getMsgType());
        // Laying out creates the row views so child 1, the video, can be clicked.
        layout(rv);
        rv.getChildAt(1).performClick();
        VideoDetailActivity video = follow(chat, VideoDetailActivity.class);
        assertEquals("http://127.0.0.1/files/v.mp4", video.getIntent().getStringExtra("videoUrl"));

        // a picture from the picker is uploaded, then sent as a picture message that comes back to the list
        chat.findViewById(R.id.rlPhoto).performClick();
        // started drains other intents, such as permission requests, until the picker's intent
        // appears; that exact intent is needed to deliver the result back.
        Intent pick = started(chat, PictureSelectorActivity.class);
        File pic = new File(chat.getCacheDir(), "pic.jpg");
        byte[] bytes = "sample picture bytes".getBytes("UTF-8");
        Files.write(pic.toPath(), bytes);
        LocalMedia media = new LocalMedia(pic.getPath(), PictureMimeType.IMAGE, "image/jpeg");
        // Both the original and the compressed path point at the file just written.
        media.setCompressPath(pic.getPath());
        // Delivers the picker's result as if the one picture had been chosen.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        waitUntil("the picture message", () -> adapter.getData().size() == 3);
        assertEquals(MsgType.IMAGE, adapter.getData().get(2).getMsgType());
        String url = ((ImageMsgBody) adapter.getData().get(2).getBody()).getThumbUrl();
        // The thumb URL must lie under the server's files/ path and keep the file name; fetching
        // it must return the exact bytes written, which proves the upload round trip.
        assertTrue(url, url.startsWith(server.baseUrl() + "files/") && url.endsWith("/pic.jpg"));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }
        // Code 1000 is the normal WebSocket close.
        other.close(1000, "");
    }

    /**
     * Reads the activity's private wsManager by reflection and asks whether its socket is
     * connected; reflection errors become IllegalStateException.
     */
    private static boolean chatConnected(ChatActivity chat) {
        try {
            java.lang.reflect.Field f = ChatActivity.class.getDeclaredField("wsManager");
            f.setAccessible(true);
            return ((com.rabtman.wsmanager.WsManager) f.get(chat)).isWsConnected();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
