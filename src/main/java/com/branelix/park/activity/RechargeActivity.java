/*
 * Lets the user pick a recharge amount and a payment method, then asks the presenter for payment
 * parameters and launches Alipay or WeChat Pay. Two sets of controls feed the same flow. The bound
 * grid and pay rows are handled by onClick, and the views wired in initView_200116 are handled by
 * onClickListenerHandle. Both paths end by setting price and payType and calling getPayReq.
 * bindAliPayParams runs the blocking Alipay call on a worker thread and hands the result to
 * mHandler on the main thread, which reports the outcome. bindWxPayParams builds and sends a
 * WeChat PayReq instead.
 */
package com.branelix.park.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.RechargeGridAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.bean.PayBean;
import com.branelix.park.entity.PayParamsEntity;
import com.branelix.park.event.RechargeEvent;
import com.branelix.park.event.RefreshMyEvent;
import com.branelix.park.iview.IRechargeView;
import com.branelix.park.pay.AuthResult;
import com.branelix.park.pay.PayResult;
import com.branelix.park.presenter.IRechargePresenter;
import com.branelix.park.presenter.impl.RechargePresenter;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.NoScrollGridView;
import com.branelix.park.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseActivity implements View.OnClickListener, IRechargeView {
    /**
     * These are Message.what codes that mHandler switches on; only SDK_PAY_FLAG is ever sent in
     * this class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    private RechargeGridAdapter adapter;

    @BindView(R.id.layout_pay1)
    LinearLayout layoutPay1;
    @BindView(R.id.layout_pay2)
    LinearLayout layoutPay2;
    /**
     * This is "1" or "2" once a method is chosen and null before that; getPayReq maps "1" to 1 and
     * anything else to 2.
     */
    private String payType = null;

    @BindView(R.id.goto_pay)
    Button gotoPay;
    /**
     * The amount string passed to the presenter, set either by a grid tap or by submit.
     */
    private String price;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private VaryViewHelper helper;

    /**
     * Backing data for the grid; a tap leaves exactly one entry selected.
     */
    private List<PayBean> list = new ArrayList<>();

    public String ALI_APPID = "";
    public String ALI_RSA2_PRIVATE = "";
    public String ALI_RSA_PRIVATE = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        ButterKnife.bind(this);
        helper = new VaryViewHelper(scrollView);

        titleBar.leftBack(this);
        titleBar.setTitle("充值");
        layoutPay1.setOnClickListener(this);
        layoutPay2.setOnClickListener(this);
        gotoPay.setOnClickListener(this);

        adapter = new RechargeGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                price = list.get(position).getAmout();
                adapter.setList(list);
            }
        });

        initView_200116();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.goto_pay:
                // The payment method is checked before the amount, so with neither chosen only the
                // method prompt appears.
                if (TextUtils.isEmpty(payType)) {
                    showToast("请选择支付方式");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    showToast("请选择支付金额");
                    return;
                }
                getPayReq();
                break;
        }

    }

    /**
     * Requires a non-null payType because equals is called on it; both callers set it first. The
     * stored user id and the fixed "1" are passed through unchanged.
     */
    private void getPayReq() {
        String memberId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        presenter.getPayParams(memberId, "1", price, payType.equals("1") ? 1 : 2);
    }

    private TextView tv_money;
    private View ll_payType_wechat, ll_payType_alipay;
    /**
     * Both indexes start at 0, so submit works even if the user never taps a choice.
     */
    private int moneyCheckItemIndex = 0;//默认选中第一个金额
    private int moneyPayTypeCheckItemIndex = 0;//默认选中第一个微信


    /**
     * Must run before submit, because submit indexes chooseMoneyVs, which is empty until the array
     * is assigned here.
     */
    private void initView_200116() {
        createStatusBarTextIconColorDepth(true);
        findViewById(R.id.tv_ok).setOnClickListener(onClickListener);
        TextView tv_chooseMoney1 = (TextView) findViewById(R.id.tv_chooseMoney1);
        TextView tv_chooseMoney2 = (TextView) findViewById(R.id.tv_chooseMoney2);
        TextView tv_chooseMoney3 = (TextView) findViewById(R.id.tv_chooseMoney3);
        TextView tv_chooseMoney4 = (TextView) findViewById(R.id.tv_chooseMoney4);
        tv_chooseMoney1.setOnClickListener(onClickListener);
        tv_chooseMoney2.setOnClickListener(onClickListener);
        tv_chooseMoney3.setOnClickListener(onClickListener);
        tv_chooseMoney4.setOnClickListener(onClickListener);
        // Focusing the fourth, custom amount selects index 3 even when it gains focus without a
        // click.
        tv_chooseMoney4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    createMoneyCheckItemFlagAndUi(3);
                }
            }
        });
        chooseMoneyVs = new TextView[]{tv_chooseMoney1, tv_chooseMoney2, tv_chooseMoney3, tv_chooseMoney4};

        ll_payType_wechat = findViewById(R.id.ll_payType_wechat);
        ll_payType_wechat.setOnClickListener(onClickListener);
        ll_payType_alipay = findViewById(R.id.ll_payType_alipay);
        ll_payType_alipay.setOnClickListener(onClickListener);

        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_money.setText("￥" + getIntent().getStringExtra("balance"));
    }

    /**
     * Indexed by moneyPayTypeCheckItemIndex: 0 gives "14" and 1 gives "19"; submit turns these
     * into the "1" or "2" codes that getPayReq expects.
     */
    private String[] pay_types = new String[]{"14", "19"};//微信，支付宝
    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    /**
     * One listener is shared by every view wired in initView_200116.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickListenerHandle(v);
        }
    };

    /**
     * Dispatches by view id; a view whose id is not listed is ignored.
     */
    private void onClickListenerHandle(View v) {
        int i = v.getId();
        if (i == R.id.tv_ok) {
            submit();
        } else if (i == R.id.ll_payType_wechat) {
            createPayTypeCheckItemFlagAndUi(0);
        } else if (i == R.id.ll_payType_alipay) {
            createPayTypeCheckItemFlagAndUi(1);
        } else if (i == R.id.tv_chooseMoney1) {
            createMoneyCheckItemFlagAndUi(0);
        } else if (i == R.id.tv_chooseMoney2) {
            createMoneyCheckItemFlagAndUi(1);
        } else if (i == R.id.tv_chooseMoney3) {
            createMoneyCheckItemFlagAndUi(2);
        } else if (i == R.id.tv_chooseMoney4) {
            createMoneyCheckItemFlagAndUi(3);
        }
    }

    /**
     * Builds the amount from the selected text view and the method from the selected index,
     * validates them, then reuses getPayReq through the price and payType fields.
     */
    private void submit() {
        String payType = pay_types[moneyPayTypeCheckItemIndex];//支付方式
        String moneyStr = chooseMoneyVs[moneyCheckItemIndex].getText().toString();//金额
        if (TextUtils.isEmpty(moneyStr)) {
            showToast("充值金额不能为空!");
            return;
        }
        // Trims a custom amount to at most two decimals. "3.14159" becomes "3.14", and "8" formats
        // to "8" but becomes "8.0" after Double.valueOf. Locale.US keeps "." as the separator so
        // Double.valueOf can parse the result. Text that is not a number throws and shows the
        // format toast.
        if (moneyCheckItemIndex == 3) {//自定义金额限制格式
            try {
                Double aDouble = Double.valueOf(moneyStr);
                String format = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(aDouble);
                moneyStr = "" + Double.valueOf(format);
            } catch (Exception e) {
                showToast("充值金额格式不对!");
                return;
            }
        }

        // A preset label may include 元; stripping it and checking again rejects a label that held
        // nothing else.
        moneyStr = moneyStr.replace("元", "");
        if (TextUtils.isEmpty(moneyStr)) {
            showToast("充值金额不能为空!");
            return;
        }

        // Assigns the field rather than the local. WeChat at index 0 gives "14", so payType
        // becomes "2" and the presenter gets 2. Alipay gives "19", so payType becomes "1" and the
        // presenter gets 1.
        this.payType = payType.equals("14") ? "2" : "1";
        price = moneyStr;
        getPayReq();
    }

    //选择金额点击
    private TextView[] chooseMoneyVs = new TextView[]{};

    /**
     * Records the index, then restyles all four amount views so that only the one at flag looks
     * selected.
     */
    private void createMoneyCheckItemFlagAndUi(int flag) {
        moneyCheckItemIndex = flag;
        for (int i = 0; i < chooseMoneyVs.length; i++) {
            chooseMoneyVs[i].setBackgroundResource(flag == i ? R.drawable.shape_user_chongzhi_money_checkbg : R.drawable.shape_user_chongzhi_money_checknobg);
            chooseMoneyVs[i].setTextColor(getResources().getColor(flag == i ? R.color.userChongZhiCheckMoneyItemTvColor : R.color.userChongZhiCheckNoMoneyItemTvColor));
        }

    }

    //选择支付类型点击 0= 微信，1= 支付宝
    private void createPayTypeCheckItemFlagAndUi(int flag) {
        // Records the method, then gives the checked background only to the row that matches flag.
        moneyPayTypeCheckItemIndex = flag;
        ll_payType_wechat.setBackgroundResource(flag == 0 ? R.drawable.shape_user_chongzhi_paytype_checkbg : R.drawable.shape_user_chongzhi_paytype_checknobg);
        ll_payType_alipay.setBackgroundResource(flag == 1 ? R.drawable.shape_user_chongzhi_paytype_checkbg : R.drawable.shape_user_chongzhi_paytype_checknobg);
    }


    @Override
    public void bindAliPayParams(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Log.i("msp", data);
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage queues the result on mHandler's thread, so the toast and finish
                // calls run there and not on the worker.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void bindWxPayParams(PayParamsEntity data) {
        api = WXAPIFactory.createWXAPI(this, data.getAppid());
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.packageValue = "Sign=WXPay";//固定值
        request.sign = data.getSign();
        api.sendReq(request);
        // Sets a static field of WXPayEntryActivity to "pledge" after the request is sent.
        WXPayEntryActivity.flag = "pledge";
    }

    public void payV2() {
    }

    public void payV2(View v) {
    }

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
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new RefreshMyEvent());
                        // Both events go to any EventBus subscribers so other screens can refresh
                        // before this one closes.
                        EventBus.getDefault().post(new RechargeEvent());
                        showToast("支付成功");
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权结果不做进一步处理
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Field initializers run before onCreate, so presenter exists before any click can reach
     * getPayReq.
     */
    private IRechargePresenter presenter = new RechargePresenter(this);
    /**
     * Null until the first WeChat payment; each bindWxPayParams call replaces it.
     */
    private IWXAPI api;
}
