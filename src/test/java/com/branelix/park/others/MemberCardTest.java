/*
 * Walks the member card flow from its intro screen: the apply button leads to a request form that
 * finishes and opens a success screen, and the bind button leads to a form that refuses a
 * five-digit number and accepts a thirteen-digit one. The card screen started afterwards must show
 * a day count that does not start with 0 and a time range.
 */
package com.branelix.park.others;

import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.activity.BindCardActivity;
import com.branelix.park.activity.MemberCardActivity;
import com.branelix.park.activity.MemberCardIntroActivity;
import com.branelix.park.activity.RequestCardActivity;
import com.branelix.park.activity.RequestCardSuccessActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the card intro, apply for a card, bind one (a short number is refused), then the card page shows it. */
public class MemberCardTest extends OthersTest {

    @Test
    public void applyBindAndShowCard() {
        login("13800004101", "pass4101");
        MemberCardIntroActivity intro = start(MemberCardIntroActivity.class);

        intro.findViewById(R.id.apply_card_btn).performClick();
        RequestCardActivity req = follow(intro, RequestCardActivity.class);
        ((TextView) req.findViewById(R.id.real_name)).setText("Sample Name");
        ((TextView) req.findViewById(R.id.real_telephone)).setText("13800004101");
        req.findViewById(R.id.activity_request_card_btn).performClick();
        // The request form finishes once the application is answered; follow then finds the
        // success screen it started.
        waitUntil("the application", req::isFinishing);
        follow(req, RequestCardSuccessActivity.class);

        intro.findViewById(R.id.bind_card_btn).performClick();
        BindCardActivity bind = follow(intro, BindCardActivity.class);
        ((TextView) bind.findViewById(R.id.vip_card_number)).setText("12345");
        ((TextView) bind.findViewById(R.id.vip_card_holder)).setText("Sample Name");
        bind.findViewById(R.id.bind_card_button).performClick();
        // Five digits are refused with a toast and the form stays open for the second try.
        assertEquals("请输入正确的会员卡号", toast());
        ((TextView) bind.findViewById(R.id.vip_card_number)).setText("1234567890123");
        bind.findViewById(R.id.bind_card_button).performClick();
        waitUntil("the binding", bind::isFinishing);

        MemberCardActivity card = start(MemberCardActivity.class);
        // The day count must end with the day suffix and not start with 0, so a bound card with
        // days remaining is shown.
        waitUntil("the card", () -> text(card, R.id.all_days).endsWith("天") && !text(card, R.id.all_days).startsWith("0"));
        assertTrue(text(card, R.id.activity_member_card_tv_time).contains(" － "));
    }
}
