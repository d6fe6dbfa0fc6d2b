/*
 * Shows a list of keyword strings, one text cell each, and keeps each cell's TextView in a holder
 * so a recycled cell skips the findViewById lookup. The adapter owns its list. Callers change it
 * only through onlyAddAll, clearAndAddAll and clear, and each ends by telling the view to redraw.
 * getKeyWord reads a keyword back by its index.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.ciwuapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword tags for a FlowTagLayout (hot words and search history).
 */
public class SearchHistoryAdapter extends BaseAdapter {
    Context context;
    List<String> data = new ArrayList<>();

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored on the cell, so the else branch below can get it back when the
            // view recycles that cell.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(data.get(position));
        return convertView;
    }

    public class ViewHolder {
        TextView tv;

        public ViewHolder(View v) {
            tv = (TextView) v.findViewById(R.id.item_search_tv);
        }
    }

    /**
     * Appends; a null list throws, which SearchActivity catches.
     */
    public void onlyAddAll(List<String> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The argument's elements are copied into the adapter's own list, so later adds or removes on
     * the argument do not show here. A null argument throws after clear has already run, which
     * leaves the adapter empty with no redraw.
     */
    public void clearAndAddAll(List<String> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public String getKeyWord(int position) {
        return data.get(position);
    }
}
