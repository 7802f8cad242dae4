/*
 * Supplies the three main tabs to the shared fragment adapter as titles paired with fragments by
 * index.
 */
package com.branelix.park.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.branelix.park.adapter.fragment.MyFragmentAdapter;
import com.branelix.park.fragment.Main.HomeFragment;
import com.branelix.park.fragment.Main.MyFragment;
import com.branelix.park.fragment.Main.TaxiFragment;

/**
 * 首页三个标签页（与 MainActivity 的 mFragments 顺序相同）。
 */
public class MainPageAdapter extends MyFragmentAdapter {

    public MainPageAdapter(FragmentManager fm) {
        // Titles and fragments must stay the same length and order. The fragments are created
        // once, when the adapter is built.
        super(fm, new String[]{"首页", "附近", "我的"},
                new Fragment[]{new TaxiFragment(), new HomeFragment(), new MyFragment()});
    }
}
