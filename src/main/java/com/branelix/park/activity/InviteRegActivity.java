/*
 * Shows the user's invite earnings, activity score and red-envelope count, and offers sharing an
 * invite link and converting activity into red envelopes. onCreate reads the "money" and
 * "invitation" extras, shows the money in a custom typeface and wires four click targets. onResume
 * then refreshes the activity score through MyPresenter and the red-envelope count through a
 * direct OkHttp request each time the screen comes back. The convert button only proceeds once the
 * activity score no longer reads "-", and hands that text to InviteRegConvertActivity as its
 * "activityNum" extra.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.entity.UserDetailEntity;
import com.branelix.park.iview.IMyView;
import com.branelix.park.presenter.impl.MyPresenter;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.popup.PopupUtils;
import com.branelix.park.utils.popup.SharePopupWindow;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class InviteRegActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Looked up by hand in initView rather than bound by ButterKnife; it also serves as the anchor
     * view when the share popup is shown.
     */
    private TextView tv_income;
    @BindView(R.id.tv_activityNum)
    TextView tv_activityNum;

    @BindView(R.id.tv_redEnvelopesNum)
    TextView tv_redEnvelopesNum;

    /**
     * Invite code from the launching intent, appended to the share link; getStringExtra gives null
     * when the extra is absent.
     */
    private String invitation;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_reg);
        fullScreen(this);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout; initData must run before initView, which displays money.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData(){
        money = getIntent().getStringExtra("money");
        invitation = getIntent().getStringExtra("invitation");
    }

    private void initView(){
        tv_income = findViewById(R.id.activity_income_tv);
        tv_income.setTypeface(UIUtils.getTypeFace());
        tv_income.setText(money);
        findViewById(R.id.tv_activityConvertRedenvelopes).setOnClickListener(this);
        findViewById(R.id.tv_inviteFriendsReg).setOnClickListener(this);
        findViewById(R.id.linear_close).setOnClickListener(this);
        findViewById(R.id.linear_detailed).setOnClickListener(this);
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_close:
                finish();
                break;
            case R.id.linear_detailed:
                this.startActivity(InviteRegDetailedActivity.class);
                break;
            case R.id.tv_activityConvertRedenvelopes:
                // The text "-" is taken to mean the score has not arrived yet; any other text is
                // forwarded unchanged and only parsed later, in
                // InviteRegConvertActivity.submit_click.
                String activityNum = tv_activityNum.getText().toString();
                if(activityNum.equals("-")){
                    showToast("数据加载中..,请稍后再试");
                }else{
                    Intent intent = new Intent(this,InviteRegConvertActivity.class);
                    intent.putExtra("activityNum",activityNum);
                    startActivity(intent);
                }
                break;
            case R.id.tv_inviteFriendsReg:
                share();
                break;

            default:
                break;
        }
    }

    private void getData() {
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
    }

    private void share() {
        SharePopupWindow shapePopupWindow = new SharePopupWindow(InviteRegActivity.this, null, new SharePopupWindow.ShapePopupLisenter() {

            @Override
            public void ok() {
            }

            @Override
            public void no() {
            }
        });
        // The share URL carries the invite code as its code query parameter.
        String link = "http://share.example/#/?code=" + invitation;
        Log.e("InviteRegActivity","share.link="+link);
        shapePopupWindow.setShareData(link,
                "呦呦停车 您的专属停车场", "您下载我送礼 您分享我送礼\n" +
                        "呦呦停车亿元补贴大放送🧧🧧\n" +
                        "让您停车不再难",
                "");
        // tv_income is used only to reach this activity's window; the popup appears at the bottom
        // centre with no offset.
        shapePopupWindow.showAtLocation(tv_income, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(this, shapePopupWindow);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    protected void onResume() {
        // Both counts are fetched again on every resume, so values that changed on the server, for
        // example after an exchange on the convert screen, show up on return.
        super.onResume();
        getActivityNum();
        getRedenvelopesNum();
    }

    //如果活跃度获取异常超过一次，则不再弹此Toast提示
    private int getActivityNumErrExenum = 0;
    /**
     * When not logged in, the counter grows on each call but only the first call shows the toast,
     * so later resumes stay quiet; the counter is never reset. Otherwise MyPresenter is asked for
     * the user detail with the stored user id, the literal "1" and the JPush registration id, and
     * the returned liveness is written into tv_activityNum; a null entity leaves the old text in
     * place.
     */
    private void getActivityNum() {
        if(!BaseMethod.getInstance().isLogin()){
            getActivityNumErrExenum++;
            if(getActivityNumErrExenum<=1){
                showToast("用户登录信息失效,无法获取活跃度,请重新登录");
            }
            return;
        }
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        new MyPresenter(new IMyView() {
            @Override
            public void bindData(UserDetailEntity userDetailEntity, String totalmoney) {
                if(userDetailEntity!=null){
                    tv_activityNum.setText(""+userDetailEntity.getLiveness());
                }
            }

            @Override
            public void bindParkingOwner(Boolean result) {

            }
        }).getUserDetail(userId, "1",JPushInterface.getRegistrationID(this));

    }

    /**
     * Fetches the coupon count with a GET carrying siteId=1 and the stored user id. OkHttp calls
     * back on its own thread, so every view update and toast is posted to a Handler created here
     * on the main thread, where onResume runs.
     */
    private void getRedenvelopesNum(){
        String getYytcCouponUrl = BaseContent.mBaseUrl + "api-m/multiuser-anon/getByCoupon?siteId=1&userId="+MyApplication.getInstance().getBaseSharePreference().readUserId();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get()
                .url(getYytcCouponUrl)
                .build();
        final Handler handler=new Handler();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("红包数获取失败,请检查您的网络情况");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    // The body can be consumed only once, so it is read to a string here on the
                    // callback thread before the parsing is posted.
                    final String jsonStr = response.body().string();
                    Log.e("InviteRegActivity","getRedenvelopesNum.jsonStr="+jsonStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                // Expects a JSON object whose "data" object has a "coupon" field;
                                // getString also returns a number as text, and a missing key or
                                // malformed JSON lands in the catch.
                                String couponStr = jsonObject.getJSONObject("data").getString("coupon");
                                tv_redEnvelopesNum.setText(couponStr);
                            }catch (Exception e){
                                showToast("红包数获取异常,数据解析异常");
                            }


                        }
                    });
                }else{
                    // An unsuccessful response is closed without reading it, which releases the
                    // connection.
                    response.body().close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("红包数获取失败");
                        }
                    });
                }
            }
        });
    }
}
