/*
 * Contract for a tabbed screen: the implementer finds its views under a root view, supplies the
 * page titles and the fragments for each page, and sets up the ViewPager.
 */
package com.bridetor.common.base.tab;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.List;

/**
 * 设置接口
 *
 */
public interface ITabPage {

    public static final int TYPE_COMMON = 0x001;

    public static final int TYPE_CUSTOM = 0x002;


    /**
     * STATE_ values overlap TYPE_ values (STATE_BACK and TYPE_COMMON are both 1), so compare each
     * only within its own group; PageStateChangeListener sends STATE_PAGE_SWITCH.
     */
    public static final int STATE_BACK = 0x001;

    public static final int STATE_PAGE_SWITCH = 0x002;

    public static final int STATE_CHANGE = 0x003;

    public static final int STATE_OTHER = 0x004;

    public static final int STATE_OTHER2 = 0x005;


    /**
     * 获取子类View
     *
     * @param root
     */
    void findView(View root);


    /**
     * 初始化子类标题
     *
     * @return
     */
    String[] getPageTitle();


    /**
     * 添加子类Fragment
     *
     * @param list
     */
    void addFragments(List<Fragment> list);

    /**
     * ViewPager初始话
     *
     * @param viewContent
     */
    void initViewPager(View viewContent);
}
