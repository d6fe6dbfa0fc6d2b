/*
 * Single click callback that receives the clicked view and its position.
 */
package com.dalvirex.ciwuapp.impl;

import android.view.View;

public interface RecycleItemListener {
    void onItemClick(View view, int position);
}
