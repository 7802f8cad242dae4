/*
 * Lists the signed-in user's messages and opens the related order when one is tapped. onCreate
 * binds the views, sets up the title bar, wires the list and the system-message entry, then asks
 * the presenter for messages. The reply arrives in bindData, which replaces the list. A tap starts
 * the order details page for that message's order, then asks the presenter to mark the message
 * read.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.OrderMsgAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.UserMsgEntity;
import com.branelix.park.iview.INewsView;
import com.branelix.park.presenter.INewsPresenter;
import com.branelix.park.presenter.impl.NewsPresenter;
import com.branelix.park.widget.EaseTitleBar;

import java.util.List;

/**
 * 消息
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener, INewsView {


    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    private OrderMsgAdapter adapter;
    /**
     * Built with this activity as its view before onCreate runs; replies arrive in bindData.
     */
    private INewsPresenter presenter = new NewsPresenter(this);
    @BindView(R.id.linear_system_news)
    View linear_system_news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        context = this;
        titleBar.setTitle("消息");
        titleBar.leftBack(this);

        initView();
        getData();


        createStatusBarTextIconColorDepth(true);

    }

    private void initView() {
        vRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; bindData supplies the list later.
        adapter = new OrderMsgAdapter(null);
        vRecyclerView.setAdapter(adapter);
        linear_system_news.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the field adapter, which is the same adapter that fired this
                // callback.
                UserMsgEntity entity = NewsActivity.this.adapter.getData().get(position);
                // Converts the order id to a string for startUI.
                ChezhuOrderDetailsActivity.startUI("" + entity.getOid(), 0,
                        NewsActivity.this);
                // Mark-read is requested after the details page starts, using the message's own id
                // rather than its order id.
                readMsg(NewsActivity.this.adapter.getData().get(position).getId());

            }
        });
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    /**
     * 读取消息 消息设为已读
     *
     * @param id
     */
    private void readMsg(int id) {
        String userType = "1";
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // User type "1" and the final 1 are fixed for every mark-read request.
        presenter.readMsg(userType, userId, id, 1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_system_news:
                // The system-message row opens MyMessageActivity.
                startActivity(MyMessageActivity.class);
                break;

            default:
                break;
        }
    }

    private void getData() {
        String userType = "1";
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The only load this page makes; it is not repeated on return or on scroll.
        presenter.getUserNews(userType, userId, -1, false);
    }

    @Override
    public void bindData(List<UserMsgEntity> list) {
        // Replaces the list, so each reply shows the full set of messages.
        adapter.setNewData(list);
    }

}
