/*
 * Runs a repeating 500 ms timer while the service is started, logging an increasing counter on
 * each tick until the service is destroyed; binding is not supported.
 */
package com.branelix.park.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.branelix.park.utils.LogUtils;

public class TestService extends Service {

    /**
     * Created with no looper argument, so it posts to the thread that constructs the service.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };
    private int index = 0;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startUpdateTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startUpdateTimer() {
        // Clearing pending messages first keeps repeated start commands from adding parallel
        // timers.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 500);
    }

    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    private void showVideoProgressInfo() {
        LogUtils.e("=============", String.valueOf(index));
        index ++;
        // Rescheduling from the handler is what keeps the loop going; onDestroy removes the next
        // pending tick.
        startUpdateTimer();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopUpdateTimer();
    }
}
