/*
 * Feeds a home-page list from one ResultBean: getCount and getView read its collections list, and
 * each row shows a title and an image sized to the screen width. isNew is copied from the bean at
 * construction and in setBean, and together with bean.isExist decides which rows show the new
 * badge. updateView hides that badge on a row already on screen without rebinding it.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.AllCollectionBean;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

/**
 * 首页列表的适配器
 *
 */
public class MyAdapter extends BaseAdapter {

	private AllCollectionBean.ResultBean bean;
	private Context mContext;
	/**
	 * Read once in the constructor; getView uses it as the image width and 8/15 of it as the
	 * height, e.g. 1080 gives 576.
	 */
	int screenWidth;

	boolean isNew = false;


	public MyAdapter(Context context, AllCollectionBean.ResultBean bean){
		this.bean = bean;
		this.mContext = context;
		screenWidth = ScreenUtils.getScreenWidth(mContext);
		if(bean!=null){
			isNew = bean.isNew();
		}
	}

	public void setBean(AllCollectionBean.ResultBean bean){
		this.bean = bean;
		// A null bean keeps the previous isNew value, and getCount then returns 0.
		if(bean!=null){
			isNew = bean.isNew();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(bean!=null){
			if(bean.getCollections()!=null){
				return bean.getCollections().size();
			}
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_homelist_item, null,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Assumes bean and its collections are non-null, which holds whenever getCount returned a
		// size above zero.
		AllCollectionBean.ResultBean.CollectionsBean collectionsBean = bean.getCollections().get(position);
		holder.tv.setText(collectionsBean.getCollection_title());
		ImagLoaderUtils.showImage(mContext, collectionsBean.getCollection_img(), holder.iv, screenWidth, screenWidth*8/15);


		if(isNew&&!(bean.isExist(mContext,position))){
			holder.new_iv.setVisibility(View.VISIBLE);
		}else{
			holder.new_iv.setVisibility(View.GONE);
		}
		// Only the last row shows the homelist_empty view; recycled rows are set back to GONE so
		// it does not appear elsewhere.
		holder.empty.setVisibility(position==getCount()-1?View.VISIBLE:View.GONE);
		return convertView;
	}

	public void updateView(View view,int itemIndex) {
		if (null != view) {
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.new_iv.setVisibility(View.GONE);
		}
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
		}
	}
}
