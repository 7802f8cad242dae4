/*
 * Receives the payment result that the SDK delivers by Intent, shows a toast for it, posts refresh
 * events when the payment was marked, and closes. Both onCreate and onNewIntent pass their Intent
 * to handleIntent, which calls back onResp. The static flag is shared with whatever starts the
 * payment, and onResp clears it.
 */
package com.branelix.park.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.branelix.park.event.RechargeEvent;
import com.branelix.park.event.RefreshMyEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调 (errCode 0 成功, -2 取消, 其他失败)。flag 由发起支付的页面设置 (押金/订单/充值都设为 "pledge"),
 * 成功时通知刷新 "我的" 与余额 (RefreshMyEvent, RechargeEvent), 然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static so that a screen can set it before this activity exists; onResp resets it to null on
     * every result, so a later payment never inherits an old mark.
     */
    public static String flag;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appId 由各支付页从服务器获得, 此处只需解析回调 Intent
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest callback rather than the one that first
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            // Only a marked payment posts the two events; a success with flag null only shows the
            // toast and finishes.
            if ("pledge".equals(flag)) {
                EventBus.getDefault().post(new RefreshMyEvent());
                EventBus.getDefault().post(new RechargeEvent());
            }
        } else if (resp.errCode == -2) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        flag = null;
        finish();
    }
}
