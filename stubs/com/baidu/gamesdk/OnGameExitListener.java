package com.baidu.gamesdk;

/**
 * 百度游戏SDK退出回调的替身（stubs，非真实SDK）
 */
public interface OnGameExitListener {
	void onGameExit();
}
