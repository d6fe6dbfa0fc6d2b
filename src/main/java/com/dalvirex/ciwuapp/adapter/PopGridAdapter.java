/*
 * Feeds a grid of text cells from a list of strings and draws one cell, chosen by index, as
 * selected. getView reuses a recycled cell or inflates a new one, then sets its text and selected
 * state by comparing the row with selectedPosition. setPosition moves the mark and redraws the
 * grid.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.ciwuapp.R;

import java.util.List;

/**
 * Cells of the filter popup grid; the cell at position is drawn selected.
 */
public class PopGridAdapter extends BaseAdapter {
    Context context;
    List<String> data;
    /**
     * Index of the highlighted cell. A value outside 0..size-1, such as -1, matches no row, so no
     * cell is drawn selected.
     */
    int selectedPosition;

    public PopGridAdapter(Context context, List<String> data, int tag, int position) {
        this.context = context;
        this.data = data;
        this.selectedPosition = position;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pop_grid_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.pop_grid_item_tv);
        tv.setText(data.get(position));
        // The state is set on every bind, true or false, because a recycled cell still carries the
        // selected state of the row it showed before.
        tv.setSelected(position == selectedPosition);
        return convertView;
    }

    public void setPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
