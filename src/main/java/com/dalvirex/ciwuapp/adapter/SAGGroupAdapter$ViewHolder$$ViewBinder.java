/*
 * Fills an SAGGroupAdapter.ViewHolder from a home list item row. bind finds the title text, cover
 * image, new badge and homelist_empty view by id and casts each into its field, and unbind nulls
 * those fields.
 */
package com.dalvirex.ciwuapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.ciwuapp.R;

public class SAGGroupAdapter$ViewHolder$$ViewBinder<T extends SAGGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.list_item_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.list_item_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.list_item_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.new_iv, "field 'new_iv'");
    target.new_iv = finder.castView(view, R.id.new_iv, "field 'new_iv'");
    // empty is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.homelist_empty, "field 'empty'");
    target.empty = view;
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.iv = null;
    target.new_iv = null;
    target.empty = null;
  }
}
