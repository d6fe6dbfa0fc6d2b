/*
 * Shows one category's collections in a list and pages more in as the user scrolls. The caller
 * hands in the category through setBean before initData, because the adapter is built on it and
 * the click, scroll and refresh handlers read it. Next-page and refresh requests go to
 * ListFragmentPre with the category id. success then either appends the page to the shared bean or
 * replaces its list, and notifies the adapter. Scroll direction is reported to the activity
 * through up() and down(). A tap opens GroupInfoActivity and caches the collection id.
 */
package com.dalvirex.ciwuapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.activity.GroupInfoActivity;
import com.dalvirex.ciwuapp.adapter.MyAdapter;
import com.dalvirex.ciwuapp.bean.AllCollectionBean;
import com.dalvirex.ciwuapp.bean.ListFragmentBean;
import com.dalvirex.ciwuapp.fragment.base.ScrollAbleFragment;
import com.dalvirex.ciwuapp.pre.ListFragmentPre;
import com.dalvirex.ciwuapp.utils.SharePreUtils;
import com.dalvirex.ciwuapp.view.ListviewWithListener;
import com.dalvirex.ciwuapp.xlistview.XListView;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;
import com.dalvirex.scrollablayoutlib.ScrollableHelper;

import java.util.List;

public class ListFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer,XListView.IXListViewListener {

    private ListviewWithListener mListview;
    private MyAdapter adapter;
    private AllCollectionBean.ResultBean bean;
    private ListFragmentPre pre;
    /**
     * Guards scroll-triggered loads so one page is requested at a time; cleared on any reply or
     * failure.
     */
    private boolean isLoading = false;
    
    /**
     * First visible row index as of the last direction change; starts at 0.
     */
    private int lastposition;

    /**
     * Returns a fragment with no category; setBean must follow before the view is set up.
     */
    public static ListFragment newInstance(){
        return new ListFragment();
    }
    
    public void setBean(AllCollectionBean.ResultBean bean){
        this.bean = bean;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_homelist;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        pre = new ListFragmentPre(this);

        mListview = (ListviewWithListener) view.findViewById(R.id.listview);

    }

    @Override
    public void addListener() {
        super.addListener();

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions at or beyond the collection count are ignored; with 10 collections,
                // position 10 does nothing.
                if (position < bean.getCollections().size()) {
                    String collection_id =  bean.getCollections().get(position).getCollection_id();
                    Bundle bundle = new Bundle();
                    bundle.putString("collection_id", collection_id);

                    gotoActivity(GroupInfoActivity.class,bundle);
                    // The id is stored under itself as key, then the rows are redrawn so they
                    // reflect the cache.
                    SharePreUtils.getUtils().putStringCache(collection_id,collection_id);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        if (getActivity() != null && getActivity() instanceof OnLayoutScrollListener){
            mListview.setLayoutScrollListener(((OnLayoutScrollListener)getActivity()));
        }

        mListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when not on the last page and not already loading. The
                // list must also hold more items than it has child views, with the last item
                // visible. For example, 20 items, 8 children and last visible 19 loads; 8 items
                // all on screen never loads.
                if(!pre.islastpage() && !isLoading)
                if (adapter!=null && adapter.getCount()!=view.getChildCount()&&view.getLastVisiblePosition()==adapter.getCount()-1) {
                    pre.loadMore(bean.getPlug_category_id());
                    isLoading =true;
                    showDialog(null);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Moving from first row 3 to 5 calls up() and stores 5; an equal index calls
                // nothing.
                if (lastposition < firstVisibleItem){
                    ((OnLayoutScrollListener)getActivity()).up();
                    lastposition = firstVisibleItem;
                }else if (lastposition > firstVisibleItem){
                    ((OnLayoutScrollListener)getActivity()).down();
                    lastposition = firstVisibleItem;
                }
            }
        });
    }

    @Override
    public void initData(View view) {
        super.initData(view);
        // The adapter holds the same bean object, so changes made to its collections in success
        // show after notifyDataSetChanged.
        adapter = new MyAdapter(getActivity(),bean);
        mListview.setAdapter(adapter);
    }

    @Override
    public View getScrollableView() {
        return mListview;
    }


    /**
     * Called by PagerHeaderFragment's pull-to-refresh for the visible tab; the reply arrives as
     * FRESH_LISTFRAGMENT.
     */
    public void reFresh(){
        pre.refresh(bean.getPlug_category_id());
        showDialog(null);
    }


    @Override
    public void onRefresh() {
    }

    /**
     * The XListView path asks for the next page of the same category.
     */
    @Override
    public void onLoadMore() {
        pre.loadMore(bean.getPlug_category_id());
        showDialog(null);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // ADD_LISTFRAGMENT appends a page and FRESH_LISTFRAGMENT replaces the list; other codes only
        // dismiss the dialog.
        ListFragmentBean listFragmentBean = (ListFragmentBean) obj;

        // Only a non-null reply with status 200 touches the data.
        if (listFragmentBean!=null && listFragmentBean.getStatus()==200){
            List<AllCollectionBean.ResultBean.CollectionsBean> list = listFragmentBean.getResult().getList();

            // A reply without rows leaves the list as it is.
            if(list!=null && list.size()>0)
            switch (requestCode){
                case Constans.ADD_LISTFRAGMENT:
                    // Appends in place to the bean's own list, so that list must already exist.
                    bean.getCollections().addAll(list);
                    adapter.notifyDataSetChanged();
                    isLoading = false;
                    break;
                case Constans.FRESH_LISTFRAGMENT:
                    // Replaces the whole list, which drops any pages loaded before.
                    bean.setCollections(list);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        // Cleared on every reply, including non-200 or empty ones, so scrolling can request again.
        isLoading = false;
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed page also clears the guard so a later scroll can retry.
        isLoading =false;
        dismissDialog();
    }
}
