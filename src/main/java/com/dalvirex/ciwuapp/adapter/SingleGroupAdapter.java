/*
 * Serves a caller-supplied list of fragments as pager pages, page i being list.get(i).
 */
package com.dalvirex.ciwuapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvirex.baseproject.BaseFragment;

import java.util.List;

/**
 * The single and group pages of SingleAndGroupFragment.
 */
public class SingleGroupAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied. The page count follows its size, so a change to it needs
     * notifyDataSetChanged on this adapter.
     */
    List<BaseFragment> list;

    public SingleGroupAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
