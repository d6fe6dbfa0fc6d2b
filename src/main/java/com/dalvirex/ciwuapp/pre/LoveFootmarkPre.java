/*
 * Lists the user's favourites and browsing history, each with its own paging, and deletes entries
 * through a new UserPre. For each list, get*List resets the paging and fetches page one, and
 * loadMore* asks for the confirmed page plus one. success updates the paging for load-more results
 * only. Every request sends the key from UserUtils.
 */
package com.dalvirex.ciwuapp.pre;

import android.content.Context;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.FavListBean;
import com.dalvirex.ciwuapp.bean.HistoryListBean;

import org.xutils.http.RequestParams;

public class LoveFootmarkPre extends BasePre{
	
	/**
	 * Favourite paging: the last confirmed page, the page last requested, and whether an empty
	 * page has been seen.
	 */
	int current_fav_page = 1;
	int last_fav_page = 1;
	boolean isLast_fav = false;
	/**
	 * History paging, with the same roles as the favourite fields.
	 */
	int currentPage = 1;
	int lastPage = 1;
	boolean isLast_hist = false;

	public LoveFootmarkPre(GActivityCallback callback) {
		super(callback);
	}

	
	/**
	 * 获取喜欢列表
	 */
	public void getFavList(){
		current_fav_page = 1;
		last_fav_page = 1 ;
		isLast_fav = false ;
		RequestParams paramas = getParamas(CiwuGlobalParams.FAV_LIST);
		paramas.addBodyParameter("key", UserUtils.getKey());
		post(paramas, Constans.FAV_LIST, FavListBean.class);
	}


	/**
	 * 是否最后一页
	 * @return
	 */
	public boolean isLast_fav() {
		return isLast_fav;
	}


	public void loadMoreFav() {
		last_fav_page = current_fav_page+1;
		RequestParams paramas = getParamas(CiwuGlobalParams.FAV_LIST);
		paramas.addBodyParameter("key", UserUtils.getKey());
		paramas.addBodyParameter("page", ""+last_fav_page);
		post(paramas, Constans.LOAD_FAV, FavListBean.class);
	}
	
	
	public boolean isLast_hist() {
		return isLast_hist;
	}




	public void getHistoryList(){
		currentPage = 1;
		lastPage = 1 ;
		isLast_hist = false ;
		RequestParams paramas = getParamas(CiwuGlobalParams.HISTORY_LIST);
		paramas.addBodyParameter("key", UserUtils.getKey());
		post(paramas, Constans.HISTORY_LIST, HistoryListBean.class);
	}


	public void loadMoreHistory() {
		lastPage = currentPage+1;
		RequestParams paramas = getParamas(CiwuGlobalParams.HISTORY_LIST);
		paramas.addBodyParameter("key", UserUtils.getKey());
		paramas.addBodyParameter("page", ""+lastPage);
		post(paramas, Constans.LOAD_HISTORY, HistoryListBean.class);
	}



	public void delFav(Context context,String goods_id) {
		// A new UserPre is made on each call with this presenter's callback, so the delete result
		// goes to that callback and not through success here.
		new UserPre(callback, null, context).delFav(goods_id);
	}



	public void delHistory(Context context,String id) {
		new UserPre(callback, null, context).delHistory(id);
	}


	public void delAllHistory(Context context) {
		new UserPre(callback, null, context).delAllHistory();
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
		switch (requestCode) {
		// Example: currentPage is 1 and loadMoreHistory sent 2. Status 200 with items sets
		// currentPage to 2; status 200 with an empty list sets isLast_hist and keeps 1. Other
		// statuses change neither. Only getHistoryList clears isLast_hist.
		case Constans.LOAD_HISTORY:
			HistoryListBean historyLoadBean = (HistoryListBean) obj;
			try {
				// The toast is wrapped so that a missing message does not stop the paging update
				// that follows.
				UIUtils.showToastSafe(historyLoadBean.getErrstring());
			} catch (Exception e) {
			}
			if(historyLoadBean.getStatus()==200&&historyLoadBean.getResult().getList().size()>0){
				currentPage = lastPage;
			}else if(historyLoadBean.getStatus()==200&&historyLoadBean.getResult().getList().size()==0){
				isLast_hist = true;
			}
			
			break;
		// Same rule for favourites, driving current_fav_page and isLast_fav.
		case Constans.LOAD_FAV:
			FavListBean favlistloadbean = (FavListBean) obj;
			try {
				UIUtils.showToastSafe(favlistloadbean.getErrstring());
			} catch (Exception e) {
			}
			if(favlistloadbean.getStatus()==200&&favlistloadbean.getResult().getList().size()>0){
				current_fav_page = last_fav_page;
			}else if(favlistloadbean.getStatus()==200&&favlistloadbean.getResult().getList().size()==0){
				isLast_fav = true;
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
