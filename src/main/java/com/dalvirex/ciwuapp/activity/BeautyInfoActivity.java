/*
 * Shows one collection: a pager of pages and a grid of items, both filled from a single bean
 * requested by the id passed in the activity data. initData sizes the description, installs empty
 * adapters and asks the presenter for the bean while a dialog is shown. The success and failure
 * callbacks close the dialog, and success hands the bean to setData. The page callbacks keep a
 * "current/total" counter that leaves out the pager's last page. Swiping onto that page sends the
 * pager back one page and scrolls the outer view to its bottom, where the grid sits.
 */
package com.dalvirex.ciwuapp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.BeautyInfoGridAdapter;
import com.dalvirex.ciwuapp.adapter.BeautyInfoPagerAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.BeautiInfoBean;
import com.dalvirex.ciwuapp.pre.BeautyInfoPre;
import com.dalvirex.ciwuapp.pre.UserPre;
import com.dalvirex.ciwuapp.utils.AliUtils;
import com.dalvirex.ciwuapp.view.BeautyViewPager;
import com.dalvirex.ciwuapp.view.ObservableScrollView;
import com.dalvirex.ciwuapp.view.WrapHeightGridView;

/**
 * 美妆详情
 */

public class BeautyInfoActivity extends CiwuBaseActivity implements ViewPager.OnPageChangeListener,AdapterView.OnItemClickListener {
	@Bind(R.id.activity_beauty_info_pager)
	BeautyViewPager viewPager;
	@Bind(R.id.activity_beauty_info_gridview)
	WrapHeightGridView gridView;
	@Bind(R.id.beauty_info_scroll)
	ObservableScrollView observableScrollView;
	@Bind(R.id.beauty_info_description)
	TextView tv_description;
	@Bind(R.id.title_tv)
	TextView tv_title;
	@Bind(R.id.beauty_info_point)
	TextView tv_point;

	/**
	 * Both adapters start with no bean and only show content after setData passes them the loaded
	 * one.
	 */
	BeautyInfoPagerAdapter pagerAdapter;
	BeautyInfoGridAdapter gridadapter;

	/**
	 * Read from the "collection_id" key in initData, and the cast means a value that is not a
	 * String throws there.
	 */
	String collection_id;//美妆id

	private BeautyInfoPre pre;

	@Override
	public int setLayoutId() {
		return R.layout.activity_beauty_info;
	}

	@Override
	public void initView() {
		// getData calls this presenter, so it has to exist before initData requests the bean.
		pre = new BeautyInfoPre(this);
		tv_title.setText("搭配详情");
	}

	@Override
	public void addListener() {
		super.addListener();
		viewPager.setOnPageChangeListener(this);
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		//设置简介可以自适应大小
		ViewGroup.LayoutParams layoutParams = tv_description.getLayoutParams();
		// Integer arithmetic multiplies first: a 1080 px screen gives 1080*14/15 = 1008 px.
		layoutParams.width = ScreenUtils.getScreenWidth(this)*14/15;
		tv_description.setLayoutParams(layoutParams);

		collection_id = (String) getActivityData().get("collection_id");
		pagerAdapter =  new BeautyInfoPagerAdapter(this,null);
		gridadapter = new BeautyInfoGridAdapter(this,null);
		viewPager.setAdapter(pagerAdapter);
		gridView.setAdapter(gridadapter);
		getData();
	}

	public void getData() {
		pre.getBeautyInfo(collection_id);
		// The dialog stays up until either success or onFaild dismisses it.
		showDialog(null);
	}

	public void setData(BeautiInfoBean bean) {
		gridadapter.setBean(bean);
		pagerAdapter.setBean(bean);
		tv_description.setText(bean.getResult().getCollection_brief());
		// The scroll back to the top is posted 100 ms later instead of running at once, after the
		// adapters have received the new bean.
		UIUtils.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				observableScrollView.scrollTo(0,0);
			}
		},100);
		// The last pager page is not counted, so an adapter count of 5 shows "1/4".
		tv_point.setText("1/"+(pagerAdapter.getCount()-1));
	}


	@Override
	public View setLayoutView() {
		return null;
	}

	@OnClick({R.id.rl_back})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.rl_back://返回
				finish();
				break;
		}
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		setData((BeautiInfoBean) obj);
		dismissDialog();
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		dismissDialog();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LogUtils.e("onPageScrolled:"+position+
				" positionOffset:"+positionOffset+" positionOffsetPixels:"+positionOffsetPixels);
		// Fires once per visit, while dragging from the second-to-last page toward the last page
		// by more than 50 px. isfirst stops it from firing again until onPageSelected resets the
		// flags.
		if (position == pagerAdapter.getCount()-2&&isfirst&&positionOffsetPixels>50){
			isfirst = false;
			isscrolled = true;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		LogUtils.e("onPageScrollStateChanged:"+state);
			// Once the drag settles, a flagged overscroll keeps the pager on the second-to-last
			// page and shows the grid instead.
			if (state == ViewPager.SCROLL_STATE_IDLE)
				if (isscrolled){
					viewPager.setCurrentItem(pagerAdapter.getCount()-2);
					observableScrollView.fullScroll(View.FOCUS_DOWN);
				}

	}

	/**
	 * isscrolled marks a pending jump to the grid, and isfirst allows that mark to be set only
	 * once per page visit.
	 */
	boolean isscrolled = false;
	boolean isfirst = true;

	@Override
	public void onPageSelected(int position) {
			// With a count of 5, positions 0 to 3 show "1/4" to "4/4" and re-arm the flags.
			// Position 4 is bounced back to position 3.
			if (position <pagerAdapter.getCount()-1){//不是最后一页
				tv_point.setText(position+1+"/"+(pagerAdapter.getCount()-1));
				isfirst = true;
				isscrolled = false;
			} else {

				viewPager.setCurrentItem(pagerAdapter.getCount()-2);
				observableScrollView.fullScroll(View.FOCUS_DOWN);
			}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// UserPre is built with two nulls only to record the clicked item's id as history.
		new UserPre(null,null,this).addHistory(gridadapter.getId(position));//加入足迹记录
		// Opens the detail page for the grid item's taobao id, with the string "true" passed
		// through unchanged.
		AliUtils.showItemDetailPage(this,gridadapter.getTaobaoId(position),"true");
	}
}
