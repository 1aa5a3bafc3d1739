/*
 * Thin wrappers that build one API call each through HttpUtils.getApi() and pass it to
 * HttpUtils.toSubscribe. The caller's ProgressSubscriber receives the outcome, and none of the
 * methods returns a value.
 */
package com.bridetor.common.utils;

import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.UserTypeModel;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 网络工具
 */
public class RequestUtils {

    /**
     * Result callback. onFail receives the failure.
     */
    public interface ResultCallback<T> {
        void onNext(T data);

        void onFail(Throwable throwable);
    }

    public static void reqesutSendVerificationCode(String userMobile, String type, ProgressSubscriber<Object> subscriber) {
        HttpUtils.toSubscribe(HttpUtils.getApi().sendCode(userMobile, type), subscriber);
    }

    /**
     * 查看用户类型
     */
    public static void reqesutUserType(ProgressSubscriber<List<UserTypeModel>> subscriber) {
        // The two user-type requests differ only in this argument: 1 here, 2 in reqesutBUserType.
        HttpUtils.toSubscribe(HttpUtils.getApi().lookUserType(1), subscriber);
    }

    /**
     * 查看用户类型B
     */
    public static void reqesutBUserType(ProgressSubscriber<List<UserTypeModel>> subscriber) {
        HttpUtils.toSubscribe(HttpUtils.getApi().lookUserType(2), subscriber);
    }


    /**
     * 上传头像
     */
    public static void reqeustHead(String phone, String filePath, ProgressSubscriber<String> subscriber) {
        // The field name is fixed to "head", so only an empty filePath makes
        // creatMultipartBodyPart return null.
        MultipartBody.Part part = CommonUtils.creatMultipartBodyPart("head", filePath);
        if (part == null) {
            // With no part, no request is made and the subscriber is never called, so the caller
            // gets no callback at all.
            return;
        }
        HttpUtils.toSubscribe(HttpUtils.getApi().uploadHead(phone, part), subscriber);
    }

    public static void requestReceiveOrder(String phone, int ordersId, ProgressSubscriber<Object> subscriber) {
        // phone and ordersId go to bReceiveOrder unchanged.
        HttpUtils.toSubscribe(HttpUtils.getApi().bReceiveOrder(phone, ordersId), subscriber);
    }
}
