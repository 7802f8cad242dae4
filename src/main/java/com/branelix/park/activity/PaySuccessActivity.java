/*
 * Shows the payment success screen. Its button returns to MainActivity with extra mainIndex 0 and
 * then closes this screen.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.widget.EaseTitleBar;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.pay_status)
    TextView payStatus;
    @BindView(R.id.success_btn)
    Button successBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);

        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task
                // instead of stacking a new copy over them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mainIndex", 0);
                PaySuccessActivity.this.startActivity(intent);
                // Closes this screen as well, in case it was not above MainActivity and CLEAR_TOP
                // left it in place.
                finish();
            }
        });
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
