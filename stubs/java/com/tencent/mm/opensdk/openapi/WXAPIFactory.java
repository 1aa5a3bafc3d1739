// Stand-in for the WeChat open SDK (a billing service, not rebuilt): the handle reports WeChat not
// installed and sends nothing (unpaid) unless a test has called setPaidForTest(true).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static volatile boolean sPaid;

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return sPaid;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return sPaid;
            }
        };
    }
}
