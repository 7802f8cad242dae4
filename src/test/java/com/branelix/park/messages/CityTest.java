/*
 * Covers two city pickers. SelectCityActivity, started with type 3, shows the location-failed text
 * and refuses to close from the title bar's first child while no city is chosen. After a tap on
 * the third listed city it finishes with result 10000 and stores that city's id and name in
 * preferences. SelectRentCityActivity, started with id 2, marks that city's row as selected and
 * returns the tapped city's id and name in its result intent.
 */
package com.branelix.park.messages;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.SelectCityActivity;
import com.branelix.park.activity.SelectRentCityActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the working city (saved, result 10000) and a rental pick-up city (current one marked, chosen one returned). */
public class CityTest extends AppTest {

    @Test
    public void chooseTheCity() {
        SelectCityActivity a = start(SelectCityActivity.class, new Intent().putExtra("type", "3"));
        assertEquals("定位失败", text(a, R.id.selector_city_location_tv));
        // no city yet: closing is refused
        ((android.view.ViewGroup) a.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertEquals("请选择城市", toast());
        // The refusal keeps the activity open, not finishing.
        assertFalse(a.isFinishing());

        // The list view may not exist yet, so it is checked for before the adapter's data size of
        // three is read.
        waitUntil("the cities", () -> a.findViewById(R.id.select_city_other_recyclerview) != null
                && ((BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.select_city_other_recyclerview)).getAdapter()).getData().size() == 3);
        // The rows must be laid out before getChildAt can reach the third one at index 2.
        RecyclerView other = MessagesTest.laidOut(a, R.id.select_city_other_recyclerview);
        assertEquals("Sample City C", text(other.getChildAt(2), R.id.item_tv_city));
        other.getChildAt(2).performClick();
        assertTrue(a.isFinishing());
        assertEquals(10000, shadowOf(a).getResultCode());
        // The tapped city's id 3 and its name are what preferences hold afterwards.
        assertEquals("3", MyApplication.getInstance().getBaseSharePreference().readSelectCityID());
        assertEquals("Sample City C", MyApplication.getInstance().getBaseSharePreference().readSelectCity());
    }

    @Test
    public void chooseAPickUpCity() {
        SelectRentCityActivity a = start(SelectRentCityActivity.class, new Intent().putExtra("title", "选择取车城市").putExtra("id", "2"));
        // instanceof is false for null, so this waits both for the view to exist and for three
        // cities.
        waitUntil("the cities", () -> a.findViewById(R.id.activity_select_rentcity_rv) instanceof RecyclerView
                && ((BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.activity_select_rentcity_rv)).getAdapter()).getData().size() == 3);
        RecyclerView rv = MessagesTest.laidOut(a, R.id.activity_select_rentcity_rv);
        // The id extra 2 marks the second row selected, and the first row stays unselected.
        assertTrue(rv.getChildAt(1).findViewById(R.id.item_select_rentcity_tv).isSelected());
        assertFalse(rv.getChildAt(0).findViewById(R.id.item_select_rentcity_tv).isSelected());
        rv.getChildAt(0).performClick();
        assertEquals(10000, shadowOf(a).getResultCode());
        // Tapping the first row returns id 1 with its name, regardless of which row was marked.
        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("id"));
        assertEquals("Sample City A", shadowOf(a).getResultIntent().getStringExtra("name"));
    }
}
