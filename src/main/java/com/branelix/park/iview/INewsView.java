/*
 * Callback that delivers a list of UserMsgEntity messages for display.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.UserMsgEntity;

import java.util.List;

/**
 * Describe:INewsView
 */

public interface INewsView {
    void bindData(List<UserMsgEntity> list);
}
