/*
 * Binds user spot entities, ad lists pre-split into top and bottom, and a flag telling whether
 * cars exist.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.AdEntity;
import com.branelix.park.presenter.impl.UserSpotEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:ITaxiView
 */

public interface ITaxiView {
    void bindData(List<UserSpotEntity> userSpotEntities);

    void bindAds(ArrayList<AdEntity> topAdList, ArrayList<AdEntity> bottomAdList);

    void hasCars(boolean isHas);

}
