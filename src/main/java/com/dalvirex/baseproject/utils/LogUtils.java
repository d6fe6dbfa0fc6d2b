package com.dalvirex.baseproject.utils;

import android.util.Log;

public class LogUtils {
	/**
	 * Debug switch, off by default so release builds stay quiet.
	 */
	public static boolean isDebug = false;
	/**
	 * Every message uses this tag. Nothing is logged unless isDebug is set to true.
	 */
	private static final String TAG = "ciwu";

	public static void e(String msg) {
		if (isDebug) {
			Log.e(TAG, msg);
		}
	}
}
