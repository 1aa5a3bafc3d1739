/*
 * Pager adapter that adds tab titles from a parallel array and passes fragments and the scroll
 * flag to FgtPagerAdapter.
 */
package com.ixvanor.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class FgtTabPagerAdapter extends FgtPagerAdapter {

    String[] titles;

    public FgtTabPagerAdapter(FragmentManager fm, List<Fragment> fgts, String[] titles) {
        // Scrolling defaults to enabled.
        this(fm, fgts, titles, true);
    }

    public FgtTabPagerAdapter(FragmentManager fm, List<Fragment> fgts, String[] titles, boolean vpCanScroll) {
        super(fm, fgts, vpCanScroll);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With titles set, position indexes the array directly, so it needs one entry per page;
        // null falls back to the parent's title.
        if (titles != null)
            return titles[position];
        return super.getPageTitle(position);
    }
}
