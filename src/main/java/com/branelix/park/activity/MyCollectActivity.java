/*
 * Shows the user's collected cars in a paged, pull-to-refresh list and lets several be removed at
 * once. onCreate binds the views, sets up the title bar's edit toggle, the refresh and load-more
 * hooks and item clicks, then loads page 1 with getData(-1). getData posts the page number and
 * appends the returned MyCollectBean items to the adapter. The page counter, the edit flag and the
 * list of selected car ids are shared by the click handlers, the paging code and goDelete. In edit
 * mode, selections build a comma-joined id string; goDelete sends it, and on success the selected
 * rows are removed locally.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.adapter.MyCollectAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.MyCollectBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the select-all and cancel buttons, and as the adapter's
 * load-more listener.
 */
public class MyCollectActivity extends BaseActivity implements View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.all_select)
    LinearLayout allSelect;
    @BindView(R.id.cancel_collect)
    LinearLayout cancelCollect;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_helper)
    LinearLayout layoutHelper;

    /**
     * Switches layoutHelper between the loading, error, empty and data views.
     */
    private VaryViewHelper helper;

    private MyCollectAdapter adapter;

    /** 当前页数*/
    private int page = 1;

    /**
     * True while edit mode is on; it decides whether an item tap opens the detail screen or
     * toggles that item's selection.
     */
    private boolean flag;

    /**
     * Car ids currently selected for removal; whether it is empty decides whether the cancel
     * button is clickable and selected.
     */
    private List<String> list = new ArrayList<>();

    private List<MyCollectBean> beanList = new ArrayList<>();

    /**
     * Comma-joined ids, built by onClick just before goDelete reads them.
     */
    private String carids;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collect_activity);
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, because layoutHelper is null until then.
        helper = new VaryViewHelper(layoutHelper);

        allSelect.setOnClickListener(this);
        cancelCollect.setOnClickListener(this);

        titleBar.setTitle("我的收藏");
        titleBar.leftBack(this);
        titleBar.setRightText("编辑");
        titleBar.setRightTextColor(R.color.text_black_121212);
        // Each tap flips edit mode: entering it tells the adapter to show the edit state and shows
        // the bottom bar; leaving it reverses both and restores the Edit label.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag) {
                    adapter.setEdit(true);
                    titleBar.setRightText("取消");
                    titleBar.setRightTextColor(R.color.textColor_858);
                    layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    adapter.setEdit(false);
                    titleBar.setRightText("编辑");
                    titleBar.setRightTextColor(R.color.text_black_121212);
                    layoutBottom.setVisibility(View.GONE);
                }
                flag = !flag;
            }
        });

        // The title bar handler above only reads adapter when tapped, which happens after this
        // assignment has run.
        adapter = new MyCollectAdapter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more both stay disabled until getData's callback turns them back
                // on, so a refresh and a page load can't overlap.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
                // Data, selection and page are all reset before the fetch, so a refresh reloads
                // from page 1; type -2 skips the full-screen loading view.
                adapter.getData().clear();
                list.clear();
                cancelCollect.setClickable(false);
                cancelCollect.setSelected(false);
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Outside edit mode a tap opens the detail screen for that car id, or the login
                // screen if no one is logged in.
                if (!flag) {
                    if (BaseMethod.getInstance().isLogin()) {
                        Intent intent = new Intent(MyCollectActivity.this, MotorHomesActivity.class);
                        intent.putExtra("carid", MyCollectActivity.this.adapter.getItem(position).getCarid());
                        startActivity(intent);
                    } else {
                        showToast("尚未登录账号");
                        startActivity(LoginActivity.class);
                    }
                } else {
                    // In edit mode the tap flips the item's select flag and keeps list in step;
                    // list.remove(Object) drops the first equal id.
                    if (MyCollectActivity.this.adapter.getItem(position).isSelect()) {
                        MyCollectActivity.this.adapter.getItem(position).setSelect(false);
                        list.remove(MyCollectActivity.this.adapter.getItem(position).getCarid());
                    } else {
                        MyCollectActivity.this.adapter.getItem(position).setSelect(true);
                        list.add(MyCollectActivity.this.adapter.getItem(position).getCarid());
                    }

                    // For example, selecting two rows and then unselecting one leaves size 1, so
                    // the button stays active; unselecting the last one disables it.
                    if (list.size() > 0) {
                        cancelCollect.setClickable(true);
                        cancelCollect.setSelected(true);
                    } else {
                        cancelCollect.setClickable(false);
                        cancelCollect.setSelected(false);
                    }
                    // Only the tapped row is redrawn.
                    adapter.notifyItemChanged(position);
                }

            }
        });

        // -1 marks the first load, which shows the loading view and, if the reply can't be parsed,
        // the error view.
        getData(-1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_select:
                // allSelect's selected state records whether select-all was last applied; tapping
                // it again unselects every loaded item and empties list.
                if (allSelect.isSelected()) {
                    allText.setText("全选");
                    list.clear();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getItem(i).setSelect(false);
                    }
                    allSelect.setSelected(false);
                    cancelCollect.setClickable(false);
                    cancelCollect.setSelected(false);
                } else {
                    allText.setText("取消全选");
                    // list is cleared before it is refilled, so repeated select-all taps don't
                    // duplicate ids; only the items loaded so far get selected.
                    list.clear();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getItem(i).setSelect(true);
                        list.add(adapter.getItem(i).getCarid());
                    }
                    allSelect.setSelected(true);
                    cancelCollect.setClickable(true);
                    cancelCollect.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.cancel_collect:
                // Joins the ids, each followed by a comma, then strips the trailing comma:
                // ["12","34"] gives "12,34," and then "12,34". With nothing selected the string is
                // empty and only a toast is shown.
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    str.append(list.get(i) + ",");
                }
                String strCarids = str.toString();
                if (!TextUtils.isEmpty(strCarids)) {
                    carids = strCarids.substring(0, strCarids.length()-1);
                    goDelete();
                } else {
                    showToast("请选择");
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Tests the total number of loaded items: with fewer than 10, the first page was short, so
        // load-more ends at once and swipe is re-enabled here, because no callback will do it.
        // With 10 loaded, page becomes 2 and that page is fetched.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);//true:没有加载更多内容,false显示加载更多
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    public void goDelete() {
        // Both callbacks hide this dialog before doing anything else.
        CustomProgress.show(this, "加载中", true, null);
        OkHttpUtils
                .post()
                .url(BaseContent.mBaseUrl + "api.php?m=my.iscollection")
                .tag(this)
                .params(S_RequestParams.handleCollect(carids, "0"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("请求网络失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            if (!TextUtils.equals("0", object.getString("errno"))) {
                                showToast(object.getString("errmsg"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // Walks from the end so that removing an item doesn't shift the indices
                        // still to be checked; with items 0 to 4 and items 1 and 3 selected, 3 is
                        // removed first, then 1.
                        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                            if (adapter.getData().get(i).isSelect()) {
                                adapter.remove(i);
                            }
                        }
                        // Resets the selection state, because every selected row is gone.
                        list.clear();
                        cancelCollect.setClickable(false);
                        cancelCollect.setSelected(false);
                        // If every row was removed, the empty view's tap resets page to 1 and
                        // reloads as a first load.
                        if (adapter.getData().size() == 0) {
                            helper.showEmptyView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page = 1;
                                    adapter.getData().clear();
                                    getData(-1);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests still in flight that getData or goDelete tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 获取数据
     * type:  -1 初次请求，-2：下拉刷新，上拉加载
     */
    private void getData(final int type) {
        // Only the first load uses the full-screen loading view; refresh and paging keep the list
        // visible.
        if (-1 == type) {
            helper.showLoadingView();
        }
        OkHttpUtils
                .post()
                .url(BaseContent.mBaseUrl + "api.php?m=my.collection")
                .tag(this)
                .params(S_RequestParams.getMyList(String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the error view appears for every type, and its
                        // retry starts a first load without resetting page.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        // Undoes what onRefresh and onLoadMoreRequested disabled.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=========收藏=======",response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (TextUtils.equals("0", object.getString("errno"))) {

                                String rst = object.getString("rst");
                                List<MyCollectBean> bean = FastJsonUtils.getObjectsList(rst, MyCollectBean.class);
                                // A non-empty page is appended, not swapped in, which is why
                                // refresh clears the data before calling.
                                if (bean != null && bean.size() > 0) {
                                    helper.showDataView();
                                    adapter.addData(bean);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page steps page back: an empty page 1 gives 0 and
                                    // the empty view, while an empty page 3 gives 2 and ends
                                    // load-more.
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
                                // The error text is read from "msg" here, while goDelete reads
                                // "errmsg".
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed reply shows the error view only on the first load;
                            // during a refresh or a page load the current list stays.
                            if (-1 == type) {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(-1);
                                    }
                                });
                            }
                        }

                        // Runs after both the parsed and the parse-failure paths, so swipe and
                        // load-more are turned back on either way.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    @Override
    public int getStatusBarColor() {
        // Returns a colour resource id, not a resolved colour value.
        return R.color.title_bar_bg;
    }

}
