/*
 * Hosts two order fragments in a ViewPager, with two tab labels above it. onCreate builds the
 * fragment list, hands each fragment the pager via setParentPager, installs an adapter that serves
 * pages straight from that list, and starts on page 0 with the first label highlighted. Swiping
 * updates the labels through the page-change listener. Tapping a label only moves the pager, so
 * label highlighting is handled in one place.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.fragment.Order.Order1Fragment;
import com.branelix.park.fragment.Order.Order2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.order_goods)
    TextView orderGoods;
    @BindView(R.id.order_service)
    TextView orderService;

    /**
     * Filled in onCreate before the adapter is attached; MyPagerAdapter reads it directly, so its
     * order fixes which fragment is page 0 and which is page 1.
     */
    private List<Fragment> list;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        Order1Fragment order1Fragment=new Order1Fragment();
        Order2Fragment order2Fragment=new Order2Fragment();
        order1Fragment.setParentPager(viewPager);
        order2Fragment.setParentPager(viewPager);
        list.add(order1Fragment);
        list.add(order2Fragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The page-change listener is registered only after these lines, so the starting highlight
        // for page 0 has to be set directly.
        orderGoods.setSelected(true);
        orderService.setSelected(false);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 highlights the service label, which matches the
                // two-page list.
                if (position == 0) {
                    orderGoods.setSelected(true);
                    orderService.setSelected(false);
                } else {
                    orderGoods.setSelected(false);
                    orderService.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.left_img, R.id.order_goods, R.id.order_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.order_goods:
                viewPager.setCurrentItem(0);
                break;
            case R.id.order_service:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * Serves pages from the activity's list by index: getItem(0) is order1Fragment and getCount is
     * 2.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
