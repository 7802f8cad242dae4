/*
 * Single no-argument callback signalling that a comment save succeeded.
 */
package com.branelix.park.iview;

/**
 * Describe:ICommentView
 */

public interface ICommentView {
    void saveSuccess();
}
