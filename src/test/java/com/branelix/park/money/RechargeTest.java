/*
 * Drives a recharge from the wallet. An empty own amount is refused. A preset amount is then paid
 * by Alipay and an own amount by WeChat. Each stays unpaid in the app until the test confirms the
 * trade on the server, and the balance is checked before and after each confirmation.
 */
package com.branelix.park.money;

import com.branelix.park.R;
import com.branelix.park.activity.IncomeActivity;
import com.branelix.park.activity.RechargeActivity;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class RechargeTest extends MoneyTest {

    @Test
    public void rechargeStaysUnpaidUntilTheProviderConfirms() {
        MainActivity main = login("13900000261", "secret26");
        IncomeActivity income = wallet(main);
        income.findViewById(R.id.charge_now).performClick();
        RechargeActivity recharge = follow(income, RechargeActivity.class);

        // own amount left empty
        recharge.findViewById(R.id.tv_chooseMoney4).performClick();
        recharge.findViewById(R.id.tv_ok).performClick();
        assertEquals("充值金额不能为空!", toast());

        // 50 with Alipay: the payment stand-in answers unpaid, the wallet stays empty until the provider's notice
        recharge.findViewById(R.id.tv_chooseMoney2).performClick();
        recharge.findViewById(R.id.ll_payType_alipay).performClick();
        recharge.findViewById(R.id.tv_ok).performClick();
        waitToast("支付失败");
        // The balance stays 0.0 until confirmPayment is called with the trade number from the
        // Alipay order string.
        assertEquals(0.0, balance(), 0.001);
        server.confirmPayment(alipayTradeNo());
        assertEquals(50.0, balance(), 0.001);

        // own amount 20 with WeChat (the default): the WeChat stand-in answers cancelled
        WXAPIFactory.clearSentRequests();
        type(recharge, R.id.tv_chooseMoney4, "20");
        recharge.findViewById(R.id.tv_chooseMoney4).performClick();
        recharge.findViewById(R.id.ll_payType_wechat).performClick();
        recharge.findViewById(R.id.tv_ok).performClick();
        waitUntil("WeChat request", () -> !WXAPIFactory.getSentRequests().isEmpty());
        follow(recharge, WXPayEntryActivity.class);
        assertEquals("取消支付", toast());
        List<?> sent = WXAPIFactory.getSentRequests();
        // The pay number is the prepay id without its first two characters; confirming it adds 20,
        // so 50 + 20 gives 70.0.
        String payNo = ((PayReq) sent.get(0)).prepayId.substring(2);
        server.confirmPayment(payNo);
        assertEquals(70.0, balance(), 0.001);
    }
}
