/*
 * Checks the Mine tab with a stored user that only has a head image file, and verifies the account
 * and role placeholders and a circular head. It also compares the About us page with the server's
 * own text, and checks the failure and cancel toasts of the share dialog. Last, it checks that the
 * WeChat callback screen finishes as soon as it is set up.
 */
package com.bridetor.recovery.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.bridetor.common.base.UserModelDao;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.model.UserInfoModel;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.mine.AboutUsActivity;
import com.bridetor.recovery.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's logged-in view, about us, sharing, the WeChat callback screen. */
public class MineFragmentTest extends AppTestBase {

    @Test
    public void emptyAccountAndRoleWithRoundHead() throws Exception {
        // A 200x100 PNG that is not square, so the circular head must come from a wide image; the
        // quality 0 is ignored for lossless PNG.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, out);
        }
        // Only the file path is set, so phone and role are empty and the tab must fall back to its
        // placeholder texts.
        UserInfoModel user = new UserInfoModel();
        user.setFilePath(png.getPath());
        UserModelDao.insertOrUpdate(RuntimeEnvironment.getApplication(), user);
        MainActivity main = mineTab();
        assertEquals("未知", text(main, R.id.tv_account));
        assertEquals("暂无", text(main, R.id.tv_identity));
        ImageView head = main.findViewById(R.id.iv_head);
        // The head is loaded asynchronously, so the test waits until a RoundedBitmapDrawable has
        // replaced whatever drawable was there.
        idleUntil(() -> head.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(((RoundedBitmapDrawable) head.getDrawable()).isCircular());
    }

    @Test
    public void aboutUs() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_about_us));
        AboutUsActivity a = next(main, AboutUsActivity.class);
        assertEquals("关于我们", text(a, R.id.tv_common_title));
        // The expected text is fetched straight from the same API; requiring it to be non-empty
        // keeps the equality below from passing on an empty TextView.
        String content = api(HttpUtils.getApi().lookAboutUs()).getContent();
        assertTrue(content.length() > 0);
        idleUntil(() -> content.equals(text(a, R.id.tv_content)));
    }

    @Test
    public void shareReachesToasts() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_sharing_friends));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = d.getListView();
        // Four share targets. Position 2 is the third of them, and picking it is expected to end
        // in the failure toast.
        assertEquals(4, list.getCount());
        list.performItemClick(null, 2, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals("分享失败!", latestToast());
        click(main.findViewById(R.id.ll_sharing_friends));
        // The dialog's negative button cancels sharing, which shows the cancel toast instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("分享取消!", latestToast());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
