/*
 * Runs RegisterActivity in both of its modes from LoginActivity, registering a new phone and
 * resetting a forgotten password. Each outcome is checked by logging in directly against the
 * server. fill uses the SMS code the server recorded for the phone, so no code is ever guessed.
 */
package com.branelix.park.account;

import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.R;
import com.branelix.park.activity.LoginActivity;
import com.branelix.park.activity.RegisterActivity;
import com.branelix.park.activity.UserSecretActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register, and the forgotten password (RegisterActivity in its reset mode), both from LoginActivity. */
public class RegisterTest extends AppTest {

    /** Fills the form, asks for the SMS code and takes the one the backend issued, then submits. */
    static void fill(RegisterActivity r, String phone, String pwd, String again) {
        TextView user = r.findViewById(R.id.activity_register_editText_username);
        user.setText(phone);
        org.robolectric.Shadows.shadowOf(r).setCurrentFocus(user); // the user taps into the field
        r.findViewById(R.id.activity_register_button_getValidate).performClick();
        // Goes on only when the server holds a code for the phone and the button label has changed
        // to one starting with 重获.
        waitUntil("code", () -> server.lastCode(phone) != null && text(r, R.id.activity_register_button_getValidate).startsWith("重获"));
        // A fixed half-second wait follows, because nothing visible marks the moment the answer's
        // key is stored.
        long sent = System.currentTimeMillis();
        waitUntil("code key", () -> System.currentTimeMillis() - sent > 500); // the answer's key reaches the screen
        ((TextView) r.findViewById(R.id.activity_register_editText_validate)).setText(server.lastCode(phone));
        ((TextView) r.findViewById(R.id.activity_register_editText_password)).setText(pwd);
        ((TextView) r.findViewById(R.id.activity_register_editText_repassword)).setText(again);
        idle();
        r.findViewById(R.id.activity_register_button_register).performClick();
    }

    /**
     * Posts the login form straight to sys/multiLogin. Any answer containing access_token counts
     * as success, so a refusal or an error body gives false.
     */
    static boolean canLogIn(String phone, String pwd) {
        return post("sys/multiLogin", "username", phone, "password", pwd, "type", "1", "siteId", "1").contains("access_token");
    }

    @Test
    public void registerFromLogin() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.activity_login_textView_goRegister).performClick();
        RegisterActivity r = follow(login, RegisterActivity.class);

        fill(r, "13900000001", "abc123", "abc124");
        idle();
        assertEquals("两次输入密码不一致", toast());
        // A mismatched repeat must not create the account, so the first password cannot log in
        // yet.
        assertFalse(canLogIn("13900000001", "abc123"));

        ((TextView) r.findViewById(R.id.activity_register_editText_repassword)).setText("abc123");
        r.findViewById(R.id.activity_register_imageView_agree).performClick(); // unticks the agreement
        idle();
        r.findViewById(R.id.activity_register_button_register).performClick();
        idle();
        // Submitting with the agreement unticked is refused with this toast.
        assertEquals("请先阅读并接受《服务协议及隐私条款》！", toast());
        r.findViewById(R.id.activity_register_textView_agreement).performClick();
        // Opening the agreement screen is only checked; the test goes on with r without finishing
        // that screen.
        follow(r, UserSecretActivity.class);
        // Ticking the agreement again lets the third submit register the phone.
        r.findViewById(R.id.activity_register_imageView_agree).performClick();
        idle();
        r.findViewById(R.id.activity_register_button_register).performClick();
        // Registering finishes the screen; the toast and a direct server login confirm the new
        // account.
        waitUntil("registered", r::isFinishing);
        assertEquals("注册成功", toast());
        assertTrue(canLogIn("13900000001", "abc123"));
    }

    @Test
    public void forgottenPasswordSetsANewOne() {
        register("13900000002", "old123");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.activity_login_textView_goPassword).performClick();
        RegisterActivity r = follow(login, RegisterActivity.class);
        // The reset mode shows in the submit button's label.
        assertEquals("找 回 密 码", text(r, R.id.activity_register_button_register));

        fill(r, "13900000002", "new123", "new123");
        waitUntil("reset", () -> "密码找回成功".equals(toast()));
        assertTrue(canLogIn("13900000002", "new123"));
        // The old password must stop working, which proves the reset replaced it.
        assertFalse(canLogIn("13900000002", "old123"));
    }
}
