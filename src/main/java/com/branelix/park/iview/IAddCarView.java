/*
 * Single no-argument callback signalling that an add operation succeeded.
 */
package com.branelix.park.iview;

/**
 * Describe:IAddCarView
 */

public interface IAddCarView {
    void addSuccess();
}
