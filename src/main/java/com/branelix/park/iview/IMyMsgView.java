/*
 * Callback that delivers a list of MsgEntity messages for display.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.MsgEntity;

import java.util.List;

/**
 * Describe:IMyMsgView
 */

public interface IMyMsgView {
    void bindData(List<MsgEntity> list);
}
