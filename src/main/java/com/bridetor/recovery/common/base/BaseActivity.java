/*
 * Activity base that adds two shortcuts: the cached user's phone via SysInfo, and starting an
 * activity through Utils.isLoginStartActivity with this activity as context.
 */
package com.bridetor.recovery.common.base;

import android.app.Activity;
import android.os.Bundle;

import com.bridetor.common.base.BaseToolActivity;
import com.bridetor.recovery.common.SysInfo;
import com.bridetor.recovery.utils.Utils;

public class BaseActivity extends BaseToolActivity {

    public String getPhone(){
        return SysInfo.getPhone();
    }

    public void loginStartActivity(Class<? extends Activity> activityClass, Bundle bundle) {
        Utils.isLoginStartActivity(this, activityClass, bundle);
    }


}
