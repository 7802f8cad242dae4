/*
 * Single no-argument callback signalling that a save completed successfully.
 */
package com.branelix.park.iview;

/**
 * Describe:ICompleteDateView
 */

public interface ICompleteDateView {

    void saveSuccess();
}
