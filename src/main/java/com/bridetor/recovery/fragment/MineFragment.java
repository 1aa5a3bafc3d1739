/*
 * Profile screen. On every onStart it re-reads the login state and shows either the account block,
 * with avatar, phone and role, or the logged-out block. Taps on menu rows go through the onClick
 * switch; most open their activity via loginStartActivity, while About us and the login link open
 * directly. Sharing opens a share panel for a fixed web page. As the UMShareListener, the fragment
 * itself reports success, failure or cancel with a toast.
 */
package com.bridetor.recovery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.base.UserModelDao;
import com.bridetor.common.common.image.ImageLoader;
import com.bridetor.common.model.UserInfoModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.mine.AboutUsActivity;
import com.bridetor.recovery.activity.mine.MyOrderActivity;
import com.bridetor.recovery.activity.mine.MyWalletActivity;
import com.bridetor.recovery.activity.mine.PersonalActivity;
import com.bridetor.recovery.activity.mine.WaterOrderActivity;
import com.bridetor.recovery.activity.start.LoginActivity;
import com.bridetor.recovery.common.SysInfo;
import com.bridetor.recovery.common.base.BaseFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.ixvanor.mine.utils.ToastUtils;

public class MineFragment extends BaseFragment implements UMShareListener {
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_sharing_friends)
    LinearLayout llSharingFriends;
    @BindView(R.id.ll_my_seting)
    LinearLayout llMySeting;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_go_register)
    TextView tvGoRegister;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    /**
     * Snapshot of SysInfo.isLogin taken in initPage and refreshed on each onStart.
     */
    boolean isLogin;
    /**
     * Share targets offered in the panel, in this display order.
     */
    SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA
            .WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @OnClick({R.id.iv_head, R.id.ll_about_us, R.id.ll_my_order, R.id.ll_my_seting, R.id.ll_my_wallet,
            R.id.ll_sharing_friends, R.id.tv_go_login, R.id.ll_water_exchange_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:  //头像
                // The avatar and the settings row both lead to PersonalActivity.
                loginStartActivity(PersonalActivity.class, null);
                break;
            case R.id.ll_about_us:  //关于我们
                // About us opens without going through the login helper.
                AboutUsActivity.start(getActivity());
                break;
            case R.id.ll_my_order:  //我的订单
                loginStartActivity(MyOrderActivity.class, null);
                break;
            case R.id.ll_my_seting:  //设置
                loginStartActivity(PersonalActivity.class, null);
                break;
            case R.id.ll_my_wallet:  //我的钱包
                loginStartActivity(MyWalletActivity.class, null);
                break;
            case R.id.ll_sharing_friends:  //分享给好友
                sharing();
                break;
            case R.id.ll_water_exchange_order:  //水票兑换订单
                loginStartActivity(WaterOrderActivity.class, null);
                break;
            case R.id.tv_go_login:  //登录
                // Opens LoginActivity directly, bypassing loginStartActivity.
                LoginActivity.start(getActivity());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Refreshing in onStart rather than in onCreateView lets the page show a login or profile
     * change made in another activity once the user comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        initPage();
    }

    private void initPage() {
        isLogin = SysInfo.isLogin();
        // The two blocks are mutually exclusive: one is VISIBLE and the other GONE.
        llLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        llNoLogin.setVisibility(!isLogin ? View.VISIBLE : View.GONE);
        if (isLogin) {
            UserInfoModel userInfoModel = UserModelDao.getUserInfo();
            // A null or empty avatar path shows the default head; otherwise the image is loaded
            // cropped to a circle, with ic_head passed as the fallback drawable.
            if (TextUtils.isEmpty(userInfoModel.getFilePath()))
                ivHead.setImageResource(R.drawable.ic_head);
            else {
                ImageLoader.loadCircleCropImager(userInfoModel.getFilePath(),
                        ivHead,
                        R.drawable.ic_head);
            }
            // Empty phone or role values are replaced by the fallback text passed to
            // setEmptyPlaceholder.
            tvAccount.setText(setEmptyPlaceholder(userInfoModel.getPhone(), "未知"));
            tvIdentity.setText(setEmptyPlaceholder(userInfoModel.getRoleName(), "暂无"));
        } else {
            // When logged out, the avatar is reset so a previous user's image does not stay on the
            // reused view.
            ivHead.setImageResource(R.drawable.ic_head);
        }
    }


    private void sharing() {

        UMWeb web = new UMWeb("http://www.baidu.com");
        web.setTitle("速收");//标题
        web.setDescription("专业平台");//描述

        // The fragment is registered as the callback, so the four UMShareListener methods below
        // receive the outcome.
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(platforms)
                .setCallback(this)
                .open();

    }

    /**
     * Nothing is shown when sharing begins; only the final outcome produces a toast.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort("分享成功!");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShort("分享失败!");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort("分享取消!");

    }
}
