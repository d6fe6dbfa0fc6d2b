/*
 * Separates clicks on a whole item from clicks on a child view inside it.
 */
package com.dalvirex.ciwuapp.impl;

import android.view.View;

public interface RecyclerClickListener {
    void onItemClick(View view, int position);

    void onItemSubViewClick(View view, int position);
}
