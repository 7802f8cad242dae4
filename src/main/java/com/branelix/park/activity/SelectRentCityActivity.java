/*
 * Shows a three-column grid of cities loaded from the server, marks the one whose id the caller
 * passed, and returns the tapped city's id and name with result code 10000. onCreate binds the
 * views and calls initView. initView reads the "title" and "id" extras, sets up the grid spacing,
 * the adapter and the click handler, and then starts getData. getData shows a loading view and
 * posts the request. On a response it parses the "list" array into CityBean items, flags the
 * preselected one and hands them to the adapter. A failed request or a parse error shows an error
 * view, and clicking it runs getData again.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.adapter.SelectRectCityAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.CityBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectRentCityActivity extends BaseActivity{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_select_rentcity_rv)
    RecyclerView mRecyclerView;
    private VaryViewHelper helper;
    private SelectRectCityAdapter adapter;
    /**
     * Linkage id of the city the caller marks as current, taken from the "id" extra; if the extra
     * is absent it is null, and TextUtils.equals then matches only items whose linkage id is also
     * null.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rentcity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.leftBack(this);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");

        // Wraps the RecyclerView so getData can switch it between the loading, error and data
        // views.
        helper = new VaryViewHelper(mRecyclerView);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // Spacing depends on the item's row and column in the 3-span grid. For example, position 4
        // is in the second row, so it gets a 10dp top; 4 % 3 == 1 makes it the middle column, so
        // it gets 5dp on each side.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 to 2 make up the first row only because the span count above is 3;
                // the two numbers must change together.
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.top = UIUtils.dp2px(20);
                } else {
                    outRect.top = UIUtils.dp2px(10);
                }
                // Outer columns get 12dp on the screen edge and 5dp toward their neighbour, so two
                // adjacent cells are 10dp apart.
                if ( parent.getChildAdapterPosition(view) % 3 == 0 ) {
                    outRect.left = UIUtils.dp2px(12);
                    outRect.right = UIUtils.dp2px(5);
                } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = UIUtils.dp2px(5);
                    outRect.right = UIUtils.dp2px(5);
                } else {
                    outRect.left = UIUtils.dp2px(5);
                    outRect.right = UIUtils.dp2px(12);
                }

            }
        });

        adapter = new SelectRectCityAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller reads the "id" and "name" extras back from the result; both come from
                // the tapped CityBean.
                intent.putExtra("id", ((CityBean) adapter.getItem(position)).getLinkageid());
                intent.putExtra("name", ((CityBean) adapter.getItem(position)).getName());
                setResult(10000, intent);
                SelectRentCityActivity.this.finish();
            }
        });

        getData();
    }

    private void getData() {
        // The loading view is shown on every call, including retries from the error view.
        helper.showLoadingView();

        OkHttpUtils
                .post()
                .url(BaseContent.mBaseUrl + "api.php?m=linkage.all")
                .params(S_RequestParams.getLinkData("1","1"))
                .tag(this)
                .build()
                .execute(
                        new StringCallback(){
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retrying runs the whole request again, which shows the
                                        // loading view first.
                                        getData();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The data view is shown before parsing starts, so a JSONException
                                // below has to replace it with the error view.
                                helper.showDataView();
                                try {
                                    JSONObject object = new JSONObject(response);
                                    List<CityBean> cityBeanList = FastJsonUtils.getObjectsList(object.getString("list"), CityBean.class);

                                    // A null or empty list leaves the adapter untouched, so the
                                    // grid shows whatever data it already had.
                                    if(cityBeanList!=null&&cityBeanList.size()>0){
                                        for(int i=0;i<cityBeanList.size();i++){
                                            // Every item whose linkage id equals the passed id is
                                            // flagged as selected, and all others are cleared, so
                                            // duplicate ids would all be marked.
                                            cityBeanList.get(i).setSelected(TextUtils.equals(SelectRentCityActivity.this.id,cityBeanList.get(i).getLinkageid()));
                                        }
                                        adapter.setNewData(cityBeanList);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    helper.showErrorView(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getData();
                                        }
                                    });
                                }
                            }
                        }
                );

    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
