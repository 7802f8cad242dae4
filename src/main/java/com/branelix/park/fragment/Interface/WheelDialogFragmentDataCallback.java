/*
 * Callback contract receiving three ints, passed as date, month and year.
 */
package com.branelix.park.fragment.Interface;

public interface WheelDialogFragmentDataCallback {
    void onClickOk(int date, int month, int year);
}
