/*
 * Hosts three order lists as tabbed pages. It sets the shared tab layout, then initViewPager
 * builds the pager from the fragments added in addFragments and the titles from getPageTitle.
 */
package com.bridetor.recovery.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bridetor.common.base.BaseTabPageActivity;
import com.bridetor.recovery.R;
import com.bridetor.recovery.fragment.order.OrderCompletedFragment;
import com.bridetor.recovery.fragment.order.OrderReceivedFragment;
import com.bridetor.recovery.fragment.order.OrderUnacceptedFragment;

import java.util.List;

/**
 * 我的订单: 待接单 / 已领取 / 已完成
 */
public class MyOrderActivity extends BaseTabPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_title_tab_page);
        setBack();
        setTitleText("我的订单");
        initViewPager(null);
    }

    /**
     * The passed list is left untouched; each page goes in through addFragment.
     */
    @Override
    public void addFragments(List<Fragment> list) {
        // Same order as R.array.order.
        addFragment(OrderUnacceptedFragment.newInstance());
        addFragment(OrderReceivedFragment.newInstance());
        addFragment(OrderCompletedFragment.newInstance());
    }

    @Override
    public String[] getPageTitle() {
        // Titles are matched to pages by position, so a new page needs a new array entry at the
        // same index.
        return getResArray(R.array.order);
    }
}
