/*
 * Shows the user's system messages in a paged, pull-to-refresh list that a presenter fills through
 * bindData. onCreate binds the views and posts an initial refresh. The swipe listener performs the
 * same reset: clear the rows, set page to 1 and request without the loading overlay. page is
 * shared state: refresh resets it, load-more increments it, and getData turns page > 1 into the
 * presenter's load-more flag. Fewer than 10 rows in a result marks the last page.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.MyMessageAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.MsgEntity;
import com.branelix.park.event.SystemMessageEvent;
import com.branelix.park.iview.IMyMsgView;
import com.branelix.park.presenter.IMyMessagePresenter;
import com.branelix.park.presenter.impl.MyMessagePresenter;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyMessageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener ,IMyMsgView {


    @BindView(R.id.fragment_message_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_message_recyclerview)
    RecyclerView mRecyclerView;
    private MyMessageAdapter adapter;
    private VaryViewHelper helper;
    private Intent intent;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);

        titleBar.setTitle("系统消息");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is turned off until bindData turns it back on, so a second pull
                // cannot start an overlapping request.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        // The runnable runs after onCreate returns, by which point adapter has been assigned
        // below. Running these steps inline here would reach a null adapter.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Shows the spinner for the first load, which is why -2 is passed and the loading
                // overlay is skipped.
                mSwipeRefreshLayout.setRefreshing(true);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyMessageAdapter();
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);






    }

    private void getData(int what) {
        if (-1 == what) {
            helper.showLoadingView();
        }

        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // page > 1 is false for the first page and true for every appended page.
        presenter.getMsgs("1",userId,page > 1);

    }



    /**
     * Declared below its first use, which Java allows for fields. It starts at the first page.
     */
    private int page = 1;

    @Override
    public void onLoadMoreRequested() {
        // Same rule as the comment list: refresh stays off while loading, and a total under 10
        // rows means no further page exists.
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() <10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private IMyMessagePresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
    @Subscribe
    public void onEventMainThread(SystemMessageEvent systemMessageEvent) {

    }

    @Override
    public void bindData(List<MsgEntity> msgs) {
        helper.showDataView();
        adapter.addData(msgs);
        adapter.setEnableLoadMore(true);
        // A result with fewer than 10 messages ends paging, while a full page of 10 lets the next
        // scroll request page + 1.
        if (msgs.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
    }

    {
        // The instance initializer runs during construction, so presenter exists before onCreate
        // posts the first getData.
        presenter = new MyMessagePresenter(this);
    }

    @Override
    public int getStatusBarColor() {
        // Colour resource used for the status bar behind the title bar.
        return R.color.title_bar_bg;
    }
}
