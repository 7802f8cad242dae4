/*
 * Exercises the driver's order detail screen, reached from the parking records list. The first
 * test books a space from tomorrow and tries to extend it three times, changing the owner's space
 * on the backend between tries. The setups are: no availability window, a same-day window, and
 * fitLock's lock setup, which lets an extension two years out succeed. It then opens cancelling.
 * The second test parks now on a locked space and follows the map, service contact, lock lowering,
 * and finish-and-pay paths.
 */
package com.branelix.park.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.branelix.park.R;
import com.branelix.park.activity.CancelOrderActivity;
import com.branelix.park.activity.ChezhuOrderDetailsActivity;
import com.branelix.park.activity.ContactKefuActivity;
import com.branelix.park.activity.ParkingGuidemapActivity;
import com.branelix.park.activity.PayActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order detail: extend and cancel a booking; map, service, lower the lock, finish and pay a parking. */
public class OrderDetailTest extends OrdersBase {

    /**
     * Opens the first record and waits until the car line shows the plate, which marks the order
     * as loaded; the list's context is the activity that starts the detail.
     */
    private static ChezhuOrderDetailsActivity open(RecyclerView rv, String plate) {
        rv.getChildAt(0).performClick();
        ChezhuOrderDetailsActivity detail = follow((Activity) rv.getContext(), ChezhuOrderDetailsActivity.class);
        waitUntil("the detail", () -> text(detail, R.id.vCarCard).equals("车牌号码:" + plate));
        return detail;
    }

    @Test
    public void extendThenCancelABookingFreeOfCharge() {
        String owner = sharedSpaceOwner("13900002301", "Sample car park A", "A-31");
        MainActivity main = login("13900002302", "secret23");
        addCar("OD2302");
        topUp(userId(), "50");
        bookTomorrow("1", "OD2302", owner);
        RecyclerView rv = records(main, 1);

        ChezhuOrderDetailsActivity detail = open(rv, "OD2302");
        // The cancel column is visible for this booked order before any change.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_cancelOrderColumn).getVisibility());
        // a short-term share without an end time can't be extended
        detail.findViewById(R.id.textview_extendParking).performClick();
        idle();
        ((ViewGroup) picker().getChildAt(0)).getChildAt(2).performClick();
        assertEquals("该车位无共享结束时间操作失败", toast());
        // Closed so the next open builds a fresh detail from the changed space.
        detail.finish();

        // a short-term share ending at 23:59 can't be extended to a later day
        String space = json(post("api-car/yoyoParkingspace/selectUserParking", "userId", owner)).getAsJsonArray("data").get(0).getAsJsonObject().get("parkingSpaceId").getAsString();
        post("api-car/yoyoParkingspace/perfectinformation", "parkingSpaceId", space, "pin", "LOCK2301", "yoyoStartDate", "00:00", "yoyoEndDate", "23:59", "isSharedParkingType", "0");
        detail = open(rv, "OD2302");
        detail.findViewById(R.id.textview_extendParking).performClick();
        idle();
        NumberPicker nextYear = (NumberPicker) ((ViewGroup) picker().getChildAt(1)).getChildAt(0);
        nextYear.setValue(nextYear.getValue() + 1);
        ((ViewGroup) picker().getChildAt(0)).getChildAt(2).performClick();
        assertEquals("您延长的时间超过车位主共享车位的时间，延长不成功", toast());
        detail.finish();

        // fitLock resets the same pin with type 1 and a 08:00 to 20:00 window; with that setup the
        // extension below is accepted.
        fitLock(owner, "LOCK2301");
        detail = open(rv, "OD2302");
        detail.findViewById(R.id.textview_extendParking).performClick();
        idle();
        NumberPicker year = (NumberPicker) ((ViewGroup) picker().getChildAt(1)).getChildAt(0);
        // Two years ahead, past the one year refused before; afterwards the order's end time must
        // begin with that year.
        year.setValue(year.getValue() + 2);
        ((ViewGroup) picker().getChildAt(0)).getChildAt(2).performClick();
        // detail is reassigned below, so the lambda needs this effectively final copy.
        ChezhuOrderDetailsActivity extended = detail;
        waitUntil("extended", extended::isFinishing);
        assertEquals("延长成功", toast());
        assertTrue(order(0), order(0).contains("\"endTime\":\"" + year.getValue()));

        detail = open(rv, "OD2302");
        detail.findViewById(R.id.textview_cancelOrder).performClick();
        CancelOrderActivity cancel = follow(detail, CancelOrderActivity.class);
        // The free-cancel text arrives after loading, so it is awaited before checking that the
        // bottom button stays hidden.
        waitUntil("the free window", () -> text(cancel, R.id.tv_time).equals("预约车位15分钟内免费取消"));
        assertEquals(View.GONE, cancel.findViewById(R.id.textview_bottomBtn).getVisibility());
        assertTrue(order(0), order(0).contains("\"state\":0") && order(0).contains("\"paid\":true"));
    }

    @Test
    public void mapServiceLowerTheLockThenFinishAndPay() {
        String owner = sharedSpaceOwner("13900002303", "Sample car park B", "B-31");
        // The lock is fitted before the driver parks, so the space already has its pin and window
        // when the order is made.
        fitLock(owner, "LOCK2303");
        MainActivity main = login("13900002304", "secret23");
        addCar("OD2304");
        topUp(userId(), "50");
        // The scan booking endpoint creates an order for now rather than a booking for later.
        parkNow(owner, "OD2304");
        RecyclerView rv = records(main, 1);
        ChezhuOrderDetailsActivity detail = open(rv, "OD2304");

        detail.findViewById(R.id.linear_cheweiGuideMap).performClick();
        ParkingGuidemapActivity map = follow(detail, ParkingGuidemapActivity.class);
        // The guide map names the lot given in sharedSpaceOwner.
        assertEquals("车位:B-31", text(map, R.id.vContent));
        detail.findViewById(R.id.linear_tel).performClick();
        ContactKefuActivity service = follow(detail, ContactKefuActivity.class);
        waitUntil("the service phone", () -> text(service, R.id.textview_tel).equals("400-000-0000"));

        detail.findViewById(R.id.textview_downlock).performClick();
        // The finish button appearing marks the lock as lowered.
        waitUntil("lowered", () -> detail.findViewById(R.id.textview_finishParking).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.textview_finishParking).performClick();
        PayActivity pay = follow(detail, PayActivity.class);
        // The pay screen gets type 2 and the order's payNo as orderId, and the backend order must
        // hold that payNo with a 6.00 amount.
        assertEquals(2, pay.getIntent().getIntExtra("type", 0));
        assertTrue(order(0), order(0).contains("\"state\":0") && order(0).contains("\"payAmount\":\"6.00\"")
                && order(0).contains("\"payNo\":\"" + pay.getIntent().getStringExtra("orderId") + "\""));
    }
}
