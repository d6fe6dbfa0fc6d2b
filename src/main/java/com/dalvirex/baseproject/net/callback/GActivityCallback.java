package com.dalvirex.baseproject.net.callback;

/**
 * What a screen receives from its presenter; unlike GNetCallback it has no success(int).
 */
public interface GActivityCallback {
	void success(Object obj, int requestCode);
	/**
	 * isCancell gets the isOnCallback flag that GXUtils passes through from xUtils.
	 */
	void onFaild(int requestCode, boolean isCancell, Throwable ex);
	void onResult(int resultCode, Object... obj);
	void onNetStart();
	void onNetFinish();
}
