package com.dalvirex.ciwuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The outfit page's ScrollView; its callers only scroll it to the top or the bottom.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Only the inflation constructor exists, so this view comes from layout XML only.
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
