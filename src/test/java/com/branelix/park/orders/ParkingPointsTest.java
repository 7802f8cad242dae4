/*
 * Checks the parking point list and a point's detail against the backend's three points. A comment
 * for point 2 is inserted first. The app is then started with no login and opens the list from the
 * nearby tab, where A comes before B by default. The third filter tab reorders the list so C is
 * second. The last row then opens B's detail, whose comment count must match the backend total and
 * whose first comment is the inserted one.
 */
package com.branelix.park.orders;

import android.support.v7.widget.RecyclerView;

import com.branelix.park.R;
import com.branelix.park.activity.ParkingPointDetailsActivity;
import com.branelix.park.activity.ParkingPointListActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The nearby tab's "where to" opens the parking points, nearest first or by a filter tab; a row opens its detail with comments. */
public class ParkingPointsTest extends OrdersBase {

    @Test
    public void listByDistanceThenPriceAndOpenADetailWithComments() {
        post("api-or/yoyoParkingComments/insertComments", "parkingSpotsId", "2", "parkingText", "Easy to find", "parkingUserName", "Earlier driver", "parkingStar", "4");
        MainActivity main = start(MainActivity.class);
        ((android.widget.RadioButton) main.findViewById(R.id.main_tab_near)).performClick();
        idle();
        main.findViewById(R.id.go_where).performClick();
        ParkingPointListActivity list = follow(main, ParkingPointListActivity.class);
        // the loading view stands in for the list until the first page arrives
        waitUntil("the list", () -> list.findViewById(R.id.rv) != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter()).getData().size() == 3);
        RecyclerView rv = shown(list, R.id.rv);
        // layout measures the list 1080 wide and up to 5000 high, so all three rows are attached
        // as children and can be read by index.
        layout(rv);
        assertEquals("Sample car park A", text(rv.getChildAt(0), R.id.vTitle));
        assertEquals("Sample car park B", text(rv.getChildAt(1), R.id.vTitle));

        list.findViewById(R.id.textview_screen_tab3).performClick();
        // After the tab click the adapter's data changes, so layout is redone inside the wait
        // until C sits in the second row.
        waitUntil("by price", () -> { layout(rv); return ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() == 3 && "Sample car park C".equals(text(rv.getChildAt(1), R.id.vTitle)); });
        // After reordering, the first row shows a first hour at 5.00.
        assertEquals("1小时内5.00元", text(rv.getChildAt(0), R.id.tv_firstHourMoney));

        rv.getChildAt(2).performClick();
        ParkingPointDetailsActivity detail = follow(list, ParkingPointDetailsActivity.class);
        waitUntil("the detail", () -> "Sample car park B".equals(text(detail, R.id.vTitle)));
        // B's detail shows 10 as its points and offers scan-to-park on the button that books
        // elsewhere.
        assertEquals("10", text(detail, R.id.vAllPoints));
        assertEquals("扫码停车", text(detail, R.id.textview_yuyue));
        // The total is read from the backend, so the header is checked against whatever count the
        // server holds, the inserted comment included.
        int count = json(post("api-or/yoyoParkingComments/selectAllComments", "parkingSpotsId", "2")).getAsJsonObject("data").get("total").getAsInt();
        waitUntil("the comments", () -> text(detail, R.id.vComments).equals("点评（" + count + "）"));
        RecyclerView comments = shown(detail, R.id.rv_comment);
        layout(comments);
        assertEquals("Easy to find", text(comments.getChildAt(0), R.id.vContent));
        // The inserted star value of 4 appears as the first comment's rating.
        assertEquals(4f, ((android.widget.RatingBar) comments.getChildAt(0).findViewById(R.id.vScore)).getRating(), 0f);
    }
}
