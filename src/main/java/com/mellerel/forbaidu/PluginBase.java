/*
 * Builds the JSON object sent for login verification, holding the access token (null becomes an
 * empty string) and a fixed version string.
 */
package com.mellerel.forbaidu;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录校验参数封装
 */
public class PluginBase {

	/**
	 * 组装登录校验所需的参数
	 */
	public static JSONObject assembleLoginPlatformParam(String accessToken) {
		JSONObject object = new JSONObject();
		try {
			object.put("access_token", accessToken == null? "" : accessToken);
			object.put("version", "3.6");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

}
