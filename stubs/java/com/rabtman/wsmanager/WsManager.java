/**
 * Stand-in for the unserved WsManager library: one OkHttp WebSocket with optional automatic reconnect after a
 * failure; every WsStatusListener callback is posted to the main thread.
 */
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WsManager {
    private static final int RECONNECT_INTERVAL = 10 * 1000;
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    /**
     * Stored but never read in this stub, which connects and schedules reconnects without looking
     * at the network; the library uses the context to check connectivity first.
     */
    private final Context context;
    private final String wsUrl;
    private final boolean needReconnect;
    private OkHttpClient client;
    private WebSocket webSocket;
    private boolean connected;
    private boolean connecting;
    private boolean manualClose;
    private int reconnectCount;
    private WsStatusListener wsStatusListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    private WsManager(Builder builder) {
        this.context = builder.context;
        this.wsUrl = builder.wsUrl;
        this.needReconnect = builder.needReconnect;
        this.client = builder.client;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.wsStatusListener = listener;
    }

    /**
     * Only a connected flag is exposed here; the library also reports a fuller status, such as
     * connecting, reconnecting or disconnected, through getCurrentStatus.
     */
    public synchronized boolean isWsConnected() {
        return connected;
    }

    public void startConnect() {
        manualClose = false;
        buildConnect();
    }

    private synchronized void buildConnect() {
        if (connected || connecting) {
            return;
        }
        if (client == null) {
            client = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
        }
        connecting = true;
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), socketListener);
    }

    public void stopConnect() {
        manualClose = true;
        main.removeCallbacks(reconnectRunnable);
        WebSocket ws;
        synchronized (this) {
            ws = webSocket;
            connected = false;
            connecting = false;
        }
        if (ws != null && !ws.close(1000, "normal close")) {
            ws.cancel();
        }
    }

    public boolean sendMessage(String msg) {
        WebSocket ws;
        synchronized (this) {
            ws = connected ? webSocket : null;
        }
        boolean sent = ws != null && ws.send(msg);
        if (!sent) {
            tryReconnect();
        }
        return sent;
    }

    private void tryReconnect() {
        if (!needReconnect || manualClose) {
            return;
        }
        synchronized (this) {
            if (connecting) {
                return;
            }
        }
        main.removeCallbacks(reconnectRunnable);
        long delay = Math.min((long) reconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME);
        reconnectCount++;
        main.postDelayed(reconnectRunnable, delay);
    }

    private final WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, final Response response) {
            synchronized (WsManager.this) {
                if (ws != webSocket) {
                    return;
                }
                connected = true;
                connecting = false;
                reconnectCount = 0;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onOpen(response);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final String text) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onMessage(text);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final ByteString bytes) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onMessage(bytes);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket ws, final int code, final String reason) {
            ws.close(code, reason);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onClosing(code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket ws, final int code, final String reason) {
            synchronized (WsManager.this) {
                if (ws == webSocket) {
                    connected = false;
                    connecting = false;
                }
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onClosed(code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket ws, final Throwable t, final Response response) {
            synchronized (WsManager.this) {
                if (ws == webSocket) {
                    connected = false;
                    connecting = false;
                }
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onFailure(t, response);
                    }
                    tryReconnect();
                }
            });
        }
    };

    public static final class Builder {
        private final Context context;
        private String wsUrl;
        private boolean needReconnect = true;
        private OkHttpClient client;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder wsUrl(String url) {
            this.wsUrl = url;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
