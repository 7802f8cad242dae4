package com.branelix.park.others;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.park.AppTest;
import com.branelix.park.R;

import org.robolectric.shadows.ShadowToast;

/** Helpers of the "other versions" tests: the app's toasts carry their text in a custom view. */
public abstract class OthersTest extends AppTest {

    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        View v = t.getView();
        TextView tv = v == null ? null : v.findViewById(R.id.toast_tv);
        return tv != null ? tv.getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The title that the screen's title bar shows. */
    protected static String title(android.app.Activity a) {
        return ((TextView) ((android.view.ViewGroup) a.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString();
    }

    /** The first list under the view that holds rows, or null. */
    protected static RecyclerView list(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    protected static RecyclerView list(android.app.Activity a) {
        return list(a.getWindow().getDecorView());
    }

    /** Waits for the activity to start the given screen (skipping other intents such as permission requests). */
    protected static android.content.Intent started(android.app.Activity from, Class<?> type) {
        android.content.Intent[] found = new android.content.Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            android.content.Intent i;
            while ((i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null)
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) { found[0] = i; return true; }
            return false;
        });
        return found[0];
    }

    /** follow() that skips intents such as permission requests. */
    protected static <T extends android.app.Activity> T go(android.app.Activity from, Class<T> type) {
        return org.robolectric.Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Lays the list out so its rows exist as child views. */
    protected static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
    }
}
