/*
 * Shows a paged list of parking-space revenue records for one month, plus that month's order count
 * and revenue total. onCreate binds the views, and initView then sets the month label to the
 * current month, wires pull-to-refresh and load-more, and requests the first page through the
 * presenter. Every request reads its month back from textview_time, so the label also holds the
 * query state. Picking a month in SelectActivity rewrites the label and reloads from page 1. The
 * presenter answers through bindData, which appends rows, and through fullRevenueInfo, which fills
 * the summary texts.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.ParkRevenueDetailsAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.ParkRevenueDetailEntity;
import com.branelix.park.iview.IMyParkingRevenueDetailView;
import com.branelix.park.presenter.IMyParkingRevenueDetailPresenter;
import com.branelix.park.presenter.impl.MyParkingRevenueDetailPresenter;
import com.branelix.park.utils.TimeUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 车位收益明细
 */
public class MyParkingRevenueDetailedActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, IMyParkingRevenueDetailView {
    /**
     * Set to this activity in onCreate and used as the origin of the month-picker Intent in
     * showTimeList.
     */
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private ParkRevenueDetailsAdapter adapter;
    private VaryViewHelper helper;
    @BindView(R.id.textview_time)
    TextView textview_time;
    @BindView(R.id.vCount)
    TextView vCount;
    @BindView(R.id.vSumPrice)
    TextView vSumPrice;
    /**
     * Built with this activity as its view when the field is initialised, before onCreate runs;
     * results come back through bindData and fullRevenueInfo.
     */
    private IMyParkingRevenueDetailPresenter presenter = new MyParkingRevenueDetailPresenter(this);

    /**
     * 选择时间列表的请求码
     */
    private static final int timeListPageRequestCode = 0;
    /**
     * One-based number of the last page requested. initView and refreshListData reset it to 1, and
     * onLoadMoreRequested raises it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_parkingrevenue_detailed);
        // Must run before any bound field is touched, since initView uses the title bar, list and
        // text views right after.
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("车位收益明细");
        titleBar.leftBack(this);

        textview_time.setOnClickListener(this);
        // Must come before getData below, because getData takes the query month from this label's
        // text.
        timeInit();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // Switches the area covered by the refresh layout between the loading view and the data
        // view.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParkRevenueDetailsAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        // Ties load-more to this RecyclerView, so reaching the list end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        page = 1;
        // Passing -1 shows the full-screen loading view for the first load. Refreshes and
        // load-more pass -2 and rely on the swipe spinner or the list footer instead.
        getData(-1);
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_time:
                showTimeList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Turned off so a pull-to-refresh cannot clear the list while a page is loading; bindData,
        // or the short-list branch below, turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // The test uses the total row count, not the size of the last page. For example, 7 rows
        // ends load-more at once, while 10 or 20 rows asks for the next page.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * 获取数据，loadType 为 -1 时显示加载中页面
     */
    private void getData(int loadType) {
        if (-1 == loadType) {
            helper.showLoadingView();
        }
        // The user type is fixed at "1" for every request from this page.
        String userType = "1";
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The month is in year-month form without a leading zero, as written by timeInit or as
        // returned by SelectActivity.
        String time = textview_time.getText().toString();
        // The last argument is true only for page 2 onward.
        presenter.getRevenueDetail(userType, userId, time, page > 1);
    }

    /**
     * 刷新列表
     */
    private void refreshListData() {
        mSwipeRefreshLayout.setEnabled(false);
        // Load-more is switched off and the rows are cleared first, so old rows cannot mix with
        // the new first page. The list is cleared directly, so notifyDataSetChanged is needed to
        // redraw it.
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getData(-2);
    }

    /**
     * 初始化时间
     */
    private void timeInit() {
        String timeDate = TimeUtils.timestampConvertFormattime(new Date().getTime(), false, "yyyy-MM");
        int year = Integer.parseInt(timeDate.split("-")[0]);
        int month = Integer.parseInt(timeDate.split("-")[1]);
        // The current month. Integer.parseInt drops the leading zero, so "03" becomes 3.
        textview_time.setText(year + "-" + month);
    }

    /**
     * 选择时间之后的操作
     */
    private void timeChooseAfterHandle() {
        refreshListData();
    }

    /**
     * 显示时间选择列表
     */
    private void showTimeList() {
        List<String> list = new ArrayList<>();

        String timeDate = TimeUtils.timestampConvertFormattime(new Date().getTime(), false, "yyyy-MM");
        int year = Integer.parseInt(timeDate.split("-")[0]);
        // The current year and month are parsed as integers, so the loop below can step back
        // across a year boundary.
        int month = Integer.parseInt(timeDate.split("-")[1]);
        for (int i = 0; i < 12; i++) {//年月选择列表以当前为起点向过去推一年
            int y = year;
            // Counts back one month per step; a result of zero or less wraps to the previous year.
            // For example, at month 2 of year Y the list runs Y-2, Y-1, (Y-1)-12, and so on down
            // to (Y-1)-3, twelve entries with the newest first.
            int m = month - i;
            if (m <= 0) {//每年的1月
                m += 12;
                y--;
            }
            list.add(y + "-" + m);
        }

        Intent intent = new Intent(context, SelectActivity.class);
        // SelectActivity gets the choices as "strlist" and the result code as the string "4869".
        // onActivityResult expects that same value back as the int result code.
        intent.putExtra("strlist", (ArrayList<String>) list);
        intent.putExtra("resultCode", "4869");
        startActivityForResult(intent, timeListPageRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with result 4869 is acted on. Any other result, such as backing
        // out, leaves the month and the list as they were.
        if (requestCode == timeListPageRequestCode && resultCode == 4869) {
            String str = data.getStringExtra("str");
            textview_time.setText(str);

            // Reloads from page 1, using the month just written to the label.
            timeChooseAfterHandle();
        }
    }

    @Override
    public void bindData(List<ParkRevenueDetailEntity> list) {
        // Hides the loading view, stops the spinner, and turns the gestures that
        // onLoadMoreRequested and refreshListData disabled back on.
        helper.showDataView();
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);

        // Rows are appended, not replaced, which is why refreshListData clears the list first.
        adapter.addData(list);
        // A page shorter than 10 rows ends load-more; a full page of 10 lets the footer request
        // the next one.
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void fullRevenueInfo(int sumPrice, int count) {
        // Both values are shown exactly as the presenter passes them; the total is labelled in
        // yuan.
        vCount.setText("共计" + count + "笔订单");
        vSumPrice.setText("车位收益：" + sumPrice + "元");
    }
}
