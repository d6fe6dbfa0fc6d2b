package com.dalvirex.ciwuapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvirex.ciwuapp.fragment.SingleListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One SingleListFragment per category tab. SingleFragment builds a new adapter with new fragments
 * on every reload, so a state adapter is used: the replaced adapter removes its fragments instead
 * of leaving them attached to the child FragmentManager.
 */
public class SinglePagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<SingleListFragment> fragments;
    /**
     * This must have at least as many entries as fragments, because getPageTitle indexes it by the
     * same position.
     */
    List<String> titles;

    public SinglePagerAdapter(FragmentManager fm, ArrayList<SingleListFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance it was given, so page order and identity follow the list passed in.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
