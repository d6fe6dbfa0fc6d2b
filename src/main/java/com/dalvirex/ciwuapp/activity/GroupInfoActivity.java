/*
 * Shows one collection: a zoomable cover header, title, brief and a grid of items. initView sets
 * up the PullToZoomScrollViewEx through GroupInfoPre. initData reads collection_id and requests
 * the details. GROUP_INFO fills the whole page, while GROUP_INFO_RELOAD, sent after an item page
 * reports RESULT_OK, refreshes only the grid. back() opens HomeActivity first when it is not
 * running.
 */
package com.dalvirex.ciwuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.CiwuApp;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.GroupInfoAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.GroupInfoBean;
import com.dalvirex.ciwuapp.pre.GroupInfoPre;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;
import com.dalvirex.ciwuapp.view.WrapHeightGridView;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

/**
 * 合集详情
 */
public class GroupInfoActivity extends CiwuBaseActivity implements View.OnClickListener {

	PullToZoomScrollViewEx zoomView;
	ImageView iv_cover;
	TextView tv_title;
	TextView tv_brief;
	WrapHeightGridView listView;

	GroupInfoPre pre;
	GroupInfoAdapter adapter;
	/**
	 * Read in initData and used again for reload requests.
	 */
	String collection_id;//合集id
	/**
	 * Screen width in px, used for the header size and the cover image width.
	 */
	int width;

	@Override
	public int setLayoutId() {
		return R.layout.activity_group_info;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		pre = new GroupInfoPre(this);
		zoomView = (PullToZoomScrollViewEx) findViewById(R.id.act_group_info_zoom_view);
		pre.loadViewForPullToZoomScrollView(this, zoomView);
		width = ScreenUtils.getScreenWidth(this);
		//封面与列表图片同比例：宽 × 8/15
		pre.setPullToZoomViewLayoutParams(width, width * 8 / 15, zoomView);
		iv_cover = (ImageView) findViewById(R.id.act_group_info_img);
		tv_title = (TextView) findViewById(R.id.act_group_info_title);
		tv_brief = (TextView) findViewById(R.id.act_group_info_brief);
		listView = (WrapHeightGridView) findViewById(R.id.act_group_info_list);
	}

	@Override
	public void addListener() {
		super.addListener();
		findViewById(R.id.rl_back).setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Bundle.getString returns null when the key is absent, so the request is then sent with a
		// null id.
		collection_id = getActivityData().getString("collection_id");
		adapter = new GroupInfoAdapter(this, null);
		listView.setAdapter(adapter);
		pre.getGroupInfo(collection_id);
		showDialog(null);
	}

	public void setData(GroupInfoBean bean) {
		tv_title.setText(bean.getResult().getCollection_title());
		tv_brief.setText(bean.getResult().getCollection_brief());
		// The cover image is loaded at screen width so it matches the header.
		ImagLoaderUtils.showImage(bean.getResult().getCollection_img(), iv_cover, width);
		adapter.setBean(bean);
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		switch (requestCode) {
		case Constans.GROUP_INFO://合集详情
			setData((GroupInfoBean) obj);
			dismissDialog();
			break;
		// No loading dialog is shown for a reload, so this case does not call dismissDialog.
		case Constans.GROUP_INFO_RELOAD://单品详情返回后刷新
			adapter.setBean((GroupInfoBean) obj);
			break;
		}
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		dismissDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//单品详情里改变了喜欢状态
		if (requestCode == Constans.SINGLE_INFO_RESULT && resultCode == RESULT_OK) {
			// The request code must match the one the item page was started with, or the grid is
			// not refreshed.
			pre.reloadGroupInfo(collection_id);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back://返回
			back();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// System back and the title-bar back both go through back().
		back();
	}

	/**
	 * 主页未启动时（从推送进入）返回主页
	 */
	private void back() {
		// HomeActivity sets this flag to true in onCreate and to false in onDestroy. When false,
		// this page was opened without the home screen, so home is started before finishing.
		if (!CiwuApp.isHomeOk()) {
			gotoActivity(HomeActivity.class, null);
		}
		finish();
	}
}
