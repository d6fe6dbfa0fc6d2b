/*
 * Pages through one category's collection list for an XListView. refresh resets the paging state
 * and loads page one, and loadMore asks for currentpage+1. success moves currentpage forward, or
 * marks the end, only for load-more results with status 200.
 */
package com.dalvirex.ciwuapp.pre;

import android.app.Activity;
import android.view.View;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.bean.ListFragmentBean;
import com.dalvirex.ciwuapp.xlistview.XListView;

import org.xutils.http.RequestParams;

public class ListFragmentPre extends BasePre{
	

	private int currentpage = 1;
	private int lastPage = currentpage;
	private boolean islastpage = false;
	public ListFragmentPre(GActivityCallback callback) {
		super(callback);
	}

	/**
	 * 初始化Xlistview参数
	 * @param view
	 * @param mListview
	 * @param activity
	 */
	public void initXlistView(View view, XListView mListview,
			Activity activity) {
		mListview.setFlag(false);
		// Turns on pull-up loading, turns off pull-to-refresh and removes the list's header view,
		// so only loading more is offered.
		mListview.setPullLoadEnable(true);
		mListview.setPullRefreshEnable(false);
		mListview.removeHeaderView(mListview.getmHeaderView());
		
	}

	/**
	 * 刷新分类、品牌下列表
	 */
	public void refresh(String plug_category_id) {
		// Resetting before the request clears an earlier end-of-list mark even if this refresh
		// later fails.
		currentpage = 1;
		lastPage = currentpage;
		islastpage = false;
		RequestParams paramas = getParamas(CiwuGlobalParams.COLLECTION);
		paramas.addBodyParameter("category_id", plug_category_id);
		post(paramas, Constans.FRESH_LISTFRAGMENT, ListFragmentBean.class);
	}
	
	
	/**
	 * 分类、品牌下列表
	 */
	public void loadMore(String category_id) {
		lastPage = currentpage+1;
		RequestParams paramas = getParamas(CiwuGlobalParams.COLLECTION);
		paramas.addBodyParameter("category_id", category_id);
		paramas.addBodyParameter("page", ""+lastPage);
		post(paramas, Constans.ADD_LISTFRAGMENT, ListFragmentBean.class);
	}
	


	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
		switch (requestCode) {
		case Constans.ADD_LISTFRAGMENT:
			ListFragmentBean loadMoreBean = (ListFragmentBean)obj;
			
			// Example: currentpage is 2 and loadMore sent page 3. Status 200 with items sets
			// currentpage to 3. Status 200 with no items sets islastpage and keeps 2. Any other
			// status changes nothing.
			if(loadMoreBean.getStatus()==200&&loadMoreBean.getResult().getList().size()>0){
				currentpage = lastPage;
				islastpage = false;
			}else if(loadMoreBean.getStatus()==200&&loadMoreBean.getResult().getList().size()==0){
				islastpage = true;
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

	public boolean islastpage() {
		return islastpage;
	}

}
