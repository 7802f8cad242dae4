/*
 * Part of the stand-in for the unserved AMap search SDK: the search classes ask the AMap web service
 * paths (v3/geocode/regeo, v3/geocode/geo, v3/direction/driving) on the base address in the JVM system
 * property park.server (the app's backend stand-in) and answer on the main thread. Without park.server,
 * or on a failed request, they answer CODE_AMAP_CLIENT_NETWORK_EXCEPTION and no result.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class WebServiceCall {
    public interface Answer {
        /** Runs on the main thread; body is null unless code is CODE_AMAP_SUCCESS. */
        void onAnswer(JsonObject body, int code);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WebServiceCall() {
    }

    public static void get(String path, Map<String, String> query, Answer answer) {
        new Thread(() -> {
            JsonObject body = null;
            int code;
            try {
                String base = System.getProperty("park.server");
                if (base == null || base.trim().isEmpty()) throw new IllegalStateException("park.server not set");
                base = base.trim();
                HttpUrl.Builder url = HttpUrl.get(base.endsWith("/") ? base + path : base + "/" + path).newBuilder();
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (e.getValue() != null) url.addQueryParameter(e.getKey(), e.getValue());
                }
                try (Response response = CLIENT.newCall(new Request.Builder().url(url.build()).build()).execute()) {
                    JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    if (response.isSuccessful() && "1".equals(string(json.get("status")))) {
                        body = json;
                        code = AMapException.CODE_AMAP_SUCCESS;
                    } else {
                        code = AMapException.CODE_AMAP_SERVICE_UNKNOWN_ERROR;
                    }
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
            }
            final JsonObject b = body;
            final int c = code;
            MAIN.post(() -> answer.onAnswer(b, c));
        }, "amap-search").start();
    }

    /** A JSON string/number as text; the web service sends [] for empty fields, which gives null. */
    public static String string(JsonElement e) {
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** "lng,lat" as a point, or null. */
    public static LatLonPoint point(String lngLat) {
        if (lngLat == null) return null;
        String[] p = lngLat.split(",");
        if (p.length != 2) return null;
        return new LatLonPoint(Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim()));
    }

    public static String lngLat(LatLonPoint p) {
        return p.getLongitude() + "," + p.getLatitude();
    }
}
