/*
 * Fetches the data for the home header tab: collections across all categories and the banner list.
 * Each getter posts to its own endpoint with its own request code and result bean. success and
 * onFaild forward to the callback after BasePre handling.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.bean.AllCollectionBean;
import com.dalvirex.ciwuapp.bean.BannerBean;

import org.xutils.http.RequestParams;

public class PagerHeaderPre extends BasePre{
	

	public PagerHeaderPre(GActivityCallback callback) {
		super(callback);
	}
	
	/**
	 * 获取全部分类的合集列表
	 */
	public void getAllCollection() {
		RequestParams paramas = getParamas(CiwuGlobalParams.COLLECTION);
		// With is_all_category set to "1", one request covers collections of every category.
		paramas.addBodyParameter("is_all_category", "1");
		post(paramas, Constans.ALL_COLLECTION, AllCollectionBean.class);
	}
	
	/**
	 * 获取banner列表
	 */
	public void getNewlist(){
		RequestParams paramas = getParamas(CiwuGlobalParams.BANNER_LIST);
		// The banner request adds no body fields of its own, is tagged NEW_LIST, and is parsed as
		// BannerBean.
		post(paramas, Constans.NEW_LIST, BannerBean.class);
	}
	
	

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
	}



	@Override
	public void onFaild(int requestCode, boolean isCancell,
			Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		callback.onFaild(requestCode, isCancell, ex);
	}

}
