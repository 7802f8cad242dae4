/*
 * Callback that binds wallet information, given as a WalletInfoEntity, to the screen.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.WalletInfoEntity;

/**
 * Describe:IInComeView
 */

public interface IInComeView {
    void bindWallet(WalletInfoEntity entity);
}
