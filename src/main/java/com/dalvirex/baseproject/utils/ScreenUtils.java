/*
 * Static helpers that read the screen size and the status bar height from the resources' display
 * metrics, and that hide the soft keyboard.
 */
package com.dalvirex.baseproject.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Sizes are in px.
 */
public class ScreenUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getStatusBarHeight(Context context) {
		// Looks up the platform dimen named status_bar_height. If getIdentifier finds nothing it
		// returns 0, and this method then returns 0.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * Hides the IME for the focused view; does nothing when no view has focus.
	 */
	public static void dismissSoftKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token of the focused view tells the IME manager which window to hide the
			// keyboard for. Flag 0 means no extra hide options.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
