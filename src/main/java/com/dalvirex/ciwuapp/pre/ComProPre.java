/*
 * Fetches the common-questions list from the NEW_LIST endpoint and hands the result or failure to
 * the GActivityCallback after BasePre handling. getList is the only request and is tagged
 * COM_PRO_CODE.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.bean.ComProBean;

import org.xutils.http.RequestParams;

public class ComProPre extends BasePre{
	

	public ComProPre(GActivityCallback callback) {
		super(callback);
	}



	/**
	 *获取常见问题列表
	 */
	public void getList(){
		RequestParams paramas = getParamas(CiwuGlobalParams.NEW_LIST);
		// The category is fixed at "2" rather than taken from the caller.
		paramas.addBodyParameter("cate_id", "2");
		post(paramas, Constans.COM_PRO_CODE, ComProBean.class);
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
