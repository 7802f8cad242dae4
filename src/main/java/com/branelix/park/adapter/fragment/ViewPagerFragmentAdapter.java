/*
 * Pairs two fixed tab titles with the given fragments by handing both, as arrays, to
 * MyFragmentAdapter.
 */
package com.branelix.park.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 搜索结果页的两个标签：房车、资讯（顺序同 fragment 列表）。
 */
public class ViewPagerFragmentAdapter extends MyFragmentAdapter {

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // toArray keeps list order, so the fragment at index 0 gets the first title and the one at
        // index 1 gets the second.
        super(fm, new String[]{"房车", "资讯"}, fragments.toArray(new Fragment[0]));
    }
}
