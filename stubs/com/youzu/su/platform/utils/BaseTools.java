package com.youzu.su.platform.utils;

/**
 * 框架工具的替代品（stubs，非真实框架）
 */
public class BaseTools {
	/**
	 * 取订单号成功的回调
	 */
	public interface IOrderIdSuccessCallBack {
		void onSuccess(String relpid, String orderId);
	}
}
