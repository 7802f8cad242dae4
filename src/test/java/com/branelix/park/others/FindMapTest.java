/*
 * Checks screens around the errand map and the collection list. The first test hosts the errand
 * fragment in a bare FragmentActivity, answers its address search with a fixed place and, after a
 * two-second looper idle, follows into the map, where the route distance and the order dialog's
 * note are checked. It then shows that a second pick cancelled within two seconds opens nothing,
 * and checks two form titles. The other two tests log in, collect car 1 through the API, then
 * either remove it in edit mode or refresh the selection away, checking the server's collection
 * list each time.
 */
package com.branelix.park.others;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.activity.AddressEditActivity;
import com.branelix.park.activity.AddressSearchActivity;
import com.branelix.park.activity.EvaluateActivity;
import com.branelix.park.activity.MapActivity;
import com.branelix.park.activity.MyCollectActivity;
import com.branelix.park.fragment.Main.FindFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The errand page picks a drop-off and opens the route map (distance from the route search); address edit, rating form; collected cars listed and un-collected. */
public class FindMapTest extends OthersTest {

    @Test
    public void errandRouteAndForms() {
        // A bare host lets the fragment run outside its usual activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = new FindFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        find.getView().findViewById(R.id.go_where).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(AddressSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search's answer carries a name and coordinates and is delivered to the host, which
        // passes it on to the fragment.
        shadowOf(host).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("name", "1 Sample Road").putExtra("lat", 39.909).putExtra("lon", 116.397));
        // The map opens after a delay; idling the main looper for two seconds runs it.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        MapActivity map = follow(host, MapActivity.class);
        // The distance text is filled by the route search and stays empty until then.
        waitUntil("the route", () -> !text(map, R.id.distance).isEmpty());
        // Either of the two unit suffixes may appear, depending on the route length, so both are
        // accepted.
        assertTrue(text(map, R.id.distance), text(map, R.id.distance).contains("米") || text(map, R.id.distance).contains("公里"));
        // a note typed and confirmed shows in the order box's note row
        ViewGroup notes = (ViewGroup) ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment")).getDialog().findViewById(R.id.layout_notes);
        notes.performClick();
        idle();
        // The note dialog's content holds a box whose child 1 is the input and child 2 the confirm
        // button.
        ViewGroup box = (ViewGroup) ((ViewGroup) ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("NoteDialogFragment")).getDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) box.getChildAt(1)).setText("Leave at the door");
        box.getChildAt(2).performClick();
        assertEquals("Leave at the door", ((TextView) notes.getChildAt(1)).getText().toString());
        // a drop-off picked, then the page left within the two seconds: no map opens
        find.onActivityResult(999, Activity.RESULT_OK, new Intent().putExtra("name", "2 Sample Road"));
        host.getSupportFragmentManager().beginTransaction().remove(find).commitNow();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // No queued intent means no map was started.
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        assertEquals("地址信息", title(start(AddressEditActivity.class)));
        assertEquals("评价", title(start(EvaluateActivity.class)));
    }

    @Test
    public void collectionListedAndRemoved() {
        login("13800004301", "pass4301");
        // The uuid saved by login identifies the user to the API calls below.
        String uuid = com.branelix.park.MyApplication.getInstance().getBaseSharePreference().readUUId();
        // Collects car 1 on the server so the list has that car to show.
        post("api.php?m=my.iscollection", "uuid", uuid, "carids", "1", "status", "1");
        MyCollectActivity c = start(MyCollectActivity.class);
        waitUntil("collected cars", () -> list(c) != null);
        android.support.v7.widget.RecyclerView rv = list(c);
        layout(rv);
        assertEquals("Sample rental car A", text(rv.getChildAt(0), R.id.consult_content));
        c.findViewById(R.id.cancel_collect).performClick();
        // With nothing selected, removal yields only a toast.
        assertEquals("请选择", toast());
        // in edit mode ("编辑" in the title bar) the selected car leaves the collection and the list, which lays out empty
        ((ViewGroup) c.findViewById(R.id.title_bar)).getChildAt(3).performClick();
        rv.getChildAt(0).performClick();
        c.findViewById(R.id.cancel_collect).performClick();
        waitUntil("the car removed", () -> rv.getAdapter().getItemCount() == 0);
        layout(rv);
        // The server's collection list must now be empty as well.
        assertTrue(post("api.php?m=my.collection", "uuid", uuid, "page", "1").contains("\"rst\":[]"));
    }

    @Test
    public void refreshForgetsTheSelection() throws Exception {
        login("13800004302", "pass4302");
        String uuid = com.branelix.park.MyApplication.getInstance().getBaseSharePreference().readUUId();
        post("api.php?m=my.iscollection", "uuid", uuid, "carids", "1", "status", "1");
        MyCollectActivity c = start(MyCollectActivity.class);
        waitUntil("collected cars", () -> list(c) != null);
        android.support.v7.widget.RecyclerView rv = list(c);
        layout(rv);
        ((ViewGroup) c.findViewById(R.id.title_bar)).getChildAt(3).performClick();
        rv.getChildAt(0).performClick();
        // a pull to refresh shows the car unselected again, so the bottom button has nothing to remove
        java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(c.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // Waits until the reloaded list again holds one row.
        waitUntil("the list again", () -> rows(rv) == 1);
        c.findViewById(R.id.cancel_collect).performClick();
        assertEquals("请选择", toast());
        idle();
        // Nothing was removed, so the car is still collected on the server.
        assertTrue(post("api.php?m=my.collection", "uuid", uuid, "page", "1").contains("Sample rental car A"));
    }
}
