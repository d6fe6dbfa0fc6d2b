/*
 * A ListView that adds an empty, full-width LinearLayout as a header in its constructor, exposes
 * it so callers can fill it, and shows or hides it through the pull-refresh switch; it also stores
 * the pull-load setting and a flag for callers.
 */
package com.dalvirex.ciwuapp.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Minimal ListView with the pull-refresh/load-more switches and the header view that
 * ListFragmentPre.initXlistView uses.
 */
public class XListView extends ListView {
    private LinearLayout mHeaderView;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mFlag;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    /**
     * The header is added before any adapter is set; ListView then wraps the adapter, and item
     * click positions count the header as position 0.
     */
    private void initWithContext(Context context) {
        mHeaderView = new LinearLayout(context);
        // List children take AbsListView.LayoutParams; MATCH_PARENT makes the header as wide as
        // the list.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addHeaderView(mHeaderView);
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // GONE removes the header's space, but it stays in the list and still takes position 0.
        mHeaderView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
