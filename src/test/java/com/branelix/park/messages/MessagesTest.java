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

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 31: the news centre shows the user's messages unread, opening one marks it read; system messages; one message's detail. */
public class MessagesTest extends AppTest {

    static RecyclerView laidOut(android.app.Activity a, int id) {
        RecyclerView rv = shown(a, id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void openMessageMarksItRead() {
        MainActivity main = login("13800003101", "secret31");
        main.findViewById(R.id.fragment_my_message).performClick();
        NewsActivity news = follow(main, NewsActivity.class);
        waitUntil("the messages", () -> laidOut(news, R.id.vRecyclerView).getChildCount() == 1);
        View row = laidOut(news, R.id.vRecyclerView).getChildAt(0);
        assertEquals("注册成功", text(row, R.id.vTitle));
        assertEquals(View.VISIBLE, row.findViewById(R.id.vBadge).getVisibility());

        row.performClick();
        Intent detail = shadowOf(news).getNextStartedActivity();
        assertEquals(ChezhuOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        waitUntil("read on the server", () -> post("api-m/yytcNews/selectAllByPaging", "userId", userId(), "state", "0").contains("\"list\":[]"));
        waitUntil("badge gone", () -> laidOut(news, R.id.vRecyclerView).getChildAt(0).findViewById(R.id.vBadge).getVisibility() != View.VISIBLE);

        news.findViewById(R.id.linear_system_news).performClick();
        MyMessageActivity sys = follow(news, MyMessageActivity.class);
        waitUntil("system messages", () -> laidOut(sys, R.id.fragment_message_recyclerview).getChildCount() == 1);
        View s = laidOut(sys, R.id.fragment_message_recyclerview).getChildAt(0);
        assertEquals("注册成功", text(s, R.id.tv_sysmsgTitle));
        assertEquals("欢迎使用", text(s, R.id.tv_content_sysmsg));
    }

    @Test
    public void messageDetailsShowsOneMessage() {
        login("13800003102", "secret31");
        String id = post("api-m/yytcNews/selectAllByPaging", "userId", userId()).replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        MessageDetailsActivity d = start(MessageDetailsActivity.class, new Intent().putExtra("messageid", id));
        waitUntil("the message", () -> "注册成功".equals(text(d, R.id.message_detials_title_tv)));
        assertEquals("欢迎使用", text(d, R.id.message_detials_content_tv));
        assertTrue(text(d, R.id.message_detials_date_tv).length() > 0);

        MessageDetailsActivity none = start(MessageDetailsActivity.class, new Intent().putExtra("messageid", "99999"));
        waitUntil("refusal", () -> "消息不存在".equals(toast()));
    }

    static String userId() {
        return com.branelix.park.MyApplication.getInstance().getBaseSharePreference().readUserId();
    }
}
