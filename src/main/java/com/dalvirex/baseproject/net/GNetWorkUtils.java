/*
 * Sends xUtils requests through GXUtils.postX and passes itself as the GNetCallback. Every
 * callback override here is empty, so nothing reacts to a request's outcome unless a subclass
 * overrides these methods.
 */
package com.dalvirex.baseproject.net;

import com.dalvirex.baseproject.net.callback.GNetCallback;
import com.dalvirex.baseproject.net.utils.GXUtils;

import org.xutils.http.RequestParams;

public class GNetWorkUtils implements GNetCallback {
	public GNetWorkUtils() {
		
	}

	@Override
	public void success(Object obj, int requestCode) {

	}

	@Override
	public void success(int requestCode) {

	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

	}

	@Override
	public void onResult(int resultCode, Object... obj) {

	}

	@Override
	public void onNetStart() {

	}

	@Override
	public void onNetFinish() {

	}

	/**
	 * The request code and class are passed to postX unchanged, next to this object as the
	 * callback.
	 */
	public void post(RequestParams params, int requestcode, Class clz) {
		GXUtils.postX(params, this, requestcode, clz);
	}



}
