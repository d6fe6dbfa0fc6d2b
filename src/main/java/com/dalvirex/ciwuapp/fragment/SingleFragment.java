/*
 * Shows single items by category. One request through SinglePre returns the categories, and
 * initTabAndFragment builds a SingleListFragment and a tab title for each, shown in a ViewPager
 * with a SmartTabLayout. onPageSelected keeps currentpage on the visible page, and the sort popup
 * sends its choice to that page's fragment through getNormal, getPriceDown or getPriceUp.
 * needReload lets getData request the list only once until setNeedReload(true) is called.
 */
package com.dalvirex.ciwuapp.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.SinglePagerAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseFragment;
import com.dalvirex.ciwuapp.bean.SingleListBean;
import com.dalvirex.ciwuapp.impl.ShowNoteListener;
import com.dalvirex.ciwuapp.pre.SinglePre;
import com.dalvirex.ciwuapp.utils.PopUtils;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：单品Fragment
 */
public class SingleFragment extends CiwuBaseFragment implements View.OnClickListener, ShowNoteListener, PopUtils.OnPopSortUtilsListener, ViewPager.OnPageChangeListener {


    ViewPager viewPager;
    SmartTabLayout smartTabLayout;
    RelativeLayout rl_back;
    RelativeLayout rl_submit;
    RelativeLayout singel_title_container;
    ImageView iv_sort;
    PopUtils popUtils;
    SinglePre pre;
    SinglePagerAdapter adapter;

    PopupWindow popupWindow;

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    /**
     * Cleared as soon as the request is sent, so a failed request also leaves it false, and later
     * getData calls do nothing until it is set again.
     */
    private boolean needReload = true;//是否需要重新加载单品列表

    /**
     * Both lists are replaced, not only cleared, in initTabAndFragment, so the adapter built there
     * is the one that holds the current fragments.
     */
    ArrayList<SingleListFragment> fragmentList = new ArrayList<SingleListFragment>();
    List<String> titleList = new ArrayList<String>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_singleproduct;
    }

    @Override
    public void initView(View view) {
        popUtils = PopUtils.getInstance();
        pre = new SinglePre(this);
        rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        iv_sort = (ImageView) view.findViewById(R.id.submit_iv);
        rl_submit = (RelativeLayout) view.findViewById(R.id.rl_submit);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        smartTabLayout = (SmartTabLayout) fingView(R.id.viewpagertab);//id一个被include的布局里面的id
        smartTabLayout.setCustomTabView(R.layout.item_custom_tabview, R.id.item_text);
        singel_title_container = (RelativeLayout) view.findViewById(R.id.singel_title_container);

    }

    @Override
    public void addListener() {
        super.addListener();
        rl_submit.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void initData(View view) {
        popUtils = PopUtils.getInstance();
        iv_sort.setImageResource(R.drawable.icon_sort);
        iv_sort.setVisibility(View.VISIBLE);
        // This first adapter starts with the empty lists; initTabAndFragment swaps in a new one
        // when the categories arrive.
        adapter = new SinglePagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes reported by the tab layout are forwarded to the pager.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getData(getActivity());
    }

    /**
     * 刷新数据
     */
    public void reloadData(Context context) {
        getData(context);
    }


    public void getData(Context context) {
        // The dialog is shown only when a request actually goes out, and success or onFaild
        // dismisses it.
        if (needReload) {
            pre.getSingleList();
            needReload = false;
            showDialog(null);
        }
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constans.SINGLE_LIST://单品列表
                SingleListBean bean = (SingleListBean) obj;
                // A null bean or result leaves the existing tabs in place but still dismisses the
                // dialog.
                if (bean != null && bean.getResult() != null) {
                    initTabAndFragment(bean);
                }
                dismissDialog();
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Every failure dismisses the dialog, whatever the request code.
        dismissDialog();
    }


    public boolean isNeedInit() {
        // True when no category list is held yet or the list is empty.
        return bean == null || bean.getResult() == null || bean.getResult().size() == 0;
    }


    SingleListBean bean;

    public void initTabAndFragment(SingleListBean bean) {
        this.bean = bean;
        titleList.clear();
        // New lists are built after the old ones are cleared, so the previous adapter is left
        // holding only the emptied lists.
        titleList = new ArrayList<String>();
        fragmentList.clear();
        fragmentList = new ArrayList<SingleListFragment>();
        for (int i = 0; i < bean.getResult().size(); i++) {
            titleList.add(bean.getResult().get(i).getPlug_category_title());
            SingleListFragment fragment = new SingleListFragment();
            fragment.setListener(this);
            fragment.setBean(bean.getResult().get(i));
            fragmentList.add(fragment);
        }
        // A fresh adapter is needed because the list fields now point to new objects that the old
        // adapter doesn't hold.
        adapter = new SinglePagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        smartTabLayout.setViewPager(viewPager);
        // currentpage is kept from before the reload, so the same tab index is selected again.
        viewPager.setCurrentItem(currentpage);
    }

    /**
     * Updated only by onPageSelected; it indexes fragmentList for the sort popup and its
     * callbacks.
     */
    int currentpage = 0;//初始选项

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回上一层
                if (getActivity() instanceof OnLayoutScrollListener) {
                    ((OnLayoutScrollListener) getActivity()).showHomePage();
                }
                break;
            case R.id.rl_submit://排序
                // The size check keeps the popup closed before categories load, while fragmentList
                // is empty. getCurrentTab passes the page's own sort selection to the popup.
                if (fragmentList != null && fragmentList.size() > currentpage) {
                    popupWindow = popUtils.showPopWindow(getActivity(), singel_title_container, this, fragmentList.get(currentpage).getCurrentTab());
                }
                break;
        }
    }

    @Override
    public void showNote(int position, boolean flag, String url) {
        if (flag) {
            popUtils.showColectionSuc(getActivity(), singel_title_container, url);
        } else {
            popUtils.showColectionFail(getActivity(), singel_title_container, url);
        }
    }

    @Override
    public void onOutsidClick() {

    }

    @Override
    public void onNormalClick(int id) {
        // Sort choices go only to the fragment on the visible page, so other categories keep their
        // own sort.
        fragmentList.get(currentpage).getNormal();
    }

    @Override
    public void onH2LowClick(int id) {
        fragmentList.get(currentpage).getPriceDown();
    }

    @Override
    public void onLow2HClick(int id) {
        fragmentList.get(currentpage).getPriceUp();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentpage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
