/*
 * Shows a paged list of service orders with pull-to-refresh and load-more. It opens a detail
 * screen for each row. initView wires the refresh layout, list and adapter, then loads page 1 with
 * getData(-1). Pull-to-refresh clears rows and calls getData(-2), and a scroll to the end goes
 * through onLoadMoreRequested, which raises the shared page field and calls getData(-2). A row tap
 * starts OrderDetailsActivity for result 999 with the row position. onActivityResult uses that
 * position to update the same row when the result is 888. Each successful response appends ten
 * newly constructed OrderBean rows.
 */
package com.branelix.park.fragment.Order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.activity.OrderDetailsActivity;
import com.branelix.park.adapter.FragmentOrderServiceAdapter;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseFragment;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.OrderBean;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 订单
 */
public class OrderServiceFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bound by ButterKnife through the view ids, so they stay package-visible.
     */
    @BindView(R.id.fragment_order_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_order_rv)
    RecyclerView mRecyclerView;
    private FragmentOrderServiceAdapter adapter;
    /**
     * Page number for the request; reset to 1 on first load and refresh, increased on each
     * load-more.
     */
    private int page = 1;
    /**
     * Swaps the content under mSwipeRefreshLayout between loading, error and data views.
     */
    private VaryViewHelper helper;

    /**
     * Storing type in the arguments Bundle under "type" lets it survive the fragment being
     * recreated.
     */
    public static OrderServiceFragment getInstance(String type) {
        OrderServiceFragment sf = new OrderServiceFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_orders;
    }


    @Override
    public void initView() {
        //加载控件帮助类
        helper = new VaryViewHelper(mSwipeRefreshLayout);

        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off before rows are cleared so no append can land in the
                // list being rebuilt. The page goes back to 1 so the reply starts a fresh list.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        // The item decoration below gives the first row a 10dp top gap and every other row 5dp,
        // with 5dp under each row. Neighbouring rows therefore end up 10dp apart.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = UIUtils.dp2px(10);
                    outRect.bottom = UIUtils.dp2px(5);
                } else {
                    outRect.top = UIUtils.dp2px(5);
                    outRect.bottom = UIUtils.dp2px(5);
                }
            }
        });

        adapter = new FragmentOrderServiceAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        // Giving the RecyclerView lets the adapter fire onLoadMoreRequested at the list end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);//load more
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),OrderDetailsActivity.class);
                intent.putExtra("position",position);
                // The lambda parameter named adapter hides the field, so the field is reached
                // through OrderServiceFragment.this to get a typed OrderBean and its oid.
                intent.putExtra("oid",OrderServiceFragment.this.adapter.getItem(position).getOid());
                // Request code 999 is the one onActivityResult matches. The "position" extra is
                // sent back so the result can find the row.
                startActivityForResult(intent,999);
            }
        });

        //开始获取数据
        adapter.getData().clear();
        page = 1;
        getData(-1);

    }

    private void getData(int tag) {
        // -1 uses the helper's full loading view and -2 a progress dialog; other tags show
        // neither.
        if (-1 == tag) {
            helper.showLoadingView();
        } else if (-2 == tag) {
            CustomProgress.show(getActivity(), "加载中", true, null);
        }

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(BaseContent.apiBaseUrl + "api.php?m=order.orderList")
                .tag(this);

        // The page number, as a string, goes into the parameters from S_RequestParams.getMyList.
        postFormBuilder.params(S_RequestParams.getMyList(String.valueOf(page)))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing())
                    CustomProgress.hideProgress();
                // The retry reuses page as it stands, so a failed load-more that moved page to 3
                // asks for page 3 again.
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(-1);
                    }
                });
                // Undoes the disabling done in onRefresh or onLoadMoreRequested even when the
                // request fails.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing())
                    CustomProgress.hideProgress();
                helper.showDataView();

                List<OrderBean> list = new ArrayList<>();
                // Ten rows per success match the threshold of 10 in onLoadMoreRequested, so a
                // first load of 10 lets the next scroll end request page 2.
                for (int i = 0; i < 10; i++) {
                    list.add(new OrderBean());
                }

                adapter.addData(list);
                // Clears the load-more footer's loading state so another scroll to the end can
                // fire.
                adapter.loadMoreComplete();
                mSwipeRefreshLayout.setRefreshing(false);//隐藏等待提示
                mSwipeRefreshLayout.setEnabled(true);//启动刷新状态
                adapter.setEnableLoadMore(true);
            }

        });
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // The threshold compares the total row count, so only a list under 10 rows is ended.
        // Thirty rows from three pages still ask for page 4. Swipe is turned back on here because
        // no request follows.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);

        } else {
            page = page + 1;
            getData(-2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 999) {
            if (resultCode == 888) {
                // The position comes back from the detail screen, defaulting to 0 when the extra
                // is missing. That row's status becomes "20" and only it is redrawn.
                int position = data.getIntExtra("position", 0);
                adapter.getItem(position).setStatue("20");
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public int getStatusBarColor() {
        // Returns a color resource id, while the tab-holding fragments return 0.
        return R.color.white;
    }

    @Override
    public void onClick(View v) {
    }

}
