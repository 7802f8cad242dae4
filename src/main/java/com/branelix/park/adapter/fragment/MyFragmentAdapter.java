/*
 * Serves a fixed set of pages to a ViewPager from two parallel arrays. Page i shows mFragments[i]
 * under the tab title mTitles[i], and the page count comes only from the fragment array.
 */
package com.branelix.park.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MyFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Needs at least as many entries as mFragments, because getPageTitle indexes it with every
     * page position.
     */
    private String[] mTitles;
    private Fragment[] mFragments;

    public MyFragmentAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
