package com.mellerel.framework.platform;

/**
 * 框架登录校验回调的替代品（stubs，非真实框架）
 */
public interface IVerifyCallBack {
	void callBack(int ret, String result);
}
