/*
 * Keeps the signed-in user as a static in-memory model and mirrors it as Gson JSON in shared
 * preferences under Shared.USERINFO. insertOrUpdate sets both, refreshInfo rewrites storage from
 * whatever model is cached, and remove clears both. query only reads storage back and leaves the
 * cache alone, so after a restart a caller must pass query's result to setUserInfo before isLogin
 * reports true.
 */
package com.bridetor.common.base;

import android.content.Context;
import android.text.TextUtils;

import com.bridetor.common.common.Constans.Shared;
import com.bridetor.common.model.UserInfoModel;
import com.google.gson.Gson;
import com.ixvanor.mine.utils.SPUtils;

/***
 *
 * 用户信息表
 */
public class UserModelDao {
	/**
	 * Null means logged out; isLogin and getPhone both test this field.
	 */
	private static UserInfoModel userInfo;

	public static UserInfoModel getUserInfo() {
		return userInfo;
	}

	public static void setUserInfo(UserInfoModel userInfo) {
		UserModelDao.userInfo = userInfo;
	}

	/***
	 * 是否已经登录
	 * 
	 * @return
	 */
	public static boolean isLogin() {
		return getUserInfo() != null;
	}

	/***
	 * 插入或更新
	 */
	public static void insertOrUpdate(Context context, UserInfoModel model) {
		setUserInfo(model);
		SPUtils.putSharePre(context, Shared.USERINFO,
				new Gson().toJson(model));

	}
	
	public static void refreshInfo(Context context) {
		SPUtils.putSharePre(context, Shared.USERINFO,
				new Gson().toJson(getUserInfo()));
	}

	/***
	 * 删除用户
	 */
	public static void remove(Context context) {
		setUserInfo(null);
		SPUtils.removeSharePre(context, Shared.USERINFO);
	}

	/***
	 * 查找用户记录
	 */
	public static UserInfoModel query(Context context) {
		String json = SPUtils.getSharePreStr(context, Shared.USERINFO);
		if (!TextUtils.isEmpty(json)){
			return new Gson().fromJson(json, UserInfoModel.class);
		}else {
			return null;
		}
	}
	
	/**
	 * 获取手机号
	 * @return
	 */
	public static String getPhone(){
		return getUserInfo() != null ? getUserInfo().getPhone() : "";
	}

}
