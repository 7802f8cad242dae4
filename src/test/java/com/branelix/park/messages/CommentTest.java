/*
 * Seeds a finished parking order for a new user straight through backend endpoints. The app is
 * then walked from the main screen to the list of orders awaiting review, and the review screen is
 * opened to save 4 stars and a text. The result is checked on the server. The comment saved for
 * point 1 must carry the text, the star count, and the avatar path prefixed with the server's base
 * URL. The user's list of orders needing evaluation must come back empty.
 */
package com.branelix.park.messages;

import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.R;
import com.branelix.park.activity.MyIwantCommentActivity;
import com.branelix.park.activity.MyIwantCommentListActivity;
import com.branelix.park.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A finished order waits for a review; rating and text are saved for its car park and the order leaves the list. */
public class CommentTest extends AppTest {

    /**
     * Parses a response body that must be a JSON object; any other JSON throws
     * IllegalStateException.
     */
    static JsonObject json(String s) { return new JsonParser().parse(s).getAsJsonObject(); }

    /** A finished parking of the user's new car at the public point 1, through the backend's own endpoints; answers the order id. */
    static String finishedParking(String uid, String plate) {
        // Each step uses what the one before it created: the car exists before its id is looked
        // up, the payment is confirmed before the booking, and the booking exists before its order
        // is moved on.
        post("api-car/yoyoParkingCar/save", "userId", uid, "carPlateNumber", plate, "ownerName", "Driver", "ownerPhone", "13800000000");
        String pay = json(post("api-m/yytcAwardLog/save", "userId", uid, "awardFee", "100", "awardType", "1")).get("data").getAsString();
        // The trade number after out_trade_no= is cut out of the payment string and confirmed on
        // the server.
        server.confirmPayment(pay.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
        // The user is new, so the first car in the list is the one just saved.
        String carId = json(post("api-car/yoyoParkingCar/selectCarByUserId", "yoyoUserId", uid)).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("yoyoParkingCarId").getAsString();
        post("api-car/yytcSubscribe/saveType", "userId", uid, "siteId", "1", "carId", carId, "spaceId", "1");
        // The first subscription's subscribeId is the id passed to updateState and returned as the
        // order id.
        String orderId = json(post("api-car/yytcSubscribe/getUserYytcSubscribe", "userId", uid)).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("subscribeId").getAsString();
        post("api-or/yoyoParkingOrder/updateState", "parkingOrderId", orderId);
        return orderId;
    }

    @Test
    public void reviewAFinishedOrder() {
        MainActivity main = login("13800003201", "secret32");
        String uid = MessagesTest.userId();
        finishedParking(uid, "A32001");

        main.findViewById(R.id.linear_iwantComment).performClick();
        MyIwantCommentListActivity list = follow(main, MyIwantCommentListActivity.class);
        RecyclerView rv = shown(list, R.id.rv);
        // Exactly one order must wait for review before the rows are laid out and read.
        waitUntil("the order", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        MessagesTest.laidOut(list, R.id.rv);
        assertEquals("Sample car park A", text(rv.getChildAt(0), R.id.vTitle));
        rv.getChildAt(0).findViewById(R.id.textview_iwantcomment).performClick();

        MyIwantCommentActivity c = follow(list, MyIwantCommentActivity.class);
        assertEquals("Sample car park A", text(c, R.id.vParkName));
        ((RatingBar) c.findViewById(R.id.vScore)).setRating(4);
        // Four stars must produce this description text.
        assertEquals("比较满意，仍可改善", text(c, R.id.textview_starclassDescribe));
        ((TextView) c.findViewById(R.id.vComment)).setText("Easy to find");
        // The avatar path is set in preferences just before saving, and the stored comment's image
        // is expected as the base URL plus this path.
        com.branelix.park.MyApplication.getInstance().getBaseSharePreference().saveAvatar("files/1/face.jpg");
        c.findViewById(R.id.vSave).performClick();
        waitUntil("saved", c::isFinishing);

        JsonObject saved = json(post("api-or/yoyoParkingComments/selectAllComments", "parkingSpotsId", "1")).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Easy to find", saved.get("parkingText").getAsString());
        assertEquals(4, saved.get("parkingStar").getAsInt());
        assertEquals(server.baseUrl() + "files/1/face.jpg", saved.get("parkingUserImg").getAsString());
        // An empty list in the raw response means the order no longer waits for a review.
        assertTrue(post("api-or/yoyoParkingOrder/selectOrderNeedEvaluate", "userId", uid).contains("\"list\":[]"));
    }
}
