/*
 * Sends favourite and browsing-history requests for the current user. Most of them are gated by
 * checkLogin, which opens LoginActivity instead of sending when nobody is logged in. addFav,
 * delFav and the history calls go through BasePre's post, and their results come back through
 * success and onFaild to the activity callback and the checkLogin listener. addGNFav and delGNFav
 * post directly with xUtils and report only to the gnListener passed in. A single lazily created
 * LoadingDialog is shared by both paths.
 */
package com.dalvirex.ciwuapp.pre;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.utils.LoadingDialog;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.activity.LoginActivity;
import com.dalvirex.ciwuapp.bean.DelFavBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserPre extends BasePre {
	/**
	 * Listener told whether a favourite change worked; it may be null and is checked before use.
	 */
	checkLogin checkLogin;
	/**
	 * Used both to open LoginActivity and to build the loading dialog; if it is null, no login
	 * screen opens.
	 */
	Context context;

	public interface checkLogin {
		public void successCollect();

		public void faildCollect();
	}

	public UserPre(GActivityCallback callback, checkLogin checklogin, Context context) {
		super(callback);
		this.checkLogin = checklogin;
		this.context = context;
	}

	/**
	 * * 收藏商品 key 用户 key goods_id 商品id
	 */
	public void addFav(String goods_id) {
		if (checkLogin()) {
			// The dialog shown here is closed in onNetFinish when the request ends.
			showDialog(null);
			String url = "http://api.shop.example/index.php/Mobile/User/addFav";
			RequestParams paramas = getParamas(url);
			paramas.addBodyParameter("goods_id", goods_id);
			paramas.addBodyParameter("key", UserUtils.getKey());

			post(paramas, Constans.ADD_FAV, DelFavBean.class);
		}

	}

	/**
	 * 取消收藏 key 用户 key goods_id 商品id
	 */
	public void delFav(String goods_id) {
		if (checkLogin()) {
			showDialog(null);
			String url = "http://api.shop.example/index.php/Mobile/User/delFav";
			RequestParams paramas = getParamas(url);
			paramas.addBodyParameter("goods_id", goods_id);
			paramas.addBodyParameter("key", UserUtils.getKey());
			post(paramas, Constans.DEL_FAV, DelFavBean.class);
		}

	}

	/**
	 * 浏览记录 key 用户 key goods_id 商品id
	 */
	public void addHistory(String goods_id) {

		// Unlike the other calls, this one has no login check, so no login screen opens and the
		// key is sent as UserUtils.getKey() returns it.
		String url = "http://api.shop.example/index.php/Mobile/User/addHistory";
		RequestParams paramas = getParamas(url);
		paramas.addBodyParameter("goods_id", goods_id);
		paramas.addBodyParameter("key", UserUtils.getKey());
		post(paramas, Constans.ADD_HISTORY, DelFavBean.class);

	}

	/**
	 * 删除浏览记录 key 用户 key id 记录id
	 */

	public void delHistory(String id) {
		if (checkLogin()) {
			String url = "http://api.shop.example/index.php/Mobile/User/delHistory";
			RequestParams paramas = getParamas(url);
			paramas.addBodyParameter("id", id);
			paramas.addBodyParameter("key", UserUtils.getKey());
			post(paramas, Constans.DEL_HISTORY, DelFavBean.class);
		}

	}

	/**
	 * 删除全部浏览记录 key 用户 key id 记录id
	 */
	public void delAllHistory() {
		if (checkLogin()) {
			String url = "http://api.shop.example/index.php/Mobile/User/delHistory";
			RequestParams paramas = getParamas(url);
			// Uses the same endpoint as delHistory but passes a single comma as the id and has its
			// own request code.
			paramas.addBodyParameter("id", ",");
			paramas.addBodyParameter("key", UserUtils.getKey());
			post(paramas, Constans.DEL_ALL_HISTORY, DelFavBean.class);
		}
	}

	/**
	 * Starts LoginActivity as a side effect each time it returns false, so callers use it as a
	 * gate rather than a plain query.
	 */
	public boolean checkLogin() {
		if (AliUtils.isLogin()) {
			return true;
		} else {
			if (context != null) {
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			return false;
		}
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		if (callback != null) {
			callback.success(obj, requestCode);
		}
		// Every post in this class asks for DelFavBean, so each result can be cast to it whatever
		// the request code.
		DelFavBean baseBean = (DelFavBean) obj;
		if (baseBean != null && baseBean.getStatus() == 200) {
			// successCollect fires only for favourite requests, but faildCollect below fires for
			// any request whose bean is missing or not 200, history calls included.
			if (checkLogin != null && (requestCode == Constans.ADD_FAV || requestCode == Constans.DEL_FAV)) {
				checkLogin.successCollect();
			}
			switch (requestCode) {
			case Constans.ADD_FAV:
				UIUtils.showToastSafe("收藏成功");
				break;
			case Constans.DEL_FAV:
				UIUtils.showToastSafe("收藏删除成功");
				break;
			default:
				break;
			}
		} else {
			if (checkLogin != null) {
				checkLogin.faildCollect();
			}
		}

	}

	@Override
	public void success(int requestCode) {
		super.success(requestCode);
		// No response body reaches this overload, so a bean with status 200 is built to report
		// success to the callback.
		DelFavBean bean = new DelFavBean();
		bean.setStatus(200);
		UIUtils.showToastSafe("收藏成功1");
		callback.success(bean, requestCode);
		if (checkLogin != null) {
			checkLogin.successCollect();
		}

	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		// The toast and faildCollect run for every failed request code, not only favourites.
		UIUtils.showToastSafe("网络出问题了^-^！");
		if (callback != null) {
			callback.onFaild(requestCode, isCancell, ex);
		}
		if (checkLogin != null) {
			checkLogin.faildCollect();
		}

	}

	@Override
	public void onNetStart() {
		super.onNetStart();
	}

	@Override
	public void onNetFinish() {
		super.onNetFinish();
		// Closes the dialog that addFav and delFav open; history requests show none, so this then
		// does nothing.
		dismissDialog();
	}

	LoadingDialog dialog;

	public void showDialog(DialogInterface.OnDismissListener listener) {
		if (dialog == null) {
			// Created once on first use and then reused by every later call.
			dialog = new LoadingDialog(context, R.style.selectorDialog);
		}
		dialog.showDialog(listener);
	}

	public void dismissDialog() {
		// Does nothing when no dialog exists or it is already closed, so the several callbacks
		// below can each call it.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public interface gnListener {
		public void onSuccess();

		public void onFail();
	}

	/**
	 * * 收藏商品 key 用户 key goods_id 商品id
	 */
	public void addGNFav(String goods_id, gnListener gnListener) {
		if (checkLogin()) {
			showDialog(null);
			String url = "http://api.shop.example/index.php/Mobile/User/addFav";
			RequestParams paramas = getParamas(url);
			paramas.addBodyParameter("goods_id", goods_id);
			paramas.addBodyParameter("key", UserUtils.getKey());

			// Posting directly skips this class's success, onFaild and onNetFinish, so the
			// activity callback and checkLogin hear nothing; only gnListener gets the outcome.
			x.http().post(paramas, new Callback.CommonCallback<String>() {

				@Override
				public void onSuccess(String result) {
					if (gnListener != null) {
						// Status 200 means onSuccess and anything else means onFail. When
						// gnListener is null, the body is not parsed at all.
						DelFavBean delFavBean = JSON.parseObject(result, DelFavBean.class);
						if (delFavBean != null && delFavBean.getStatus() == 200) {
							gnListener.onSuccess();
						} else {
							gnListener.onFail();
						}
					}
					dismissDialog();
				}

				@Override
				public void onFinished() {
					// onFinished follows the other callbacks, and the isShowing check makes the
					// repeated dismiss do nothing.
					dismissDialog();
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					if (gnListener != null) {
						gnListener.onFail();
					}
					dismissDialog();
				}

				@Override
				public void onCancelled(Callback.CancelledException cex) {
					// A cancelled request closes the dialog without telling gnListener.
					dismissDialog();
				}
			});

		}

	}

	/**
	 * 取消收藏 key 用户 key goods_id 商品id
	 */
	public void delGNFav(String goods_id, gnListener gnListener) {
		if (checkLogin()) {
			showDialog(null);
			String url = "http://api.shop.example/index.php/Mobile/User/delFav";
			RequestParams paramas = getParamas(url);
			paramas.addBodyParameter("goods_id", goods_id);
			paramas.addBodyParameter("key", UserUtils.getKey());
			// Works the same way as addGNFav, against the delete-favourite endpoint.
			x.http().post(paramas, new Callback.CommonCallback<String>() {

				@Override
				public void onSuccess(String result) {
					if (gnListener != null) {
						DelFavBean delFavBean = JSON.parseObject(result, DelFavBean.class);
						if (delFavBean != null && delFavBean.getStatus() == 200) {
							gnListener.onSuccess();
						} else {
							gnListener.onFail();
						}
					}
					dismissDialog();
				}

				@Override
				public void onFinished() {
					dismissDialog();
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					if (gnListener != null) {
						gnListener.onFail();
					}
					dismissDialog();
				}

				@Override
				public void onCancelled(Callback.CancelledException cex) {
					dismissDialog();
				}
			});
		}

	}
}
