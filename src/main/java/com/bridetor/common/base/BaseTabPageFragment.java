/*
 * Base fragment for a TabLayout over a ViewPager of child pages. initViewPager binds both views
 * and collects the pages from the subclass's addFragments into a new list. It then builds the
 * pager adapter on the child fragment manager with the titles from getPageTitle, links the tabs to
 * the pager and selects the first tab.
 */
package com.bridetor.common.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.common.R;
import com.bridetor.common.base.tab.ITabPage;
import com.ixvanor.mine.adapter.FgtTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment counterpart of BaseTabPageActivity: pages come from addFragments, titles from
 * getPageTitle; the pages live in the child fragment manager.
 */
public abstract class BaseTabPageFragment extends BaseToolFragment implements ITabPage {

    FgtTabPagerAdapter adapter;
    private List<Fragment> fgtList;     //  子页面
    protected TabLayout mTabLayout;        //  tab
    protected ViewPager mVpContent;        //  页面容器

    @Override
    public void findView(View contentView) {
        mTabLayout = contentView.findViewById(R.id.tabLayout);
        mVpContent = contentView.findViewById(R.id.vp_content);
    }

    //  初始化ViewPager, contentView为本页布局
    @Override
    public void initViewPager(View contentView) {
        findView(contentView);
        if (checkNulls(new ViewGroup[]{mTabLayout, mVpContent})) throw new IllegalArgumentException("tabLayout  vpContent is null");

        // A new list is created here, so pages added through addFragment before initViewPager are
        // dropped.
        fgtList = new ArrayList<>();
        addFragments(fgtList);

        adapter = new FgtTabPagerAdapter(getChildFragmentManager(), fgtList, getPageTitle());
        mVpContent.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mVpContent);
        // getTabAt(0) returns null when addFragments adds no page, so at least one page is
        // required.
        mTabLayout.getTabAt(0).select();
    }

    public void addFragment(Fragment fragment) {
        if (fgtList == null)
            fgtList = new ArrayList<>();
        fgtList.add(fragment);
    }
}
