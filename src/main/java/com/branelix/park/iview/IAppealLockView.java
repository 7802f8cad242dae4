/*
 * Callback that passes lock price details, as a LockPriceEntity, to the screen.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.LockPriceEntity;

/**
 * Describe:IAppealLockView
 */

public interface IAppealLockView {
    void bindLockInfo(LockPriceEntity entity);
}
