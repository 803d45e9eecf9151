package com.youzu.su.platform.utils;

import java.util.UUID;

import com.mellerel.framework.data.GameData;

/**
 * 框架与订单服务器的替代品（stubs，非真实框架）
 */
public class PluginTools {
	/**
	 * 每次返回一个新的唯一订单号，relpid为渠道号
	 */
	public static void getOrderId(String jarName, int amount, int channelId, String productId,
			String productName, String customData, GameData gameData,
			BaseTools.IOrderIdSuccessCallBack callBack) {
		callBack.onSuccess(String.valueOf(channelId), UUID.randomUUID().toString().replace("-", ""));
	}
}
