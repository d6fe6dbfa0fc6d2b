/*
 * Runs a banner carousel. setImageResources stores the entries, builds one dot per entry and sets
 * a CycleAdapter whose pages are ImageViews filled by the listener. A single Handler task,
 * cycleTask, moves to the next page after CYCLE_DELAY. startCycle always clears any pending run
 * before posting, so at most one is queued. Each page change, by swipe or by the task, updates the
 * dots and restarts the delay, which keeps the cycle going; attaching to the window starts it and
 * detaching cancels it.
 */
package com.dalvirex.ciwuapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvirex.ciwuapp.bean.BannerBean;

import java.util.List;

/**
 * Banner: a ViewPager of images with a row of dots, turning to the next page every few seconds
 * while attached. Image loading and clicks go to the ImageCycleViewListener.
 */
public class ImageCycleView extends FrameLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long CYCLE_DELAY = 4000;

    private ViewPager viewPager;
    private LinearLayout dotContainer;
    private List<BannerBean.ResultBean> list;
    private ImageCycleViewListener listener;
    private final Handler handler = new Handler();
    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            if (list != null && list.size() > 1) {
                // Wraps from the last page to the first: with 3 entries, page 2 moves to (2 + 1) %
                // 3 = 0. The task does not repost itself; the page change it causes reaches
                // onPageSelected, which restarts the delay.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % list.size(), true);
            }
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        viewPager = new ViewPager(context);
        // The pager is added first so the dots, added after it, are drawn on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotContainer = new LinearLayout(context);
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dot row sits 8 dp above the bottom edge, centred horizontally.
        dotParams.bottomMargin = dp(8);
        addView(dotContainer, dotParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
                // After a manual swipe this also pushes back the next automatic turn, so the
                // chosen page gets a full delay.
                startCycle();
            }
        });
    }

    /**
     * Replaces the banner's pages with the given list and starts at the first one.
     */
    public void setImageResources(List<BannerBean.ResultBean> list, ImageCycleViewListener listener) {
        // list must be non-null; an empty list gives no dots and no pages, and cycleTask then does
        // nothing.
        this.list = list;
        this.listener = listener;
        // Old dots are cleared so the dot count matches the new list.
        dotContainer.removeAllViews();
        int size = dp(6);
        for (int i = 0; i < list.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half the dot size on each side leaves a gap of one dot size between dots, 6 dp here.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dotContainer.addView(dot, params);
        }
        // A new adapter is made on each call because CycleAdapter keeps the list it was built
        // with.
        viewPager.setAdapter(new CycleAdapter(list));
        // New dots have no background until selectDot runs, so this colours them all and marks the
        // first.
        selectDot(0);
        startCycle();
    }

    private void selectDot(int position) {
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are white at about half alpha.
            drawable.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dotContainer.getChildAt(i).setBackgroundDrawable(drawable);
        }
    }

    private void startCycle() {
        handler.removeCallbacks(cycleTask);
        handler.postDelayed(cycleTask, CYCLE_DELAY);
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest: 6 dp at density 1.5 gives (int)(9.0 +
        // 0.5) = 9.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle when the view returns, since detaching removed the pending task.
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending turn so the Handler does not keep moving a pager that is no longer
        // attached.
        handler.removeCallbacks(cycleTask);
    }

    private class CycleAdapter extends PagerAdapter {
        private final List<BannerBean.ResultBean> data;

        CycleAdapter(List<BannerBean.ResultBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, the same view instantiateItem adds and
            // returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final BannerBean.ResultBean bean = data.get(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Added first, so the listener finds LayoutParams on the view.
            container.addView(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and bean are fixed for this page, but listener is read from the
                    // field at click time, so it is the one from the latest setImageResources
                    // call.
                    listener.onImageClick(position, v, bean);
                }
            });
            // Loading is left entirely to the listener; this view only passes the image address
            // and the target view.
            listener.displayImage(bean.getImg(), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops a page view the pager no longer keeps; if that page is shown again,
            // instantiateItem makes a new one.
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView, BannerBean.ResultBean bean);
    }
}
