/*
 * Shows a paged list of content entries for one category and opens a detail screen when an entry
 * is tapped. The category code and the screen title come from the launching intent. The category
 * code is sent with every list request and passed on to the detail screen. getData posts the
 * category and the page counter to the news list endpoint and appends each returned batch to the
 * adapter, so the page field and the adapter's rows must move together. Pull-to-refresh and the
 * first load clear the list and reset the page to 1, while load more advances it. The swipe
 * gesture and load more are turned off while a request runs and turned back on when it ends.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.adapter.CommonHelperAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.bean.ContentBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用的二级内容
 */
public class CommonHelperActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String type;
    /**
     * One-based number of the page last requested. Load more increments it before the request, and
     * an empty or failed page steps it back.
     */
    private int page = 1;
    private CommonHelperAdapter adapter;
    private Intent intent;
    private VaryViewHelper helper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        ButterKnife.bind(this);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.leftBack(this);
        type = getIntent().getStringExtra("type");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turning off the gesture and load more while the list is rebuilt keeps a second
                // request from starting on the same page counter.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        // Posted so that it runs after onCreate returns, when the adapter below already exists. It
        // starts the first load with the refresh spinner and not the loading view, since getData
        // shows that view only for mode -1.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonHelperAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(CommonHelperActivity.this, ActivityDetailsActivity.class);
                intent.putExtra("thumb", CommonHelperActivity.this.adapter.getItem(position).getThumb());
                intent.putExtra("content", CommonHelperActivity.this.adapter.getItem(position).getTitle());
                intent.putExtra("id", CommonHelperActivity.this.adapter.getItem(position).getNewsid());
                intent.putExtra("details", CommonHelperActivity.this.adapter.getItem(position).getDetail());
                intent.putExtra("type", type);
                // The detail title is chosen by category code: "1", "2" and "3" each map to their
                // own fixed title, and any other value, null included, gets the fourth.
                intent.putExtra("title", TextUtils.equals("1", type) ? "租车问题" : TextUtils.equals("2", type) ? "营地攻略" : TextUtils.equals("3", type) ? "房车助手" : "家驰咨询");
                startActivity(intent);
            }
        });

    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 rows loaded, no further page is requested and the footer shows its
        // end state. For example, 7 rows after the first load stop at page 1, while 10 rows
        // request page 2.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Mode -1 shows the full-screen loading view first. Other values, such as -2, rely on the
     * refresh spinner or the load-more footer instead.
     */
    private void getData(int mode) {
        if (-1 == mode) {
            helper.showLoadingView();
        }
        OkHttpUtils.post()
                .url(BaseContent.mBaseUrl + "api.php?m=news.newsList")
                .tag(this)
                .params(Z_RequestParams.getContentListParams(type, String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error view replaces the list on any network failure, including a
                        // failed load more. Its retry repeats the request for the current page
                        // with the loading view.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============通用内容", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errno = jsonObject.getString("errno");
                            // An errno of "0" marks success, and the rows are parsed into
                            // ContentBean items from the string in the rst field.
                            if (TextUtils.equals(errno, "0")) {
                                List<ContentBean> objectsList = FastJsonUtils.getObjectsList(jsonObject.getString("rst"), ContentBean.class);
                                if (objectsList != null && objectsList.size() > 0) {
                                    helper.showDataView();
                                    adapter.addData(objectsList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment. If that brings the
                                    // counter to 0, the very first page was empty, so the empty
                                    // view is shown and its retry restarts from page 1. For
                                    // example, an empty page 3 sets the counter back to 2 and
                                    // marks the footer as ended.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                page = 1;
                                                adapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A nonzero errno shows the server message; a load more steps the
                                // page back and marks the footer as failed.
                                showToast(jsonObject.getString("errmsg"));
                                if (page > 1) {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed response during load more rolls the page back, so the
                            // next attempt asks for the same page again. On page 1 the counter is
                            // left alone.
                            if (page > 1) {
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                        // Runs after every response, whether or not it parsed, so the spinner
                        // stops and both the gesture and load more work again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }
}
