/*
 * Adds a scroll listener to the wrapped RecyclerView that turns each vertical scroll step into an
 * up or down call on an optional OnLayoutScrollListener.
 */
package com.dalvirex.ciwuapp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * PullLoadMoreRecyclerView that also reports the scroll direction to the host activity, so it can
 * hide (up) or show (down) its bottom bar.
 */
public class MyPullLoadMoreRecyclerView extends PullLoadMoreRecyclerView {

    private OnLayoutScrollListener layoutScrollListener;

    public MyPullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Added once in the constructor; addOnScrollListener keeps any other scroll listeners on
        // the RecyclerView.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no listener set, scroll steps are ignored; the listener can be set or
                // cleared at any time.
                if (layoutScrollListener == null) {
                    return;
                }
                // dy > 0 means the content moved toward the end and is reported as up; dy of 0, as
                // in a horizontal-only step or a layout pass, reports nothing.
                if (dy > 0) {
                    layoutScrollListener.up();
                } else if (dy < 0) {
                    layoutScrollListener.down();
                }
            }
        });
    }

    public void setLayoutScrollListener(OnLayoutScrollListener listener) {
        this.layoutScrollListener = listener;
    }
}
