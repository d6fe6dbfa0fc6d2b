/*
 * Binds the four views of TopicAdapter.ViewHolder to its fields, looking up each one by id in a
 * source view through a ButterKnife Finder. unbind sets the same fields back to null.
 */
package com.dalvirex.ciwuapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.ciwuapp.R;

public class TopicAdapter$ViewHolder$$ViewBinder<T extends TopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted field description names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.list_item_iv, "field 'item_iv'");
    target.item_iv = finder.castView(view, R.id.list_item_iv, "field 'item_iv'");
    view = finder.findRequiredView(source, R.id.list_item_tv, "field 'item_tv'");
    target.item_tv = finder.castView(view, R.id.list_item_tv, "field 'item_tv'");
    view = finder.findRequiredView(source, R.id.new_iv, "field 'new_iv'");
    target.new_iv = finder.castView(view, R.id.new_iv, "field 'new_iv'");
    // The empty view is assigned as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.homelist_empty, "field 'empty'");
    target.empty = view;
  }

  /**
   * Clearing the fields drops the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.item_iv = null;
    target.item_tv = null;
    target.new_iv = null;
    target.empty = null;
  }
}
