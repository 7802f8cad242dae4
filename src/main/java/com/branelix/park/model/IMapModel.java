/*
 * Declares a keyword search around a longitude and latitude point, returned as an Observable.
 */
package com.branelix.park.model;

import com.branelix.park.entity.MapSearchNearlyEntity;

import io.reactivex.Observable;

public interface IMapModel {

    Observable<MapSearchNearlyEntity> searchNearly(String key, double lng, double lat);
}
