/*
 * Fragment counterpart of BaseActivity. It reads the cached phone via SysInfo and starts
 * activities through Utils.isLoginStartActivity with the host activity, which is null while
 * detached.
 */
package com.bridetor.recovery.common.base;

import android.app.Activity;
import android.os.Bundle;

import com.bridetor.common.base.BaseToolFragment;
import com.bridetor.recovery.common.SysInfo;
import com.bridetor.recovery.utils.Utils;

public class BaseFragment extends BaseToolFragment {
    public String getPhone(){
        return SysInfo.getPhone();
    }

    public void loginStartActivity(Class<? extends Activity> activityClass, Bundle bundle) {
        Utils.isLoginStartActivity(getActivity(), activityClass, bundle);
    }
}
