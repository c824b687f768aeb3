package com.baidu.navisdk.util.common;

import android.util.Log;

/**
 * Stand-in for the navigation SDK's log.
 */
public class LogUtil {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
