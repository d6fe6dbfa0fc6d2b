package com.dalvirex.baseproject;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.xutils.x;

/**
 * Base Application: keeps the app context and a main-thread Handler for UIUtils, and starts xUtils.
 */
public class BaseApp extends Application {
	private static Context context;
	private static Handler handler;

	@Override
	public void onCreate() {
		super.onCreate();
		// getContext and getHandler return null until this runs, so nothing may call them before
		// Application.onCreate.
		context = this;
		// Bound to the main looper, so UIUtils can post toasts to it from any thread.
		handler = new Handler(Looper.getMainLooper());
		x.Ext.init(this);
	}

	public static Context getContext() {
		return context;
	}

	public static Handler getHandler() {
		return handler;
	}
}
