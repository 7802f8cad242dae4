/*
 * Shows the signed-in user's order list in a pull-to-refresh RecyclerView, fetched page by page
 * from the order.orderList endpoint. initView wires up the swipe refresh, item spacing, adapter
 * and load-more listener, and starts the first load when the user is logged in. getData posts the
 * current page, appends any rows it gets back, and on an empty page steps the page counter back.
 * loadFailed and onLoadMoreRequested move the same page counter forward and back. Tapping an order
 * opens its detail screen, and a matching result marks that row with status "20".
 */
package com.branelix.park.fragment.Main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.activity.OrderDetailsActivity;
import com.branelix.park.adapter.FragmentCartAdapter;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseFragment;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.OrderBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 主页 订单list
 */
public class OrdersFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Shared static instance. getInstance returns the same fragment on every call and only swaps
     * in new arguments.
     */
    public static OrdersFragment instance;//单例模式
    @BindView(R.id.fragment_order_rv)
    RecyclerView mRecyclerView;//订单的rv
    @BindView(R.id.fragment_order_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新的srl

    private FragmentCartAdapter adapter;//适配器

    //用于第一次加载数据的view替换
    private VaryViewHelper helper;
    /**
     * The page most recently requested, starting at 1. It is moved up by load-more and moved back
     * when a page is empty or fails.
     */
    private int page = 1;//加载页数

    /**
     * 初始化Fragment
     * @return OrdersFragment实例
     */
    public static OrdersFragment getInstance(String cartId){
        // The fragment is created only on the first call; later calls reuse it.
        if (instance == null){
            instance = new OrdersFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("type",cartId );
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * fragment初始化view
     */
    @Override
    public void initView() {

        // Wraps the refresh layout so the loading, empty and error views can stand in for the list
        // on a full-screen load.
        helper = new VaryViewHelper(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more are both switched off until the response arrives,
                // so they cannot overlap. The list is then emptied and the page reset to 1 before
                // asking for the first page again.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
               // -2 shows the progress dialog instead of the full-screen loading view, since the
               // list area is already visible.
               getData(-2);
            }
        });
        //线性展示
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //添加rv的item之间的间距
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets 10dp above and 5dp below. Every other item gets 5dp on each
                // side, so adjacent items end up 10dp apart, the same as the top margin.
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.top = UIUtils.dp2px(10);
                    outRect.bottom = UIUtils.dp2px(5);
                }else {
                    outRect.top = UIUtils.dp2px(5);
                    outRect.bottom = UIUtils.dp2px(5);
                }
            }
        });
        //初始化适配器，并且设置到rv
        adapter = new FragmentCartAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        // 3 selects one of the adapter library's built-in load animations.
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("position", i);
                intent.putExtra("oid",adapter.getItem(i).getOid());
                startActivityForResult(intent, 999);
            }
        });

        // With no logged-in user nothing is requested and the list stays empty.
        if (BaseMethod.getInstance().isLogin()){
            adapter.getData().clear();
            page = 1;
            getData(-1);
        }
    }

    /**
     * 获取订单数据
     * @param loadType 加载类型，-1界面初始化，-2只加载recyclerView
     */
    private void getData(final int loadType){
        // Any loadType other than -1 or -2 sends the request with no loading indicator.
        if( loadType == -1){
            helper.showLoadingView();//显示loading页面
        }else if( loadType == -2){
            com.branelix.park.widget.CustomProgress.show(getActivity(), "加载中", true, null);
        }

        //网络请求，返回订单数据
        OkHttpUtils.post().url(BaseContent.mBaseUrl + "api.php?m=order.orderList").tag(this)
                .params(S_RequestParams.getMyList(String.valueOf(page)))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                //关闭加载进度框
                if( com.branelix.park.widget.CustomProgress.dialogIshowing()){
                    com.branelix.park.widget.CustomProgress.hideProgress();
                }
                loadFailed();

                // The controls disabled by refresh or load-more are turned back on after a failure
                // as well.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int i) {
                //关闭加载进度框
                if( com.branelix.park.widget.CustomProgress.dialogIshowing()){
                    com.branelix.park.widget.CustomProgress.hideProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only an errno of "0" counts as success; the rows are then parsed from the
                    // "rst" field.
                    if (TextUtils.equals(jsonObject.getString("errno"), "0")){
                        //通过fastjson解析数据，并且显示到订单的recycle中
                        List<OrderBean> cartBeanList = FastJsonUtils.getObjectsList(jsonObject.getString("rst"),OrderBean.class);
                        // A non-empty page is appended rather than replacing the list, because
                        // refresh and retry have already cleared it before asking for page 1.
                        if( cartBeanList != null &&cartBeanList.size() > 0 ){
                            helper.showDataView();
                            adapter.addData(cartBeanList);
                            adapter.loadMoreComplete();
                        }else{
                            // An empty page steps the counter back. For example, page 1 coming
                            // back empty leaves page at 0 and shows the empty view, whose retry
                            // resets page to 1. Page 3 coming back empty leaves page at 2 and ends
                            // load-more.
                            page--;
                            if( page == 0){
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        page = 1;
                                        adapter .getData().clear();
                                        getData(-1);
                                    }
                                });
                            }else{
                                adapter.loadMoreEnd(false);
                            }
                        }



                    }else {
                        // A server-side error shows its errmsg and is then handled like a network
                        // failure.
                        showToast(jsonObject.getString("errmsg"));
                        loadFailed();
                    }

                } catch (JSONException e) {
                    // A response that is not valid JSON, or lacks errno, errmsg or rst, is treated
                    // as a failed load.
                    e.printStackTrace();
                    loadFailed();
                }

                // Reached after success, empty page and error alike, so the swipe and load-more
                // controls are always restored.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);

                adapter.setEnableLoadMore(true);

            }
        });


    }

    /**
     * 加载失败时，加载更多则回退页数，否则显示错误页面
     */
    private void loadFailed(){
        // A page above 1 means a load-more failed. The counter is stepped back so the footer's
        // retry asks for the same page again; for example, a failed page 3 leaves page at 2.
        // Otherwise the whole list is replaced by the error view.
        if (page > 1){
            page--;
            adapter.loadMoreFail();
        }else {
            helper.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retries with the current page value, which is 1 after a failed first or
                    // refreshed load.
                    getData(-1);
                }
            });
        }
    }

    /**
     * 上拉加载更多，返回数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled during the load-more so both cannot run at once. It is
        // re-enabled either right below or once getData's response or error arrives.
        mSwipeRefreshLayout.setEnabled(false);

        // A list holding fewer than 10 items is treated as fully loaded, so no next page is
        // requested.
        if (adapter.getData().size() < 10) {
            //数据全部加载完毕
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

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_orders;
    }

    //设置状态栏颜色
    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999 matches the item-click request, and 888 is the result code the detail screen must
        // return. The row is located through the "position" extra, which defaults to 0 if absent.
        if(requestCode==999&&resultCode==888){
            int position = data.getIntExtra("position",0);
            adapter.getItem(position).setStatue("20");
            adapter.notifyItemChanged(position);
        }

    }
}
