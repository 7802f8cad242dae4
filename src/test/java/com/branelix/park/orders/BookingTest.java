/*
 * Books a shared space of a community parking point through the app's booking screen. Each test
 * registers an owner with a shared space through the backend, logs a driver in, adds a car and
 * opens the booking screen from the first point's detail. chooseCarAndTimes fills the start time,
 * an end time a year later and the first car, using the time pickers and the car dialog. One test
 * submits with the owner's invitation code and finds the order on the server; the other submits
 * with no balance and is sent to recharge.
 */
package com.branelix.park.orders;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.branelix.park.R;
import com.branelix.park.activity.ChezhuYuyueActivity;
import com.branelix.park.activity.ParkingPointDetailsActivity;
import com.branelix.park.activity.RechargeActivity;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking a shared space of a community parking point for a time slot, with the owner's invitation code. */
public class BookingTest extends OrdersBase {

    /**
     * Kept so the first test can assert that the point's detail closes after a successful booking.
     */
    private ParkingPointDetailsActivity detail;

    /**
     * The plate is BK plus the phone from index 7 on, which is the last four digits of these
     * eleven-digit numbers, so the first test's driver gets BK2002, the plate its invitation
     * names.
     */
    private ChezhuYuyueActivity bookingScreen(String phone) {
        MainActivity main = login(phone, "secret20");
        addCar("BK" + phone.substring(7));
        detail = openPoint(main, 0);
        detail.findViewById(R.id.textview_yuyue).performClick();
        ChezhuYuyueActivity book = follow(detail, ChezhuYuyueActivity.class);
        idle();
        return book;
    }

    private void chooseCarAndTimes(ChezhuYuyueActivity book) {
        // The start picker is confirmed unchanged through its ok button, which is child 2 of the
        // dialog's top bar.
        book.findViewById(R.id.linear_starttime).performClick();
        idle();
        ((ViewGroup) picker().getChildAt(0)).getChildAt(2).performClick();
        book.findViewById(R.id.linear_endtime).performClick();
        idle();
        // The pickers row is child 1, and its first picker is the year, so one step up puts the
        // end a year after the start.
        NumberPicker year = (NumberPicker) ((ViewGroup) picker().getChildAt(1)).getChildAt(0);
        year.setValue(year.getValue() + 1);
        ((ViewGroup) picker().getChildAt(0)).getChildAt(2).performClick();
        // Reads the screen's private field and waits until the car chooser exists before tapping
        // the car row.
        waitUntil("the cars", () -> org.robolectric.util.ReflectionHelpers.getField(book, "chooseDialogFragment") != null);
        book.findViewById(R.id.linear_chooseCar).performClick();
        idle();
        // The chooser is found by the tag it was shown with. Under the dialog content, the root's
        // first child is the car list, which is laid out by hand so its rows can be clicked.
        ChooseDialogFragment cars = (ChooseDialogFragment) book.getSupportFragmentManager().findFragmentByTag("tag");
        ViewGroup root = (ViewGroup) ((ViewGroup) cars.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = (RecyclerView) root.getChildAt(0);
        layout(list);
        list.getChildAt(0).performClick();
        idle();
    }

    @Test
    public void bookTheInvitingOwnersSpaceForATimeSlot() {
        // The invitation is made for plate BK2002, the same plate bookingScreen adds for this
        // driver.
        String owner = sharedSpaceOwner("13900002001", "Sample car park A", "A-01");
        String code = json(post("api-car/yytcInvitation/save", "inviterId", owner, "plateNumber", "BK2002", "name", "Driver"))
                .getAsJsonObject("data").get("invitationCode").getAsString();
        ChezhuYuyueActivity book = bookingScreen("13900002002");
        // The top-up goes through the backend after the screen opens; the other test, with no
        // top-up, is sent to recharge instead of booking.
        topUp(userId(), "50");
        assertEquals(android.view.View.VISIBLE, book.findViewById(R.id.linear_code_module).getVisibility());

        // A submit before any time is chosen passes the confirm dialog and stops with the missing
        // start time toast.
        book.findViewById(R.id.textview_ok).performClick();
        idle();
        clickInDialog(R.id.dialog_ok);
        waitToast("请选择开始时间");

        chooseCarAndTimes(book);
        assertEquals("BK2002", text(book, R.id.vCarId));
        ((android.widget.TextView) book.findViewById(R.id.vInviCode)).setText(code);
        book.findViewById(R.id.textview_ok).performClick();
        idle();
        clickInDialog(R.id.dialog_ok);
        waitUntil("booked", book::isFinishing);
        assertEquals("预约成功", toast());
        // detail is the point screen that bookingScreen stored in the field.
        assertTrue("the point's detail closes on SubscribeSuccessEvent", detail.isFinishing());
        String orders = orders();
        // The backend's booking list must carry the community name and lot of the owner's space.
        assertTrue(orders, orders.contains("\"spotsName\":\"Sample car park A\"") && orders.contains("\"spaceLot\":\"A-01\""));
    }

    @Test
    public void aLowBalanceLeadsToRecharge() {
        sharedSpaceOwner("13900002003", "Sample car park A", "A-02");
        ChezhuYuyueActivity book = bookingScreen("13900002004");
        chooseCarAndTimes(book);
        book.findViewById(R.id.textview_ok).performClick();
        idle();
        clickInDialog(R.id.dialog_ok);
        // After the confirm, a second dialog carrying a message is awaited; its ok opens recharge
        // with the balance passed as an extra.
        waitUntil("the balance dialog", () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_message) != null;
        });
        clickInDialog(R.id.dialog_ok);
        RechargeActivity recharge = follow(book, RechargeActivity.class);
        assertEquals("0.00", recharge.getIntent().getStringExtra("balance"));
        // An empty list shows that the refused booking created no order on the server.
        assertEquals("[]", json(orders()).getAsJsonObject("data").getAsJsonArray("list").toString());
    }
}
