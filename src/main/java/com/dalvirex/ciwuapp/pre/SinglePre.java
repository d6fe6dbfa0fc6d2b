/*
 * Builds goods-list requests and sends them through BasePre's getParamas and post. The three
 * public methods differ only in the sort parameter: none, ascending price or descending price.
 * Each sends is_all_category as "1" and answers under Constans.SINGLE_LIST as a SingleListBean, so
 * the callback cannot tell the sort orders apart by request code. Results and failures go to
 * BasePre first and then on to the activity callback.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.SingleListBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class SinglePre extends BasePre {

	public SinglePre(GActivityCallback callback) {
		super(callback);
	}


	/**
	 * 获取商品列表
	 */
	public void getSingleList() {
		String url = "http://api.shop.example/index.php/Mobile/Public/goodsList";
		RequestParams paramas = getParamas(url);
		// The user key is attached only when the user is logged in and UserUtils returns a
		// non-null key. Otherwise the list is requested without a key.
		if (AliUtils.isLogin()) {
			String key = UserUtils.getKey();
			if (key != null) {
				paramas.addBodyParameter("key", key);
			}
		}
		paramas.addBodyParameter("is_all_category", "1");
		post(paramas, Constans.SINGLE_LIST, SingleListBean.class);
	}
	/**
	 * 获取商品列表，sort 传 goods_price asc
	 */
	public void getSingleListPriceUp() {
		String url = "http://api.shop.example/index.php/Mobile/Public/goodsList";
		RequestParams paramas = getParamas(url);
		if (AliUtils.isLogin()) {
			String key = UserUtils.getKey();
			if (key != null) {
				paramas.addBodyParameter("key", key);
			}
		}
		paramas.addBodyParameter("is_all_category", "1");
		paramas.addBodyParameter("sort", "goods_price asc");
		post(paramas, Constans.SINGLE_LIST, SingleListBean.class);
	}
	/**
	 * 获取商品列表，sort 传 goods_price desc
	 */
	public void getSingleListPriceDown() {
		String url = "http://api.shop.example/index.php/Mobile/Public/goodsList";
		RequestParams paramas = getParamas(url);
		if (AliUtils.isLogin()) {
			String key = UserUtils.getKey();
			if (key != null) {
				paramas.addBodyParameter("key", key);
			}
		}
		paramas.addBodyParameter("is_all_category", "1");
		paramas.addBodyParameter("sort", "goods_price desc");
		post(paramas, Constans.SINGLE_LIST, SingleListBean.class);
	}


	
	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		// BasePre's handling runs before the callback sees the result.
		callback.success(obj, requestCode);
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		callback.onFaild(requestCode, isCancell, ex);
	}

}
