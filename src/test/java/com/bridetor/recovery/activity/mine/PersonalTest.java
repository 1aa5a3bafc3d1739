/*
 * Reaches PersonalActivity from the Mine tab's settings entry after logging in the seeded user.
 * personal() returns only once the name field holds the server's profile, so every test starts
 * from a loaded form. The tests check that edits are saved both to the server and to the local
 * user record, that a picked head image is uploaded as a scaled-down JPEG and shown as a circle,
 * and that signing out clears the stored user.
 */
package com.bridetor.recovery.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.bridetor.common.base.UserModelDao;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.model.UserInfoModel;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Profile load and save, head upload, sign out. */
public class PersonalTest extends AppTestBase {

    @Test
    public void profileLoadedAndSaved() {
        PersonalActivity p = personal();
        assertEquals("业主", text(p, R.id.tv_role));
        assertEquals("zhangsan@example.com", text(p, R.id.et_zhifubao));
        assertEquals("zhangsan_wx", text(p, R.id.et_weixin));
        type(p, R.id.et_name, "张小三");
        type(p, R.id.et_address, "上海市");
        click(p.findViewById(R.id.tv_common_right));
        idleUntil(p::isFinishing);
        assertEquals("保存成功", latestToast());
        // Reading the profile back through the API shows the save reached the server. The
        // unchanged WeChat number shows that fields the user did not touch were kept.
        UserInfoModel server = api(HttpUtils.getApi().lookPersonal(PHONE));
        assertEquals("张小三", server.getName());
        assertEquals("上海市", server.getAddress());
        assertEquals("zhangsan_wx", server.getWxpayNumber());
        // The locally stored user is updated as well.
        assertEquals("张小三", UserModelDao.query(p).getName());
    }

    @Test
    public void headPickedShownCompressedUploaded() throws Exception {
        PersonalActivity p = personal();
        // Clicking the head row opens a list dialog. Item 1 starts an ACTION_GET_CONTENT picker,
        // and the idle is needed because performItemClick does not go through click().
        click(p.findViewById(R.id.rl_head));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, 1, 0);
        shadowOf(getMainLooper()).idle();
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A cancelled pick gives a failure toast and uploads nothing.
        shadowOf(p).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("选择图片失败", latestToast());
        File png = new File(p.getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 3000x2000 PNG large enough to need shrinking. The checks below expect the uploaded
            // file to be a JPEG 750 pixels wide.
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, out);
        }
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The local user gains a file path only after the upload answers, and the server must hold
        // the same URL.
        idleUntil(() -> UserModelDao.query(p).getFilePath() != null);
        String url = UserModelDao.query(p).getFilePath();
        assertEquals(url, api(HttpUtils.getApi().lookPersonal(PHONE)).getFilePath());
        ImageView head = p.findViewById(R.id.iv_head);
        idleUntil(() -> head.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(((RoundedBitmapDrawable) head.getDrawable()).isCircular());
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        // Downloads the uploaded file and decodes it into the Options, which fills in outMimeType
        // and outWidth.
        try (InputStream in = new URL(url).openStream()) {
            android.graphics.BitmapFactory.decodeStream(in, null, o);
        }
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(750, o.outWidth);
    }

    @Test
    public void signOut() {
        PersonalActivity p = personal();
        // Signing out finishes the activity at once, deletes the local user and leaves isLogin
        // false.
        click(p.findViewById(R.id.tv_sign_out));
        assertTrue(p.isFinishing());
        assertNull(UserModelDao.query(p));
        assertFalse(UserModelDao.isLogin());
    }

    private PersonalActivity personal() {
        login();
        Activity main = mineTab();
        click(main.findViewById(R.id.ll_my_seting));
        PersonalActivity p = next(main, PersonalActivity.class);
        idleUntil(() -> "张三".equals(text(p, R.id.et_name)));
        assertEquals(PHONE, text(p, R.id.tv_phone_number));
        return p;
    }
}
