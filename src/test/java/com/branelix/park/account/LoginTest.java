/*
 * Covers the account flows that start from the "me" tab. A guest is sent to LoginActivity and
 * stays on the home tab. A wrong password is refused with a toast, and the right one stores a
 * token and opens a MainActivity that shows the phone number as the name. Logging out and deleting
 * the account are also checked, each confirmed through the newest AlertDialog.
 */
package com.branelix.park.account;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.LoginActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void meTabLeadsToLoginThenShowsTheProfile() {
        register("13800000001", "secret1");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_me).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        // For a guest the tab click must not switch tabs: home stays checked while the login
        // screen opens.
        assertTrue("a guest stays on home", ((android.widget.RadioButton) main.findViewById(R.id.main_tab_home)).isChecked());
        // Idling lets the privacy dialog appear under the tag "aaa". It must be agreed to before a
        // login attempt can reach the server.
        idle();
        ((android.support.v4.app.DialogFragment) login.getSupportFragmentManager().findFragmentByTag("aaa")).getDialog().findViewById(R.id.vAgree).performClick();
        ((android.widget.TextView) login.findViewById(R.id.activity_login_editText_username)).setText("13800000001");
        ((android.widget.TextView) login.findViewById(R.id.activity_login_editText_password)).setText("wrong12");
        login.findViewById(R.id.activity_login_button_login).performClick();
        waitUntil("refusal", () -> "账号或密码错误".equals(toast()));

        ((android.widget.TextView) login.findViewById(R.id.activity_login_editText_password)).setText("secret1");
        login.findViewById(R.id.activity_login_button_login).performClick();
        waitUntil("token", () -> !MyApplication.getInstance().getBaseSharePreference().readToken().isEmpty());
        MainActivity me = follow(login, MainActivity.class);
        waitUntil("profile", () -> "13800000001".equals(text(me, R.id.name_text)));
    }

    /**
     * Clicks the positive button of the most recent dialog, which must be an AlertDialog; the
     * logout and delete confirmations both go through it.
     */
    private static void confirm() {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logOutFromMe() {
        MainActivity main = login("13800000002", "secret2");
        main.findViewById(R.id.textview_Logout).performClick();
        confirm();
        idle();
        // One idle after confirming is enough here: the token and the user id are already empty
        // strings.
        assertEquals("", MyApplication.getInstance().getBaseSharePreference().readToken());
        assertEquals("", MyApplication.getInstance().getBaseSharePreference().readUserId());
        assertEquals("退出成功！", toast());
    }

    @Test
    public void deleteAccountFromMe() {
        MainActivity main = login("13800000003", "secret3");
        main.findViewById(R.id.linear_menu2_test1).performClick();
        confirm();
        waitUntil("deleted", () -> MyApplication.getInstance().getBaseSharePreference().readToken().isEmpty());
        // The deletion is checked on the server: a direct login post with the old credentials must
        // no longer return an access token.
        assertFalse(RegisterTest.canLogIn("13800000003", "secret3"));
    }
}
