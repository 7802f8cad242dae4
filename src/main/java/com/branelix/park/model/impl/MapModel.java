/*
 * Implements IMapModel by calling IMapApi with a full URL built from BaseContent.amapBaseUrl. The
 * reply is the raw MapSearchNearlyEntity, not wrapped in ResponseBody.
 */
package com.branelix.park.model.impl;

import com.branelix.park.api.IMapApi;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.MapSearchNearlyEntity;
import com.branelix.park.model.IMapModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MapModel extends BaseModel implements IMapModel {

    @Override
    public Observable<MapSearchNearlyEntity> searchNearly(String key, double lng, double lat) {
        // The location is formatted as "lng,lat", for example 116.4 and 39.9 give "116.4,39.9".
        // The other arguments are passed as fixed literals.
        return fitApi(IMapApi.class)
                .searchNearly(BaseContent.amapBaseUrl + "v3/place/around", "YOUR_AMAP_KEY", lng + "," + lat, key, "5000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
