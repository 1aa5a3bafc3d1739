/*
 * Forwards ViewPager page selections to a PageStateChangeObservable: the observer registered at
 * the previous page's index is notified with STATE_PAGE_SWITCH, then the new index is recorded.
 * Scroll callbacks are ignored.
 */
package com.bridetor.common.base.tab;

import android.support.v4.view.ViewPager;

import com.ixvanor.mine.utils.MineUtils;

public class PageStateChangeListener implements ViewPager.OnPageChangeListener {

    PageStateChangeObservable mPageStateChangeObservable;
    /**
     * Defaults to 0, so the first switch notifies observer 0 unless setCurrentPosition gave the
     * pager's real starting page.
     */
    int mCurrentPosition;

    /**
     * 获取当前页下标
     * @return
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 设置当前页下标
     */
    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    public PageStateChangeListener(PageStateChangeObservable pageStateChangeObservable){
        this.mPageStateChangeObservable = pageStateChangeObservable;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(!MineUtils.checkNull(mPageStateChangeObservable)){
            // Example: moving from page 2 to page 3 updates observer 2, so the page being left is
            // told before mCurrentPosition becomes 3.
            mPageStateChangeObservable.notifyObserver(mCurrentPosition, ITabPage.STATE_PAGE_SWITCH);
        }
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
