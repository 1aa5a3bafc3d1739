package com.bridetor.recovery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetor.common.base.UserModelDao;
import com.bridetor.common.common.http.HttpResult;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.model.UserInfoModel;
import com.bumptech.glide.request.target.ViewTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Shared set-up: the stand-in server on this machine with the app pointed at it, and the
 * main-looper idling that the app's background HTTP calls need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        HttpUtils.switchNetwrokPath(server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Glide 3.7.0 allows ViewTarget.setTagId once a JVM; SysInfo sets it for every new application.
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : Boolean.FALSE);
        }
    }

    /** Logs the seeded user in through the app's own login request. */
    protected UserInfoModel login() {
        final UserInfoModel[] user = new UserInfoModel[1];
        HttpUtils.toSubscribe(HttpUtils.getApi().login(PHONE, PASSWORD, 1), new rx.Subscriber<UserInfoModel>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { throw new AssertionError(e); }
            @Override public void onNext(UserInfoModel model) { user[0] = model; }
        });
        idleUntil(() -> user[0] != null);
        UserModelDao.insertOrUpdate(RuntimeEnvironment.getApplication(), user[0]);
        return user[0];
    }

    /** Runs the main looper until the condition holds; HTTP calls answer on a real thread. */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(getMainLooper()).idle();
                if (condition.call()) return;
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles for a second, long enough for the stand-in server to answer what is in flight. */
    public static void idleRequests() {
        long quietUntil = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > quietUntil);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible TextViews below the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    protected static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleRequests();
        return m;
    }

    protected static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        return main;
    }

    protected static <T> T api(Observable<HttpResult<T>> call) {
        HttpResult<T> r = call.toBlocking().single();
        assertEquals(r.getMsg(), 200, r.getCode());
        return r.getData();
    }

    protected static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The text of the TextView with the id in an Activity, Dialog or View. */
    protected static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Builds the activity last started from the given one, checking its class. */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    protected static Activity next(Activity from) {
        try {
            return next(from, Class.forName(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
