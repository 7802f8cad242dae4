/*
 * Checks screens that show fixed texts or act on the stored login state. These are about-us with
 * its agreement link, the privacy dialog blocking login when refused, clearing the cache and
 * logging out from settings, and resetting a password through FindPasswordActivity. Texts loaded
 * into WebViews are read back through Robolectric's shadow. Server-side results are confirmed with
 * direct HTTP calls or RegisterTest.canLogIn.
 */
package com.branelix.park.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.AboutUsActivity;
import com.branelix.park.activity.CommonWebActivity;
import com.branelix.park.activity.FindPasswordActivity;
import com.branelix.park.activity.LoginActivity;
import com.branelix.park.activity.SettingActivity;
import com.branelix.park.activity.UserSecretActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, about us, the agreement texts (privacy dialog, UserSecretActivity, CommonWebActivity) and the old FindPasswordActivity. */
public class SettingsTest extends AppTest {

    /**
     * Returns the data last passed to loadDataWithBaseURL, or an empty string before any such
     * load, so that waitUntil can poll it with contains.
     */
    static String html(WebView w) {
        return shadowOf(w).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Unlike the LoginTest version, this one idles after the click, so the dialog's action has run
     * before the assertions that follow.
     */
    static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aboutUsFromMeThenTheAgreementPage() {
        MainActivity main = login("13400000001", "about1");
        main.findViewById(R.id.fragment_my_about).performClick();
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        assertEquals("智慧停车1.0", text(about, R.id.activity_about_us_level));
        // The about text arrives asynchronously and is loaded into the WebView as data, not as a
        // url.
        waitUntil("about text", () -> html(about.findViewById(R.id.wv)).contains("Sample about text."));

        about.findViewById(R.id.activity_about_us_agreement).performClick();
        CommonWebActivity web = follow(about, CommonWebActivity.class);
        // The agreement page, by contrast, is loaded by url, and the whole url including its query
        // string is compared with the server base url.
        String url = shadowOf((WebView) web.findViewById(R.id.common_webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "api.php?m=h5&mid=8&id=1&f=userAgreement", url);
        // Fetching that url directly shows the server really serves the agreement text there.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("Sample user agreement text."));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void refusingThePrivacyAgreementBlocksLogin() {
        LoginActivity login = start(LoginActivity.class);
        idle();
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) login.getSupportFragmentManager().findFragmentByTag("aaa");
        // The dialog's WebView must hold the agreement text before the refusal is clicked.
        waitUntil("agreement", () -> html(d.getDialog().findViewById(R.id.vWebView)).contains("Sample user agreement text."));
        // After the refusal the login screen stays open; a login click is then refused with a
        // toast and no token is stored.
        d.getDialog().findViewById(R.id.vNo).performClick();
        ((TextView) login.findViewById(R.id.activity_login_editText_username)).setText("13400000002");
        ((TextView) login.findViewById(R.id.activity_login_editText_password)).setText("about2");
        login.findViewById(R.id.activity_login_button_login).performClick();
        assertEquals("您还未同意用户隐私协议，暂不能使用", toast());
        assertEquals("", MyApplication.getInstance().getBaseSharePreference().readToken());

        // The privacy screen on its own loads the same agreement text.
        UserSecretActivity secret = start(UserSecretActivity.class);
        waitUntil("privacy text", () -> html(secret.findViewById(R.id.wv)).contains("Sample user agreement text."));
    }

    @Test
    public void settingsClearTheCacheThenLogOut() {
        login("13400000003", "about3");
        SettingActivity s = start(SettingActivity.class);
        s.findViewById(R.id.activity_setting_linearLayout_clear).performClick();
        confirm();
        // idleFor moves the main looper clock on by 3 seconds, so work delayed after the clear
        // runs before the toast and the size label are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("清除缓存成功！", toast());
        assertEquals("0KB", text(s, R.id.activity_setting_tv_clear));

        s.findViewById(R.id.activity_setting_button_logout).performClick();
        confirm();
        assertEquals("退出成功！", toast());
        assertEquals("", MyApplication.getInstance().getBaseSharePreference().readToken());
        // Logging out from settings starts MainActivity with mainIndex 3; with 0 as the default in
        // getIntExtra, a missing extra fails the check.
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("mainIndex", 0));
    }

    @Test
    public void findPasswordThroughTheOldApi() {
        register("13400000004", "old444");
        FindPasswordActivity f = start(FindPasswordActivity.class);
        TextView phone = f.findViewById(R.id.activity_find_password_editText_username);
        phone.setText("13400000004");
        shadowOf(f).setCurrentFocus(phone);
        f.findViewById(R.id.activity_find_password_button_getValidate).performClick();
        // On this screen the button label ends in s once the code has been sent.
        waitUntil("code", () -> server.lastCode("13400000004") != null && text(f, R.id.activity_find_password_button_getValidate).endsWith("s"));
        String code = server.lastCode("13400000004");
        ((TextView) f.findViewById(R.id.activity_find_password_editText_validate)).setText(code.equals("111111") ? "222222" : "111111");
        ((TextView) f.findViewById(R.id.activity_find_password_editText_password)).setText("new444");
        ((TextView) f.findViewById(R.id.activity_find_password_editText_repassword)).setText("new444");
        // The typed code always differs from the real one: 222222 when the real code is 111111,
        // otherwise 111111, so this commit must be refused.
        f.findViewById(R.id.activity_find_password_button_commit).performClick();
        idle();
        // After a single idle the refusal toast is already shown.
        assertEquals("验证码不正确！", toast());

        ((TextView) f.findViewById(R.id.activity_find_password_editText_validate)).setText(code);
        // With the real code retyped, the commit must finish the screen and leave new444 as the
        // working password.
        f.findViewById(R.id.activity_find_password_button_commit).performClick();
        waitUntil("reset", f::isFinishing);
        assertTrue(RegisterTest.canLogIn("13400000004", "new444"));
    }
}
