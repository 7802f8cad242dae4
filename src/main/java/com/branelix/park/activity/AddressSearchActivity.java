/*
 * Forward-geocoding search screen. Each text change stores the trimmed keyword and sends an
 * asynchronous query limited to the saved location city. Each result that carries coordinates
 * fills the adapter, and its point goes to a parallel list at the same index. A tap returns that
 * row's name and coordinates as the activity result. Responses whose query text no longer matches
 * the latest keyword are dropped, so a slow reply for an older keyword cannot overwrite a newer
 * list.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.AddressAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.bean.AddressBean;
import com.branelix.park.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索：输入关键字，用高德地理编码查出地址列表，点选后返回 "name"、"lat"、"lon"。
 * 启动时可带 "hint"（输入框提示语）。
 */
public class AddressSearchActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    private EditText searchEt;
    private AddressAdapter adapter;
    private GeocodeSearch geocodeSearch;
    /** 与 adapter 数据一一对应的坐标 */
    private final List<LatLonPoint> points = new ArrayList<>();
    /**
     * Latest keyword sent, or "" after the field was cleared. onGeocodeSearched compares it with
     * each response's location name.
     */
    private String lastQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_search);
        EaseTitleBar titleBar = (EaseTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("选择地址");
        titleBar.leftBack(this);

        searchEt = (EditText) findViewById(R.id.address_search_et);
        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            searchEt.setHint(hint);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.address_search_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                AddressBean bean = adapter.getItem(position);
                // Guards the case where adapter rows and points are out of step, so get(position)
                // below cannot go out of bounds.
                if (bean == null || position >= points.size()) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("name", bean.getName());
                // Latitude and longitude are put as double extras, so the caller must read them
                // with getDoubleExtra.
                data.putExtra("lat", points.get(position).getLatitude());
                data.putExtra("lon", points.get(position).getLongitude());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with no delay, so typing "abc" sends three queries. Only the
                // last one's reply is shown.
                search(s.toString().trim());
            }
        });
        createStatusBarTextIconColorDepth(true);
    }

    private void search(String keyword) {
        lastQuery = keyword;
        // An empty keyword clears both lists without a network call. Because lastQuery is now "",
        // any reply still in flight fails the match check and is ignored.
        if (TextUtils.isEmpty(keyword)) {
            points.clear();
            adapter.setNewData(new ArrayList<AddressBean>());
            return;
        }
        String city = MyApplication.getInstance().getBaseSharePreference().readLocationCity();
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(keyword, city));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Drops null replies and replies for an older keyword. A toast appears only when the
        // dropped reply also reports a non-success code.
        if (result == null || result.getGeocodeQuery() == null
                || !TextUtils.equals(result.getGeocodeQuery().getLocationName(), lastQuery)) {
            // 不是最近一次输入的结果
            if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                showToast("搜索失败");
            }
            return;
        }
        List<AddressBean> list = new ArrayList<>();
        // Points are rebuilt together with the new list so that row index i and point index i
        // always describe the same address.
        points.clear();
        if (result.getGeocodeAddressList() != null) {
            for (GeocodeAddress address : result.getGeocodeAddressList()) {
                // Addresses without coordinates are skipped for both lists, so the two lists keep
                // the same length.
                if (address.getLatLonPoint() == null) {
                    continue;
                }
                AddressBean bean = new AddressBean();
                bean.setName(address.getFormatAddress());
                bean.setAddress(join(address.getProvince(), address.getCity(), address.getDistrict()));
                list.add(bean);
                points.add(address.getLatLonPoint());
            }
        }
        adapter.setNewData(list);
    }

    /**
     * Required by the listener interface. Only name-to-coordinate lookups are started here.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
    }

    /**
     * Concatenates the non-empty parts in order and skips any part already contained in the text
     * built so far. For example, parts "A", "A", "B" give "AB", so a city equal to its province
     * appears once.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (!TextUtils.isEmpty(p) && sb.indexOf(p) < 0) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

}
