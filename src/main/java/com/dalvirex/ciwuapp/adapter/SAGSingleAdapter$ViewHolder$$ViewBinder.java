/*
 * Fills an SAGSingleAdapter.ViewHolder from an item_fragment_sag_single row. bind looks up the
 * price and title text, the cover image and the favourite toggle layout by id and casts each into
 * its field. unbind nulls all four so the holder drops the row's views.
 */
package com.dalvirex.ciwuapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.ciwuapp.R;

public class SAGSingleAdapter$ViewHolder$$ViewBinder<T extends SAGSingleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.asg_single_price, "field 'asg_single_price'");
    target.asg_single_price = finder.castView(view, R.id.asg_single_price, "field 'asg_single_price'");
    view = finder.findRequiredView(source, R.id.sag_single_title, "field 'sag_single_title'");
    target.sag_single_title = finder.castView(view, R.id.sag_single_title, "field 'sag_single_title'");
    view = finder.findRequiredView(source, R.id.favourate_iv, "field 'favourate_iv'");
    target.favourate_iv = finder.castView(view, R.id.favourate_iv, "field 'favourate_iv'");
    // castView returns the field's declared type, here RelativeLayout.
    view = finder.findRequiredView(source, R.id.item_frgment_singlelist_colect, "field 'tv_colect'");
    target.tv_colect = finder.castView(view, R.id.item_frgment_singlelist_colect, "field 'tv_colect'");
  }

  @Override public void unbind(T target) {
    target.asg_single_price = null;
    target.sag_single_title = null;
    target.favourate_iv = null;
    target.tv_colect = null;
  }
}
