/*
 * Central constants for the app: the debug flag, the API base path, the permissions to request at
 * runtime, the shared-preference key for the user record, and codes for order states and user
 * types.
 */
package com.bridetor.common.common;

import android.Manifest;

public class Constans {

    public static final boolean DEBUG = false;

    /**
     * Mutable base path, read through getNetworkPath and replaceable with setNetworkPath; it
     * starts equal to EXTERNAL_NETWORK.
     */
    private static String NETWORK_PATH = "http://203.0.113.10:8081/api/";

    /**外网的传参*/
    public static final String EXTERNAL_NETWORK = "http://203.0.113.10:8081/api/";

    public static String getNetworkPath() {
        return NETWORK_PATH;
    }

    /**
     * Changes only this static field, so it affects callers that read getNetworkPath afterwards,
     * not values already built from the old path.
     */
    public static void setNetworkPath(String path) {
        NETWORK_PATH = path;
    }

    /**需要动态申请的权限*/
    public static class Permission {
        public static final String[] mPermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_APN_SETTINGS};
    }

    /***
     * 保存到shared字段名称
     */
    public static class Shared {
        /**
         * Key under which UserModelDao stores the user JSON.
         */
        public static final String USERINFO = "userinfo";
    }

    /**
     * Order states run from 0 to 2 and user types from 1 to 4; the two groups share values, so
     * compare a code only within its own group.
     */
    public static class Constan{
        public static final String WX_ID = "WX_APP_ID_PLACEHOLDER";
        public static final String WX_ID_B = "WX_APP_ID_PLACEHOLDER";

        /**微信公众号*/
        public final static String WECHAT_PUBLIC_NUMBER = "10000000000";

        /**联系客服微信号*/
        public final static String CUSTOMER_SERVICE_WECHAT = "10000000000";

        /**服务企业号*/
        public final static String SERVICE_PHONE_NUMBER = "4000000000";

        /**企业号显示的*/
        public final static String SERVICE_PHONE_NUMBER_SHOW = "400-000-0000";

        /**待接单*/
        public final static int ORDER_STATE_UNACCEPTED = 0;

        /**已领取*/
        public final static int ORDER_STATE_RECEIVED = 1;

        /**已完成*/
        public final static int ORDER_STATE_COMPLETED = 2;

        /**用户类型：业主*/
        public final static int USER_OWNER_SUPPLY = 1;

        /**用户类型：企业*/
        public final static int USER_COMPANY_SUPPLY = 2;

        /**用户类型：废品*/
        public final static int USER_WASTE_SUPPLY = 3;

        /**用户类型：保洁*/
        public final static int USER_BALING_SUPPLY = 4;
    }
}
