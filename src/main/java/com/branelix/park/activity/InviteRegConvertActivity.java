/*
 * Lets the user spend part of their activity score on red envelopes. onCreate shows the
 * "activityNum" extra as the current score and starts a background fetch of the conversion
 * proportion. Until that fetch returns, proportion holds Double.MIN_VALUE, and any failure sets it
 * to Double.MAX_VALUE. A text watcher previews the envelope amount as entered score times
 * proportion. submit_click checks the entry against the current score and the proportion state,
 * posts the exchange as JSON, and closes the screen when the reply's ret is 200.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.widget.EaseTitleBar;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class InviteRegConvertActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;                      //页头
    @BindView(R.id.et_useActivity)
    EditText et_useActivity;
    @BindView(R.id.tv_produceRedenvelopes)
    TextView tv_produceRedenvelopes;
    @BindView(R.id.tv_currentActivity)
    TextView tv_currentActivity;
    /**
     * Raw text of the current score from InviteRegActivity; it is displayed as is and parsed only
     * at submit time.
     */
    private String activityNum;
    // Double.MIN_VALUE: still loading, Double.MAX_VALUE: loading failed
    private double proportion = Double.MIN_VALUE;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_reg_convert);
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        context = this;
        titleBar.setTitle("活跃度兑换红包");
        titleBar.leftBack(this);
        initData();
        initView();
        getData();
        createStatusBarTextIconColorDepth(true);
        // Started last, after the watcher is attached; the watcher reads proportion on each
        // change, so text typed before the value arrives shows no preview until it is edited
        // again.
        getRedenvelopesProportion();
    }

    private void initData(){
        // When the extra is absent this is null, the label then shows empty text, and
        // submit_click's parse of that empty text falls into its catch.
        activityNum = getIntent().getStringExtra("activityNum");
    }
    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void initView() {
        tv_currentActivity.setText(activityNum);
        et_useActivity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String useActivityStr = et_useActivity.getText().toString();
                if(TextUtils.isEmpty(useActivityStr)){
                    tv_produceRedenvelopes.setText("");
                }else{
                    // Preview only once proportion is loaded; for example, an entry of 10 with
                    // proportion 0.5 shows "5.0", because the product is a double turned into
                    // text.
                    if(proportion!=Double.MIN_VALUE&&proportion!=Double.MAX_VALUE){
                        try {
                            // Integer.valueOf throws for text it cannot parse as an int, such as
                            // 3000000000, which is above the int range.
                            int useActivity = Integer.valueOf(useActivityStr);
                            tv_produceRedenvelopes.setText(useActivity*proportion+"");
                        }catch (Exception e){
                            showToast("使用活跃度格式异常,超出最大,默认赋值最大");
                            // Setting the text fires this watcher again; the new value 2147483647
                            // parses, so that nested call fills the preview and this call just
                            // returns.
                            et_useActivity.setText(Integer.MAX_VALUE+"");
                            return;
                        }
                    }else{
                        tv_produceRedenvelopes.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getData() {
    }

    private void webViewCreate() {
    }


    /**
     * Checks run in a fixed order: empty entry, entry above the current score, zero entry,
     * proportion still loading, proportion failed; the first failing check shows a toast and
     * returns. Example: current score 12 with entry 15 gives 15 - 12 = 3 > 0 and stops, while
     * entry 12 passes because the difference is 0.
     */
    public void submit_click(View view) {
        String useActivityStr = et_useActivity.getText().toString();
        if(TextUtils.isEmpty(useActivityStr)){
            showToast("您还没有填写使用活跃度");
            return;
        }
        String currentActivityStr = tv_currentActivity.getText().toString();
        // A current score that is not a number, such as "-" or empty text, and an entry that does
        // not parse both end in this catch.
        try{
            double currentActivity = Double.valueOf(currentActivityStr);
            if((Double.valueOf(useActivityStr)-currentActivity)>0.00){
                showToast("使用活跃度超出您当前活跃度,兑换失败");
                return;
            }

        }catch (Exception e){
            showToast("当前活跃度格式异常,兑换失败,请退出重新兑换");
            return;
        }
        // This parse cannot throw, because the same text was already parsed inside the try above;
        // comparing with 0 also rejects entries such as "0.0" or "00".
        if(Double.valueOf(useActivityStr)==0){
            showToast("使用活跃度不能为0");
            return;
        }
        if(proportion==Double.MIN_VALUE){
            showToast("红包比例获取中,请稍后提交");
            return;
        }
        if(proportion==Double.MAX_VALUE){
            showToast("红包比例获取失败,请退出后重新提交");
            return;
        }
        OkHttpClient client = new OkHttpClient();

        // Body fields: userId and siteId as integers, coupon as entry times proportion (10 × 0.5 =
        // 5.0), liveness as the raw entry text, and the stored real name; Gson turns the map into
        // the JSON body.
        HashMap<String,Object> map = new HashMap<>();
        map.put("userId",Integer.valueOf(MyApplication.getInstance().getBaseSharePreference().readUserId()));
        map.put("siteId",Integer.valueOf("1"));
        map.put("coupon",Double.valueOf(useActivityStr)*proportion);
        map.put("liveness",useActivityStr);
        map.put("realName",MyApplication.getInstance().getBaseSharePreference().readRealname());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        Request request = new Request.Builder()
                .post(requestBody).url(BaseContent.mBaseUrl + "api-car/yytcCouponLog/saveExchangeLog")
                .build();

        // Created on the calling thread so that the OkHttp callbacks, which run on a background
        // thread, can post toasts and finish back to it.
        final Handler handler=new Handler();
        Log.e("InviteRegConvertA","submit_click.map="+new Gson().toJson(map));
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("兑换失败,请检查您的网络情况");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()) {
                    // Read on the callback thread because the body is single-use and needs the
                    // network; only the parsing and UI work are posted.
                    final String result = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("InviteRegConvertA","submit_click.onResponse="+result);
                            try{
                                JSONObject jsonObject = new JSONObject(result);
                                // Success is judged by the "ret" field of the JSON as well as the
                                // HTTP status; only 200 closes the screen, and InviteRegActivity
                                // then refreshes its counts in onResume.
                                if(jsonObject.getInt("ret")==200){
                                    showToast("兑换成功");
                                    finish();
                                }else{
                                    showToast("兑换异常");
                                }
                            }catch (Exception e){
                                showToast("兑换异常,数据解析异常");
                            }


                        }
                    });

                }else{
                    // Closes the unread response to release its connection.
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("兑换失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }


    /**
     * Posts an empty form to the system-setting endpoint with settingId=6 and hands the result to
     * a Handler made here on the main thread, since onCreate calls this method. data.settingValue
     * becomes proportion. Malformed JSON, a non-success status or an IOException each show a toast
     * and set proportion to Double.MAX_VALUE, so submit_click then refuses to send.
     */
    private void getRedenvelopesProportion() {
        final OkHttpClient okHttpClient=new OkHttpClient();
        FormBody formBody=new FormBody.Builder().build();
        String getByCouponUrl=BaseContent.mBaseUrl + "api-car/systemSetting/selectByPrimaryKey?settingId=6";
        final Request req=new Request.Builder().url(getByCouponUrl).post(formBody).build();
        final Handler handler=new Handler();
        // execute() blocks until the reply arrives, so it runs on a new thread; Android does not
        // allow network calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    Response response=okHttpClient.newCall(req).execute();
                    if(response.isSuccessful()){
                        final String jsonStr = response.body().string();
                        Log.e("InviteRegActivity","getRedenvelopesProportion.jsonStr="+jsonStr);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    JSONObject jsonObject = new JSONObject(jsonStr);

                                    String settingValue = jsonObject.getJSONObject("data").getString("settingValue");
                                    // parseDouble accepts text such as "0.5"; a non-numeric value
                                    // throws into the catch below.
                                    proportion = Double.parseDouble(settingValue);

                                }catch (Exception e){
                                    showToast("红包比例获取异常,数据解析异常,请退出后重新提交");
                                    proportion = Double.MAX_VALUE;
                                }
                            }
                        });
                    }else{
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast("红包比例获取失败,请退出后重新提交");
                                proportion = Double.MAX_VALUE;
                            }
                        });

                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("红包比例获取失败,请检查您的网络情况,请退出后重新提交");
                            proportion = Double.MAX_VALUE;
                        }
                    });
                }
            }
        }).start();
    }

    private void getRedenvelopesProportion_get(){
        String getByCouponUrl = BaseContent.mBaseUrl + "api-car/systemSetting/selectByPrimaryKey?settingId=6";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get()
                .url(getByCouponUrl)
                .build();
        final Handler handler=new Handler();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("红包比例获取失败,请检查您的网络情况,请退出后重新提交");
                        proportion = Double.MAX_VALUE;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    final String jsonStr = response.body().string();
                    Log.e("InviteRegActivity","getRedenvelopesProportion.jsonStr="+jsonStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                String settingValue = jsonObject.getJSONObject("data").getString("settingValue");
                                proportion = Double.parseDouble(settingValue);

                            }catch (Exception e){
                                showToast("红包比例获取异常,数据解析异常,请退出后重新提交");
                                proportion = Double.MAX_VALUE;
                            }
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("红包比例获取失败,请退出后重新提交");
                            proportion = Double.MAX_VALUE;
                        }
                    });

                }
            }
        });


    }
}
