/*
 * Callback that delivers the wallet detail entries as a WalletDetailEntity list.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.WalletDetailEntity;

import java.util.List;

/**
 * Describe:IWalletDetailView
 */

public interface IWalletDetailView {
    void bindData(List<WalletDetailEntity> result);
}
