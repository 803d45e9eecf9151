package com.mellerel.framework.data;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 框架插件配置的替代品（stubs，非真实框架）：只读一次类路径上的sdk_config.json
 */
public class SdkConfig {
	private static SdkConfig instance = null;
	private final JSONObject config;
	private final Map<String, Map<String, String>> maps = new HashMap<>();

	private SdkConfig() {
		try (InputStream in = SdkConfig.class.getResourceAsStream("/sdk_config.json")) {
			config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException("sdk_config.json", e);
		}
	}

	public static synchronized SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}

	/**
	 * 按插件类名取其配置
	 */
	public synchronized Map<String, String> getMapByName(String name) {
		if (!maps.containsKey(name)) {
			Map<String, String> map = new HashMap<>();
			JSONObject obj = config.optJSONObject(name);
			if (obj != null) {
				for (Iterator<String> keys = obj.keys(); keys.hasNext();) {
					String key = keys.next();
					map.put(key, obj.optString(key));
				}
			}
			maps.put(name, map);
		}
		return maps.get(name);
	}
}
