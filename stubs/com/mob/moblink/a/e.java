package com.mob.moblink.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MobLink库中携带信息的异常的替代品（stubs，非真实库）：信息可为JSON
 */
public class e extends Exception {
	private final String info;

	public e(String info) {
		super(info);
		this.info = info;
	}

	public e(Throwable t) {
		super(t);
		this.info = t.getMessage();
	}

	/**
	 * 信息是否为JSON对象
	 */
	public boolean j() {
		return json() != null;
	}

	/**
	 * 返回信息中该键的值，没有时返回null
	 */
	public String a(String key) {
		JSONObject obj = json();
		return obj == null || !obj.has(key) ? null : obj.optString(key);
	}

	private JSONObject json() {
		try {
			return new JSONObject(String.valueOf(info));
		} catch (JSONException ex) {
			return null;
		}
	}
}
