/*
 * Turns each adapter item into a child view and places the children left to right, starting a new
 * row when the next one would pass the right padding edge. setAdapter registers a DataSetObserver,
 * so every data change goes through reloadData, which drops all children and asks the adapter for
 * fresh views. onMeasure and onLayout apply the same wrap rule to margin-inclusive sizes, and the
 * layout-params overrides make every child's params a MarginLayoutParams for their casts. Taps
 * reach onTagClick, which acts only in single mode.
 */
package com.dalvirex.ciwuapp.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the adapter's tag views in rows that wrap at the right edge, and rebuilds them when
 * the adapter's data changes. In single mode a tap selects that tag and reports its index.
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Any mode value other than FLOW_TAG_CHECKED_SINGLE makes taps do nothing, since onTagClick
     * tests only for 1.
     */
    private static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;

    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Kept in a field so setAdapter can unregister this same instance from the previous adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops an old adapter's changes from rebuilding this layout; the new
        // adapter must not be null, as it is registered without a check.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // Builds the children at once, without waiting for a change notification.
        reloadData();
    }

    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    private void reloadData() {
        // Every reload starts with no children and passes null as convertView, so no view is
        // reused and any selection from earlier taps is lost.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied to a final local so each listener keeps its own index.
            final int position = i;
            View child = adapter.getView(i, null, this);
            addView(child);
            // Set after getView, so this listener replaces any click listener the adapter put on
            // the view.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    /**
     * A tap on an already selected tag reports it again, so the list is never empty.
     */
    private void onTagClick(int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Exactly one child ends up selected: with five tags, a tap on index 2 selects child 2
            // and clears the other four.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            if (onTagSelectListener != null) {
                List<Integer> selectedList = new ArrayList<>();
                selectedList.add(position);
                onTagSelectListener.onItemSelect(this, selectedList);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width the limit is Integer.MAX_VALUE, so all tags go on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole width spec, not against the width left on
            // the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than a row alone on its row instead of
            // leaving an empty row before it. Example: room 300, widths 120, 120, 100; 120 + 120 =
            // 240 fits, 240 + 100 = 340 does not, so the third tag starts row two and usedWidth
            // becomes 240.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row, which the loop never flushes; with no visible children both stay 0
        // and only the padding is measured.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size under an AT_MOST limit and takes the spec size under
        // EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit comes from this view's final width, so rows break as in onMeasure when
        // that width equals the one measured against.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // left > getPaddingLeft() plays the part of lineWidth > 0 in onMeasure, so a wide
            // first child is placed rather than pushed to a new row.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins add space around the box; the child itself gets exactly its measured size.
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Children inflated with this layout as parent read their margins from XML.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
