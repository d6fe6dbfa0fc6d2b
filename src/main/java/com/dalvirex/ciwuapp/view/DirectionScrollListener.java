package com.dalvirex.ciwuapp.view;

import android.widget.AbsListView;

import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;

/**
 * The one scroll listener of ListviewWithListener and GridviewWithNote: reports up() when the first
 * visible position grows and down() when it shrinks, and passes every event on to the caller's own
 * OnScrollListener.
 */
class DirectionScrollListener implements AbsListView.OnScrollListener {
    OnLayoutScrollListener layoutScrollListener;
    AbsListView.OnScrollListener userScrollListener;
    private int lastPosition;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (layoutScrollListener != null) {
            // Only the first visible position is compared, so scrolling within one row reports
            // nothing.
            if (firstVisibleItem > lastPosition) {
                layoutScrollListener.up();
            } else if (firstVisibleItem < lastPosition) {
                layoutScrollListener.down();
            }
        }
        // Updated even without a layout listener, so one set later does not see a jump.
        lastPosition = firstVisibleItem;
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
