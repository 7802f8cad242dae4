/** Stand-in for the unserved okhttputils (com.zhy) library: common, self-typed request builder. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected int id;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    protected void putParam(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
    }

    /** Starts an okhttp3 request for url and tag; throws IllegalArgumentException for an unusable url. */
    protected Request.Builder requestBuilder(String fullUrl) {
        return new Request.Builder().url(fullUrl).tag(tag);
    }

    /** Builds the okhttp3 request (called when the call is executed). */
    protected abstract Request buildRequest();

    public RequestCall build() {
        return new RequestCall(new RequestCall.RequestFactory() {
            @Override
            public Request create() {
                return buildRequest();
            }
        }, id);
    }
}
