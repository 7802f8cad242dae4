/*
 * Shows the signed-in user's wallet entries as one list, in the reverse of the order they arrive
 * in. initView wires pull-to-refresh and load-more, then loads with the full-screen loading view.
 * Each load asks the presenter for the same whole list, and bindData replaces the adapter
 * contents. The page counter is used only by bindData, to choose between showing rows, showing the
 * empty view and ending load-more.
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
import com.branelix.park.adapter.MyWalletDetailsAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.WalletDetailEntity;
import com.branelix.park.iview.IWalletDetailView;
import com.branelix.park.presenter.IWalletDetailPresenter;
import com.branelix.park.presenter.impl.WalletDetailPresenter;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */
public class MyWalletDetailsActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, IWalletDetailView {
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private MyWalletDetailsAdapter adapter;
    private VaryViewHelper helper;

    private int page = 1;
    /**
     * Built with this activity as its view before onCreate runs; replies arrive in bindData.
     */
    private IWalletDetailPresenter presenter=new WalletDetailPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_walletdetails);
        ButterKnife.bind(this);
        context=this;
        initData();
        initView();
    }

    private void initView(){
        titleBar.setTitle("钱包明细");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyWalletDetailsAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        initHeadView();
        page = 1;
        getData(-1);
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    private void initData(){

    }


    private void initHeadView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Turned off so a refresh cannot clear the list while a request is pending; bindData turns
        // it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 rows ends load-more at once. Otherwise page rises and a request is sent,
        // and bindData, seeing page > 1, treats the reply as empty.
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
        String userType="1";
        String userId=MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The same request goes out for every page: page is not passed, and the last argument is
        // always false.
        presenter.getWalletDetail(userType,userId,false);
    }

    /**
     * 刷新列表
     */
    private void refreshListData() {
        mSwipeRefreshLayout.setEnabled(false);
        // Load-more is switched off and the rows are cleared before reloading, and
        // notifyDataSetChanged redraws the emptied list.
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getData(-2);
    }


    @Override
    public void bindData(List<WalletDetailEntity> list) {
        helper.showDataView();
        //这个页面不需要做加载更多
        if (page > 1) {
            // Trace: at page 2 the reply becomes empty, so the else branch below sets page back to
            // 1 and ends load-more.
            list = new ArrayList<>();
        }
        List<WalletDetailEntity> reverseDataList = new ArrayList<>();//数据倒序显示
        // Inserting each item at index 0 reverses the order, so [a, b, c] becomes [c, b, a].
        for (int i = 0; i < list.size(); i++) {
            reverseDataList.add(0, list.get(i));
        }

        if (reverseDataList.size() > 0) {
            // Replaces rather than appends, so each reply shows the full list.
            adapter.setNewData(reverseDataList);
            adapter.loadMoreComplete();
        } else {
            // With no rows, page drops by one. On a first load or refresh it goes from 1 to 0 and
            // the empty view shows; from page 2 it goes to 1 and load-more ends.
            page--;
            if (page == 0) {
                helper.showEmptyView(null);
            } else {
                adapter.loadMoreEnd(false);
            }
        }

        // Turns back on the refresh gesture and load-more that onLoadMoreRequested and
        // refreshListData disabled.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
    }

}
