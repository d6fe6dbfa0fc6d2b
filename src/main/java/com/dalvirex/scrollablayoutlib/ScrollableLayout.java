package com.dalvirex.scrollablayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout with a sticky header: the first child is the header, the rest (tab strip and
 * pager) fill the height left below the title. Swiping up scrolls the header away before the page's
 * list scrolls; swiping down brings it back once the list is at its top.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final Scroller mScroller;
    /**
     * A single tracker for the layout's lifetime, cleared on each ACTION_DOWN.
     */
    private final VelocityTracker mVelocityTracker = VelocityTracker.obtain();
    private final int mTouchSlop;
    private final int mMinVelocity;
    private final int mMaxVelocity;

    private OnLayoutScrollListener mListener;
    /** Height of the title the header slides under; the tab strip stops this far from the top. */
    private int mTTHeight;
    /** How far the header can scroll: its height minus the title height. */
    private int mMaxY;
    private float mDownX, mDownY, mLastY;
    private boolean mDragging;
    /** Last reported direction: 1 up, -1 down, 0 none yet. */
    private int mDirection;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnLayoutScrollListener listener) {
        mListener = listener;
    }

    public void setTTHeight(int height) {
        mTTHeight = height;
        // mMaxY depends on the title height and is recomputed in onMeasure.
        requestLayout();
    }

    /**
     * Pull-to-refresh may start only with the header fully shown and the current list at its top.
     */
    public boolean canPtr() {
        // scrollY 0 means the header is fully shown.
        return getScrollY() == 0 && mHelper.isTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // UNSPECIFIED height gives the header its full natural height.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            // Example: header 600, title 150 gives mMaxY 450. A title taller than the header gives
            // 0, so the header cannot scroll.
            mMaxY = Math.max(0, header.getMeasuredHeight() - mTTHeight);
        }
        // Measured taller by mMaxY, so the children below the header fill the visible height once
        // it has scrolled away.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
        // A new measure may shrink mMaxY. scrollTo clamps to the new limit so the header does not
        // stay past it.
        if (getScrollY() > mMaxY) {
            scrollTo(0, mMaxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A new touch stops any fling so the finger takes over at the current offset, and starts a
        // fresh velocity sample.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mVelocityTracker.clear();
            mScroller.abortAnimation();
        }
        // Tracked here rather than in onTouchEvent so moves that children handled count too. A
        // drag intercepted mid-gesture then has its full velocity.
        mVelocityTracker.addMovement(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Only a mainly vertical move past the touch slop counts. Horizontal swipes stay
                // with the pager.
                if (!mDragging && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Up collapses the header first; down expands it only once the list is at its top.
                    if ((dy < 0 && getScrollY() < mMaxY) || (dy > 0 && getScrollY() > 0 && mHelper.isTop())) {
                        mDragging = true;
                        // The drag starts at this point, so the slop distance does not become a
                        // jump.
                        mLastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child, which then gets
        // ACTION_CANCEL.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch (e.g. a plain part of the header): drag from here.
                mDownX = ev.getX();
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // No direction check here: once past the slop, both ways drag the header within
                // 0..mMaxY.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = y;
                }
                if (mDragging) {
                    // A finger moving up gives a positive delta, which scrolls the header up. The
                    // int cast drops fractions, and subtracting only the applied delta keeps the
                    // remainder. Example: mLastY 100, y 97.6 gives delta 2 and mLastY 98.
                    int delta = (int) (mLastY - y);
                    // Goes through scrollTo, so the offset stays clamped. Scrolling past a limit
                    // does not pass on to the list in this gesture.
                    scrollBy(0, delta);
                    mLastY -= delta;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // 1000 gives pixels per second, capped at the system maximum fling speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinVelocity) {
                        // Negated because a downward finger (positive velocity) must lower
                        // scrollY. The fling stays between 0 and mMaxY.
                        mScroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, mMaxY);
                        invalidate();
                    }
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Always true, so this layout keeps getting the gesture even where no child took it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs on each draw. postInvalidate asks for the next frame until the fling ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Keeps the header between fully shown (0) and fully scrolled away (mMaxY), and reports
     * direction changes to the listener.
     */
    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, mMaxY));
        int oldY = getScrollY();
        super.scrollTo(x, y);
        if (mListener != null) {
            // Only a change of direction is reported, so a long drag calls up() once. A scroll
            // that the clamp leaves in place reports nothing.
            if (y > oldY && mDirection != 1) {
                mDirection = 1;
                mListener.up();
            } else if (y < oldY && mDirection != -1) {
                mDirection = -1;
                mListener.down();
            }
        }
    }
}
