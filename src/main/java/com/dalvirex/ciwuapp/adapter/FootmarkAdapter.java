/*
 * Shows browsing-history goods from a HistoryListBean, each row with a square cover, a title and a
 * price. The bean is null until setBean is called. loadMore then appends further pages, and
 * addFooter appends one blank entry to the same list. getId, getTaobaoId and getBref return null
 * when a lookup fails, while getItem and getGoods throw.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.HistoryListBean;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class FootmarkAdapter extends BaseAdapter {

    private HistoryListBean bean;
    private final Context context;
    /**
     * Cover edge, set to 23/75 of the screen width. For 1080 px: 24840/75 = 331.
     */
    int width = 0;

    public FootmarkAdapter(Context context) {
        this.context = context;
        width = ScreenUtils.getScreenWidth(context)*23/75;
    }


    @Override
    public int getCount() {
        // Returns 0 before setBean is called or while the result or list is null.
        int size = 0;

        try {
            size = bean.getResult().getList().size();
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Not guarded; it throws if setBean has not supplied a list.
        return bean.getResult().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FootmarkViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_footer, null);
            viewHolder = new FootmarkViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FootmarkViewHolder) convertView.getTag();
        }

        // Reached only for positions below getCount, so the list is present.
        HistoryListBean.ResultBean.ListBean listBean = bean.getResult().getList().get(position);
        viewHolder.price.setText(listBean.getGoods_price());
        viewHolder.title.setText(listBean.getGoods_title());

        // Passes width twice, so the cover is loaded as a square.
        ImagLoaderUtils.showImage(context, listBean.getCover_img(), viewHolder.cover, width,width);

        return convertView;
    }

    public void setBean(HistoryListBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    /**
     * Needs a bean with a list. The blank entry counts as one more row for getCount and every
     * accessor, and a later loadMore appends its items after it.
     */
    public void addFooter() {
        bean.getResult().getList().add(new HistoryListBean.ResultBean.ListBean());
        notifyDataSetChanged();
    }

    /**
     * Keeps the current items in front and adds the new page's items after them, in order, within
     * the same list object.
     */
    public void loadMore(HistoryListBean bean) {

        // Unguarded: throws if either bean, its result or its list is null, unlike getId,
        // getTaobaoId and getBref below.
        this.bean.getResult().getList().addAll(bean.getResult().getList());

        notifyDataSetChanged();

    }

    /**
     * Returns null when the chain is missing or the position is out of range.
     */
    public String getId(int position) {
        String id = null;
        try {
            id = bean.getResult().getList().get(position).getGoods_id();
        } catch (Exception e) {
        }
        return id;
    }
    /**
     * Same null behaviour as getId, but reads the Taobao id.
     */
    public String getTaobaoId(int position) {
        String id = null;
        try {
            id = bean.getResult().getList().get(position).getTaobao_id();
        } catch (Exception e) {
        }
        return id;
    }
    /**
     * Same null behaviour, reading the goods brief.
     */
    public String getBref(int position) {
        String bref = null;
        try {
            bref = bean.getResult().getList().get(position).getGoods_brief();
        } catch (Exception e) {
        }
        return bref;
    }

    /**
     * Not guarded; it throws for a missing list or an out-of-range position.
     */
    public HistoryListBean.ResultBean.ListBean getGoods(int position){
        return  bean.getResult().getList().get(position);
    }

    /**
     * Looks up the four row views once per inflated row; the holder is stored as that row's tag
     * for reuse.
     */
    public class FootmarkViewHolder {
        public ImageView cover;
        public TextView delete;
        public TextView title;
        public TextView price;

        public FootmarkViewHolder(View convertView) {
            this.cover = (ImageView) convertView.findViewById(R.id.history_iv);
            this.delete = (TextView) convertView.findViewById(R.id.item_footer_delete_tv);
            this.title = (TextView) convertView.findViewById(R.id.history_title);
            this.price = (TextView) convertView.findViewById(R.id.history_price);
        }
    }
}
