/*
 * Shows a paged list of parking points near the device's location, sorted by whichever of four
 * tabs is selected. initView wires up pull-to-refresh, load-more, the tabs and item taps, then
 * fetches the first page. getData waits for a location fix before calling the presenter, and rows
 * come back through bindParkData, which appends them. The swipe layout's enabled flag also acts as
 * a busy flag: refreshListData and onLoadMoreRequested turn it off before a request, bindParkData
 * turns it back on, and onClick ignores tabs while it is off. page and orderBy are shared state,
 * read only when the location arrives.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.adapter.ParkingPointListAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.ParkingPointEntity;
import com.branelix.park.event.SubscribeSuccessEvent;
import com.branelix.park.iview.IParkingPointView;
import com.branelix.park.presenter.IParkingPointListPresenter;
import com.branelix.park.presenter.impl.ParkingPointListPresenter;
import com.branelix.park.utils.LocationUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ParkingPointListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, IParkingPointView {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.textview_screen_tab1)
    TextView textview_screen_tab1;
    @BindView(R.id.textview_screen_tab2)
    TextView textview_screen_tab2;
    @BindView(R.id.textview_screen_tab3)
    TextView textview_screen_tab3;
    @BindView(R.id.textview_screen_tab4)
    TextView textview_screen_tab4;

    private ParkingPointListAdapter adapter;
    private Context context;
    /**
     * Built with this activity as its view, so results arrive through bindParkData.
     */
    private IParkingPointListPresenter presenter = new ParkingPointListPresenter(this);

    /**
     * 1 means a fresh list and each load-more adds one; only the test page != 1 reaches the
     * presenter, not the number itself.
     */
    private int page = 1;
    private VaryViewHelper helper;
    /**
     * Sent unchanged with every request; no code here changes it, unlike orderBy.
     */
    String orderByDesc = "1";
    String orderBy = "distance";
    /**
     * Sent unchanged as the distance argument of every request.
     */
    double distance = 1000000000;
    private int screenTabCheckItemIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkingpoint_list);
        // Must run before initView, which uses the fields that ButterKnife.bind fills.
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initData() {

    }

    private void initView() {
        titleBar.setTitle("停车点列表");
        titleBar.leftBack(this);

        textview_screen_tab1.setOnClickListener(this);
        textview_screen_tab2.setOnClickListener(this);
        textview_screen_tab3.setOnClickListener(this);
        textview_screen_tab4.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // The helper swaps the swipe layout between a loading view, shown by getData(-1), and the
        // data view, shown by bindParkData.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParkingPointListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, which holds every page appended so
                // far.
                ParkingPointEntity temp = ParkingPointListActivity.this.adapter.getData().get(position);
                int parkingtype=temp.getType();
                // The id is turned into a String by concatenating it with an empty string; the
                // type goes through unchanged.
                ParkingPointDetailsActivity.startUI(ParkingPointListActivity.this, "" + temp.getParkingSpotsId(),temp.getParkingSpotsLatitude(),temp.getParkingSpotsLongitude(),parkingtype);
            }
        });
        initHeadView();//初始化标题view
        // The first load passes -1, so the loading view covers the list until bindParkData runs.
        page = 1;
        getData(-1);
    }

    private void initHeadView() {
    }

    @Override
    public void onClick(View v) {
        // Tabs are ignored while a page loads, so a tab cannot clear the list under a pending reply.
        if (!mSwipeRefreshLayout.isEnabled()) {
            return;
        }
        // Each tab highlights itself, sets the sort key and reloads from page 1; for example, tab3
        // selects index 2 and orderBy "price".
        switch (v.getId()) {
            case R.id.textview_screen_tab1:
                createScreenTabCheckitemindexAndUi(0);
                orderBy="distance";
                refreshListData();
                break;
            case R.id.textview_screen_tab2:
                createScreenTabCheckitemindexAndUi(1);
                orderBy="sales";
                refreshListData();
                break;
            case R.id.textview_screen_tab3:
                createScreenTabCheckitemindexAndUi(2);
                orderBy="price";
                refreshListData();
                break;
            case R.id.textview_screen_tab4:
                createScreenTabCheckitemindexAndUi(3);
                orderBy="comments";
                refreshListData();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabled first, so tabs and pull-to-refresh wait until this page's reply re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 rows in total means the first page was already short, so load-more ends
        // without a request; for example, 7 rows stop here, while 20 rows raise page from 2 to 3
        // and fetch again.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }


    /**
     * @param type 加载方式，-1 时先显示加载中视图
     */
    private void getData(int type) {
        if (-1 == type) {
            helper.showLoadingView();
        }
        // The presenter call runs inside the location callback, so it reads page and orderBy when
        // the fix arrives, not when getData was called.
        new LocationUtils().getLocation(getBaseContext(), new LocationUtils.LocationListener() {
            @Override
            public void onChangedLocation(double lat, double lng) {
                // The final flag is false only for page 1, which tells the presenter whether this
                // is a follow-up page.
                presenter.getParkingPointList("1", orderByDesc, orderBy, lat, lng, distance, (page != 1));
            }
        });

    }

    private void refreshListData() {
        mSwipeRefreshLayout.setEnabled(false);
        // The rows are cleared and page is reset before the fetch, because bindParkData only
        // appends; notifyDataSetChanged redraws the now-empty list.
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        // -2 leaves the current view in place instead of showing the loading view.
        getData(-2);
    }
    private void createScreenTabCheckitemindexAndUi(int index){
        screenTabCheckItemIndex=index;
        int checkColor=getResources().getColor(R.color.color_3377FD);
        int unCheckColor=getResources().getColor(R.color.color_333333);
        // Only the tab whose index matches gets the highlight colour; an index outside 0 to 3
        // would leave every tab unhighlighted.
        textview_screen_tab1.setTextColor(index==0?checkColor:unCheckColor);
        textview_screen_tab2.setTextColor(index==1?checkColor:unCheckColor);
        textview_screen_tab3.setTextColor(index==2?checkColor:unCheckColor);
        textview_screen_tab4.setTextColor(index==3?checkColor:unCheckColor);
    }

    @Override
    public void bindParkData(List<ParkingPointEntity> datas) {
        // Rows are added after any already shown, so a fresh list depends on refreshListData
        // having cleared it.
        helper.showDataView();
        adapter.addData(datas);
        adapter.loadMoreComplete();
        // A page shorter than 10, including an empty one, is taken as the last and load-more ends.
        // Pull-to-refresh is turned back on after every page.
        if (datas.size() < 10) {
            adapter.loadMoreEnd(false);
        }
        // Stops the spinner that a pull-to-refresh started.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Subscribe
    public void subscribeSuccess(SubscribeSuccessEvent event) {
        // Closes this list whenever a SubscribeSuccessEvent is delivered.
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }
}
