/*
 * Covers the news centre, the system messages and one message's detail against the test server.
 * Setup goes through backend endpoints first: a recharge confirmed as paid, a saved car and a
 * booking. Only then is the UI driven. Every screen loads asynchronously, so each check polls with
 * waitUntil. The static helpers laidOut and userId are also used by other tests in this package.
 */
package com.branelix.park.messages;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branelix.park.AppTest;
import com.branelix.park.R;
import com.branelix.park.activity.ChezhuOrderDetailsActivity;
import com.branelix.park.activity.MessageDetailsActivity;
import com.branelix.park.activity.MyMessageActivity;
import com.branelix.park.activity.NewsActivity;
import com.branelix.park.activity.main.MainActivity;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The news centre shows the messages about the user's orders unread, opening one opens its order and marks it read; system messages; one message's detail. */
public class MessagesTest extends AppTest {

    /**
     * Measures the list and lays it out in a fixed 1080 by 5000 pixel box so its rows exist as
     * child views. Callers run it again after the data changes, because rows the adapter adds only
     * appear after a new layout pass.
     */
    static RecyclerView laidOut(android.app.Activity a, int id) {
        RecyclerView rv = shown(a, id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void openMessageMarksItRead() {
        MainActivity main = login("13800003101", "secret31");
        // a recharge and a booking at a parking point: besides the registration, a notice and a message about an order
        String recharge = new JsonParser().parse(post("api-m/yytcAwardLog/save", "userId", userId(), "awardFee", "50", "awardType", "1")).getAsJsonObject().get("data").getAsString();
        server.confirmPayment(recharge.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
        post("api-car/yoyoParkingCar/save", "userId", userId(), "carPlateNumber", "MS3101", "ownerName", "Driver", "ownerPhone", "13800000000");
        // Takes the first entry of the user's car list, which for this new user holds only the car
        // saved just above.
        String carId = new JsonParser().parse(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", userId())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("yoyoParkingCarId").getAsString();
        post("api-car/yytcSubscribe/saveType", "userId", userId(), "siteId", "1", "carId", carId, "spaceId", "1");

        main.findViewById(R.id.fragment_my_message).performClick();
        NewsActivity news = follow(main, NewsActivity.class);
        // The order list is expected to hold exactly one row, the booking message.
        waitUntil("the order messages", () -> laidOut(news, R.id.vRecyclerView).getChildCount() == 1);
        View row = laidOut(news, R.id.vRecyclerView).getChildAt(0);
        assertEquals("预约成功", text(row, R.id.vTitle));
        assertEquals(View.VISIBLE, row.findViewById(R.id.vBadge).getVisibility());

        row.performClick();
        ChezhuOrderDetailsActivity detail = follow(news, ChezhuOrderDetailsActivity.class);
        waitUntil("the order", () -> text(detail, R.id.vCarCard).equals("车牌号码:MS3101"));
        // state 0 asks for unread messages, so an empty list proves that opening the row marked
        // the message read on the server.
        waitUntil("read on the server", () -> post("api-m/yytcNews/selectAllByPaging", "userId", userId(), "state", "0", "pageNum", "1").contains("\"list\":[]"));
        // Polled with a fresh layout each time, because the badge is expected to disappear only
        // after the list shows the server's read state.
        waitUntil("badge gone", () -> laidOut(news, R.id.vRecyclerView).getChildAt(0).findViewById(R.id.vBadge).getVisibility() != View.VISIBLE);

        news.findViewById(R.id.linear_system_news).performClick();
        MyMessageActivity sys = follow(news, MyMessageActivity.class);
        // The registration message is checked at index 2, the last of the three rows, which puts
        // the oldest message at the bottom.
        waitUntil("system messages", () -> rows(laidOut(sys, R.id.fragment_message_recyclerview)) == 3);
        View s = laidOut(sys, R.id.fragment_message_recyclerview).getChildAt(2);
        assertEquals("注册成功", text(s, R.id.tv_sysmsgTitle));
        assertEquals("欢迎使用", text(s, R.id.tv_content_sysmsg));
    }

    @Test
    public void systemMessagesLoadTheNextPage() {
        login("13800003103", "secret31");
        // Eleven confirmed recharges plus the registration message give twelve system messages.
        // The wait expects all twelve, so the list has to load beyond its first page.
        for (int i = 0; i < 11; i++) {
            String recharge = new JsonParser().parse(post("api-m/yytcAwardLog/save", "userId", userId(), "awardFee", "5", "awardType", "1")).getAsJsonObject().get("data").getAsString();
            server.confirmPayment(recharge.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
        }
        MyMessageActivity sys = start(MyMessageActivity.class);
        waitUntil("the second page", () -> rows(laidOut(sys, R.id.fragment_message_recyclerview)) == 12);
        // Index 11 is the last row, where the registration message, created first, is expected.
        assertEquals("注册成功", text(laidOut(sys, R.id.fragment_message_recyclerview).getChildAt(11), R.id.tv_sysmsgTitle));
    }

    @Test
    public void messageDetailsShowsOneMessage() {
        login("13800003102", "secret31");
        // The (?s) flag lets . match across line breaks, and the regex keeps the first "id" number
        // in the paging answer, which for a new user is the registration message.
        String id = post("api-m/yytcNews/selectAllByPaging", "userId", userId()).replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        MessageDetailsActivity d = start(MessageDetailsActivity.class, new Intent().putExtra("messageid", id));
        waitUntil("the message", () -> "注册成功".equals(text(d, R.id.message_detials_title_tv)));
        assertEquals("欢迎使用", text(d, R.id.message_detials_content_tv));
        assertTrue(text(d, R.id.message_detials_date_tv).length() > 0);

        // Asks for an id that has no message, and the screen is expected to refuse it with a
        // toast.
        MessageDetailsActivity none = start(MessageDetailsActivity.class, new Intent().putExtra("messageid", "99999"));
        waitUntil("refusal", () -> "消息不存在".equals(toast()));
    }

    /**
     * Reads the logged-in user's id from the app's shared preferences, so it only gives a usable
     * value after login.
     */
    static String userId() {
        return com.branelix.park.MyApplication.getInstance().getBaseSharePreference().readUserId();
    }
}
