/*
 * Lists hot search keywords from a HotSearchBean, one title per row. The data is null until
 * setData is called, so the count starts at 0. getKeyWord gives the title at a position, or null
 * when the lookup fails.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.HotSearchBean;

public class FTSearchHotAdapter extends BaseAdapter {
    Context context;

    public FTSearchHotAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null until setData is called, so getCount reports 0 and no rows are requested.
     */
    private HotSearchBean data;

    @Override
    public int getCount() {
        int size = 0;
        try {
            size = data.getResult().size();
        } catch (Exception e) {
        }

        return size;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this is not guarded; it needs setData to have supplied a non-null
        // result.
        return data.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reached only for positions below getCount, which means data and its result are present.
        viewHolder.tv.setText(data.getResult().get(position).getPlug_hotwords_title());
        return convertView;
    }

    public class ViewHolder {
        TextView tv;

        public ViewHolder(View v) {
            tv = (TextView) v.findViewById(R.id.item_search_tv);
        }

    }

    public void setData(HotSearchBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns null when no data is set or the position is out of range.
     */
    public String getKeyWord(int postion) {
        String key = null;

        try {
            key = data.getResult().get(postion).getPlug_hotwords_title();
        } catch (Exception e) {
        }

        return key;
    }
}
