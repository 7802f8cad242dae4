/*
 * Shows the stored user's comment entries in a paged, pull-to-refresh list that a presenter fills
 * through bindData. onCreate binds the views. initView then sets up the refresh listener, the
 * adapter's load-more hook and a child click that opens the comment screen with the tapped entity,
 * and requests the first page with the loading overlay. The page field is shared state:
 * refreshListData resets it to 1, onLoadMoreRequested increments it, and getData turns it into the
 * presenter's load-more flag. A result shorter than 10 rows is taken as the last page.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.Intent;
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
import com.branelix.park.adapter.MyIwantCommentListAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.CommentEntity;
import com.branelix.park.iview.ICommentListView;
import com.branelix.park.presenter.ICommentListPresenter;
import com.branelix.park.presenter.impl.CommentListPresenter;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

import java.io.Serializable;
import java.util.List;

public class MyIwantCommentListActivity extends BaseActivity implements View.OnClickListener ,BaseQuickAdapter.RequestLoadMoreListener,ICommentListView {

    private MyIwantCommentListAdapter adapter;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private Context context;
    private VaryViewHelper helper;
    /**
     * Built in the field initializer with this, so the presenter holds the activity as its view
     * and can call bindData back.
     */
    private ICommentListPresenter presenter = new CommentListPresenter(this);
    /**
     * Page requested next. Page 1 means a fresh list, and anything higher appends.
     */
    private int page = 1;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_iwantcomment_list);
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();

    }

    private void initData() {
    }



    private void initView() {
        titleBar.setTitle("我要点评");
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
        adapter = new MyIwantCommentListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.textview_iwantcomment){
                    //我要点评
                    Intent intent = new Intent(context,MyIwantCommentActivity.class);
                    // position indexes the adapter's own data list. The entry is cast to
                    // Serializable for the extra, and that cast fails at runtime if the entity
                    // class is not Serializable.
                    intent.putExtra("entity",(Serializable)MyIwantCommentListActivity.this.adapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });

        initHeadView();

        // Only -1 shows the loading overlay, which suits the first load when the list is empty.
        // Refresh and load-more pass -2 because a spinner or footer already shows progress.
        page = 1;
        getData(-1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a page loads so a refresh cannot clear the list
        // mid-request. Either branch below, or bindData, turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 rows in total means even the first page came back short, so no request is
        // sent. For example, 7 rows ends paging here with the end footer.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }


    private void getData(int what) {
        if (-1 == what) {
            helper.showLoadingView();
        }
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // page > 1 tells the presenter whether this is a load-more call: page 1 gives false, page
        // 2 gives true.
        presenter.getCommentList("1",userId,page > 1);

    }


    private void refreshListData() {
        // Load-more is disabled and the old rows are removed before the request, so the footer
        // cannot trigger on an empty list and stale rows are not shown.
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getData(-2);
    }

    @Override
    public void bindData(List<CommentEntity> msgs) {
        helper.showDataView();
        adapter.addData(msgs);
        adapter.setEnableLoadMore(true);
        // A short page ends paging. For example, 10 rows calls loadMoreComplete, and the next
        // scroll to the bottom asks for page 2.
        if (msgs.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        // Runs for both first-page and appended results, stopping the refresh spinner and turning
        // pull-to-refresh back on.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);


    }


    private void initHeadView() {
    }



    @Override
    public int getStatusBarColor() {
        return 0;
    }

}
