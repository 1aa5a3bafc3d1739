/*
 * Drives the test screens. TestTabPageActivity has two pages whose tv_state text shows the state
 * each was given. The right title button sets both pages to 3; the first back press returns page 0
 * to 1 without closing, and the second closes the screen. With page switching on, an unfinished
 * drag leaves the states empty and selecting page 1 marks page 0 with 2. TestActivity's album
 * entry sends a GET_CONTENT image request, and the test answers it with a written PNG's file Uri
 * and waits for the image.
 */
package com.bridetor.recovery.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The test screens. */
public class TestScreensTest extends AppTestBase {

    @Test
    public void tabPagesNotifiedThenBackReachesPageThenCloses() {
        TestTabPageActivity a = Robolectric.buildActivity(TestTabPageActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("页面一", tabs.getTabAt(0).getText().toString());
        assertEquals("页面二", tabs.getTabAt(1).getText().toString());
        TextView right = a.findViewById(R.id.tv_common_right);
        assertEquals("切换", right.getText().toString());
        right.performClick();
        shadowOf(getMainLooper()).idle();
        // After the toggle, both pages show state 3.
        assertEquals("状态：3", state(a, 0));
        assertEquals("状态：3", state(a, 1));
        // The first back press is used up by the pages: page 0 goes back to 1 and the activity
        // stays open.
        back(a);
        assertEquals("状态：1", state(a, 0));
        assertEquals("状态：3", state(a, 1));
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageSwitchNotifiesOnlyWhenAPageIsSelected() {
        TestTabPageActivity a = Robolectric.buildActivity(TestTabPageActivity.class).setup().get();
        a.setPageSwitchEnable(true);
        ViewPager vp = a.findViewById(R.id.vp_content);
        vp.beginFakeDrag();
        // A negative drag moves toward the next page; while the drag is unfinished, page 0 still
        // shows no state.
        vp.fakeDragBy(-40);  // mid-swipe: no page is selected yet
        assertEquals("", state(a, 0));
        vp.endFakeDrag();
        // Selecting page 1 marks page 0 with state 2 and leaves page 1's text empty.
        vp.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("状态：2", state(a, 0));
        assertEquals("", state(a, 1));
    }

    @Test
    public void albumPickShownInImageView() throws Exception {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        a.findViewById(R.id.button).performClick();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File png = new File(a.getCacheDir(), "picked.png");
        // An 8x8 PNG written with desktop ImageIO, which runs in this JVM-based test.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageView iv = a.findViewById(R.id.imageView);
        assertNull(iv.getDrawable());
        // A file Uri: read through PictureSelector.obtainMultipleResult, it comes back as its path
        // without any copy.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idleUntil(() -> iv.getDrawable() != null);
    }

    /**
     * Reads page's tv_state from the activity's fragment list, so that fragment's view must
     * already exist.
     */
    private static String state(TestTabPageActivity a, int page) {
        return ((TextView) a.getFragmentList().get(page).getView().findViewById(R.id.tv_state)).getText().toString();
    }

    /**
     * A back press needs the down and then the up event, since Activity handles KEYCODE_BACK when
     * the key goes up after a tracked down.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }
}
