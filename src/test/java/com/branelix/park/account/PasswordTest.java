/*
 * Changes a logged-in user's password from SettingActivity and checks the result on the server.
 * First a mismatched confirmation must be refused with a toast. Then a matching pair must finish
 * the screen, and after that only the new password can log in.
 */
package com.branelix.park.account;

import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.R;
import com.branelix.park.activity.ChangePasswordActivity;
import com.branelix.park.activity.SettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change password from SettingActivity (old api.php call, needs the uuid saved at login). */
public class PasswordTest extends AppTest {

    /**
     * Fills the old, new and repeated passwords, idles so the text changes settle, then clicks
     * submit; the same activity is reused for both attempts.
     */
    private static void change(ChangePasswordActivity c, String old, String pwd, String again) {
        ((TextView) c.findViewById(R.id.change_pwd_et)).setText(old);
        ((TextView) c.findViewById(R.id.change_pwd_et_new)).setText(pwd);
        ((TextView) c.findViewById(R.id.change_pwd_et_next)).setText(again);
        idle();
        c.findViewById(R.id.exit_button).performClick();
    }

    @Test
    public void changePassword() {
        login("13700000001", "first1");
        SettingActivity s = start(SettingActivity.class);
        s.findViewById(R.id.activity_setting_linearLayout_changePassword).performClick();
        ChangePasswordActivity c = follow(s, ChangePasswordActivity.class);

        change(c, "first1", "second2", "second3");
        assertEquals("两次密码输入不统一！", toast());

        change(c, "first1", "second2", "second2");
        waitUntil("changed", c::isFinishing);
        // Both directions are checked on the server, so a change that only added a password or
        // left the old one working fails here.
        assertTrue(RegisterTest.canLogIn("13700000001", "second2"));
        assertFalse(RegisterTest.canLogIn("13700000001", "first1"));
    }
}
