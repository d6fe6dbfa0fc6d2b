/*
 * Shows the goods related to a single item as a grid of rows, each with a title, a price, a square
 * picture and a favourite toggle backed by a list that may be null. Each call to getView sets a
 * new click listener on the toggle. That listener asks UserPre to add or remove the favourite for
 * the goods at the position stored in the toggle's tag. When the request succeeds, it updates the
 * list item and the toggle's selected state, then calls ReceiverUtils.loginChanged. setData swaps
 * in a new list and redraws.
 */
package com.dalvirex.ciwuapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.BaseAppAdapter;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.SingleInfoBean;
import com.dalvirex.ciwuapp.pre.UserPre;
import com.dalvirex.ciwuapp.receiver.utils.ReceiverUtils;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

import java.util.List;

public class SingleInfoGridAdapter extends BaseAppAdapter {
    private Context context;
    LayoutInflater inflater;
    List<SingleInfoBean.ResultBean.RelatedGoodsBean> related_goods;

    public SingleInfoGridAdapter(Context context, List<SingleInfoBean.ResultBean.RelatedGoodsBean> related_goods) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.related_goods = related_goods;
        // The field initializer below sets width to 0 before this constructor body runs, so this
        // assignment is the value that is kept: half the screen width, used for both sides of each
        // picture.
        width = ScreenUtils.getScreenWidth(context) / 2;
    }

    int width = 0;

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is drawn before data arrives.
        return related_goods == null ? 0 : related_goods.size();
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
        // The listener is set again on each bind, and it reads the position from the tag rather
        // than from the enclosing parameter, so a recycled view acts on the position it was last
        // bound to.
        holder.tv_colect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final int position = (int) v.getTag();
                if (!v.isSelected()) {
                    // The context must implement GActivityCallback and also be an Activity,
                    // because both casts are made in this handler.
                    new UserPre((GActivityCallback) context, new UserPre.checkLogin() {
                        @Override
                        public void successCollect() {
                            related_goods.get(position).setIs_favorite(1);
                            v.setSelected(true);
                            // After a successful change, loginChanged is called so that other
                            // parts of the app can react.
                            ReceiverUtils.loginChanged((Activity) context);
                        }

                        @Override
                        public void faildCollect() {

                        }
                    }, context).addFav(related_goods.get(position).getGoods_id());
                } else {
                    new UserPre((GActivityCallback) context, new UserPre.checkLogin() {
                        @Override
                        public void successCollect() {
                            related_goods.get(position).setIs_favorite(0);
                            v.setSelected(false);
                            ReceiverUtils.loginChanged((Activity) context);
                        }

                        @Override
                        public void faildCollect() {

                        }
                    }, context).delFav(related_goods.get(position).getGoods_id());
                }
            }
        });
        // The toggle's tag is set here before the view is returned, so it is in place before any
        // click can reach the listener above.
        holder.tv_colect.setSelected(related_goods.get(position).getIs_favorite() == 1);
        holder.tv_colect.setTag(position);
        holder.tv_price.setText(related_goods.get(position).getGoods_price());
        holder.tv_content.setText(related_goods.get(position).getGoods_title());
        ImagLoaderUtils.showImage(context, related_goods.get(position).getCover_img(), holder.iv, width, width);
        return convertView;
    }


    public class ViewHolder {
        TextView tv_content;
        ImageView iv;
        TextView tv_price;
        RelativeLayout tv_colect;
        LinearLayout ll_buy;

        public ViewHolder(View convertView) {
            tv_colect = (RelativeLayout) convertView.findViewById(R.id.item_frgment_singlelist_colect);
            tv_content = (TextView) convertView.findViewById(R.id.singlelist_content);
            iv = (ImageView) convertView.findViewById(R.id.favourate_iv);
            tv_price = (TextView) convertView.findViewById(R.id.singlelist_price);
        }
    }

    public void setData(List<SingleInfoBean.ResultBean.RelatedGoodsBean> data) {
        related_goods = data;
        notifyDataSetChanged();
    }

    public String getId(int position) {
        // Unlike ShopAdapter, a null list or a bad position gives null here rather than an empty
        // string.
        String id = null;
        try {
            id = related_goods.get(position).getGoods_id();
        }catch (Exception e){}

        return id;
    }
}
