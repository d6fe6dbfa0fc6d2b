package com.dalvirex.ciwuapp.utils;

import com.dalvirex.ciwuapp.R;

public class SortUtils {

    /**
     * The "sort" parameter for a sort pop-up item id; null for the normal order.
     */
    public static String getSortStr(int id) {
        if (id == R.id.item_single_pop_h2low) {
            return "goods_price desc";
        } else if (id == R.id.item_single_pop_low2h) {
            return "goods_price asc";
        }
        // Any other id, including the normal-order item, gives null.
        return null;
    }
}
