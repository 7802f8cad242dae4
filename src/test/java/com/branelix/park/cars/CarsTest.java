/*
 * Exercises the car, parking-space, lock, developer-page, lock-application and invitation screens
 * against the server that the test base provides. Some helpers drive or read views (withText,
 * type, tap, rows). Others set up or read server state through its own endpoints (json, userId,
 * space, ownerWithLockedSpace, serverSpace), and field reads private fields by reflection. Each
 * test logs in with its own phone number and seeds what it needs with post calls. It then clicks
 * through the screens, polling with waitUntil for asynchronous loads and checking results both on
 * screen and on the server. Results of finished child screens are delivered by hand with
 * receiveResult.
 */
package com.branelix.park.cars;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.R;
import com.branelix.park.activity.AddCarActivity;
import com.branelix.park.activity.CarManagerListActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarsTest extends AppTest {

    /**
     * Depth-first search for the first TextView whose text equals text exactly. Buttons match too,
     * since they extend TextView. Returns null when nothing matches. It is used to press dialog
     * buttons that have no known id, such as the picker's confirm button.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Sets the text of a TextView looked up by id, failing with a ClassCastException if the id
     * names another view type.
     */
    static void type(android.app.Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Add a car from "my cars" (address from the picker), then view it read-only. */
    @Test
    public void addCarThenViewIt() {
        MainActivity main = login("13900000013", "pass13");
        main.findViewById(R.id.linear_vehicle).performClick();
        CarManagerListActivity list = follow(main, CarManagerListActivity.class);
        list.findViewById(R.id.vAddCar).performClick();
        AddCarActivity add = follow(list, AddCarActivity.class);

        // With only a plate number typed, the save is refused for the missing real name. Once the
        // other four fields are filled, the missing location is reported, so the address has to
        // come from the picker.
        type(add, R.id.car_num, "A12345");
        add.findViewById(R.id.button).performClick();
        assertEquals("请输入真实姓名", toast());
        type(add, R.id.real_name, "Owner One");
        type(add, R.id.real_phone, "13900000013");
        type(add, R.id.plot_name, "Sample community A");
        type(add, R.id.work_experience, "1 Sample Road");
        add.findViewById(R.id.button).performClick();
        assertEquals("请选择所在地", toast());

        add.findViewById(R.id.address_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is confirmed on its default selection. The address text is the three level
        // names joined with no separator, and the server stores that string unchanged as homeName.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("Sample ProvinceSample City ADistrict 1", text(add, R.id.address_text));
        add.findViewById(R.id.button).performClick();
        waitUntil("car saved", add::isFinishing);
        assertTrue(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", userId()).contains("\"homeName\":\"Sample ProvinceSample City ADistrict 1\""));

        RecyclerView rv = shown(list, R.id.mRecyclerView);
        // Both an adapter item and a laid-out child are required, because the list reloads after
        // the add screen closes.
        waitUntil("list reloaded", () -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertEquals("A12345", text(rv.getChildAt(0), R.id.car_num));
        // vLook opens the same add screen in read-only mode: the plate field is disabled and the
        // save button is gone.
        rv.getChildAt(0).findViewById(R.id.vLook).performClick();
        AddCarActivity look = follow(list, AddCarActivity.class);
        assertEquals("Owner One", text(look, R.id.real_name));
        assertEquals("Sample ProvinceSample City ADistrict 1", text(look, R.id.address_text));
        assertFalse(look.findViewById(R.id.car_num).isEnabled());
        assertEquals(View.GONE, look.findViewById(R.id.button).getVisibility());
    }

    static String userId() {
        // The user id stored by the app's login, which server endpoints take as the owner of cars
        // and spaces.
        return com.branelix.park.MyApplication.getInstance().getBaseSharePreference().readUserId();
    }

    static com.google.gson.JsonObject json(String s) {
        // Parses a server response into a JsonObject, throwing if the text is not a JSON object.
        return new com.google.gson.JsonParser().parse(s).getAsJsonObject();
    }

    /** Another user (registered on the server) with one space whose lock PIN is pin; returns the space id. */
    static int ownerWithLockedSpace(String phone, String lot, String pin) {
        // Registers phone with password "pw"+phone and logs in through sys/multiLogin only to
        // learn its userId. That user then gets one space.
        register(phone, "pw" + phone);
        String id = json(post("sys/multiLogin", "username", phone, "password", "pw" + phone)).getAsJsonObject("data").get("userId").getAsString();
        return space(id, lot, pin);
    }

    /** A space of user id saved through the server's own endpoints (with a lock when pin is not empty). */
    static int space(String userId, String lot, String pin) {
        // Every save uses site 1, the same community, street and province. Only the lot label
        // differs, and serverSpace later searches on that label.
        post("api-car/yoyoParkingspace/save", "userId", userId, "siteId", "1", "realName", "Owner", "tel", "13700000000",
                "villageName", "Sample community A", "currentAddress", "1 Sample Road", "homeName", "Sample Province", "parkingLot", lot, "parkingSpacesImg", "");
        com.google.gson.JsonArray a = json(post("api-car/yoyoParkingspace/selectUserParking", "userId", userId)).getAsJsonArray("data");
        // The id is read from the last entry of the user's spaces, so the new space is expected to
        // come back last.
        int sid = a.get(a.size() - 1).getAsJsonObject().get("parkingSpaceId").getAsInt();
        // An empty pin skips perfectinformation, leaving a space with no lock. With a pin, the
        // space shares from 08:00 to 20:00 with share type 0, which the lock info screen later
        // shows as 08:00-20:00.
        if (!pin.isEmpty()) post("api-car/yoyoParkingspace/perfectinformation", "parkingSpaceId", "" + sid, "pin", pin,
                "yoyoStartDate", "08:00", "yoyoEndDate", "20:00", "isSharedParkingType", "0");
        return sid;
    }

    /** My cars lists the user's cars; select mode hands the tapped car to the booking screen; delete removes it. */
    @Test
    public void myCarsSelectForBookingAndDelete() {
        // Another user's locked space gives the booking screen below a lock PIN to look up.
        ownerWithLockedSpace("13900001400", "B-14", "DDTC-A1B2C3D4E514");
        MainActivity main = login("13900000014", "pass14");
        // The car is saved straight through the server, so the list has one row as soon as it
        // loads.
        post("api-car/yoyoParkingCar/save", "yoyoUserId", userId(), "carPlateNumber", "B14141", "ownerName", "Owner Two");
        main.findViewById(R.id.linear_vehicle).performClick();
        CarManagerListActivity list = follow(main, CarManagerListActivity.class);
        RecyclerView rv = shown(list, R.id.mRecyclerView);
        waitUntil("cars listed", () -> rv.getChildCount() == 1);
        assertEquals("B14141", text(rv.getChildAt(0), R.id.car_num));
        rv.getChildAt(0).performClick();
        // Outside select mode, tapping a row does not close the list.
        assertFalse(list.isFinishing());

        // select mode: the booking screen of a scanned lock asks for a car
        com.branelix.park.activity.ParkinglockInfoActivity info = start(com.branelix.park.activity.ParkinglockInfoActivity.class,
                new android.content.Intent().putExtra("lockPin", "DDTC-A1B2C3D4E514"));
        waitUntil("lock info", () -> "B-14".equals(text(info, R.id.vSparkId)));
        info.findViewById(R.id.textview_ok).performClick();
        com.branelix.park.activity.ChezhuYuyueActivity booking = follow(info, com.branelix.park.activity.ChezhuYuyueActivity.class);
        // Started with isSelectCar true, the list finishes when a row is tapped. It hands the car
        // to the booking screen, whose vCarId then shows the plate.
        CarManagerListActivity select = start(CarManagerListActivity.class, new android.content.Intent().putExtra("isSelectCar", true));
        waitUntil("cars to pick", () -> select.findViewById(R.id.mRecyclerView) instanceof RecyclerView
                && ((RecyclerView) select.findViewById(R.id.mRecyclerView)).getChildCount() == 1);
        RecyclerView srv = shown(select, R.id.mRecyclerView);
        srv.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        assertEquals("B14141", text(booking, R.id.vCarId));

        // Deletion goes through the first list, which is still open. The wait needs both the
        // success toast and an empty adapter, and the server check then confirms the plate is
        // gone.
        rv.getChildAt(0).findViewById(R.id.vDeleteCar).performClick();
        waitUntil("deleted", () -> "删除成功".equals(toast()) && rv.getAdapter().getItemCount() == 0);
        assertFalse(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", userId()).contains("B14141"));
    }

    /** Rows shown in the spaces list (0 while the loading view stands in its place). */
    static int rows(android.app.Activity list) {
        View v = list.findViewById(R.id.mRecyclerView1);
        // The instanceof check returns 0 instead of throwing while the id belongs to a view that
        // is not a RecyclerView.
        return v instanceof RecyclerView ? ((RecyclerView) v).getChildCount() : 0;
    }

    /**
     * Writes a blank 40x30 PNG to a temp file. IOException is rethrown unchecked, so callers need
     * no throws clause.
     */
    static java.io.File photo() {
        try {
            java.io.File f = java.io.File.createTempFile("space", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
            return f;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static com.google.gson.JsonObject serverSpace(String lot) {
        // Linear search of the logged-in user's spaces for the given lot label. Returns null when
        // none has it, which is what the delete check waits for.
        for (com.google.gson.JsonElement e : json(post("api-car/yoyoParkingspace/selectUserParking", "userId", userId())).getAsJsonArray("data"))
            if (lot.equals(e.getAsJsonObject().get("parkingLot").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** Add a space (address picker, photo from the album, upload), then complete it (lock PIN, long-term share). */
    @Test
    public void addSpaceThenCompleteIt() {
        MainActivity main = login("13900000015", "pass15");
        main.findViewById(R.id.linear_chewei).performClick();
        com.branelix.park.activity.ParkListActivity list = follow(main, com.branelix.park.activity.ParkListActivity.class);
        list.findViewById(R.id.add_park).performClick();
        com.branelix.park.activity.AddParkActivity add = follow(list, com.branelix.park.activity.AddParkActivity.class);

        type(add, R.id.real_name, "Owner Three");
        type(add, R.id.real_phone, "13900000015");
        // In this form real_age holds the community, work_experience the street and work_year the
        // lot label. serverSpace("C-15") later finds the space under that label.
        type(add, R.id.real_age, "Sample community A");
        type(add, R.id.work_experience, "1 Sample Road");
        add.findViewById(R.id.job_type).performClick();
        // job_type opens the address picker. Confirming its default gives the same homeName as the
        // car test.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        type(add, R.id.work_year, "C-15");
        add.findViewById(R.id.activity_authentication_btn).performClick();
        // All text fields and the address are filled, but without a photo the submit is refused.
        assertEquals("请上传照片", toast());

        add.findViewById(R.id.real_pic).performClick();
        idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        android.content.Intent ask = org.robolectric.Shadows.shadowOf(add).getNextStartedActivity();
        // Choosing the album first requests storage permission, which Robolectric records as a
        // started REQUEST_PERMISSIONS intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        // Answers that request with both permissions granted (0 is PERMISSION_GRANTED). Only then
        // does the screen open TestPicActivity.
        add.onRequestPermissionsResult(0x61, com.branelix.park.utils.permissions.PermissionUtils.STORAGE, new int[]{0, 0});
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(com.branelix.park.photo.activity.TestPicActivity.class.getName(), pick.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(add).receiveResult(pick, 23, new android.content.Intent().putExtra("uri", photo().getPath()));
        waitUntil("photo compressed", () -> !com.branelix.park.widget.CustomProgress.dialogIshowing() && ((android.widget.ImageView) add.findViewById(R.id.real_pic)).getDrawable() != null);
        add.findViewById(R.id.activity_authentication_btn).performClick();
        waitUntil("space saved", add::isFinishing);
        com.google.gson.JsonObject saved = serverSpace("C-15");
        assertEquals("Sample ProvinceSample City ADistrict 1", saved.get("homeName").getAsString());
        // The photo is uploaded before the space is saved, so the stored image is a server path
        // under files/ rather than the local temp path.
        assertTrue(saved.get("parkingSpacesImg").getAsString().startsWith("files/"));

        // Hands the add screen's result (code 1) to the list, which then reloads and shows the new
        // space.
        org.robolectric.Shadows.shadowOf(list).receiveResult(new android.content.Intent(list, com.branelix.park.activity.AddParkActivity.class), 1, null);
        waitUntil("space listed", () -> rows(list) == 1);
        RecyclerView rv = shown(list, R.id.mRecyclerView1);
        assertEquals("车位：C-15", text(rv.getChildAt(0), R.id.order_date_time));
        rv.getChildAt(0).findViewById(R.id.edit).performClick();
        com.branelix.park.activity.CompleteDataActivity complete = follow(list, com.branelix.park.activity.CompleteDataActivity.class);
        // On the completion screen, real_name is the field that becomes the lock PIN; the server
        // check below reads it back as pin.
        type(complete, R.id.real_name, "DDTC-A1B2C3D4E515");
        // Always-share, once confirmed in its dialog, sets the end time to 24:00. The server then
        // stores start 00:00 and share type 1.
        complete.findViewById(R.id.vAlwaysShare).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("24:00", text(complete, R.id.time_end));
        complete.findViewById(R.id.vCommit).performClick();
        waitUntil("completed", complete::isFinishing);
        saved = serverSpace("C-15");
        assertEquals("DDTC-A1B2C3D4E515", saved.get("pin").getAsString());
        assertEquals("00:00", saved.get("yoyoStartDate").getAsString());
        assertEquals(1, saved.get("isSharedParkingType").getAsInt());
        // A space with a lock shows its edit button as the shared-time change label.
        waitUntil("list shows the lock", () -> rv.getChildCount() == 1 && "修改共享车位时间".equals(text(rv.getChildAt(0), R.id.edit)));
    }

    /**
     * Reads a field declared on o's own class only, since getDeclaredField does not search
     * superclasses. Reflection errors become IllegalStateException.
     */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends a down event and an up event 50 ms apart at the centre of v, in screen coordinates,
     * through the decor view. This runs the view's touch handling rather than performClick, then
     * idles the looper.
     */
    static void tap(android.app.Activity a, View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** My spaces raise and lower the lock over Bluetooth (state kept on the server), show the lock's info, delete the space. */
    @Test
    public void mySpacesLockInfoAndDelete() {
        MainActivity main = login("13900000016", "pass16");
        int sid = space(userId(), "D-16", "DDTC-A1B2C3D4E516");
        post("api-car/yoyoParkingspace/controlTheParkingSpace", "parkingSpaceId", "" + sid, "status", "1");   // stopped
        // Registers a lock with DdtcToBScanOperModel under the space's PIN, starting lowered (up
        // false). The test later checks that its up flag follows the toggle.
        com.ddtc.tobsdk.DdtcToBScanOperModel.SimulatedLock lock =
                com.ddtc.tobsdk.DdtcToBScanOperModel.putLock("A1:B2:C3:D4:E5:16", "DDTC-A1B2C3D4E516", false, 80, -40);
        main.findViewById(R.id.linear_chewei).performClick();
        com.branelix.park.activity.ParkListActivity list = follow(main, com.branelix.park.activity.ParkListActivity.class);
        waitUntil("space listed", () -> rows(list) == 1);
        // Clicking the toggle is only meaningful once the list's lockPresenter exists and reports
        // isCanUse as true.
        waitUntil("lock service", () -> field(list, "lockPresenter") != null && (Boolean) field(field(list, "lockPresenter"), "isCanUse"));
        RecyclerView rv = shown(list, R.id.mRecyclerView1);
        View toggle = rv.getChildAt(0).findViewById(R.id.vBlock);

        // While the adapter is disabled the toggle is refused with a Bluetooth-off toast. A second
        // click is also made before Bluetooth is re-enabled.
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().disable();
        toggle.performClick();
        assertEquals("蓝牙未打开", toast());
        toggle.performClick();
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();

        toggle.performClick();
        // A raise is complete when the server's controlParkingLock reads "1" and the presenter's
        // progress dialog has closed. The next click lowers the lock and waits for "0", and the
        // lock object follows each time.
        waitUntil("raised", () -> "1".equals(serverSpace("D-16").get("controlParkingLock").getAsString()) && !((android.app.Dialog) field(field(list, "lockPresenter"), "dialog")).isShowing());
        assertTrue(lock.up);
        toggle.performClick();
        waitUntil("lowered", () -> "0".equals(serverSpace("D-16").get("controlParkingLock").getAsString()) && !((android.app.Dialog) field(field(list, "lockPresenter"), "dialog")).isShowing());
        assertFalse(lock.up);

        // The stopped status set earlier shows as a drawable on the row.
        assertTrue(((android.widget.ImageView) rv.getChildAt(0).findViewById(R.id.vParkStatus)).getDrawable() != null);
        // status 0 clears the stopped state on the server, but the row reflects it only after the
        // reload below.
        post("api-car/yoyoParkingspace/controlTheParkingSpace", "parkingSpaceId", "" + sid, "status", "0");
        list.findViewById(R.id.add_park).performClick();   // add a space, come back: the list reloads into the same row
        shadowOf(list).receiveResult(new android.content.Intent(list, com.branelix.park.activity.AddParkActivity.class), 0, null);
        waitUntil("no stopped icon", () -> ((android.widget.ImageView) rv.getChildAt(0).findViewById(R.id.vParkStatus)).getDrawable() == null);

        com.branelix.park.activity.ParkinglockInfoActivity info = start(com.branelix.park.activity.ParkinglockInfoActivity.class,
                new android.content.Intent().putExtra("lockPin", "DDTC-A1B2C3D4E516"));
        waitUntil("lock info", () -> "D-16".equals(text(info, R.id.vSparkId)));
        // Price and hours come from the server; the hours are the 08:00 to 20:00 window that
        // space() set.
        assertEquals("6元/时", text(info, R.id.vPrice));
        assertEquals("08:00-20:00", text(info, R.id.vTime));

        // The delete control gets a real touch. The space is gone once serverSpace returns null
        // and the list shows no rows.
        tap(list, rv.getChildAt(0).findViewById(R.id.order_status));
        waitUntil("deleted", () -> serverSpace("D-16") == null && rows(list) == 0);
    }

    /** Five quick taps on the user type open the developer page. */
    @Test
    public void developerPageAfterFiveTaps() {
        MainActivity main = login("13900000116", "pass116");
        // Advancing the main looper 5 seconds lets the main screen's delayed work run before the
        // taps are counted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        View type = main.findViewById(R.id.vUserType);
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the main screen asked for before
        type.performClick();
        // A single tap starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Four more taps, five in all, open EmptyActivity hosting the developer fragment.
        for (int i = 0; i < 4; i++) type.performClick();
        com.branelix.park.activity.EmptyActivity empty = follow(main, com.branelix.park.activity.EmptyActivity.class);
        idle();
        assertTrue(empty.getSupportFragmentManager().findFragmentById(R.id.vRootFragment) instanceof com.branelix.park.fragment.DeveloperFragment);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.vOpenLock).getVisibility());
    }

    /** A space without a lock applies for one: deposit from the lock price setting, the agreement, then payment. */
    @Test
    public void applyForALockLeadsToPayment() {
        MainActivity main = login("13900000017", "pass17");
        // No pin, so the space has no lock, and its row offers vApplyLock.
        space(userId(), "E-17", "");
        main.findViewById(R.id.linear_chewei).performClick();
        com.branelix.park.activity.ParkListActivity list = follow(main, com.branelix.park.activity.ParkListActivity.class);
        waitUntil("space listed", () -> rows(list) == 1);
        View apply = ((RecyclerView) list.findViewById(R.id.mRecyclerView1)).getChildAt(0).findViewById(R.id.vApplyLock);
        assertEquals(View.VISIBLE, apply.getVisibility());
        apply.performClick();
        com.branelix.park.activity.AppealLockActivity appeal = follow(list, com.branelix.park.activity.AppealLockActivity.class);
        // The deposit shown comes from the server's lock price setting.
        waitUntil("deposit", () -> "199".equals(text(appeal, R.id.vPrice)));

        appeal.findViewById(R.id.vApplyLock).performClick();
        com.branelix.park.activity.LockApplyBookActivity book = follow(appeal, com.branelix.park.activity.LockApplyBookActivity.class);
        android.webkit.WebView wv = book.findViewById(R.id.wv);
        // The agreement page loads its HTML through loadDataWithBaseURL, so the shadow's last
        // loaded data holds its text.
        waitUntil("agreement", () -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        assertFalse(shadowOf(wv).getLastLoadDataWithBaseURL().data.isEmpty());

        // Commit lives on the application screen, which stays open behind the agreement.
        appeal.findViewById(R.id.vCommit).performClick();
        com.branelix.park.activity.PayActivity pay = follow(appeal, com.branelix.park.activity.PayActivity.class);
        assertEquals("199", text(pay, R.id.order_money));
        pay.findViewById(R.id.goto_pay).performClick();
        // Paying needs a chosen method. layout_pay3 pays from the balance, which is refused as
        // insufficient.
        assertEquals("请选择支付方式", toast());
        pay.findViewById(R.id.layout_pay3).performClick();
        pay.findViewById(R.id.goto_pay).performClick();
        waitUntil("balance refused", () -> "余额不足".equals(toast()));
        // The lock order is already recorded on the server for this user before payment fails.
        assertTrue(server.table("lockOrders").contains("\"userId\":\"" + userId() + "\",\"realName\""));
    }

    /** Inviting needs an activity score above 10; then the code card shows the new code, copies it, and the invite list holds it. */
    @Test
    public void inviteACarOwner() {
        MainActivity main = login("13900000018", "pass18");
        // A space in the community makes it the option the invite screen's community picker
        // confirms below.
        space(userId(), "F-18", "");
        main.findViewById(R.id.main_tab_home).performClick();
        idle();
        main.findViewById(R.id.linear_invite_parking).performClick();
        com.branelix.park.activity.InviteParkingActivity low = follow(main, com.branelix.park.activity.InviteParkingActivity.class);
        // Below the score threshold the button shows the not-reached text and has no click
        // listener.
        waitUntil("score", () -> "活跃度未达标".equals(text(low, R.id.textview_get_code)));
        assertFalse(low.findViewById(R.id.textview_get_code).hasOnClickListeners());

        // A score of 11 passes the threshold. The screen is reopened because it reads the score
        // only when it loads.
        server.addLiveness("13900000018", 11, "test");
        main.findViewById(R.id.linear_invite_parking).performClick();
        com.branelix.park.activity.InviteParkingActivity invite = follow(main, com.branelix.park.activity.InviteParkingActivity.class);
        waitUntil("score", () -> "获取停车邀请码".equals(text(invite, R.id.textview_get_code)));
        assertEquals(View.GONE, invite.findViewById(R.id.linear_copycode_card).getVisibility());
        invite.findViewById(R.id.edittext_select_address).performClick();
        waitUntil("village picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Sample community A", text(invite, R.id.edittext_select_address));
        type(invite, R.id.edittext_car_number, "G18181");
        type(invite, R.id.edittext_vehicleOwnerRealname, "Guest");
        // A phone number containing a letter is refused with a format toast before any request is
        // made.
        type(invite, R.id.edittext_vehicleOwnerTel, "1390000x018");
        invite.findViewById(R.id.textview_get_code).performClick();
        assertEquals("电话号格式不对", toast());
        type(invite, R.id.edittext_vehicleOwnerTel, "13900001818");
        invite.findViewById(R.id.textview_get_code).performClick();
        waitUntil("code card", () -> invite.findViewById(R.id.linear_copycode_card).getVisibility() == View.VISIBLE);
        String code = text(invite, R.id.textview_code);
        // contains matches this exact substring of the stored JSON, so the field order of the
        // invitation record matters.
        assertTrue(server.table("invitations").contains("\"address\":\"Sample community A\",\"name\":\"Guest\",\"phone\":\"13900001818\",\"plateNumber\":\"G18181\",\"invitationCode\":\"" + code + "\""));
        assertEquals("车牌号码：G18181", text(invite, R.id.vCarCard));
        invite.findViewById(R.id.textview_copycode).performClick();
        // The copy button puts the shown code on the clipboard.
        assertEquals(code, ((android.content.ClipboardManager) invite.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());

        // The title bar's list button has no known id and is found by its text.
        withText(invite.findViewById(R.id.title_bar), "邀请列表").performClick();
        com.branelix.park.activity.InviteListActivity invites = follow(invite, com.branelix.park.activity.InviteListActivity.class);
        RecyclerView rv = shown(invites, R.id.vRecyclerView);
        waitUntil("invite listed", () -> rv.getChildCount() == 1);
        // Tapping the listed invite reopens the invite screen showing the same code.
        rv.getChildAt(0).performClick();
        com.branelix.park.activity.InviteParkingActivity shown = follow(invites, com.branelix.park.activity.InviteParkingActivity.class);
        assertEquals(code, text(shown, R.id.textview_code));
    }
}
