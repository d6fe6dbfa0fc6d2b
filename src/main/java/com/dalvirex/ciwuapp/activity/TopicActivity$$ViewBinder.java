/*
 * Binds TopicActivity's title_topic and shop_list fields to the views with matching ids in the
 * source, and routes clicks on rl_back to the activity's onClick through a debouncing listener.
 * unbind clears both fields again.
 */
package com.dalvirex.ciwuapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.ciwuapp.R;

public class TopicActivity$$ViewBinder<T extends com.dalvirex.ciwuapp.activity.TopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.title_topic, "field 'title_topic'");
    target.title_topic = finder.castView(view, R.id.title_topic, "field 'title_topic'");
    view = finder.findRequiredView(source, R.id.shop_list, "field 'shop_list'");
    target.shop_list = finder.castView(view, R.id.shop_list, "field 'shop_list'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the two fields are cleared; the click listener stays on the rl_back view.
    target.title_topic = null;
    target.shop_list = null;
  }
}
