/*
 * Shows a paged list of common questions for a fixed site, loaded from the server with
 * pull-to-refresh and load more. onCreate builds the view and requests page 1 with the full-screen
 * loading view. refreshListData clears the adapter and starts again from page 1.
 * onLoadMoreRequested advances the page counter before it makes its request. Each handled response
 * appends its rows to the adapter and turns the swipe gesture and load more back on.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.adapter.CommonProblemAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.CommonProblemListBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonProblemActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private Context context;
    /**
     * One-based page number sent with each request. An empty page steps it back by one.
     */
    private int page = 1;
    private VaryViewHelper helper;
    private CommonProblemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("常见问题");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//刷新
              refreshListData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonProblemAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        // The counter is reset before the first request so the server is asked for page 1.
        page=1;
        getData(-1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 rows means the first page was short, so there is nothing more to load.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd();
            // Load more is turned off here, but the next handled response turns it back on.
            adapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * 获取数据
     * @param mode -1 时显示加载视图
     */
    private void getData(int mode) {
        if (-1 == mode) {
            helper.showLoadingView();
        }
        // The request sends the page counter and a fixed site id of "1" as parameters of a GET.
        HashMap<String,String> params=new HashMap<>();
        params.put("page",page+"");
        params.put("siteId","1");
        OkHttpUtils.get()
                .url(BaseContent.mBaseUrl + "api-m/yytcProblem/findBySiteId")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // On a network failure the error view covers the list, and its retry
                        // repeats the same page with the loading view.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is restored before parsing, so a rejected or malformed
                        // response leaves the list visible and only shows a toast, not the error
                        // view.
                        helper.showDataView();
                        try {
                            JSONObject object = new JSONObject(response);
                            String ret = object.getString("ret");
                            // A ret value of "200" signals success, and the rows are read from the
                            // data field.
                            if (TextUtils.equals(ret, "200")) {
                                List<CommonProblemListBean> objectsList = FastJsonUtils.getObjectsList(object.getString("data"), CommonProblemListBean.class);

                                if (objectsList != null && objectsList.size() > 0) {
                                    adapter.addData(objectsList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page rolls the counter back. Reaching 0 means page
                                    // 1 had no rows, so the empty view is shown without a retry
                                    // action; otherwise the footer shows its end state. For
                                    // example, an empty page 2 returns the counter to 1.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A ret other than "200" only shows a toast, and the page counter
                                // stays as it is.
                                showToast("请求失败");
                            }
                        } catch (JSONException e) {
                            showToast("请求异常");
                            e.printStackTrace();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void refreshListData() {
        mSwipeRefreshLayout.setEnabled(false);//设置false使刷新的时候不能滑动
        adapter.setEnableLoadMore(false);//取消加载下一页
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        // Mode -1 shows the full-screen loading view during the refresh, in addition to the pull
        // gesture's spinner.
        getData(-1);
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    private void initData() {
    }

}
