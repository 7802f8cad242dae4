/*
 * Drives the login screen's QQ button under Robolectric. With no QQ test account the app refuses
 * the login. With one set, an unbound QQ identity is routed to the third-party login screen and
 * then to the bind screen, where a phone account's password links the two and signs in. A second
 * QQ login with the same identity then goes straight to the main screen. Platform.setTestAccount
 * keeps the identity across tests, so it is cleared after each one.
 */
package com.branelix.park.account;

import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.BindActivity;
import com.branelix.park.activity.LoginActivity;
import com.branelix.park.activity.ThirdLoginActivity;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.base.BaseMethod;

import org.junit.After;
import org.junit.Test;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QQ login through the sign-in stand-in; an unbound account goes to ThirdLoginActivity and BindActivity. */
public class ThirdLoginTest extends AppTest {

    /**
     * Opens the login screen and taps the agree view inside the dialog fragment tagged "aaa".
     * idle() runs first so the dialog the screen posts on start is in place before the lookup.
     * Every QQ login in these tests starts here.
     */
    private static LoginActivity loginPage() {
        LoginActivity a = start(LoginActivity.class);
        idle();
        ((android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("aaa")).getDialog().findViewById(R.id.vAgree).performClick();
        return a;
    }

    @After
    public void noAccount() {
        // Clearing the QQ account after each test stops one test's identity from changing how a
        // later test's QQ tap behaves.
        Platform.setTestAccount(QQ.NAME, null, null, null);
    }

    @Test
    public void withoutTheClientQqLoginIsRefused() {
        // With no test account set, the QQ tap ends in a toast asking the user to install the QQ
        // client first.
        loginPage().findViewById(R.id.login_img_qq).performClick();
        idle();
        assertEquals("请先安装QQ客户端！", toast());
    }

    @Test
    public void bindWithNoFocusedFieldAsksForThePhone() {
        // Starts the bind screen directly with the id and loginType extras. Tapping bind with no
        // field focused and nothing typed yields the phone-number prompt.
        BindActivity bind = start(BindActivity.class, new android.content.Intent().putExtra("id", "qq-openid-2").putExtra("loginType", "1"));
        bind.findViewById(R.id.activity_bind_button_bind).performClick();
        assertEquals("请输入手机号！", toast());
    }

    @Test
    public void qqAccountIsBoundToAPhoneAccountThenLogsIn() {
        // The phone account must exist on the server before the bind step can attach the QQ
        // identity to it.
        register("13600000001", "bind12");
        Platform.setTestAccount(QQ.NAME, "qq-openid-1", "QQ昵称", "");
        LoginActivity login = loginPage();
        login.findViewById(R.id.login_img_qq).performClick();
        // The login screen queues ThirdLoginActivity only after the server answers that the
        // identity is unbound, so the test polls for it. peek leaves the intent queued for follow
        // to take.
        waitUntil("unbound answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        ThirdLoginActivity third = follow(login, ThirdLoginActivity.class);
        assertEquals("QQ昵称", text(third, R.id.activity_third_login_textView_nickName));
        third.findViewById(R.id.activity_third_login_button_bind).performClick();
        BindActivity bind = follow(third, BindActivity.class);

        TextView phone = bind.findViewById(R.id.activity_bind_editText_username);
        phone.setText("13600000001");
        // Focus is put on the phone field, unlike the no-focus test above where bind only asks for
        // the phone.
        shadowOf(bind).setCurrentFocus(phone);
        ((TextView) bind.findViewById(R.id.activity_bind_editText_password)).setText("wrong12");
        bind.findViewById(R.id.activity_bind_button_bind).performClick();
        // A wrong password is refused with an account-or-password error toast, and the bind screen
        // stays open for a retry.
        waitUntil("refusal", () -> "账号或密码错误".equals(toast()));

        ((TextView) bind.findViewById(R.id.activity_bind_editText_password)).setText("bind12");
        bind.findViewById(R.id.activity_bind_button_bind).performClick();
        waitUntil("bound", bind::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // Binding also signs the user in; isLogin confirms it.
        assertTrue("binding logs in", BaseMethod.getInstance().isLogin());

        // the next QQ login finds the bound account and signs in directly
        MyApplication.getInstance().getBaseSharePreference().saveUserId("");
        MyApplication.getInstance().getBaseSharePreference().saveToken("");
        LoginActivity again = loginPage();
        again.findViewById(R.id.login_img_qq).performClick();
        waitUntil("logged in", again::isFinishing);
        MainActivity main = follow(again, MainActivity.class);
        // The stored user id was blanked above, so a non-empty value here can only come from the
        // QQ sign-in.
        assertTrue(!MyApplication.getInstance().getBaseSharePreference().readUserId().isEmpty());
        // the "me" tab that it opens shows instead of asking for a login again
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.main_tab_me)).isChecked());
    }
}
