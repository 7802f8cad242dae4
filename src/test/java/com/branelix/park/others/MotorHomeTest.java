/*
 * Covers renting a motor home and its deposit. The first test opens the car list for a pair of
 * cities, works the brand, purpose and filter popups, then walks detail, quote, confirmation and
 * payment, checking that the 300.00 quote for one day reaches the payment screen's price extra.
 * The second test pays a 500 deposit, pulls the trade number out of the order string given to
 * PayTask, confirms it on the server as the provider's notice, and then requests a refund from a
 * screen opened with status 1.
 */
package com.branelix.park.others;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.branelix.park.R;
import com.branelix.park.activity.CarReserveActivity;
import com.branelix.park.activity.CarSelectActivity;
import com.branelix.park.activity.ConfirmOrderActivity;
import com.branelix.park.activity.DepositActivity;
import com.branelix.park.activity.MotorHomesActivity;
import com.branelix.park.activity.PayActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a motor home from the list, see its detail, get the quote, confirm and go to payment; pay and refund the deposit. */
public class MotorHomeTest extends OthersTest {

    @Test
    public void selectReserveConfirm() {
        login("13800003801", "pass3801");
        CarSelectActivity sel = start(CarSelectActivity.class, new Intent().putExtra("startCityId", "1").putExtra("startCity", "City A")
                .putExtra("endCityId", "2").putExtra("endCity", "City B"));
        // The list view may not be inflated yet, so the null check comes before reading its
        // adapter.
        waitUntil("the cars", () -> sel.findViewById(R.id.RecyclerView) != null
                && ((RecyclerView) sel.findViewById(R.id.RecyclerView)).getAdapter().getItemCount() >= 1);
        // the brand tab lists the brands in its popup; picking one reloads the list; the filter tab opens its own popup
        waitUntil("the brands", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        sel.findViewById(R.id.tab_layout1).performClick();
        // The brand tab's popup is the latest popup window the application has shown.
        PopupWindow brandPop = shadowOf(sel.getApplication()).getLatestPopupWindow();
        ListView brands = brandPop.getContentView().findViewById(R.id.pop_list);
        assertEquals(1, brands.getAdapter().getCount());
        // Clicks the first brand with a freshly built row view, as a tap would.
        brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
        // Advances the main looper 300 ms so delayed work after the pick runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil("the brand's cars", () -> !brandPop.isShowing() && ((RecyclerView) sel.findViewById(R.id.RecyclerView)).getAdapter().getItemCount() >= 1);
        // switching from the open brand list to the purpose tab shows the purposes
        sel.findViewById(R.id.tab_layout1).performClick();
        sel.findViewById(R.id.tab_layout3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(brandPop.isShowing());
        assertEquals("Family", ((com.branelix.park.bean.PopWindowBean) brands.getAdapter().getItem(0)).getName());
        sel.findViewById(R.id.tab_layout3).performClick();
        sel.findViewById(R.id.tab_layout5).performClick();
        // The filter tab uses its own popup, so the latest popup must be a different window that
        // is showing.
        assertTrue(shadowOf(sel.getApplication()).getLatestPopupWindow() != brandPop && shadowOf(sel.getApplication()).getLatestPopupWindow().isShowing());
        sel.findViewById(R.id.tab_layout5).performClick();
        RecyclerView rv = shown(sel, R.id.RecyclerView);
        layout(rv);
        assertEquals("Sample rental car A", text(rv.getChildAt(0), R.id.consult_content));
        rv.getChildAt(0).performClick();
        MotorHomesActivity detail = follow(sel, MotorHomesActivity.class);
        waitUntil("the detail", () -> detail.findViewById(R.id.motor_homes_name) != null && "Sample rental car A".equals(text(detail, R.id.motor_homes_name)));

        detail.findViewById(R.id.button).performClick();
        CarReserveActivity reserve = follow(detail, CarReserveActivity.class);
        // The quote arrives after the screen opens; the total must reach 300.00 for the single day
        // shown.
        waitUntil("the quote", () -> reserve.findViewById(R.id.the_all_money) != null && "300.00".equals(text(reserve, R.id.the_all_money)));
        assertEquals("1", text(reserve, R.id.Amount_days));
        reserve.findViewById(R.id.sure_order).performClick();
        ConfirmOrderActivity confirm = follow(reserve, ConfirmOrderActivity.class);
        assertEquals("City B", text(confirm, R.id.goto_city));
        confirm.findViewById(R.id.submit_order).performClick();
        PayActivity pay = follow(confirm, PayActivity.class);
        // The quoted total is passed on unchanged as the payment screen's price.
        assertEquals("300.00", pay.getIntent().getStringExtra("price"));
    }

    @Test
    public void depositPaidThenRefunded() {
        login("13800003802", "pass3802");
        DepositActivity d = start(DepositActivity.class, new Intent().putExtra("status", "0").putExtra("money", "500"));
        d.findViewById(R.id.goto_pay).performClick();
        // Paying before choosing a method yields only a toast.
        assertEquals("请选择支付方式", toast());
        d.findViewById(R.id.layout_pay1).performClick();
        d.findViewById(R.id.goto_pay).performClick();
        // The payment call answers unpaid, so the deposit is marked paid below through the server
        // instead.
        waitUntil("the payment answer", () -> "支付失败".equals(toast()));   // the payment stand-in answers unpaid
        String order = PayTask.getLastOrderInfo();
        // Accepts the trade number in either form: URL-encoded JSON fills group 1, while a plain
        // key with a colon or equals sign, optional quotes and backslashes fills group 2; the
        // unmatched group is empty, so $1$2 yields the number alone. For example,
        // ...out_trade_no=ABC123&... becomes ABC123. If neither form matches, the whole string is
        // left unchanged.
        String payNo = order.replaceAll(".*out_trade_no%22%3A%22([A-Z0-9]+)%22.*|.*out_trade_no\\\\?\"?[:=]\\\\?\"?([A-Z0-9]+).*", "$1$2");
        // The server must accept the number, which marks the deposit paid.
        assertTrue(payNo, server.confirmPayment(payNo));                       // the provider's notice

        // Status 1 opens the screen in its paid state, where the refund button must be visible.
        DepositActivity back = start(DepositActivity.class, new Intent().putExtra("status", "1").putExtra("money", "500"));
        assertEquals(View.VISIBLE, back.findViewById(R.id.back_money).getVisibility());
        back.findViewById(R.id.back_money).performClick();
        // The screen finishes once the refund request is answered.
        waitUntil("the refund", back::isFinishing);
        assertEquals("退款申请已提交", toast());
    }
}
