/*
 * Declares a broadcast receiver that accepts any delivered intent and does nothing with it.
 */
package com.branelix.park.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
