/*
 * Lazily builds one shared Retrofit instance on first use and lets subclasses create API
 * interfaces from it. Every interface shares the base URL, the Gson converter, the RxJava2 call
 * adapter and the OkHttpClient owned by OkHttpUtils.
 */
package com.branelix.park.base;

import com.zhy.http.okhttp.OkHttpUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Model 基类: 提供指向 BaseContent.mBaseUrl 的 Retrofit 接口实例 (Gson 解析, RxJava2 Observable), 与 OkHttpUtils 共用一个 OkHttpClient。
 */
public class BaseModel {
    private static Retrofit retrofit;

    /**
     * synchronized, so two threads calling at once cannot build two instances. The base URL is
     * read only on that first build, and later changes to BaseContent.mBaseUrl are not picked up.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseContent.mBaseUrl)
                    .client(OkHttpUtils.getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    protected <T> T fitApi(Class<T> service) {
        // create returns a new proxy on each call.
        return getRetrofit().create(service);
    }
}
