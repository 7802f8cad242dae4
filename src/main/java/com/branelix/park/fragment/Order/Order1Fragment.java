/*
 * Builds a five-tab pager of order lists. initView fills a title list and a page list with
 * matching indexes. An anonymous FragmentPagerAdapter serves page i and title i from them, and the
 * TabLayout takes its tab labels from that adapter. An outer ViewPager, if one was set through
 * setParentPager before initView runs, is handed to the custom pager.
 */
package com.branelix.park.fragment.Order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.branelix.park.R;
import com.branelix.park.base.BaseFragment;
import com.branelix.park.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class Order1Fragment extends BaseFragment {
    private TabLayout mytab;
    private MyViewPager mViewPager;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    /**
     * Read only inside initView, so it must be set before the view is built; setting it later does
     * not reach mViewPager.
     */
    private ViewPager parentPager;

    public ViewPager getParentPager() {
        return parentPager;
    }

    public void setParentPager(ViewPager parentPager) {
        this.parentPager = parentPager;
    }

    @Override
    protected void initView() {
        super.initView();

        mTitle=new ArrayList<>();
        mTitle.add("全部订单");
        mTitle.add("待付款");
        mTitle.add("待收货");
        mTitle.add("已完成");
        mTitle.add("退款");

        mFragment=new ArrayList<>();
        // All five pages get the same "type" argument "0", so only their tab titles tell them
        // apart.
        mFragment.add(OrderGoodsFragment.getInstance("0"));
        mFragment.add(OrderGoodsFragment.getInstance("0"));
        mFragment.add(OrderGoodsFragment.getInstance("0"));
        mFragment.add(OrderGoodsFragment.getInstance("0"));
        mFragment.add(OrderGoodsFragment.getInstance("0"));

        mytab=mRootView.findViewById(R.id.tab_layout);
        mViewPager=mRootView.findViewById(R.id.my_view_pager);

        if (parentPager!=null){
            mViewPager.setViewPager(parentPager);
        }
        // getCount follows mFragment while getPageTitle indexes mTitle, so both lists must stay
        // the same length or a title lookup throws IndexOutOfBoundsException.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // With five pages and a limit of 3, sitting on tab 0 keeps tabs 1–3 attached, while tab 4
        // may have its view torn down.
        mViewPager.setOffscreenPageLimit(3);
        // Called after setAdapter so the tabs are created from the adapter's page titles.
        mytab.setupWithViewPager(mViewPager);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_goods;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }
}
