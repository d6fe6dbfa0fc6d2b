/*
 * Shows the single-item grid with object, situation and price filters, a sort state and paging.
 * initView and initData create the presenter, the views and an empty adapter, then request the
 * first page. The presenter answers through success or onFaild, keyed by request code; these fill
 * the adapter, cache popup configs in UserUtils.config or append a page. Filter popups report back
 * through onGridItemClick, which refetches in normal order and tells the sort listener to reset.
 * Scrolling to the last item calls loadMore, and isLoading blocks further pages until the current
 * one succeeds or fails.
 */
package com.dalvirex.ciwuapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.activity.SingleInfoActivity;
import com.dalvirex.ciwuapp.adapter.SAGSingleAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseFragment;
import com.dalvirex.ciwuapp.bean.ConfigObjBean;
import com.dalvirex.ciwuapp.bean.ConfigSituationBean;
import com.dalvirex.ciwuapp.bean.SAGSingleListBean;
import com.dalvirex.ciwuapp.impl.onSortListener;
import com.dalvirex.ciwuapp.pre.SAGSinglePre;
import com.dalvirex.ciwuapp.utils.PopUtils;
import com.dalvirex.ciwuapp.view.GridviewWithNote;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;

/**
 * Single-item grid page. The field state holds the current sort mode (POP_NORMAL default,
 * POP_H2LOW price descending, POP_LOW2H price ascending), and loadMore maps it to a sort string so
 * later pages keep the same order.
 */
public class SAGSingleFragment extends CiwuBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PopUtils.onGrideItemClickListener, AbsListView.OnScrollListener {

    /**
     * Created in initView with this fragment as its callback target; the reload and sort methods
     * skip their request while it is null.
     */
    SAGSinglePre pre;
    GridviewWithNote gridView;
    RelativeLayout rl_obj;
    RelativeLayout rl_price;
    RelativeLayout rl_occasion;
    TextView tv_price;
    TextView single_obj_tv;
    TextView single_sat_tv;

    SAGSingleListBean bean;
    SAGSingleAdapter adapter;
    PopUtils popUtils;
    LinearLayout single_tab_container;
    /**
     * Must stay one of POP_NORMAL, POP_H2LOW or POP_LOW2H. loadMore sends a null sort for any other
     * value, which means the default order.
     */
    int state = Constans.POP_NORMAL;//加载列表的状态
    /**
     * Passed to the adapter in initData, so setNoteListener must be called before the view is
     * created for the adapter to receive it.
     */
    private SingleAndGroupFragment noteListener;
    /**
     * Told to reset its sort selection when a filter change forces normal order; may be null, in
     * which case no one is told.
     */
    onSortListener listener;

    public void setSortListener(onSortListener listener){
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        pre = new SAGSinglePre(this);
        gridView = (GridviewWithNote) fingView(R.id.ff_gridview);
        single_tab_container = (LinearLayout) fingView(R.id.single_tab_container);
        rl_obj = (RelativeLayout) fingView(R.id.rl_obj);
        rl_price = (RelativeLayout) fingView(R.id.rl_price);
        rl_occasion = (RelativeLayout) fingView(R.id.rl_occasion);
        single_sat_tv = (TextView) fingView(R.id.single_sat_tv);
        single_obj_tv = (TextView) fingView(R.id.single_obj_tv);
        tv_price = (TextView) fingView(R.id.tv_price);
    }

    @Override
    public void addListener() {
        super.addListener();
        rl_obj.setOnClickListener(this);
        rl_price.setOnClickListener(this);
        rl_occasion.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(this);
        // The grid forwards layout scrolling to the host activity only when the activity
        // implements OnLayoutScrollListener.
        if(getActivity()!=null && getActivity() instanceof  OnLayoutScrollListener){
            gridView.setLayoutScrollListener((OnLayoutScrollListener)getActivity());
        }
    }

    @Override
    public void initData(View view) {
        popUtils = PopUtils.getInstance();
        // The adapter starts with no data. initGrid fills it when SAG_SINGLE_LIST succeeds.
        adapter = new SAGSingleAdapter(getActivity(),null,noteListener);
        gridView.setAdapter(adapter);
        // reloadData also resets state to POP_NORMAL, so a newly created view always starts in
        // default order.
        reloadData(getActivity());
    }

    /**
     * 刷新数据
     */
    public void reloadData(Context context) {
        // Always refetches the whole list, unlike reloadData(), and ignores the context argument.
        // The state reset below happens even when pre is null.
        if (pre != null) {
            showDialog(null);
            pre.getSingleList();
        }
        state = Constans.POP_NORMAL;
    }

    public void reloadData(){
        // Refetches only when nothing is loaded yet: a null bean, result or list, or an empty
        // list. A list that already has items, for example 12, is kept as is and state stays
        // unchanged.
        if(bean==null || bean.getResult()==null
                ||bean.getResult().getList()==null || bean.getResult().getList().size()==0){
            if (pre != null) {
                showDialog(null);
                pre.getSingleListWithParamar();
            }
            state = Constans.POP_NORMAL;
        }
    }

    /**
     * Stores the page and hands it to the adapter; if the adapter doesn't exist yet, the bean is
     * kept but nothing is shown from this call.
     */
    public void initGrid(SAGSingleListBean bean) {
        this.bean = bean;
        if(adapter!=null){
            adapter.setBean(bean);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_sag_single;
    }

    /**
     * 设置列表点击状态
     *
     * @param state
     */
    public void setListState(int state) {
        if (pre != null) {
            // The state is stored before the request so that loadMore pages follow the new sort
            // and onActivityResult can repeat it.
            this.state = state;
            switch (state) {
                case Constans.POP_NORMAL://加载正常：
                    pre.getSingleListWithParamar();
                    break;
                case Constans.POP_H2LOW://加载降序
                    pre.getSingleListWithParamarDesc();
                    break;
                case Constans.POP_LOW2H://加载升序
                    pre.getSingleListWithParamarAsc();
                    break;
            }
            // The loading dialog is shown for every state. An unknown state shows it with no
            // request, so success or failure never dismisses it.
            showDialog(null);
        }
    }


    @Override
    public void onClick(View v) {
        // The popup helper is fetched again if onClick runs before initData has set it.
        if(popUtils==null){
            popUtils = PopUtils.getInstance();
        }
        switch (v.getId()) {
            case R.id.rl_obj:
                if(UserUtils.config!=null && UserUtils.config.getObjBean()!=null){
                    // CONFIG_OBJ is the tag for the object popup, and onGridItemClick switches on
                    // the same value. The cached config is used when present, otherwise the list is
                    // fetched first and the popup opens in success.
                    popUtils.showObjecGrid(UserUtils.config.getObjBean(),getActivity(),single_tab_container,Constans.CONFIG_OBJ,UserUtils.config.getObjBean().getResult().getSingle_position(),this);
                }else{
                    showDialog(null);
                    pre.getObjectList();
                }

                break;
            case R.id.rl_occasion:
                if(UserUtils.config!=null && UserUtils.config.getSituationBean()!=null){
                    // CONFIG_SITUATION is the situation popup tag, matched in onGridItemClick. It
                    // uses the same cache-or-fetch pattern as the object popup.
                    popUtils.showSituationGrid(UserUtils.config.getSituationBean(),getActivity(),single_tab_container,Constans.CONFIG_SITUATION,UserUtils.config.getSituationBean().getResult().getSingle_position(),this);
                }else{
                    showDialog(null);
                    pre.getSituationList();
                }

                break;
            case R.id.rl_price:
                // The price popup gets the price list and UserUtils.config.current_price as the
                // current position; the choice comes back in onGridItemClick under CONFIG_PRICE.
                popUtils.showSelectionGrid(UserUtils.config.getPricelist(),getActivity(),single_tab_container,Constans.CONFIG_PRICE,UserUtils.config.current_price,this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        try {
            // If the adapter can't give an id for this position, the exception is printed and the
            // detail screen still opens with no goods_id.
            bundle.putString("goods_id",adapter.getGoodsId(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // SAG_SINGLE_RESULT must match onActivityResult, which reloads the list when the detail
        // screen returns RESULT_OK.
        gotoActForresult(SingleInfoActivity.class,bundle,Constans.SAG_SINGLE_RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Constans.SAG_SINGLE_RESULT){
            if(getActivity().RESULT_OK == resultCode){
                // Repeats the request for the sort that was active before leaving, so the list is
                // reloaded in the same order.
                setListState(state);
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case Constans.SAG_SINGLE_LIST:
                this.initGrid((SAGSingleListBean)obj);
                break;
            case Constans.CONFIG_OBJ:
                ConfigObjBean objBean = (ConfigObjBean)obj;
                // The fetched config is cached on UserUtils.config so later clicks on rl_obj open
                // the popup without a request.
                UserUtils.config.setObjBean(objBean);
                popUtils.showObjecGrid(objBean,getActivity(),single_tab_container,Constans.CONFIG_OBJ,objBean.getResult().getSingle_position(),this);
                break;
            case Constans.CONFIG_SITUATION:
                ConfigSituationBean situationBean = (ConfigSituationBean)obj;
                // Cached the same way, so later clicks on rl_occasion skip the request.
                UserUtils.config.setSituationBean(situationBean);
                popUtils.showSituationGrid(situationBean,getActivity(),single_tab_container,Constans.CONFIG_SITUATION,situationBean.getResult().getSingle_position(),this);
                break;
            case Constans.LOAD_SAGSINGLE://加载更多
                // Appends the next page and clears isLoading so scrolling can ask for another one.
                adapter.loadMore((SAGSingleListBean)obj);
                isLoading = false;
                break;
        }
        // The dialog is dismissed for every request code, including ones not handled above.
        dismissDialog();

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case Constans.LOAD_SAGSINGLE:
                // Clearing the flag lets the next scroll to the bottom try loading more again.
                isLoading = false;
                break;
        }
        dismissDialog();
    }

    @Override
    public void onGridItemClick(int position, int oldposition, int tag) {
        boolean flag = false;
        switch (tag){
            case Constans.CONFIG_OBJ: {//对象
                ConfigObjBean objBean = UserUtils.config.getObjBean();
                // Only a new position changes anything; picking the current entry leaves flag
                // false and sends no request.
                if(objBean.getResult().getSingle_position() != position){
                    objBean.getResult().setSingle_position(position);
                    String title = objBean.getResult().getList().get(position).getPlug_object_title();
                    if(title!=null && !title.equals("")){
                        single_obj_tv.setText(title);
                    }else{
                        // An empty or null title falls back to the default label.
                        single_obj_tv.setText("对象");
                    }
                    flag = true;
                }
                break;
            }
            case Constans.CONFIG_SITUATION: {//场合
                ConfigSituationBean situationBean = UserUtils.config.getSituationBean();
                if(situationBean.getResult().getSingle_position() != position){
                    situationBean.getResult().setSingle_position(position);
                    String title = situationBean.getResult().getList().get(position).getPlug_situation_title();
                    if(title!=null && !title.equals("")){
                        single_sat_tv.setText(title);
                    }else{
                        single_sat_tv.setText("场合");
                    }
                    flag = true;
                }
                break;
            }
            case Constans.CONFIG_PRICE://价格
                // The price choice is stored as an index into getPricelist(), and the label shows
                // the string at that index.
                int pricePosition = UserUtils.config.getCurrent_price();
                if(pricePosition != position) {
                     UserUtils.config.setCurrent_price(position);
                     tv_price.setText(UserUtils.config.getPricelist().get(position));
                    flag = true;
                }
                break;
        }

        // Any changed filter refetches with getSingleListWithParamar and resets state to
        // POP_NORMAL, so a price sort chosen earlier is dropped.
        if(flag){//参数有变化
            if(pre!=null) {
                pre.getSingleListWithParamar();
            }
            state = Constans.POP_NORMAL;
            showDialog(null);
            if(listener!=null){
                // SINGLE_SORT makes SingleAndGroupFragment reset its sort selection to normal,
                // matching the state reset above.
                listener.onReset(Constans.SINGLE_SORT);
            }
        }
    }

    public void setNoteListener(SingleAndGroupFragment noteListener) {
        this.noteListener = noteListener;
    }

    /**
     * True while a load-more request is out; set in loadMore and cleared in success and onFaild
     * for LOAD_SAGSINGLE.
     */
    private boolean isLoading ;

    public void loadMore(){
        String sort = null;
        switch (state){
            case Constans.POP_H2LOW:
                sort="goods_price desc";
                break;
            case Constans.POP_LOW2H:
                sort="goods_price asc";
                break;
        }
        // The sort string follows the current state. For example, state POP_H2LOW loads the next
        // page with "goods_price desc".
        pre.loadMore(sort);
        showDialog(null);
        // Set after sending, which keeps onScrollStateChanged from calling loadMore again until
        // success or onFaild clears it.
        isLoading = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when the presenter reports more pages, no load is running, and the grid
        // has more items than child views on screen, so a list that fits entirely never pages.
        if(!pre.islastpage() && !isLoading && adapter!=null && adapter.getCount()!=view.getChildCount()){
            // The last visible position must be the adapter's last index: with 20 items, paging
            // starts once position 19 is visible.
            if (view.getLastVisiblePosition() == (adapter.getCount() - 1)){
                loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
