/*
 * Uploads one multipart file part for a site and user. Both ids are sent as query parameters, and
 * the server replies with a wrapped list of strings.
 */
package com.branelix.park.api;

import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface IFileApi {
    @Multipart
    @POST("api-f/files/moreUploads/")
    Observable<ResponseBody<List<String>>> uploadFile(
            @Query("siteId") String siteId,
            @Query("userId") String userId,
            @Part MultipartBody.Part file);
}
