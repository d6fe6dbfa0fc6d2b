/*
 * Lists numbered news entries from a ComProBean, each row showing a running number, a title and a
 * body text. setBean swaps the data and refreshes. Rows are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.dalvirex.ciwuapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.ComProBean;

public class ComProAdapter extends BaseAdapter {
    ComProBean bean;

    public ComProAdapter(ComProBean bean) {
        this.bean = bean;
    }

    @Override
    public int getCount() {
        // Returns 0 while the bean, result or list is null.
        int size = 0;
        try {
            size = bean.getResult().getList().size();
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the list entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compro, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder from the first inflate.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Not guarded; list views only request positions below getCount.
        ComProBean.ResultBean.ListBean listBean = bean.getResult().getList().get(position);


        // Numbering is 1-based: position 0 shows "1.", and position 4 shows "5.".
        viewHolder.tv_num.setText((position + 1) + ".");
        viewHolder.tv_title.setText(listBean.getNews_title());
        viewHolder.tv_content.setText(listBean.getNews_content_body());

        return convertView;
    }


    public void setBean(ComProBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three text views once per inflated row, so binding a reused row needs no
     * further lookups.
     */
    public class ViewHolder {
        TextView tv_num;
        TextView tv_title;
        TextView tv_content;

        public ViewHolder(View convertView) {
            tv_num = (TextView) convertView.findViewById(R.id.item_compro_num);
            tv_title = (TextView) convertView.findViewById(R.id.item_compro_title);
            tv_content = (TextView) convertView.findViewById(R.id.item_compro_content);
        }
    }
}
