package com.baidu.gamesdk;

/**
 * 百度游戏SDK回调的替身（stubs，非真实SDK）
 */
public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
