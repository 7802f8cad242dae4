/*
 * Callback delivering an add-park result as one message-id string.
 */
package com.branelix.park.iview;

/**
 * Describe:IAddParkView
 */

public interface IAddParkView {
    void addParkResult(String msgId);
}
