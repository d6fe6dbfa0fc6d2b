/*
 * Shows toasts from any thread by using the app context and the main-thread Handler that BaseApp
 * creates in onCreate.
 */
package com.dalvirex.baseproject.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalvirex.baseproject.BaseApp;

public class UIUtils {

	public static Handler getHandler() {
		return BaseApp.getHandler();
	}

	/**
	 * Shows a short toast from any thread; a null text shows nothing.
	 */
	public static void showToastSafe(final String text) {
		if (text == null) {
			return;
		}
		// On the main thread the toast is shown at once. Other threads post it to the main Looper,
		// because a toast needs a Looper thread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT).show();
		} else {
			getHandler().post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
