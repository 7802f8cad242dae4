/*
 * Shows an order screen whose layout depends on the "pageType" extra. Pages 0 and 1 show
 * cancellation panels and page 2 shows an extend-parking panel; only pages 1 and 2 show the bottom
 * button. The screen displays the "price" extra, and on page 1 the button opens PayActivity with
 * that price and the "orderId" extra. Meanwhile cancelOrderCostfreeTimeget posts a JSON settings
 * query, finds the free-cancellation entry on OkHttp's thread and hands the minutes back to the
 * main thread through a Handler to fill both time labels.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.widget.EaseTitleBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CancelOrderActivity extends BaseActivity implements View.OnClickListener {

    //ui组件
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.linear_pageType0_topModule)
    View linear_pageType0_topModule;
    @BindView(R.id.linear_pageType1_topModule)
    View linear_pageType1_topModule;
    @BindView(R.id.linear_pageType2_topModule)
    View linear_pageType2_topModule;
    @BindView(R.id.textview_bottomBtn)
    TextView textview_bottomBtn;
    //页面属性
    private Context context;

    /**
     * Defaults to 0 when the extra is absent, which shows the first panel.
     */
    private int pageType;
    private String orderId;
    private double price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);



        context = this;
        titleBar.leftBack(this);
        // initData writes vPrice, so it must follow ButterKnife.bind. initView then reads the
        // pageType that initData set.
        initData();
        initView();
        getData();
        createStatusBarTextIconColorDepth(true);
        cancelOrderCostfreeTimeget();
    }

    private void initData() {
        pageType = getIntent().getIntExtra("pageType", 0);
        price = getIntent().getDoubleExtra("price", 0.0);
        orderId = getIntent().getStringExtra("orderId");
        // Uses Double's default text, so 12.5 shows as "12.5" and a missing price as "0.0".
        vPrice.setText(price + "");
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
    }

    @BindView(R.id.vPrice)
    TextView vPrice;
    private void initView() {
        byPagetypeCreateUi();
    }

    private void byPagetypeCreateUi() {
        // Reset first, so the button stays hidden with no listener unless page 1 or 2 turns it
        // back on. For any other pageType no panel, title or button is changed.
        textview_bottomBtn.setVisibility(View.GONE);
        textview_bottomBtn.setOnClickListener(null);

        if (pageType == 0) {
            titleBar.setTitle("取消订单");
            linear_pageType0_topModule.setVisibility(View.VISIBLE);
            linear_pageType1_topModule.setVisibility(View.GONE);
            linear_pageType2_topModule.setVisibility(View.GONE);
        } else if (pageType == 1) {
            titleBar.setTitle("取消订单");
            linear_pageType0_topModule.setVisibility(View.GONE);
            linear_pageType1_topModule.setVisibility(View.VISIBLE);
            linear_pageType2_topModule.setVisibility(View.GONE);

            textview_bottomBtn.setVisibility(View.VISIBLE);
            textview_bottomBtn.setText("继续取消");
            // On page 1 the button opens PayActivity with price as text built like vPrice, 2 and
            // orderId. orderId is null if the extra was missing.
            textview_bottomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //支付页面，
                    PayActivity.startUI(CancelOrderActivity.this, price + "", 2,orderId);

                }
            });
        } else if (pageType==2) {
            titleBar.setTitle("延长停车");
            linear_pageType0_topModule.setVisibility(View.GONE);
            linear_pageType1_topModule.setVisibility(View.GONE);
            linear_pageType2_topModule.setVisibility(View.VISIBLE);
            textview_bottomBtn.setVisibility(View.VISIBLE);
            textview_bottomBtn.setText("同意预约");
            textview_bottomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击同意预约
                }
            });
        }
    }
    @BindView(R.id.tv_time)
    TextView tv_time ;

    @BindView(R.id.tv_time2)
    TextView tv_time2 ;

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    private void cancelOrderCostfreeTimeget(){
        // The placeholder with a dash stays if the request fails, the reply is rejected or no
        // matching setting exists.
        tv_time.setText("预约车位-分钟内免费取消");

        tv_time2.setText("预约车位-分钟内免费取消");
        OkHttpClient client = new OkHttpClient();
        Map<String, Object> map = new HashMap<>();

        // Asks for up to 1000 entries with an empty name. The wanted setting is picked out by name
        // from the returned list afterwards.
        map.put("settingName", "");
        map.put("siteId", "1");
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        Request request = new Request.Builder()
                .post(body)
                .url(BaseContent.mBaseUrl + "api-car/systemSetting/getList")
                .build();

        // Created on the main thread, since this runs from onCreate, so runnables posted from the
        // network callback thread update the labels on the UI thread.
        Handler handler = new Handler();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so only unsuccessful responses
                    // need the explicit close below.
                    String responseData = response.body().string();
                    try {
                        JSONObject body = new JSONObject(responseData);
                        // Only a ret of 200 is accepted. A missing ret, data or list, or any other
                        // exception, ends in the empty catch with the placeholders unchanged.
                        if (body.getInt("ret") == 200) {
                            JSONArray jsonArray = body.getJSONObject("data").getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // The first entry whose name matches is used and the loop stops.
                                // For example, a value of "15" yields "预约车位15分钟内免费取消".
                                if (jsonArray.getJSONObject(i).getString("settingName").equals("取消预约")) {
                                    String settingValue = jsonArray.getJSONObject(i).getString("settingValue");
                                    // An empty value becomes a single space, so the label shows a
                                    // gap instead of the placeholder dash.
                                    final String finalSettingValue = TextUtils.isEmpty(settingValue)?" ":settingValue;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_time.setText("预约车位" + finalSettingValue + "分钟内免费取消");
                                            tv_time2.setText("预约车位"+ finalSettingValue + "分钟内免费取消");
                                        }
                                    }, 0);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    private void getData(){
    }
}
