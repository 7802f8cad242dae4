/*
 * Paged list screen that loads 10 items per request from a goods_list endpoint into a
 * TemplateListAdapter. page tracks the last requested page: pull-to-refresh clears the list and
 * reloads page 1, and scrolling to the end increments page and appends. getData's callback undoes
 * the increment when a page comes back empty. Swipe refresh and load-more are each turned off
 * while the other runs, and both come back on when any request finishes. VaryViewHelper switches
 * the refresh layout between loading, error, empty and data views.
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
import com.branelix.park.adapter.TemplateListAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.TemplateListBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.srl)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.rv)
	RecyclerView mRecyclerView;

	private Context context;
	private TemplateListAdapter adapter;
	private VaryViewHelper helper;
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template_list);
		ButterKnife.bind(this);
		context = this;
		initData();
		initView();
	}

	private void initView() {
		titleBar.setTitle("列表模板");
		titleBar.leftBack(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
		// Wraps the refresh layout so the helper can swap it for loading, error and empty views.
		// It must exist before getData(-1) below calls showLoadingView.
		helper = new VaryViewHelper(mSwipeRefreshLayout);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshListData();
			}
		});

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new TemplateListAdapter();
		adapter.setLoadMoreView(getLoadMoreView());
		adapter.setOnLoadMoreListener(this, mRecyclerView);
		adapter.openLoadAnimation(3);
		mRecyclerView.setAdapter(adapter);

		initHeadView();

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
		mSwipeRefreshLayout.setEnabled(false);

		// Counts all loaded items, not just the last page. For example, a first page of 7 items
		// ends paging here, while 10 items lets page go to 2.
		if (adapter.getData().size() < 10) {
			// fewer items than one page, nothing more to load
			adapter.loadMoreEnd(false);
			mSwipeRefreshLayout.setEnabled(true);
		} else {
			page++;
			getData(-2);
		}
	}

	// flag: -1 首次加载（显示加载页），-2 刷新或加载更多
	private void getData(final int flag) {
		if (-1 == flag) {
			helper.showLoadingView();
		}
		Map<String, String> map = new HashMap<>();
		map.put("page", page + "");
		// 10 matches the size check in onLoadMoreRequested.
		map.put("pagesize", "10");
		OkHttpUtils.get()
				.url(BaseContent.shopBaseUrl + "index.php?controller=theapi&action=goods_list")
				.tag(this)
				.params(map)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						helper.showErrorView(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Retries with the current page value, which is the same page the
								// failed request asked for.
								getData(-1);
							}
						});
						mSwipeRefreshLayout.setRefreshing(false);
						mSwipeRefreshLayout.setEnabled(true);
						adapter.setEnableLoadMore(true);
					}

					@Override
					public void onResponse(String response, int id) {
						helper.showDataView();
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
								List<TemplateListBean> beanList = FastJsonUtils.getObjectsList(jsonObject.getString("data"), TemplateListBean.class);
								if (null != beanList && beanList.size() > 0) {
									adapter.addData(beanList);
									adapter.loadMoreComplete();
								} else {
									//加载到最后一页数据时，page一直↑ 在获取时先page++，然后在返回时page--
									page--;
									// Example: the first load asks for page 1 and gets nothing, so
									// page drops to 0 and the empty view shows. A later page 3
									// that comes back empty drops page to 2 and marks the list
									// finished.
									if (page == 0) {
										helper.showEmptyView(null);
									} else {
										adapter.loadMoreEnd(false);
									}
								}
							} else {
								showToast("请求失败");
							}
						} catch (JSONException e) {
							showToast("请求异常");
							e.printStackTrace();
						}
						// Runs after the success, empty and parse-failure paths alike, so the
						// refresh spinner stops and both gestures come back.
						mSwipeRefreshLayout.setRefreshing(false);
						mSwipeRefreshLayout.setEnabled(true);
						adapter.setEnableLoadMore(true);
					}
				});
	}

	private void refreshListData() {
		mSwipeRefreshLayout.setEnabled(false);
		adapter.setEnableLoadMore(false);
		// Clearing before the request means the list shows empty until the response arrives.
		// Passing -2 skips the loading view, so the spinner alone signals progress.
		adapter.getData().clear();
		page = 1;
		adapter.notifyDataSetChanged();
		getData(-2);
	}

	private void initData() {

	}

	private void initHeadView() {

	}

	@Override
	public int getStatusBarColor() {
		return 0;
	}
}
