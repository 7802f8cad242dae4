/*
 * Reuses the UserSecretActivity page and replaces its title after super.onCreate has set up
 * titleBar.
 */
package com.branelix.park.activity;

import android.os.Bundle;

/**
 * 关于我们：与 UserSecretActivity 同一页面（布局 activity_about_us），标题不同，内容来自 AboutUsPresenter.getData
 */
public class AboutUsActivity extends UserSecretActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("关于我们");
    }

    @Override
    void getData() {
        // The parent's data request is sent with argument "1".
        presenter.getData("1");
    }
}
