/*
 * Shows the member card screen: it loads card details from the server and fills the validity
 * period, the day count and the description text. onCreate binds views, wraps the scroll view in a
 * VaryViewHelper and calls getDetailData. That method switches the helper between loading, error
 * and data views around a single POST request. A tap on the card text view opens IncomeActivity
 * through the bound click handler.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_member_card_tv_time)
    TextView activityMemberCardTvTime;
    @BindView(R.id.activity_member_card_tv)
    TextView activityMemberCardTv;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.activity_member_card)
    LinearLayout activityMemberCard;
    @BindView(R.id.all_days)
    TextView allDays;
    private VaryViewHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
        ButterKnife.bind(this);
        titleBar.setTitle("悦行旅居卡");
        titleBar.leftBack(this);
        // The helper must exist before getDetailData, which first calls showLoadingView on it.
        helper = new VaryViewHelper(scrollView);
        getDetailData();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    @OnClick(R.id.activity_member_card_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_member_card_tv:
                startActivity(IncomeActivity.class);
                break;
        }
    }

    private void getDetailData() {
        helper.showLoadingView();
        // Posts the user-id parameters from S_RequestParams to the vipdetail endpoint and tags the
        // request with this activity.
        OkHttpUtils.post()
                .url(BaseContent.mBaseUrl + "api.php?m=my.vipdetail")
                .tag(this)
                .params(S_RequestParams.putUuIdParams())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error view's retry calls getDetailData again, which shows the
                        // loading view once more and resends the request.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDetailData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is shown before parsing, so a non-"0" errno or a parse
                        // failure leaves the data view up with the text unchanged.
                        helper.showDataView();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // errno is compared as the string "0".
                            if (jsonObject.getString("errno").equals("0")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("rst");
                                // Both timestamps are formatted as "yyyy.MM.dd" and joined by " －
                                // ".
                                activityMemberCardTvTime.setText(BaseMethod.getDateTime(jsonObject1.getString("bindtime"), "yyyy.MM.dd")
                                        + " － " + BaseMethod.getDateTime(jsonObject1.getString("expiretime"), "yyyy.MM.dd"));
                                // An empty "number" shows "0天"; otherwise the value is shown with
                                // "天" appended, so "30" becomes "30天".
                                allDays.setText(TextUtils.isEmpty(jsonObject1.getString("number")) ? "0天" : jsonObject1.getString("number") + "天");
                                textView.setText(jsonObject1.getString("vipexplain"));
                            }
                        } catch (JSONException e) {
                            // Any missing key throws JSONException and skips the remaining setText
                            // calls; the error is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
