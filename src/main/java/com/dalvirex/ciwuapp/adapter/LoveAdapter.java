/*
 * Lists the user's favourites from a FavListBean, each row showing a cover image, title and price
 * with a delete button. The bean is null until setBean is called, so getCount reports zero rows
 * before then. Tapping delete passes the row's goods id to the DelFavListener, and the adapter
 * removes nothing itself. loadMore appends later pages to the current list.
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
import com.dalvirex.ciwuapp.bean.FavListBean;
import com.dalvirex.ciwuapp.impl.DelFavListener;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class LoveAdapter extends BaseAppAdapter implements View.OnClickListener {
    Context context;
    private FavListBean bean;
    DelFavListener listener;
    int width;

    public LoveAdapter(Context context, DelFavListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        // The image side is seven fifteenths of the screen width, e.g. 1080 * 7 / 15 = 504 pixels.
        width = ScreenUtils.getScreenWidth(context) * 7 / 15;
    }

    @Override
    public int getCount() {
        int size = 0;
        try {
            size = bean.getResult().getList().size();
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_favourate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.price.setText(bean.getResult().getList().get(position).getGoods_price());
        holder.title.setText(bean.getResult().getList().get(position).getGoods_title());
        ImagLoaderUtils.showImage(context, bean.getResult().getList().get(position).getCover_img(),
                holder.imageView, width, width);
        // The delete button's tag is refreshed on every bind, so a recycled row reports its new
        // position.
        holder.fav_delete.setOnClickListener(this);
        holder.fav_delete.setTag(position);

        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.favourate_iv)
        ImageView imageView;
        @Bind(R.id.fav_title)
        TextView title;
        @Bind(R.id.fav_price)
        TextView price;
        @Bind(R.id.fav_delete)
        ImageView fav_delete;

        public ViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

    public void setBean(FavListBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is ignored; the tag is the Integer position set in getView.
        if (listener != null) {
            listener.deleteFav(bean.getResult().getList().get((int) v.getTag()).getGoods_id());
        }

    }

    public void loadMore(FavListBean bean2) {
        try {
            // Items are added in place to the existing list. If no bean has been set, the
            // exception is swallowed and nothing is refreshed.
            bean.getResult().getList().addAll(bean2.getResult().getList());
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public String getTaobaoId(int position) {

        String id = null;
        try {
            // Returns null rather than throwing when the position or data is missing.
            id = bean.getResult().getList().get(position).getTaobao_id();
        } catch (Exception e) {
        }
        return id;
    }
}
