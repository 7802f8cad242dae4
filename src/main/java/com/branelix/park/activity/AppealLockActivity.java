/*
 * Shows the deposit price for a smart parking-space lock and lets the user pay it or open the
 * apply-book screen. On create, the presenter is asked for the price setting. Its answer comes
 * back through bindLockInfo, which writes it into vPrice. The commit button then passes that
 * displayed text, together with the spaceId and spaceName extras from the starting intent, on to
 * PayActivity.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.LockPriceEntity;
import com.branelix.park.iview.IAppealLockView;
import com.branelix.park.presenter.IAppealLockPresenter;
import com.branelix.park.presenter.impl.AppealLockPresenter;
import com.branelix.park.widget.EaseTitleBar;

/**
 * 申请车位锁
 */

public class AppealLockActivity extends BaseActivity implements IAppealLockView {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.vPrice)
    TextView vPrice;

    @BindView(R.id.vCommit)
    Button vCommit;

    @BindView(R.id.vApplyLock)
    TextView vApplyLock;

    /**
     * Built with this activity as its view, so the presenter's results come back through the
     * IAppealLockView callback bindLockInfo.
     */
    private IAppealLockPresenter presenter=new AppealLockPresenter(this);

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_lock);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; the listeners set below would otherwise hit null fields.
        ButterKnife.bind(this);

        titleBar.leftBack(this);
        titleBar.setTitle("申请智能车位锁");

        vCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is used when the starting intent carries no spaceId extra.
                int spaceId=getIntent().getIntExtra("spaceId",-1);
                String spaceBumber=getIntent().getStringExtra("spaceName");
                // The price is read from the on-screen text, so before bindLockInfo has run it is
                // whatever the layout holds; the 1 is passed on to PayActivity as it stands.
                PayActivity.startUI(AppealLockActivity.this,vPrice.getText().toString(),1,spaceId,spaceBumber);
            }
        });

        vApplyLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LockApplyBookActivity.class);
            }
        });

        // Asynchronous; the price arrives later through bindLockInfo.
        presenter.getLockPrice("1","车位锁押金");
    }

    @Override
    public void bindLockInfo(LockPriceEntity lockPriceEntity) {
        vPrice.setText(lockPriceEntity.getSettingValue());
    }
}
