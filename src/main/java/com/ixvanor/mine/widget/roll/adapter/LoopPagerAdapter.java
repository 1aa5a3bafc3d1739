/*
 * Turns a subclass's real pages into a long looping page range for RollPagerView and builds each
 * shown page with getView from the page index modulo the real count.
 */
package com.ixvanor.mine.widget.roll.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixvanor.mine.widget.roll.RollPagerView;

/**
 * 多于一页时循环: 页数为真实页数的LOOPS倍, 第position页显示第position % getRealCount()页
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    // 有限的倍数: ViewPager跳页的开销与跳过的页数成正比
    private static final int LOOPS = 1000;

    private final RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        mViewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    public RollPagerView getViewPager() {
        return mViewPager;
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        // Example: 4 real pages give 4000 pages, and page 2005 shows real page 2005 % 4 = 1. One
        // page or none is not multiplied, so nothing loops.
        return real > 1 ? real * LOOPS : real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        // The page object is the view itself, which isViewFromObject compares by identity and
        // destroyItem removes.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // 数据变化后重建所有页
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
