/*
 * Tests the payment screen. A lock deposit is tried with no method chosen, then by balance with
 * too little money, then by Alipay, which never completes, and finally by balance after a recharge
 * on the server. A finished parking is paid from the balance. The success page is shown to return
 * to the home tab. Setup and balance checks use MoneyTest helpers that talk to the backend.
 */
package com.branelix.park.money;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.branelix.park.R;
import com.branelix.park.activity.AppealLockActivity;
import com.branelix.park.activity.ChezhuOrderDetailsActivity;
import com.branelix.park.activity.PayActivity;
import com.branelix.park.activity.PaySuccessActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayTest extends MoneyTest {

    @Test
    public void lockDepositByAlipayStaysUnpaidAndByBalanceNeedsMoney() {
        login("13900000251", "secret25");
        // For space 3 the deposit price is expected to be 199.
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), AppealLockActivity.class).putExtra("spaceId", 3).putExtra("spaceName", "Sample community A");
        AppealLockActivity lock = start(AppealLockActivity.class, apply);
        waitUntil("deposit price", () -> "199".equals(text(lock, R.id.vPrice)));
        lock.findViewById(R.id.vCommit).performClick();
        PayActivity pay = follow(lock, PayActivity.class);
        assertEquals("199", text(pay, R.id.order_money));

        pay.findViewById(R.id.goto_pay).performClick();
        assertEquals("请选择支付方式", toast());

        // layout_pay3 pays from the balance; a new user has 0, so the 199 deposit is refused.
        pay.findViewById(R.id.layout_pay3).performClick();
        pay.findViewById(R.id.goto_pay).performClick();
        waitToast("余额不足");

        // layout_pay1 goes to Alipay, whose order string must carry 199.00, while the payment
        // itself answers failed.
        pay.findViewById(R.id.layout_pay1).performClick();
        pay.findViewById(R.id.goto_pay).performClick();
        waitToast("支付失败");
        assertTrue(PayTask.getLastOrderInfo(), PayTask.getLastOrderInfo().contains("total_amount=199.00"));

        // 200 recharged minus the 199 deposit leaves a balance of 1.0.
        topUpOnServer("200");
        pay.findViewById(R.id.layout_pay3).performClick();
        pay.findViewById(R.id.goto_pay).performClick();
        waitToast("支付成功");
        assertEquals(1.0, balance(), 0.001);
    }

    @Test
    public void finishedParkingIsPaidFromTheBalance() {
        login("13900000252", "secret25");
        String[] order = runningOrder("13900000253", "PAY252");
        ChezhuOrderDetailsActivity detail = start(ChezhuOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChezhuOrderDetailsActivity.class).putExtra("subId", order[1]).putExtra("pageType", 1));
        waitUntil("order detail", () -> text(detail, R.id.vCarCard).contains("PAY252"));
        // Drops the activity the screen started for its location permission, so the next started
        // activity is the pay screen.
        org.robolectric.Shadows.shadowOf(detail).clearNextStartedActivities(); // its location permission request
        detail.findViewById(R.id.textview_finishParking).performClick();
        waitUntil("pay screen", () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        PayActivity pay = follow(detail, PayActivity.class);
        // runningOrder recharged 50 and the parking costs 6.0, so 44.0 remains after paying by
        // balance.
        assertEquals("6.0", text(pay, R.id.order_money));

        pay.findViewById(R.id.layout_pay3).performClick();
        pay.findViewById(R.id.goto_pay).performClick();
        waitToast("支付成功");
        assertEquals(44.0, balance(), 0.001);
    }

    /** The orphan success page: its button goes back to the home tab. */
    @Test
    public void paySuccessPageGoesBackToTheHomeTab() {
        // Started on its own, with no earlier screen in the stack.
        PaySuccessActivity done = start(PaySuccessActivity.class);
        done.findViewById(R.id.success_btn).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // mainIndex 0 selects the first tab; the default of -1 would show that the extra is
        // missing.
        assertEquals(0, next.getIntExtra("mainIndex", -1));
        assertTrue(done.isFinishing());
    }
}
