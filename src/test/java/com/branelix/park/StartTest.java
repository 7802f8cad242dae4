/*
 * Drives the app's first launch under Robolectric. The splash screen must open the two-page guide,
 * and the guide's last page must show a button that enters MainActivity. A second splash run in
 * the same test must then skip the guide. The order of steps inside the method matters, because
 * the second check depends on the first run having gone through the guide.
 */
package com.branelix.park;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import android.support.v4.view.ViewPager;

import com.branelix.park.activity.SplashActivity;
import com.branelix.park.activity.WelcomeActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Polls the splash activity's started intents for up to 5 seconds, idling the main looper
     * after each 50 ms sleep so that work posted to it can run; the test fails if nothing was
     * started by then.
     */
    private Intent afterSplash() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        long end = System.currentTimeMillis() + 5000;
        Intent next;
        while ((next = shadowOf(splash.get()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("splash opened nothing", next);
        return next;
    }

    @Test
    public void firstStartShowsTheGuideThenMainAndTheNextStartGoesStraightToMain() throws Exception {
        Intent next = afterSplash();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pager = welcome.findViewById(R.id.launcher_viewpager);
        Button enter = welcome.findViewById(R.id.launcher_btn);
        // With two pages, index 1 is the last one, and the enter button must be visible there.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // A fresh splash run after the guide has been entered once must go straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
