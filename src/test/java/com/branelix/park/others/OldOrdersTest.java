package com.branelix.park.others;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.activity.OrderDetailsActivity;
import com.branelix.park.activity.OrderListActivity;
import com.branelix.park.fragment.Main.FindFragment;
import com.branelix.park.fragment.Main.OrdersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The errand page's order centre opens the old order lists; a row opens the order detail;
 *  the user's rental order list, empty as nothing in the app or the backend creates a rental order. */
public class OldOrdersTest extends OthersTest {

    @Test
    public void orderListsAndDetail() {
        login("13800003901", "pass3901");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = new FindFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        find.getView().findViewById(R.id.order_center).performClick();
        OrderListActivity list = go(host, OrderListActivity.class);
        idle();
        list.findViewById(R.id.order_service).performClick();
        idle();
        waitUntil("service orders", () -> visibleList(list) != null);
        RecyclerView rv = visibleList(list);
        assertTrue(rv.getAdapter() instanceof com.branelix.park.adapter.FragmentOrderServiceAdapter);
        // each answer (a page is loaded again once ten rows are shown) adds ten blank rows: the code reads nothing from it
        java.util.List<com.branelix.park.bean.OrderBean> rows = ((com.branelix.park.adapter.FragmentOrderServiceAdapter) rv.getAdapter()).getData();
        assertTrue(rows.size() >= 10 && rows.size() % 10 == 0 && rows.get(0).getOid() == null);
        layout(rv);
        rv.getChildAt(0).performClick();
        OrderDetailsActivity detail = go(list, OrderDetailsActivity.class);
        // the detail asks with the row's oid (none on a blank row) and reads nothing from the answer: it only leaves the loading view
        shown(detail, R.id.helper_layout);
        assertEquals("", text(detail, R.id.order_number));

        // the user's own rental orders: none exist, so the list shows its empty view
        OrdersFragment orders = OrdersFragment.getInstance("0");
        FragmentActivity host2 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        waitUntil("the user's orders", () -> ((ViewGroup) orders.getView()).getChildAt(1) instanceof TextView); // after the hidden list
        assertEquals("暂无数据", ((TextView) ((ViewGroup) orders.getView()).getChildAt(1)).getText().toString());
    }

    private static RecyclerView visibleList(OrderListActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof com.branelix.park.fragment.Order.Order2Fragment && f.getView() != null) return list(f.getView());
        return null;
    }
}
