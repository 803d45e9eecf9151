package com.youzu.bcore.base;

import android.util.Log;

/**
 * 框架日志的替代品（stubs，非真实框架）
 */
public class BCoreLog {
	public static void d(String msg) {
		Log.d("BCore", msg);
	}
}
