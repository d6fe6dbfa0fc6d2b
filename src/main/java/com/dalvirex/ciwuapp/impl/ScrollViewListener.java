/*
 * Receives a ScrollView with its new x and y offsets and the previous ones.
 */
package com.dalvirex.ciwuapp.impl;

import android.widget.ScrollView;

public interface ScrollViewListener {
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
