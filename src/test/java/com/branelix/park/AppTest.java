package com.branelix.park;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs in-process on a free port (its start points the app at it
 * through park.server), the location stand-in reports a place near the stand-in's car parks, and the helpers
 * wait on the main looper for answers that arrive from other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server;

    static {
        try {
            server = BackendServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("park.location.lat", "39.908");
        System.setProperty("park.location.lng", "116.396");
        System.setProperty("park.location.city", "Sample City A");
        System.setProperty("park.location.province", "Sample Province");
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that a started one asked for next, started itself. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, next != null);
        assertTrue("started " + next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
