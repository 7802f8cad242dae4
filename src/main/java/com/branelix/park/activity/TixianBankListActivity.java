/*
 * Shows a paged list loaded from a GET endpoint, with pull-to-refresh and load-more, and returns a
 * result to the caller when a row is tapped. onCreate calls initView, which loads the first page
 * through getData(-1) with a full-screen loading view. onLoadMoreRequested raises page and calls
 * getData(-2), and refreshListData clears the list and resets page to 1. The page counter and
 * adapter data are shared by all three paths. The swipe layout and load-more are disabled while a
 * request runs, so pulling to refresh and loading more do not overlap; both response callbacks
 * enable them again.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.Intent;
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
import com.branelix.park.adapter.TixianBankListAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.TemplateListBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TixianBankListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Swaps the swipe layout's content between loading, error, empty and data views.
     */
    private VaryViewHelper helper;
    private TixianBankListAdapter adapter;
    /**
     * Page number sent with the next request, starting at 1, and rolled back in onResponse when
     * that page comes back empty.
     */
    private int page = 1;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_banklist);
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("请选择");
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
        adapter = new TixianBankListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row returns the same extra, whatever position was tapped, with result code
                // 1, and then closes the screen.
                Intent intent = new Intent();
                intent.putExtra("str","建设银行");
                setResult(1, intent);
                finish();
            }
        });

        initHeadView();
        page = 1;
        getData(- 1);
    }

    private void initHeadView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is blocked while more rows load so the two requests cannot mix pages.
        mSwipeRefreshLayout.setEnabled(false);
        // The page size is 10, so fewer than 10 rows means the first page was not full and there
        // is nothing more to fetch.
        if (adapter.getData().size() < 10) {
            //不足一页时，显示“到底了”
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // The page is raised before the request; if it comes back empty, onResponse lowers it
            // again.
            page++;
            getData(- 2);
        }
    }

    private void getData(int direction) {
        //direction -1=第一次刷新  -2为加载更多
        if (- 1 == direction) {
            helper.showLoadingView();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pagesize", "10");
        GetBuilder builder = OkHttpUtils.get().url(BaseContent.bankBaseUrl + "index.php?controller=theapi&action=goods_list");
        builder.tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry button calls getData(-1) with page as it stands at that
                        // moment.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(- 1);
                            }
                        });

                        // Re-enables refresh and load-more even on failure, so the user can try
                        // again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        helper.showDataView();
                        try {
                            JSONObject json = new JSONObject(response);
                            if (TextUtils.equals(json.getString("return_code"), "success")) {
                                String json_data = json.getString("data");
                                List<TemplateListBean> list = FastJsonUtils.getObjectsList(json_data, TemplateListBean.class);
                                // Example: an empty first page takes page from 1 to 0 and shows
                                // the empty view. An empty page 3 takes page back to 2 and marks
                                // the end of the list.
                                if (null == list || list.size() <= 0) {
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    // Rows are appended, not replaced, so refreshListData has to
                                    // clear the data itself before it fetches page 1.
                                    adapter.addData(list);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // A return_code other than "success" leaves the list and page as
                                // they are.
                                showToast("请求失败");
                            }
                        } catch (JSONException e) {
                            // 解析错误
                            showToast("请求异常");
                            e.printStackTrace();
                        }

                        // Runs after success, an empty page, a failed code and a parse error
                        // alike, so the controls never stay disabled.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);

                    }
                });
    }

    /**
     * Pull-to-refresh handler: it disables both controls, empties the adapter and redraws it
     * before it fetches page 1. It uses -2 so the loading view does not cover the refresh spinner.
     */
    private void refreshListData() {
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getData(- 2);
    }

    private void initData() {

    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }
}
