package com.branelix.park.money;

import android.app.Activity;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.IncomeActivity;
import com.branelix.park.activity.RechargeActivity;
import com.branelix.park.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/** Shared steps of the money tests: the wallet from the "me" tab, a paid recharge, the server's view of the wallet. */
abstract class MoneyTest extends AppTest {

    static String userId() {
        return MyApplication.getInstance().getBaseSharePreference().readUserId();
    }

    /** The server's wallet answer for the logged-in user (walletBalance, txMoney, sumOrderMoney). */
    static JsonObject walletOnServer() {
        return new JsonParser().parse(post("api-m/yytcAwardLog/findByUserIdAndOperationType", "siteId", "1", "userId", userId()))
                .getAsJsonObject().getAsJsonObject("data");
    }

    static double balance() {
        return walletOnServer().get("walletBalance").getAsDouble();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void waitToast(String expected) {
        waitUntil("toast " + expected, () -> expected.equals(toast()));
    }

    /** The screen's list (R.id.rv) once it shows rows, laid out so its rows are views. */
    static android.support.v7.widget.RecyclerView loadedList(Activity a) {
        waitUntil("rows of " + a.getClass().getSimpleName(), () -> a.findViewById(R.id.rv) != null && rows(a.findViewById(R.id.rv)) > 0);
        android.support.v7.widget.RecyclerView rv = shown(a, R.id.rv);
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }

    /** Recharge through the wallet endpoint, then the payment provider's notice (setup of tests that spend). */
    static void topUpOnServer(String amount) {
        String params = json(post("api-m/yytcAwardLog/save", "userId", userId(), "awardFee", amount, "awardType", "1")).get("data").getAsString();
        assertTrue(server.confirmPayment(params.replaceAll(".*out_trade_no=([^&]+).*", "$1")));
    }

    /**
     * Setup through the backend's endpoints: a new owner with a space in the first car park, and a running
     * order of the logged-in user (with a car and 50 recharged) on that space. Answers {ownerId, subscribeId}.
     */
    static String[] runningOrder(String ownerPhone, String plate) {
        register(ownerPhone, "owner1");
        String owner = json(post("sys/multiLogin", "username", ownerPhone, "password", "owner1")).getAsJsonObject("data").get("userId").getAsString();
        post("api-car/yoyoParkingspace/save", "userId", owner, "parkingLot", "M-" + plate, "villageName", "Sample car park A", "tel", ownerPhone, "realName", "Owner");
        String space = json(post("api-car/yoyoParkingspace/selectUserParking", "userId", owner)).getAsJsonArray("data").get(0).getAsJsonObject().get("parkingSpaceId").getAsString();
        post("api-car/yoyoParkingCar/save", "userId", userId(), "carPlateNumber", plate, "ownerName", "Driver", "ownerPhone", "13800000000");
        String car = json(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", userId())).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("yoyoParkingCarId").getAsString();
        topUpOnServer("50");
        assertTrue(post("api-car/yytcSubscribe/saveCode", "userId", userId(), "carId", car, "spaceId", space).contains("预约成功"));
        String orders = post("api-car/yytcSubscribe/getUserYytcSubscribe", "userId", userId(), "siteId", "1");
        String sub = json(orders).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("subscribeId").getAsString();
        return new String[]{owner, sub};
    }

    /** The "me" tab's wallet entry. */
    static IncomeActivity wallet(MainActivity main) {
        main.findViewById(R.id.fragment_my_ll_income).performClick();
        return follow(main, IncomeActivity.class);
    }

    /** Recharges a preset amount (tv_chooseMoney1..3) with Alipay; the stand-in answers unpaid, then the provider's notice arrives. */
    static void topUp(MainActivity main, int presetId) {
        IncomeActivity income = wallet(main);
        income.findViewById(R.id.charge_now).performClick();
        RechargeActivity recharge = follow(income, RechargeActivity.class);
        recharge.findViewById(presetId).performClick();
        recharge.findViewById(R.id.ll_payType_alipay).performClick();
        ShadowToast.reset();
        recharge.findViewById(R.id.tv_ok).performClick();
        waitToast("支付失败");
        assertTrue(server.confirmPayment(alipayTradeNo()));
    }

    /** out_trade_no of the last order string handed to Alipay. */
    static String alipayTradeNo() {
        Matcher m = Pattern.compile("out_trade_no=([^&]+)").matcher(String.valueOf(PayTask.getLastOrderInfo()));
        assertTrue("no Alipay order: " + PayTask.getLastOrderInfo(), m.find());
        return m.group(1);
    }
}
