/*
 * Builds a tabbed pager with one ListFragment per category of an AllCollectionBean, with each tab
 * titled by its category. It also keeps a ScrollableLayout's current scroll container on the
 * visible page. initFragmentPager replaces fragmentList and resets currentpage to 0. The page
 * listener then keeps currentpage and the scroll container in step with the selected tab.
 */
package com.dalvirex.ciwuapp.fragment.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalvirex.ciwuapp.base.CiwuBaseFragment;
import com.dalvirex.ciwuapp.bean.AllCollectionBean;
import com.dalvirex.ciwuapp.fragment.ListFragment;
import com.dalvirex.scrollablayoutlib.ScrollableLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment holding a tabbed pager of ListFragments, one per collection category.
 */
public abstract class BasePagerFragment extends CiwuBaseFragment {

    private ArrayList<ScrollAbleFragment> fragmentList;
    private int currentpage;

    public ArrayList<ScrollAbleFragment> getFragmentList() {
        return fragmentList;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    /**
     * Builds new pages and a new adapter on every call; a state adapter lets the old pages go.
     */
    public void initFragmentPager(ViewPager vp, SmartTabLayout tabs, final ScrollableLayout scrollLayout, AllCollectionBean bean) {
        // Pages and titles are filled side by side, so index i of one matches index i of the
        // other; the adapter and the listener capture these local lists, not the field.
        final ArrayList<ScrollAbleFragment> list = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        for (AllCollectionBean.ResultBean resultBean : bean.getResult()) {
            ListFragment fragment = ListFragment.newInstance();
            fragment.setBean(resultBean);
            list.add(fragment);
            titles.add(resultBean.getPlug_category_title());
        }
        fragmentList = list;
        // Reset to match page 0, which is also the page first given to the scroll layout below.
        currentpage = 0;

        vp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabs.setViewPager(vp);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentpage = position;
                // Points the layout's helper at the selected page so its scrolling is tracked
                // against that page's content, not the page shown before.
                scrollLayout.getHelper().setCurrentScrollableContainer(list.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An empty category list gives no pages, so no container is set; page 0 is set here
        // because ViewPager does not call onPageSelected for the page it starts on.
        if (list.size() > 0) {
            scrollLayout.getHelper().setCurrentScrollableContainer(list.get(0));
        }
    }
}
