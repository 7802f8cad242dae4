/*
 * Drives MainActivity's tabs against the test's server. The first tab shows banner ads, the
 * nearest points, the user's booked space with its lock switch, and a mini map. The nearby tab
 * shows map markers, a car park info card, navigation hand-off and place search. The me tab shows
 * statistics after login. Shared helpers find a tab's view by fragment class, pull the AMap from
 * its map view, find a marker by title, and give a view a fixed 1080-pixel-wide layout so that
 * list and pager children exist to be read or clicked. Several tests seed data by posting straight
 * to backend endpoints before the activity starts, so the screen finds that state on load.
 */
package com.branelix.park.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.ParkingPointListActivity;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;
import com.branelix.park.fragment.Main.HomeFragment;
import com.branelix.park.fragment.Main.MyFragment;
import com.branelix.park.fragment.Main.TaxiFragment;
import com.branelix.park.widget.NoScrollViewPager;
import com.branelix.park.widget.button.ToggleButton;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's three tabs, from MainActivity as the start opens it. */
public class MainTabsTest extends AppTest {

    /**
     * Indexes 0, 1 and 2 select TaxiFragment, HomeFragment and MyFragment in that order, so
     * tab(main, 0) is the TaxiFragment's view. The first attached fragment of that class wins.
     * Null comes back when none is attached, and an index outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    static View tab(MainActivity main, int index) {
        Class<?> type = new Class<?>[]{TaxiFragment.class, HomeFragment.class, MyFragment.class}[index];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    static AMap map(View tab) {
        return ((TextureMapView) tab.findViewById(R.id.map)).getMap();
    }

    /**
     * Scans the markers currently on screen and returns the first one with an equal title, or null
     * if there is none. title must be non-null, because equals is called on it.
     */
    static Marker marker(AMap map, String title) {
        for (Marker m : map.getMapScreenMarkers()) if (title.equals(m.getTitle())) return m;
        return null;
    }

    static void layout(View v) {
        // The width is exactly 1080 px and the height at most 5000 px, and the layout then uses
        // whatever height was measured. Without this a RecyclerView creates no child views and
        // getChildAt returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    @Test
    public void homeShowsTheServersAdsMySpacesNearestPointsAndMiniMap() {
        login("13900000501", "secret5");
        // The logged-in driver's id is read back from preferences so that data can be seeded as
        // that user.
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // a booking of another owner's shared space at car park A (through the backend's endpoints)
        register("13900000511", "owner5");
        // Logging the owner in through the endpoint yields their userId from data.userId, which is
        // needed to save the space under that owner.
        String owner = new JsonParser().parse(post("sys/multiLogin", "username", "13900000511", "password", "owner5")).getAsJsonObject()
                .getAsJsonObject("data").get("userId").getAsString();
        post("api-car/yoyoParkingspace/save", "userId", owner, "parkingLot", "A-51", "villageName", "Sample car park A", "tel", "13900000511", "realName", "Owner");
        // The owner is new, so their first space is the one just saved; its id is used to switch
        // sharing on with isSharedParking 1.
        String spaceId = new JsonParser().parse(post("api-car/yoyoParkingspace/selectUserParking", "userId", owner)).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("parkingSpaceId").getAsString();
        post("api-car/yoyoParkingspace/controlTheParkingSpace", "parkingSpaceId", spaceId, "isSharedParking", "1");
        post("api-car/yoyoParkingCar/save", "userId", userId, "carPlateNumber", "TEST501", "ownerName", "Driver", "ownerPhone", "13900000501");
        String carId = new JsonParser().parse(post("api-car/yoyoParkingCar/selectCarByUserId", "userId", userId)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("yoyoParkingCarId").getAsString();
        // The save answers a string carrying out_trade_no=...; the regex keeps the text after '='
        // up to the next '&' or the end, and that trade number is confirmed on the server before
        // the booking is made.
        String pay = new JsonParser().parse(post("api-m/yytcAwardLog/save", "userId", userId, "awardFee", "50", "awardType", "1")).getAsJsonObject().get("data").getAsString();
        server.confirmPayment(pay.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT);
        long now = System.currentTimeMillis();
        // The booking runs from now until 7,200,000 ms (two hours) later; success is recognised by
        // the response text containing the success message.
        assertTrue(post("api-car/yytcSubscribe/save", "userId", userId, "carId", carId, "spaceId", "1",
                "startTime", f.format(new java.util.Date(now)), "endTime", f.format(new java.util.Date(now + 7200000))).contains("预约成功"));

        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        // ads of type 1 in the banner, nearest points first, my booked space with its lock switch
        ViewGroup banner = home.findViewById(R.id.banner);
        // The banner's second child holding two views is the condition that both ads have loaded.
        waitUntil("banner", () -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);
        RecyclerView points = shown(home, R.id.vRecyclerView);
        // The wait for three points must come before layout, because layout only creates rows for
        // items the adapter already holds; the first and third rows are then read.
        waitUntil("points", () -> points.getAdapter().getItemCount() == 3);
        layout(points);
        assertEquals("Sample car park A", text(points.getChildAt(0), R.id.vTitle));
        assertEquals("Sample car park C", text(points.getChildAt(2), R.id.vTitle));
        ListView spaces = home.findViewById(R.id.list_view);
        waitUntil("my spaces", () -> spaces.getAdapter().getCount() == 1);
        // This ListView is never laid out, so the row is built straight from the adapter with no
        // recycled view.
        View row = spaces.getAdapter().getView(0, null, spaces);
        assertEquals("Sample car park A", text(row, R.id.park_name));
        assertTrue(text(row, R.id.park_pos).startsWith("车位:"));
        ToggleButton lock = row.findViewById(R.id.toggle);
        assertTrue(lock.isToggleOn());
        // The click must produce the server's lock-missing toast and leave the switch on.
        lock.performClick();
        assertEquals("该车位锁不存在", toast());
        assertTrue("a space without a lock keeps its switch", lock.isToggleOn());
        // mini map: the car parks around the position; a tap opens the nearby tab
        waitUntil("mini map markers", () -> marker(map(home), "Sample car park B") != null);
        // Tapping the map's front overlay should switch the pager to page 1 and check the nearby
        // radio button.
        home.findViewById(R.id.vMapFront).performClick();
        idle();
        assertEquals(1, ((NoScrollViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_near)).isChecked());
        // the first ad links to the car park list
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        layout(banner);
        // After layout, the page whose left edge equals the pager's scroll offset is the one on
        // screen; clicking it should open the car park list.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        follow(main, ParkingPointListActivity.class);
    }

    @Test
    public void loggedOutStartOnTheMeTabOpensTheLoginAndTabsStillSwitch() {
        // Starting on index 2 while logged out sends the user to login; afterwards the pager must
        // still switch when the nearby tab is pressed.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("mainIndex", 2));
        follow(main, com.branelix.park.activity.LoginActivity.class);
        main.findViewById(R.id.main_tab_near).performClick();
        idle();
        assertEquals(1, ((NoScrollViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void nearbyShowsCarParksAroundMarkerInfoNavigationAndPlaceSearch() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_near).performClick();
        idle();
        assertEquals(1, ((NoScrollViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View near = tab(main, 1);
        AMap map = map(near);
        // The status line reports how many car parks were found around the position; two are
        // expected.
        waitUntil("car parks around", () -> "附近找到2个停车点".equals(text(near, R.id.end_address)));
        map.performMarkerClick(marker(map, "Sample car park A"));
        assertEquals(View.VISIBLE, near.findViewById(R.id.vParkInfo).getVisibility());
        assertEquals("Sample car park A", text(near, R.id.vParkTitle));
        assertEquals("1 Sample Road", text(near, R.id.vAddress));
        // The distance is shown in whole metres after the label.
        assertTrue(text(near, R.id.vDistance).matches("距离:\\d+M"));

        // navigation: without the map app a message, with it the route to the car park
        near.findViewById(R.id.vGo).performClick();
        // The first chooser option is the map app; while its package is not installed, choosing it
        // only shows a toast.
        chooseFirst(main);
        assertEquals("还未安装高德地图", toast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a package with that name in the shadow package manager makes the same choice
        // start an activity aimed at that package.
        shadowOf(main.getPackageManager()).installPackage(amap);
        near.findViewById(R.id.vGo).performClick();
        chooseFirst(main);
        Intent nav = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        Uri uri = nav.getData();
        // The data URI's destination parameters carry the coordinates of the car park whose marker
        // was clicked.
        assertEquals("39.909", uri.getQueryParameter("dlat"));
        assertEquals("116.397", uri.getQueryParameter("dlon"));

        // place search: a known name moves the map there; an unknown one is refused
        EditText search = near.findViewById(R.id.vSearchView);
        search.setText("Sample car park C");
        // IME_ACTION_SEARCH triggers the search the way the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The camera must move to the found place's coordinates, 39.99 and 116.48, before markers
        // around it are looked for.
        waitUntil("map at the found place", () -> map.getCameraPosition().target.latitude == 39.99 && map.getCameraPosition().target.longitude == 116.48);
        waitUntil("car parks around it", () -> marker(map, "Sample car park C") != null);
        search.setText("Nowhere at all");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("refusal", () -> "获取失败".equals(toast()));
    }

    /**
     * Keeps the last ChooseDialogFragment found, reaches the options list as the first child of
     * the first child of the dialog's content frame, lays it out and clicks its first row. If no
     * chooser is attached, this throws NullPointerException.
     */
    static void chooseFirst(MainActivity main) {
        // This idle() comes first so that the dialog shown by the preceding click is attached
        // before the search.
        idle();
        ChooseDialogFragment chooser = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChooseDialogFragment) chooser = (ChooseDialogFragment) f;
        ViewGroup content = chooser.getDialog().findViewById(android.R.id.content);
        RecyclerView options = (RecyclerView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        layout(options);
        options.getChildAt(0).performClick();
        idle();
    }

    @Test
    public void meShowsStatisticsAndUserTypeAfterLogin() {
        // The user is registered and given one car through the endpoints before logging in through
        // the app, so the me tab should read 1 car and 0 parks.
        register("13900000502", "secret5");
        String id = new JsonParser().parse(post("sys/multiLogin", "username", "13900000502", "password", "secret5")).getAsJsonObject()
                .getAsJsonObject("data").get("userId").getAsString();
        post("api-car/yoyoParkingCar/save", "userId", id, "carPlateNumber", "TEST502", "ownerName", "Driver", "ownerPhone", "13900000502");
        MainActivity main = login("13900000502", "secret5");
        // After login the pager lands on page 2.
        assertEquals(2, ((NoScrollViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View me = tab(main, 2);
        waitUntil("statistics", () -> "1".equals(text(me, R.id.vCars)));
        assertEquals("0", text(me, R.id.vParks));
        waitUntil("user type", () -> "普通用户".equals(text(me, R.id.vUserType)));
    }
}
