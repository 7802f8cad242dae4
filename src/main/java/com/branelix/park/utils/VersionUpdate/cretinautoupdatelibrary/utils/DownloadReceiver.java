/*
 * Abstract broadcast receiver that turns download status intents into callbacks. Type "err" passes
 * the error text on, type "doing" passes progress on and at exactly 100 also signals completion,
 * and any other type is ignored.
 */
package com.branelix.park.utils.VersionUpdate.cretinautoupdatelibrary.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Intents must carry extras with a "type" string; without it, flag is null and the equals
        // call throws.
        String flag = bundle.getString("type");
        if (flag.equals("err")) {
            downloadFail(bundle.getString("err"));
        } else if (flag.equals("doing")) {
            int progress = bundle.getInt("progress");
            downloading(progress);
            // Completion fires right after downloading(100), and only for exactly 100.
            if(progress == 100){
                downloadComplete();
            }
        }
    }

    protected abstract void downloading(int progress);

    protected abstract void downloadFail(String err);

    protected abstract void downloadComplete();
}
