// Stand-in for the AlertView library's item click listener, which no registry serves.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
