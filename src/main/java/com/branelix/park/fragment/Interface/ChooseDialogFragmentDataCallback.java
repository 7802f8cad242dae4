/*
 * Callback contract with one method taking an int option position.
 */
package com.branelix.park.fragment.Interface;

public interface ChooseDialogFragmentDataCallback {
    void onClickOptions(int position);
}
