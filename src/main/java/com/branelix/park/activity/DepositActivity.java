/*
 * Shows the rental deposit screen and drives either a deposit payment or a deposit refund.
 * onCreate reads "status" and "money" from the launching Intent: status "1" shows the refund
 * button and hides the payment choice, while any other value shows the two payment rows and the
 * pay button. A tap on a row stores the choice in payType, then getPayReq signs a uuid/price/type
 * map with an uppercase MD5 digest and posts it to the server's Alipay or WeChat endpoint; the
 * refund path signs the same way and posts to the refund endpoint. An Alipay reply feeds payV2,
 * which runs the SDK on a worker thread and passes the result to mHandler on the main thread,
 * while a WeChat reply is sent straight to the WeChat app.
 */
package com.branelix.park.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.AlipayBean;
import com.branelix.park.bean.WeChatPayBean;
import com.branelix.park.event.RefreshMyEvent;
import com.branelix.park.pay.AuthResult;
import com.branelix.park.pay.OrderInfoUtil2_0;
import com.branelix.park.pay.PayResult;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.wxPay.MD5;
import com.branelix.park.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租车押金界面
 */
public class DepositActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_deposit_tv)
    TextView tv_deposit;
    @BindView(R.id.the_firs_text)
    TextView theFirsText;
    @BindView(R.id.the_second_text)
    TextView theSecondText;
    @BindView(R.id.space_view)
    View spaceView;
    @BindView(R.id.layout_pay1)
    LinearLayout layoutPay1;
    @BindView(R.id.layout_pay2)
    LinearLayout layoutPay2;
    @BindView(R.id.goto_pay)
    Button gotoPay;
    @BindView(R.id.layout_pay_money)
    LinearLayout layoutPayMoney;
    @BindView(R.id.back_money)
    Button backMoney;

    /**
     * Amount string from the "money" extra; it is shown as given and is also the price in both the
     * signed map and the request parameters, so it must be set before any click handler runs.
     */
    private String price;

    /**
     * Stays null until a payment row is tapped; "1" leads to Alipay in getPayReq and any other
     * value to WeChat.
     */
    private String payType = null;
    /**
     * 微信支付
     */
    private WeChatPayBean wechatBean;
    /**
     * Created only after a successful WeChat prepay reply, using the app id the server returned.
     */
    private IWXAPI api;

    /**
     * 支付宝的支付信息
     */
    private AlipayBean alipayBean;

    /**
     * 创建成功
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        titleBar.setTitle("租车押金");
        titleBar.leftBack(this);
        tv_deposit.setTypeface(UIUtils.getTypeFace());
        // A missing status extra is null, and TextUtils.equals("1", null) is false, so that case
        // falls into the payment branch below.
        String status = getIntent().getStringExtra("status");
        price = getIntent().getStringExtra("money");
        tv_deposit.setText(price);
        if (TextUtils.equals("1", status)) {
            theFirsText.setVisibility(View.VISIBLE);
            theSecondText.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
            layoutPayMoney.setVisibility(View.GONE);
            backMoney.setVisibility(View.VISIBLE);
        } else {
            theFirsText.setVisibility(View.GONE);
            theSecondText.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
            layoutPayMoney.setVisibility(View.VISIBLE);
            backMoney.setVisibility(View.GONE);
        }
        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        layoutPay1.setOnClickListener(this);
        layoutPay2.setOnClickListener(this);
        gotoPay.setOnClickListener(this);
        backMoney.setOnClickListener(this);
    }

    /**
     * 状态栏的颜色
     *
     * @return
     */
    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row marks itself selected and clears the other, so at most one looks chosen,
            // and payType keeps the last row tapped.
            case R.id.layout_pay1:
                layoutPay1.setSelected(true);
                layoutPay2.setSelected(false);
                payType = "1";
                break;
            case R.id.layout_pay2:
                layoutPay2.setSelected(true);
                layoutPay1.setSelected(false);
                payType = "2";
                break;
            //支付
            case R.id.goto_pay:
                // Until a row is tapped, the pay button only shows a warning.
                if (TextUtils.isEmpty(payType)) {
                    showToast("请选择支付方式");
                    return;
                }
                getPayReq();
                break;

            //返回押金
            case R.id.back_money:
                getMyMoneyReq();
                break;
        }
    }

    /**
     * 返回押金
     */
    private void getMyMoneyReq() {
        // Builds the same four-key map as getPayReq; only the resulting sign is passed on to
        // getDetailData, which sends price and type again as separate values.
        Map<String, String> map = new HashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("price", price);
        //押金为 2；
        map.put("type", "2");
        map.put("uToken", "YOUR_U_TOKEN");
        // buildOrderParam turns the map into the string that is hashed, so changing any key or
        // value here changes the sign.
        String actualPrams = OrderInfoUtil2_0.buildOrderParam(map);
        String sign = MD5.getMessageDigest(actualPrams.getBytes()).toUpperCase();
        getDetailData(sign);
    }

    /**
     * 支付
     */
    private void getPayReq() {
        // Signs the request exactly as getMyMoneyReq does, then branches on payType, sending "1"
        // to Alipay and anything else to WeChat.
        Map<String, String> map = new HashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("price", price);
        //押金为 2；
        map.put("type", "2");
        map.put("uToken", "YOUR_U_TOKEN");
        String actualPrams = OrderInfoUtil2_0.buildOrderParam(map);
        String sign = MD5.getMessageDigest(actualPrams.getBytes()).toUpperCase();

        if (TextUtils.equals("1", payType)) {
            getAlyPayParams(sign);
        } else {
            getWeChatParams(sign);
        }
    }

    /**
     * 订单退款
     */
    private void getDetailData(String sign) {
        // Shows a progress dialog and posts the refund request tagged with this activity; a reply
        // that is not JSON, or has no errmsg, is only logged and leaves the screen open.
        CustomProgress.show(this, "加载中", true, null);
        PostFormBuilder builder = OkHttpUtils.post().url(BaseContent.mBaseUrl + "api.php?m=order.refund&v=1.1");
        builder.tag(this).params(S_RequestParams.getMyMoney(sign, "", "", price, "2"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Each callback checks that the dialog is showing before hiding it, so a dialog
                // that is already dismissed is left alone.
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("申请退款失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // errno is not read here, so any parsable reply with an errmsg shows that
                    // message, posts RefreshMyEvent so listeners reload, and closes the screen.
                    showToast(jsonObject.getString("errmsg"));
                    EventBus.getDefault().post(new RefreshMyEvent());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * APPID and RSA2_PRIVATE are overwritten from each Alipay order reply before payV2 runs;
     * RSA_PRIVATE is read only when RSA2_PRIVATE has no characters.
     */
    public String APPID = "";
    public String RSA2_PRIVATE = "";
    public String RSA_PRIVATE = "";
    /**
     * Message codes for mHandler; this class itself posts only SDK_PAY_FLAG, whose obj is the
     * PayTask result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 获取支付宝支付信息
     */
    private void getAlyPayParams(String sign) {
        // Only a reply with errno "0" continues to payV2, after the app id and key are copied into
        // fields, since payV2 reads those fields rather than taking parameters.
        CustomProgress.show(this, "获取订单信息中", true, null);
        PostFormBuilder builder = OkHttpUtils.post().url(BaseContent.mBaseUrl + "api.php?m=pay.alipay&v=1.1");
        builder.tag(this).params(S_RequestParams.gotoPayParams(price, "2", sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast( "获取支付宝支付信息失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing errno or rst makes getString throw, which lands in the catch and
                    // shows the same failure toast.
                    if (jsonObject.getString("errno").equals("0")) {
                        alipayBean = FastJsonUtils.parseObject(jsonObject.getString("rst"), AlipayBean.class);
                        APPID = alipayBean.getAppid();
                        RSA2_PRIVATE = alipayBean.getPrivateKey();
                        payV2();
                    } else {
                        showToast("获取支付宝支付信息失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取支付宝支付信息失败");
                }
            }
        });
    }

    /**
     * 获取微信支付信息
     */
    private void getWeChatParams(String sign) {
        // Asks the server for a WeChat prepay order and, on errno "0", fills a PayReq from the
        // reply and hands it to the WeChat app through sendReq; no result comes back to this
        // activity.
        CustomProgress.show(this, "获取订单信息中", true, null);
        PostFormBuilder builder = OkHttpUtils.post().url(BaseContent.mBaseUrl + "api.php?m=pay.wechatPrepay&v=1.1");
        builder.tag(this).params(S_RequestParams.gotoPayParams(price, "2", sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("获取微信支付信息失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("errno").equals("0")) {
                        wechatBean = FastJsonUtils.parseObject(jsonObject.getString("rst"), WeChatPayBean.class);
                        api = WXAPIFactory.createWXAPI(DepositActivity.this, wechatBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = wechatBean.getAppid();
                        request.partnerId = wechatBean.getPartnerid();
                        request.prepayId = wechatBean.getPrepayid();
                        request.nonceStr = wechatBean.getNoncestr();
                        request.timeStamp = wechatBean.getTimestamp();
                        // The WeChat SDK expects this fixed package value for app payments; every
                        // other field comes from the server's prepay reply.
                        request.packageValue = "Sign=WXPay";
                        request.sign = wechatBean.getSign();
                        api.sendReq(request);
                        // Marks the static WXPayEntryActivity.flag with "pledge" after sendReq,
                        // and it stays so until other code writes it.
                        WXPayEntryActivity.flag = "pledge";
                    } else {
                        showToast("获取微信支付信息失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取微信支付信息失败");
                }
            }
        });

    }

    /**
     * 支付宝支付
     */
    public void payV2() {
        // Formats the current epoch milliseconds with this pattern and passes the result as the
        // last argument of buildOrderParamMap, separate from the server's own order number.
        String orderNo = BaseMethod.getDateTime(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");

        // For example, a key of any positive length makes rsa2 true, so the map is built for RSA2
        // and signed with RSA2_PRIVATE.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, alipayBean.getPrice()
                , alipayBean.getBuyName(), alipayBean.getOrderNo(),
                alipayBean.getCallapiurl(), rsa2, orderNo);
        //存放请求参数
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? RSA2_PRIVATE : RSA_PRIVATE, rsa2);

        // The SDK takes the URL-style parameter string with the signature appended after one more
        // '&'.
        final String orderInfo = orderParam + "&" + sign;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 blocks until the user leaves the Alipay flow, which is why it runs
                // on a new thread; true asks the SDK to show its own loading view.
                PayTask alipay = new PayTask(DepositActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result goes back through mHandler because finish and the toasts must run on
                // the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, which is
     * the main thread, so handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" posts RefreshMyEvent and closes the screen; any other
                    // status keeps it open so the user can try again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new RefreshMyEvent());
                        // finish only schedules the close, so the toast after it still shows.
                        finish();
                        showToast( "支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast( "支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功，不做处理
                    } else {
                        // 其他状态值则为授权失败
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
