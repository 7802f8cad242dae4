/*
 * A title-barred screen with a map address label and three input fields for an address, a name and
 * a phone number. After binding, onCreate sets the title, enables the bar's back action and shows
 * a right-hand text button. That button's click listener has an empty body, so pressing it has no
 * effect.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.widget.EaseTitleBar;

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.map_address)
    TextView mapAddress;
    @BindView(R.id.user_address)
    EditText userAddress;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("地址信息");
        titleBar.setRightText("确定");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }



}
