package com.mellerel.framework.platform;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

/**
 * 框架与登录校验服务器的替代品（stubs，非真实框架）
 */
public class MelleRelComImpl {
	/**
	 * 生成携带校验参数json的token
	 */
	public static String generateTokenEx(String json) {
		return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * 校验token：access_token非空时返回1和含uid的结果
	 */
	public static void loginVerify(String accountId, String token, IVerifyCallBack callBack) {
		String accessToken;
		try {
			accessToken = new JSONObject(new String(Base64.getDecoder().decode(token),
					StandardCharsets.UTF_8)).optString("access_token");
		} catch (Exception e) {
			accessToken = "";
		}
		if (accessToken.isEmpty()) {
			callBack.callBack(0, "login verify failed: access_token is empty");
		} else {
			callBack.callBack(1, "{\"uid\":" + JSONObject.quote(accountId) + "}");
		}
	}
}
