/*
 * Shows single goods from an SAGSingleListBean in a list, each row with a price, a title, a square
 * cover half the screen wide and a favourite toggle. Tapping the toggle asks UserPre to add or
 * remove the goods as a favourite, depending on whether the toggle is selected. On success the
 * item's is_favorite flag, the toggle's selection and a note shown through the fragment are
 * updated together. setBean replaces the data and loadMore appends a further page.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvirex.baseproject.BaseAppAdapter;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.SAGSingleListBean;
import com.dalvirex.ciwuapp.fragment.SingleAndGroupFragment;
import com.dalvirex.ciwuapp.pre.UserPre;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

/**
 * 单品列表
 */
public class SAGSingleAdapter extends BaseAppAdapter implements View.OnClickListener {
	Context context;
	SAGSingleListBean bean;

	LayoutInflater inflater;
	/**
	 * Receives showNote calls after a favourite change succeeds.
	 */
	private SingleAndGroupFragment noteListener;

	public SAGSingleAdapter(Context context,SAGSingleListBean bean,SingleAndGroupFragment listener) {
		this.bean = bean;
		this.context = context;
		this.noteListener = listener;
		inflater = LayoutInflater.from(context);
	}

	public void setBean(SAGSingleListBean bean) {
		this.bean = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(bean!=null){
			if(bean.getResult()!=null){
				if(bean.getResult().getList()!=null){
					return bean.getResult().getList().size();
				}
			}
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_fragment_sag_single, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SAGSingleListBean.ResultBean.ListBean listBean = bean.getResult().getList().get(position);
		// Selection mirrors is_favorite, with 1 meaning selected; onClick reads it back to choose
		// add or remove.
		holder.tv_colect.setSelected(listBean.getIs_favorite()==1?true:false);
		holder.tv_colect.setOnClickListener(this);
		// The plain tag holds the position for onClick; the keyed tag under R.id.favourate_iv
		// stores the cover image view beside it.
		holder.tv_colect.setTag(position);
		holder.tv_colect.setTag(R.id.favourate_iv,holder.favourate_iv);

		holder.asg_single_price.setText(listBean.getGoods_price());
		holder.sag_single_title.setText(listBean.getGoods_title());
		// The cover is square at half the screen width, e.g. 540 by 540 on a 1080-pixel screen.
		int width = ScreenUtils.getScreenWidth(context)/2;
		ImagLoaderUtils.showImage(context,listBean.getCover_img(),holder.favourate_iv,width,width);
		return convertView;
	}

	public String getGoodsId(int position){
		String goodsid = null;
		try {
			goodsid = bean.getResult().getList().get(position).getGoods_id();
		}catch (Exception e){
			e.printStackTrace();
		}
		return goodsid;
	}

	@Override
	public void onClick(final View v) {
		final int position = (int) v.getTag();
		if(!v.isSelected()){
			// context must implement GActivityCallback, since it is cast for UserPre; any other
			// context throws ClassCastException here.
			new UserPre(((GActivityCallback)context),new UserPre.checkLogin(){

				@Override
				public void successCollect() {
					// The flag, the note and the selection change only after the add succeeds;
					// faildCollect leaves everything as it was.
					bean.getResult().getList().get(position).setIs_favorite(1);
					noteListener.showNote(0,true,bean.getResult().getList().get(position).getCover_img());
					v.setSelected(true);
				}

				@Override
				public void faildCollect() {

				}

			}, context).addFav(bean.getResult().getList().get(position).getGoods_id());
		}else {
			new UserPre(((GActivityCallback)context),new UserPre.checkLogin(){

				@Override
				public void successCollect() {
					bean.getResult().getList().get(position).setIs_favorite(0);
					noteListener.showNote(0,false,bean.getResult().getList().get(position).getCover_img());
					v.setSelected(false);
				}

				@Override
				public void faildCollect() {

				}

			}, context).delFav(bean.getResult().getList().get(position).getGoods_id());
		}
	}

	public void loadMore(SAGSingleListBean obj) {
		try {
			// A null bean, result or list on either side is swallowed and the data stays
			// unchanged, but the list still refreshes.
			bean.getResult().getList().addAll(obj.getResult().getList());
		}catch (Exception e){}
		notifyDataSetChanged();
	}

	public class ViewHolder {
		@Bind(R.id.item_frgment_singlelist_colect)
		RelativeLayout tv_colect;
		@Bind(R.id.asg_single_price)
		TextView asg_single_price;
		@Bind(R.id.sag_single_title)
		TextView sag_single_title;
		@Bind(R.id.favourate_iv)
		ImageView favourate_iv;
		public ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}
}
