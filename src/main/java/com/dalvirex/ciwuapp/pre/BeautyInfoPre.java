/*
 * Requests the detail of one match collection and relays the result to the GActivityCallback given
 * at construction. getBeautyInfo posts under Constans.BEAUTY_INFO with BeautiInfoBean as the
 * result type. success and onFaild run the BasePre handling first, then forward the same arguments
 * unchanged.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.bean.BeautiInfoBean;

import org.xutils.http.RequestParams;

public class BeautyInfoPre extends BasePre{
	
	
	
	public BeautyInfoPre(GActivityCallback callback) {
		super(callback);
	}



	/**
	 * 获取美搭信息
	 * @param id
	 */
	public void getBeautyInfo(String id){
		RequestParams paramas = getParamas(CiwuGlobalParams.MATCH_INFO);
		// The id goes in the body as collection_id exactly as given, with no null or empty check
		// here.
		paramas.addBodyParameter("collection_id", id);
		post(paramas, Constans.BEAUTY_INFO, BeautiInfoBean.class);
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
