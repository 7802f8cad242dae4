/*
 * Callback that delivers a list of InviteParkingEntity records for display.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.InviteParkingEntity;

import java.util.List;

/**
 * Describe:IInviteListView
 */

public interface IInviteListView {
    void bindData(List<InviteParkingEntity> list);
}
