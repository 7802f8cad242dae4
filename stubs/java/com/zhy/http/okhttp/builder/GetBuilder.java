/** Stand-in for the unserved okhttputils (com.zhy) library: GET request, params go into the query string. */
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    /**
     * This stub merges these entries into any earlier params, whereas okhttputils replaces the
     * whole map with the one given.
     */
    public GetBuilder params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                putParam(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        putParam(key, val);
        return this;
    }

    @Override
    protected Request buildRequest() {
        String full = url;
        if (params != null && !params.isEmpty()) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            HttpUrl.Builder b = parsed.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
            full = b.build().toString();
        }
        return requestBuilder(full).get().build();
    }
}
