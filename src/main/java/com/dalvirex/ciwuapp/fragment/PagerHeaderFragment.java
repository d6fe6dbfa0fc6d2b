/*
 * Builds the home header page: a banner carousel half the screen width tall, above a tab strip and
 * a ViewPager of category list pages, inside a ScrollableLayout wrapped by a pull-to-refresh
 * frame. getData fires two requests under one dialog. The ALL_COLLECTION reply builds the tabs and
 * pages, and the NEW_LIST reply fills the banner. Pull-to-refresh refreshes the visible category's
 * ListFragment, or reloads everything when no pages exist yet. Banner taps open an H5, shop or
 * topic screen chosen by the banner's flag.
 */
package com.dalvirex.ciwuapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.activity.H5Activity;
import com.dalvirex.ciwuapp.activity.ShopActivity;
import com.dalvirex.ciwuapp.activity.TopicActivity;
import com.dalvirex.ciwuapp.bean.AllCollectionBean;
import com.dalvirex.ciwuapp.bean.BannerBean;
import com.dalvirex.ciwuapp.fragment.base.BasePagerFragment;
import com.dalvirex.ciwuapp.fragment.base.ScrollAbleFragment;
import com.dalvirex.ciwuapp.pre.PagerHeaderPre;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;
import com.dalvirex.ciwuapp.view.ImageCycleView;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;
import com.dalvirex.scrollablayoutlib.ScrollableLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class PagerHeaderFragment extends BasePagerFragment implements ImageCycleView.ImageCycleViewListener {

        private  ScrollableLayout mScrollLayout;
        private ViewPager viewPager;
        private  ImageCycleView headpic_page;
        /**
         * Screen width in pixels; the banner is this wide and half as tall, and images load at
         * that size.
         */
        private int screentwidth;


        private PagerHeaderPre pre;
        AllCollectionBean bean;
        SmartTabLayout smartTabLayout;


        private PtrClassicFrameLayout mPtrFrame;

@Override
public int setLayoutId() {
        return R.layout.fragment_pagerheader;
        }

@Override
public void initView(View view) {

        smartTabLayout = (SmartTabLayout) fingView(R.id.viewpagertab);
        smartTabLayout.setCustomTabView(R.layout.item_custom_tabview,R.id.item_text);
        pre = new PagerHeaderPre(this);
        headpic_page = (ImageCycleView) fingView(R.id.headpic_page);
        mScrollLayout = (ScrollableLayout) view.findViewById(R.id.scrollableLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        screentwidth = ScreenUtils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = headpic_page.getLayoutParams();
        layoutParams.width = screentwidth;
        // For a 1080-pixel-wide screen the banner is 540 pixels tall, a 2:1 ratio.
        layoutParams.height = screentwidth/2;
        headpic_page.setLayoutParams(layoutParams);

        // Sets mPtrFrame, which success and onFaild read, so this must run before any reply
        // arrives.
        this.setupPullToRefresh(view);
        }

@Override
public void addListener() {
        super.addListener();

        if (getActivity() != null && getActivity() instanceof OnLayoutScrollListener){
        mScrollLayout.setOnScrollListener(((OnLayoutScrollListener)getActivity()));
        }

        }

@Override
public void initData(View view) {

        getData();

        }

/**
 * True until a category list with at least one entry has been received.
 */
public boolean isNeedInit() {
        if (bean == null || bean.getResult()== null || bean.getResult().size() == 0 ){
        return  true;
        }
        return false;
        }

public void getData(){
        // Before initView the presenter is null and no request is made.
        if (pre!=null) {
        showDialog(null);
        pre.getAllCollection();
        // Both requests share one dialog, and each reply calls dismissDialog, so the first reply
        // hides it.
        pre.getNewlist();
        }
        }

    /**
     * Storing the bean makes isNeedInit false once categories exist.
     */
    public void initFragment(AllCollectionBean bean){
        this.bean= bean;
        initFragmentPager(viewPager,smartTabLayout,mScrollLayout,bean);
    }

    public void initViewPager(BannerBean bean){
        headpic_page.setImageResources( bean.getResult(), this);
    }




@Override
public void success(Object obj, int requestCode){
        super.success(obj,requestCode);
        // Closes the pull header if a pull started this load.
        if (mPtrFrame.isRefreshing()){
        mPtrFrame.refreshComplete();
        }
        switch (requestCode){
        case Constans.ALL_COLLECTION:
        initFragment((AllCollectionBean) obj);
        break;
        case Constans.NEW_LIST:
        initViewPager((BannerBean) obj);
        break;
        default:
        break;
        }

        dismissDialog();
        }

@Override
public void onFaild(int requestCode,boolean isCancell, Throwable ex){
        super.onFaild(requestCode, isCancell, ex);
        if (mPtrFrame.isRefreshing()){
        mPtrFrame.refreshComplete();
        }
        dismissDialog();
        }

@Override
public void onNetFinish(){

        }

        private void setupPullToRefresh(View layout) {
        mPtrFrame = (PtrClassicFrameLayout) layout.findViewById(R.id.rotate_header_web_view_frame);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
@Override
public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling is allowed only when the scrollable layout reports that it can be pulled.
        return  mScrollLayout.canPtr();
        }

@Override
public void onRefreshBegin(PtrFrameLayout frame) {
        // The header closes at once; progress is then shown by the dialog that the refresh calls
        // open.
        mPtrFrame.refreshComplete();
        try {
        ArrayList<ScrollAbleFragment> list =  getFragmentList();
        if (list!=null && list.size()>0){
        // Assumes the current page is a ListFragment; a failed cast or index throws, which is
        // logged and falls back to a full reload.
        ListFragment fragment = (ListFragment) list.get(getCurrentpage());
        fragment.reFresh();
        }else {
        getData();
        }

        }catch (Exception e){
        LogUtils.e("下拉刷新出问题");
        getData();
        }
        }
        });



        // Resistance 1.7 makes the header move slower than the finger, and release past 1.2 header
        // heights starts a refresh. With pull-to-refresh off the refresh waits for release, and
        // the header stays while refreshing.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        }





    /**
     * Ignored until initView has found the scrollable layout.
     */
    public void setTTHeight(int height){
        if (mScrollLayout!=null) {
            mScrollLayout.setTTHeight(height);
        }
    }


    @Override
    public void displayImage(String imageURL, ImageView imageView) {
        // Loads each banner image at the banner's own width and height.
        ImagLoaderUtils.showImage(getActivity(),imageURL,imageView,screentwidth,screentwidth/2);

    }

    @Override
    public void onImageClick(int position, View imageView, BannerBean.ResultBean bean ) {
        // Flags other than activity, shop and topic open nothing.
        String flag =  bean.getFlag();

        Bundle data = new Bundle();
        if(flag.equals("activity")){
            Intent intent = new Intent(getActivity(),H5Activity.class);
            // Each target screen gets its values in a Bundle stored under the "data" extra.
            data.putString("id",bean.getId());
            data.putString("title",bean.getTitle());
            intent.putExtra("data",data);
            startActivity(intent);
        }else if (flag.equals("shop")){
            Intent intent = new Intent(getActivity(),ShopActivity.class);
            data.putString("shop_id",bean.getId());
            data.putString("image",bean.getImg());
            intent.putExtra("data",data);
            startActivity(intent);
        }else if (flag.equals("topic")){
            Intent intent = new Intent(getActivity(),TopicActivity.class);
            data.putString("topic_id",bean.getId());
            data.putString("topic_title",bean.getTitle());
            intent.putExtra("data",data);
            startActivity(intent);
        }

    }

    public void scrollToFirst(){
        // Scrolls the header back to the top before resetting the list.
        mScrollLayout.scrollTo(0,0);
        // The shown category's list goes back to its first row as well.
        if (!isNeedInit()){
            // Only pages whose scrollable view is an AbsListView are moved to row 0.
            View list = getFragmentList().get(getCurrentpage()).getScrollableView();
            if (list instanceof AbsListView) ((AbsListView) list).setSelection(0);
        }
    }
}
