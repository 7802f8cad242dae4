/*
 * Shows a paged list of service rules with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped item, passing its sid as "messageid". Page numbers start at 1 and are held
 * in the page field. Refresh and first entry reset page to 1, clear the adapter and call
 * getData(-2). The adapter's load-more callback increments page before it calls getData(-2).
 * getData appends the items parsed from "rst" when errno is "0". An empty page steps page back: it
 * shows the empty view at page 0 and ends load-more otherwise. While a request runs, swipe and
 * load-more are disabled, and every callback path re-enables them.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.adapter.ServiceRulesAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.bean.ServiceRuleBean;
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

public class ServiceRuleActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.fragment_message_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fragment_message_recyclerview)
    RecyclerView mRecyclerView;
    private ServiceRulesAdapter adapter;
    private VaryViewHelper helper;
    /**
     * The 1-based page number of the last request; a page that comes back empty is decremented
     * again.
     */
    private int page = 1;
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_rule);
        ButterKnife.bind(this);
        titleBar.setTitle("服务规则");
        titleBar.leftBack(this);

        //进度条颜色设置
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);

        helper = new VaryViewHelper(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mSwipeRefreshLayout.setEnabled(false);
                // Load-more is switched off during a refresh so no later page can be appended
                // while page 1 is reloading.
                adapter.setEnableLoadMore(false);
                // Clearing comes first because getData only appends with addData; without it page
                // 1 would follow the old rows.
                adapter.getData().clear();

                page =1;
                adapter.notifyDataSetChanged();
                // -2 skips the full-screen loading view, since the swipe spinner already shows
                // progress.
                getData(-2);
            }
        });
        //首次进入加载
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The posted run happens after onCreate returns, so the adapter created below is
                // set by then. The spinner is turned on directly because setRefreshing(true) does
                // not call the refresh listener.
                mSwipeRefreshLayout.setRefreshing(true);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();

                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ServiceRulesAdapter();
        //上拉加载
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(ServiceRuleActivity.this,ServiceRulesDetailsActivity.class);
                intent.putExtra("messageid",  ServiceRuleActivity.this.adapter.getItem(position).getSid());
                startActivity(intent);
            }
        });
    }

    /**
     *
     * @param status -1 显示加载页，-2 不显示加载页
     */
    private void getData(final int status) {
        // Only -1 covers the list with the loading view; refresh and load-more pass -2, and
        // retries from the error and empty views pass -1.
        if(-1==status)
            helper.showLoadingView();
        OkHttpUtils
                .post()
                .url(BaseContent.mBaseUrl + "api.php?m=news.service")
                .params(Z_RequestParams.getServicerulesListParams(String.valueOf(page)))
                .tag(this)
                .build()
                .execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry requests the current page value again, with the
                                // loading view.
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any errno other than "0" only shows errmsg as a toast, and the list
                            // is left as it is.
                            if("0".equals(jsonObject.getString("errno"))){
                                LogUtils.e("消息",jsonObject.getString("rst"));
                                List<ServiceRuleBean> list = FastJsonUtils.getObjectsList(jsonObject.getString("rst"), ServiceRuleBean.class);
                                if(list!=null&&list.size()>0){
                                    helper.showDataView();
                                    adapter.addData(list);
                                    adapter.loadMoreComplete();
                                }else{
                                    // An empty page rolls page back. For example, an empty page 1
                                    // gives 0 and shows the empty view, while an empty page 3
                                    // gives 2 and ends load-more, so the next request again asks
                                    // for page 3.
                                    page --;
                                    if(page==0){
                                        helper.showEmptyView("暂无消息", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The retry from the empty view restarts from page 1
                                                // with cleared data.
                                                page=1;
                                                adapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    }else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            }else{
                                showToast(jsonObject.getString("errmsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData(-1);
                                }
                            });
                        }

                        // This runs after success, an empty page, a server error and a parse
                        // failure alike, undoing the disabling done by refresh and load-more.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                }
        );
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);

        // With fewer than 10 items loaded, the list is treated as complete and no request is sent;
        // for example, 7 items after page 1 means page 2 is never requested.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // The page is incremented before the request; an empty reply decrements it again in
            // onResponse.
            page ++;
            getData(-2);
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
