/*
 * Shows the confirmation screen after a card request succeeds. Its one button simply closes the
 * screen.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.widget.EaseTitleBar;

public class RequestCardSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_card_success);
        ButterKnife.bind(this);

        titleBar.setTitle("申请办卡");
        titleBar.leftBack(this);

    }

    @OnClick(R.id.activity_request_card_success_btn)
    @Override
    public void onClick(View v) {
        // Closing is all the button does; onCreate passes no data in to act on.
        switch (v.getId()) {
            case R.id.activity_request_card_success_btn:
                finish();
                break;
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
