/*
 * Callback that delivers a list of ParkPointOrderEntity orders for display.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.ParkPointOrderEntity;

import java.util.List;

/**
 * Describe:IParkPointOwerListView
 */

public interface IParkPointOwerListView {
    void bindData(List<ParkPointOrderEntity> list);
}
