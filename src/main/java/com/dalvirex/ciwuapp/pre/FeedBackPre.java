/*
 * Presenter for feedback that passes its GActivityCallback to BasePre and offers a feedBack method
 * taking the user's text.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

public class FeedBackPre extends BasePre{

	public FeedBackPre(GActivityCallback callback) {
		super(callback);
	}

	public void feedBack(String backInfo){
	}
	
}
