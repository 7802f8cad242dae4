/*
 * Checks that the wallet shows the server's balance and totals. It tops up in the app, adds a
 * second top-up on the server only, and then expects both records in the details list, newest
 * first.
 */
package com.branelix.park.money;

import android.support.v7.widget.RecyclerView;

import com.branelix.park.R;
import com.branelix.park.activity.IncomeActivity;
import com.branelix.park.activity.MyWalletDetailsActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WalletTest extends MoneyTest {

    @Test
    public void walletShowsTheServersTotalsAndTheRecords() {
        MainActivity main = login("13900000271", "secret27");
        topUp(main, R.id.tv_chooseMoney3);
        IncomeActivity income = wallet(main);
        // The balance label fills in later, so the test polls for it before reading the other
        // wallet figures; 100.00 is what the third amount choice tapped above yields.
        waitUntil("balance", () -> "100.00".equals(text(income, R.id.activity_income_tv)));
        assertEquals("0", text(income, R.id.vSubPrice));
        assertEquals("0.00", text(income, R.id.textview_parkingRevenueNum));

        // This top-up is made after the wallet screen has loaded, so only the details screen
        // opened next can show it, as the second of two records.
        topUpOnServer("20");
        income.findViewById(R.id.linear_detailed).performClick();
        MyWalletDetailsActivity details = follow(income, MyWalletDetailsActivity.class);
        RecyclerView rv = loadedList(details);
        assertEquals(2, rows(rv));
        // newest first
        assertEquals("存入", text(rv.getChildAt(0), R.id.vTitle));
        assertEquals("+20.00", text(rv.getChildAt(0), R.id.vPrice));
        assertEquals("+100.00", text(rv.getChildAt(1), R.id.vPrice));
    }
}
