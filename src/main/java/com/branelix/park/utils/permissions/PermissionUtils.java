/*
 * Requests camera plus storage, or storage alone, and reports the outcome through
 * OnRequestCarmerCall. request calls onSuccess at once when every permission is already granted;
 * otherwise it asks the system, and the caller must forward onRequestPermissionsResult to
 * perMissionCameraResult or perMissionStorageResult. Those call onSuccess when all are granted;
 * otherwise a dialog offers the app settings page or cancel, and only cancel calls onDilogCancal.
 * isGranted and isAllGranted are also used by PermissionUtil.
 */
package com.branelix.park.utils.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：相机、存储。已授权直接回调 onSuccess，否则发起申请；
 * 申请结果被拒时弹框说明，可去设置页开启，取消则回调 onDilogCancal。（utils.PermissionUtil 也用这里的检查）
 */
public class PermissionUtils {

    /**
     * The camera request also asks for both storage permissions, so all three must be granted
     * before onSuccess.
     */
    public static final String[] CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public interface OnRequestCarmerCall {
        void onSuccess();

        void onDilogCancal();
    }

    public static void requstActivityCaramer(Activity activity, int requestCode, OnRequestCarmerCall call) {
        request(activity, CAMERA, requestCode, call);
    }

    public static void requstAcivityStorage(Activity activity, int requestCode, OnRequestCarmerCall call) {
        request(activity, STORAGE, requestCode, call);
    }

    /** 相机权限申请结果（在 onRequestPermissionsResult 里调用） */
    public static void perMissionCameraResult(Activity activity, int type, int[] grantResults, OnRequestCarmerCall call) {
        // The name passed here appears only in the refusal dialog's text.
        onResult(activity, "相机和存储", grantResults, call);
    }

    /** 存储权限申请结果（在 onRequestPermissionsResult 里调用） */
    public static void perMissionStorageResult(Activity activity, int type, int[] grantResults, OnRequestCarmerCall call) {
        onResult(activity, "存储", grantResults, call);
    }

    /**
     * Returns true only when every listed permission is granted, which makes an empty list count
     * as granted.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllGranted(int[] grantResults) {
        // A null or empty array counts as not granted, so an interrupted request leads to the
        // refusal dialog.
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private static void request(Activity activity, String[] permissions, int requestCode, OnRequestCarmerCall call) {
        // When permission is already granted, the callback runs synchronously and no
        // onRequestPermissionsResult follows.
        if (isGranted(activity, permissions)) {
            call.onSuccess();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * A single denied entry is enough to show the dialog.
     */
    private static void onResult(final Activity activity, String name, int[] grantResults, final OnRequestCarmerCall call) {
        if (isAllGranted(grantResults)) {
            call.onSuccess();
            return;
        }
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要" + name + "权限才能继续，请在设置中开启")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This opens the app's page in system settings. Nothing reports back from
                        // there, so the caller has to check again when the user returns.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This button is the only path that reaches onDilogCancal.
                        call.onDilogCancal();
                    }
                })
                .show();
    }
}
