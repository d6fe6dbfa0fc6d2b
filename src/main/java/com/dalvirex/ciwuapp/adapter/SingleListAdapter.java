/*
 * Shows the goods of a SingleListBean.ResultBean as rows with a title, a price, a square picture
 * and a favourite toggle. Unlike the other goods adapters, it does not send favourite requests
 * itself. A tap on the toggle only reports the row position to the OnFavListener. That listener is
 * expected to do the work and then call setFav, which updates the flag and redraws the rows. getId
 * and getUrl let callers look up the goods id and picture for a position.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.BaseAppAdapter;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.SingleListBean;
import com.dalvirex.ciwuapp.impl.OnFavListener;
import com.dalvirex.ciwuapp.impl.ShowNoteListener;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class SingleListAdapter extends BaseAppAdapter implements View.OnClickListener {
    LayoutInflater inflater;
    ShowNoteListener listener;
    Context context;
    SingleListBean.ResultBean bean;
    OnFavListener favListener;

    private int width;
    public SingleListAdapter(Context context, ShowNoteListener listener, SingleListBean.ResultBean bean, OnFavListener favListener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.bean = bean;
        this.favListener = favListener;
        this.context = context;
        // Half the screen width is used for both the width and the height of each picture.
        width = ScreenUtils.getScreenWidth(context) / 2;
    }

    @Override
    public int getCount() {
        // A null bean or a null goods list gives zero rows.
        return bean != null && bean.getGoods() != null ? bean.getGoods().size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_singlelist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SingleListBean.ResultBean.GoodsBean data = bean.getGoods().get(position);
        holder.tv_content.setText(data.getGoods_title());
        // Only an is_favorite value of 1 shows the toggle as selected.
        holder.tv_colect.setSelected(data.getIs_favorite() == 1);
        holder.tv_colect.setOnClickListener(this);
        // The position is kept on the toggle so that the shared onClick can report which row was
        // tapped.
        holder.tv_colect.setTag(position);
        holder.tv_price.setText(data.getGoods_price());
        ImagLoaderUtils.showImage(context, data.getCover_img(), holder.imageView, width, width);
        return convertView;
    }

    @Override
    public void onClick(final View v) {
        final int position = (int) v.getTag();
        // The choice follows the toggle's current selected state, which comes from is_favorite at
        // the last bind, because this method never changes the view itself.
        if (v.isSelected()) {
            favListener.delFav(position);
        } else {
            favListener.addFav(position);
        }
    }

    public class ViewHolder {
        public RelativeLayout tv_colect;
        public TextView tv_content;
        public ImageView imageView;
        public TextView tv_price;

        public ViewHolder(View convertView) {
            tv_colect = (RelativeLayout) convertView.findViewById(R.id.item_frgment_singlelist_colect);
            tv_content = (TextView) convertView.findViewById(R.id.singlelist_content);
            imageView = (ImageView) convertView.findViewById(R.id.favourate_iv);
            tv_price = (TextView) convertView.findViewById(R.id.singlelist_price);
        }
    }

    public String getId(int position) {
        String id = null;
        try {
            id = bean.getGoods().get(position).getGoods_id();
        } catch (Exception e) {
        }

        return id;
    }

    /**
     * Returns the cover picture URL, or null when the data is missing or the position is out of
     * range.
     */
    public String getUrl(int position) {
        String url = null;
        try {
            url = bean.getGoods().get(position).getCover_img();
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Unlike the getters, this does not catch errors: the bean must be loaded and the position
     * valid. It redraws every visible row so the toggle shows the new flag.
     */
    public void setFav(int position, boolean favorite) {
        bean.getGoods().get(position).setIs_favorite(favorite ? 1 : 0);
        notifyDataSetChanged();
    }
}
