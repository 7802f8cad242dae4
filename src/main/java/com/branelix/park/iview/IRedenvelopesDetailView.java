/*
 * View callback that receives a fetched list of RedenvelopesDetailEntity records.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.RedenvelopesDetailEntity;

import java.util.List;

public interface IRedenvelopesDetailView {

    void bindData(List<RedenvelopesDetailEntity> data);
}
