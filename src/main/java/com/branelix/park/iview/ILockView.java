/*
 * Reports lock-operation success with the order id, invite-check flag and toggle button involved.
 */
package com.branelix.park.iview;

import com.branelix.park.widget.button.ToggleButton;

/**
 * Describe:ILockView
 */

public interface ILockView {
    void operatorLockSuccess(String order_id, boolean isInviteCheck, ToggleButton toggleButton);
}
