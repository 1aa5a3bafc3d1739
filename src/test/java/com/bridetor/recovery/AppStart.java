package com.bridetor.recovery;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixvanor.mine.widget.roll.adapter.LoopPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start example (README): the app under Robolectric from its manifest, talking to the
 * stand-in server, launched at MainActivity; prints what the screen shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleRequests();
        System.out.println("application: " + activity.getApplication().getClass().getName());
        System.out.println("screen: " + activity.getClass().getSimpleName());
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.rollPageVeiw)).getChildAt(0);
        System.out.println("banner pages from the server: " + ((LoopPagerAdapter) banner.getAdapter()).getRealCount());
        for (String text : visibleTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
