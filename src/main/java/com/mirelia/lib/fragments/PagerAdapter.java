/*
 * FragmentPagerAdapter that serves pages from a fragment list supplied by the caller. A page
 * position is a list index, and the page count is the list size.
 */
package com.mirelia.lib.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so changes the caller makes to it affect both getItem and
     * getCount.
     */
    List<Fragment> fmList;

    public PagerAdapter(FragmentManager fragmentManager, List<Fragment> fmList) {
        super(fragmentManager);
        this.fmList = fmList;
    }

    @Override
    public Fragment getItem(int pos) {
        return fmList.get(pos);
    }

    @Override
    public int getCount() {
        return fmList.size();
    }
}
