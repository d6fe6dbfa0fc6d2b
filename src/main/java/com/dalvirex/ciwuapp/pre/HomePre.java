/*
 * Manages the home screen's five tab fragments in one container, showing one at a time, reloading
 * a tab's data on demand, and sliding a RadioGroup in or out. initFragments fills fragmentList in
 * a fixed order, and that order is the index every other method relies on when it casts by
 * position. The visible index is recorded so that repeated show requests do nothing. groupShown
 * and the two TranslateAnimation fields keep show and close calls from stacking.
 */
package com.dalvirex.ciwuapp.pre;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.fragment.BeautyFragment;
import com.dalvirex.ciwuapp.fragment.PagerHeaderFragment;
import com.dalvirex.ciwuapp.fragment.PersonCenterFragment;
import com.dalvirex.ciwuapp.fragment.SingleAndGroupFragment;
import com.dalvirex.ciwuapp.fragment.SingleFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePre extends BasePre implements Animation.AnimationListener{
	
	private List<Fragment> fragmentList = new ArrayList<>();
	
	//当前页面位置，用于去重，如果当前位置和新位置一样，则不刷新页面
	private int currentpage = -1;
	public HomePre(GActivityCallback callback) {
		super(callback);
	}

	/**
	 * 获取fragmentlist
	 * @return
	 */
	public List<Fragment> getFragmentList(){
		return fragmentList;
	}
	
	
	/**
	 * 初始化fragment
	 */
	public void initFragments(FragmentManager  fm,int layId){
		// A fresh list is built on each call; indices 0 to 4 added below are the positions the
		// switch statements in this class cast against.
		fragmentList = new ArrayList<>();
		//ViewPager+Header
		PagerHeaderFragment ptfragment = new PagerHeaderFragment();
		fragmentList.add(ptfragment);
		//单品不带筛选
		SingleFragment singlefragment = new SingleFragment();
		fragmentList.add(singlefragment);
		//单品带筛选
		SingleAndGroupFragment singleandgroupfragment = new SingleAndGroupFragment();
		fragmentList.add(singleandgroupfragment);
		//美搭
		BeautyFragment beautyfragment = new BeautyFragment();
		fragmentList.add(beautyfragment);
		//个人中心
		PersonCenterFragment persionCenterfragment = new PersonCenterFragment();
		fragmentList.add(persionCenterfragment);
		
		//添加进管理器
		for (int i = 0; i < fragmentList.size(); i++) {
			Fragment fragment = fragmentList.get(i);
			// Each fragment gets its own add transaction into container layId; afterwards position
			// 0 is shown and the rest hidden.
			fm.beginTransaction().add(layId,fragment ).commit();
		}
		setFragmentShow(fm,0);
	}

	public int getCurrentpage() {
		return currentpage;
	}

	public void setFragmentShow(FragmentManager  fm,int position){
		// Because currentpage starts at -1, the first call from initFragments always runs.
		// Example: if tab 3 is visible, position 3 does nothing, while position 1 shows index 1
		// and hides 0, 2, 3 and 4, each in its own transaction.
		if(currentpage!=position){//避免重复刷新
			for (int i = 0; i < fragmentList.size(); i++) {
				if(i==position){
					fm.beginTransaction().show(fragmentList.get(i)).commit();
				}else{
					fm.beginTransaction().hide(fragmentList.get(i)).commit();
				}
			}
			currentpage  = position ;
		}
		
	}

	/**
	 * 重新加载当前页面
	 */
	public void reloadCurrent(){
		// currentpage must already be 0 to 4, meaning initFragments has run; at -1 the get throws.
		// Each case forces a data load on that tab's own fragment type.
		Fragment fragment = fragmentList.get(currentpage);
		switch (currentpage) {
		case 0://头部viewpager
			((PagerHeaderFragment)fragment).getData();
			break;
		case 1://单品不带筛选
			((SingleFragment)fragment).setNeedReload(true);
			((SingleFragment)fragment).getData(null);
			break;
		case 2://单品带筛选
			((SingleAndGroupFragment)fragment).reloadData( null);
			break;
		case 3://美搭页
			((BeautyFragment)fragment).getData();
			break;
		case 4://个人中心
			((PersonCenterFragment)fragment).getData();
			break;
		}
	}
	
	public void reloadPosition(int position){
		Fragment fragment = fragmentList.get(position);
		// Unlike reloadCurrent, tabs 0, 1 and 3 fetch only when their fragment reports isNeedInit,
		// while tabs 2 and 4 reload every time.
		switch (position) {
		
		case 0://头部viewpager
			if(((PagerHeaderFragment)fragment).isNeedInit()){
				((PagerHeaderFragment)fragment).getData();
			}
			break;
		case 1://单品不带筛选
			if(((SingleFragment)fragment).isNeedInit()){
				((SingleFragment)fragment).setNeedReload(true);
				((SingleFragment)fragment).getData(null);
			}
			break;
		case 2://单品带筛选
			((SingleAndGroupFragment)fragment).reloadData();
			break;
		case 3://美搭
			if(((BeautyFragment)fragment).isNeedInit()){
				((BeautyFragment)fragment).getData();
			}
			break;
		case 4://个人中心，收藏数可能在其他页面改变
			((PersonCenterFragment)fragment).getData();
			break;
		}
	}
	


	
	/**
	 * 滚顶
	 */
	public void moveToFirst() {
		((PagerHeaderFragment)fragmentList.get(0)).scrollToFirst();
	}

	/**
	 * 刷新单品页面数据
	 * @param context */
	public void needDatafresh(Context context) {
		// Refreshes both product tabs at indices 1 and 2. Any exception, such as an index error
		// before initFragments or a failed cast, is swallowed.
		try {
			SingleFragment singlefragment = (SingleFragment)fragmentList.get(1);
			singlefragment.setNeedReload(true);
			singlefragment. reloadData(context);
			
			SingleAndGroupFragment fragment = (SingleAndGroupFragment)fragmentList.get(2);
			fragment.reloadData( context);
		} catch (Exception e) {
		}
		
	}

	public void setTTHeight(int ttheight){
		if(fragmentList!=null){
			for (int i = 0; i < fragmentList.size(); i++) {
				Fragment fragment = fragmentList.get(i);
				// Only a PagerHeaderFragment receives the height; the type check skips every other
				// fragment.
				if(fragment instanceof PagerHeaderFragment){
					((PagerHeaderFragment)fragment).setTTHeight(ttheight);
				}
			}
		}
		
	}
	//动画状态,防止重复触发动画使布局出现错位
		TranslateAnimation animation_up;
		TranslateAnimation animation_down;
		/**
		 * Starts true, so the first showGroup does nothing and the first clossGroup slides the
		 * group down.
		 */
		private boolean groupShown= true;
		/**
		 * 显示分组信息动画
		 * @param height 分组布局高度
		 */
		public void showGroup( RadioGroup radioGroup, int height) {
			// The flag flips before the early return. A call made while the previously created
			// animation has not yet started still records the new state, but starts no second
			// animation.
			if(!groupShown){
				groupShown = true;
				if(animation_up!=null&&!animation_up.hasStarted()){
					return;
				}
				// Y moves from height down to 0, so the group rises from height pixels below back
				// into place; fill-after keeps it there.
				animation_up = new TranslateAnimation(0f, 0f, height, 0f);
				animation_up.setDuration(400);
				// 动画结束后保持结束位置
				animation_up.setFillAfter(true);
				animation_up.setAnimationListener(this);
				// 启动动画
				radioGroup.startAnimation(animation_up);
			}
		}
		
		/**
		 * 关闭分组信息动画
		 * @param height 分组布局高度
		 */
		public void clossGroup( RadioGroup radioGroup, int height) {
			if(groupShown){
				groupShown = false;
				if(animation_down!=null&&!animation_down.hasStarted()){
					return;
				}
				// Mirror of showGroup: slides from its place down by height and, with fill-after,
				// stays there.
				animation_down = new TranslateAnimation(0f, 0f, 0f, height);
				animation_down.setDuration(400);
				// 动画结束后保持结束位置
				animation_down.setFillAfter(true);
				animation_down.setAnimationListener(this);
				// 启动动画
				radioGroup.startAnimation(animation_down);
			}
		}

		boolean isStarting = false;
		@Override
		public void onAnimationStart(Animation animation) {
			isStarting = true;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			isStarting = false;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		/**
		 * Marks selected only the views whose id equals the given id and clears all others; a null
		 * list is ignored.
		 */
		public void changeTab( int id, List<View> bottomViewList) {
			if(bottomViewList!=null){
				for (int i = 0; i < bottomViewList.size(); i++) {
					View view = bottomViewList.get(i);
					if(id ==view.getId()){
						view.setSelected(true);
					}else{
						view.setSelected(false);
					}
				}
			}
		}
}
