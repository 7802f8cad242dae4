/*
 * Wallet screen: it first shows the balance passed in the "money" extra, then asks the presenter
 * for wallet data and replaces the balance, parking revenue and withdrawn figures when bindWallet
 * is called back. The money string is state shared by the click handlers, which forward it to the
 * recharge, withdrawal and revenue screens, and by bindWallet, which refreshes it. A RechargeEvent
 * delivered to onEventMainThread triggers the same fetch again, so a recharge made elsewhere
 * updates the shown figures.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.IncomeAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.WalletInfoEntity;
import com.branelix.park.event.RechargeEvent;
import com.branelix.park.iview.IInComeView;
import com.branelix.park.presenter.IInComePresenter;
import com.branelix.park.presenter.impl.InComePresenter;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;

import org.greenrobot.eventbus.Subscribe;

public class IncomeActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, IInComeView {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_income_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_income_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView tv_income;

    private VaryViewHelper helper;
    private IncomeAdapter adapter;
    private int page = 1;

    /**
     * Balance as text. It starts as the intent extra, is overwritten by each bindWallet call, and
     * is sent on as the "balance" or "deposit" extra.
     */
    private String money;

    /**
     * Built with this view at field initialisation; wallet results come back through bindWallet.
     */
    private IInComePresenter presenter = new InComePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        fullScreen(this);
        // Binding has to follow setContentView, because the lookups search the inflated layout;
        // bindWallet relies on the bound vSubPrice and textview_parkingRevenueNum.
        ButterKnife.bind(this);

        // initData runs first so that initView can show the extra's balance until the server
        // answers.
        initData();
        initView();
    }

    private void initData() {
        // Null when the caller leaves out the extra; the withdrawal click treats null or empty as
        // zero.
        money = getIntent().getStringExtra("money");
    }

    private void initView() {
        tv_income = (TextView) findViewById(R.id.activity_income_tv);
        tv_income.setTypeface(UIUtils.getTypeFace());
        tv_income.setText(money);
        findViewById(R.id.charge_now).setOnClickListener(this);
        findViewById(R.id.get_money).setOnClickListener(this);
        findViewById(R.id.linear_close).setOnClickListener(this);
        findViewById(R.id.linear_detailed).setOnClickListener(this);
        findViewById(R.id.linear_parking_revenue).setOnClickListener(this);
        // Status 1 fetches without the loading view, since only -1 shows it.
        getData(1);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_parking_revenue:
                Intent intent = new Intent(this,MyParkingRevenueActivity.class);
                intent.putExtra("balance",money);
                startActivity(intent);
                break;
            case R.id.charge_now:
                Intent charge_now = new Intent(this, RechargeActivity.class);
                charge_now.putExtra("balance", money);
                startActivity(charge_now);//充值页面
                break;

            case R.id.get_money: //提现
                // A null or empty balance is read as "0.00" and gets the no-balance toast. For
                // example, "12.50" gives 12.5, which is above 0 and opens the withdrawal screen.
                float mm = Float.parseFloat(TextUtils.isEmpty(money) ? "0.00" : money);
                if (mm > 0) {
                    Intent get_money = new Intent(this, GetMyMoney.class);
                    get_money.putExtra("deposit", money);
                    startActivity(get_money);//提现页面
                } else {
                    showToast("您没有可提现的余额！");
                }
                break;
            case R.id.linear_close://返回
                finish();
                break;
            case R.id.linear_detailed: //收支明细
                startActivity(MyWalletDetailsActivity.class);

                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while more items load, so that a refresh cannot overlap
        // the load. It is switched back on only on the not-enough-data path.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 items means the list fits in one page, so loading ends. For example, 7
        // items call loadMoreEnd(false); 10 or more increment page and fetch quietly.
        if (adapter.getData().size() < 10) {
            // not enough data to load more
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private void getData(int pageStatus) {
        // Only -1 shows the loading view; 1 from initView and -2 from load-more and the recharge
        // event fetch without it. Every status sends the same "1" and the stored user id.
        if (-1 == pageStatus) {
            helper.showLoadingView();
        }
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        presenter.getWalletInfo("1", userId);
    }

    @Subscribe
    public void onEventMainThread(RechargeEvent event) {
        // Fetches quietly, so the balance reflects the recharge without reopening the screen.
        getData(-2);
    }

    @BindView(R.id.vSubPrice)
    TextView vSubPrice;
    @BindView(R.id.textview_parkingRevenueNum)
    TextView textview_parkingRevenueNum;

    @Override
    public void bindWallet(WalletInfoEntity data) {
        tv_income.setText("" + data.getWalletBalance());
        // money is updated along with the label, so later recharge and withdrawal clicks forward
        // the fresh balance and the zero check tests it.
        money = "" + data.getWalletBalance();
        textview_parkingRevenueNum.setText(""+data.getSumOrderMoney());
        vSubPrice.setText(""+data.getTxMoney());
    }
}
