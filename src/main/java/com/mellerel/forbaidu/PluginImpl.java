/*
 * Connects the game framework to the Baidu game SDK and reports every outcome through the shared
 * callback manager. init configures the SDK from this plugin's config map. Login takes the SDK's
 * access token, turns it into a framework token and verifies it with the server; the first
 * successful check also registers the account-switch and session-expiry listeners. Payment first
 * gets an order id from the framework, then starts the SDK payment and maps its result codes onto
 * Code values. The lifecycle hooks call the SDK only after an activity has been set.
 */
package com.mellerel.forbaidu;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.data.SdkConfig;
import com.mellerel.framework.platform.IVerifyCallBack;
import com.mellerel.framework.platform.MelleRelComImpl;
import com.mellerel.framework.util.MelleRelLog;
import com.youzu.bcore.base.BCoreLog;
import com.youzu.su.platform.utils.BasePlugin;
import com.youzu.su.platform.utils.BaseTools;
import com.youzu.su.platform.utils.PluginTools;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度网游渠道插件实现
 */
public class PluginImpl extends BasePlugin {
	/**
	 * Set by init or setActivity; while it is null the lifecycle hooks and callOtherFunction skip
	 * their SDK calls.
	 */
	private Activity mActivity = null;
	private Map<String, String> sdkConfig = null;
	private CallBackListenerManager callBack = null;
	private String tag = "百度网游";
	private String jarName = "com.mellerel.forbaidu.PluginImpl";
	private final String dkAppId = "dkappid";
	private final String dkAppKey = "dkappkey";
	/**
	 * Makes sure the account-switch and session listeners are registered only once per instance,
	 * even though loginVerify runs again after every account switch.
	 */
	private boolean isRegister;

	private static PluginImpl instance = null;

	/**
	 * The first call builds the instance, and its constructor reads the config map at that moment,
	 * so init later uses whatever SdkConfig held then.
	 */
	public static PluginImpl getInstance() {

		if (instance == null) {
			instance = new PluginImpl();
		}

		return instance;
	}

	private PluginImpl() {
		callBack = CallBackListenerManager.getInstance();
		// The config map is looked up by this class's fully qualified name.
		sdkConfig = SdkConfig.getInstance().getMapByName(jarName);

	}

	@Override
	public void init(Activity activity) {
		MelleRelLog.d(tag, "log init");
		mActivity = activity;

		String dkAppId = sdkConfig.get("dkappid");
		String dkAppKey = sdkConfig.get("dkappkey");
				
		// The old-SDK compatibility keys are applied only when both are non-empty; if either is
		// missing, that setting is skipped and init goes on.
		if (!TextUtils.isEmpty(dkAppId) && !TextUtils.isEmpty(dkAppKey)) {
			MelleRelLog.d(tag, "兼容多酷,设置多酷appId和appKey");
			BDGameSDK.oldDKSdkSetting(dkAppId, dkAppKey);
		} else {
			MelleRelLog.d(tag, "不兼容多酷");
		}

		// Integer.parseInt throws NumberFormatException if "appid" is absent or not a number, so
		// init fails before the SDK is called.
		int appId = Integer.parseInt(sdkConfig.get("appid"));
		String appKey = sdkConfig.get("appkey");
		String screenOrientation = sdkConfig.get("orientation"); // 0为横屏，其他为竖屏

		BDGameSDKSetting appInfo = new BDGameSDKSetting();
		appInfo.setAppID(appId);
		appInfo.setAppKey(appKey);
		// RELEASE环境
		appInfo.setDomain(BDGameSDKSetting.Domain.RELEASE);

		// Only the exact string "0" selects landscape; null, empty or any other value gives
		// portrait.
		if ("0".equals(screenOrientation)) {
			appInfo.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);

		} else {

			appInfo.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
		}
		BDGameSDK.init(activity, appInfo, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only code 0 counts as success. -10 and every other code both report INIT_FAILURE
				// and differ only in their message text.
				switch (resultCode) {
				case 0:
					BDGameSDK.getAnnouncementInfo(mActivity); // 获取游戏公告
					callBack.callPlatformInitResult("init success|"
							+ resultCode + "|resultDesc为" + resultDesc,
							Code.SUCCESS);
					// The version check runs only after a successful init, so its result always
					// follows the init result.
					checkVersion();
					break;
				case -10:
					callBack.callPlatformInitResult("init failed|" + resultCode
							+ "|resultDesc为" + resultDesc, Code.INIT_FAILURE);
					break;
				default:
					callBack.callPlatformInitResult("走到默认，默认初始化失败|"
							+ resultCode + "|resultDesc为" + resultDesc,
							Code.INIT_FAILURE);
					break;
				}
			}
		});
	}

	@Override
	public void checkVersion() {
		callBack.callCheckVersionResult("无更新接口", Code.SUCCESS, 102);
	}



	@Override
	public void loginMode2(GameData gameData) {

		BDGameSDK.login(mActivity, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				switch (resultCode) {
				case 0:
					// 登录成功后用accessToken做服务端校验
					boolean isLogined = BDGameSDK.isLogined();
					if (isLogined) {
						JSONObject obj = PluginBase
								.assembleLoginPlatformParam(BDGameSDK
										.getLoginAccessToken());
						String accountId = BDGameSDK.getLoginUid();
						// The final login result is reported later, from loginVerify's
						// asynchronous server callback, not here.
						loginVerify(accountId, obj);
					} else {
						callBack.callLoginResult("登陆失败|" + resultCode
								+ "|resultDesc为" + resultDesc, Code.LOGIN_FAILURE);
					}
					break;
				case -20:
					callBack.callLoginResult("登陆取消|" + resultCode
							+ "|resultDesc为" + resultDesc, Code.LOGIN_CANCEL);
					break;
				default:
					callBack.callLoginResult("登陆失败|" + resultCode
							+ "|resultDesc为" + resultDesc, Code.LOGIN_FAILURE);
					break;
				}
			}
		});
	}
	
	
	/**
	 * token待校验
	 */
	private void loginVerify(final String accountId, JSONObject obj) {
		if (null == obj || obj.length() <= 0) {
			callBack.callLoginResult("login verify json is empty",
					Code.LOGIN_VERIFY_JSON_EMPTY);
		} else {
			// The token is derived from the JSON text of the parameters; an empty result stops the
			// flow before any server request is made.
			String token = MelleRelComImpl.generateTokenEx(obj.toString());
			if (TextUtils.isEmpty(token)) {
				callBack.callLoginResult(
						"login verify token is empty",
						Code.LOGIN_VERIFY_TOKEN_EMPTY);
			} else {
				MelleRelComImpl.loginVerify(accountId,token,
						new IVerifyCallBack() {
							@Override
								public void callBack(int ret, String result) {
								// The server's code and message are passed to the game unchanged.
								// The float view is shown only when that code equals Code.SUCCESS
								// (1).
								callBack.callLoginResult(result,ret);
								BCoreLog.d("callLoginResult " + result+"|"+ret+"|"+isRegister);
								if (ret == Code.SUCCESS) {//验证登陆成功才显示浮动框
									BDGameSDK.showFloatView(mActivity);
									// loginVerify also runs after every account switch, so without
									// this flag the listeners would be registered again on each
									// re-login.
									if(!isRegister)
									{
										BCoreLog.d("initChangeAccountAndSession");
										isRegister = true;
										initChangeAccountAndSession();//注册切换账号和session过时的回调
										
									}

								}
							}
						});
			}
		}
	}
	
	
	/**
	 * 注册切换账号和session过时的回调
	 */
	private void initChangeAccountAndSession() {
		BDGameSDK.setSuspendWindowChangeAccountListener(mActivity,
				new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc, Void extraData) {
						// -20 is ignored and sends no callback. On 0 the float view is closed, a
						// logout of type 110 is reported, and the new account is verified again; a
						// successful check shows the float view again.
						switch (resultCode) {
						case -20:

							break;
						case 0: {
							BDGameSDK.closeFloatView(mActivity);
							callBack.callLogoutResult("悬浮窗注销成功",Code.SUCCESS,110); 
							// 切换成功后重新校验新账号
							boolean isLogined = BDGameSDK.isLogined();
							if (isLogined) {
								JSONObject obj = PluginBase
										.assembleLoginPlatformParam(BDGameSDK
												.getLoginAccessToken());
								String accountId = BDGameSDK.getLoginUid();
								loginVerify(accountId, obj);
							} else {
								callBack.callLoginResult("悬浮窗注销后登陆失败|"
										+ resultCode + "|resultDesc为"
										+ resultDesc, Code.LOGIN_FAILURE);
							}
						}
							break;
						// Any other code is treated as a plain logout with no re-login.
						default: {
							BDGameSDK.closeFloatView(mActivity);
							callBack.callLogoutResult("logout success",Code.SUCCESS,110); 

						}
							break;
						}

					}
				});

		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int code, String resultDesc, Void extraData) {
				// Only code 0 is reported, as a successful logout of type 109; other codes are
				// ignored.
				if (code == 0) {
					BDGameSDK.closeFloatView(mActivity);
					callBack.callLogoutResult(
							"session失效，请重新登录|" + code + "|resultDesc为"
									+ resultDesc, Code.SUCCESS,109);
				}
			}
		});
	}

	@Override
	public void logout(GameData gameData) {
		// SDK logout and closing the float view happen first; success is then reported right away,
		// without waiting for any SDK result.
		BDGameSDK.logout();
		BDGameSDK.closeFloatView(mActivity);
		callBack.callLogoutResult("logout success",Code.SUCCESS,109); 
	}

	@Override
	public int getLogoutType() {
		return 114;
	}

	@Override
	public void pay(int amount, String productId, String productName,
			String productDesc, String pointRate, String pointName,
			String orderTitle, final String customData, int channelId,
			GameData gameData) {
		
		// The SDK payment starts only inside this success callback. This method adds no failure
		// callback, so the game hears nothing from here if getting the order id fails.
		PluginTools.getOrderId(jarName, amount, channelId, productId,
				productName, customData, gameData, new BaseTools.IOrderIdSuccessCallBack() {
					@Override
					public void onSuccess(String relpid, String orderId) {

						String loginData = gameData.getLoginData();
						MelleRelLog.d(tag, "loginData:" + loginData);
						// loginData中有uid时优先使用，否则使用accountId
						String uid = gameData.getAccountId();
						// The "uid" from loginData takes priority over accountId. For example,
						// {"uid":"42"} gives uid "42"; malformed JSON prints the stack trace and
						// keeps accountId.
						if (!TextUtils.isEmpty(loginData)) {
							try {
								JSONObject obj = new JSONObject(loginData);
								uid = obj.optString("uid", uid);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						MelleRelLog.d(tag, "支付的时候使用的uid为:" + uid);

						PayOrderInfo payOrderInfo = new PayOrderInfo();
						payOrderInfo.setCooperatorOrderSerial(orderId);
						payOrderInfo.setProductName(productName);//商品名称
						// amount is taken as whole currency units and sent in cents, so 6 becomes
						// 600.
						payOrderInfo.setTotalPriceCent(amount * 100);
						payOrderInfo.setExtInfo("");
						payOrderInfo.setCpUid(uid);

						BCoreLog.d("支付参数:"+orderId+"|"+productName+"|"+amount * 100+"|"+uid);

						// The payment outcome arrives in payCallBack, which is shared by all
						// payments.
						BDGameSDK.pay(mActivity, payOrderInfo,null, payCallBack);
					}
				});
	}

	/**
	 * Maps the SDK's payment result codes onto Code values and adds the raw code and description
	 * to the message.
	 */
	IResponse<PayOrderInfo> payCallBack = new IResponse<PayOrderInfo>() {

		@Override
		public void onResponse(int resultCode, String resultDesc,
				PayOrderInfo payOrderInfo) {
			String msg = "";
			int code = -1;
			switch (resultCode) {
			case 0:
				msg = "支付成功";
				code = Code.SUCCESS;
				break;
			case -31:
				msg = "支付失败";
				code = Code.PAY_FAILURE;
				break;
			case -30:
				msg = "pay cancel";
				code = Code.PAY_CANCEL;
				break;
			case -32:
				msg = "订单已经提交，支付结果未知";
				code = Code.PAY_RESULT_UNKNOW;
				break;
			default:
				msg = "其他未知错误";
				code = Code.PAY_UNKNOM;
				break;

			}

			// For example, -30 gives "pay cancel|-30|resultDesc为…" with Code.PAY_CANCEL, which is
			// -10206.
			msg += "|" + resultCode + "|resultDesc为" + resultDesc;

			callBack.callPayResult(msg, code);

		}
	};

	@Override
	public void exit(GameData gameData) {
		// The exit result (103) is reported only when the SDK's exit listener fires; if the exit
		// is abandoned, nothing is reported.
		BDGameSDK.gameExit(mActivity, new OnGameExitListener() {
			@Override
			public void onGameExit() {
				callBack.callExitGameResult("has exit page", 103);
			}
		});

	}

	@Override
	public void onResumeGame(GameData gameData) {
		if (mActivity != null) {
			BDGameSDK.onResume(mActivity);
		}
	}

	@Override
	public void onPauseGame(GameData gameData) {
		if (mActivity != null) {
			BDGameSDK.onPause(mActivity);
		}
	}

	@Override
	public void onExitGame(GameData gameData) {
		if (mActivity != null) {
			BDGameSDK.closeFloatView(mActivity);
		}
	}

	@Override
	public void onDestroy() {
		if (mActivity != null) {
			BDGameSDK.closeFloatView(mActivity);
		}
	}

	@Override
	public void setActivity(Activity activity) {
		this.mActivity = activity;
	}

	@Override
	public void callOtherFunction(final String functionName,
			String functionParam) {
		// Only "queryLoginUser" with a non-null activity is handled; other names get no callback,
		// and a null functionName throws NullPointerException.
		if (functionName.equals("queryLoginUser")
				&& mActivity != null) {
			BDGameSDK.queryLoginUserAuthenticateState(mActivity,
					new IResponse<Integer>() {

						@Override
						public void onResponse(int resultCode,
								String resultDesc, Integer loginUserState) {
							if (resultCode == 0) {
								JSONObject otherJson = new JSONObject();
								// The Integer state is unboxed here. States 0 and 1 report flag
								// "false" and state 2 reports "true", all as strings with
								// Code.SUCCESS; any other state sends no callback.
								switch (loginUserState) {
								case 0:
									try {
										otherJson.put("msg", "该用户未进行实名认证");
										otherJson.put("flag", "false");
										callBack.callOtherFunctionResult(
												functionName,
												otherJson.toString(),
												Code.SUCCESS);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									break;
								case 1:
									try {
										otherJson.put("msg", "该用户已认证：未成年");
										otherJson.put("flag", "false");
										callBack.callOtherFunctionResult(
												functionName,
												otherJson.toString(),
												Code.SUCCESS);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									break;
								case 2:
									try {
										otherJson.put("msg", "该用户已认证：成年");
										otherJson.put("flag", "true");
										callBack.callOtherFunctionResult(
												functionName,
												otherJson.toString(),
												Code.SUCCESS);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									break;

								default:
									break;
								}
							} else {

								// A non-zero SDK result reports OTHER_FAILURE with a JSON body in
								// which flag is the boolean false.
								callBack.callOtherFunctionResult(functionName,
										"{\"flag\":false}", Code.OTHER_FAILURE);
							}
						}
					});

		}

	}

}
