/*
 * Lists the signed-in user's red-envelope detail rows in a pull-to-refresh, load-more
 * RecyclerView, fetching pages through the detail presenter, which calls back into bindData. The
 * page field is shared by every path: the first load and pull-to-refresh reset it to 1, load-more
 * raises it, and bindData lowers it again when a page comes back empty. The swipe and load-more
 * controls are switched off while a request is pending and switched back on only in bindData.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.InviteRegDetailedAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.RedenvelopesDetailEntity;
import com.branelix.park.iview.IRedenvelopesDetailView;
import com.branelix.park.presenter.IRedenvelopesDetailPresenter;
import com.branelix.park.presenter.impl.RedenvelopesDetailPresenter;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请注册明细
 */
public class InviteRegDetailedActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, IRedenvelopesDetailView {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private Context context;
    private InviteRegDetailedAdapter adapter;
    private VaryViewHelper helper;
    private int page = 1;
    /**
     * Built during construction with this activity as its view, so it exists before onCreate runs.
     */
    private IRedenvelopesDetailPresenter presenter = new RedenvelopesDetailPresenter(this);

    @Override
    public int getStatusBarColor() {
        return 0;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_reg_detailed);
        ButterKnife.bind(this);
        context = this;
        // initView must run before any getData call, because getData uses the helper that initView
        // creates.
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("红包明细");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // The helper wraps the swipe layout so that loading, data and empty states replace the
        // list area.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRegDetailedAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        initHeadView();
        page = 1;
        // The first load passes -1 so the loading view covers the list until bindData answers.
        getData(-1);
    }

    private void initHeadView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    @Override
    public void onLoadMoreRequested() {
        // Refresh stays off while the next page loads, so a pull cannot reset page mid-request;
        // bindData turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 rows shown is taken to mean nothing more exists, so no request is sent and
        // load-more ends at once.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    // -1 shows the loading view before requesting
    private void getData(int isShowLoad) {
        if(-1==isShowLoad){
            helper.showLoadingView();
        }
        // The value sent as the token is the stored user id; the third argument is true only for
        // pages after the first.
        String token = MyApplication.getInstance().getBaseSharePreference().readUserId();
        presenter.getRedenvelopesDetail("1",token,page>1);
    }

    private void refreshListData() {
        // Both gestures are disabled and the old rows cleared before reloading page 1; the swipe
        // spinner serves as the loading indicator, hence -2.
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getData(-2);
    }

    @Override
    public void bindData(List<RedenvelopesDetailEntity> list) {
        Log.e("InviteRegDetailedA", "bindData.list="+new Gson().toJson(list));
        helper.showDataView();
        // Past page 1 the received rows are appended to those already shown; an empty page still
        // reaches the else branch.
        if(page>1 && list != null && list.size() > 0){
            List<RedenvelopesDetailEntity> merged = new ArrayList<>(adapter.getData());
            merged.addAll(list);
            list = merged;
        }
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            adapter.loadMoreComplete();
        } else {
            // Undoes the page step. An empty first page gives page 0 and the empty view; for
            // example, an empty page 3 leaves page at 2 and only ends load-more.
            page--;
            if(page==0){
                helper.showEmptyView(null);
            }else{
                adapter.loadMoreEnd(false);
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
    }

    private void initData() {
    }
}
