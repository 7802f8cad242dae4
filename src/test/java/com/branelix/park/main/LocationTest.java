/*
 * Starts MainActivity, answers its permission request with one grant value for every permission
 * asked, and checks the outcome. When the permissions are granted, the title bar in tab 0's view
 * comes to show the located city, and the same city is stored in shared preferences. When they are
 * denied, a warning toast appears, no city is stored and no title text is visible. startAndAnswer
 * runs the request round trip that both tests share, and titleCity reads the title back from the
 * view tree.
 */
package com.branelix.park.main;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** At start MainActivity asks for its permissions; once granted it locates, saves the city and shows it in the home title. */
public class LocationTest extends AppTest {

    /**
     * Takes the last permission request the activity made at start, checks that it used request
     * code 168, and feeds back the same grant value for each requested permission. The answers
     * array is sized to the requested list, so every permission gets exactly one answer.
     */
    static MainActivity startAndAnswer(int grant) {
        MainActivity main = start(MainActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(168, asked.requestCode);
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, grant);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        // idle() runs after the callback so that the activity's follow-up work is processed before
        // the caller inspects the screen.
        idle();
        return main;
    }

    /** The home title bar's left text (shown once set), or null. */
    static String titleCity(MainActivity main) {
        // The title bar's first child is taken as the left-side group. Its first visible TextView
        // gives the answer, so a hidden text counts as no title and null comes back.
        ViewGroup left = (ViewGroup) ((ViewGroup) MainTabsTest.tab(main, 0).findViewById(R.id.title_bar)).getChildAt(0);
        for (int i = 0; i < left.getChildCount(); i++) {
            View v = left.getChildAt(i);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) return ((TextView) v).getText().toString();
        }
        return null;
    }

    @Test
    public void grantedLocatesAndShowsTheCity() {
        MainActivity main = startAndAnswer(PackageManager.PERMISSION_GRANTED);
        // The city appears only after locating finishes, so this polls for it instead of asserting
        // at once.
        waitUntil("city in the title", () -> "Sample City A".equals(titleCity(main)));
        assertEquals("Sample City A", MyApplication.getInstance().getBaseSharePreference().readLocationCity());
    }

    @Test
    public void deniedWarnsAndDoesNotLocate() {
        MainActivity main = startAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals("权限不足，可能会导致一部分功能无法使用", toast());
        // Denial leaves the stored city as the empty string.
        assertEquals("", MyApplication.getInstance().getBaseSharePreference().readLocationCity());
        assertEquals(null, titleCity(main));
    }
}
