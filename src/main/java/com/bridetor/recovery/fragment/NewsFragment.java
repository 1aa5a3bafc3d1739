/*
 * Builds a two-tab news screen on BaseTabPageFragment: onCreateView inflates the title-and-tab
 * layout, hides its title and sets up the pager, which takes its pages from addFragments and its
 * tab labels from getPageTitle. The read list is added first and the unread list second, so the
 * entries of R.array.news are expected in that order.
 */
package com.bridetor.recovery.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.common.base.BaseTabPageFragment;
import com.bridetor.recovery.R;
import com.bridetor.recovery.fragment.news.NewsNoReadFragment;
import com.bridetor.recovery.fragment.news.NewsReadFragment;

import java.util.List;

public class NewsFragment extends BaseTabPageFragment {

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_title_tab_page, container, false);
        setVisibleTitle(view,false);
        initViewPager(view);
        return view;
    }

    @Override
    public void addFragments(List<Fragment> list) {
        addFragment(NewsReadFragment.newInstance());
        addFragment(NewsNoReadFragment.newInstance());
    }

    @Override
    public String[] getPageTitle() {
        return getResArray(R.array.news);
    }


}
