/*
 * Order confirmation screen for a vehicle reservation. It reads the car id, start and end city ids
 * and names, day count, and start and end timestamps from the launching intent, plus a
 * CarReserveBean. It then shows the car image, title, bed and seat counts, amount, dates, weekdays
 * and times. Submit forwards the ids, day count, timestamps and the bean's amount to PayActivity
 * and closes this screen.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.bean.CarReserveBean;
import com.branelix.park.widget.EaseTitleBar;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.date_left)
    TextView dateLeft;
    @BindView(R.id.time_left)
    TextView timeLeft;
    @BindView(R.id.layout_time_left)
    LinearLayout layoutTimeLeft;
    @BindView(R.id.altogether_days)
    TextView altogetherDays;
    @BindView(R.id.date_right)
    TextView dateRight;
    @BindView(R.id.time_right)
    TextView timeRight;
    @BindView(R.id.layout_time_right)
    LinearLayout layoutTimeRight;
    @BindView(R.id.the_money)
    TextView theMoney;
    @BindView(R.id.submit_order)
    TextView submitOrder;
    @BindView(R.id.from_city)
    TextView fromCity;
    @BindView(R.id.goto_city)
    TextView gotoCity;
    @BindView(R.id.cars_icon)
    ImageView carsIcon;
    @BindView(R.id.cars_name)
    TextView carsName;
    @BindView(R.id.cars_style)
    TextView carsStyle;
    @BindView(R.id.cars_number)
    TextView carsNumber;

    private String startCityId;
    private String endCityId;
    private String startCity;
    private String endCity;
    private long endTime;
    private long startTime;
    private String AmountDays;
    private String money;
    private String carid;
    /**
     * A placeholder only: onCreate replaces it with the intent's "bean" extra and dereferences it
     * at once, so that extra is required.
     */
    private CarReserveBean bean=new CarReserveBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("确认订单");
        submitOrder.setOnClickListener(this);

        Intent intent=getIntent();
        carid = intent.getStringExtra("carid");
        startCityId = intent.getStringExtra("startCityId");
        endCityId = intent.getStringExtra("endCityId");
        AmountDays = intent.getStringExtra("AmountDays");
        // Absent timestamps read as 0. They are turned into strings before being handed to the
        // BaseMethod formatters.
        startTime = intent.getLongExtra("startTime", 0);
        endTime = intent.getLongExtra("endTime", 0);
        startCity = intent.getStringExtra("startCity");
        endCity = intent.getStringExtra("endCity");
        bean= (CarReserveBean) intent.getSerializableExtra("bean");
        theMoney.setText(bean.getOrderamout());
        setBeanMessage();

        setInitialDate();

    }

    private void setBeanMessage() {
        // The image address is built from the bean's thumb by BaseContent.getCompleteImageUrl, and
        // Glide loads it into carsIcon.
        Glide.with(this).load(BaseContent.getCompleteImageUrl(bean.getThumb())).into(carsIcon);
        carsName.setText(bean.getTitle());
        // For example, 2 beds and 4 people give "2个床位 · 乘坐4人".
        carsStyle.setText(bean.getBednum()+"个床位 · 乘坐"+bean.getPeople()+"人");
    }

    private void setInitialDate() {
        // Each side shows the date as "MM-dd" and, below it, the weekday and the "HH:mm" time. The
        // right side separates them with two spaces, the left with one.
        String leftDate = BaseMethod.getDateTime(startTime + "", "MM-dd");
        dateLeft.setText(leftDate);
        timeLeft.setText(BaseMethod.getWeekOfDate(startTime + "") + " " + BaseMethod.getDateTime(startTime + "", "HH:mm"));

        dateRight.setText(BaseMethod.getDateTime(endTime + "", "MM-dd"));
        timeRight.setText(BaseMethod.getWeekOfDate(endTime + "") + "  " + BaseMethod.getDateTime(endTime + "", "HH:mm"));

        // The day count is shown as received with "天" appended, so "3" becomes "3天".
        altogetherDays.setText(AmountDays + "天");
        fromCity.setText(startCity);
        gotoCity.setText(endCity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit_order:
                // The timestamps are forwarded as String extras, not the longs read in onCreate.
                // The price comes from the bean rather than the money field. finish() removes this
                // screen from the back stack once payment opens.
                Intent intent = new Intent(ConfirmOrderActivity.this,PayActivity.class);
                intent.putExtra("startCityId", startCityId);
                intent.putExtra("endCityId", endCityId);
                intent.putExtra("AmountDays", AmountDays);
                intent.putExtra("startTime", String.valueOf(startTime));
                intent.putExtra("endTime", String.valueOf(endTime));
                intent.putExtra("carid", carid);
                intent.putExtra("price", bean.getOrderamout());
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public int getStatusBarColor() {
        // Gives the status bar the title bar's color resource.
        return R.color.title_bar_bg;
    }
}
