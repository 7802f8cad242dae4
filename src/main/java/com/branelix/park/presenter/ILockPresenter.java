/*
 * Declares openLock and closeLock for a lock number and park id; openLock also takes a
 * ToggleButton widget, while closeLock takes a time string instead.
 */
package com.branelix.park.presenter;

import com.branelix.park.widget.button.ToggleButton;

public interface ILockPresenter {

    public void openLock(String type, int parkId, boolean f, String lockNum, String carSpace, ToggleButton tButton);

    public void closeLock(String type, int parkId, boolean f, String lockNum, String time);
}
