/*
 * Pages a banner carousel from a BannerBean. initImages prepares one full-size ImageView per
 * result entry, instantiateItem loads that entry's image into it at screen width by half width and
 * adds it to the pager, and onClick opens a screen chosen by the entry's flag. Each view's tag
 * holds its index, which is how a click finds its entry. setBean replaces the bean and rebuilds
 * the views, and because getItemPosition returns POSITION_NONE the pager recreates every page.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.activity.H5Activity;
import com.dalvirex.ciwuapp.activity.ShopActivity;
import com.dalvirex.ciwuapp.activity.TopicActivity;
import com.dalvirex.ciwuapp.bean.BannerBean;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class NewListHeadPicAdapter extends PagerAdapter implements View.OnClickListener{

    Context context;
    int width;
    /**
     * Indexed like bean.getResult(); instantiateItem and onClick rely on both having the same
     * size, which initImages keeps.
     */
    List<ImageView> imageViews = new ArrayList<>();
    BannerBean bean;

    public NewListHeadPicAdapter(Context context,BannerBean bean){
        this.context = context;
        this.bean = bean;
        width = ScreenUtils.getScreenWidth(context);
        initImages();
    }

    /**
     * Rebuilds imageViews from the bean, so after setBean each position has one view for its entry.
     */
    private void initImages(){
        imageViews.clear();
        if(bean!=null){
            for(int i=0;i<bean.getResult().size();i++){
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(this);
                imageView.setTag(i);
                imageViews.add(imageView);
            }
        }
    }

    @Override
    public int getCount() {
        // A null bean or result makes the size call throw; the catch turns that into a count of
        // zero.
        int count = 0;
        try {
            count = bean.getResult().size();
        }catch (Exception e){

        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Image height is half the width, e.g. 1080 by 540 on a 1080-pixel-wide screen.
        ImagLoaderUtils.showImage(context,bean.getResult().get(position).getImg(),imageViews.get(position),width,width/2);
        container.addView(imageViews.get(position),0);
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // initImages builds new views, so every old page is dropped and instantiated again.
        return POSITION_NONE;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        BannerBean.ResultBean resultBean = bean.getResult().get(position);
        String flag = resultBean.getFlag();
        Bundle data = new Bundle();
        // flag picks the target: activity opens H5Activity with id and title, shop opens
        // ShopActivity with shop_id, and topic opens TopicActivity with topic_id and topic_title.
        // Each is wrapped in a Bundle under the extra key data, and any other flag does nothing.
        if(flag.equals("activity")){
            Intent intent = new Intent(context, H5Activity.class);
            data.putString("id",resultBean.getId());
            data.putString("title",resultBean.getTitle());
            intent.putExtra("data",data);
            context.startActivity(intent);
        }else if(flag.equals("shop")){
            Intent intent = new Intent(context, ShopActivity.class);
            data.putString("shop_id",resultBean.getId());
            intent.putExtra("data",data);
            context.startActivity(intent);
        }else if(flag.equals("topic")){
            Intent intent = new Intent(context, TopicActivity.class);
            data.putString("topic_id",resultBean.getId());
            data.putString("topic_title",resultBean.getTitle());
            intent.putExtra("data",data);
            context.startActivity(intent);
        }
    }

    public void setBean(BannerBean bean) {
        this.bean = bean;
        // initImages must run before notifyDataSetChanged so the pager's new count has views to
        // instantiate.
        initImages();
        notifyDataSetChanged();
    }
}
