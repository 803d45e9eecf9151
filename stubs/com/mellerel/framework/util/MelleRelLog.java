package com.mellerel.framework.util;

import android.util.Log;

/**
 * 框架日志的替代品（stubs，非真实框架）
 */
public class MelleRelLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
