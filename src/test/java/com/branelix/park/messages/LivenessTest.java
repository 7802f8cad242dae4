/*
 * Drives the activity score record end to end. A finished parking order gets a review through the
 * backend, and then the record screen is opened from the main screen and its single row is
 * checked. The screen's refresh listener is then fired directly. This empties the adapter, and the
 * reload fills it again.
 */
package com.branelix.park.messages;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.branelix.park.AppTest;
import com.branelix.park.R;
import com.branelix.park.activity.LivenessRecordActivity;
import com.branelix.park.activity.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The activity score record lists what earned points; a pull to refresh shows it again from the first page. */
public class LivenessTest extends AppTest {

    @Test
    public void reviewEarnsPointsShownInTheRecord() throws Exception {
        MainActivity main = login("13800003401", "secret34");
        String uid = MessagesTest.userId();
        // The order id from CommentTest.finishedParking is the one the review is posted against,
        // and that review is what should produce the record's only row.
        String order = CommentTest.finishedParking(uid, "A34001");
        post("api-or/yoyoParkingComments/insertComments", "parkingOrderId", order, "parkingSpotsId", "1", "parkingText", "ok", "parkingStar", "5");

        main.findViewById(R.id.linear_liveness).performClick();
        LivenessRecordActivity rec = follow(main, LivenessRecordActivity.class);
        RecyclerView rv = shown(rec, R.id.rv);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        waitUntil("the record", () -> adapter.getData().size() == 1);
        // Laying the list out turns adapter data into child views, so getChildAt(0) returns a row
        // instead of null.
        MessagesTest.laidOut(rec, R.id.rv);
        assertEquals("评价订单", text(rv.getChildAt(0), R.id.vTitle));
        assertEquals("+2", text(rv.getChildAt(0), R.id.vCount));

        // the user pulls to refresh
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so it is reached by reflection; calling
        // onRefresh on it stands for the user's pull without simulating a drag gesture.
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(rec.findViewById(R.id.srl))).onRefresh();
        // Checked right after onRefresh with no wait, so the refresh has to clear the data before
        // the new answer arrives.
        assertEquals(0, adapter.getData().size());
        waitUntil("the record again", () -> adapter.getData().size() == 1);
        // The layout must be enabled again after the reload, or the user could not pull a second
        // time.
        assertTrue("pull to refresh works again", rec.findViewById(R.id.srl).isEnabled());
    }
}
