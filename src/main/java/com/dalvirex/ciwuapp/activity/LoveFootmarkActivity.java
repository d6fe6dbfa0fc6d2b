/*
 * Two tabs share one screen: favourites in a grid and history in a list, with a clear-all button
 * shown only for history. Selecting a tab shows its view and loads it. Scrolling to the end loads
 * more, guarded by isLoading. Deletes are confirmed through DialogUtils. A successful delete sets
 * RESULT_OK and reloads the current tab.
 */
package com.dalvirex.ciwuapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.FootmarkAdapter;
import com.dalvirex.ciwuapp.adapter.LoveAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.DelFavBean;
import com.dalvirex.ciwuapp.bean.FavListBean;
import com.dalvirex.ciwuapp.bean.HistoryListBean;
import com.dalvirex.ciwuapp.impl.DelFavListener;
import com.dalvirex.ciwuapp.pre.LoveFootmarkPre;
import com.dalvirex.ciwuapp.utils.AliUtils;
import com.dalvirex.ciwuapp.utils.DialogUtils;

/**
 * 喜欢 / 足迹。setion：1 喜欢，2 足迹；删除成功后返回 RESULT_OK，个人中心据此刷新数量
 */
public class LoveFootmarkActivity extends CiwuBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener, DelFavListener {

	RadioGroup tab_group;
	/**
	 * Clear-all view, shown only on the history tab.
	 */
	View tv_clear;
	GridView gridView;
	ListView listView;

	LoveFootmarkPre pre;
	LoveAdapter loveAdapter;
	FootmarkAdapter footAdapter;
	/**
	 * 防止加载更多重复请求
	 */
	boolean isLoading = false;

	@Override
	public int setLayoutId() {
		return R.layout.activity_love_footmark;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		pre = new LoveFootmarkPre(this);
		tab_group = (RadioGroup) findViewById(R.id.tab_group);
		tv_clear = findViewById(R.id.act_love_clear);
		gridView = (GridView) findViewById(R.id.act_love_grid);
		listView = (ListView) findViewById(R.id.act_love_list);
	}

	@Override
	public void addListener() {
		super.addListener();
		findViewById(R.id.rl_back).setOnClickListener(this);
		tv_clear.setOnClickListener(this);
		tab_group.setOnCheckedChangeListener(this);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnScrollListener(this);
	}

	@Override
	public void initData() {
		// The activity is passed twice; as the DelFavListener it receives deleteFav calls from the
		// grid's delete buttons.
		loveAdapter = new LoveAdapter(this, this);
		gridView.setAdapter(loveAdapter);
		footAdapter = new FootmarkAdapter(this);
		listView.setAdapter(footAdapter);
		Bundle data = getActivityData();
		// getInt returns 0 for a missing key, so only setion 2 opens history and any other value
		// opens favourites.
		if (data.getInt("setion") == 2) {
			// check() fires onCheckedChanged when it changes the selection, and that performs the
			// first load.
			tab_group.check(R.id.right_footer);
		} else {
			tab_group.check(R.id.left_favourite);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Exactly one of the grid and the list is visible at a time, and the clear button follows
		// the history list.
		boolean isFav = checkedId == R.id.left_favourite;
		gridView.setVisibility(isFav ? View.VISIBLE : View.GONE);
		listView.setVisibility(isFav ? View.GONE : View.VISIBLE);
		tv_clear.setVisibility(isFav ? View.GONE : View.VISIBLE);
		getData();
	}

	public void getData() {
		// The choice follows the current tab, so reloads after deletes refresh the tab that is
		// showing.
		if (tab_group.getCheckedRadioButtonId() == R.id.left_favourite) {
			pre.getFavList();
		} else {
			pre.getHistoryList();
		}
		showDialog(null);
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		// The dialog is closed first, for every request code.
		dismissDialog();
		switch (requestCode) {
		case Constans.FAV_LIST://喜欢列表
			loveAdapter.setBean((FavListBean) obj);
			break;
		case Constans.LOAD_FAV://喜欢加载更多
			loveAdapter.loadMore((FavListBean) obj);
			// Clearing the flag lets the next scroll to the end request another page.
			isLoading = false;
			break;
		case Constans.HISTORY_LIST://足迹列表
			footAdapter.setBean((HistoryListBean) obj);
			break;
		case Constans.LOAD_HISTORY://足迹加载更多
			HistoryListBean historyListBean = (HistoryListBean) obj;
			// The page is appended only when status is 200, and isLoading is cleared either way.
			if (historyListBean.getStatus() == 200) {
				footAdapter.loadMore(historyListBean);
			}
			isLoading = false;
			break;
		case Constans.DEL_FAV://删除喜欢
		case Constans.DEL_HISTORY://删除足迹
		case Constans.DEL_ALL_HISTORY://清空足迹
			// All three delete requests return a DelFavBean. On status 200 the result is set for
			// the caller, and getData reloads the tab and reopens the loading dialog.
			if (((DelFavBean) obj).getStatus() == 200) {
				setResult(RESULT_OK);
				getData();
			}
			break;
		}
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		// Clearing isLoading on failure means a later scroll to the end can retry.
		isLoading = false;
		dismissDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back://返回
			finish();
			break;
		case R.id.act_love_clear://清空足迹
			DialogUtils.showFooterDelte(this, new DialogUtils.DialogClickListener() {
				@Override
				public void cancle() {

				}

				@Override
				public void ok(Dialog dialog) {
					// The confirm dialog is closed before the request is sent.
					dialog.dismiss();
					pre.delAllHistory(LoveFootmarkActivity.this);
				}
			});
			break;
		}
	}

	/**
	 * 喜欢列表的删除按钮
	 */
	@Override
	public void deleteFav(final String id) {
		// Same confirm-then-request pattern as clear-all, using the goods id passed in from the
		// adapter.
		DialogUtils.showFavDelete(this, new DialogUtils.DialogClickListener() {
			@Override
			public void cancle() {

			}

			@Override
			public void ok(Dialog dialog) {
				dialog.dismiss();
				pre.delFav(LoveFootmarkActivity.this, id);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == gridView) {//喜欢：打开淘宝商品页
			// Favourites always open the Taobao page by the item's Taobao id.
			AliUtils.showItemDetailPage(this, loveAdapter.getTaobaoId(position), "true");
		} else {//足迹：有图文简介进入单品详情，否则直接打开淘宝商品页
			String brief = footAdapter.getBref(position);
			// Both a null and an empty brief count as no brief.
			if (brief == null || brief.equals("")) {
				AliUtils.showItemDetailPage(this, footAdapter.getTaobaoId(position), "true");
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("goods_id", footAdapter.getId(position));
				gotoActivity(SingleInfoActivity.class, bundle);
			}
		}
	}

	/**
	 * 长按删除一条足迹；删除接口要的是足迹记录的id
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		DialogUtils.showFooterDelte(this, new DialogUtils.DialogClickListener() {
			@Override
			public void cancle() {

			}

			@Override
			public void ok(Dialog dialog) {
				dialog.dismiss();
				pre.delHistory(LoveFootmarkActivity.this, footAdapter.getGoods(position).getId());
			}
		});
		// Returning true consumes the long press, so onItemClick does not also fire.
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//滑到最后一条时加载更多
		if (scrollState == SCROLL_STATE_IDLE && !isLoading
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			// Each view pages only until the presenter reports its last page.
			if (view == gridView && !pre.isLast_fav()) {
				pre.loadMoreFav();
				isLoading = true;
				showDialog(null);
			} else if (view == listView && !pre.isLast_hist()) {
				pre.loadMoreHistory();
				isLoading = true;
				showDialog(null);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}
}
