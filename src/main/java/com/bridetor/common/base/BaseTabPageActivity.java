/*
 * Hosts a TabLayout plus a ViewPager of fragments, where subclasses supply the fragments, the
 * titles and the tab mode, and page state events go out to observers. initViewPager finds both
 * views, fills the fragment list through addFragments, sets up the adapter and links the tabs to
 * the pager. A PageStateChangeObservable is created by the first addStateObserver call and must
 * exist before setPageSwitchEnable is called. The same observable lets onKeyDown send the back key
 * to the current page when backEnabled is set.
 */
package com.bridetor.common.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.common.R;
import com.bridetor.common.base.tab.ITabPage;
import com.bridetor.common.base.tab.PageStateChangeListener;
import com.bridetor.common.base.tab.PageStateChangeObservable;
import com.ixvanor.mine.adapter.FgtTabPagerAdapter;
import com.ixvanor.mine.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public abstract class BaseTabPageActivity extends BaseToolActivity implements ITabPage {

    /**
     * Built in initViewPager from fgtList and getPageTitle(), and null until then.
     */
    FgtTabPagerAdapter adapter;
    /**
     * This is the list instance handed to the adapter in initViewPager.
     */
    private List<Fragment> fgtList;     //  子页面
    protected TabLayout mTabLayout;        //  tab
    protected ViewPager mVpContent;        //  页面容器
    /**
     * Created on the first addStateObserver call; while it is null, the notify and delete methods
     * do nothing and onKeyDown falls through to normal back handling.
     */
    PageStateChangeObservable mPageStateChangeObservable;
    private boolean pageSwitchEnable;
    private boolean backEnabled;    //  ViewPagers响应Activity的返回按钮

    public List<Fragment> getFragmentList() {
        return fgtList;
    }

    public int getFragmentSize() {
        // Throws NullPointerException if neither initViewPager nor addFragment has created the
        // list yet.
        return getFragmentList().size();
    }

    public boolean isPageSwitchEnable() {
        return pageSwitchEnable;
    }

    //  是否对页面进行切换
    public void setPageSwitchEnable(boolean pageSwitchEnable) {
        // Observers must be registered first, because the listener added below reports to this
        // observable.
        if (checkNulls(new PageStateChangeObservable[]{mPageStateChangeObservable})) throw new IllegalArgumentException("mPageStateChangeObservable  is  null");
        this.pageSwitchEnable = pageSwitchEnable;

        // Removes every page listener on the pager, including any added elsewhere, so repeated
        // calls never stack two PageStateChangeListeners; passing false leaves none attached.
        mVpContent.clearOnPageChangeListeners();
        if (pageSwitchEnable) {
            //  ViewPager切换回调
            mVpContent.addOnPageChangeListener(new PageStateChangeListener(mPageStateChangeObservable));
        }

    }

    @Override
    public void findView(View contentView) {
        mTabLayout =  contentView.findViewById(R.id.tabLayout);
        mVpContent =  contentView.findViewById(R.id.vp_content);
    }

    //  初始化ViewPager
    @Override
    public void initViewPager(View contentView) {
        // Views are looked up in the whole window rather than in contentView, so the activity's
        // layout must already be set.
        findView(getWindow().getDecorView());
        // Stops here, before any adapter work, when either view id is missing from the layout.
        if (checkNulls(new ViewGroup[]{mTabLayout, mVpContent})) throw new IllegalArgumentException("tabLayout  vpContent is null");

        //  页面、标题添加
        fgtList = new ArrayList<>();
        // Subclass hook that appends pages to the fresh list; anything an earlier addFragment call
        // put in fgtList is replaced by this new list.
        addFragments(fgtList);

        // getPageTitle() supplies the titles that setupWithViewPager shows in the non-custom mode.
        adapter = new FgtTabPagerAdapter(getSupportFragmentManager(), fgtList, getPageTitle());
        //  适配器关联
        mVpContent.setAdapter(adapter);

        // With TYPE_CUSTOM, tab clicks only move the pager; tabs are not built from the adapter or updated
        // on swipe. Any other value uses setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        if (initTabLayout() == TYPE_CUSTOM)
            mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVpContent));
        else
            mTabLayout.setupWithViewPager(mVpContent);  //  TabLayout与ViewPager关联

        //  默认选中第一个item
        mTabLayout.getTabAt(0).select();
    }

    public void addFragment(Fragment fragment) {
        if (fgtList == null)
            fgtList = new ArrayList<>();
        // After initViewPager this appends to the list the adapter holds, but nothing here tells
        // the adapter about the change.
        fgtList.add(fragment);
    }

    public void addStateObserver(Observer observer) {
        // The observable is created here on first use, so observers can be added before or after
        // initViewPager.
        if (checkNull(mPageStateChangeObservable))
            mPageStateChangeObservable = new PageStateChangeObservable();
        mPageStateChangeObservable.addObserver(observer);
    }

    public void addStateObservers(Observer... observer) {
        // Registers each observer in argument order; a call with no arguments does nothing.
        for (Observer anObserver : observer)
            addStateObserver(anObserver);
    }

    public void deleteStateObservers() {
        // Does nothing when no observer was ever added.
        if (!checkNull(mPageStateChangeObservable))
            mPageStateChangeObservable.deleteObservers();
    }

    public void deleteStateObservers(Observer observer) {
        if (!checkNull(mPageStateChangeObservable))
            mPageStateChangeObservable.deleteObserver(observer);
    }

    public void notifyStateChange(Object data) {
        // Passes data to the observable's notifyObservers; when no observable exists, nothing is
        // sent.
        if (!checkNull(mPageStateChangeObservable))
            mPageStateChangeObservable.notifyObservers(data);
    }

    public boolean isBackEnabled() {
        return backEnabled;
    }

    public void setBackEnabled(boolean backEnabled) {
        // onKeyDown checks this together with the observable's per-page isNotify flag.
        this.backEnabled = backEnabled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when an observable exists, back handling is enabled and isNotify
        // is true for the current page. The current page is then notified with STATE_BACK; otherwise normal
        // back handling runs.
        boolean notifyBack = keyCode == KeyEvent.KEYCODE_BACK && !checkNull(mPageStateChangeObservable) && isBackEnabled() &&
                mPageStateChangeObservable.isNotify(mVpContent.getCurrentItem());
        if (notifyBack) {
            mPageStateChangeObservable.notifyObserver(mVpContent.getCurrentItem(), STATE_BACK);
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    //  设置tab左右padding
    public void setIndicatorSpacing(int leftSpacing, int rightSpacing) {
        ViewUtils.setIndicatorSpacing(mTabLayout, leftSpacing, rightSpacing);
    }

    //  可重写
    protected int initTabLayout() {
        // The default TYPE_COMMON selects setupWithViewPager in initViewPager.
        return TYPE_COMMON;
    }
}
