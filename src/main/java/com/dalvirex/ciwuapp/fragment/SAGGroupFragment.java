package com.dalvirex.ciwuapp.fragment;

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
import com.dalvirex.ciwuapp.activity.GroupInfoActivity;
import com.dalvirex.ciwuapp.adapter.SAGGroupAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseFragment;
import com.dalvirex.ciwuapp.bean.ConfigObjBean;
import com.dalvirex.ciwuapp.bean.ConfigSituationBean;
import com.dalvirex.ciwuapp.bean.SAGGroupListBean;
import com.dalvirex.ciwuapp.pre.SAGGroupPre;
import com.dalvirex.ciwuapp.utils.PopUtils;
import com.dalvirex.ciwuapp.view.ListviewWithListener;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;

/**
 * Collection list with two filter pop-up grids, "object" (tag CONFIG_GOBJ) and "occasion" (tag
 * CONFIG_GSITUATION). Picking a new entry reloads the list, and scrolling to the end loads further
 * pages.
 */
public class SAGGroupFragment extends CiwuBaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, PopUtils.onGrideItemClickListener, AbsListView.OnScrollListener {

    private ListviewWithListener listView;
    private LinearLayout group_tab_container;
    private TextView sag_group_obj;
    private TextView sag_group_occasion;
    private SAGGroupAdapter adapter;
    PopUtils popUtils;
    RelativeLayout rl_obj, rl_occasion;
    SAGGroupPre pre;
    SAGGroupListBean listBean;
    /**
     * Guards against firing a second loadMore before the current one answers. Cleared on both
     * success (ADD_COLLECTION) and failure.
     */
    boolean isLoading = false;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_sag_group;
    }

    @Override
    public void initView(View view) {
        pre=new SAGGroupPre(this);
        listView = (ListviewWithListener)fingView(R.id.listview);
        group_tab_container = (LinearLayout)fingView(R.id.group_tab_container);
        rl_obj = (RelativeLayout)fingView(R.id.rl_obj);
        rl_occasion = (RelativeLayout)fingView(R.id.rl_occasion);
        sag_group_obj = (TextView)fingView(R.id.sag_group_obj);
        sag_group_occasion = (TextView)fingView(R.id.sag_group_occasion);
    }

    @Override
    public void addListener() {
        super.addListener();
        rl_obj.setOnClickListener(this);
        rl_occasion.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // Scroll events go to the host activity only when it implements OnLayoutScrollListener;
        // otherwise the list handles them alone.
        if (getActivity() != null && getActivity() instanceof OnLayoutScrollListener) {
            listView.setLayoutScrollListener((OnLayoutScrollListener) getActivity());
        }
        listView.setOnScrollListener(this);
    }

    @Override
    public void initData(View view) {
        popUtils=PopUtils.getInstance();
        getData();
    }

    /**
     * 拉取列表数据
     */
    public void getData() {
        if (pre!=null)
        {
            pre.getCollectionList();
            showDialog(null);
        }
    }

    /**
     * 列表为空时重新加载数据
     */
    public void reload()
    {
        // Reloads only when no usable data is held: bean, result, list missing, or an empty list.
        if (listBean==null||listBean.getResult()==null||listBean.getResult().getList()==null||listBean.getResult().getList().size()==0) {
            getData();
        }
    }

    /**
     * 设置列表数据；
     *
     * @param listBean
     */
    public void initListView(SAGGroupListBean listBean) {
        this.listBean = listBean;
        // Replaces the adapter entirely, so any pages added earlier with addMore are discarded.
        adapter = new SAGGroupAdapter(getActivity(), listBean);
        listView.setAdapter(adapter);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            // CONFIG_OBJ object filters, CONFIG_SITUATION occasion filters, COLLECTION_CODE first
            // page, ADD_COLLECTION next page. Filter beans are cached in UserUtils.config so later
            // taps skip the request.
            case Constans.CONFIG_OBJ: //  对象请求成功
                ConfigObjBean objBean= (ConfigObjBean) obj;
                UserUtils.config.setObjBean(objBean);
                popUtils.showObjecGrid(objBean,getActivity(),group_tab_container,Constans.CONFIG_GOBJ,objBean.getResult().getGroup_position(),this);
                break;
            case Constans.CONFIG_SITUATION: // 请求情景成功
                ConfigSituationBean situationBean= (ConfigSituationBean) obj;
                UserUtils.config.setSituationBean(situationBean);
                popUtils.showSituationGrid(situationBean,getActivity(),group_tab_container,Constans.CONFIG_GSITUATION,situationBean.getResult().getGroup_position(),this);
                break;
            case Constans.COLLECTION_CODE: // 请求收集列表
                initListView((SAGGroupListBean) obj);
                break;
            case Constans.ADD_COLLECTION: // 加载更多

                SAGGroupListBean sagGroupListBean= (SAGGroupListBean) obj;
                // Appends to the current adapter. This assumes a first page has already created
                // it, since the scroll handler returns early while adapter is null.
                adapter.addMore(sagGroupListBean.getResult().getList());
                isLoading=false;
                break;
        }
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        isLoading=false;
        dismissDialog();
    }
    @Override
    public void onClick(View v) {
        // Recreated here in case a click arrives before initData has run.
        if (popUtils==null)
        {
            popUtils= PopUtils.getInstance();
        }

        switch (v.getId())
        {
            case R.id.rl_obj:
                // The filter list is fetched only once; after that the cached bean is shown again
                // with its stored selection.
                if (UserUtils.config==null||UserUtils.config.getObjBean()==null)
                {
                    pre.getObjectList();
                    showDialog(null);
                }else
                {
                    popUtils.showObjecGrid(UserUtils.config.getObjBean(),getActivity(),group_tab_container,Constans.CONFIG_GOBJ,UserUtils.config.getObjBean().getResult().getGroup_position(),this);
                }
                break;
            case R.id.rl_occasion:
                if (UserUtils.config==null||UserUtils.config.getSituationBean()==null)
                {
                    pre.getSituationList();
                    showDialog(null);
                }else
                {
                    popUtils.showSituationGrid(UserUtils.config.getSituationBean(),getActivity(),group_tab_container,Constans.CONFIG_GSITUATION,UserUtils.config.getSituationBean().getResult().getGroup_position(),this);
                }
                break;
        }

    }

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * <p/>
     * Implementers can call getItemAtPosition(position) if they need
     * to access the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle=new Bundle();
        bundle.putString("collection_id",adapter.getId(position));
        gotoActivity(GroupInfoActivity.class,bundle);
    }

    /**
     * @param position    点击的位置
     * @param oldPosition the old position
     * @param tag         标签，区分对象和场合
     */
    @Override
    public void onGridItemClick(int position, int oldPosition, int tag) {
        // flag records whether either filter actually changed, so choosing the current entry does
        // not trigger a reload.
        boolean flag=false;
        switch (tag)
        {
            case Constans.CONFIG_GOBJ:
                // Reached only from a grid built from this cached bean, so config and the bean
                // exist here.
                ConfigObjBean objBean=UserUtils.config.getObjBean();
                if (objBean.getResult().getGroup_position()!=position)
                {
                    objBean.getResult().setGroup_position(position);
                    String title=objBean.getResult().getList().get(position).getPlug_object_title();
                    // A null or empty title falls back to the default tab label.
                    if (title==null||title.equals(""))
                    {
                        sag_group_obj.setText("对象");
                    }else
                    {
                        sag_group_obj.setText(title);
                    }
                    flag=true;
                }
                break;
            case Constans.CONFIG_GSITUATION:
                ConfigSituationBean situationBean=UserUtils.config.getSituationBean();
                if (situationBean.getResult().getGroup_position()!=position)
                {
                    situationBean.getResult().setGroup_position(position);
                    String title=situationBean.getResult().getList().get(position).getPlug_situation_title();
                    if (title==null||title.equals(""))
                    {
                        sag_group_occasion.setText("场合");
                    }else
                    {
                        sag_group_occasion.setText(title);
                    }
                    flag=true;
                }
                break;
        }
        if (flag)
        {
            pre.getCollectionListWithParamar();
            showDialog(null);
        }
    }

    /**
     * 滚动到列表最后一项时加载更多
     *
     * @param view        The view whose scroll state is being reported
     * @param scrollState The current scroll state.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Nothing is requested on the last page or while a load is pending.
        if (!pre.islastpage()&&!isLoading)
        {
            // When every item already fits on screen, the end is not counted as reached by
            // scrolling, so no load starts.
            if (adapter==null||adapter.getCount()==view.getChildCount())
            {
                return;
            }
            int lastPos = view.getLastVisiblePosition();
            // Fires when the final adapter item is visible. For example, with 20 items, lastPos 19
            // starts the load.
            if (lastPos == adapter.getCount() -1) {
                pre.loadMore();
                isLoading=true;
                showDialog(null);
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
