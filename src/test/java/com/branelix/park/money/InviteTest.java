/*
 * Covers trading liveness points for red envelope money. A paid parking or a grant on the server
 * gives the user points. The invite screen then shows the points and the envelope total. The
 * convert screen checks the typed amount against the current points before submitting. One test
 * holds the server's lock so the conversion ratio is missing while the user types and submits.
 * Another test fills the exchange log past one page.
 */
package com.branelix.park.money;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.branelix.park.R;
import com.branelix.park.activity.InviteRegActivity;
import com.branelix.park.activity.InviteRegConvertActivity;
import com.branelix.park.activity.InviteRegDetailedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteTest extends MoneyTest {

    @Test
    public void livenessFromAPaidParkingBecomesARedEnvelope() {
        login("13900000301", "secret30");
        // a finished and paid parking earns one liveness point
        String[] order = runningOrder("13900000302", "INV301");
        // updateState ends the running order and answers with its pay number, and getPreparePay
        // with type 3 pays it, which is what earns the point.
        String payNo = json(post("api-or/yoyoParkingOrder/updateState", "siteId", "1", "parkingOrderId", order[1])).getAsJsonObject("data").get("payNo").getAsString();
        post("api-or/order/getPreparePay", "siteId", "1", "orderSn", payNo, "type", "3", "orderType", "1");

        // The intent carries a money value of 0 and an invitation code for the screen to show.
        InviteRegActivity invite = start(InviteRegActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteRegActivity.class).putExtra("money", "0").putExtra("invitation", "X1"));
        // Both numbers come from the server, so the wait polls until points read 1 and envelopes
        // read 0.00.
        waitUntil("liveness and red envelopes", () -> "1".equals(text(invite, R.id.tv_activityNum)) && "0.00".equals(text(invite, R.id.tv_redEnvelopesNum)));
        invite.findViewById(R.id.tv_activityConvertRedenvelopes).performClick();
        InviteRegConvertActivity convert = follow(invite, InviteRegConvertActivity.class);
        assertEquals("1", text(convert, R.id.tv_currentActivity));

        // First an empty field and then more points than the user has; each submit is refused with
        // a toast, and the screen stays open.
        convert.findViewById(R.id.tv_submit).performClick();
        assertEquals("您还没有填写使用活跃度", toast());
        type(convert, R.id.et_useActivity, "2");
        convert.findViewById(R.id.tv_submit).performClick();
        assertEquals("使用活跃度超出您当前活跃度,兑换失败", toast());

        // the ratio (setting 6) arrives on its own thread; the amount is worked out as the field changes
        waitUntil("ratio", () -> {
            type(convert, R.id.et_useActivity, "1");
            return "0.1".equals(text(convert, R.id.tv_produceRedenvelopes));
        });
        convert.findViewById(R.id.tv_submit).performClick();
        waitUntil("exchanged", convert::isFinishing);
        assertEquals("兑换成功", toast());

        // Reopening with the same intent reloads the totals: the traded point now shows as 0.10 in
        // envelopes and 0 points left.
        InviteRegActivity again = start(InviteRegActivity.class, invite.getIntent());
        waitUntil("red envelopes", () -> "0.10".equals(text(again, R.id.tv_redEnvelopesNum)) && "0".equals(text(again, R.id.tv_activityNum)));
        again.findViewById(R.id.linear_detailed).performClick();
        InviteRegDetailedActivity detail = follow(again, InviteRegDetailedActivity.class);
        // The first row of the detail list is the exchange just made.
        RecyclerView rv = loadedList(detail);
        assertEquals("0.10", text(rv.getChildAt(0), R.id.vPrice));
        assertTrue(text(rv.getChildAt(0), R.id.vTitle).contains("兑换红包"));
    }

    @Test
    public void amountTypedBeforeTheRatioArrives() {
        login("13900000303", "secret30");
        server.addLiveness("13900000303", 1, "评价订单");
        InviteRegActivity invite = start(InviteRegActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteRegActivity.class).putExtra("money", "0").putExtra("invitation", "X1"));
        waitUntil("liveness and red envelopes", () -> "1".equals(text(invite, R.id.tv_activityNum)) && "0.00".equals(text(invite, R.id.tv_redEnvelopesNum)));
        InviteRegConvertActivity convert;
        synchronized (server) {   // a slow network: the ratio is not there yet while the user types
            invite.findViewById(R.id.tv_activityConvertRedenvelopes).performClick();
            convert = follow(invite, InviteRegConvertActivity.class);
            type(convert, R.id.et_useActivity, "1");
            // Typed before the ratio is known, the amount field stays empty instead of showing a
            // value.
            assertEquals("", text(convert, R.id.tv_produceRedenvelopes));
        }
        // A one-element array lets the lambda update the count. On each poll, submit is tapped; a
        // new toast means it was refused for waiting, and a poll that adds no toast means the
        // submit went through.
        int[] toasts = {ShadowToast.shownToastCount()};
        waitUntil("the ratio", () -> {   // each submit before it comes only tells the user to wait
            convert.findViewById(R.id.tv_submit).performClick();
            boolean waiting = ShadowToast.shownToastCount() > toasts[0];
            toasts[0] = ShadowToast.shownToastCount();
            return !waiting;
        });
        waitUntil("exchanged", convert::isFinishing);
        assertEquals("兑换成功", toast());
    }

    @Test
    public void redEnvelopeDetailLoadsTheNextPage() {
        login("13900000304", "secret30");
        // Eleven points, spent in eleven one-point exchanges, leave eleven rows in the log.
        server.addLiveness("13900000304", 11, "评价订单");
        for (int i = 0; i < 11; i++) post("api-car/yytcCouponLog/saveExchangeLog", "userId", userId(), "siteId", "1", "liveness", "1");
        InviteRegDetailedActivity detail = start(InviteRegDetailedActivity.class);
        RecyclerView rv = loadedList(detail);   // the last row on screen asks for page 2
        waitUntil("the second page", () -> rows(rv) > 10);
        // After the second page, the list is laid out again and the looper is idled; exactly 11
        // rows proves that asking at the end did not load duplicates.
        loadedList(detail);
        idle();
        assertEquals(11, rows(rv));
    }
}
