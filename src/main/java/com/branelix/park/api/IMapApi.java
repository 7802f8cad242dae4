/*
 * Nearby-place search whose full address is passed per call through @Url, with key, location,
 * keywords and radius appended as query parameters. The reply maps straight onto
 * MapSearchNearlyEntity, without the ResponseBody wrapper.
 */
package com.branelix.park.api;

import com.branelix.park.entity.MapSearchNearlyEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IMapApi {

    @GET
    Observable<MapSearchNearlyEntity> searchNearly(@Url String url,
                                                   @Query("key") String key,
                                                   @Query("location") String location,
                                                   @Query("keywords") String keywords,
                                                   @Query("radius") String radius);
}
