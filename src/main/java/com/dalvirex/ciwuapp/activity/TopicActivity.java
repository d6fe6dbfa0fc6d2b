/*
 * Shows the item list for one topic. initData reads topic_id and topic_title from the activity
 * bundle, asks TopicPre for the first page and shows a dialog, and success then fills or extends
 * TopicAdapter depending on the request code. Scrolling to the last row asks for the next page,
 * with isLoading blocking repeat requests until success or onFaild clears it. Tapping a row opens
 * GroupInfoActivity for that row's id.
 */
package com.dalvirex.ciwuapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.ciwuapp.CiwuApp;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.TopicAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.TopickBean;
import com.dalvirex.ciwuapp.pre.TopicPre;
import com.dalvirex.ciwuapp.view.ListviewWithListener;

public class TopicActivity extends CiwuBaseActivity implements AdapterView.OnItemClickListener,AbsListView.OnScrollListener{

	@Bind(R.id.title_topic)
	TextView title_topic;
	@Bind(R.id.shop_list)
	ListviewWithListener shop_list;
	TopicPre pre;
	TopicAdapter adapter;
	String topic_id;
	@Override
	public void initView() {
		// pre must exist before initData and onScrollStateChanged call into it.
		pre = new TopicPre(this);
		
	}

	@Override
	public void addListener() {
		super.addListener();
		shop_list.setOnItemClickListener(this);
		shop_list.setOnScrollListener(this);
	}

	@Override
	public void initData() {
		// The adapter starts with no data and is attached even when no bundle arrives, so the list
		// is never without an adapter.
		adapter = new TopicAdapter(this, null);
		shop_list.setAdapter(adapter);
		Bundle bundle = getActivityData();
		// Without a bundle no request is sent and topic_id stays null.
		if(bundle != null){
			topic_id = (String) bundle.get("topic_id");
			pre.getTopicInfo(topic_id);
			showDialog(null);
			title_topic.setText((String)bundle.get("topic_title"));
		}
	}

	public void setData(TopickBean bean){
		adapter.setBean(bean);
		setPullMore();
	}
	
	public void setPullMore(){
		if(adapter != null){
			if(shop_list == null){
			}else{
			}
		}
	}
	
	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		switch (requestCode) {
		// TOPICK_INFO replaces the list with the first page, while ADD_TOPICK appends a further
		// page and releases the loading flag.
		case Constans.TOPICK_INFO:
			setData((TopickBean)obj);
			break;
		case Constans.ADD_TOPICK:
			adapter.loadMore((TopickBean)obj);
			isLoading = false;
			break;
		}
		// The dialog is dismissed for every request code, including ones not handled above.
		dismissDialog();
	}
	
	@Override
	public void onFaild(int requestCode, boolean isCancell,Throwable ex) {
		super.onFaild(requestCode, isCancell,ex);
		isLoading = false;
		dismissDialog();
	}
	
	@Override
	public int setLayoutId() {
		return R.layout.activity_topic;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Bundle bundle = new Bundle();
		bundle.putString("collection_id", adapter.getId(position));
		gotoActivity(GroupInfoActivity.class, bundle);
	}
	
	@OnClick({R.id.rl_back})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_back:
			// When isHomeOk is true, finishing this activity is enough to return; otherwise
			// HomeActivity is started explicitly.
			if(CiwuApp.isHomeOk()){
				finish();
			}else{
				gotoActivity(HomeActivity.class, null);
			}
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(CiwuApp.isHomeOk()){
			finish();
		}else{
			gotoActivity(HomeActivity.class, null);
		}
	}

	/**
	 * Set when a next-page request goes out and cleared on both success and failure, so repeated
	 * scroll events send only one request at a time.
	 */
	boolean isLoading = false;
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on every scroll state change, not only when scrolling stops.
		if(!pre.islastpage()){
			if (!isLoading) {
				if (adapter != null) {
					// Example: with 20 items, 8 rows on screen and last visible position 19, the
					// next page loads; if all 20 fit on screen, count equals total and nothing
					// loads.
					int count = adapter.getCount();
					int total = view.getChildCount();
					// load the next page once the last item is visible
					if ((count != total)
							&& view.getLastVisiblePosition() == (count - 1)) {
						pre.loadmoreTopicInfo(topic_id);
						isLoading = true;
						showDialog(null);
					}
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
