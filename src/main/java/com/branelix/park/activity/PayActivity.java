/*
 * Lets the user pay an amount passed in through the intent by choosing one of three rows (alipay,
 * wechat or balance) and pressing the pay button. The tap handler records the choice in payType,
 * and createOrder then asks the presenter either to open a lock order (type 1) or to pay an
 * existing order (type 2). The presenter answers through the IPayView callbacks. bindAliPayParams
 * runs the Alipay task on a worker thread and posts its result to mHandler, which shows a toast
 * and closes the screen on success. bindWxPayParams sends a WeChat pay request and leaves the
 * result to WXPayEntryActivity.
 */
package com.branelix.park.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.bean.AlipayBean;
import com.branelix.park.bean.WeChatPayBean;
import com.branelix.park.entity.PayParamsEntity;
import com.branelix.park.iview.IPayView;
import com.branelix.park.pay.AuthResult;
import com.branelix.park.pay.PayResult;
import com.branelix.park.presenter.IPayPresenter;
import com.branelix.park.presenter.impl.PayPresenter;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, IPayView {

    /**
     * Values for Message.what, so mHandler can tell pay results from auth results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.layout_pay2)
    LinearLayout layoutPay2;
    @BindView(R.id.layout_pay1)
    LinearLayout layoutPay1;
    @BindView(R.id.textview_contact_kefu)
    TextView textviewContactKefu;
    @BindView(R.id.goto_pay)
    TextView gotoPay;
    @BindView(R.id.layout_pay3)
    LinearLayout layoutPay3;

    private String totalPrice;
    private String status;
    private String AmountDays;
    private String deposit;
    /**
     * Amount from the "price" extra; it is shown on screen and passed to appealLockOrder for type
     * 1.
     */
    private String price;
    private String vipPrice;
    private boolean isVip;
    private String cardId = null;
    private String cardNumber;
    private String startTime;
    private String carid;
    private String endTime;
    private String startCityId;
    /**
     * Only the third startUI overload sets this; it is used only when type is 2.
     */
    private String orderId;
    private String endCityId;
    private AlipayBean alipayBean;
    private WeChatPayBean wechatBean;


    /**
     * 1 opens a lock order and 2 pays orderId; any other value, including the default 0 when the
     * extra is absent, makes createOrder do nothing.
     */
    private int type;


    /**
     * Sends no spaceId or orderId, so with type 1 createOrder reads spaceId -1 and a null
     * spaceName.
     */
    public static void startUI(Activity activity, String deposit, int type) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("price", deposit);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Supplies the space for a type 1 lock order; spaceCode is stored under the key "spaceName",
     * and createOrder reads it back under that key.
     */
    public static void startUI(Activity activity, String deposit, int type, int spaceId, String spaceCode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("price", deposit);
        intent.putExtra("type", type);
        intent.putExtra("spaceId", spaceId);
        intent.putExtra("spaceName", spaceCode);
        activity.startActivity(intent);
    }

    /**
     * Supplies the order to pay when type is 2.
     */
    public static void startUI(Activity activity, String deposit, int type, String orderId) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("price", deposit);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Stays null until a payment row is tapped, and the pay button is refused while it is empty.
     */
    private String payType = null;

    /**
     * Created with this activity as its view, so the presenter's results come back through
     * bindAliPayParams and bindWxPayParams.
     */
    private IPayPresenter presenter = new PayPresenter(this);
    private String payMoney;
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must run before any bound view is used below, or titleBar and the other fields are still
        // null.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("支付订单");
        createStatusBarTextIconColorDepth(true);
        layoutPay1.setOnClickListener(this);
        layoutPay2.setOnClickListener(this);
        layoutPay3.setOnClickListener(this);
        gotoPay.setOnClickListener(this);
        textviewContactKefu.setOnClickListener(this);
        Intent intent = getIntent();

        price = intent.getStringExtra("price");
        orderId = intent.getStringExtra("orderId");
        type = intent.getIntExtra("type", 0);
        // The text is shown exactly as passed in, with no formatting or parsing.
        payMoney = price;
        orderMoney.setText(payMoney);

    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there, and
     * UI calls such as showToast and finish are allowed even though results come from the pay
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj is the map returned by payV2 in bindAliPayParams; the cast is
                    // unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only the status string "9000" counts as success; any other status, including
                    // null, shows failure and keeps the screen open so the user can try again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        finish();

                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                    } else {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public String APPID = "";

    public String RSA2_PRIVATE = "";

    public String RSA_PRIVATE = "";


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.layout_pay1) {
            layoutPay1.setSelected(true);
            layoutPay2.setSelected(false);
            layoutPay3.setSelected(false);
            payType = "alipay";
        } else if (i == R.id.layout_pay2) {
            layoutPay2.setSelected(true);
            layoutPay1.setSelected(false);
            layoutPay3.setSelected(false);
            payType = "wechat";
        } else if (i == R.id.layout_pay3) {
            layoutPay3.setSelected(true);
            layoutPay2.setSelected(false);
            layoutPay1.setSelected(false);
            payType = "balance";

        } else if (i == R.id.textview_contact_kefu) {
            startActivity(new Intent(this, ContactKefuActivity.class));
            overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);

        } else if (i == R.id.goto_pay) {
            if (TextUtils.isEmpty(payType)) {
                showToast("请选择支付方式");
                return;
            }

            // The tap runs createOrder again each time, so repeated taps reach the presenter more
            // than once.
            createOrder();
        }
    }


    /**
     * Uses two separate ifs, but type holds a single value, so at most one call runs. For example,
     * with type 2 and payType "wechat" the call is pay("1", orderId, "wechat", 1).
     */
    private void createOrder() {
        if (type == 1) {
            // The user id and real name come from shared preferences, not from the intent.
            String readUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
            String realName = MyApplication.getInstance().getBaseSharePreference().readRealname();

            // -1 when the activity was opened without a space, as with the first or third startUI.
            int spaceId = getIntent().getIntExtra("spaceId", -1);
            String spaceCode = getIntent().getStringExtra("spaceName");

            presenter.appealLockOrder("1", readUserId, realName, price, payType, spaceId, spaceCode);
        }
        if (type == 2) {
            presenter.pay("1", orderId, payType, 1);
        }
    }


    @Override
    public void bindAliPayParams(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // Writes the whole order string to the log.
                Log.i("msp", data);
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void bindWxPayParams(PayParamsEntity entity) {

        api = WXAPIFactory.createWXAPI(this, entity.getAppid());
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getPartnerid();
        request.prepayId = entity.getPrepayid();
        request.nonceStr = entity.getNoncestr();
        // Concatenating with "" turns the numeric timestamp into the string PayReq expects, for
        // example 12345 becomes "12345".
        request.timeStamp = "" + entity.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = entity.getSign();

        api.sendReq(request);
        // Sets a static field on WXPayEntryActivity only after the request has been sent.
        WXPayEntryActivity.flag = "pledge";
    }
}
