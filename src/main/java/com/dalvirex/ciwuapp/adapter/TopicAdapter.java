/*
 * Shows a list of topic collections from a TopickBean, each row with a full-width picture and a
 * title. The ViewHolder gets its views through ButterKnife and hides the new marker once, when the
 * holder is created. getView hides the empty view on every bind. setBean replaces the data, and
 * loadMore appends the next page's list to the current one.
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
import com.dalvirex.ciwuapp.bean.TopickBean;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class TopicAdapter extends BaseAdapter {
    Context context;
    TopickBean bean;
    public TopicAdapter(Context context, TopickBean bean) {
        this.context = context;
        this.bean = bean;
        // The field initializer below runs before this body, so this is the value screenWidth
        // keeps.
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    private int screenWidth = 0;

    @Override
    public int getCount() {
        int i=0;
        // Any exception from a null bean, result or list gives a count of 0.
        try{i= bean.getResult().getList().size();}catch (Exception e){}
        return i;

    }



    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the topic at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_homelist_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_tv.setText(bean.getResult().getList().get(position).getCollection_title());
        // The picture height is 8/15 of the screen width: a 1080 px screen gives 1080 x 576.
        ImagLoaderUtils.showImage(context, bean.getResult().getList().get(position).getCollection_img(), holder.item_iv, screenWidth,  screenWidth * 8 / 15);
        holder.empty.setVisibility(View.GONE);
        return convertView;
    }
    public class ViewHolder{
        @Bind(R.id.list_item_iv)
        ImageView item_iv;
        @Bind(R.id.list_item_tv)
        TextView item_tv;
        @Bind(R.id.new_iv)
        ImageView new_iv;
        @Bind(R.id.homelist_empty)
        View empty;

        public ViewHolder(View itemView) {
            // Binding must happen before new_iv is used, because the fields are null until it
            // runs.
            ButterKnife.bind(this, itemView);
            new_iv.setVisibility(View.GONE);
        }
    }

    public void setBean(TopickBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    public String getId(int position){
        String id = null;
        try {
            id = bean.getResult().getList().get(position).getCollection_id();
        }catch (Exception e){}

        return id;
    }

    public void loadMore(TopickBean obj) {

        try {
            // The new page is appended to the existing list object. If the current bean or the new
            // one is missing, the exception is swallowed and nothing is redrawn.
            bean.getResult().getList().addAll(obj.getResult().getList());
            this.notifyDataSetChanged();
        }catch (Exception e){
        }

    }
}
