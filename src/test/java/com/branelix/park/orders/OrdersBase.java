package com.branelix.park.orders;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.ParkingPointDetailsActivity;
import com.branelix.park.activity.ParkingPointListActivity;
import com.branelix.park.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

/** Setup through the backend's own endpoints and the app's path from the main screen to a parking point. */
abstract class OrdersBase extends AppTest {

    static JsonObject json(String s) { return new JsonParser().parse(s).getAsJsonObject(); }

    static String userId() { return MyApplication.getInstance().getBaseSharePreference().readUserId(); }

    /** A car of the logged-in user, saved through the backend's car endpoint. */
    static void addCar(String plate) {
        post("api-car/yoyoParkingCar/save", "userId", userId(), "carPlateNumber", plate, "ownerName", "Driver", "ownerPhone", "13800000000");
    }

    /** Recharges through the wallet endpoint, then the payment provider's notice. */
    static void topUp(String userId, String amount) {
        String params = json(post("api-m/yytcAwardLog/save", "userId", userId, "awardFee", amount, "awardType", "1")).get("data").getAsString();
        server.confirmPayment(params.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
    }

    /** Registers an owner with a shared space in the given parking point's community; answers the owner's id. */
    static String sharedSpaceOwner(String phone, String village, String lot) {
        register(phone, "owner1");
        String id = json(post("sys/multiLogin", "username", phone, "password", "owner1")).getAsJsonObject("data").get("userId").getAsString();
        post("api-car/yoyoParkingspace/save", "userId", id, "parkingLot", lot, "villageName", village, "tel", phone, "realName", "Owner");
        String spaceId = json(post("api-car/yoyoParkingspace/selectUserParking", "userId", id)).getAsJsonArray("data").get(0).getAsJsonObject().get("parkingSpaceId").getAsString();
        post("api-car/yoyoParkingspace/controlTheParkingSpace", "parkingSpaceId", spaceId, "isSharedParking", "1");
        return id;
    }

    /** Gives the owner's space a lock with this pin and an availability window (the space's "perfect information" endpoint). */
    static void fitLock(String ownerId, String pin) {
        String spaceId = json(post("api-car/yoyoParkingspace/selectUserParking", "userId", ownerId)).getAsJsonArray("data").get(0).getAsJsonObject().get("parkingSpaceId").getAsString();
        post("api-car/yoyoParkingspace/perfectinformation", "parkingSpaceId", spaceId, "pin", pin, "yoyoStartDate", "08:00", "yoyoEndDate", "20:00", "isSharedParkingType", "1");
    }

    static String carId(String plate) {
        for (com.google.gson.JsonElement c : json(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", userId())).getAsJsonObject("data").getAsJsonArray("list"))
            if (plate.equals(c.getAsJsonObject().get("carPlateNumber").getAsString())) return c.getAsJsonObject().get("yoyoParkingCarId").getAsString();
        throw new IllegalStateException("no car " + plate);
    }

    static String spaceId(String ownerId) {
        return json(post("api-car/yoyoParkingspace/selectUserParking", "userId", ownerId)).getAsJsonArray("data").get(0).getAsJsonObject().get("parkingSpaceId").getAsString();
    }

    /** Parks the logged-in user's car on the owner's space now (the scan booking endpoint). */
    static void parkNow(String ownerId, String plate) {
        String carId = carId(plate);
        post("api-car/yytcSubscribe/saveCode", "userId", userId(), "siteId", "1", "carId", carId, "spaceId", spaceId(ownerId));
    }

    /** Books the logged-in user's car on the inviting owner's shared space of the point from tomorrow (the invitation and booking endpoints). */
    static void bookTomorrow(String spotsId, String plate, String ownerId) {
        String code = json(post("api-car/yytcInvitation/save", "inviterId", ownerId, "plateNumber", plate)).getAsJsonObject("data").get("invitationCode").getAsString();
        String carId = carId(plate);
        long day = 86400000L;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT);
        post("api-car/yytcSubscribe/save", "userId", userId(), "siteId", "1", "carId", carId, "spaceId", spotsId,
                "startTime", f.format(new java.util.Date(System.currentTimeMillis() + day)), "endTime", f.format(new java.util.Date(System.currentTimeMillis() + 2 * day)), "invitation", code);
    }

    /** The "me" tab's parking records: EmptyActivity "1" with the records list once it shows count rows. */
    static RecyclerView records(MainActivity main, int count) {
        ((android.widget.RadioButton) main.findViewById(R.id.main_tab_me)).performClick();
        idle();
        main.findViewById(R.id.linear_myParkingRecord).performClick();
        com.branelix.park.activity.EmptyActivity empty = follow(main, com.branelix.park.activity.EmptyActivity.class);
        RecyclerView rv = shown(empty, R.id.vRecyclerView);
        waitUntil("the records", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        layout(rv);
        return rv;
    }

    /** Another user (registered here, with a car and 50 in the wallet) parks on the owner's space now; answers the order's payNo. */
    static String parkAs(String phone, String plate, String ownerId) {
        register(phone, "driver1");
        String id = json(post("sys/multiLogin", "username", phone, "password", "driver1")).getAsJsonObject("data").get("userId").getAsString();
        post("api-car/yoyoParkingCar/save", "userId", id, "carPlateNumber", plate);
        topUp(id, "50");
        String carId = json(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", id)).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("yoyoParkingCarId").getAsString();
        post("api-car/yytcSubscribe/saveCode", "userId", id, "siteId", "1", "carId", carId, "spaceId", spaceId(ownerId));
        return json(post("api-car/yytcSubscribe/getUserYytcSubscribe", "userId", id, "siteId", "1")).getAsJsonObject("data").getAsJsonArray("list").get(0)
                .getAsJsonObject().getAsJsonObject("yoyoParkingOrder").get("payNo").getAsString();
    }

    /** The user's bookings as the backend holds them. */
    static String orders() {
        return post("api-car/yytcSubscribe/getUserYytcSubscribe", "userId", userId(), "siteId", "1");
    }

    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
    }

    /** Nearby tab, "where to", the list, then the row at position: the point's detail once loaded. */
    static ParkingPointDetailsActivity openPoint(MainActivity main, int position) {
        ((android.widget.RadioButton) main.findViewById(R.id.main_tab_near)).performClick();
        idle();
        main.findViewById(R.id.go_where).performClick();
        ParkingPointListActivity list = follow(main, ParkingPointListActivity.class);
        // the loading view stands in for the list until the first page arrives
        waitUntil("the list", () -> list.findViewById(R.id.rv) != null && ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() > position);
        RecyclerView rv = shown(list, R.id.rv);
        layout(rv);
        String name = text(rv.getChildAt(position), R.id.vTitle);
        rv.getChildAt(position).performClick();
        ParkingPointDetailsActivity detail = follow(list, ParkingPointDetailsActivity.class);
        waitUntil("the detail", () -> name.equals(text(detail, R.id.vTitle)));
        return detail;
    }

    /** Clicks the view in the latest dialog. */
    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        idle();
    }

    /** The time picker's dialog: root{bar{cancel,title,ok}, pickers{year,month,day,hour,minute}}. */
    static ViewGroup picker() {
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    static String order(int i) {
        return json(orders()).getAsJsonObject("data").getAsJsonArray("list").get(i).getAsJsonObject().getAsJsonObject("yoyoParkingOrder").toString();
    }

    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

}
