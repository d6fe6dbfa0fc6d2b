/*
 * Lists hot search words from a HotSearchBean given through setData, one title per item_search
 * row. getKeyWord returns that title for a position, or null on any failure.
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

public class SearchHotAdapter extends BaseAdapter {

	Context context;
	private HotSearchBean data;

	public SearchHotAdapter(Context context){
		this.context = context;
	}

	@Override
	public int getCount() {
		// Before setData, or with a null result, the size call throws and the catch yields 0, so
		// the list shows nothing.
		int count = 0;
		try {
			count = data.getResult().size();
		}catch (Exception e){}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getKeyWord this has no catch, so it needs data to be set and the position to be
		// in range.
		return data.getResult().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv.setText(data.getResult().get(position).getPlug_hotwords_title());
		return convertView;
	}

	public void setData(HotSearchBean data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public String getKeyWord(int position) {
		String key = null;
		try {
			key = data.getResult().get(position).getPlug_hotwords_title();
		}catch (Exception e){}
		return key;
	}

	public class ViewHolder{
		TextView tv;
		public ViewHolder(View v){
			// Looked up with findViewById rather than bound, once per inflated row.
			tv = (TextView) v.findViewById(R.id.item_search_tv);
		}
	}
}
