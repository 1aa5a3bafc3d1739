/*
 * Application class that runs once when the process starts. It registers the toast helper, loads
 * the stored user into UserModelDao, sets Glide's view tag id, and configures the analytics and
 * share SDKs. Its static getPhone and isLogin let screens read the cached user through this class.
 */
package com.bridetor.recovery.common;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.bumptech.glide.request.target.ViewTarget;
import com.bridetor.common.base.UserModelDao;
import com.bridetor.recovery.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.ixvanor.mine.utils.ToastUtils;

public class SysInfo extends MultiDexApplication {
    public static String getPhone() {
        return UserModelDao.getPhone();
    }

    public static boolean isLogin() {
        return UserModelDao.isLogin();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.register(getApplicationContext());
        // Restores the saved user before any screen calls getPhone or isLogin, because both read
        // the in-memory copy.
        UserModelDao.setUserInfo(UserModelDao.query(this));
        MultiDex.install(this);
        // Glide stores its request under this id, which leaves each view's plain tag free for
        // other use.
        ViewTarget.setTagId(R.id.glide_id);

        initUMConfigure();

    }

    private void initUMConfigure() {
        //关闭log
        UMConfigure.setLogEnabled(false);
        //初始化SDK
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", 1, "");
        // 选用普通场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //配置第三方平台的信息
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //统计Crash信息
        MobclickAgent.setCatchUncaughtExceptions(true);
    }
}
