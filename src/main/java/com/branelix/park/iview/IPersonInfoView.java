/*
 * Binds user data and a head image string, and signals successful profile updates.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.UserEntity;

/**
 * Describe:IPersonInfoView
 */

public interface IPersonInfoView {
    void updateSuccess();

    void bindData(UserEntity data);

    void bindImage(String head);
}
