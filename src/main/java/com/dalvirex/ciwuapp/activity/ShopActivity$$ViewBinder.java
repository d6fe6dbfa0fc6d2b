/*
 * Binds ShopActivity's views for ButterKnife. bind finds the goods grid, the title container and
 * the cover image by id and casts each into its field on the target. It also routes clicks on
 * rl_back through a debounced listener to target.onClick.
 */
package com.dalvirex.ciwuapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.ciwuapp.R;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ff_gridview, "field 'listView'");
    target.listView = finder.castView(view, R.id.ff_gridview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.singel_title_container, "field 'container'");
    target.container = finder.castView(view, R.id.singel_title_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.shop_cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.shop_cover, "field 'cover'");
    // rl_back has no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls the three view fields; the back button's listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.container = null;
    target.cover = null;
  }
}
