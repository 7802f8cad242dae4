/*
 * Checks the app's version prompts against a version the test's server publishes relative to the
 * installed versionCode. At start, one version higher brings up a dialog showing the release
 * notes, and its positive button opens the download URL. From the me tab's check button, an equal
 * version gives a latest-version toast and a higher one offers to jump to the update. After each
 * test the published version is reset to 1 with no URL, so a raised version does not carry into
 * later tests.
 */
package com.branelix.park.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check at start (UpdateManager + UpdateParser) and MyFragment's "check for updates". */
public class UpdateTest extends AppTest {

    @After
    public void restoreServerVersion() {
        server.publishVersion(1, "", "Sample release notes.", false);
    }

    /**
     * Reads versionCode from the package manager for the app's own package, so published versions
     * are set relative to what is installed.
     */
    static int installed() throws Exception {
        android.content.Context a = MyApplication.getInstance();
        return a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionCode;
    }

    /**
     * Scans every dialog shown so far and returns the first AlertDialog that is still showing and
     * whose message view contains the text. Dialogs without a message view are skipped, and null
     * means none matched.
     */
    static AlertDialog dialogSaying(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            if (d.isShowing() && d instanceof AlertDialog && m != null && m.getText().toString().contains(text)) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void startPromptsForANewerVersionAndOpensItsDownload() throws Exception {
        int current = installed();
        server.publishVersion(current + 1, "http://downloads.example/park.apk", "Faster maps", false);
        MainActivity main = start(MainActivity.class);
        waitUntil("update prompt", () -> dialogSaying("Faster maps") != null);
        dialogSaying("Faster maps").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Other activity starts may come first, so started intents are skipped until one has
        // ACTION_VIEW; if none is found, the assertion's getAction call throws
        // NullPointerException.
        Intent download = shadowOf(main).getNextStartedActivity();
        while (download != null && !Intent.ACTION_VIEW.equals(download.getAction())) download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://downloads.example/park.apk", download.getDataString());
    }

    @Test
    public void myCheckSaysLatestOrOffersTheNewVersion() throws Exception {
        MainActivity main = login("13900000503", "secret5");
        int current = installed();
        // Publishing exactly the installed version must count as up to date.
        server.publishVersion(current, "", "", false);
        View check = MainTabsTest.tab(main, 2).findViewById(R.id.vCheckUpdate);
        check.performClick();
        waitUntil("latest", () -> "已是最新版本".equals(toast()));

        server.publishVersion(current + 1, "http://downloads.example/park.apk", "", false);
        check.performClick();
        waitUntil("offer", () -> dialogSaying("是否跳转更新") != null);
        assertTrue(dialogSaying("是否跳转更新").isShowing());
    }
}
