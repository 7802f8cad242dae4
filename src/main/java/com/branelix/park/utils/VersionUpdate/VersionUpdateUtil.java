/*
 * Runs app update checks along one of two paths, both started by delayed messages to a Handler
 * owned by the singleton. Mark 0 posts message 2, which calls the library's check directly. Mark 1
 * posts message 0, which fetches JSON from a server URL with OkHttp. If the server's versionCode
 * is higher than the installed one, the OkHttp callback posts message 1. That message checks the
 * install-unknown-apps permission on Android O and later, then either runs the library check or
 * sends the user to settings. The settings result comes back through onActivityResult with request
 * code 1. init configures the CretinAutoUpdateUtils instance whose check both paths use, and the
 * activity field carries state from the mark 1 call to message 1.
 */
package com.branelix.park.utils.VersionUpdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.branelix.park.utils.VersionUpdate.autoupdateproject.UpdateModel;
import com.branelix.park.utils.VersionUpdate.cretinautoupdatelibrary.utils.CretinAutoUpdateUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/***
 * 版本更新辅助工具类
 */

public class VersionUpdateUtil {
    public static VersionUpdateUtil getVersionUpdateUtil() { return versionUpdateUtil; }
    /**
     * Replaces the stored instance that getInstance returns; storing null makes the next
     * getInstance build a fresh one.
     */
    public static void setVersionUpdateUtil(VersionUpdateUtil versionUpdateUtil) { VersionUpdateUtil.versionUpdateUtil = versionUpdateUtil; }
    private static VersionUpdateUtil versionUpdateUtil;
    /**
     * Set only by the mark 1 path, read when message 1 is handled, and cleared by destory.
     */
    private  Activity activity;

    private VersionUpdateUtil() {}
    /**
     * Synchronized, so concurrent first calls create only one instance. The handler field is built
     * with that instance and binds to the calling thread's Looper, so the first call must come
     * from a thread that has one, such as the main thread.
     */
    public static synchronized VersionUpdateUtil getInstance(){
        if (versionUpdateUtil == null) {
            versionUpdateUtil = new VersionUpdateUtil();
        }
        return getVersionUpdateUtil();
    }

    /**
     * Passes the server config URL and notification icon into the library's builder; the other
     * builder values are passed through as given.
     */
    public void init(int iconRes, String versionUpdateUpdateFileUrl){
        CretinAutoUpdateUtils.init(new CretinAutoUpdateUtils.Builder()
                .setBaseUrl(versionUpdateUpdateFileUrl)//此url为自己服务器的更新配置接口 URL
                .setIgnoreThisVersion(true)
                .setShowType(2)
                .setIconRes(iconRes)
                .showLog(true)
                .setRequestMethod(4)
                .setTransition(new UpdateModel())
                .build());
    }

    /**
     * Clearing activity stops the long-lived singleton from keeping a finished activity reachable.
     */
    public void destory(Context context){
        CretinAutoUpdateUtils.getInstance(context).destroy();
        activity = null;
    }

    /***
     * 版本更新
     * @param mark ：版本更新方式标志： 0-默认版本更新库 1-php版本更新
     */
    public void versionUpdate(long postDelayedMillis, int mark, Context context, String versionUpdatePhpUrl, Activity activity){
        // Any mark other than 0 or 1 does nothing. Both cases delay by postDelayedMillis; for
        // example, 3000 runs the first step three seconds later. The activity argument is used
        // only when mark is 1.
        switch (mark){
            case 0:
                Message message_0 =new Message();
                message_0.what =2;
                message_0.obj =context;
                handler.sendMessageDelayed(message_0,postDelayedMillis);
                break;
            case 1:
                // Kept in a field because the message carries only the context; message 1 reads it
                // later.
                this.activity =activity;
                //调用PHP服务器端接口进行版本判断
                Message message =new Message();
                message.what =0;
                Bundle bundle =new Bundle();
                message.obj =context;
                // The URL travels in the bundle because obj already holds the context.
                bundle.putString("versionUpdatePhpUrl",versionUpdatePhpUrl);
                message.setData(bundle);
                handler.sendMessageDelayed(message,postDelayedMillis);

                break;
        }

    }

    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 0 fetches the server version, 1 continues after a newer version is
            // found, and 2 runs the library check.
            switch (msg.what){
                //调用php服务器端接口进行版本判断 -- 第一步
                case 0:
                    versionUpdate_before((Context) msg.obj, msg.getData().getString("versionUpdatePhpUrl"));
                    break;
                //调用php服务器端接口进行版本判断 -- 第二步
                case 1:
                    versionUpdate_after((Context) msg.obj,activity);
                    break;
                case 2:
                    //调用版本更新库进行版本判断
                    CretinAutoUpdateUtils.getInstance((Context) msg.obj).check();
                    break;
            }
        }
    };

    /***
     * 版本更新(php版本更新)
     */
    private void versionUpdate_before(Context context,String versionUpdatePhpUrl){
        Request request =new Request.Builder()
                .get()
                .url(versionUpdatePhpUrl)
                .build();
        OkHttpClient okHttpClient =new OkHttpClient();

        // enqueue runs the callbacks on an OkHttp worker thread, which is why the follow-up dialog
        // work is sent back through the handler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("versionUpdate_before","onFailure_err:"+e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    // string() reads the whole body and closes it, so only the failure branch
                    // needs an explicit close.
                    String response_body =response.body().string();
                    try {
                        String packageName =context.getPackageName();
                        PackageManager packageManager =context.getPackageManager();
                        PackageInfo packageInfo =packageManager.getPackageInfo(packageName,0);
                        int versionCode =packageInfo.versionCode;
                        JSONObject jsonObject =new JSONObject(response_body);
                        // The key may hold a JSON number or a string, and toString followed by
                        // parseInt accepts both: 12 or "12" both give 12. A missing key or a
                        // non-integer value throws, and the catch below only logs it.
                        String versionCode_response = jsonObject.get("versionCode").toString();
                        //版本更新对比
                        if (Integer.parseInt(versionCode_response)>versionCode){
                            Message message =new Message();
                            message.what =1;
                            message.obj =context;
                            handler.sendMessage(message);
                        }
                    }catch (Exception e){
                        Log.e("versionUpdate_before","onResponse_err:"+e.toString());
                    }
                }else {
                    // Closes the unsuccessful response so its connection is released.
                    response.close();
                }
            }
        });
    }
    /***
     * 版本更新(php版本更新)
     */
    private void versionUpdate_after(Context context, Activity activity){
        // canRequestPackageInstalls exists from API 26 (O); on older devices the library check
        // runs right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            boolean canInstall =activity.getApplicationContext().getPackageManager().canRequestPackageInstalls();
            if (!canInstall){
                AlertDialog.Builder alertBuilder =new AlertDialog.Builder(context);
                alertBuilder.setMessage("发现新版本,您没有开启应用程序更新下载app的权限,需要自行开启!")
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //获取当前包名下的apk安装信息
                                Uri uri =Uri.parse("package:"+ context.getPackageName());
                                //跳转到系统设置的安装未知应用界面
                                Intent intent =new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                                // Request code 1 links the settings result to onActivityResult
                                // here, so the host activity has to forward its onActivityResult
                                // call to this class.
                                activity.startActivityForResult(intent,versionUpdatePageRequestCode);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "您取消了权限的设置", Toast.LENGTH_SHORT).show();
                        // Declining the permission closes the activity rather than continuing
                        // without an update.
                        activity.finish();

                    }
                }).setCancelable(false).show();
            }else {
                //调用版本更新库进行版本判断
                CretinAutoUpdateUtils.getInstance(context).check();
            }
        }else {
            //调用版本更新库进行版本判断
            CretinAutoUpdateUtils.getInstance(context).check();
        }
    }
    /***
     * onActivityResult对应调用的方法
     */
    public void onActivityResult(Activity activity,int requestCode){
        // Results with any other request code are ignored.
        if(requestCode ==versionUpdatePageRequestCode) {
            boolean canInstallPackages = false;
            // Below O the flag stays false, which leads to the toast and finishing the activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canInstallPackages = activity.getApplicationContext().getPackageManager().canRequestPackageInstalls();
            }
            if (canInstallPackages) {
                //调用版本更新库进行版本判断
                CretinAutoUpdateUtils.getInstance(activity).check();
            }else {
                Toast.makeText(activity, "您取消了权限的设置!", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }
    //版本更新标志(php版本更新)
    private final int versionUpdatePageRequestCode = 1;
}
