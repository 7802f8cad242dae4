/*
 * Drives the publish-for-rent screen end to end. A logged-in user first gets a space saved through
 * the backend. A publish attempt with no space picked is refused with a toast. The space is then
 * picked in SelectActivity, whose result is handed back to the publish screen. The second publish
 * closes the screen. The backend's listing for the user and the details card must then both show
 * price 200 and lot A-001.
 */
package com.branelix.park.others;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.ParkpointDetailsRentsellDetailsActivity;
import com.branelix.park.activity.ParkpointDetailsRentsellFabuActivity;
import com.branelix.park.activity.SelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish one of the user's spaces for rent (no space chosen is refused); the listing card shows it. */
public class RentSellTest extends OthersTest {

    @Test
    public void publishForRent() {
        login("13800004401", "pass4401");
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The space is saved through the server so that SelectActivity has a row to offer; its lot
        // A-001 is what the later assertions look for.
        post("api-car/yoyoParkingspace/save", "userId", userId, "parkingLot", "A-001", "villageName", "Sample car park A", "realName", "Owner Name", "homeName", "Home ", "currentAddress", "1 Sample Road");

        ParkpointDetailsRentsellFabuActivity fabu = start(ParkpointDetailsRentsellFabuActivity.class, new Intent().putExtra("villageId", 1));
        ((TextView) fabu.findViewById(R.id.et_tel)).setText("13800004401");
        ((TextView) fabu.findViewById(R.id.et_money)).setText("200");
        fabu.findViewById(R.id.btn_fabu).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("您还没有选择车位,请点击车位号进行选择", toast());

        fabu.findViewById(R.id.tv_parkingLotNumber).performClick();
        Intent pick = started(fabu, SelectActivity.class);
        SelectActivity select = org.robolectric.Robolectric.buildActivity(SelectActivity.class, pick).setup().get();
        android.widget.ListView lv = select.findViewById(R.id.mmlissstvioew);
        // Robolectric lays out no ListView rows on its own, so without measure and layout
        // getChildAt(0) would be null.
        lv.measure(0, 0);
        lv.layout(0, 0, 1080, 2000);
        lv.getChildAt(0).findViewById(R.id.m_title).performClick();
        assertTrue(select.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself; this hands
        // SelectActivity's code and intent to fabu so that the lot field is filled.
        shadowOf(fabu).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("A-001", text(fabu, R.id.tv_parkingLotNumber));

        fabu.findViewById(R.id.btn_fabu).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("published", fabu::isFinishing);
        String mine = post("api-car/yytcRentSell/findByUserId", "siteId", "1", "userId", userId);
        // The raw reply is the assertion message, so a failure shows what the server actually
        // returned.
        assertTrue(mine, mine.contains("\"price\":200") && mine.contains("A-001"));

        ParkpointDetailsRentsellDetailsActivity card = start(ParkpointDetailsRentsellDetailsActivity.class, new Intent()
                .putExtra("parkingLotNumber", "A-001").putExtra("location", "1 Sample Road").putExtra("tel", "13800004401").putExtra("price", 200));
        assertEquals("价位：200元", text(card, R.id.tv_price));
    }
}
