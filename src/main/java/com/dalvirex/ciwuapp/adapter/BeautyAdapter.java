/*
 * Shows a list of collections as cards, each with one image and a brief text, all read from
 * bean.getResult().getList(). The list can be replaced with setBean or extended with loadmore.
 * Each bind stores the card's position as its tag, and the click handler reads that tag back and
 * passes it to the listener. Image size comes from the screen width, which is read once in the
 * constructor.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.BeautyListBean;
import com.dalvirex.ciwuapp.impl.RecyclerClickListener;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class BeautyAdapter extends RecyclerView.Adapter<BeautyAdapter.MasonryView> {

    private RecyclerClickListener listener;
    private BeautyListBean bean;
    /**
     * Read once in the constructor; images are loaded at 8/15 of this width.
     */
    private int screenW = 0;

    public BeautyAdapter(RecyclerClickListener listener, BeautyListBean bean, Context context) {
        this.listener = listener;
        this.bean = bean;
        screenW = ScreenUtils.getScreenWidth(context);
    }

    public void setListener(RecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beauty, parent, false);
        return new MasonryView(inflate);
    }

    @Override
    public void onBindViewHolder(MasonryView holder, int position) {

        // Not guarded. It relies on getItemCount returning 0 when the bean, result or list is
        // missing, so no position is ever bound then.
        holder.textView.setText(bean.getResult().getList().get(position).getCollection_brief());
        String collection_img = bean.getResult().getList().get(position).getCollection_img();
        // only the first of several comma-separated images is shown
        if (collection_img != null && collection_img.contains(",")) {
            // Example: "a.jpg,b.jpg" becomes "a.jpg". A string made only of commas splits to an
            // empty array, so the length check leaves it unchanged.
            String[] split = collection_img.split(",");
            if (split != null && split.length >= 1) {
                collection_img = split[0];
            }
        }
        // Multiplies before dividing, so integer math keeps precision. For a 1080 px wide screen:
        // 1080*8/15 = 576.
        ImagLoaderUtils.showImage(collection_img, holder.imageView, screenW * 8 / 15);
        holder.imageView.setTag(collection_img);
        // The position is stored on every bind, so a recycled card reports its current position
        // rather than the one it was first bound to.
        holder.container.setTag(position);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set later through setListener
                // receives clicks from cards that are already bound.
                listener.onItemClick(v, (int) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the bean, its result or its list is null; the exception is printed and
        // swallowed.
        int size = 0;
        try {
            size = bean.getResult().getList().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public void setBean(BeautyListBean bean) {
        this.bean = bean;
        // Replaces the whole data set and redraws every row.
        notifyDataSetChanged();
    }

    /**
     * Returns null when any link in the chain is null or the position is out of range.
     */
    public String getId(int position) {
        String id = null;
        try {
            id = bean.getResult().getList().get(position).getCollection_id();
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * The item layout's root must itself be a CardView, because the constructor casts itemView to
     * CardView and would throw a ClassCastException otherwise.
     */
    public static class MasonryView extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        CardView container;

        public MasonryView(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_beauty_imag);
            textView = (TextView) itemView.findViewById(R.id.item_beauty_title);
            container = (CardView) itemView;
        }
    }

    /**
     * Adds the new page's items in place to the existing list object, after the current items. Any
     * exception (for example a null result on either bean) is swallowed, so nothing is added and
     * no refresh happens.
     */
    public void loadmore(BeautyListBean bean) {
        try {
            this.bean.getResult().getList().addAll(bean.getResult().getList());
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

}
