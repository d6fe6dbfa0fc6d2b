/*
 * Posts a request with the xUtils HTTP client and uses fastjson to turn the reply string into an
 * instance of clz. Each call reports to one GNetCallback: onNetStart before sending, then success
 * or onFaild, then onNetFinish. The requestCode is passed back so one callback can tell its
 * requests apart.
 */
package com.dalvirex.baseproject.net.utils;

import com.alibaba.fastjson.JSON;
import com.dalvirex.baseproject.net.callback.GNetCallback;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GXUtils {

	/**
	 * Posts params and parses the reply into clz; xUtils delivers the callbacks on the main thread.
	 */
	public static void postX(RequestParams params, final GNetCallback callback, final int requestCode, final Class clz) {
		// This runs synchronously before the post is queued, so the loading UI starts before any
		// reply can arrive.
		callback.onNetStart();
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				callback.success(JSON.parseObject(result, clz), requestCode);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callback.onFaild(requestCode, isOnCallback, ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {
				callback.onNetFinish();
			}
		});
	}
}
