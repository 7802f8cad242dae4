/*
 * Stand-in for the unserved DDTC parking-lock Bluetooth SDK (com.ddtc.tobsdk.DdtcToBScanOperModel).
 * It talks to no lock: it scans and operates simulated locks kept in memory, which a test adds with
 * putLock(address, name, up, battery, rssi). startScanDevice returns false while the device's
 * Bluetooth adapter is missing or off (under Robolectric: BluetoothAdapter.getDefaultAdapter().enable()).
 * A found lock is reported to onSpecDeviceFind, an unknown one to onOperFailed; oper(token, address,
 * rise|drop) sets the lock up/down and reports onOperSuccess(battery, rssi), or onOperFailed when the
 * token is empty or the lock is unknown. Every callback comes on the main thread.
 */
package com.ddtc.tobsdk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DdtcToBScanOperModel {
    public enum OperType { rise, drop }

    public interface DdtcBleScanListener {
        void onSpecDeviceFind(String address, int RSSI);
    }

    public interface DdtcBleOperModelListener {
        void onOperFailed(String failedReason, String RSSI);
        void onOperSuccess(String battery, String RSSI);
    }

    /** A lock kept in memory by the stand-in. */
    public static final class SimulatedLock {
        public final String address;
        public final String name;
        public volatile boolean up;
        public volatile int battery;
        public volatile int rssi;

        SimulatedLock(String address, String name, boolean up, int battery, int rssi) {
            this.address = address;
            this.name = name;
            this.up = up;
            this.battery = battery;
            this.rssi = rssi;
        }
    }

    private static final List<SimulatedLock> LOCKS = new ArrayList<>();

    /** Test hook: adds (or replaces) a simulated lock. */
    public static synchronized SimulatedLock putLock(String address, String name, boolean up, int battery, int rssi) {
        removeLock(address);
        SimulatedLock lock = new SimulatedLock(address, name, up, battery, rssi);
        LOCKS.add(lock);
        return lock;
    }

    public static synchronized void removeLock(String address) {
        for (int i = LOCKS.size() - 1; i >= 0; i--) {
            if (LOCKS.get(i).address.equalsIgnoreCase(address)) LOCKS.remove(i);
        }
    }

    /** The simulated lock with this address or name, or null. */
    public static synchronized SimulatedLock getLock(String addressOrName) {
        if (addressOrName == null) return null;
        for (SimulatedLock l : LOCKS) {
            if (addressOrName.equalsIgnoreCase(l.address) || addressOrName.equals(l.name)) return l;
        }
        return null;
    }

    private final WeakReference<Activity> activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DdtcBleScanListener scanListener;
    private DdtcBleOperModelListener operListener;

    public DdtcToBScanOperModel(WeakReference<Activity> activity) {
        this.activity = activity;
    }

    public void setDdtcBleScanListener(DdtcBleScanListener listener) {
        scanListener = listener;
    }

    public void setDdtcBleOperModelListener(DdtcBleOperModelListener listener) {
        operListener = listener;
    }

    /** Returns false when Bluetooth is unavailable or off; otherwise scans for the lock. */
    public boolean startScanDevice(String bleAddress, String lockName) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) return false;
        } catch (SecurityException e) {
            return false;
        }
        handler.post(() -> {
            SimulatedLock lock = getLock(bleAddress);
            if (lock == null) lock = getLock(lockName);
            if (lock != null) {
                if (scanListener != null) scanListener.onSpecDeviceFind(lock.address, lock.rssi);
            } else if (operListener != null) {
                operListener.onOperFailed("device not found", "");
            }
        });
        return true;
    }

    public void oper(String accessToken, String address, OperType type) {
        handler.post(() -> {
            SimulatedLock lock = getLock(address);
            if (operListener == null) return;
            if (accessToken == null || accessToken.isEmpty()) {
                operListener.onOperFailed("invalid access token", lock == null ? "" : String.valueOf(lock.rssi));
            } else if (lock == null) {
                operListener.onOperFailed("device not found", "");
            } else {
                lock.up = type == OperType.rise;
                operListener.onOperSuccess(String.valueOf(lock.battery), String.valueOf(lock.rssi));
            }
        });
    }
}
