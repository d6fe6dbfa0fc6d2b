/*
 * Hosts the five tab fragments through HomePre. The fragment index is the RadioGroup child index,
 * and the title bar is visible only on the home tab. The bottom group slides away through the up
 * and down scroll callbacks. A broadcast receiver refreshes user-dependent pages when the login
 * state changes. CiwuApp's home flag is true from onCreate to onDestroy, and detail pages read it.
 */
package com.dalvirex.ciwuapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.dalvirex.ciwuapp.CiwuApp;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.fragment.PersonCenterFragment;
import com.dalvirex.ciwuapp.pre.HomePre;
import com.dalvirex.ciwuapp.receiver.utils.ReceiverUtils;
import com.dalvirex.ciwuapp.utils.PushUtils;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：五个标签页（首页、单品、筛选、美搭、我的），底部标签栏随列表滚动隐藏和显示。
 */
public class HomeActivity extends CiwuBaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnLayoutScrollListener {

	View title;
	View search;
	RadioGroup group;
	List<View> bottomViews = new ArrayList<>();
	HomePre homePre;
	BroadcastReceiver receiver;
	/**
	 * 首页标签是否刚由其他标签切换过来；为 false 时点击首页标签即为再次点击，列表回到顶部
	 */
	boolean homeSwitched = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, so detail activities can see that home is running.
		CiwuApp.setHomeOk(true);
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_home;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		homePre = new HomePre(this);
		title = findViewById(R.id.act_home_title);
		search = findViewById(R.id.act_home_search);
		group = (RadioGroup) findViewById(R.id.act_home_group);
		// Every child of the group is collected in order, and HomePre.changeTab receives the whole
		// list.
		for (int i = 0; i < group.getChildCount(); i++) {
			bottomViews.add(group.getChildAt(i));
		}
	}

	@Override
	public void addListener() {
		super.addListener();
		group.setOnCheckedChangeListener(this);
		findViewById(R.id.act_home_tab_home).setOnClickListener(this);
		search.setOnClickListener(this);
		// Registered here and unregistered in onDestroy.
		regist();
	}

	@Override
	public void initData() {
		homePre.initFragments(getSupportFragmentManager(), R.id.act_home_container);
		// Marks the home tab at start. This does not go through onCheckedChanged.
		homePre.changeTab(R.id.act_home_tab_home, bottomViews);
		//标题测量完成后把高度交给首页的ScrollableLayout
		title.post(new Runnable() {
			@Override
			public void run() {
				homePre.setTTHeight(title.getHeight());
			}
		});
		PushUtils.appStart(this);
		PushUtils.startPush(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The position is the index of the checked child in the group. For example, checking the
		// group's third child gives 2, which selects the fragment at index 2.
		int position = group.indexOfChild(group.findViewById(checkedId));
		// A tap on the home tab fires onCheckedChanged before onClick. The first tap sets this to
		// true, and onClick then clears it without scrolling. A second tap leaves the selection
		// unchanged, so only onClick runs, finds false, and scrolls to the top.
		homeSwitched = position == 0;
		homePre.setFragmentShow(getSupportFragmentManager(), position);
		homePre.changeTab(checkedId, bottomViews);
		homePre.reloadPosition(position);
		// The title bar is shown only on the home tab.
		title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_home_tab_home://再次点击首页，回到顶部
			if (!homeSwitched) {
				homePre.moveToFirst();
			}
			homeSwitched = false;
			break;
		case R.id.act_home_search://搜索
			gotoActivity(SearchActivity.class, null);
			break;
		}
	}

	@Override
	public void up() {
		// The group's current height is passed so HomePre can move it fully out of view.
		homePre.clossGroup(group, group.getHeight());
	}

	@Override
	public void down() {
		homePre.showGroup(group, group.getHeight());
	}

	@Override
	public void showHomePage() {
		// check() fires onCheckedChanged, which sets homeSwitched to true. Clearing it afterwards
		// means the next tap on the home tab scrolls to the top.
		group.check(R.id.act_home_tab_home);
		homeSwitched = false;
	}

	/**
	 * 登录状态或收藏改变后刷新依赖用户的页面
	 */
	public void regist() {
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// After the presenter's refresh, the fifth fragment (index 4) is cast to
				// PersonCenterFragment and reloaded, so that index must stay a
				// PersonCenterFragment.
				homePre.needDatafresh(HomeActivity.this);
				((PersonCenterFragment) homePre.getFragmentList().get(4)).getData();
			}
		};
		registerReceiver(receiver, new IntentFilter(ReceiverUtils.ACTION_LOGIN_CHANGED));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CiwuApp.setHomeOk(false);
		// receiver is null if onDestroy runs before addListener.
		if (receiver != null)
			unregisterReceiver(receiver);
	}
}
