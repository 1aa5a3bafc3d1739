/*
 * Widens the gap around each tab of a TabLayout by setting the left and right margins of every tab
 * view in its first child, the tab strip, after converting from dip to pixels.
 */
package com.ixvanor.mine.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * View相关
 */
public class ViewUtils {

    /** 设置每个tab左右外边距(dip), 指示器随之变窄; tab需已添加 */
    public static void setIndicatorSpacing(TabLayout tabLayout, int leftDip, int rightDip) {
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        float density = tabLayout.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 8 dip at density 2.75 gives
        // 22.5, so 22.
        int left = (int) (leftDip * density + 0.5f);
        int right = (int) (rightDip * density + 0.5f);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
        }
    }
}
