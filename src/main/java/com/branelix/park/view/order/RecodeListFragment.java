/*
 * Shows a paged list of orders and lets the user act on each row. flush reads the stored user id
 * and asks OrderListPresenter for orders with status "1", and the presenter fills mAdapter back
 * through this fragment as its IOrderListView. Tapping a row, or its vDownLock or the_money_text
 * child, opens ChezhuOrderDetailsActivity with that order's subscribe id and state. vEndOrder asks
 * the presenter to end that order, and a successful end calls endSuccess, which reloads the list.
 */
package com.branelix.park.view.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.ChezhuOrderDetailsActivity;
import com.branelix.park.adapter.RecodeListAdapter;
import com.branelix.park.annotation.TitleBar;
import com.branelix.park.base.BasePageFragment;
import com.branelix.park.entity.OrderEntity;
import com.branelix.park.iview.IOrderListView;
import com.branelix.park.presenter.IOrderPresenter;
import com.branelix.park.view.order.presenter.OrderListPresenter;

@TitleBar(title = "订单列表", finishActivity = true)
public class RecodeListFragment extends BasePageFragment implements IOrderListView {
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;

    /**
     * Starts with no data; rows arrive only when the presenter delivers a page for this adapter.
     */
    private RecodeListAdapter mAdapter = new RecodeListAdapter(null);
    /**
     * Built at field initialisation with this fragment as its view, so presenter callbacks reach
     * endSuccess and the list methods of this instance.
     */
    private IOrderPresenter mOrderPresenter = new OrderListPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recode_list;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void flush(boolean refresh) {
        // Read on every call, so a refresh or next page always uses the currently stored user id.
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The refresh flag passes straight to the presenter, which uses it to pick the page index
        // and decide how the page is added to the list.
        mOrderPresenter.getOrderList("1",userId,refresh);
    }

    @Override
    protected void init() {
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vRecyclerView.setAdapter(getAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it must match the list the
                // adapter is showing.
                OrderEntity orderEntity = mAdapter.getData().get(position);
                ChezhuOrderDetailsActivity.startUI(mAdapter.getData().get(position).getYoyoParkingOrder().getSubscribeId(),orderEntity.getYoyoParkingOrder().getState(),getActivity());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch(view.getId()){
                    case R.id.vEndOrder:
                        OrderEntity orderEntity = mAdapter.getData().get(position);
                        // Passes the parking order id as order_sn and the parking space id as
                        // stationid; the presenter parses that space id with Integer.parseInt, so
                        // a non-numeric id throws before any request is sent.
                        mOrderPresenter.endOrder("1",orderEntity.getYoyoParkingOrder().getParkingOrderId(),orderEntity.getYoyoParkingOrder().getParkingspaceId());
                        break;
                    // Both of these child views fall through to the same action as a row tap,
                    // opening the details screen for the order.
                    case R.id.vDownLock:
                    case R.id.the_money_text:
                        OrderEntity orderEntity1 = mAdapter.getData().get(position);
                        ChezhuOrderDetailsActivity.startUI(mAdapter.getData().get(position).getYoyoParkingOrder().getSubscribeId(),orderEntity1.getYoyoParkingOrder().getState(),getActivity());
                        break;
                }
            }
        });
    }

    @Override
    public void endSuccess() {
        // Reloads with refresh false after the server confirms the order ended.
        flush(false);
    }
}
