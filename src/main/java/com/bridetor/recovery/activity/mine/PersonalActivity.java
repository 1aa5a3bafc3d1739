/*
 * Shows and edits the signed-in user's profile, with every request keyed by SysInfo.getPhone().
 * onCreate binds the views, sets the title-bar save action and loads the profile, which bindData
 * copies into the fields. Tapping the head opens the picture dialog. The picked or captured photo
 * returns in onActivityResult, is shown at once, and a compressed copy goes to requestUpHead,
 * which updates the cached user info. Save sends the four edit fields and, on success, caches the
 * returned model and closes. Sign out removes the stored user and closes.
 */
package com.bridetor.recovery.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.base.UserModelDao;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.common.image.ImageLoader;
import com.bridetor.common.model.UserInfoModel;
import com.bridetor.common.utils.RequestUtils;
import com.bridetor.recovery.R;
import com.bridetor.recovery.common.SysInfo;
import com.bridetor.recovery.common.base.BaseActivity;
import com.bridetor.recovery.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvanor.mine.utils.Compressor;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.utils.StartUtils;
import com.ixvanor.mine.utils.ToastUtils;
import com.ixvanor.mine.utils.UserPermissionUtils;

import java.io.File;
import java.util.List;

public class PersonalActivity extends BaseActivity {
  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.rl_head)
  RelativeLayout rlHead;
  @BindView(R.id.tv_phone_number)
  TextView tvPhoneNumber;
  @BindView(R.id.tv_role)
  TextView tvRole;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_address)
  EditText etAddress;
  @BindView(R.id.et_zhifubao)
  EditText etZhifubao;
  @BindView(R.id.et_weixin)
  EditText etWeixin;
  @BindView(R.id.tv_sign_out)
  TextView tvSignOut;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal);
    // This must follow setContentView, since binding looks up the required views in the inflated
    // layout.
    ButterKnife.bind(this);
    // Tapping the right title text sends whatever is in the edit fields at that moment.
    setTitleRightText("保存", (view -> reqeustAlterPersonal()));
    setBack();
    setTitleText(R.string.str_seting);
    requestPersonalInfo();
  }

  public static void start(Activity activity) {
    IntentUtils.startActivity(activity, PersonalActivity.class);
  }

  /**
   * Only these two ids reach this method, so the switch needs no default.
   */
  @OnClick({ R.id.rl_head, R.id.tv_sign_out })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_head:
        Utils.showPicSelectDialog(this);
        break;
      case R.id.tv_sign_out:
        //退出登录
        signOutLogin();
        break;
    }
  }

  /**退出登陆*/
  private void signOutLogin() {
    // This removes the stored user and closes only this screen; any navigation afterwards is left
    // to the screens beneath it.
    UserModelDao.remove(PersonalActivity.this);
    finish();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 501 is handled. When UserPermissionUtils.checkPermissionsResult accepts
    // the results, the album opens with REQUEST_ALBUM, so the choice comes back through
    // onActivityResult.
    if (requestCode == 501) {
      if (UserPermissionUtils.checkPermissionsResult(permissions, grantResults)) {
        StartUtils.startAlbum(PersonalActivity.this, Utils.REQUEST_ALBUM);
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Album and camera results both take only the first picture, show it, compress it and upload
    // the compressed copy.
    if (requestCode == Utils.REQUEST_ALBUM) {
      List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
      if (!MineUtils.isEmptyList(result)) {
        String minPath = result.get(0).getPath();
        // The avatar is set from the local file before the upload, and requestUpHead's onFail does
        // nothing, so the new picture stays on screen even when the upload fails.
        ImageLoader.loadCircleCropImager(minPath, ivHead, R.drawable.ic_head);
        //进行压缩上传
        requestUpHead(Compressor.getDefault(this).compressToFile(new File(minPath)).getPath());
      } else {
        // An empty or missing result list only shows a toast; nothing is uploaded.
        ToastUtils.showShort("选择图片失败");
      }
    } else if (requestCode == Utils.REQUEST_CAMERA) {
      List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
      if (!MineUtils.isEmptyList(result)) {
        String minPath = result.get(0).getPath();
        ImageLoader.loadCircleCropImager(minPath, ivHead, R.drawable.ic_head);
        //进行压缩上传
        requestUpHead(Compressor.getDefault(this).compressToFile(new File(minPath)).getPath());
      } else {
        ToastUtils.showShort("拍照失败");
      }
    }
  }

  private void requestPersonalInfo() {
    String phone = SysInfo.getPhone();
    ProgressSubscriber<UserInfoModel> subscriber = new ProgressSubscriber<UserInfoModel>(this) {
      @Override public void onNext(UserInfoModel userInfoModel) {
        // bindData overwrites all four edit fields, so text typed before this response arrives is
        // replaced.
        bindData(userInfoModel);
      }

      @Override public void onFail(Throwable ex) {
        // Apart from the base handling, a failure leaves the fields empty.
        super.onFail(ex);
        //不处理错误
      }
    };
    HttpUtils.toSubscribe(HttpUtils.getApi().lookPersonal(phone), subscriber);
  }

  private void bindData(UserInfoModel model) {
    ImageLoader.loadCircleCropImager(model.getFilePath(), ivHead, R.drawable.ic_head);
    tvPhoneNumber.setText(model.getPhone());
    tvRole.setText(model.getRoleName());
    etName.setText(model.getName());
    etAddress.setText(model.getAddress());
    etZhifubao.setText(model.getAlipayNumber());
    etWeixin.setText(model.getWxpayNumber());
  }

  /**
   * Uses the same phone key as the other requests, and the caller passes the compressed file's
   * path.
   */
  public void requestUpHead(String path) {
    String phone = SysInfo.getPhone();
    ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(this) {
      // This path is the value returned by the server and shadows the method's parameter. The
      // server's value, not the local compressed path, is stored.
      @Override public void onNext(String path) {
        UserInfoModel userInfo = UserModelDao.getUserInfo();
        // The cached user object is changed in place and then refreshed, so other screens reading
        // UserModelDao see the new head path.
        userInfo.setFilePath(path);
        UserModelDao.refreshInfo(PersonalActivity.this);
      }

      @Override public void onFail(Throwable ex) {
        super.onFail(ex);
        //不处理错误
      }
    };
    RequestUtils.reqeustHead(phone, path, subscriber);
  }

  public void reqeustAlterPersonal() {
    String phone = SysInfo.getPhone();
    // All four fields are sent each time, empty ones included, so saving can overwrite values on
    // the server with blanks.
    String name = getTextViewText(etName);
    String address = getTextViewText(etAddress);
    String alipayNumber = getTextViewText(etZhifubao);
    String wxpayNumber = getTextViewText(etWeixin);
    ProgressSubscriber<UserInfoModel> subscriber = new ProgressSubscriber<UserInfoModel>(this) {
      @Override public void onNext(UserInfoModel userInfoModel) {
        alterSuccess(userInfoModel);
      }

      @Override public void onFail(Throwable ex) {
        super.onFail(ex);
        //不处理错误
      }
    };
    HttpUtils.toSubscribe(HttpUtils.getApi().alterPersonal(phone, name, address, alipayNumber, wxpayNumber), subscriber);
  }

  private void alterSuccess(UserInfoModel userInfoModel) {
    ToastUtils.showShort("保存成功");
    // The server's returned model replaces the cached one before the screen closes, so the
    // previous screen sees the saved values.
    UserModelDao.insertOrUpdate(this,userInfoModel);
    finish();
  }
}
