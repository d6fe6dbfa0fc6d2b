/*
 * Shows one category's goods in a grid held in a SingleListBean.ResultBean, re-sorts them, pages
 * more in and toggles favourites through a SingleListPre presenter. Each request goes out through
 * pre and its reply comes back through success or onFaild, keyed by request code: sort replies
 * replace the goods list, a load-more reply appends to it, and favourite replies update the
 * adapter row at the stored position. setBean and setListener need to run before initData, because
 * the adapter is built from them there and every request reads bean's category id.
 */
package com.dalvirex.ciwuapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.activity.SingleInfoActivity;
import com.dalvirex.ciwuapp.adapter.SingleListAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseFragment;
import com.dalvirex.ciwuapp.bean.DelFavBean;
import com.dalvirex.ciwuapp.bean.SingleListBean;
import com.dalvirex.ciwuapp.bean.SingleListLoadMoreBean;
import com.dalvirex.ciwuapp.bean.SingleListSortBean;
import com.dalvirex.ciwuapp.impl.OnFavListener;
import com.dalvirex.ciwuapp.impl.ShowNoteListener;
import com.dalvirex.ciwuapp.pre.SingleListPre;
import com.dalvirex.ciwuapp.utils.SortUtils;
import com.dalvirex.ciwuapp.view.GridviewWithNote;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;

public class SingleListFragment extends CiwuBaseFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, OnFavListener{
    GridviewWithNote gridview;
    SingleListAdapter singleListAdapter;
    SingleListPre pre;
    /**
     * Id of the chosen sort menu item; only a successful sort reply changes it, and SortUtils
     * turns it into the sort string for paging so that later pages keep the shown order.
     */
    public int currentTab = R.id.item_single_pop_normal;
    /**
     * Adapter position of the pending favourite request; only one is kept, and a later addFav or
     * delFav overwrites it before the earlier reply arrives.
     */
    int position = 0;
    /**
     * True from getLoadMore until LOAD_SINGLELIST succeeds or fails, so repeated scroll events
     * send no second page request.
     */
    private boolean isLoading;
    private SingleListBean.ResultBean bean;
    private ShowNoteListener listener;

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_singlelist;

    }

    @Override
    public void initView(View view) {
        pre=new SingleListPre(this);
        gridview=(GridviewWithNote) view.findViewById(R.id.ff_gridview);
    }

    @Override
    public void addListener() {
        super.addListener();
        gridview.setOnItemClickListener(this);
        gridview.setOnScrollListener(this);
    }

    @Override
    public void initData(View view) {
        singleListAdapter=new SingleListAdapter(getActivity(),listener,bean,this);
        gridview.setAdapter(singleListAdapter);
        if (getActivity()!=null&&getActivity() instanceof OnLayoutScrollListener){
            gridview.setLayoutScrollListener((OnLayoutScrollListener)  getActivity());
        }
    }
    /**
     * Each sort request opens a progress dialog that success or onFaild closes; its reply comes
     * back under its own code, which also sets currentTab.
     */
    public void getNormal(){
        pre.getNormal(bean.getPlug_category_id());
        showDialog(null);
    }
    public void getPriceUp(){
        pre.getPriceUp(bean.getPlug_category_id());
        showDialog(null);
    }
    public void getPriceDown(){
        pre.getPriceDown(bean.getPlug_category_id());
        showDialog(null);
    }


    public void getLoadMore(){
        pre.loadMore(bean.getPlug_category_id(), SortUtils.getSortStr(currentTab));
        isLoading=true;
        showDialog(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle b=new Bundle();
        // The clicked position indexes bean's goods list directly; the request code lets
        // onActivityResult reload the list when the detail screen returns.
        b.putString("goods_id",bean.getGoods().get(position).getGoods_id());
        gotoActForresult(SingleInfoActivity.class,b,Constans.SINGLE_INFO_RESULT);
    }

    public void setBean(SingleListBean.ResultBean bean) {
        this.bean = bean;

    }
    public void setListener(ShowNoteListener listener) {
        this.listener=listener;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Every branch ends at dismissDialog, including the favourite replies, which opened no
        // dialog.
        switch (requestCode){
            case Constans.SINGLE_NORAML:
                currentTab=R.id.item_single_pop_normal;
                // The cast selects the setBean(SingleListSortBean) overload, which swaps the goods
                // list and keeps the stored ResultBean.
                setBean((SingleListSortBean)obj);
                break;
            case Constans.SINGLE_UP:
                currentTab=R.id.item_single_pop_low2h;
                setBean((SingleListSortBean)obj);
                break;
            case Constans.SINGLE_DOWN:
                currentTab=R.id.item_single_pop_h2low;
                setBean((SingleListSortBean)obj);
                break;
            case Constans.LOAD_SINGLELIST:
                isLoading=false;
                SingleListLoadMoreBean moreBean=(SingleListLoadMoreBean) obj;
                // The new page is added after the goods already shown, keeping their order.
                bean.getGoods().addAll(moreBean.getResult().getList());
                singleListAdapter.notifyDataSetChanged();
                break;
            case Constans.ADD_FAV:
                DelFavBean addbean=(DelFavBean) obj;
                // Only status 200 counts as success; the note and the adapter flag use the
                // position that addFav saved.
                if (addbean.getStatus()==200){
                    listener.showNote(0,true,singleListAdapter.getUrl(position));
                    singleListAdapter.setFav(position,true);
                }
                break;
            case Constans.DEL_FAV:
                DelFavBean delbean=(DelFavBean) obj;
                if (delbean!=null){
                    if (delbean.getStatus()==200){
                        listener.showNote(0,false,singleListAdapter.getUrl(position));
                        singleListAdapter.setFav(position,false);
                    }

                }
                break;
        }
        dismissDialog();
    }

    public void setBean(SingleListSortBean sortBean) {
        // The same bean object, which the adapter got in initData, is kept and only its goods list
        // is replaced before the redraw.
        bean.setGoods(sortBean.getResult().getList());
        singleListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            // Only a failed page load clears state; other failures just close the dialog.
            case Constans.LOAD_SINGLELIST:
                isLoading=false;
                break;
        }
        dismissDialog();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (!pre.islastpage()&&!isLoading){
            // Loads the next page when the rows do not all fit on screen and the last row is
            // visible, e.g. with 20 goods, 8 attached rows and last visible position 19; with 6
            // goods all on screen, 6 equals 6, so nothing loads.
            if (singleListAdapter!=null&&singleListAdapter.getCount()!=view.getChildCount()&&view.getLastVisiblePosition()==singleListAdapter.getCount()-1){
                getLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void addFav(int position) {
        // The position is saved before the request because the reply carries only the request
        // code.
        this.position=position;
        pre.addFav(getActivity(),singleListAdapter.getId(position));
    }

    @Override
    public void delFav(int position) {
        this.position=position;
        pre.delFav(getActivity(),singleListAdapter.getId(position));
    }

    /**
     * itemIndex counts the grid's currently attached children, not adapter positions; getChildAt
     * gives null for an index outside them.
     */
    public void updateView(int itemIndex, boolean flag) {
        //    得到要更新的item的view
        View view = gridview.getChildAt(itemIndex);
        //从view中取得holder
        SingleListAdapter.ViewHolder holder = (SingleListAdapter.ViewHolder)view.getTag();
        holder.tv_colect.setSelected(flag);

    }
        @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case Constans.SINGLE_INFO_RESULT:
                switch (resultCode){
                    // Only RESULT_OK reloads, and it always reloads in the default order, which
                    // resets currentTab.
                    case Activity.RESULT_OK:
                        getNormal();
                        break;
                }
        }
    }
}
