/*
 * Shows a paged list of content items from the news.more endpoint, with pull-to-refresh, load-more
 * and a tap-through to CommonWebActivity. The intent's title extra picks the content type sent
 * with every request. The refresh listener, onLoadMoreRequested and getData share page, the
 * adapter's data list and the VaryViewHelper state views. Each fetch either appends a page, rolls
 * page back when a page comes back empty or fails, or switches to the empty or error view. Each
 * handled response ends by re-enabling refresh and load-more.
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
import com.branelix.park.adapter.CommonActivityActivityAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.bean.FindFragmentBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.recyclerView.RecyclerSpace;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonActivityActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Switches the area under the swipe layout between the loading, data, empty and error views.
     */
    private VaryViewHelper helper;
    private CommonActivityActivityAdapter adapter;
    /**
     * Replaced in onCreate by the intent's title extra, which may be null, and passed on as the
     * web screen's title.
     */
    private String title = "租车活动";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Page number sent to the server, starting at 1. onLoadMoreRequested advances it, and empty or
     * failed replies move it back; 0 means the first page came back empty.
     */
    private int page = 1;

    /**
     * Content type sent with each request: "1" when the title extra equals the default title,
     * otherwise "2".
     */
    private String type = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);

        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // A missing extra gives null, which TextUtils.equals treats as unequal, so type becomes
        // "2".
        if (TextUtils.equals(title, "租车活动")) {
            type = "1";
        } else {
            type = "2";
        }
        titleBar.setTitle(title);
        titleBar.leftBack(this);
        // Created before the first getData call, which needs it to show the loading view.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        adapter = new CommonActivityActivityAdapter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more are both switched off until a response handler turns them
                // back on, so no load-more starts while the list is being reset.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                // The list is emptied and page reset before the fetch, so the reply replaces the
                // list instead of being appended to the old items.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // -2 skips the full-screen loading view because the swipe spinner already shows
                // progress.
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 5 dp white gap between rows.
        mRecyclerView.addItemDecoration(new RecyclerSpace(UIUtils.dp2px(5), getResources().getColor(R.color.white)));
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the item's detail URL in the web screen, with the thumbnail and item title
                // passed along for sharing.
                Intent intent = new Intent(CommonActivityActivity.this, CommonWebActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", CommonActivityActivity.this.adapter.getData().get(position).getDetail());
                intent.putExtra("is_share","is_share");
                intent.putExtra("imgurl", CommonActivityActivity.this.adapter.getData().get(position).getThumb());
                intent.putExtra("description", CommonActivityActivity.this.adapter.getData().get(position).getTitle());
                startActivity(intent);
            }
        });
        // The first load starts at page 1 and shows the full loading view.
        adapter.getData().clear();
        page = 1;
        getData(-1);


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A list of fewer than 10 items is taken to be complete, so no request is made and the end
     * footer shows. Otherwise page advances before the fetch; for example, 10 items on page 1
     * request page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        // The short-list branch turns refresh back on itself, since no response handler will run
        // for it.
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
                .tag(CommonActivityActivity.this)
                .params(Z_RequestParams.getContentListParams(type, String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error replaces the list with the error view, even during
                        // load-more. Its retry calls getData(-1) with the current page.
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
                            // errno "0" marks success. In that case rst holds the item array, and
                            // otherwise errmsg holds the message that is shown.
                            if (TextUtils.equals(object.getString("errno"), "0")) {
                                List<FindFragmentBean> beanList = FastJsonUtils.getObjectsList(object.getString("rst"), FindFragmentBean.class);
                                if (beanList != null && beanList.size() > 0) {
                                    helper.showDataView();
                                    adapter.addData(beanList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the advance. An empty page 2 drops page
                                    // to 1 and shows the end footer; an empty page 1 drops it to 0
                                    // and shows the empty view.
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
                                showLoadFailure();
                            }

                        } catch (JSONException e) {
                            // A malformed body is logged and reported as a failed load; the state reset below still runs.
                            e.printStackTrace();
                            showLoadFailure();
                        }
                        // Runs after success, empty, server-error and parse-error replies alike,
                        // stopping the spinner and re-enabling refresh and load-more.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    // A failed load-more undoes its page increment; a failed first load shows the error view.
    private void showLoadFailure() {
        // For example, a failing page 3 restores page 2 and shows the load-more retry footer,
        // while a failing page 1 shows the full error view.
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
