/*
 * Checks the driver's parking records with two orders: a booking from tomorrow on the inviter's
 * space and a park now on another owner's space. The ongoing park is listed first. Ending it from
 * its row shows a toast; the row then reads as ended and hides its end button, and the backend
 * order carries a 6.00 amount. The row still opens the order detail for its car.
 */
package com.branelix.park.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branelix.park.R;
import com.branelix.park.activity.ChezhuOrderDetailsActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My parking records show reserved and ongoing orders; ending one, then opening its detail. */
public class RecordsTest extends OrdersBase {

    @Test
    public void endAnOngoingOrderAndOpenIt() {
        String inviter = sharedSpaceOwner("13900002201", "Sample car park A", "A-11");
        String owner = sharedSpaceOwner("13900002202", "Sample car park B", "B-12");
        MainActivity main = login("13900002203", "secret22");
        addCar("RC2203");
        addCar("RD2203");
        topUp(userId(), "60");
        // The booking and the park use different cars, RD2203 and RC2203, so each row can be told
        // apart by plate.
        bookTomorrow("1", "RD2203", inviter);
        parkNow(owner, "RC2203");

        RecyclerView rv = records(main, 2);
        assertEquals("停车进行中", text(rv.getChildAt(0), R.id.status));
        assertEquals("车位:B-12", text(rv.getChildAt(0), R.id.car_pot));
        assertEquals("停车已预约", text(rv.getChildAt(1), R.id.status));

        rv.getChildAt(0).findViewById(R.id.vEndOrder).performClick();
        waitToast("结束成功");
        // The list reloads after ending, so layout is redone inside the wait until the first row
        // shows the ended status.
        waitUntil("the list again", () -> { layout(rv); return "停车已结束".equals(text(rv.getChildAt(0), R.id.status)); });
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("an ended order offers no end button", View.GONE, rv.getChildAt(0).findViewById(R.id.vEndOrder).getVisibility());
        assertTrue(order(0), order(0).contains("\"state\":0") && order(0).contains("\"payAmount\":\"6.00\""));

        // The ended row still opens its detail, matched here by the RC2203 plate.
        rv.getChildAt(0).performClick();
        ChezhuOrderDetailsActivity detail = follow((android.app.Activity) rv.getContext(), ChezhuOrderDetailsActivity.class);
        waitUntil("the detail", () -> text(detail, R.id.vCarCard).equals("车牌号码:RC2203"));
    }
}
