/*
 * Edits the logged-in user's profile through PersonalInfoActivity and compares the screen with
 * what getUserById returns. The name goes through MyRenameActivity, whose result the test hands
 * back itself. Sex is picked through the choice dialog. The avatar goes through a camera intent:
 * the test writes the output file and then returns RESULT_OK. Private fields of the activity
 * (bean, photoPath, entity) are read by reflection to tell when loading and uploading have
 * finished.
 */
package com.branelix.park.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.MyRenameActivity;
import com.branelix.park.activity.PersonalInfoActivity;
import com.branelix.park.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info from the "me" tab: name through MyRenameActivity, sex, a camera avatar compressed and uploaded, saved. */
public class PersonalInfoTest extends AppTest {

    /** The signed-in user as the server holds it (getUserById). */
    static JsonObject serverUser() {
        // Needs the user id stored at login, so this only works after login. The form is posted
        // straight to the server, bypassing the app.
        String id = MyApplication.getInstance().getBaseSharePreference().readUserId();
        return new JsonParser().parse(post("api-m/multiuser-anon/getUserById", "id", id)).getAsJsonObject().getAsJsonObject("data");
    }

    /** Option i of the ChooseDialogFragment the activity shows. */
    static void choose(android.support.v4.app.FragmentActivity a, int i) {
        idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ChooseDialogFragment");
        // The dialog content wraps a group whose first child is the option list; this path of
        // child indexes has to follow the dialog layout.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) d.getDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // A RecyclerView creates its item views only in a measure and layout pass, so one is run
        // by hand, 1080 wide and up to 5000 tall, before item i is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        list.getChildAt(i).performClick();
        idle();
    }

    /**
     * Finds a TextView inside the title bar by its text, such as the save action.
     */
    static View titleRight(Activity a, String text) {
        return find(a.findViewById(R.id.title_bar), text);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given one, visiting
     * children in order, or null if none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void renameChooseSexNewAvatarAndSave() throws Exception {
        MainActivity main = login("13500000001", "info12");
        main.findViewById(R.id.fragment_my_ll_info).performClick();
        PersonalInfoActivity info = follow(main, PersonalInfoActivity.class);
        // Waiting for bean as well as the phone makes sure the profile answer has been applied
        // before any field is edited.
        waitUntil("profile", () -> "13500000001".equals(text(info, R.id.activity_personal_info_textView_number)) && ReflectionHelpers.getField(info, "bean") != null);

        // name
        info.findViewById(R.id.activity_personal_info_linearLayout_name).performClick();
        // The request is peeked, not taken, so follow can still consume it; it is kept to hand the
        // rename result back through receiveResult.
        Intent ask = shadowOf(info).peekNextStartedActivity();
        MyRenameActivity rename = follow(info, MyRenameActivity.class);
        EditText name = rename.findViewById(R.id.activity_rename_case_editText);
        shadowOf(rename).setCurrentFocus(name);
        // A name made of one space counts as empty and is refused with a toast.
        name.setText(" ");
        titleRight(rename, "保存").performClick();
        assertEquals("姓名不能为空！", toast());
        name.setText("张三");
        titleRight(rename, "保存").performClick();
        assertTrue(rename.isFinishing());
        // Delivers the rename screen's result code and data to info as the answer to the kept
        // request.
        shadowOf(info).receiveResult(ask, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        waitUntil("renamed", () -> "成功".equals(toast()));
        assertEquals("张三", serverUser().get("nickName").getAsString());
        assertEquals("张三", MyApplication.getInstance().getBaseSharePreference().readRealname());

        // sex
        info.findViewById(R.id.activity_personal_info_linearLayout_sex).performClick();
        // Option 1, the second entry, shows 女 and is stored as sex 1 on the server.
        choose(info, 1);
        assertEquals("女", text(info, R.id.activity_personal_info_textView_sex));
        // The server is polled until it reports 1, because the save is asynchronous.
        waitUntil("sex saved", () -> serverUser().get("sex").getAsInt() == 1);

        // avatar from the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        info.findViewById(R.id.activity_personal_info_linearLayout_portrait).performClick();
        choose(info, 0);
        Intent take = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        Uri out = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri must use the app's fileprovider authority, but the test writes the
        // picture through the activity's photoPath field.
        assertEquals("com.branelix.park.fileprovider", out.getAuthority());
        // the camera writes its picture to the file behind that uri
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", new java.io.File((String) ReflectionHelpers.getField(info, "photoPath")));
        // A 400x300 JPEG now sits at photoPath in place of a camera shot, so RESULT_OK with null
        // data makes the activity work from that file.
        shadowOf(info).receiveResult(take, Activity.RESULT_OK, null);
        waitUntil("avatar uploaded", () -> {
            Object entity = ReflectionHelpers.getField(info, "entity");
            String head = ReflectionHelpers.callInstanceMethod(entity, "getHeadImgUrl");
            // The upload counts as done once the entity's head image url has the server's files/
            // prefix.
            return head != null && head.startsWith("files/");
        });

        // Saving finishes the activity, and the server must then hold the avatar, name and sex
        // together.
        info.findViewById(R.id.textview_save).performClick();
        waitUntil("saved", info::isFinishing);
        JsonObject u = serverUser();
        assertTrue(u.get("headImgUrl").getAsString().startsWith("files/"));
        assertEquals("张三", u.get("nickName").getAsString());
        assertEquals(1, u.get("sex").getAsInt());
    }
}
