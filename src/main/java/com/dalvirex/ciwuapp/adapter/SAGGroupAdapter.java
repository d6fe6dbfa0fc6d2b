/*
 * Lists collection groups from an SAGGroupListBean in the home list row layout, showing each
 * entry's title and cover image. getCount and getId read the bean's result list and turn any
 * failure, such as a null bean, into 0 or null. addMore appends a further page to the same list
 * and refreshes. The new badge and the empty view stay hidden in every row here.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvirex.baseproject.BaseAppAdapter;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.SAGGroupListBean;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

import java.util.List;

public class SAGGroupAdapter extends BaseAppAdapter{

	private Context mContext;
	SAGGroupListBean listBean;

	public SAGGroupAdapter(Context context, SAGGroupListBean listBean){
		this.mContext = context;
		this.listBean = listBean;
	}

	@Override
	public int getCount() {
		int count=  0;
		try {
			count = listBean.getResult().getList().size();
		}catch (Exception e){}
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_homelist_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv.setText(listBean.getResult().getList().get(position).getCollection_title());
		// Width is read on every bind; the image is sized to screen width by 8/15 of it, e.g. 1080
		// by 576.
		int screenWidth = ScreenUtils.getScreenWidth(mContext);
		ImagLoaderUtils.showImage(mContext,listBean.getResult().getList().get(position).getCollection_img(),holder.iv,screenWidth,screenWidth*8/15);
		holder.empty.setVisibility(View.GONE);
		return convertView;
	}

	public String getId(int position){
		String id = null;
		try {
			id = listBean.getResult().getList().get(position).getCollection_id();
		}catch (Exception e){}
		return id;
	}


	public class ViewHolder{

		@Bind(R.id.list_item_tv)
		TextView tv;
		@Bind(R.id.list_item_iv)
		ImageView iv;
		@Bind(R.id.new_iv)
		ImageView new_iv;

		@Bind(R.id.homelist_empty)
		View empty;

		public ViewHolder(View v){
			ButterKnife.bind(this, v);
			// Hidden once at creation; getView never shows it, so recycled rows keep it hidden.
			new_iv.setVisibility(View.GONE);
		}
	}

	public void addMore(List<SAGGroupListBean.ResultBean.ListBean> list) {
		// Requires listBean and its result to be non-null; the new items go into the bean's own
		// list.
		listBean.getResult().getList().addAll(list);
		notifyDataSetChanged();
	}
}
