package com.dalvirex.scrollablayoutlib;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Holds the scrollable view of the current page and tells whether it is scrolled to its top.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrentContainer = container;
    }

    /**
     * True with no container (or no view yet), so a page that has not loaded counts as at its top.
     */
    public boolean isTop() {
        View view = mCurrentContainer == null ? null : mCurrentContainer.getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView listView = (AbsListView) view;
            View first = listView.getChildAt(0);
            // No child means an empty or not yet laid-out list, which counts as at its top.
            // Otherwise the first item must sit fully below the top padding.
            return first == null
                    || (listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop());
        }
        if (view instanceof ScrollView || view instanceof WebView) {
            return view.getScrollY() <= 0;
        }
        if (view instanceof RecyclerView) {
            // -1 asks whether it can still scroll towards its start.
            return !ViewCompat.canScrollVertically(view, -1);
        }
        // Any other view type always counts as at its top, so the header can be pulled down over
        // it at any time.
        return true;
    }
}
