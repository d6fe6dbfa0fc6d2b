package com.dalvirex.ciwuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;

/**
 * ListView that reports scroll direction to an OnLayoutScrollListener: up() when the first
 * visible position grows, down() when it shrinks. The caller's own OnScrollListener keeps working.
 */
public class ListviewWithListener extends ListView {
    private OnLayoutScrollListener layoutScrollListener;
    private OnScrollListener userScrollListener;
    private int lastPosition;

    public ListviewWithListener(Context context) {
        super(context);
        init();
    }

    public ListviewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListviewWithListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (layoutScrollListener != null) {
                    if (firstVisibleItem > lastPosition) {
                        layoutScrollListener.up();
                    } else if (firstVisibleItem < lastPosition) {
                        layoutScrollListener.down();
                    }
                }
                lastPosition = firstVisibleItem;
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    /**
     * Keeps the caller's listener; it is called from the internal one.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    public void setLayoutScrollListener(OnLayoutScrollListener listener) {
        layoutScrollListener = listener;
    }
}
