package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * 百度游戏SDK的替身（stubs，非真实SDK，不连百度服务器）：当场在调用线程回调。
 * 只有玩家或百度服务器才能决定的事放在公开静态字段和保存的监听里，由测试设置、调用和读取。
 */
public class BDGameSDK {
	/** 登录结果码：0登录，-20玩家取消 */
	public static int loginResultCode = 0;
	/** 支付结果码：替身未付款（-31），只有测试可设为已付（0） */
	public static int payResultCode = -31;
	/** 实名认证状态：0未认证，1未成年，2成年 */
	public static int authenticateState = 0;
	/** 悬浮窗是否显示 */
	public static boolean floatViewShown;
	/** 兼容多酷的设置 */
	public static String oldDKSetting;
	/** 最近一次onResume、onPause收到的Activity */
	public static Activity resumed, paused;
	/** 悬浮窗切换账号和session失效的监听 */
	public static IResponse<Void> changeAccountListener, sessionInvalidListener;
	private static String uid, accessToken;

	public static void oldDKSdkSetting(String appId, String appKey) {
		oldDKSetting = appId + "|" + appKey;
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		String desc = "appid=" + setting.appId + ",orientation=" + setting.orientation;
		boolean ok = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
		response.onResponse(ok ? 0 : -10, desc, null);
	}

	public static void getAnnouncementInfo(Activity activity) {
		Log.d("BDGameSDK", "getAnnouncementInfo");
	}

	/**
	 * The real SDK's login waits for the player in its own login screen. This stub answers at once
	 * with loginResultCode. Only when that code is 0 does it make a new random uid and token;
	 * otherwise it keeps any earlier ones.
	 */
	public static void login(Activity activity, IResponse<Void> response) {
		if (loginResultCode == 0) {
			uid = UUID.randomUUID().toString();
			accessToken = UUID.randomUUID().toString();
		}
		response.onResponse(loginResultCode, "login uid=" + uid, null);
	}

	public static boolean isLogined() {
		return uid != null;
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void showFloatView(Activity activity) {
		floatViewShown = true;
	}

	public static void closeFloatView(Activity activity) {
		floatViewShown = false;
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void logout() {
		uid = null;
		accessToken = null;
	}

	/**
	 * The real SDK's pay opens its own payment screen for the player. This stub ignores the
	 * activity and extra. It answers at once with payResultCode and returns the same order.
	 */
	public static void pay(Activity activity, PayOrderInfo order, String extra, IResponse<PayOrderInfo> response) {
		response.onResponse(payResultCode, "pay " + order, order);
	}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		listener.onGameExit();
	}

	public static void onResume(Activity activity) {
		resumed = activity;
	}

	public static void onPause(Activity activity) {
		paused = activity;
	}

	public static void queryLoginUserAuthenticateState(Activity activity, IResponse<Integer> response) {
		if (isLogined()) {
			response.onResponse(0, "state=" + authenticateState, authenticateState);
		} else {
			response.onResponse(-1, "not logged in", null);
		}
	}
}
