package com.dalvirex.scrollablayoutlib;

/**
 * Scroll direction notifications for the host screen (e.g. to hide or show its bottom bar).
 */
public interface OnLayoutScrollListener {
    /** Content moves up (the finger swipes up). */
    void up();

    /** Content moves down (the finger swipes down). */
    void down();

    /** Asks the host to show its first page. */
    void showHomePage();
}
