/*
 * Callback that delivers a list of LivenessEntity records for display.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.LivenessEntity;

import java.util.List;

/**
 * Describe:ILivenessRecordView
 */

public interface ILivenessRecordView {
    void bindData(List<LivenessEntity> list);
}
