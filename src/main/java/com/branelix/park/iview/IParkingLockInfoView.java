/*
 * Callback that binds one ParkingInfoEntity to a screen for display.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.ParkingInfoEntity;

/**
 * Describe:IParkingLockInfoView
 */

public interface IParkingLockInfoView {
    void bindData(ParkingInfoEntity parkingInfoEntity);
}
