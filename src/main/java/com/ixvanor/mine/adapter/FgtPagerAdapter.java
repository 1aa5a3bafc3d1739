/*
 * Serves a list of fragments to a pager by position; the list is held by reference, not copied.
 */
package com.ixvanor.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment页面适配器
 */
public class FgtPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fgts;

    /** vpCanScroll: 能否滑动由ViewPager决定, 适配器不用 */
    public FgtPagerAdapter(FragmentManager fm, List<Fragment> fgts, boolean vpCanScroll) {
        super(fm);
        this.fgts = fgts;
    }

    @Override
    public Fragment getItem(int position) {
        return fgts.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return fgts == null ? 0 : fgts.size();
    }
}
