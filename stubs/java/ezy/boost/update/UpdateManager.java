/**
 * Stand-in for the unserved ezy UpdateManager library: check() fetches the update address with OkHttp on a worker
 * thread, hands the answer to the IUpdateParser and, when it reports an update, asks the user (AlertDialog) and
 * opens the download url in the browser on consent.
 */
package ezy.boost.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateManager {

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String url;
        private IUpdateParser parser;
        private boolean wifiOnly;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public void check() {
            if (wifiOnly && !onWifi()) {
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UpdateInfo info = null;
                    try {
                        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                        try {
                            ResponseBody body = response.body();
                            if (!response.isSuccessful() || body == null) {
                                throw new java.io.IOException("HTTP " + response.code());
                            }
                            info = parser.parse(body.string());
                        } finally {
                            response.close();
                        }
                    } catch (Exception e) {
                        info = null;
                    }
                    final UpdateInfo result = info;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onChecked(result);
                        }
                    });
                }
            }, "update-check").start();
        }

        @SuppressWarnings("deprecation")
        private boolean onWifi() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI;
        }

        private void onChecked(UpdateInfo info) {
            if (info == null || !info.hasUpdate) {
                return;
            }
            if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
            prompt(info);
        }

        private void prompt(final UpdateInfo info) {
            StringBuilder msg = new StringBuilder();
            msg.append("最新版本：").append(info.versionName == null ? "" : info.versionName);
            if (info.size > 0) {
                msg.append("\n新版本大小：").append(String.format(java.util.Locale.US, "%.1fM", info.size / 1024f / 1024f));
            }
            if (!TextUtils.isEmpty(info.updateContent)) {
                msg.append("\n\n更新内容\n").append(info.updateContent);
            }
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setTitle("应用更新")
                    .setMessage(msg)
                    .setCancelable(!info.isForce)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (TextUtils.isEmpty(info.url)) {
                                return;
                            }
                            try {
                                // On consent, this stub only hands the url to an app that can view
                                // it, usually a browser. The ezy UpdateManager library downloads
                                // the APK itself and then starts its installation.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "无法打开下载地址", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            if (!info.isForce) {
                b.setNegativeButton("以后再说", null);
            }
            b.show();
        }
    }
}
