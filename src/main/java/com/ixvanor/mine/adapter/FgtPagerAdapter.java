package com.ixvanor.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Fragment页面适配器
 */
public class FgtPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fgts;
    /** true: 离开缓存范围的页面照常销毁(detach); false: 页面一直保留 */
    private boolean destroyItem;

    public FgtPagerAdapter(FragmentManager fm, List<Fragment> fgts, boolean destroyItem) {
        super(fm);
        this.fgts = fgts;
        this.destroyItem = destroyItem;
    }

    @Override
    public Fragment getItem(int position) {
        return fgts.get(position);
    }

    @Override
    public int getCount() {
        return fgts == null ? 0 : fgts.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (destroyItem)
            super.destroyItem(container, position, object);
    }
}
