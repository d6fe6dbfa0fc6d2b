/*
 * Backs a grid of goods from a BeautiInfoBean, showing each item's square image, attribute title
 * and price. Rows are reused through a ViewHolder whose fields ButterKnife fills. The item count
 * and the id lookups all read bean.getResult().getGoods() and return 0 or null instead of throwing
 * when that chain is missing.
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
import com.dalvirex.ciwuapp.bean.BeautiInfoBean;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class BeautyInfoGridAdapter extends BaseAppAdapter {
    LayoutInflater inflater;
    Context context;
    BeautiInfoBean bean;
    /**
     * Edge of the square thumbnail, set to 4/25 of the screen width. For 1080 px: 4320/25 = 172.
     */
    int width;
    @Override
    public int getCount() {
        // Returns 0 while the bean, result or goods list is null.
        int size = 0;
        try {
            size = bean.getResult().getGoods().size();
        } catch (Exception e) {
        }
        return size;
    }
    public void setBean(BeautiInfoBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }
    public BeautyInfoGridAdapter(Context context, BeautiInfoBean bean) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.bean = bean;
        width = ScreenUtils.getScreenWidth(context)*4/25;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the root in the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.item_beauty_gridlist, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Read for both fresh and recycled rows, since a fresh row was tagged just above.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Not guarded; grid views only request positions below getCount.
        BeautiInfoBean.ResultBean.GoodsBean goodsBean = bean.getResult().getGoods().get(position);
        viewHolder.name.setText(goodsBean.getAttribute_title());
        viewHolder.price.setText(goodsBean.getGoods_price());
        // Passes width twice, so the image is loaded as a square.
        ImagLoaderUtils.showImage(context,goodsBean.getCover_img(),viewHolder.imageView,width,width);
        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.favourate_iv)
        ImageView imageView;
        @Bind(R.id.item_beauty_gridlist_name)
        TextView name;
        @Bind(R.id.item_beauty_gridlist_price)
        TextView price;
        public ViewHolder(View convertView) {
            // Fills the @Bind fields through the matching ViewBinder class.
            ButterKnife.bind(this, convertView);
        }
    }
    /**
     * Returns null when the chain is missing or the position is out of range.
     */
    public String getId(int position) {
        String id = null;
        try {
            id = bean.getResult().getGoods().get(position).getGoods_id();
        } catch (Exception e) {
        }
        return id;
    }
    /**
     * Same null behaviour as getId, but reads the Taobao id.
     */
    public String getTaobaoId(int position) {
        String id =null;
        try {
            id = bean.getResult().getGoods().get(position).getTaobao_id();
        } catch (Exception e) {
        }
        return id;
    }
}
