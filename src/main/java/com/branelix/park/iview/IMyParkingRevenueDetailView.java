/*
 * Binds revenue-detail rows and, separately, integer totals for today and for the month.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.ParkRevenueDetailEntity;

import java.util.List;

/**
 * Describe:IMyParkingRevenueDetailView
 */

public interface IMyParkingRevenueDetailView {
    void bindData(List<ParkRevenueDetailEntity> list);

    void fullRevenueInfo(int today, int month);
}
