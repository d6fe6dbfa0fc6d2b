package com.dalvirex.baseproject;

import com.dalvirex.baseproject.net.GNetWorkUtils;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

/**
 * Base presenter: posts through GNetWorkUtils and hands results to the screen's callback, which may
 * be null.
 */
public class BasePre extends GNetWorkUtils {
	/**
	 * May be null. Subclasses must check it before calling it.
	 */
	protected GActivityCallback callback;

	public BasePre(GActivityCallback callback) {
		this.callback = callback;
	}

	/**
	 * Each call builds fresh params, so values from one request never carry into the next.
	 */
	public RequestParams getParamas(String url) {
		return new RequestParams(url);
	}
}
