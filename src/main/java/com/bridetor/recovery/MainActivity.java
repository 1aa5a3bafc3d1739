/*
 * Hosts four bottom tabs and swaps the fragment in mainContent when a tab container is clicked.
 * showFragment resets every tab to its normal look, highlights the chosen tab and shows its
 * fragment. With isCacheShow set, each fragment is made once into fragmentCache and toggled by
 * hide/show in loadFragment, with currentFgt tracking the visible one. Otherwise one held fragment
 * per tab replaces the container. Two back presses within two seconds end the process.
 */
package com.bridetor.recovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.base.BaseToolFragment;
import com.bridetor.recovery.common.base.BaseActivity;
import com.bridetor.recovery.common.base.BaseFragment;
import com.bridetor.recovery.fragment.HomeFragment;
import com.bridetor.recovery.fragment.MineFragment;
import com.bridetor.recovery.fragment.NewsFragment;
import com.bridetor.recovery.fragment.ReferenceFragment;
import com.bridetor.recovery.utils.Utils;
import com.ixvanor.mine.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @BindView(R.id.mainContent)
    FrameLayout mainContent;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_reference)
    ImageView ivReference;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    /**
     * Tab label colors, resolved once in onCreate and used by initBottomView and showFragment.
     */
    int normalColor;
    int selectColor;

    private FragmentManager fragmentManager;
    private List<BaseFragment> fgts;

    /**
     * Keys for fragmentCache in getFragment; showFragment maps tab container view ids onto these,
     * so they are not view ids themselves.
     */
    public static final int TAG_HOME = 0;
    public static final int TAG_REFERENCE = 1;
    public static final int TAG_NEWS = 3;
    public static final int TAG_MINE = 4;

    /**
     * Static, so it applies to every MainActivity instance. It selects the hide/show cache path
     * over replace, and fragmentCache exists only when it was true at onCreate.
     */
    public static boolean isCacheShow = true;

    /**
     * Used only on the replace path, where each tab keeps one instance across clicks.
     */
    BaseToolFragment homeFgt;
    BaseToolFragment referenceFgt;
    BaseToolFragment newsFgt;
    BaseToolFragment mineFgt;

    /**
     * The fragment last shown by loadFragment, hidden before the next one shows; null until the
     * first load.
     */
    Fragment currentFgt;
    public Map<Integer, Fragment> fragmentCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();

        normalColor = getResources().getColor(R.color.cl_black);
        selectColor = getResources().getColor(R.color.cl_green_00cc66);

        // Must exist before showFragment below, because getFragment reads and fills this map.
        if (isCacheShow) {
            fragmentCache = new HashMap<>();
        }

        // Tabs restored from saved state are not in the new cache: remove them, so none shows
        // under the new ones.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.remove(fragment);
            }
            // commitNow removes synchronously, so the old fragments are gone before showFragment
            // adds the home tab.
            transaction.commitNow();
        }

        // Home is the tab shown on every creation.
        showFragment(R.id.ll_home);
    }

    @OnClick({R.id.ll_home, R.id.ll_reference, R.id.ll_news, R.id.ll_mine})
    public void onClick(View view) {
        showFragment(view.getId());
    }

    /**
     * viewId is a tab container view id, not a TAG constant. All tabs are reset first and then
     * the chosen one is highlighted.
     */
    private void showFragment(int viewId) {
        // One transaction is begun on each call and committed at the end. On the cache path it
        // stays empty, because loadFragment commits its own transaction.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        initBottomView();
        switch (viewId) {
            case R.id.ll_home:
                tvHome.setTextColor(selectColor);
                ivHome.setImageResource(R.drawable.tab_home_select);

                if (isCacheShow) {
                    loadFragment(getFragment(TAG_HOME));
                } else {
                    if (homeFgt == null) {
                        homeFgt = HomeFragment.newInstance();
                    }
                    fragmentTransaction.replace(R.id.mainContent, homeFgt);
                }

                break;
            case R.id.ll_reference:
                // When this returns false, the reference tab stays in its reset look and the
                // visible fragment does not change on either path.
                if (Utils.isLoginStartActivity(this)) {
                    tvReference.setTextColor(selectColor);
                    ivReference.setImageResource(R.drawable.tab_reference_select);
                    if (isCacheShow) {
                        loadFragment(getFragment(TAG_REFERENCE));
                    } else {
                        if (referenceFgt == null) {
                            referenceFgt = ReferenceFragment.newInstance();
                        }
                        fragmentTransaction.replace(R.id.mainContent, referenceFgt);
                    }
                }
                break;
            case R.id.ll_mine:
                tvMine.setTextColor(selectColor);
                ivMine.setImageResource(R.drawable.tab_mine_select);
                if (isCacheShow) {
                    loadFragment(getFragment(TAG_MINE));
                } else {
                    if (mineFgt == null) {
                        mineFgt = MineFragment.newInstance();
                    }
                    fragmentTransaction.replace(R.id.mainContent, mineFgt);
                }
                break;
            case R.id.ll_news:
                tvNews.setTextColor(selectColor);
                ivNews.setImageResource(R.drawable.tab_news_select);
                if (isCacheShow) {
                    loadFragment(getFragment(TAG_NEWS));
                } else {
                    if (newsFgt == null) {
                        newsFgt = NewsFragment.newInstance();
                    }
                    fragmentTransaction.replace(R.id.mainContent, newsFgt);
                }
                break;

        }
        fragmentTransaction.commit();
    }

    public void initBottomView() {
        ivHome.setImageResource(R.drawable.tab_home_normal);
        ivReference.setImageResource(R.drawable.tab_reference_normal);
        ivNews.setImageResource(R.drawable.tab_news_normal);
        ivMine.setImageResource(R.drawable.tab_mine_normal);


        tvHome.setTextColor(normalColor);
        tvReference.setTextColor(normalColor);
        tvNews.setTextColor(normalColor);
        tvMine.setTextColor(normalColor);
    }

    /**
     * Lazily creates each tab's fragment on first request and stores it under its TAG, so later
     * calls return the same instance. An unknown tag returns null, which loadFragment ignores. The
     * map must be non-null, meaning isCacheShow was true at onCreate.
     */
    public Fragment getFragment(int tag) {
        if (tag == TAG_HOME) {
            Fragment fragment = fragmentCache.get(TAG_HOME);

            if (fragment == null) {
                fragment = HomeFragment.newInstance();
                fragmentCache.put(TAG_HOME, fragment);
            }
            return fragment;
        } else if (tag == TAG_REFERENCE) {
            Fragment fragment = fragmentCache.get(TAG_REFERENCE);
            if (fragment == null) {
                fragment = ReferenceFragment.newInstance();
                fragmentCache.put(TAG_REFERENCE, fragment);
            }
            return fragment;
        } else if (tag == TAG_NEWS) {
            Fragment fragment = fragmentCache.get(TAG_NEWS);
            if (fragment == null) {
                fragment = NewsFragment.newInstance();
                fragmentCache.put(TAG_NEWS, fragment);
            }
            return fragment;
        } else if (tag == TAG_MINE) {
            Fragment fragment = fragmentCache.get(TAG_MINE);
            if (fragment == null) {
                fragment = MineFragment.newInstance();
                fragmentCache.put(TAG_MINE, fragment);
            }
            return fragment;
        } else {
            return null;
        }
    }

    /**
     * Fragments stay attached, so their state survives tab switches. Clicking the tab already
     * visible hides and shows the same fragment in one transaction.
     */
    private void loadFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFgt != null) {
            transaction.hide(currentFgt);
        }
        // The first use of a fragment adds it to mainContent; later uses only show it again.
        if (!fragment.isAdded()) {
            transaction.add(R.id.mainContent, fragment);
        } else {
            transaction.show(fragment);
        }
        currentFgt = fragment;
        transaction.commit();
    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 makes the first press
     * always show it.
     */
    private long time = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 is
            // 1500 ms later, so the activity finishes and the process exits. A press at 12500
            // instead shows the toast again.
            if ((System.currentTimeMillis() - time) > 2000) {
                time = System.currentTimeMillis();
                ToastUtils.showShort("\u518d\u6309\u4e00\u6b21\u9000\u51fa");
            } else {
                finish();
                System.exit(0);
            }

            // Back is consumed in both branches, so the superclass only sees other keys.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
