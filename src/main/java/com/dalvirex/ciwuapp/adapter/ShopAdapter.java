/*
 * Shows the goods in a ShopInfoBean as rows of a list, each with a title, a price, a square
 * picture and a favourite toggle. The adapter is also the click listener for every row's favourite
 * view. getView stores the row position in that view's tag. onClick reads the position back and
 * asks UserPre to add or remove the favourite for that goods id. When the request succeeds, the
 * item's is_favorite flag, the view's selected state and the ShowNoteListener are updated
 * together. Until setBean supplies data, getCount, getId and getTaobaoId catch the resulting
 * exception and return 0 or "".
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
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.ShopInfoBean;
import com.dalvirex.ciwuapp.impl.ShowNoteListener;
import com.dalvirex.ciwuapp.pre.UserPre;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class ShopAdapter extends BaseAppAdapter implements View.OnClickListener {
    private ShopInfoBean bean;
    int width;
    LayoutInflater inflater;
    ShowNoteListener listener;
    Context context;

    public ShopAdapter(Context context, ShowNoteListener listener) {
        inflater = LayoutInflater.from(context);
        // Half the screen width is used as both the width and the height of each picture, so
        // pictures are square: a 1080 px wide screen gives 540 x 540.
        width = ScreenUtils.getScreenWidth(context) / 2;
        this.listener = listener;
        this.context = context;
    }


    @Override
    public int getCount() {

        int i = 0;
        // Any exception from a null bean, result or list is swallowed, so the list shows no rows
        // until setBean is called with usable data.
        try {
            i = bean.getResult().getList().size();
        } catch (Exception e) {

        }
        return i;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new layout and holder are made only when there is no old view to
        // reuse, and otherwise the holder is taken back from the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_singlelist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This assumes bean is not null, which holds whenever getCount returned more than zero.
        ShopInfoBean.ResultBean.ListBean data = bean.getResult().getList().get(position);
        holder.tv_content.setText(data.getGoods_title());
        holder.tv_price.setText(data.getGoods_price());
        ImagLoaderUtils.showImage(context, data.getCover_img(), holder.imageView, width, width);
        // Only an is_favorite value of exactly 1 shows the toggle as selected; any other value
        // shows it unselected.
        holder.tv_colect.setSelected(data.getIs_favorite()==1);
        holder.tv_colect.setOnClickListener(this);
        // The position is stored on the toggle because one listener serves every row, and onClick
        // needs it to find the item.
        holder.tv_colect.setTag(position);
        return convertView;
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

    @Override
    public void onClick(final View v) {
        // The tag must be the Integer set in getView, otherwise this cast fails.
        final int position = (int) v.getTag();

        // An unselected toggle means add the favourite; a selected one means remove it.
        if (!v.isSelected()) {
            // The context given to the constructor must implement GActivityCallback, or this cast
            // throws ClassCastException.
            new UserPre((GActivityCallback) context, new UserPre.checkLogin() {
                @Override
                public void successCollect() {
                    // The bean is updated as well as the view, so a recycled row redrawn later
                    // keeps the new state.
                    bean.getResult().getList().get(position).setIs_favorite(1);
                    listener.showNote(0,true,bean.getResult().getList().get(position).getCover_img());
                    v.setSelected(true);
                }

                @Override
                public void faildCollect() {

                }
            }, context).addFav(bean.getResult().getList().get(position).getGoods_id());
        } else {
            new UserPre((GActivityCallback) context, new UserPre.checkLogin() {
                @Override
                public void successCollect() {
                    bean.getResult().getList().get(position).setIs_favorite(0);
                    listener.showNote(0,false,bean.getResult().getList().get(position).getCover_img());
                    v.setSelected(false);
                }

                @Override
                public void faildCollect() {

                }
            }, context).delFav(bean.getResult().getList().get(position).getGoods_id());
        }

    }

    /**
     * Replaces the whole data set and redraws every visible row.
     */
    public void setBean(ShopInfoBean bean) {
        this.bean = bean;
        this.notifyDataSetChanged();
    }

    public String getId(int position) {
        // An empty string is returned when the bean is not loaded or the position is out of range.
        String id = "";
        try {
            id = bean.getResult().getList().get(position).getGoods_id();
        } catch (Exception e) {

        }
        return id;
    }

    public String getTaobaoId(int position) {
        String id = "";
        try {
            id = bean.getResult().getList().get(position).getTaobao_id();
        } catch (Exception e) {

        }
        return id;
    }
}
