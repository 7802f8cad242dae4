/*
 * Checks and requests runtime permissions (PHONE holds the call-phone permission) and hands the
 * matching request result to one stored listener. A caller sets the listener, calls req, then
 * forwards onRequestPermissionsResult to onResult; the listener is cleared after one delivery, so
 * each new request needs setOnResultListener again.
 */
package com.branelix.park.utils;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.branelix.park.utils.permissions.PermissionUtils;

/**
 * 拨打电话权限：检查、申请，并把 onRequestPermissionsResult 的结果交给监听（检查逻辑见 PermissionUtils）
 */
public class PermissionUtil {
    public static final String[] PHONE = {Manifest.permission.CALL_PHONE};
    /**
     * onResult ignores any result whose request code differs from this one.
     */
    private static final int REQUEST_CODE = 0x70;

    private static ResultListener resultListener;

    public interface ResultListener {
        void onAgree();

        void onRefuse();
    }

    public static boolean permissionWhetherAllowed(Activity activity, String[] permissions) {
        return PermissionUtils.isGranted(activity, permissions);
    }

    public static void req(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void setOnResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public static void onResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || resultListener == null) return;
        // Clearing the field before calling back means a listener that registers a new one inside
        // onAgree or onRefuse keeps that new registration.
        ResultListener listener = resultListener;
        resultListener = null;
        // An empty grantResults array counts as refusal, because isAllGranted returns false for
        // it.
        if (PermissionUtils.isAllGranted(grantResults)) {
            listener.onAgree();
        } else {
            listener.onRefuse();
        }
    }
}
