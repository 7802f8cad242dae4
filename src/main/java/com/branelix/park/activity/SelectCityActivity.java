/*
 * A city picker. It shows the located city according to the "type" extra and loads "hotlist" and
 * "list" from the linkage.all endpoint into two RecyclerViews inside a ScrollView. VaryViewHelper
 * switches the ScrollView between loading, error and data views. Picking a city stores its id,
 * province id and name in the shared preferences through backMainActivity, then finishes with
 * result code 10000. While no located city id, located province id or selected city id is stored,
 * closing is refused with a toast. The one exception is the back key when there is no network.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.SelectCityAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.CityBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.http.NetUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCityActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.selector_city_scroll)
    ScrollView selectorCityScroll;
    @BindView(R.id.select_city_hot_recyclerview)
    RecyclerView hotRecyclerView;
    @BindView(R.id.select_city_other_recyclerview)
    RecyclerView otherRecyclerView;
    @BindView(R.id.selector_city_location_tv)
    TextView selectorCityLocationTv;
    @BindView(R.id.selector_city_hint_tv)
    TextView selectorCityHintTv;
    @BindView(R.id.selector_city_location_linear)
    LinearLayout selectorCityLocationLinear;


    /**
     * Replaced by the parsed lists on each successful response.
     */
    private List<CityBean> hotCity = new ArrayList<>();
    private List<CityBean> elseCity = new ArrayList<>();
    private SelectCityAdapter hotCityAdapter;
    private SelectCityAdapter elseCityAdapter;
    /**
     * Wraps the scroll view to swap among loading, error and data views.
     */
    private VaryViewHelper helper;
    /**
     * Expected to be "0" to "3". Any other value leaves the location and hint texts as the layout
     * defines them.
     */
    private String type;
    /**
     * These three values are set by the click handlers just before backMainActivity stores them.
     */
    private String city;
    private String cityid;
    private String provinceid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        titleBar.setLeftImageResource(R.drawable.delete_icon);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is refused only when all three stored ids are empty; any one non-empty
                // id allows finish().
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readLocationCityId()) &&
                        TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readLocationProvId()) &&
                        TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readSelectCityID())) {
                    showToast("请选择城市");
                } else {
                    finish();
                }
            }
        });

        titleBar.setTitle("选择城市");

        type = getIntent().getStringExtra("type");
        helper = new VaryViewHelper(selectorCityScroll);
        hotCityAdapter = new SelectCityAdapter();
        // Nested scrolling is off so the lists scroll with the outer ScrollView instead of on
        // their own.
        hotRecyclerView.setNestedScrollingEnabled(false);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotRecyclerView.setAdapter(hotCityAdapter);
        elseCityAdapter = new SelectCityAdapter();
        otherRecyclerView.setNestedScrollingEnabled(false);
        otherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        otherRecyclerView.setAdapter(elseCityAdapter);

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list from the
                // latest successful response.
                cityid = hotCityAdapter.getData().get(position).getLinkageid();
                provinceid = hotCityAdapter.getData().get(position).getLinkageid();
                city = hotCityAdapter.getData().get(position).getName();
                backMainActivity();
            }
        });

        elseCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cityid = elseCityAdapter.getData().get(position).getLinkageid();
                provinceid = elseCityAdapter.getData().get(position).getLinkageid();
                city = elseCityAdapter.getData().get(position).getName();
                backMainActivity();
            }
        });


        // Location text and hint by type: 0 means location failed; 1 means the located city has no
        // service yet; 2 means the located city has no data; 3 depends on whether a located city
        // id is stored.
        if (TextUtils.equals("0", type)) {
            selectorCityLocationTv.setText("定位失败");
            // INVISIBLE hides the hint but keeps its space in the layout.
            selectorCityHintTv.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals("1", type)) {
            selectorCityLocationTv.setText(MyApplication.getInstance().getBaseSharePreference().readLocationCity());
            selectorCityHintTv.setText("当前城市尚未开通城市服务");
        } else if (TextUtils.equals("2", type)) {
            selectorCityLocationTv.setText(MyApplication.getInstance().getBaseSharePreference().readLocationCity());
            selectorCityHintTv.setText("定位城市暂无数据");
        } else if (TextUtils.equals("3", type)) {
            if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readLocationCityId())) {
                selectorCityLocationTv.setText("定位失败");
            } else {
                selectorCityLocationTv.setText(MyApplication.getInstance().getBaseSharePreference().readLocationCity());
            }
            selectorCityHintTv.setVisibility(View.INVISIBLE);
        }
        // The location row gets a listener only when a located city name is stored. Even then, a
        // tap acts only for type "3" with a stored located city id, so taps are ignored for other
        // types.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readLocationCity())) {
            selectorCityLocationLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals("3", type) && !TextUtils.isEmpty(
                            MyApplication.getInstance().getBaseSharePreference().readLocationCityId())) {
                        city = MyApplication.getInstance().getBaseSharePreference().readLocationCity();
                        cityid = MyApplication.getInstance().getBaseSharePreference().readLocationCityId();
                        provinceid = MyApplication.getInstance().getBaseSharePreference().readLocationProvId();
                        backMainActivity();
                    }
                }
            });
        }

        getData();
    }

    private void getData() {
        // The loading view covers the lists until the request succeeds or fails.
        helper.showLoadingView();
        OkHttpUtils
                .post()
                .url(BaseContent.mBaseUrl + "api.php?m=linkage.all")
                .tag(this)
                .params(S_RequestParams.getLinkData("1", "1"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is shown after parsing. Both adapters are updated only
                        // when "hotlist" and "list" both parse; otherwise they keep their current
                        // contents and the error view is shown.
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            hotCity = FastJsonUtils.getObjectsList(jsonObject.getString("hotlist"), CityBean.class);
                            elseCity = FastJsonUtils.getObjectsList(jsonObject.getString("list"), CityBean.class);
                            hotCityAdapter.setNewData(hotCity);
                            elseCityAdapter.setNewData(elseCity);
                            helper.showDataView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showErrorView(null);
                        }

                    }
                });
    }

    /**
     * Stores the selection and returns. The result intent carries no data, so the chosen city is
     * available only through the stored preferences.
     */
    private void backMainActivity() {
        MyApplication.getInstance().getBaseSharePreference().saveSelectCityID(cityid);
        MyApplication.getInstance().getBaseSharePreference().saveSelectProvinceID(provinceid);
        MyApplication.getInstance().getBaseSharePreference().saveSelectCity(city);
        setResult(10000, new Intent());
        finish();
    }

    /**
     * Without a network connection, back always finishes, so the user can leave when the list
     * cannot load. Online, the same stored-id rule as the title-bar button applies, and super is
     * never called.
     */
    @Override
    public void onBackPressed() {

        if (!NetUtils.isConnected(this)) {
            finish();
        } else {
            if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readLocationCityId()) &&
                    TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readLocationProvId()) &&
                    TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readSelectCityID())) {
                showToast("请选择城市");
            } else {
                finish();

            }
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }


}
