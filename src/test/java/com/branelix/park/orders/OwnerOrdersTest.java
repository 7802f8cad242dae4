/*
 * Checks the space owner's order list. The owner's share window is set to end a minute before now,
 * and two drivers then park on the space through parkAs. The first order is ended through the
 * order state endpoint; the second stays open past the window. Logged in as the owner, the list
 * shows the overtime row first with a complaint button, then the ended row with its price. The
 * ended row's amount opens its details, and the complaint opens a feedback form whose send button
 * starts disabled.
 */
package com.branelix.park.orders;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.activity.EmptyActivity;
import com.branelix.park.activity.MyFeedbackActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The space owner's orders: an ended one opened, an overtime one complained about. */
public class OwnerOrdersTest extends OrdersBase {

    @Test
    public void ownerSeesOrdersAndComplainsAboutOvertime() {
        String owner = sharedSpaceOwner("13900002401", "Sample car park B", "B-41");
        // the owner shares the space until a minute ago today
        String end = new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(System.currentTimeMillis() - 60000));
        post("api-car/yoyoParkingspace/perfectinformation", "parkingSpaceId", spaceId(owner), "pin", "LOCK2401", "yoyoStartDate", "00:00", "yoyoEndDate", end, "isSharedParkingType", "0");
        String first = parkAs("13900002402", "OW2402", owner);
        // The payNo that parkAs answers is passed as the order id to end the first order.
        post("api-or/yoyoParkingOrder/updateState", "siteId", "1", "parkingOrderId", first);
        parkAs("13900002403", "OW2403", owner);

        MainActivity main = login("13900002401", "owner1");
        main.findViewById(R.id.linear_cheweiZhuOrder).performClick();
        EmptyActivity empty = follow(main, EmptyActivity.class);
        RecyclerView rv = shown(empty, R.id.vRecyclerView);
        waitUntil("the owner's orders", () -> rv.getAdapter().getItemCount() == 2);
        layout(rv);
        assertEquals("停车已超时", text(rv.getChildAt(0), R.id.status));
        assertEquals("超时投诉", text(rv.getChildAt(0), R.id.vDownLock));
        assertEquals("停车已结束", text(rv.getChildAt(1), R.id.status));
        assertEquals("￥6.00", text(rv.getChildAt(1), R.id.price));

        // The amount text shows the order's plate and end time within the same EmptyActivity
        // rather than on a new screen.
        rv.getChildAt(1).findViewById(R.id.the_money_text).performClick();
        idle();
        assertEquals("车牌号:OW2402", text(empty, R.id.vCarCard));
        assertTrue(text(empty, R.id.vEndTime).startsWith("结束时间:20"));

        rv.getChildAt(0).findViewById(R.id.vDownLock).performClick();
        MyFeedbackActivity complaint = follow(empty, MyFeedbackActivity.class);
        assertEquals("超时投诉", text(complaint, R.id.btn_feedback));
        // The send button is disabled while the feedback text is empty, and it sends once text is
        // set.
        assertFalse(complaint.findViewById(R.id.btn_feedback).isEnabled());
        ((TextView) complaint.findViewById(R.id.et_feedback)).setText("Still parked after the share ended");
        complaint.findViewById(R.id.btn_feedback).performClick();
        waitUntil("sent", complaint::isFinishing);
        assertEquals("反馈成功", toast());
    }
}
