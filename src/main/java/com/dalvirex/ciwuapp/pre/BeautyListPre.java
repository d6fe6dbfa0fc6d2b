/*
 * Loads the match list and pages through it. currentpage holds the last page confirmed to have
 * items, and lastpage holds the page being requested. getBeautiList fetches the first page, and
 * loadMore asks for currentpage+1. success moves the counters only after the callback has already
 * seen the result.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.bean.BeautyListBean;

import org.xutils.http.RequestParams;

public class BeautyListPre extends BasePre{
	
	int currentpage = 1;
	int lastpage = 1;

	public BeautyListPre(GActivityCallback callback) {
		super(callback);
	}



	/**
	 * 获取美搭列表
	 */
	public void getBeautiList(){
		RequestParams paramas = getParamas(CiwuGlobalParams.COLLECTION);
		paramas.addBodyParameter("is_match", "1");
		post(paramas, Constans.BEAUTY_LIST, BeautyListBean.class);
	}

	public void loadMore() {
		// Only lastpage changes here, so a load that fails or comes back empty leaves currentpage
		// alone, and the same page is requested again next time.
		lastpage = currentpage+1;
		RequestParams paramas = getParamas(CiwuGlobalParams.COLLECTION);
		paramas.addBodyParameter("is_match", "1");
		paramas.addBodyParameter("page", lastpage+"");
		
		post(paramas, Constans.LOAD_BEAUTY, BeautyListBean.class);
	}





	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
		switch (requestCode) {
		case Constans.BEAUTY_LIST:
			// A first-page load resets both counters to 1, so the next loadMore asks for page 2.
			currentpage = 1;
			lastpage = 1;
			break;
		case Constans.LOAD_BEAUTY:
			BeautyListBean beautyListBean = (BeautyListBean)obj;
			try {
				// Example: currentpage is 1 and loadMore sent page 2. If the list has items,
				// currentpage becomes 2 and the next call sends 3; if it is empty, currentpage
				// stays 1. A null result or list throws inside the try and also leaves it
				// unchanged.
				if(beautyListBean.getResult().getList().size()>0){
					currentpage = lastpage;
				}
				
			} catch (Exception e) {
			}
			
			break;
		}
	}



	@Override
	public void onFaild(int requestCode, boolean isCancell,
			Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		callback.onFaild(requestCode, isCancell, ex);
	}




}
