/*
 * Shows one order's details. onCreate binds the views, wraps helperLayout in a VaryViewHelper,
 * sets up the title bar and then calls getDetailData, which posts the "oid" intent extra to the
 * order detail endpoint and moves the helper through loading, error or data views. gotoPay posts
 * the same order id to the settlement endpoint while a progress dialog is shown; on errno "0" it
 * returns the caller's row position and finishes.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.car_pos)
    TextView carPos;
    @BindView(R.id.park_time)
    TextView parkTime;
    @BindView(R.id.plot_address)
    TextView plotAddress;
    @BindView(R.id.car_phone)
    TextView carPhone;
    @BindView(R.id.appointment_time)
    TextView appointmentTime;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.car_ids)
    TextView carIds;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    /**
     * Created in onCreate from helperLayout, so it is null until then; getDetailData relies on
     * onCreate having run first.
     */
    private VaryViewHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        helper = new VaryViewHelper(helperLayout);
        titleBar.setTitle("订单详情");
        titleBar.leftBack(this);
        getDetailData();
    }

    //获取详情
    private void getDetailData() {
        // Every call, including each retry from the error view, starts by showing the loading view
        // again.
        helper.showLoadingView();
        // The order id comes from the "oid" extra of the launching intent; if that extra is
        // absent, getStringExtra yields null and that null is what reaches S_RequestParams.
        OkHttpUtils.post().url(BaseContent.apiBaseUrl + "api.php?m=order.orderDetail").tag(this)
                .params(S_RequestParams.getOrderDetails(getIntent().getStringExtra("oid")))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On any request failure the error view gets a click listener that calls
                        // getDetailData again, so the user can retry any number of times.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDetailData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is shown before parsing, so a body that is not valid JSON
                        // only prints a stack trace and the data view stays visible.
                        helper.showDataView();
                        try {
                            JSONObject json = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //申请结算
    private void gotoPay() {
        // The dialog opened here is closed in both callbacks, and each callback first checks
        // dialogIshowing before hiding it.
        CustomProgress.show(this, "加载中", true, null);
        OkHttpUtils.post().url(BaseContent.apiBaseUrl + "api.php?m=order.settlement").tag(this)
                .params(S_RequestParams.gotoPay(getIntent().getStringExtra("oid")))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        // Every transport failure is reported as the same timeout toast, whatever
                        // the exception.
                        showToast("网络请求超时");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject json = new JSONObject(response);
                            // errno is compared as a string: "0" counts as success, any other
                            // value shows errmsg, and a missing errno or errmsg key throws a
                            // JSONException that is only logged.
                            if (json.getString("errno").equals("0")) {
                                showToast("订单申请结算已发出，请等待审核。");
                                Intent intent = new Intent();
                                // position defaults to 0 when the launching intent carried none.
                                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                                // The caller sees result code 888 with the row position only after
                                // a successful settlement request. It has to check for 888
                                // specifically.
                                setResult(888, intent);
                                finish();
                            } else {
                                showToast(json.getString("errmsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public int getStatusBarColor() {
        // Returns 0 for the status bar colour that BaseActivity asks for.
        return 0;
    }
}
