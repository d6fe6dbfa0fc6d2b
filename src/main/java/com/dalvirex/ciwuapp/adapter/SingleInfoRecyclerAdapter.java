/*
 * Shows the collections related to a single item in a RecyclerView, each as a picture with a title
 * under it. Each holder is given this adapter as its item listener. The adapter passes clicks on
 * to a listener set with setListener, and drops them while none is set. setData replaces the list,
 * and getId maps a position to its collection id.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.SingleInfoBean;
import com.dalvirex.ciwuapp.holder.SimpleInfoHolder;
import com.dalvirex.ciwuapp.impl.RecycleItemListener;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

import java.util.List;

public class SingleInfoRecyclerAdapter extends RecyclerView.Adapter<SimpleInfoHolder> implements RecycleItemListener {
    Context context;
    List<SingleInfoBean.ResultBean.RelatedCollectionsBean> related_collections;

    public SingleInfoRecyclerAdapter(Context context, List<SingleInfoBean.ResultBean.RelatedCollectionsBean> related_collections) {
        this.context = context;
        this.related_collections = related_collections;
    }

    @Override
    public SimpleInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter passes itself to the holder, so every item click comes back through
        // onItemClick below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_imagview, null);
        return new SimpleInfoHolder(view, this);
    }

    @Override
    public void onBindViewHolder(SimpleInfoHolder holder, int position) {
        // Pictures are 80% of the screen width and half that high, with a bottom margin of width /
        // 11: a 1080 px screen gives 864 x 432 with a 78 px margin after integer division.
        int width =(int) ( ScreenUtils.getScreenWidth(context)*0.8);
        ImagLoaderUtils.showImage(context, related_collections.get(position).getCollection_img(), holder.imageView, width, width/2);
        holder.textView.setText(related_collections.get(position).getCollection_title());
        // The container's layout params must be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.container.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, width/11);
        holder.container.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return related_collections == null ? 0 : related_collections.size();
    }

    public void setData(List<SingleInfoBean.ResultBean.RelatedCollectionsBean> data) {
        related_collections = data;
        notifyDataSetChanged();
    }

    RecycleItemListener listener;

    public void setListener(RecycleItemListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks are ignored until setListener gives a non-null listener.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    public String getId(int position) {
        // A null list or a position out of range gives null.
        String id = null;
        try {
            id = related_collections.get(position).getCollection_id();
        }catch (Exception e){}

        return id;
    }
}
