package com.branelix.park.others;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branelix.park.R;
import com.branelix.park.activity.OrderDetailsActivity;
import com.branelix.park.activity.OrderListActivity;
import com.branelix.park.fragment.Main.FindFragment;
import com.branelix.park.fragment.Main.OrdersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** Job 39: the errand page's order centre opens the old order lists; a row opens the order detail; the user's order list answers. */
public class OldOrdersTest extends OthersTest {

    @Test
    public void orderListsAndDetail() {
        login("13800003901", "pass3901");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = new FindFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        find.getView().findViewById(R.id.order_center).performClick();
        OrderListActivity list = follow(host, OrderListActivity.class);
        idle();
        list.findViewById(R.id.order_service).performClick();
        idle();
        waitUntil("service orders", () -> visibleList(list) != null);
        RecyclerView rv = visibleList(list);
        layout(rv);
        rv.getChildAt(0).performClick();
        OrderDetailsActivity detail = follow(list, OrderDetailsActivity.class);
        waitUntil("the detail", () -> detail.findViewById(R.id.helper_layout) != null);

        OrdersFragment orders = OrdersFragment.getInstance("0");
        FragmentActivity host2 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        waitUntil("the user's orders", () -> orders.getView() != null);
    }

    private static RecyclerView visibleList(OrderListActivity a) {
        View v = a.findViewById(R.id.fragment_order_rv);
        return v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0 ? (RecyclerView) v : null;
    }
}
