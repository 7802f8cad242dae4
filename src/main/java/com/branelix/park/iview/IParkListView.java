/*
 * Binds a list of ParkEntity items and signals that a deletion succeeded.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.ParkEntity;

import java.util.List;

/**
 * Describe:IParkListView
 */

public interface IParkListView {
    void bindData(List<ParkEntity> list);

    void deleteSuccess();
}
