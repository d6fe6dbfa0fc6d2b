/*
 * Builds the pull-to-zoom layout for a collection detail screen and fetches that collection's
 * detail. The view methods only inflate layouts into, and size the header of, the
 * PullToZoomScrollViewEx passed in. getGroupInfo and reloadGroupInfo build the same request and
 * differ only in request code, so the callback can tell a first load from a reload.
 */
package com.dalvirex.ciwuapp.pre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.GroupInfoBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class GroupInfoPre extends BasePre{

	public GroupInfoPre(GActivityCallback callback) {
		super(callback);
	}
	
	/**
	 * 加载下拉放大空间
	 * @param context
	 * @param mPullToZoomScrollViewEx
	 */
	public void loadViewForPullToZoomScrollView(Context context,
			PullToZoomScrollViewEx mPullToZoomScrollViewEx) {
		// Each layout is inflated with a null parent and attachToRoot false, so nothing is
		// attached here; the scroll view then takes the three views as header, zoom and content.
		View headView = LayoutInflater.from(context).inflate(
				R.layout.item_groupinfo_header, null, false);
		View zoomView = LayoutInflater.from(context).inflate(
				R.layout.item_groupinfo_zoom, null, false);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.item_groupinfo_content, null, false);
		mPullToZoomScrollViewEx.setHeaderView(headView);
		mPullToZoomScrollViewEx.setZoomView(zoomView);
		mPullToZoomScrollViewEx.setScrollContentView(contentView);
	}

	/**
	 * 设置下拉放大的轮播图大小
	 * @param mScreenWidth
	 * @param mHeighet
	 */
	public void setPullToZoomViewLayoutParams(int mScreenWidth, int mHeighet,PullToZoomScrollViewEx mPullToZoomScrollViewEx) {
		// The header gets an explicit width and height in LinearLayout params, for example the
		// screen width and the chosen banner height in pixels.
		mPullToZoomScrollViewEx.setHeaderLayoutParams(new LinearLayout.LayoutParams(mScreenWidth, mHeighet));
	}

	/**
	 * 获取合集详情
	 */
	public void getGroupInfo(String collection_id) {
		RequestParams paramas = getParamas(CiwuGlobalParams.GROUP_INFO);
		paramas.addBodyParameter("collection_id", collection_id);
		// The user key is added only when AliUtils reports a login and UserUtils returns a
		// non-null, non-empty key; otherwise only collection_id is sent.
		if(AliUtils.isLogin()){
			String key = UserUtils.getKey();
			if(key!=null&&!key.equals("")){
				paramas.addBodyParameter("key", key);
			}
		}
		post(paramas, Constans.GROUP_INFO, GroupInfoBean.class);
	}
	public void reloadGroupInfo(String collection_id) {
		RequestParams paramas = getParamas(CiwuGlobalParams.GROUP_INFO);
		paramas.addBodyParameter("collection_id", collection_id);
		if(AliUtils.isLogin()){
			String key = UserUtils.getKey();
			if(key!=null&&!key.equals("")){
				paramas.addBodyParameter("key", key);
			}
		}
		// Same body as getGroupInfo, but tagged GROUP_INFO_RELOAD so the callback can handle it
		// separately.
		post(paramas, Constans.GROUP_INFO_RELOAD, GroupInfoBean.class);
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
