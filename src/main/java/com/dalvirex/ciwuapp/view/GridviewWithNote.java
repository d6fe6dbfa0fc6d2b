package com.dalvirex.ciwuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;

/**
 * GridView that reports scroll direction to an OnLayoutScrollListener, while the caller's own
 * OnScrollListener keeps working, whichever is set first.
 */
public class GridviewWithNote extends GridView {
    private final DirectionScrollListener scrollListener = new DirectionScrollListener();

    public GridviewWithNote(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super because the override below only stores the caller's listener. The direction
        // listener stays installed.
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener.userScrollListener = l;
    }

    public void setLayoutScrollListener(OnLayoutScrollListener listener) {
        scrollListener.layoutScrollListener = listener;
    }
}
