/*
 * Covers real-name and driver-licence verification reached from the personal info screen. Shared
 * helpers log in, open the profile and generate JPEG files with javax.imageio, then feed those
 * files back as camera or album results. personalInfo, picture and fromAlbum are static so other
 * tests can reuse them. Each test submits its form and passes the finished screen's result back to
 * the personal info screen by hand. It then checks both the status text on screen and the flag
 * that api-m/users/current reports.
 */
package com.branelix.park.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.AuthenticationActivity;
import com.branelix.park.activity.DriveAuthenticationActivity;
import com.branelix.park.activity.PersonalInfoActivity;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.photo.activity.TestPicActivity;
import com.branelix.park.widget.CustomProgress;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static com.branelix.park.account.PersonalInfoTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name and driver-licence verification from the personal info screen, photos uploaded. */
public class VerificationTest extends AppTest {

    static PersonalInfoActivity personalInfo(String phone) {
        // Granting camera and storage permissions up front lets photo taps go straight to the
        // source chooser instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = login(phone, "verify1");
        main.findViewById(R.id.fragment_my_ll_info).performClick();
        PersonalInfoActivity info = follow(main, PersonalInfoActivity.class);
        // The screen's private bean field is null until the profile has loaded, so the test polls
        // it before any row is tapped.
        waitUntil("profile", () -> ReflectionHelpers.getField(info, "bean") != null);
        return info;
    }

    static File picture(String name) throws Exception {
        // Writes a blank 400x300 RGB JPEG to a temp file, so the path handed to the screen points
        // at a decodable image rather than an empty file.
        File f = File.createTempFile(name, ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** Picks a picture from the album (TestPicActivity answers 23 with the path) for the photo view, then waits for it. */
    static void fromAlbum(android.support.v4.app.FragmentActivity a, int photoView) throws Exception {
        a.findViewById(photoView).performClick();
        // Index 1 of the chooser is the album; the camera test below picks index 0.
        choose(a, 1);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(TestPicActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, 23, new Intent().putExtra("uri", picture("album").getPath()));
        // The photo counts as in place only when no progress dialog is showing and the image view
        // holds a drawable.
        waitUntil("photo", () -> !CustomProgress.dialogIshowing() && ((ImageView) a.findViewById(photoView)).getDrawable() != null);
    }

    static JsonObject current() {
        String token = MyApplication.getInstance().getBaseSharePreference().readToken();
        // Sends the stored token and returns the data object, whose certified and isdriver values
        // the tests compare with the screen.
        return new JsonParser().parse(post("api-m/users/current", "access_token", token)).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void realNameWithACameraAndAnAlbumPhoto() throws Exception {
        PersonalInfoActivity info = personalInfo("13500000011");
        info.findViewById(R.id.activity_personal_info_linearLayout_authentication).performClick();
        // peek keeps the request intent, so the verification screen's result can later be
        // delivered against it.
        Intent ask = shadowOf(info).peekNextStartedActivity();
        AuthenticationActivity auth = follow(info, AuthenticationActivity.class);

        ((TextView) auth.findViewById(R.id.activity_authentication_et_name)).setText("张三");
        ((TextView) auth.findViewById(R.id.activity_authentication_et_idcard)).setText("110105194912310021");
        // The id number typed above fails the format check. The same number ending in X passes,
        // and the next missing item, the front photo, is reported.
        auth.findViewById(R.id.activity_authentication_btn).performClick();
        idle();
        assertEquals("身份证号格式不正确", toast());
        ((TextView) auth.findViewById(R.id.activity_authentication_et_idcard)).setText("11010519491231002X");
        auth.findViewById(R.id.activity_authentication_btn).performClick();
        idle();
        assertEquals("请上传正面照片", toast());

        // front from the camera, through the FileProvider authority the screen names
        auth.findViewById(R.id.activity_authentication_iv_front).performClick();
        choose(auth, 0);
        Intent take = shadowOf(auth).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // The capture intent's output Uri must carry the FileProvider authority the screen
        // declares.
        assertEquals("com.bfhd.rental.fileProvider", ((Uri) take.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // No camera writes a file under Robolectric, so the test writes a JPEG itself to the
        // screen's private photoPath before reporting RESULT_OK with no data.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", new File((String) ReflectionHelpers.getField(auth, "photoPath")));
        shadowOf(auth).receiveResult(take, Activity.RESULT_OK, null);
        waitUntil("front", () -> !CustomProgress.dialogIshowing() && ((ImageView) auth.findViewById(R.id.activity_authentication_iv_front)).getDrawable() != null);
        // back from the album
        fromAlbum(auth, R.id.activity_authentication_iv_behind);

        auth.findViewById(R.id.activity_authentication_btn).performClick();
        idle();
        // With both photos present the submit succeeds and the screen finishes. Its toast says the
        // submission is waiting for review.
        waitUntil("submitted", auth::isFinishing);
        assertEquals("提交成功,请等待审核", toast());
        // Robolectric does not route the finished screen's result back on its own, so it is handed
        // to the personal info screen, which then shows the under-review label.
        shadowOf(info).receiveResult(ask, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals("审核中", text(info, R.id.activity_personal_info_textView_authentication));
        // The server's certified flag reads "2" after submission, matching the under-review label.
        assertEquals("2", current().get("certified").getAsString());
    }

    @Test
    public void driverLicence() throws Exception {
        PersonalInfoActivity info = personalInfo("13500000012");
        info.findViewById(R.id.activity_personal_info_linearLayout_driver).performClick();
        Intent ask = shadowOf(info).peekNextStartedActivity();
        DriveAuthenticationActivity drive = follow(info, DriveAuthenticationActivity.class);
        ((TextView) drive.findViewById(R.id.activity_drive_authentication_et_name)).setText("李四");
        ((TextView) drive.findViewById(R.id.activity_drive_authentication_et_idcard)).setText("440304199001011233");
        // With only the front photo uploaded, the submit asks for the secondary-page photo, so
        // both photos are required.
        fromAlbum(drive, R.id.activity_drive_authentication_iv_front);
        drive.findViewById(R.id.activity_drive_authentication_btn).performClick();
        idle();
        assertEquals("请上传副页照片", toast());
        fromAlbum(drive, R.id.activity_drive_authentication_iv_behind);

        drive.findViewById(R.id.activity_drive_authentication_btn).performClick();
        idle();
        waitUntil("submitted", drive::isFinishing);
        shadowOf(info).receiveResult(ask, shadowOf(drive).getResultCode(), shadowOf(drive).getResultIntent());
        assertEquals("审核中", text(info, R.id.activity_personal_info_textView_driver));
        // The isdriver flag moves to "2" in the same way certified does for the real-name check.
        assertEquals("2", current().get("isdriver").getAsString());
    }
}
