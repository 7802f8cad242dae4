/*
 * Shows that a driver's paid parking appears as income for the owner of the space. The order is
 * first paid through the backend. Then the owner logs in, and the wallet, the revenue summary and
 * the revenue detail list are each checked for the single 6.0 order.
 */
package com.branelix.park.money;

import android.support.v7.widget.RecyclerView;

import com.branelix.park.R;
import com.branelix.park.activity.IncomeActivity;
import com.branelix.park.activity.MyParkingRevenueActivity;
import com.branelix.park.activity.MyParkingRevenueDetailedActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RevenueTest extends MoneyTest {

    @Test
    public void ownerSeesThePaidParkingOnHisSpace() {
        login("13900000291", "secret29");
        String[] order = runningOrder("13900000292", "REV291");
        // updateState ends the parking and answers with the pay number, and the payment answer
        // must contain the success text.
        String payNo = json(post("api-or/yoyoParkingOrder/updateState", "siteId", "1", "parkingOrderId", order[1])).getAsJsonObject("data").get("payNo").getAsString();
        assertTrue(post("api-or/order/getPreparePay", "siteId", "1", "orderSn", payNo, "type", "3", "orderType", "1").contains("支付成功"));

        // The owner was registered by runningOrder with the password owner1.
        MainActivity owner = login("13900000292", "owner1");
        IncomeActivity income = wallet(owner);
        waitUntil("wallet", () -> "6.00".equals(text(income, R.id.textview_parkingRevenueNum)));
        income.findViewById(R.id.linear_parking_revenue).performClick();
        MyParkingRevenueActivity revenue = follow(income, MyParkingRevenueActivity.class);
        // The order count is shown as a decimal, so one order reads 1.0.
        waitUntil("revenue", () -> "共计1.0笔订单".equals(text(revenue, R.id.vAllOrder)));
        assertEquals("6.0", text(revenue, R.id.vAllPrice));
        assertEquals("共计1.0笔订单", text(revenue, R.id.vMonthOrder));
        assertEquals("钱包余额(元):6.00", text(revenue, R.id.textview_balance));

        revenue.findViewById(R.id.linear_parking_revenue_detailed).performClick();
        MyParkingRevenueDetailedActivity detailed = follow(revenue, MyParkingRevenueDetailedActivity.class);
        RecyclerView rv = loadedList(detailed);
        assertEquals("REV291", text(rv.getChildAt(0), R.id.vTitle));
        // The detail row shows the car plate as its title and the pay number as the order number.
        assertEquals("订单编号:" + payNo, text(rv.getChildAt(0), R.id.vOrderNumber));
        // The month total is polled separately and is only checked to contain 1.
        waitUntil("month total", () -> text(detailed, R.id.vCount).contains("1"));
    }
}
