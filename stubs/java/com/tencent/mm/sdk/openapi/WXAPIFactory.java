/*
 * Stand-in for the unserved WeChat SDK, old package (com.tencent.mm.sdk.openapi.WXAPIFactory). There
 * is no WeChat app: sendReq records the request (getSentRequests) and, when the app declares its
 * handler activity (<package>.wxapi.WXPayEntryActivity for a PayReq, <package>.wxapi.WXEntryActivity
 * otherwise), starts it with the answer, which that activity's handleIntent(intent, handler) turns
 * into onResp: errCode ERR_USER_CANCEL (-2), i.e. unpaid.
 * Without such an activity sendReq answers nothing and returns false.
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

    private static final List<BaseReq> SENT = new ArrayList<>();

    public static synchronized List<BaseReq> getSentRequests() {
        return new ArrayList<>(SENT);
    }

    public static synchronized void clearSentRequests() {
        SENT.clear();
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private Context context;

        Api(Context context) {
            this.context = context;
        }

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
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) return false;
            int type = intent.getIntExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_UNKNOWN);
            BaseResp resp = type == ConstantsAPI.COMMAND_PAY_BY_WX ? new PayResp() : new BaseResp() { };
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
