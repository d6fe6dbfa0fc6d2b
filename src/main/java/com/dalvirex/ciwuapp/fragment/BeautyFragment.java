/*
 * Shows a two-column staggered grid of outfit collections fetched by BeautyListPre, which reports
 * back through success and onFaild with a request code. initView creates the presenter and finds
 * the views, and addListener and initData depend on both. initData configures the grid, hooks
 * pull-to-refresh to reload the list and push-up to fetch the next page, and starts the first
 * load. Every reply or failure stops the pull/push indicator and hides the loading dialog. Tapping
 * a cell opens BeautyInfoActivity with that cell's collection id.
 */
package com.dalvirex.ciwuapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.activity.BeautyInfoActivity;
import com.dalvirex.ciwuapp.adapter.BeautyAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseFragment;
import com.dalvirex.ciwuapp.bean.BeautyListBean;
import com.dalvirex.ciwuapp.impl.RecyclerClickListener;
import com.dalvirex.ciwuapp.pre.BeautyListPre;
import com.dalvirex.ciwuapp.utils.SpacesItemDecoration;
import com.dalvirex.ciwuapp.view.MyPullLoadMoreRecyclerView;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Two-column staggered feed; BEAUTY_LIST replaces the list and LOAD_BEAUTY appends a page.
 */
public class BeautyFragment extends CiwuBaseFragment implements RecyclerClickListener,View.OnClickListener{


    MyPullLoadMoreRecyclerView pullrecyclerview;
    BeautyAdapter adapter;
    /**
     * Last full list passed to setData, which isNeedInit checks; pages appended through loadmore
     * reach only the adapter and never change this field.
     */
    BeautyListBean listBean;
    BeautyListPre pre;
    RelativeLayout rl_back;
    TextView title;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_beauty;
    }

    @Override
    public void initView(View view) {
        pre = new BeautyListPre(this);
        rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        pullrecyclerview = (MyPullLoadMoreRecyclerView) view.findViewById(R.id.recycler);
        title = (TextView) view.findViewById(R.id.title_tv);
    }

    @Override
    public void addListener() {
        super.addListener();
        rl_back.setOnClickListener(this);
        // Scroll events reach the activity only when it implements OnLayoutScrollListener;
        // otherwise none are forwarded.
        if (getActivity()!= null &&  getActivity() instanceof OnLayoutScrollListener){
            pullrecyclerview.setLayoutScrollListener(((OnLayoutScrollListener)getActivity()));
        }
    }

    @Override
    public void initData(View view) {
        title.setText("美搭");

        // Two columns with gap handling off, so the layout manager will not move items between
        // columns on its own.
        pullrecyclerview.setStaggeredGridLayout(2);
 ((StaggeredGridLayoutManager)pullrecyclerview.getRecyclerView().getLayoutManager()).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE );

        // Each change of scroll state clears cached span assignments so column placement is
        // recomputed, which gap handling no longer does.
        pullrecyclerview.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                ((StaggeredGridLayoutManager)pullrecyclerview.getRecyclerView().getLayoutManager()).invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        SpacesItemDecoration decoration = new SpacesItemDecoration(spacingInPixels);
        pullrecyclerview.getRecyclerView().addItemDecoration(decoration);
        // Tells RecyclerView that adapter changes never resize the view itself, so it skips a
        // layout pass for them.
        pullrecyclerview.getRecyclerView().setHasFixedSize(true);
        // Starts with no data; the first BEAUTY_LIST reply fills it through setData.
        adapter = new BeautyAdapter(this,null,getActivity());
        pullrecyclerview.setAdapter(adapter);
        pullrecyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads the first list without the dialog, since the pull header
                // already shows progress.
                pre.getBeautiList();
            }

            @Override
            public void onLoadMore() {
                pre.loadMore();
                showDialog(null);
            }
        });
        // Pulling down and pushing up are both enabled, one for reload and one for the next page.
        pullrecyclerview.setPullRefreshEnable(true);
        pullrecyclerview.setPushRefreshEnable(true);
        pullrecyclerview.setFooterViewText("loading");
        getData();
    }

    /**
     * Shows the dialog; success or onFaild dismisses it once the presenter answers.
     */
    public void getData(){
        pre.getBeautiList();
        showDialog(null);
    }

    /**
     * True if any level is null or the list is empty; for example, a result whose list has size 0
     * returns true.
     */
    public boolean isNeedInit(){
        if (listBean == null || listBean.getResult() == null || listBean.getResult().getList() == null || listBean.getResult().getList().size() == 0 ){
            return  true;
        }
        return false;
    }

    public void setData(BeautyListBean listBean){
        this.listBean = listBean;
        adapter.setBean(listBean);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Other request codes change no data and only end the loading state below.
        switch (requestCode){
            case Constans.BEAUTY_LIST:
                setData((BeautyListBean) obj);
                break;
            case Constans.LOAD_BEAUTY:
                adapter.loadmore((BeautyListBean) obj);
                break;
        }
        // Runs for every request code, so the indicator stops even for codes not handled above.
        pullrecyclerview.setPullLoadMoreCompleted();
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        pullrecyclerview.setPullLoadMoreCompleted();
        dismissDialog();
    }

    @Override
    public void onItemClick(View view, int postion) {
        if (adapter != null){
            Bundle bundle = new Bundle();
            bundle.putString("collection_id",adapter.getId(postion));
            gotoActivity(BeautyInfoActivity.class,bundle);
        }
    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:

                // The back action asks the activity to show its home page, and only when it
                // implements the listener.
                if (getActivity() instanceof OnLayoutScrollListener){
                    ((OnLayoutScrollListener)getActivity()).showHomePage();
                }
                break;
        }
    }


}
