package com.mellerel.framework.data;

/**
 * 框架游戏数据的替代品（stubs，非真实框架）：由游戏填写
 */
public class GameData {
	private final String accountId;
	private final String loginData;

	public GameData(String accountId, String loginData) {
		this.accountId = accountId;
		this.loginData = loginData;
	}

	public String getAccountId() {
		return accountId;
	}

	/**
	 * 登录校验返回的结果
	 */
	public String getLoginData() {
		return loginData;
	}
}
