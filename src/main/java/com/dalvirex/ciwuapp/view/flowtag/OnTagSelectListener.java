/*
 * Callback for FlowTagLayout taps in single mode, given the layout and the tapped indices.
 */
package com.dalvirex.ciwuapp.view.flowtag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
