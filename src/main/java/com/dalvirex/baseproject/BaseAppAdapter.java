package com.dalvirex.baseproject;

import android.widget.BaseAdapter;

/**
 * Subclasses hold their own data and supply getCount and getView.
 */
public abstract class BaseAppAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
		// Always null; subclasses expose their items through their own getters. The item id is the
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
