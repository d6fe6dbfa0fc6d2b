/*
 * Pages through the comma-separated image URLs in the bean's collection_img and adds one closing
 * layout page after them. setImags builds every page view up front and keeps them in imageViews.
 * instantiateItem only attaches a prebuilt view, and destroyItem only detaches it. setBean
 * rebuilds the pages, and getItemPosition returning POSITION_NONE makes the pager drop its old
 * pages.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.BeautiInfoBean;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class BeautyInfoPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Holds every page, including the closing one; setImags replaces the whole list each time.
     */
    List<View> imageViews = new ArrayList<>();
    BeautiInfoBean bean;
    /**
     * If reading collection_img fails, this array keeps its earlier contents, so the pages are
     * rebuilt from the previous URLs. Before any successful read it is empty, which gives zero
     * pages.
     */
    String[] images = new String[0];
    int width;
    /**
     * Set to 3/5 of the screen height. For 1920 px: 5760/5 = 1152.
     */
    int height;

    public BeautyInfoPagerAdapter(Context context, BeautiInfoBean bean) {
        this.context = context;
        this.bean = bean;
        height = ScreenUtils.getScreenHeight(context)*3/5;
        width= ScreenUtils.getScreenWidth(context);
        // Building the pages here means getCount is correct before the first notify.
        setImags();
    }

    @Override
    public int getCount() {
        int size = 0;
        try {
            size = imageViews.size();
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is returned as the page key. It stays in imageViews after
        // destroyItem, so it can be attached again later.
        container.addView((imageViews.get(position)), 0);
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // setImags builds new page views, so every old page is dropped and instantiated again.
        return POSITION_NONE;
    }

    public void setBean(BeautiInfoBean bean) {
        this.bean = bean;
        // The pages must be rebuilt before notifying, so that getCount already reflects the new
        // list.
        setImags();
        notifyDataSetChanged();
    }

    public void setImags() {
        imageViews = new ArrayList<>();

        try {
            // Example: "a,b,c" gives three image pages plus the closing page, four in all.
            images = bean.getResult().getCollection_img().split(",");
        } catch (Exception e) {
        }
        // String.split never returns null, so this check is always true once images holds an
        // array.
        if (images != null) {
            for (int i = 0; i < images.length; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Loaded at full screen width. CENTER_INSIDE together with adjustViewBounds keeps
                // the aspect ratio inside that width.
                ImagLoaderUtils.showImage(images[i], imageView,width);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setAdjustViewBounds(true);
                imageViews.add(imageView);
            }

            // an extra closing page follows the images
            if (imageViews.size() > 0) {
                // Added only when at least one image page exists, so no pages at all are shown
                // rather than a lone closing page.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_beauty_lastpage, null);

                imageViews.add(inflate);
            }


        }


    }

    public void setHeight(int height) {
        this.height = height;
    }
}
