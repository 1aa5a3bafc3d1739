/*
 * Drives MainActivity in Robolectric against the StubServer that AppTestBase starts for each test.
 * The tests check that a tab click shows exactly one matching fragment and recolours the tab
 * labels and icons, that the reference tab and the release entries send a user who is not logged
 * in to LoginActivity, that a recreated screen falls back to Home, that a second back press exits,
 * and that banner pages open view intents. The helpers shown, icon and color turn fragments,
 * drawables and colours into classes and resource ids so they can be compared directly.
 */
package com.bridetor.recovery;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.common.base.UserModelDao;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.model.UserInfoModel;
import com.bridetor.recovery.activity.home.ReleaseActivity;
import com.bridetor.recovery.adapter.AdvertisementAdapter;
import com.bridetor.recovery.activity.start.LoginActivity;
import com.bridetor.recovery.fragment.HomeFragment;
import com.bridetor.recovery.fragment.MineFragment;
import com.bridetor.recovery.fragment.NewsFragment;
import com.ixvanor.mine.widget.roll.adapter.LoopPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Tabs, double back, banner and the release entries of Home. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchAndReferenceNeedsLogin() {
        MainActivity m = main();
        // Each row holds the container to click, its label, its icon and the icon's selected
        // drawable. The order ends on Home, so the reference check below starts with Home showing.
        int[][] tabs = {{R.id.ll_news, R.id.tv_news, R.id.iv_news, R.drawable.tab_news_select},
                {R.id.ll_mine, R.id.tv_mine, R.id.iv_mine, R.drawable.tab_mine_select},
                {R.id.ll_home, R.id.tv_home, R.id.iv_home, R.drawable.tab_home_select}};
        Class<?>[] content = {NewsFragment.class, MineFragment.class, HomeFragment.class};
        for (int t = 0; t < tabs.length; t++) {
            click(m.findViewById(tabs[t][0]));
            assertEquals(content[t], shown(m));
            for (int[] tab : tabs) {
                // After each click only the clicked row's label is green; every other label is
                // black. The row identity test works because each row is its own array.
                assertEquals(color(tab == tabs[t] ? R.color.cl_green_00cc66 : R.color.cl_black),
                        ((TextView) m.findViewById(tab[1])).getCurrentTextColor());
                // Compares two booleans, so the icon must show its selected drawable exactly when
                // its tab is the clicked one.
                assertEquals(tab == tabs[t], icon(m, tab[2]) == tab[3]);
            }
        }
        // No user is stored in this test, so the reference tab starts LoginActivity instead of
        // switching. Home stays shown and the reference label and icon stay unselected.
        click(m.findViewById(R.id.ll_reference));
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeFragment.class, shown(m));
        assertEquals(color(R.color.cl_black), ((TextView) m.findViewById(R.id.tv_reference)).getCurrentTextColor());
        assertEquals(R.drawable.tab_reference_normal, icon(m, R.id.iv_reference));
    }

    @Test
    public void recreatedScreenShowsOneTab() {
        // setup() returns the controller, which is kept so recreate() can be called on it.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get().findViewById(R.id.ll_mine));
        // recreate() destroys the activity and builds a new one. Even though Mine was chosen
        // before, the new activity must show Home, and shown() also fails if a restored fragment
        // is visible alongside it.
        c.recreate();
        assertEquals(HomeFragment.class, shown(c.get()));
    }

    @Test
    public void homeClosedBeforeItsRequestAnswersShowsNoError() {
        // The activity runs its whole lifecycle inside this block, so any request it made at start
        // is answered only after it is destroyed.
        synchronized (server) {  // the stand-in answers once the screen is gone
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Idling gives those late answers a second to reach the main looper. A null latest toast
        // means no error message was shown.
        idleRequests();
        assertNull(latestToast());
    }

    @Test
    public void backTwiceExits() {
        MainActivity m = main();
        // A System.exit call would end the test JVM. This manager turns exit into a
        // SecurityException that carries the status, and it allows every other permission check.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            // The first press is consumed and shows a toast, but it does not finish the activity.
            assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals("再按一次退出", latestToast());
            assertFalse(m.isFinishing());
            try {
                // The second press must reach System.exit. If it returns normally, the test fails.
                m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                fail("no exit");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
            // The activity is already finishing by the time exit is called.
            assertTrue(m.isFinishing());
        } finally {
            // Restored in finally so later tests in the same JVM run without this manager.
            System.setSecurityManager(old);
        }
    }

    @Test
    public void bannerPagesOpenTheirUrls() {
        MainActivity m = main();
        // The roll view's first child is the pager. Its second child is counted below against the
        // two real pages.
        ViewGroup roll = m.findViewById(R.id.rollPageVeiw);
        ViewPager pager = (ViewPager) roll.getChildAt(0);
        // Waits for the server's two banners to reach the looping adapter and for the pager to
        // create more than one page view.
        idleUntil(() -> ((LoopPagerAdapter) pager.getAdapter()).getRealCount() == 2);
        idleUntil(() -> pager.getChildCount() > 1);
        assertEquals(2, ((ViewGroup) roll.getChildAt(1)).getChildCount());
        // A set is used because a looping pager can hold the same page more than once. Clicking
        // every child must yield exactly the two banner URLs.
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            Intent intent = shadowOf(m).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            urls.add(intent.getDataString());
        }
        assertEquals(new HashSet<>(Arrays.asList("http://example.com/activity/spring",
                "http://example.com/activity/water")), urls);
        // Clearing the images must leave the roll view showing the default banner drawable as its
        // background.
        m.runOnUiThread(() -> ((AdvertisementAdapter) pager.getAdapter()).setImgs(new ArrayList<>()));
        assertEquals(R.drawable.xx_home_banner, shadowOf(roll.getBackground()).getCreatedFromResId());
    }

    @Test
    public void releaseEntriesCheckLoginAndRole() {
        MainActivity m = main();
        // Without a login the owner entry opens LoginActivity. getNextStartedActivity consumes
        // that intent, so the null check below sees only intents started later.
        click(m.findViewById(R.id.ll_owner_supply_release));
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // The second seeded account is logged in. It is refused the owner entry with a toast and
        // starts nothing, but the company entry opens ReleaseActivity with the company title.
        login("13800000002");
        click(m.findViewById(R.id.ll_owner_supply_release));
        idleUntil(() -> "您身份与该发布类别不符合!".equals(latestToast()));
        assertNull(shadowOf(m).getNextStartedActivity());
        click(m.findViewById(R.id.ll_company_supply_release));
        idleUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        ReleaseActivity r = next(m, ReleaseActivity.class);
        assertEquals(m.getString(R.string.str_company_supply_release), text(r, R.id.tv_common_title));
    }

    /**
     * Logs in by blocking on the login observable and storing the user, so the app treats the
     * phone's account as logged in. It skips the subscriber and the looper idling that
     * AppTestBase.login uses.
     */
    public static void login(String phone) {
        UserInfoModel u = HttpUtils.getApi().login(phone, PASSWORD, 1).toBlocking().single().getData();
        UserModelDao.insertOrUpdate(RuntimeEnvironment.getApplication(), u);
    }

    /**
     * Returns the class of the one visible fragment, or null if none is visible. The assertNull
     * fails the test as soon as a second visible fragment turns up.
     */
    private static Class<?> shown(MainActivity m) {
        Class<?> shown = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull(shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    /**
     * Uses Robolectric's shadow to read the resource id the ImageView's drawable was created from.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Resolves a colour resource to the int that getCurrentTextColor returns, so the two can be
     * compared.
     */
    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
