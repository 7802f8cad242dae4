/*
 * Two independent callbacks for a parking point screen: one binds its ParkingPointDetailEntity,
 * the other its list of CommentItemEntity comments.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.CommentItemEntity;
import com.branelix.park.entity.ParkingPointDetailEntity;

import java.util.List;

/**
 * Describe:IParkingPointDetailView
 */

public interface IParkingPointDetailView {

    void bindData(ParkingPointDetailEntity orderDetailEntity);

    void bindComments(List<CommentItemEntity> commentItemEntities);
}
