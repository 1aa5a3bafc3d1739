package com.bridetor.recovery.fragment;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The reference tab's paged list, a failed page and pull-to-refresh. */
public class ReferenceFragmentTest extends AppTestBase {

    @Test
    public void pagesAppendUntilAnEmptyPage() {
        RecyclerView rv = referenceList();
        assertEquals(10, count(rv));
        assertEquals(Arrays.asList("2024年05月12日", "黄板", "￥0.91/斤", "花板", "￥0.81/斤", "书本", "￥0.71/斤",
                "报纸", "￥0.61/斤"), visibleTexts(rv.getChildAt(0)));
        scroll(rv, 1);
        idleUntil(() -> count(rv) == 12);
        scroll(rv, 1);  // binds the 12th row: page 3 comes back empty
        idleUntil(((View) rv.getParent())::isEnabled);
        assertEquals("2024年05月01日", visibleTexts(rv.getChildAt(rv.getChildCount() - 1)).get(0));
        HttpUtils.switchNetwrokPath("http://127.0.0.1:1/api/");
        scroll(rv, -1);
        scroll(rv, 1);
        idleRequests();
        assertNull("no further page asked", latestToast());
        assertEquals(12, count(rv));
    }

    @Test
    public void failedPageIsAskedAgain() {
        failThenAgain(referenceList());
        failThenAgain(recordList());
    }

    @Test
    public void loadMoreWorksAfterPullToRefresh() {
        pullThenMore(referenceList());
        pullThenMore(recordList());
    }

    private MainActivity main;

    private RecyclerView referenceList() {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_reference));
        return firstPage(main);
    }

    /** The wallet's transaction records (a BaseRefreshActivtiy), 12 of them after nine withdrawals. */
    private RecyclerView recordList() {
        for (int i = 0; i < 9; i++) HttpUtils.getApi().withdraw(PHONE, "1", 0).toBlocking().single();
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_my_wallet));
        Activity wallet = next(main);
        click(wallet.findViewById(R.id.ll_transaction_record));
        return firstPage(next(wallet));
    }

    private static RecyclerView firstPage(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        idleUntil(() -> count(rv) == 10);
        settle();
        return rv;
    }

    /** A page that fails (dead port) toasts and adds nothing; bound again, the same page comes. */
    private void failThenAgain(RecyclerView rv) {
        ShadowToast.reset();
        HttpUtils.switchNetwrokPath("http://127.0.0.1:1/api/");
        scroll(rv, 1);
        idleUntil(() -> "网络连接失败".equals(latestToast()));
        assertEquals(10, count(rv));
        HttpUtils.switchNetwrokPath(server.url());
        scroll(rv, -1);
        scroll(rv, 1);
        idleUntil(() -> count(rv) == 12);
    }

    /** Pulls the list's SwipeRefreshLayout down, waits for the refresh, then scrolls for the next page. */
    static void pullThenMore(RecyclerView rv) {
        SwipeRefreshLayout srl = (SwipeRefreshLayout) rv.getParent();
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y < 700; y += 30) srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue(srl.isRefreshing());
        try {  // Robolectric draws nothing, so the spinner's animation end (which starts the refresh) is called here
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(srl.getChildAt(1));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idleUntil(() -> !srl.isRefreshing());
        settle();
        scroll(rv, 1);
        idleUntil(() -> count(rv) == 12);
    }

    /** Flings the list to its end (1) or its top (-1), binding the rows on the way. */
    static void scroll(RecyclerView rv, int direction) {
        rv.scrollBy(0, direction * 100000);
        settle();
    }

    static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }
}
