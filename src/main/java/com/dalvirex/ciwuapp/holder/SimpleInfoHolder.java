package com.dalvirex.ciwuapp.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.impl.RecycleItemListener;

/**
 * Holder of item_imagview: an image with its title; a tap on the item reports its position.
 */
public class SimpleInfoHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;
    /**
     * Child of the item's FrameLayout root, so its LayoutParams are FrameLayout.LayoutParams.
     */
    public View container;

    public SimpleInfoHolder(View itemView, final RecycleItemListener listener) {
        super(itemView);
        container = itemView.findViewById(R.id.infra_imagview_container);
        imageView = (ImageView) itemView.findViewById(R.id.infra_imagview_iv);
        textView = (TextView) itemView.findViewById(R.id.infra_imagview_tv);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) between a removal and the
                // next layout. The listener is called on every tap and must not be null.
                listener.onItemClick(v, getAdapterPosition());
            }
        });
    }
}
