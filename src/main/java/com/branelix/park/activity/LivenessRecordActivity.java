/*
 * Shows the signed-in user's activity-score history in a paged list with pull-to-refresh and
 * scroll-to-load-more. Loading goes through the presenter, which calls bindData with each batch. A
 * shared page counter and the adapter's contents decide whether more pages are requested.
 * Pull-down and load-more switch each other off while a request is running, and bindData switches
 * both back on.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.LivenessRecordAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.LivenessEntity;
import com.branelix.park.iview.ILivenessRecordView;
import com.branelix.park.presenter.ILivenessRecordPresenter;
import com.branelix.park.presenter.impl.LivenessRecordPresenter;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

import java.util.List;

/**
 * 我的-活跃度记录
 */
public class LivenessRecordActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ILivenessRecordView {
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private LivenessRecordAdapter adapter;
    /**
     * Built at field initialisation with this activity as its view, so results come back through
     * bindData.
     */
    private ILivenessRecordPresenter presenter = new LivenessRecordPresenter(this);
    // 下一页默认从第一页开始
    private int page = 1;
    // 切换视图控制类
    private VaryViewHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) { // activity创建时回调此方法
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_record);// 设置当前窗口的布局
        // Binding must happen before initView, which uses titleBar, the refresh layout and the
        // list.
        ButterKnife.bind(this);// 注解相关
        context = this;
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("活跃度记录");
        titleBar.leftBack(this);

        // 刷新时的旋转小圆圈颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // Wrapping the refresh layout lets the helper swap it for a loading view on first load,
        // and bindData swaps it back.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 存储布局模式
        adapter = new LivenessRecordAdapter();
        adapter.setLoadMoreView(getLoadMoreView());// 设置加载更多布局
        adapter.setOnLoadMoreListener(this, mRecyclerView);// 设置监听器
        adapter.openLoadAnimation(3);// 开启动画
        mRecyclerView.setAdapter(adapter);

        page = 1;// 默认从第一页开始
        // First load shows the loading view, unlike refresh and load-more, which rely on their own
        // spinners.
        getData(-1);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void initData() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-down stays off until bindData runs, or until the short-list branch below turns it
        // back on.
        mSwipeRefreshLayout.setEnabled(false);// 出现加载更多的时候，就让他禁用下拉
        // 判断数据总数是否加载完毕
        if (adapter.getData().size() < 10) {
            // The check uses the total number of rows shown. For example, 7 rows after the first
            // page means that page was already short, so the footer shows the end without a
            // request.
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // The counter is raised before the request so that page > 1 holds in getData.
            page++;// 加页码
            getData(-2);
        }
    }

    /**
     * 加载类型
     * -1：首次加载，显示加载视图
     * -2：刷新或加载更多
     */
    private void getData(int loadType) {
        // Any other type skips the loading view; page > 1 asks the presenter for the next page.
        if (-1 == loadType) helper.showLoadingView();
        // The user id is read from saved preferences on every request, so it reflects whoever is
        // signed in at that moment.
        String userNo = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // Only whether this is a later page is passed, not the page number itself.
        presenter.getLivencessList("1", userNo, page > 1);
    }

    /**
     * 刷新数据
     */
    private void refreshListData() {
        mSwipeRefreshLayout.setEnabled(false);//开始刷新,设置当前不能下拉
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The rows are cleared here because bindData appends with addData. Without this, a refresh
        // would duplicate the list.
        adapter.getData().clear();
        page = 1;
        // The list was changed directly, so the adapter must be told or the RecyclerView would
        // show stale rows.
        adapter.notifyDataSetChanged();
        getData(-2);
    }

    @Override
    public void bindData(List<LivenessEntity> bean) { // 绑定视图和数据
        helper.showDataView();
        adapter.addData(bean);

        // This restores the spinner, pull-down and load-more that refresh and load-more disabled.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
        // A batch of fewer than 10 counts as the last one. For example, 4 rows ends paging, while
        // exactly 10 leaves load-more open for the next scroll.
        if (bean.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public int getStatusBarColor() {//改变状态栏颜色
        return 0;
    }
}
