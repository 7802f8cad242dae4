/*
 * Binds user detail with an image string, and reports parking-owner status as a boxed Boolean.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.UserDetailEntity;

/**
 * Describe:IMyView
 */

public interface IMyView {
    void bindData(UserDetailEntity detailEntity, String image);

    void bindParkingOwner(Boolean isOwner);
}
