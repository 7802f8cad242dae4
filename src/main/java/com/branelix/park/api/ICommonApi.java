/*
 * Retrofit endpoints shared across screens: requesting a verification code for a phone, checking a
 * code against a key, and loading the about-us content for a site. Every parameter travels as a
 * query string, even on POST.
 */
package com.branelix.park.api;

import com.google.gson.JsonObject;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description :通用的接口
 */
public interface ICommonApi {

    @POST("api-n/notification-anon/codes/")
    Observable<ResponseBody<JsonObject>> getCode(@Query("phone") String phone, @Query("siteId") String siteId);



    @GET("api-n/notification-anon/checkPhone/")
    Observable<ResponseBody> checkCode(@Query("key") String key, @Query("code") String code);


    /**
     * 关于我们
     */
    @POST("api-m/yytcAbout/findBySiteId/")
    Observable<ResponseBody<JsonObject>> aboutUs(@Query("siteId") String siteId);
}
