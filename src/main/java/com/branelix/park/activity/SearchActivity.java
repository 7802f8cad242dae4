/*
 * A search entry screen that shows server-provided hot keywords as chips and a locally stored list
 * of recent searches. getHotData loads hot data with a POST request. getRecentData parses recent
 * data from a JSON string in the app's shared preferences, and onPause writes it back from the
 * adapter, so changes to recentAdapter's list are kept when the screen leaves the foreground.
 * Picking a chip or a history row, or submitting typed text, opens SearchResultActivity with the
 * "string" extra and finishes this screen. History rows and typed text first pass through
 * doSomething, which moves the term to the top of history.
 */
package com.branelix.park.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.SearchAdapter;
import com.branelix.park.adapter.SearchRecentAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.SearchContentBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.activity_search_ll_title)LinearLayout ll_title;
    @BindView(R.id.activity_search_et)EditText et_search;
    @BindView(R.id.activity_search_tv_cancel)TextView tv_cancel;
    @BindView(R.id.activity_search_rv_hot)
    RecyclerView hotRecyclerView;
    @BindView(R.id.activity_search_rv_recent)
    RecyclerView recentRecyclerView;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.activity_search_sv)
    ScrollView mScrollView;
    /**
     * Wraps mScrollView so it can be swapped for a loading view while hot data is fetched.
     */
    private VaryViewHelper helper;
    /**
     * Holds the hot chips; its data is replaced only by a non-empty server list.
     */
    SearchAdapter hotAdapter ;
    /**
     * Holds the recent searches; its data list is what onPause saves as history.
     */
    SearchRecentAdapter recentAdapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Must be created before getHotData, which is called at the end of onCreate and shows the
        // loading view at once.
        helper = new VaryViewHelper(mScrollView);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                //set vertical gravity for all items in a row
                .setChildGravity(Gravity.TOP)
                //whether RecyclerView can scroll. TRUE by default
                .setScrollingEnabled(false)
                //set maximum views count in a particular row
                .setMaxViewsInRow(100)
                //set gravity resolver where you can determine gravity for item in position
                // This method have priority over previous one
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.LEFT;
                    }
                })
                //set orientation
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                //row strategy for views in completed row, could be STRATEGY_DEFAULT, STRATEGY_FILL_VIEW,
                //STRATEGY_FILL_SPACE or STRATEGY_CENTER
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                // whether strategy is applied to last row. FALSE by default
                .withLastRow(true)
                .build();
        // Both lists sit inside mScrollView with nested scrolling turned off, so the outer scroll
        // view moves them as one page.
        hotRecyclerView.setNestedScrollingEnabled(false);
        hotRecyclerView.setLayoutManager(chipsLayoutManager);
        hotAdapter = new SearchAdapter();
        hotRecyclerView.setAdapter(hotAdapter);
        // Picking a hot chip does not add it to history, unlike a recent row or typed text.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this,SearchResultActivity.class);
                intent.putExtra("string", hotAdapter.getData().get(position).getName());
                startActivity(intent);
                // Finishing leads to onPause, which saves the history list.
                SearchActivity.this.finish();
            }
        });
        recentRecyclerView.setNestedScrollingEnabled(false);
        recentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentAdapter = new SearchRecentAdapter();
        recentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this,SearchResultActivity.class);
                intent.putExtra("string", recentAdapter.getData().get(position).getName());
                startActivity(intent);
                // Called after startActivity but before finish, so the moved entry is already at
                // the top when onPause saves the list.
                doSomething(recentAdapter.getData().get(position).getName());
                SearchActivity.this.finish();
            }
        });
        recentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a row is handled. historyLayout is hidden once the
                // last row is removed, and the removal is stored the next time onPause runs.
                switch (view.getId()) {
                    case R.id.item_search_recent_iv:
                        recentAdapter.remove(position);
                        recentAdapter.notifyDataSetChanged();
                        if (recentAdapter.getData().size()>0) {
                            historyLayout.setVisibility(View.VISIBLE);
                        } else {
                            historyLayout.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        recentRecyclerView.setAdapter(recentAdapter);
        // Recent data is read at once from storage, while hot chips appear only when the network
        // response arrives.
        getHotData();
        getRecentData();
    }

    @OnClick({R.id.activity_search_tv_cancel, R.id.activity_search_iv_clear})
    @Override
    public void onClick(View v) {
        // The "cancel" view acts as the submit button for typed text.
        switch (v.getId()) {
            case R.id.activity_search_tv_cancel:
                // The check uses the trimmed text, so input of only spaces is rejected.
                // doSomething records the trimmed text, while the untrimmed text is
                // sent to the results screen.
                if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    doSomething(et_search.getText().toString().trim());
                    Intent intent = new Intent(SearchActivity.this,SearchResultActivity.class);
                    intent.putExtra("string", et_search.getText().toString());
                    startActivity(intent);
                    SearchActivity.this.finish();
                } else {
                    showToast("搜索内容不能为空");
                }
                break;
            case R.id.activity_search_iv_clear:
                // Confirming clears the stored string first and then the in-memory list, and
                // getRecentData rereads storage, which hides historyLayout when it yields no
                // items; the cancel button does nothing.
                DialogUtil.showCustomDialog(this, "是否清空搜索历史记录", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        MyApplication.getInstance().getBaseSharePreference().saveRecentSearch("");
                        recentAdapter.getData().clear();
                        getRecentData();
                    }

                    @Override
                    public void no(DialogInterface dialog) {

                    }
                });
                break;
            default:
                break;
        }
    }

    private void getHotData() {
        // The loading view is shown before the request, and both callbacks return to the data
        // view, so an error leaves the chips as they were with no message.
        helper.showLoadingView();
        OkHttpUtils.post()
                .url(BaseContent.mBaseUrl + "api.php?m=linkage.all")
                .params(S_RequestParams.getLinkData("3406", ""))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showDataView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("======热门搜索",response);
                        helper.showDataView();
                        // The response is parsed as a list of SearchContentBean; a null or empty
                        // result leaves the existing chips in place.
                        List<SearchContentBean> list = FastJsonUtils.getObjectsList(response, SearchContentBean.class);
                        if (list!=null&&list.size()>0) {
                            hotAdapter.setNewData(list);
                        }
                    }
                });
    }
    private void getRecentData() {
        // Reads the JSON string written in onPause, or the empty string stored after clearing. A
        // null or empty parse hides historyLayout instead of showing an empty section.
        List<SearchContentBean> list = FastJsonUtils.getObjectsList(MyApplication.getInstance().getBaseSharePreference().readRecentSearch(), SearchContentBean.class);
        if (list!=null&&list.size()>0) {
            historyLayout.setVisibility(View.VISIBLE);
            recentAdapter.setNewData(list);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        hideKeyboard();
        // The whole adapter list is saved as JSON each time, including moves from doSomething, row
        // deletions and a clear.
        String listString = FastJsonUtils.toJSONString(recentAdapter.getData());
        MyApplication.getInstance().getBaseSharePreference().saveRecentSearch(listString);
        super.onPause();
    }
    /**
     * Moves name to the front of history by removing the first existing entry with the same name
     * and then inserting a new bean at index 0. For example, [a, b, c] with "b" removes index 1 to
     * give [a, c], then inserts to give [b, a, c]; a new "d" gives [d, a, b, c]. Empty or null
     * names are ignored, and the list has no size limit.
     */
    private void doSomething(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (recentAdapter.getData()!=null&&recentAdapter.getData().size()>0) {
                for (int i = 0; i < recentAdapter.getData().size(); i++) {
                    if (TextUtils.equals(recentAdapter.getData().get(i).getName(), name)) {
                        recentAdapter.remove(i);
                        // Stopping at the first match means the index shift caused by remove never
                        // makes the loop skip an element.
                        break;
                    }
                }
            }
            SearchContentBean bean = new SearchContentBean();
            bean.setName(name);
            recentAdapter.addData(0, bean);
            recentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
