/*
 * Lists content of the fixed type "4" from the news.more endpoint, with pull-to-refresh, paged
 * load-more and a tap-through to ActivityDetailsActivity. The refresh listener,
 * onLoadMoreRequested and getData share page and the adapter's data. Each reply appends items,
 * moves page back after an empty or failed page, or switches the VaryViewHelper to its empty or
 * error view. Each handled response ends by turning refresh and load-more back on.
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
import com.branelix.park.adapter.CommonFindAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.bean.FindFragmentBean;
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

public class CommonFindActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Reassigned with a new Intent on every item tap.
     */
    private Intent intent;
    private VaryViewHelper helper;
    private CommonFindAdapter adapter;

    private int page = 1;
    /**
     * Content type sent with every request and also forwarded to the detail screen.
     */
    private String type = "4";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        ButterKnife.bind(this);

        titleBar.setTitle("悦行资讯");

        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // Must exist before getData(-1) shows the loading view at the end of onCreate.
        helper = new VaryViewHelper(mSwipeRefreshLayout);


        // The listener reads adapter only when a refresh fires, by which time onCreate has created
        // it below.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                // The old items and page are reset before the silent fetch, so the reply replaces
                // the list instead of extending it.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonFindAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the item's thumbnail, title, aid and detail, the list type and a fixed
                // screen title to the detail screen.
                intent = new Intent(CommonFindActivity.this, ActivityDetailsActivity.class);
                intent.putExtra("thumb", CommonFindActivity.this.adapter.getItem(position).getThumb());
                intent.putExtra("content", CommonFindActivity.this.adapter.getItem(position).getTitle());
                intent.putExtra("id", CommonFindActivity.this.adapter.getItem(position).getAid());
                intent.putExtra("details", CommonFindActivity.this.adapter.getItem(position).getDetail());
                intent.putExtra("type", type);
                intent.putExtra("title", "悦行咨询");
                startActivity(intent);

            }
        });
        // The first load starts at page 1 with the full loading view.
        adapter.getData().clear();
        page = 1;
        getData(-1);
    }


    /**
     * If fewer than 10 items are loaded, the list counts as complete and the end footer shows
     * without a request. Otherwise page advances first; for example, 20 items on page 2 fetch page
     * 3.
     */
    @Override
    public void onLoadMoreRequested() {
        // Refresh stays off while a page loads; the short-list branch re-enables it directly
        // because no callback follows.
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    // loadType -1 shows the loading view first; other values load silently
    private void getData(int loadType) {
        if (-1 == loadType) {
            helper.showLoadingView();
        }
        OkHttpUtils
                .post()
                .url(BaseContent.mBaseUrl + "api.php?m=news.more")
                .tag(CommonFindActivity.this)
                .params(Z_RequestParams.getContentListParams(type, String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error shows the full error view, even during load-more, and
                        // its retry reloads the current page with the loading view.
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
                            JSONObject object = new JSONObject(response);
                            // errno "0" means success. Items then come from rst; otherwise errmsg
                            // is shown.
                            if (TextUtils.equals(object.getString("errno"), "0")) {
                                List<FindFragmentBean> beanList = FastJsonUtils.getObjectsList(object.getString("rst"), FindFragmentBean.class);
                                if (beanList != null && beanList.size() > 0) {
                                    helper.showDataView();
                                    adapter.addData(beanList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty reply undoes the advance. Page 3 empty leaves page
                                    // 2 and shows the end footer; page 1 empty leaves 0 and shows
                                    // the empty view.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Retrying from the empty view restarts at page 1
                                                // with a cleared list.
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
                                showToast(object.getString("errmsg"));
                                handleFailure();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            handleFailure();
                        }
                        // Reached after success, empty, server-error and parse-error replies, so
                        // the spinner always stops and both refresh and load-more work again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    // Rolls back a load-more page, or shows the error view for the first page.
    private void handleFailure() {
        // For example, a failing page 2 returns to page 1 with the load-more retry footer, while a
        // failing page 1 shows the error view.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            helper.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData(-1);
                }
            });
        }
    }

    /**
     * Supplies the title_bar_bg colour resource for the status bar.
     */
    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
