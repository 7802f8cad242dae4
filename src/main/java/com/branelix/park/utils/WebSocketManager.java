/*
 * Builds a WsManager for a chat connection whose URL ends in websocket/sender/target/type. The
 * host comes from the system property park.ws when it is set; otherwise it is BaseContent.mBaseUrl
 * with a leading http replaced by ws, which also turns https into wss. The OkHttp client pings
 * every 15 seconds, and the manager is built with reconnection enabled.
 */
package com.branelix.park.utils;

import android.content.Context;

import com.branelix.park.base.BaseContent;
import com.rabtman.wsmanager.WsManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 聊天 WebSocket：按 发送者 / 接收者 / 类型 拼出地址（服务器地址：系统属性 park.ws；未设时同 BaseContent.mBaseUrl，http 换成 ws）
 */
public class WebSocketManager {

    public static WsManager initWsManager(Context context, String senderId, String targetId, String type) {
        // The base address must end with a slash, because "websocket/" is appended to it directly.
        String url = System.getProperty("park.ws", BaseContent.mBaseUrl.replaceFirst("^http", "ws")) + "websocket/" + senderId + "/" + targetId + "/" + type;
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        return new WsManager.Builder(context)
                .client(client)
                .needReconnect(true)
                .wsUrl(url)
                .build();
    }
}
