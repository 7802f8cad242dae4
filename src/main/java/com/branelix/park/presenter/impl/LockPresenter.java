/*
 * Drives a Bluetooth parking lock through the DdtcToBScanOperModel SDK and then records the
 * outcome with the server. The constructor starts a background GET for an access token; when a
 * non-empty token arrives, a message on mHandler builds the SDK model and sets isCanUse. openLock
 * and closeLock store the target site, space, state and lock in fields, pick rise or drop and
 * start a scan; the scan listener runs the operation with the token, and the success or failure
 * listener calls controllerLock, which updates the toggle and the view. controling blocks a second
 * operation until controllerLock gets a reply.
 */
package com.branelix.park.presenter.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ddtc.tobsdk.DdtcToBScanOperModel;
import com.branelix.park.MyApplication;
import com.branelix.park.base.BaseContent;
import com.branelix.park.iview.ILockView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.presenter.ILockPresenter;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.MD5Util;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.button.ToggleButton;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class LockPresenter implements ILockPresenter {
    private DdtcToBScanOperModel mDdtcToBScanOperModel;
    private Handler mHandler;
    private String appid = "YOUR_APP_ID";
    private String secret = "YOUR_APP_SECRET";
    private String battery;
    /**
     * Written by requestGet on the token thread and read by the scan listener; it stays null until
     * a token arrives.
     */
    private String mToken;
    private String mLockAddress;
    private String mLockName;
    private StringBuilder mLogContent = new StringBuilder();
    private Activity mActivity;
    private ILockView lockView;
    private ProgressDialog dialog;
    /**
     * Set to rise by openLock and to drop by closeLock; the scan listener reads it when a device
     * is found, so it decides which operation the SDK runs.
     */
    private DdtcToBScanOperModel.OperType mCurrentType;
    private ICarModel carModel = new CarModel();
    /**
     * siteId, parkingSpaceId and state hold the last requested operation so the SDK listeners,
     * which receive only Bluetooth data, can report it through controllerLock.
     */
    private String siteId;
    private int parkingSpaceId;
    private boolean state;
    private ToggleButton vBlock;// 底层的开关

    /**
     * Becomes true only after a token arrives and initBle has run; until then openLock and
     * closeLock only show a toast.
     */
    private boolean isCanUse = false;
    /**
     * Set when a scan starts and cleared in both branches of controllerLock; while true, new open
     * or close calls are refused.
     */
    private boolean controling = false;

    public LockPresenter(Activity mActivity, ILockView lockView) {
        this.mActivity = mActivity;
        this.lockView = lockView;

        try {
            dialog = new ProgressDialog(mActivity);
        } catch (Exception e) {
            dialog = new ProgressDialog(MyApplication.context);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在操作，请稍后");
        init();
    }

    private void init() {
        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // initBle runs there rather than on the token thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what == 1, sent by requestGet after a non-empty token, triggers
                // initialisation; isCanUse is set after initBle so the SDK model exists before
                // openLock or closeLock can use it.
                if (msg.what == 1) {
                    initBle();
                    isCanUse = true;
                }
                super.handleMessage(msg);
            }
        };
        //1 获取token
        requestToken();
    }

    private void initBle() {
        mDdtcToBScanOperModel = new DdtcToBScanOperModel(new WeakReference<>(mActivity));
        mDdtcToBScanOperModel.setDdtcBleScanListener(new DdtcToBScanOperModel.DdtcBleScanListener() {
            @Override
            public void onSpecDeviceFind(final String address, final int RSSI) {
                // The operation is started on the UI thread with the stored token and the current
                // rise or drop type, for the address the SDK reports.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDdtcToBScanOperModel.oper(mToken, address, mCurrentType);
                        mLogContent.append("\nAddress:");
                        mLogContent.append(address);
                        mLogContent.append("\nRSSI:");
                        mLogContent.append(RSSI);
                        LogUtils.i("tag", mLogContent.toString());
                    }
                });
            }
        });
        mDdtcToBScanOperModel.setDdtcBleOperModelListener(new DdtcToBScanOperModel.DdtcBleOperModelListener() {
            @Override
            public void onOperFailed(final String failedreason, final String RSSI) {
                // On failure controllerLock gets the reverse of the requested state: a raise asked
                // with state true is reported to the server as false.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLogContent.append("\nFailedreason:");
                        mLogContent.append(failedreason);
                        mLogContent.append("\nRSSI:");
                        mLogContent.append(RSSI);
                        LogUtils.i("tag", mLogContent.toString());
                        //操作蓝牙锁失败时，要调接口修改停车位中间表状态
                        controllerLock(siteId, parkingSpaceId, !state);
                    }
                });
            }

            @Override
            public void onOperSuccess(String battery, final String RSSI) {
                // This callback is not posted to the UI thread, and it passes the requested state
                // unchanged to controllerLock.
                mLogContent.append("\nbattery:");
                mLogContent.append(battery);
                LogUtils.i("tag", mLogContent.toString());
                //调接口修改停车位中间表状态
                controllerLock(siteId, parkingSpaceId, state);
            }
        });

    }

    private void requestToken() {
        // requestGet blocks on network I/O, which Android does not allow on the main thread, so it
        // runs on a new thread; the secret goes through MD5Util.toMD5_32 before entering the query
        // string, the app id as is.
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestGet(BaseContent.lockTokenBaseUrl + "ddtcSDK/queryAccessToken"
                        + "?appId=" + appid + "&appSecret=" + MD5Util.toMD5_32(secret));
            }
        }).start();
    }

    private void requestGet(String url) {
        HttpURLConnection connection = null;
        try {
            URL urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();
            // Connect and read each time out after 5000 ms; a timeout lands in the catch, is
            // logged, and isCanUse stays false.
            connection.setConnectTimeout(5 * 1000);
            connection.setReadTimeout(5 * 1000);
            connection.setUseCaches(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Connection", "Keep-Alive");
            connection.connect();
            // Only status 200 is parsed; any other code is logged and no token message is sent.
            if (connection.getResponseCode() == 200) {
                Log.e("test", "Get请求成功");
                InputStream is = connection.getInputStream();
                String result = streamToString(is);

                JSONObject jsonObject = new JSONObject(result);
                // getString throws if accessToken is absent, which the catch logs; an empty value
                // is stored but sends no message, so the SDK is not initialised.
                mToken = jsonObject.getString("accessToken");
                if (!TextUtils.isEmpty(mToken)) {
                    Log.e("test", "Token请求成功");
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            } else {
                //req failed
                Log.e("test", "Token请求失败");
            }
        } catch (Exception e) {
            Log.e("test", e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 流转字符串
     * @param is
     * @return
     */
    private String streamToString(InputStream is) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reads 1024-byte chunks until read returns -1, then decodes with the platform default
            // charset; any read error returns null.
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            is.close();
            byte[] byte_data = baos.toByteArray();
            return new String(byte_data);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 开锁
     * @param siteId            停车场Id
     * @param parkingSpaceId    车位Id
     * @param state             状态
     * @param address           蓝牙地址
     * @param lockName          蓝牙的名字
     * @param block
     */
    @Override
    public void openLock(String siteId, int parkingSpaceId, boolean state, String address, String lockName, ToggleButton block) {
        Log.e("==开锁==", siteId + " " + parkingSpaceId + " " + state + " " + address + " " + lockName);
        // A call made while an operation is in flight only toasts and returns, leaving the stored
        // fields of the first operation intact.
        if(controling) {
            ToastUtils.showShortToast("上一个操作还未完成");
            return;
        }
        if (isCanUse) {
            this.siteId = siteId;
            this.parkingSpaceId = parkingSpaceId;
            this.state = state;
            this.mLockAddress = address;
            this.mLockName = lockName;
            // Only openLock records the toggle; closeLock has none and clears vBlock.
            this.vBlock = block;

            // rise is chosen whatever state holds; state only decides what controllerLock reports.
            mCurrentType = DdtcToBScanOperModel.OperType.rise;
            // A false result from startScanDevice only toasts; no dialog is shown and controling
            // stays false, so another call is accepted.
            boolean result = mDdtcToBScanOperModel.startScanDevice(address, lockName);
            if (result) {
                dialog.show();
                controling = true;
            } else {
                ToastUtils.showShortToast("蓝牙未打开");
            }

        } else {
            ToastUtils.showShortToast("请稍等，正在初始化蓝牙服务");
        }

    }


    @Override
    public void closeLock(String siteId, int parkingSpaceId, boolean state, String address, String lockName) {
        Log.e("==关锁==",siteId + " " + parkingSpaceId + " " + state + " " + address + " " + lockName);
        if(controling) {
            ToastUtils.showShortToast("上一个操作还未完成");
            return;
        }
        if (isCanUse) {
            this.siteId = siteId;
            this.parkingSpaceId = parkingSpaceId;
            this.state = state;
            this.mLockAddress = address;
            this.mLockName = lockName;
            // With vBlock null, controllerLock leaves the toggle alone and operatorLockSuccess
            // receives null.
            this.vBlock = null;

            mCurrentType = DdtcToBScanOperModel.OperType.drop;
            boolean result = mDdtcToBScanOperModel.startScanDevice(address, lockName);
            if (result) {
                dialog.show();
                controling = true;
            } else {
                ToastUtils.showShortToast("蓝牙未打开");
            }

        } else {
            ToastUtils.showShortToast("请稍等，正在初始化蓝牙服务");
        }
    }



    /**
     * 操作底层控制车位锁的升降
     * @param siteId 停车场Id
     * @param lockId 车位Id
     * @param operator 操作状态 false为降下|true为升起
     */
    private void controllerLock(String siteId, int lockId, boolean operator) {
        // On a successful reply: the dialog is dismissed, the toggle is moved to match
        // operator, the view is told and controling is released last. On an error only the
        // dialog is dismissed and controling released.
        carModel.controllLock(siteId, lockId, operator).subscribe(body -> {
            dialog.dismiss();
            if (operator) {
                if (vBlock != null) {
                    vBlock.setToggleOn();
                }
            } else {
                if (vBlock != null) {
                    vBlock.setToggleOff();
                }
            }
            // The first argument to operatorLockSuccess is always an empty string; the toggle
            // passed is the one stored by openLock, or null after closeLock.
            lockView.operatorLockSuccess("", operator, vBlock);
            controling = false;
        }, throwable -> {
            dialog.dismiss();
            // The toggle and view are not touched on error, so the screen keeps its previous
            // state.
            controling = false;
            Log.e("test", throwable.toString());
        });
    }
}
