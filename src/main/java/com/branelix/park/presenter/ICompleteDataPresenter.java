/*
 * Declares one call that saves lock settings: style, id, start and end times and a flag named
 * isMonth.
 */
package com.branelix.park.presenter;

public interface ICompleteDataPresenter {

    public void saveLockInfo(String userId, int lockStyle, String lockId,
                             String startTiem, String endTime, boolean isMonth);
}
