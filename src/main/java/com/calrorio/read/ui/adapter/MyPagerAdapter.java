/*
 * Gives a ViewPager fragments by position from a list the caller supplies, and the page count is
 * that list's size.
 */
package com.calrorio.read.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The list reference itself is stored, so the caller's list decides both the pages and
        // their count.
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie within the list, or get throws.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
