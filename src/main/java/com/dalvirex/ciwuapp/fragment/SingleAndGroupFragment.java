/*
 * Hosts two pages in a ViewPager, the single-item fragment and the group fragment, and keeps the
 * tab RadioGroup and the pager on the same page. A sort popup on the title bar applies only to the
 * single-item page. Each choice passes a state through setState to SAGSingleFragment.setListState,
 * and single_sort_id remembers the chosen item so the popup can show it. The single fragment calls
 * back through onReset when its filters force normal order, and through showNote to show collect
 * success or failure popups.
 */
package com.dalvirex.ciwuapp.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dalvirex.baseproject.BaseFragment;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.SingleGroupAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseFragment;
import com.dalvirex.ciwuapp.impl.ShowNoteListener;
import com.dalvirex.ciwuapp.impl.onSortListener;
import com.dalvirex.ciwuapp.utils.PopUtils;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：单品与合集Fragment
 */
public class SingleAndGroupFragment extends CiwuBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener, PopUtils.OnPopSortUtilsListener, onSortListener,ShowNoteListener {
    private RadioGroup tab_group;
    private RadioButton right_footer;
    private RadioButton left_favourite;
    private ViewPager pager;
    private SingleGroupAdapter adapter;
    RelativeLayout rl_back;

    private ImageView iv_sort;
    private PopUtils popUtils;
    RelativeLayout singel_title_container;
    /**
     * Holds the popup item id of the current single-item sort, not a Constans state. showPopWindow
     * receives it as the selected item, and reloads and onReset put it back to the normal item.
     */
    private int single_sort_id = R.id.item_single_pop_normal; //单品排序状态
    private SAGSingleFragment singleFragment;
    private SAGGroupFragment groupFragment;

    @Override
    public void initView(View view) {
        rl_back = (RelativeLayout)view.findViewById(R.id.rl_back);
        pager = (ViewPager) fingView(R.id.viewpager);
        iv_sort = (ImageView) fingView(R.id.submit_iv);
        tab_group = (RadioGroup) fingView(R.id.tab_group);
        right_footer = (RadioButton) fingView(R.id.right_footer);
        left_favourite = (RadioButton) fingView(R.id.left_favourite);
        singel_title_container = (RelativeLayout) view.findViewById(R.id.singel_title_container);

    }

    @Override
    public void addListener() {
        super.addListener();
        pager.setOnPageChangeListener(this);
        tab_group.setOnCheckedChangeListener(this);
        iv_sort.setOnClickListener(this);
        rl_back.setOnClickListener(this);
    }

    @Override
    public void initData(View view) {
        left_favourite.setText("单品");
        right_footer.setText("合集");
        popUtils = PopUtils.getInstance();
        iv_sort.setImageResource(R.drawable.icon_sort);
        iv_sort.setVisibility(View.VISIBLE);
        singleFragment = new SAGSingleFragment();
        // Both listeners are set before the fragment goes into the pager, so SAGSingleFragment
        // already has them when its own initData builds the adapter.
        singleFragment.setSortListener(this);
        singleFragment.setNoteListener(this);
        groupFragment = new SAGGroupFragment();
        List<BaseFragment> list = new ArrayList<BaseFragment>();
        list.add(singleFragment);
        list.add(groupFragment);
        // Page 0 is the single-item fragment and page 1 the group fragment; onCheckedChanged and
        // onPageSelected rely on this order.
        adapter = new SingleGroupAdapter(getChildFragmentManager(), list);
        pager.setAdapter(adapter);
    }

    /**
     * 刷新数据
     */
    public void reloadData(Context context) {
        singleFragment.reloadData(context);
        // setState also sends a normal-order request through SAGSingleFragment.setListState, after
        // the full list request made just before.
        setState(Constans.POP_NORMAL);
        single_sort_id = R.id.item_single_pop_normal;
    }


    /**
     * 刷新数据
     */
    public void reloadData() {
        // The single list is refetched here only if it is empty, while setState below still sends
        // a normal-order request.
        singleFragment.reloadData();
        groupFragment.reload();
        setState(Constans.POP_NORMAL);
        single_sort_id = R.id.item_single_pop_normal;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_single_group;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == left_favourite.getId()) {//点击单品
            pager.setCurrentItem(0);
            // The sort icon is shown only on the single-item page, since the sort applies only to
            // that list.
            iv_sort.setVisibility(View.VISIBLE);
        } else {
            pager.setCurrentItem(1);
            iv_sort.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // Checking the radio button calls onCheckedChanged, which keeps the sort icon's
            // visibility matched to the page when the page changes by swiping.
            tab_group.check(left_favourite.getId());
        } else {
            tab_group.check(right_footer.getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回上一层
                // Only an activity implementing OnLayoutScrollListener can go back to the home
                // page; otherwise the click does nothing.
                if (getActivity() instanceof OnLayoutScrollListener) {
                    ((OnLayoutScrollListener) getActivity()).showHomePage();
                }
                break;
            case R.id.submit_iv://排序
                if(popUtils==null){
                    popUtils = PopUtils.getInstance();
                }
                popUtils.showPopWindow(getActivity(), singel_title_container, this, single_sort_id);
                break;
        }
    }

    @Override
    public void onOutsidClick() {

    }

    @Override
    public void onNormalClick(int id) {
        // A sort request is sent only when the choice changes. Each option maps to a state: normal
        // to POP_NORMAL, high-to-low to POP_H2LOW, low-to-high to POP_LOW2H.
        if(single_sort_id!=id){
            setState(Constans.POP_NORMAL);
            single_sort_id = id;
        }
    }

    @Override
    public void onH2LowClick(int id) {
        if(single_sort_id!=id){
            setState(Constans.POP_H2LOW);
            single_sort_id = id;
        }

    }

    @Override
    public void onLow2HClick(int id) {
        if(single_sort_id!=id){
            setState(Constans.POP_LOW2H);
            single_sort_id = id;
        }
    }

    /**
     * 设置状态
     */
    public void setState(int state){
        // singleFragment is created in initData, so calls made before that do nothing.
        if(singleFragment!=null){
            singleFragment.setListState(state);
        }
    }

    @Override
    public void onSortUp() {

    }

    @Override
    public void onSortDown() {

    }

    @Override
    public void onReset(int flag) {
        switch (flag){
            case Constans.SINGLE_SORT:
                // Resetting the id keeps the popup's selection in line with the state
                // SAGSingleFragment has just reset to POP_NORMAL.
                single_sort_id = R.id.item_single_pop_normal;
                break;
        }
    }

    @Override
    public void showNote(int position, boolean flag, String url) {
        // The flag chooses the success or failure popup; both anchor at the title container and
        // get the url, and position is not used.
        if (flag) {
            popUtils.showColectionSuc(getActivity(), singel_title_container, url);
        } else {
            popUtils.showColectionFail(getActivity(), singel_title_container,url);
        }
    }
}
