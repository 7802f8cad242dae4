/*
 * Drives the home tab's scanner without a camera. A QR picture is generated with ZXing, decoded by
 * QRDecode and passed to the scanner view. A known lock pin leads to the lock info screen and a
 * booking that creates an order on lot B-07, while an unknown pin closes the info and scan
 * screens. A blank picture shows a hint that leaves the scanner open. The scan result screen is
 * tested on its own by starting it with its extra.
 */
package com.branelix.park.orders;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.branelix.park.R;
import com.branelix.park.activity.ChezhuYuyueActivity;
import com.branelix.park.activity.ParkinglockInfoActivity;
import com.branelix.park.activity.ScanActivity;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;
import com.branelix.park.fragment.Main.TaxiFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Scan a lock's QR code from the home screen, see the space, book it now. */
public class ScanTest extends OrdersBase {

    /**
     * Encodes the text as a 200 by 200 QR matrix and paints each module black when set and white
     * otherwise; the pixel at x, y goes to index y*200+x, so x 5 of row 2 is 405.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[200 * 200];
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) px[y * 200 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        return Bitmap.createBitmap(px, 200, 200, Bitmap.Config.ARGB_8888);
    }

    /** The home tab's scan button, then a picture of the code shown to the scanner (decoded by QRDecode). */
    private static ScanActivity scan(MainActivity main, String code) throws Exception {
        return scan(main, qr(code));
    }

    /**
     * Finds the TaxiFragment's view among the main screen's fragments and taps the first child of
     * its title bar, the scan button. It then passes the decoded result and the picture to
     * handleDecode.
     */
    private static ScanActivity scan(MainActivity main, Bitmap picture) {
        View taxi = null;
        // The last TaxiFragment found wins; if none is found, taxi stays null and the click below
        // throws a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof TaxiFragment) taxi = f.getView();
        ((ViewGroup) taxi.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        ScanActivity scan = follow(main, ScanActivity.class);
        ScannerView scanner = scan.findViewById(R.id.scanner_view);
        scanner.handleDecode(QRDecode.decode(picture), picture);
        idle();
        return scan;
    }

    @Test
    public void scanALockAndParkThere() throws Exception {
        String owner = sharedSpaceOwner("13900002101", "Sample car park B", "B-07");
        // LOCK2101 is the text the QR code carries below, which leads the scan to this space.
        fitLock(owner, "LOCK2101");
        MainActivity main = login("13900002102", "secret21");
        addCar("SC2102");
        topUp(userId(), "40");

        ScanActivity scan = scan(main, "LOCK2101");
        ParkinglockInfoActivity info = follow(scan, ParkinglockInfoActivity.class);
        waitUntil("the space", () -> "B-07".equals(text(info, R.id.vSparkId)));
        assertEquals("6元/时", text(info, R.id.vPrice));

        info.findViewById(R.id.textview_ok).performClick();
        ChezhuYuyueActivity book = follow(info, ChezhuYuyueActivity.class);
        // Waits for the car chooser before the first submit, so that submit exercises the
        // missing-car check.
        waitUntil("the cars", () -> org.robolectric.util.ReflectionHelpers.getField(book, "chooseDialogFragment") != null);
        book.findViewById(R.id.textview_ok).performClick();
        waitToast("请选择车辆");
        book.findViewById(R.id.linear_chooseCar).performClick();
        idle();
        ChooseDialogFragment cars = (ChooseDialogFragment) book.getSupportFragmentManager().findFragmentByTag("tag");
        // Under the dialog content, the root's first child is the car list, which is laid out so
        // row 0 can be clicked.
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) ((ViewGroup) ((ViewGroup) cars.getDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        layout(list);
        list.getChildAt(0).performClick();
        idle();
        book.findViewById(R.id.textview_ok).performClick();
        waitUntil("booked", book::isFinishing);
        // A successful booking closes both the booking screen and the lock info screen.
        assertTrue(info.isFinishing());
        String orders = orders();
        assertTrue(orders, orders.contains("\"spaceLot\":\"B-07\"") && orders.contains("\"state\":1"));
    }

    @Test
    public void anUnknownCodeClosesTheScreens() throws Exception {
        MainActivity main = login("13900002103", "secret21");
        // No lock on the backend has this pin.
        ScanActivity scan = scan(main, "NO-SUCH-LOCK");
        ParkinglockInfoActivity info = follow(scan, ParkinglockInfoActivity.class);
        waitUntil("closed", info::isFinishing);
        assertTrue(scan.isFinishing());
    }

    /** A picture without a code: the hint's confirm button (no listener given) closes it, and the scanner stays. */
    @Test
    public void anUnreadablePictureShowsAHint() {
        MainActivity main = login("13900002104", "secret21");
        // A new blank 200 by 200 bitmap holds no code to decode.
        ScanActivity scan = scan(main, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        android.app.AlertDialog hint = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(hint.isShowing());
        assertFalse(scan.isFinishing());
    }

    /** ScanResultActivity: nothing starts it; started with its "jsonString" extra it shows the text and copies it. */
    @Test
    public void scanResultShowsAndCopiesTheText() {
        android.content.Intent in = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.branelix.park.activity.ScanResultActivity.class);
        in.putExtra("jsonString", "LOCK-TEXT-1");
        com.branelix.park.activity.ScanResultActivity result = start(com.branelix.park.activity.ScanResultActivity.class, in);
        assertEquals("LOCK-TEXT-1", text(result, R.id.result_text));
        // cope_text is the copy button, and the clipboard's first item must then hold the shown
        // text.
        result.findViewById(R.id.cope_text).performClick();
        android.content.ClipboardManager cm = (android.content.ClipboardManager) result.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("LOCK-TEXT-1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板！", toast());
    }
}
