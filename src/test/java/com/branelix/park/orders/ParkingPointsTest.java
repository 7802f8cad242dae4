package com.branelix.park.orders;

import android.support.v7.widget.RecyclerView;

import com.branelix.park.AppTest;
import com.branelix.park.R;
import com.branelix.park.activity.ParkingPointDetailsActivity;
import com.branelix.park.activity.ParkingPointListActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 19: the nearby tab's "where to" opens the parking point list, nearest first; a row opens its detail. */
public class ParkingPointsTest extends AppTest {

    @Test
    public void listNearestFirstAndOpenDetail() {
        MainActivity main = start(MainActivity.class);
        ((android.widget.RadioButton) main.findViewById(R.id.main_tab_near)).performClick();
        idle();
        main.findViewById(R.id.go_where).performClick();
        ParkingPointListActivity list = follow(main, ParkingPointListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitUntil("the list", () -> rv.getAdapter().getItemCount() >= 3);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        assertEquals("Sample car park A", text(rv.getChildAt(0), R.id.vTitle));
        assertEquals("Sample car park B", text(rv.getChildAt(1), R.id.vTitle));

        rv.getChildAt(1).performClick();
        ParkingPointDetailsActivity detail = follow(list, ParkingPointDetailsActivity.class);
        waitUntil("the detail", () -> "Sample car park B".equals(text(detail, R.id.vTitle)));
        assertEquals("10", text(detail, R.id.vNum1));
        assertEquals("扫码停车", text(detail, R.id.textview_yuyue));
        waitUntil("the comments", () -> text(detail, R.id.vComments).startsWith("点评"));
    }
}
