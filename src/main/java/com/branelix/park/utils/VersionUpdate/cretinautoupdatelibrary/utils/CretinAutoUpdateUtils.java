/*
 * Checks for a newer app version. init stores a Builder, getInstance returns one shared instance
 * bound to the latest Context, and check fetches baseUrl with GET on an OkHttp worker thread. The
 * body is parsed by Gson into the class of transition and passed to the main thread, where
 * onResult compares its version code with the installed one and shows an AlertDialog whose
 * positive button opens the download URL. destroy cancels the pending call and drops the Context,
 * so a late result does nothing.
 */
package com.branelix.park.utils.VersionUpdate.cretinautoupdatelibrary.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.branelix.park.utils.VersionUpdate.cretinautoupdatelibrary.model.LibraryUpdateEntity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自动更新: 从 baseUrl 取更新配置 (按 transition 的类型解析为 LibraryUpdateEntity), 版本号高于已安装版本时弹窗,
 * 确认后用浏览器打开下载地址; 强制更新不可取消; ignoreThisVersion 时可忽略该版本 (记在 SharedPreferences)。
 */
public class CretinAutoUpdateUtils {
    private static final String TAG = "CretinAutoUpdate";
    private static final String PREFS = "cretin_auto_update";
    /**
     * The field is static so the configuration from init is shared by every caller of getInstance;
     * check does nothing until it is set.
     */
    private static Builder config;
    private static CretinAutoUpdateUtils instance;
    private Context context;
    private Call call;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Builder builder) {
        config = builder;
    }

    public static CretinAutoUpdateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CretinAutoUpdateUtils();
        }
        // The Context is replaced on every call, so the dialog attaches to whichever Context was
        // passed most recently.
        instance.context = context;
        return instance;
    }

    public void check() {
        if (config == null || config.baseUrl == null || context == null) {
            return;
        }
        // The call is kept so that destroy can cancel it.
        call = new OkHttpClient().newCall(new Request.Builder().url(config.baseUrl).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log("check failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread, and only the parsed entity crosses
                // to the main thread.
                String body = response.body().string();
                try {
                    // The parse type comes from the runtime class of transition. Malformed JSON, a
                    // null transition, or a type that does not implement LibraryUpdateEntity each
                    // throw a RuntimeException, which is caught below and logged.
                    final LibraryUpdateEntity entity = (LibraryUpdateEntity) new Gson().fromJson(body, config.transition.getClass());
                    // The dialog has to be built on the main thread, so the result is posted
                    // through the main-looper Handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResult(entity);
                        }
                    });
                } catch (RuntimeException e) {
                    log("parse failed: " + e);
                }
            }
        });
    }

    private void onResult(final LibraryUpdateEntity entity) {
        // context is null after destroy, so a response that arrives later is dropped here.
        if (context == null || entity == null) {
            return;
        }
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return;
        }
        final int code = entity.getVersionCodes();
        final android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        boolean force = entity.getIsForceUpdates() == 1;
        log("server " + code + ", installed " + installed);
        // No dialog appears when the server version is not newer, for example server 12 against
        // installed 12. An optional update whose code was ignored earlier is also skipped, but a
        // forced update with that code still shows.
        if (code <= installed || (!force && prefs.getInt("ignoreVersion", 0) == code)) {
            return;
        }
        // A forced update turns off cancelable, so back and outside touches cannot dismiss the
        // dialog, and the negative and neutral buttons below are not added.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (entity.getVersionNames() == null ? "" : entity.getVersionNames()))
                .setMessage(entity.getUpdateLogs())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (d, w) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownurls())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        // An iconRes of 0 means no icon was configured.
        if (config.iconRes != 0) {
            dialog.setIcon(config.iconRes);
        }
        if (!force) {
            dialog.setNegativeButton("以后再说", null);
            if (config.ignoreThisVersion) {
                // Only the last ignored code is stored, so ignoring 13 and then receiving 14 shows
                // the dialog again.
                dialog.setNeutralButton("忽略此版本", (d, w) -> prefs.edit().putInt("ignoreVersion", code).apply());
            }
        }
        dialog.show();
    }

    /**
     * After this runs, check returns early until getInstance supplies a Context again.
     */
    public void destroy() {
        if (call != null) {
            call.cancel();
        }
        context = null;
    }

    /**
     * Messages are logged only when a config exists and showLog is on.
     */
    private static void log(String msg) {
        if (config != null && config.showLog) {
            Log.d(TAG, msg);
        }
    }

    /**
     * The outer class reads these fields directly; build returns the same object, which is meant
     * to be passed to init.
     */
    public static class Builder {
        private String baseUrl;
        private boolean ignoreThisVersion;
        private int showType;
        private int iconRes;
        private boolean showLog;
        private int requestMethod;
        /**
         * Only the class of this object is used, and its field values are not read.
         */
        private Object transition;

        public Builder setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; return this; }
        public Builder setIgnoreThisVersion(boolean ignoreThisVersion) { this.ignoreThisVersion = ignoreThisVersion; return this; }
        /** 仅记录 (弹窗样式只有一种) */
        public Builder setShowType(int showType) { this.showType = showType; return this; }
        public Builder setIconRes(int iconRes) { this.iconRes = iconRes; return this; }
        public Builder showLog(boolean showLog) { this.showLog = showLog; return this; }
        /** 仅记录 (配置总以 GET 获取) */
        public Builder setRequestMethod(int requestMethod) { this.requestMethod = requestMethod; return this; }
        /** 配置 JSON 解析成的对象类型, 须实现 LibraryUpdateEntity */
        public Builder setTransition(Object transition) { this.transition = transition; return this; }
        public Builder build() { return this; }
    }
}
