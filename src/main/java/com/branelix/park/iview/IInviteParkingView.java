/*
 * Invite-flow callbacks: a liveness count, the village choices, and the InviteParkingEntity
 * returned once an invitation succeeds.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.InviteParkingEntity;
import com.branelix.park.entity.VillageEntity;

import java.util.List;

/**
 * Describe:IInviteParkingView
 */

public interface IInviteParkingView {

    void bindLiveness(int count);

    void bindVillages(List<VillageEntity> list);

    void inviteSuccess(InviteParkingEntity entity);
}
