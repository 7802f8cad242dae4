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
        org.robolectric.shadows.ShadowActivity s = shadowOf(from);
        waitUntil("a screen from " + from, () -> {
            while (s.peekNextStartedActivity() != null && s.peekNextStartedActivity().getComponent() == null) s.getNextStartedActivity();
            return s.peekNextStartedActivity() != null;
        });
        Intent next = s.getNextStartedActivity();
        assertTrue("nothing started from " + from, next != null);
        assertTrue("started " + next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The view with this id once it is on screen (a list is hidden behind a loading view until its first answer). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(Activity a, int id) {
        waitUntil("view " + id, () -> a.findViewById(id) != null && a.findViewById(id).isShown());
        return (T) a.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(View v, int id) {
        waitUntil("view " + id, () -> v.findViewById(id) != null && v.findViewById(id).isShown());
        return (T) v.findViewById(id);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Rows of a list screen's BRVAH adapter (its item count also holds the load-more footer). */
    protected static int rows(android.support.v7.widget.RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Posts a form to the backend stand-in (the test's own setup calls). */
    protected static String post(String path, String... kv) {
        okhttp3.FormBody.Builder b = new okhttp3.FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + path).post(b.build()).build()).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers the phone through the backend's code and register endpoints (an already registered phone stays as it is). */
    protected static void register(String phone, String password) {
        String key = new com.google.gson.JsonParser().parse(post("api-n/notification-anon/codes", "phone", phone)).getAsJsonObject().getAsJsonObject("data").get("key").getAsString();
        post("api-m/multiuser-anon/insertOrUpdateAppUser", "username", phone, "password", password, "key", key, "code", server.lastCode(phone));
    }

    /**
     * Logs in through the app's LoginActivity (agrees to the privacy dialog, fills phone and password, clicks login),
     * then opens the MainActivity it starts ("me" tab) and waits until MyFragment has stored the user (id, uuid).
     */
    protected static com.branelix.park.activity.main.MainActivity login(String phone, String password) {
        register(phone, password);
        com.branelix.park.base.BaseSharePreferences sp = com.branelix.park.MyApplication.getInstance().getBaseSharePreference();
        com.branelix.park.activity.LoginActivity a = start(com.branelix.park.activity.LoginActivity.class);
        idle();
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("aaa");
        if (d != null && d.getDialog() != null && d.getDialog().isShowing()) d.getDialog().findViewById(R.id.vAgree).performClick();
        ((TextView) a.findViewById(R.id.activity_login_editText_username)).setText(phone);
        ((TextView) a.findViewById(R.id.activity_login_editText_password)).setText(password);
        a.findViewById(R.id.activity_login_button_login).performClick();
        waitUntil("login", () -> !sp.readToken().isEmpty());
        com.branelix.park.activity.main.MainActivity main = follow(a, com.branelix.park.activity.main.MainActivity.class);
        waitUntil("current user", () -> !sp.readUserId().isEmpty() && !sp.readUUId().isEmpty());
        return main;
    }

    /** Text of the latest toast: a plain one, or the app's CustomToast (its R.id.toast_tv view); null if none. */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String plain = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (plain != null) return plain;
        View tv = t.getView() == null ? null : t.getView().findViewById(R.id.toast_tv);
        return tv instanceof TextView ? ((TextView) tv).getText().toString() : null;
    }

    /** ButterKnife's click debounce is static and is re-armed by a post that a finished test's looper may drop. */
    @org.junit.Before
    public void rearmClicks() throws Exception {
        server.reset();
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }
}
