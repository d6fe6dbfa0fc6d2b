/*
 * Product detail page with a square image pager, title, price, brief, like count, related items
 * grid and a horizontal strip of related collections. initData requests the detail for goods_id,
 * and setData fills every view from the SINGLE_INFO reply. Liking goes through UserPre, and local
 * state changes only when the request succeeds. A successful change sets RESULT_OK for the opener.
 * Related items open another instance of this page, and related collections open
 * BeautyInfoActivity or GroupInfoActivity by is_match.
 */
package com.dalvirex.ciwuapp.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.CiwuApp;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.SingleInfoGridAdapter;
import com.dalvirex.ciwuapp.adapter.SingleInfoRecyclerAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.SingleInfoBean;
import com.dalvirex.ciwuapp.impl.RecycleItemListener;
import com.dalvirex.ciwuapp.pre.SingleInfoPre;
import com.dalvirex.ciwuapp.pre.UserPre;
import com.dalvirex.ciwuapp.utils.AliUtils;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;
import com.dalvirex.ciwuapp.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品详情
 */
public class SingleInfoActivity extends CiwuBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RecycleItemListener {

	ViewPager viewPager;
	TextView tv_title;
	TextView tv_price;
	TextView tv_brief;
	TextView tv_fav_num;
	View fav;
	WrapHeightGridView gridView;
	RecyclerView recyclerView;

	SingleInfoPre pre;
	ImagePagerAdapter pagerAdapter;
	SingleInfoGridAdapter gridAdapter;
	SingleInfoRecyclerAdapter recyclerAdapter;
	/**
	 * Kept so that a click on a related collection can read its is_match value.
	 */
	List<SingleInfoBean.ResultBean.RelatedCollectionsBean> related_collections;
	String goods_id;//单品id
	/**
	 * Null until the detail reply arrives, so buy uses whatever value setData last stored.
	 */
	String taobao_id;
	/**
	 * Local like count, changed by one on each successful like or unlike.
	 */
	int favNum;
	int width;

	@Override
	public int setLayoutId() {
		return R.layout.activity_single_info;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		pre = new SingleInfoPre(this);
		viewPager = (ViewPager) findViewById(R.id.act_single_pager);
		tv_title = (TextView) findViewById(R.id.act_single_title);
		tv_price = (TextView) findViewById(R.id.act_single_price);
		tv_brief = (TextView) findViewById(R.id.act_single_brief);
		tv_fav_num = (TextView) findViewById(R.id.act_single_fav_num);
		fav = findViewById(R.id.act_single_fav);
		gridView = (WrapHeightGridView) findViewById(R.id.act_single_grid);
		recyclerView = (RecyclerView) findViewById(R.id.act_single_recycler);
		//图片为正方形
		width = ScreenUtils.getScreenWidth(this);
		ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
		// Height equals screen width, so a 1080 px wide screen gives a 1080 × 1080 pager.
		layoutParams.height = width;
		viewPager.setLayoutParams(layoutParams);
		// Related collections scroll sideways.
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
	}

	@Override
	public void addListener() {
		super.addListener();
		findViewById(R.id.rl_back).setOnClickListener(this);
		findViewById(R.id.act_single_buy).setOnClickListener(this);
		fav.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		goods_id = getActivityData().getString("goods_id");
		pagerAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		gridAdapter = new SingleInfoGridAdapter(this, null);
		gridView.setAdapter(gridAdapter);
		recyclerAdapter = new SingleInfoRecyclerAdapter(this, null);
		// Item clicks in the strip reach onItemClick(View, int).
		recyclerAdapter.setListener(this);
		recyclerView.setAdapter(recyclerAdapter);
		pre.getGoodsDetail(goods_id);
		showDialog(null);
	}

	public void setData(SingleInfoBean bean) {
		SingleInfoBean.ResultBean result = bean.getResult();
		taobao_id = result.getTaobao_id();
		pagerAdapter.setImages(result.getImages());
		tv_title.setText(result.getGoods_title());
		tv_price.setText(result.getGoods_price());
		tv_brief.setText(result.getGoods_brief());
		// A null or empty count becomes 0, and a text such as "12" becomes 12.
		favNum = TextUtils.isEmpty(result.getGoods_fav_num()) ? 0 : Integer.parseInt(result.getGoods_fav_num());
		tv_fav_num.setText(String.valueOf(favNum));
		// Only is_favorite == 1 shows the heart as selected.
		fav.setSelected(result.getIs_favorite() == 1);
		gridAdapter.setData(result.getRelated_goods());
		related_collections = result.getRelated_collections();
		recyclerAdapter.setData(related_collections);
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		// Only SINGLE_INFO is handled here. Other codes reach only the superclass.
		switch (requestCode) {
		case Constans.SINGLE_INFO://单品详情
			setData((SingleInfoBean) obj);
			dismissDialog();
			break;
		}
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		dismissDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back://返回
			back();
			break;
		case R.id.act_single_buy://购买：加入足迹后打开淘宝商品页
			// The item is recorded in history before the Taobao page opens.
			pre.addHistory(goods_id);
			AliUtils.showItemDetailPage(this, taobao_id, "true");
			break;
		case R.id.act_single_fav://喜欢 / 取消喜欢
			collect();
			break;
		}
	}

	/**
	 * 相关单品的喜欢按钮也以本页为回调（ADD_FAV/DEL_FAV），所以本商品的状态只在自己的请求成功时翻转
	 */
	public void collect() {
		// The new state is the inverse of what is shown, so a selected heart means this tap
		// unlikes.
		final boolean add = !fav.isSelected();
		UserPre userPre = new UserPre(this, new UserPre.checkLogin() {
			@Override
			public void successCollect() {
				fav.setSelected(add);
				// For example, favNum 5 with add becomes 6, and an unlike from 5 gives 4.
				favNum = add ? favNum + 1 : favNum - 1;
				tv_fav_num.setText(String.valueOf(favNum));
				//通知打开本页的页面刷新
				setResult(RESULT_OK);
			}

			@Override
			public void faildCollect() {

			}
		}, this);
		// Only one of the two requests is sent, chosen by the state read before the request.
		if (add) {
			userPre.addFav(goods_id);
		} else {
			userPre.delFav(goods_id);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//相关单品
		Bundle bundle = new Bundle();
		bundle.putString("goods_id", gridAdapter.getId(position));
		// Opens a new instance of this same activity for the related item.
		gotoActivity(SingleInfoActivity.class, bundle);
	}

	@Override
	public void onItemClick(View view, int position) {
		//相关合集：搭配进入搭配详情，否则进入合集详情
		Bundle bundle = new Bundle();
		bundle.putString("collection_id", recyclerAdapter.getId(position));
		// "1".equals also handles a null is_match, which then opens GroupInfoActivity.
		if ("1".equals(related_collections.get(position).getIs_match())) {
			gotoActivity(BeautyInfoActivity.class, bundle);
		} else {
			gotoActivity(GroupInfoActivity.class, bundle);
		}
	}

	@Override
	public void onBackPressed() {
		back();
	}

	/**
	 * 主页未启动时（从推送进入）返回主页
	 */
	private void back() {
		// Same rule as GroupInfoActivity: without a running home screen, HomeActivity is started
		// before finishing.
		if (!CiwuApp.isHomeOk()) {
			gotoActivity(HomeActivity.class, null);
		}
		finish();
	}

	/**
	 * 商品图片
	 */
	class ImagePagerAdapter extends PagerAdapter {
		/**
		 * Starts empty, so the pager shows no pages before the reply.
		 */
		List<String> images = new ArrayList<>();

		public void setImages(List<String> images) {
			// The given list is stored by reference, and notifyDataSetChanged makes the pager
			// rebuild its pages.
			this.images = images;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(SingleInfoActivity.this);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Requested at width × width to match the square pager.
			ImagLoaderUtils.showImage(SingleInfoActivity.this, images.get(position), imageView, width, width);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// object is the ImageView returned by instantiateItem.
			container.removeView((View) object);
		}
	}
}
