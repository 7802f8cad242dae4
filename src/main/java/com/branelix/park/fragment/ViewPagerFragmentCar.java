/*
 * Runs a paged keyword search against the news.contents endpoint with "2" as the second screen
 * parameter and lists the returned CarsListBean rows in a pull-to-refresh list. initData builds
 * the list and fires the first request. Swipe, setRefresh and load-more each adjust the shared
 * page counter and call getData, whose callback appends rows and rolls page back on empty or
 * unparsable pages. Opening a row requires a logged-in account; otherwise the user is sent to
 * LoginActivity.
 */
package com.branelix.park.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.activity.LoginActivity;
import com.branelix.park.activity.MotorHomesActivity;
import com.branelix.park.adapter.SearchResultAdapter;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseLazyFragment;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.CarsListBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房车搜索
 */
public class ViewPagerFragmentCar extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private TextView tv;
    private Intent intent;
    private SearchResultAdapter adapter;
    private EditText activityEdit;
    private String keyWords;
    private VaryViewHelper helper;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page sent with each request: refresh sets it to 1, load-more raises it, and an empty reply
     * lowers it again.
     */
    private int page = 1;


    public static ViewPagerFragmentCar fragment;
    /**
     * Returns one lazily created static instance, shared by all callers.
     */
    public static ViewPagerFragmentCar getInstance() {
        if (fragment == null) {
                fragment = new ViewPagerFragmentCar();
        }
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The keyword is taken from the activity's search box once here, so the first request uses
        // whatever text is there, even empty text.
        activityEdit = (EditText) findActivityViewById(R.id.activity_search_et);
        keyWords = activityEdit.getText().toString().trim();
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // 初始化 VaryView
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        // 监听刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe is disabled before clearing so that no second refresh overlaps this one;
                // onResponse turns it back on.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchResultAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the car id is passed on; without a login the user gets a toast and
                // LoginActivity instead of the detail screen.
                if (BaseMethod.getInstance().isLogin()){
                    intent = new Intent(getActivity(), MotorHomesActivity.class);
                    intent.putExtra("carid",((CarsListBean) adapter.getItem(i)).getCarid());
                    startActivity(intent);
                }else {
                    showToast("尚未登录账号");
                    startActivity(LoginActivity.class);
                }
            }
        });
        getData(-1);
    }

    /**
     * An empty query only shows a toast. Otherwise the list is cleared, page resets to 1 and the
     * spinner is shown by hand, all inside a Runnable posted to the refresh layout.
     */
    public void setRefresh(){
        keyWords = activityEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyWords)){
            showToast("搜索内容不能为空");
        }else {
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
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.viewpager_fragment;
    }

    /**
     * Loaded-row count decides whether to fetch: with 7 rows the list ends at once. With 25 rows
     * at page 3, page 4 is requested, and if it comes back empty page falls back to 3 and
     * load-more ends.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }


    /**
     * State -1 brings up the full loading view, used only by initData; -2 keeps the current view.
     */
    private void getData(int state) {
        if (-1 == state){// 显示加载中
            helper.showLoadingView();
        }
        PostFormBuilder builder=OkHttpUtils.post().url(BaseContent.mBaseUrl + "api.php?m=news.contents").tag(this);
        builder.params(S_RequestParams.getScreenParams(keyWords, "2", String.valueOf(page))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 点击重新加载数据
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(-2);
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                helper.showDataView();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only errno "0" counts as success, with rows under "rst"; any other errno
                    // shows errmsg and leaves page unchanged.
                    if (TextUtils.equals(jsonObject.getString("errno"), "0")) {
                        List<CarsListBean> list = FastJsonUtils.getObjectsList(jsonObject.getString("rst"), CarsListBean.class);
                        if (list != null && list.size() > 0) {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        } else {// 没有数据了
                            // From page 1 an empty reply gives 0, which means no results at all,
                            // so the empty view shows.
                            page--;
                            if (page == 0) {// 第0页（也就是第一页）就没有数据，显示无数据界面
                                helper.showEmptyView(null);
                            } else {// 已经到最后一页了
                                adapter.loadMoreEnd(false);
                            }
                        }
                    } else {
                        showToast(jsonObject.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On page 2 or later an unreadable reply steps page back and marks load-more
                    // failed; on page 1 neither happens.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                }
                // Re-enables swipe and load-more after any parsed or unparsed response.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);

            }
        });

    }

}
