/*
 * Stand-in for the unserved WeChat SDK, old package (com.tencent.mm.sdk.openapi.WXAPIFactory). There
 * is no WeChat app: sendReq records the request (getSentRequests) and, when the app declares its
 * handler activity (<package>.wxapi.WXPayEntryActivity for a PayReq, <package>.wxapi.WXEntryActivity
 * otherwise), starts it with the answer, which that activity's handleIntent(intent, handler) turns
 * into onResp: errCode ERR_USER_CANCEL (-2), or ERR_OK (0) only after a test's own setTestPaid(true).
 * Without such an activity sendReq answers nothing and returns false.
 * isWXAppInstalled is false unless a test calls setTestWXAppInstalled(true).
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
    private static final String EXTRA_EXT_DATA = "_wxapi_payresp_extdata";

    private static final List<BaseReq> SENT = new ArrayList<>();
    private static volatile boolean wxAppInstalled;
    private static volatile boolean paid;

    /** Test hook: whether isWXAppInstalled answers true. */
    public static void setTestWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    /** Test hook: whether the next requests are answered ERR_OK instead of ERR_USER_CANCEL. */
    public static void setTestPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static synchronized List<BaseReq> getSentRequests() {
        return new ArrayList<>(SENT);
    }

    public static synchronized void clearSentRequests() {
        SENT.clear();
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override public boolean registerApp(String appId) { return true; }
        @Override public void unregisterApp() { }
        @Override public boolean isWXAppInstalled() { return wxAppInstalled; }
        @Override public boolean isWXAppSupportAPI() { return wxAppInstalled; }
        @Override public int getWXAppSupportAPI() { return 0; }
        @Override public void detach() { context = null; }

        @Override
        public boolean sendReq(BaseReq req) {
            synchronized (WXAPIFactory.class) {
                SENT.add(req);
            }
            if (context == null) return false;
            String handler = context.getPackageName() + (req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
            Intent intent = new Intent().setClassName(context.getPackageName(), handler);
            if (context.getPackageManager().resolveActivity(intent, 0) == null) return false;
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof PayReq) {
                intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
                intent.putExtra(EXTRA_EXT_DATA, ((PayReq) req).extData);
            }
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) return false;
            final int type = intent.getIntExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_UNKNOWN);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                pay.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                resp = pay;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
