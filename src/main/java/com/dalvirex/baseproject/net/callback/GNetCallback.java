/*
 * Declares the hooks a network request reports to: start, finish, success with or without an
 * object, failure or cancellation, and a generic result.
 */
package com.dalvirex.baseproject.net.callback;

public interface GNetCallback {
	void success(Object obj, int requestCode);
	void success(int requestCode);
	void onFaild(int requestCode, boolean isCancell, Throwable ex);
	void onResult(int resultCode, Object... obj);
	void onNetStart();
	void onNetFinish();
}
