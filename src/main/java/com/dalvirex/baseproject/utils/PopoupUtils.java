package com.dalvirex.baseproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopoupUtils {

	/**
	 * Full-screen focusable popup of layoutId; the layout's own full-size areas handle outside taps.
	 * The two ints are not used (callers pass 0, 0).
	 */
	public static PopupWindow initPop(Context context, int layoutId, int x, int y) {
		// Inflated without a parent, so the root's layout params are ignored; the window itself is
		// MATCH_PARENT.
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// On older platforms, outside taps and back close a PopupWindow only when it has a
		// background drawable.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}
}
