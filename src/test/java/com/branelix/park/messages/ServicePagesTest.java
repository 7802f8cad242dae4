/*
 * Opens the service rules and common problems screens from the main screen. It checks the list
 * contents, one rule's text, and how answers expand and collapse. The second test cancels the
 * first request while holding the test server's lock, so the screen shows its error view, and then
 * taps that view to retry. The third test opens a rule detail with an id that does not exist.
 */
package com.branelix.park.messages;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.R;
import com.branelix.park.activity.CommonProblemActivity;
import com.branelix.park.activity.ServiceRuleActivity;
import com.branelix.park.activity.ServiceRulesDetailsActivity;
import com.branelix.park.activity.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Service rules and one rule's text; common problems whose answers open and close. */
public class ServicePagesTest extends AppTest {

    @Test
    public void rulesAndCommonProblems() {
        MainActivity main = login("13800003501", "secret35");
        main.findViewById(R.id.layout_two).performClick();
        ServiceRuleActivity rules = follow(main, ServiceRuleActivity.class);
        RecyclerView rv = shown(rules, R.id.fragment_message_recyclerview);
        // Two rules are expected, and the second row is the fee rules entry opened below.
        waitUntil("the rules", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        MessagesTest.laidOut(rules, R.id.fragment_message_recyclerview);
        assertEquals("Fee rules", text(rv.getChildAt(1), R.id.text_name));
        rv.getChildAt(1).performClick();
        ServiceRulesDetailsActivity rule = follow(rules, ServiceRulesDetailsActivity.class);
        waitUntil("the rule", () -> "Fee rules".equals(text(rule, R.id.message_detials_title_tv)));
        assertEquals("Sample fee rules text.", text(rule, R.id.message_detials_content_tv));

        main.findViewById(R.id.layout_three).performClick();
        CommonProblemActivity faq = follow(main, CommonProblemActivity.class);
        // The wait checks that rv exists before reading its adapter, so the lookup is safe to
        // repeat before the screen has built its list; ten items make up the first page.
        waitUntil("the problems", () -> faq.findViewById(R.id.rv) != null && ((BaseQuickAdapter) ((RecyclerView) faq.findViewById(R.id.rv)).getAdapter()).getData().size() == 10);
        RecyclerView list = MessagesTest.laidOut(faq, R.id.rv);   // the last row on screen asks for page 2
        // Eleven rows mean the second page added one item after the first ten.
        waitUntil("the second page", () -> rows(list) == 11);
        MessagesTest.laidOut(faq, R.id.rv);
        assertEquals("How do I end parking?", text(list.getChildAt(1), R.id.problem));
        // Answers start collapsed. Tapping a title toggles only that row, which is why row 0 is
        // still collapsed further down.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.linear_content).getVisibility());
        list.getChildAt(1).findViewById(R.id.linear_title).performClick();
        MessagesTest.laidOut(faq, R.id.rv);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.linear_content).getVisibility());
        assertEquals("Open the order and tap end parking, then pay.", text(list.getChildAt(1), R.id.answer));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.linear_content).getVisibility());
        // A second tap on the same title collapses the answer again.
        list.getChildAt(1).findViewById(R.id.linear_title).performClick();
        MessagesTest.laidOut(faq, R.id.rv);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.linear_content).getVisibility());
    }

    @Test
    public void problemsLoadFailsThenRetries() {
        CommonProblemActivity faq;
        // While the server object is locked, the screen starts and cancelTag drops the requests
        // tagged with this activity, so the first load is expected to end in failure.
        synchronized (server) {   // the network fails while the first page loads
            faq = start(CommonProblemActivity.class);
            OkHttpUtils.getInstance().cancelTag(faq);
        }
        // The error view is found as the third child of the title bar's parent, where a TextView
        // appears in place of the normal content.
        ViewGroup page = (ViewGroup) faq.findViewById(R.id.title_bar).getParent();
        waitUntil("the error view", () -> page.getChildAt(2) instanceof TextView);
        // Tapping the error view retries the load, and success shows the list with its first ten
        // rows.
        page.getChildAt(2).performClick();
        waitUntil("the problems", () -> faq.findViewById(R.id.rv).isShown() && rows((RecyclerView) faq.findViewById(R.id.rv)) == 10);
    }

    @Test
    public void unknownRuleIsRefused() {
        // 999 is a rule id the server does not have, and the expected result is a refusal toast.
        ServiceRulesDetailsActivity rule = start(ServiceRulesDetailsActivity.class, new Intent().putExtra("messageid", "999"));
        waitUntil("refusal", () -> "内容不存在".equals(toast()));
    }
}
