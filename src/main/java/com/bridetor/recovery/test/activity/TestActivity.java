/*
 * A test screen where tapping the button opens a camera-or-album dialog. When the result returns,
 * the compressed path of the chosen picture is loaded into the image view. onCreate inflates the
 * layout and wires the button before setBack runs. Results that are not RESULT_OK, or that carry
 * no data, are dropped. show() offers the same choice but first checks camera permission with
 * request code 100, and onRequestPermissionsResult starts the camera once that grant comes back.
 */
package com.bridetor.recovery.test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bridetor.common.common.image.ImageLoader;
import com.bridetor.common.utils.PicStartUtils;
import com.bridetor.recovery.R;
import com.bridetor.recovery.common.base.BaseActivity;
import com.bridetor.recovery.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvanor.mine.utils.DialogUtils;
import com.ixvanor.mine.utils.UserPermissionUtils;

import java.util.List;

/**
 * 测试类
 */
public class TestActivity extends BaseActivity implements View.OnClickListener {
    private Button button;
    private ImageView imageView;

    /**
     * REQUEST_CAMERA is 101 here, while Utils uses 100 for camera and 101 for album.
     * onActivityResult below accepts 100, 101 and 102.
     */
    public static final int REQUEST_CAMERA = 101;
    /**
     * 102 is used only by show(); no Utils constant shares it.
     */
    public static final int REQUEST_ALBUM = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // initView must run after setContentView, since findViewById searches the inflated layout.
        initView();
        setBack();
    }


    private void initView() {
        button = findViewById(R.id.button);
        button.setOnClickListener(this);
        imageView=findViewById(R.id.imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
               // This dialog sends Utils' codes 100 and 101, not this class's constants.
               Utils.showPicSelectDialog(this);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker and a missing intent both end here, so the result list is never read
        // from a null intent.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Codes 100, 101 and 102 take the same path. A camera shot or album pick from Utils' dialog
        // or show() loads the compressed path of the first item.
        if (REQUEST_CAMERA == requestCode) {
            // Only the first selected item is shown, so the returned list must hold at least one
            // entry.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            ImageLoader.loadBannerImager(selectList.get(0).getCompressPath(), imageView, 0);
        } else if (Utils.REQUEST_CAMERA == requestCode || REQUEST_ALBUM == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            ImageLoader.loadBannerImager(selectList.get(0).getCompressPath(), imageView, 0);
        }
    }
    public void show() {
        // Index 0 is the camera and 1 the album, matching the order of the label array.
        DialogUtils.creatItemsDialog(this, new String[]{"相机","相册"},(dialog, which) -> {
            if (which == 0) {
                // 100 is the permission request code that onRequestPermissionsResult checks. If
                // the permission is not yet granted, the camera starts only after the grant
                // arrives there.
                if (UserPermissionUtils.checkPermissionsAuthorization(this,
                        100, "android.permission.CAMERA")) {
                    PicStartUtils.startCamera(this, REQUEST_CAMERA);
                }
            } else if (which == 1) {
                PicStartUtils.selectSinglePicture(this, REQUEST_ALBUM);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code-100 request from show() is handled, and the camera starts only if
        // checkPermissionsResult approves the returned grants.
        if (requestCode == 100) {
            if (UserPermissionUtils.checkPermissionsResult(permissions, grantResults)) {
                PicStartUtils.startCamera(this, REQUEST_CAMERA);
            }
        }
    }

}
