/*
 * Auto-scrolling banner: a ViewPager fills the layout and an optional dot indicator sits at its
 * bottom. Setting an adapter or a data change jumps to real page 0 near the middle of the loop,
 * rebuilds the dots and restarts the timer. Each timer step moves one page and reschedules itself
 * through play. The timer runs only while attached, with a positive delay and more than one real
 * page.
 */
package com.ixvanor.mine.widget.roll;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixvanor.mine.widget.roll.adapter.LoopPagerAdapter;
import com.ixvanor.mine.widget.roll.hintview.ColorPointHintView;

/**
 * 轮播: 显示在窗口上且多于一页时, 每隔playDelay毫秒翻到下一页; 底部是页码指示点
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private ColorPointHintView mHintView;
    private int mDelay;
    /**
     * One Runnable instance so removeCallbacks can cancel the pending step.
     */
    private final Runnable mNext = this::next;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes as well as timer moves.
                updateHint();
            }
        });
    }

    public void setPlayDelay(int delay) {
        mDelay = delay;
        play();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            // The observer is moved off the old adapter so that adapter's changes no longer reset
            // this view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(mObserver);
        dataChanged();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // 8 dip rounded to pixels, for example 16 at density 2.
        lp.bottomMargin = Math.round(8 * getResources().getDisplayMetrics().density);
        addView(hintView, lp);
        hintView.initView(realCount());
        updateHint();
    }

    private int realCount() {
        // A looping adapter reports many pages per real page, so the dot count comes from
        // getRealCount.
        if (mAdapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) mAdapter).getRealCount();
        }
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private void dataChanged() {
        int real = realCount();
        // 从循环的中间开始, 第一页也能向前翻
        if (real > 1) {
            // Example: 3 real pages, 3000 in all: 3000 / 2 = 1500, / 3 = 500, * 3 = 1500, and 1500
            // % 3 = 0, the first real page. A plain adapter with 5 pages gives 5 / 2 / 5 * 5 = 0.
            mViewPager.setCurrentItem(mAdapter.getCount() / 2 / real * real, false);
        }
        if (mHintView != null) {
            mHintView.initView(real);
        }
        updateHint();
        play();
    }

    private void updateHint() {
        int real = realCount();
        if (mHintView != null && real > 0) {
            // Example: item 1501 with 3 real pages lights dot 1501 % 3 = 1.
            mHintView.setCurrent(mViewPager.getCurrentItem() % real);
        }
    }

    private void next() {
        // The modulo wraps the last page back to 0.
        mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount(), true);
        play();
    }

    private void play() {
        // Cancels first so repeated calls leave at most one step pending; setPlayDelay(0) stops
        // the timer.
        removeCallbacks(mNext);
        if (isAttachedToWindow() && mDelay > 0 && realCount() > 1) {
            postDelayed(mNext, mDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops stepping while off screen; onAttachedToWindow restarts it.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
