/*
 * Callback that delivers a list of ParkingPointEntity items for a screen to show.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.ParkingPointEntity;

import java.util.List;

/**
 * Describe:IParkingPointView
 */

public interface IParkingPointView {

    void bindParkData(List<ParkingPointEntity> moreEntityList);
}
