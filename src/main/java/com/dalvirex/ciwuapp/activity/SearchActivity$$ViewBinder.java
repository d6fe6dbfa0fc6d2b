/*
 * Binds SearchActivity's views and click handlers for ButterKnife. bind looks up each required
 * view in source by resource id, casts it to the type of the matching field and stores it on the
 * target. For five of the views it also installs a debounced click listener that forwards to
 * target.onClick. unbind only nulls the stored fields, so the click listeners stay attached to
 * their views.
 */
package com.dalvirex.ciwuapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.ciwuapp.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the field or method that needs the view; ButterKnife
    // puts it in the error it raises when a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.lab_hot, "field 'lab_hot'");
    target.lab_hot = finder.castView(view, R.id.lab_hot, "field 'lab_hot'");
    view = finder.findRequiredView(source, R.id.lab_history, "field 'lab_history'");
    target.lab_history = finder.castView(view, R.id.lab_history, "field 'lab_history'");
    // The grid with id ff_gridview goes into key_list, so a field's name and its id need not
    // match.
    view = finder.findRequiredView(source, R.id.ff_gridview, "field 'key_list'");
    target.key_list = finder.castView(view, R.id.ff_gridview, "field 'key_list'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onClick'");
    target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.search_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.search_sort, "field 'search_sort' and method 'onClick'");
    target.search_sort = finder.castView(view, R.id.search_sort, "field 'search_sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.history_container, "field 'history_container'");
    target.history_container = finder.castView(view, R.id.history_container, "field 'history_container'");
    view = finder.findRequiredView(source, R.id.title_home_searchcontainer, "field 'search_container'");
    target.search_container = finder.castView(view, R.id.title_home_searchcontainer, "field 'search_container'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = finder.castView(view, R.id.search_delete, "field 'iv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_empty, "field 'search_empty'");
    target.search_empty = finder.castView(view, R.id.search_empty, "field 'search_empty'");
    // search_back and search_history_delete get no field, only a click listener. All five handlers
    // share the single onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_history_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the ten view fields so the activity no longer holds the views; nothing here removes the
   * listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.lab_hot = null;
    target.lab_history = null;
    target.key_list = null;
    target.search_tv = null;
    target.editText = null;
    target.search_sort = null;
    target.history_container = null;
    target.search_container = null;
    target.iv_delete = null;
    target.search_empty = null;
  }
}
