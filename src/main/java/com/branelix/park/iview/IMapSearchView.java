/*
 * Callback that delivers nearby places, as MapSearchNearlyEntity.PoisBean items, from a map
 * search.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.MapSearchNearlyEntity;

import java.util.List;

/**
 * Describe:IMapSearchView
 */

public interface IMapSearchView {

    void bindSearchNearlyData(List<MapSearchNearlyEntity.PoisBean> list);
}
