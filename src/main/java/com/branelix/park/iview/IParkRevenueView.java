/*
 * Callback that binds one ParkRevenueEntity holding parking revenue to a screen.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.ParkRevenueEntity;

/**
 * Describe:IParkRevenueView
 */

public interface IParkRevenueView {
    void bindParkRevenue(ParkRevenueEntity parkRevenueEntity);
}
