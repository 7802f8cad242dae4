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

public class CarsTest extends AppTest {

    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void type(android.app.Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Job 13: add a car from "my cars" (address from the picker), then view it read-only. */
    @Test
    public void addCarThenViewIt() {
        MainActivity main = login("13900000013", "pass13");
        main.findViewById(R.id.linear_vehicle).performClick();
        CarManagerListActivity list = follow(main, CarManagerListActivity.class);
        list.findViewById(R.id.vAddCar).performClick();
        AddCarActivity add = follow(list, AddCarActivity.class);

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
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("Sample ProvinceSample City ADistrict 1", text(add, R.id.address_text));
        add.findViewById(R.id.button).performClick();
        waitUntil("car saved", add::isFinishing);
        assertTrue(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", userId()).contains("\"homeName\":\"Sample ProvinceSample City ADistrict 1\""));

        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        waitUntil("list reloaded", () -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertEquals("A12345", text(rv.getChildAt(0), R.id.car_num));
        rv.getChildAt(0).findViewById(R.id.vLook).performClick();
        AddCarActivity look = follow(list, AddCarActivity.class);
        assertEquals("Owner One", text(look, R.id.real_name));
        assertEquals("Sample ProvinceSample City ADistrict 1", text(look, R.id.address_text));
        assertFalse(look.findViewById(R.id.car_num).isEnabled());
        assertEquals(View.GONE, look.findViewById(R.id.button).getVisibility());
    }

    static String userId() {
        return com.branelix.park.MyApplication.getInstance().getBaseSharePreference().readUserId();
    }

    static com.google.gson.JsonObject json(String s) {
        return new com.google.gson.JsonParser().parse(s).getAsJsonObject();
    }

    /** Another user (registered on the server) with one space whose lock PIN is pin; returns the space id. */
    static int ownerWithLockedSpace(String phone, String lot, String pin) {
        register(phone, "pw" + phone);
        String id = json(post("sys/multiLogin", "username", phone, "password", "pw" + phone)).getAsJsonObject("data").get("userId").getAsString();
        return space(id, lot, pin);
    }

    /** A space of user id saved through the server's own endpoints (with a lock when pin is not empty). */
    static int space(String userId, String lot, String pin) {
        post("api-car/yoyoParkingspace/save", "userId", userId, "siteId", "1", "realName", "Owner", "tel", "13700000000",
                "villageName", "Sample community A", "currentAddress", "1 Sample Road", "homeName", "Sample Province", "parkingLot", lot, "parkingSpacesImg", "");
        com.google.gson.JsonArray a = json(post("api-car/yoyoParkingspace/selectUserParking", "userId", userId)).getAsJsonArray("data");
        int sid = a.get(a.size() - 1).getAsJsonObject().get("parkingSpaceId").getAsInt();
        if (!pin.isEmpty()) post("api-car/yoyoParkingspace/perfectinformation", "parkingSpaceId", "" + sid, "pin", pin,
                "yoyoStartDate", "08:00", "yoyoEndDate", "20:00", "isSharedParkingType", "0");
        return sid;
    }

    /** Job 14: my cars lists the user's cars; select mode hands the tapped car to the booking screen; delete removes it. */
    @Test
    public void myCarsSelectForBookingAndDelete() {
        ownerWithLockedSpace("13900001400", "B-14", "DDTC-A1B2C3D4E514");
        MainActivity main = login("13900000014", "pass14");
        post("api-car/yoyoParkingCar/save", "yoyoUserId", userId(), "carPlateNumber", "B14141", "ownerName", "Owner Two");
        main.findViewById(R.id.linear_vehicle).performClick();
        CarManagerListActivity list = follow(main, CarManagerListActivity.class);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        waitUntil("cars listed", () -> rv.getChildCount() == 1);
        assertEquals("B14141", text(rv.getChildAt(0), R.id.car_num));
        rv.getChildAt(0).performClick();
        assertFalse(list.isFinishing());

        // select mode: the booking screen of a scanned lock asks for a car
        com.branelix.park.activity.ParkinglockInfoActivity info = start(com.branelix.park.activity.ParkinglockInfoActivity.class,
                new android.content.Intent().putExtra("lockPin", "DDTC-A1B2C3D4E514"));
        waitUntil("lock info", () -> "B-14".equals(text(info, R.id.vSparkId)));
        info.findViewById(R.id.textview_ok).performClick();
        com.branelix.park.activity.ChezhuYuyueActivity booking = follow(info, com.branelix.park.activity.ChezhuYuyueActivity.class);
        CarManagerListActivity select = start(CarManagerListActivity.class, new android.content.Intent().putExtra("isSelectCar", true));
        RecyclerView srv = select.findViewById(R.id.mRecyclerView);
        waitUntil("cars to pick", () -> srv.getChildCount() == 1);
        srv.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        assertEquals("B14141", text(booking, R.id.vCarId));

        rv.getChildAt(0).findViewById(R.id.vDeleteCar).performClick();
        waitUntil("deleted", () -> "删除成功".equals(toast()) && rv.getAdapter().getItemCount() == 0);
        assertFalse(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", userId()).contains("B14141"));
    }

    /** Rows shown in the spaces list (0 while the loading view stands in its place). */
    static int rows(android.app.Activity list) {
        View v = list.findViewById(R.id.mRecyclerView1);
        return v instanceof RecyclerView ? ((RecyclerView) v).getChildCount() : 0;
    }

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
        for (com.google.gson.JsonElement e : json(post("api-car/yoyoParkingspace/selectUserParking", "userId", userId())).getAsJsonArray("data"))
            if (lot.equals(e.getAsJsonObject().get("parkingLot").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** Job 15: add a space (address picker, photo from the album, upload), then complete it (lock PIN, long-term share). */
    @Test
    public void addSpaceThenCompleteIt() {
        MainActivity main = login("13900000015", "pass15");
        main.findViewById(R.id.linear_chewei).performClick();
        com.branelix.park.activity.ParkListActivity list = follow(main, com.branelix.park.activity.ParkListActivity.class);
        list.findViewById(R.id.add_park).performClick();
        com.branelix.park.activity.AddParkActivity add = follow(list, com.branelix.park.activity.AddParkActivity.class);

        type(add, R.id.real_name, "Owner Three");
        type(add, R.id.real_phone, "13900000015");
        type(add, R.id.real_age, "Sample community A");
        type(add, R.id.work_experience, "1 Sample Road");
        add.findViewById(R.id.job_type).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        type(add, R.id.work_year, "C-15");
        add.findViewById(R.id.activity_authentication_btn).performClick();
        assertEquals("请上传照片", toast());

        add.findViewById(R.id.real_pic).performClick();
        idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        android.content.Intent ask = org.robolectric.Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        add.onRequestPermissionsResult(0x61, com.branelix.park.utils.permissions.PermissionUtils.STORAGE, new int[]{0, 0});
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(com.branelix.park.photo.activity.TestPicActivity.class.getName(), pick.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(add).receiveResult(pick, 23, new android.content.Intent().putExtra("uri", photo().getPath()));
        waitUntil("photo compressed", () -> !com.branelix.park.widget.CustomProgress.dialogIshowing() && ((android.widget.ImageView) add.findViewById(R.id.real_pic)).getDrawable() != null);
        add.findViewById(R.id.activity_authentication_btn).performClick();
        waitUntil("space saved", add::isFinishing);
        com.google.gson.JsonObject saved = serverSpace("C-15");
        assertEquals("Sample ProvinceSample City ADistrict 1", saved.get("homeName").getAsString());
        assertTrue(saved.get("parkingSpacesImg").getAsString().startsWith("files/"));

        org.robolectric.Shadows.shadowOf(list).receiveResult(new android.content.Intent(list, com.branelix.park.activity.AddParkActivity.class), 1, null);
        waitUntil("space listed", () -> rows(list) == 1);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView1);
        assertEquals("车位：C-15", text(rv.getChildAt(0), R.id.order_date_time));
        rv.getChildAt(0).findViewById(R.id.edit).performClick();
        com.branelix.park.activity.CompleteDataActivity complete = follow(list, com.branelix.park.activity.CompleteDataActivity.class);
        type(complete, R.id.real_name, "DDTC-A1B2C3D4E515");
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
        waitUntil("list shows the lock", () -> rv.getChildCount() == 1 && "修改共享车位时间".equals(text(rv.getChildAt(0), R.id.edit)));
    }
}
