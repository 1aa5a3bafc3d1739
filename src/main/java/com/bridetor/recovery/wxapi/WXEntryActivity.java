/*
 * Entry activity that leaves all handling to Umeng's WXCallbackActivity; onCreate only calls the
 * parent.
 */
package com.bridetor.recovery.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//用于和微信客户端交互

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
