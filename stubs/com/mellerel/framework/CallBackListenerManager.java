package com.mellerel.framework;

/**
 * 框架回调管理的替代品（stubs，非真实框架）：把每个结果交给游戏设置的监听
 */
public class CallBackListenerManager {
	/**
	 * 游戏的结果监听：name为回调名，values为其参数
	 */
	public interface Listener {
		void onResult(String name, Object... values);
	}

	private static final CallBackListenerManager instance = new CallBackListenerManager();
	private Listener listener = (name, values) -> {
	};

	public static CallBackListenerManager getInstance() {
		return instance;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void callPlatformInitResult(String msg, int code) {
		listener.onResult("init", msg, code);
	}

	public void callCheckVersionResult(String msg, int code, int type) {
		listener.onResult("checkVersion", msg, code, type);
	}

	public void callLoginResult(String msg, int code) {
		listener.onResult("login", msg, code);
	}

	public void callLogoutResult(String msg, int code, int type) {
		listener.onResult("logout", msg, code, type);
	}

	public void callPayResult(String msg, int code) {
		listener.onResult("pay", msg, code);
	}

	public void callExitGameResult(String msg, int code) {
		listener.onResult("exit", msg, code);
	}

	public void callOtherFunctionResult(String functionName, String json, int code) {
		listener.onResult(functionName, json, code);
	}
}
