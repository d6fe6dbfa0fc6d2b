/*
 * Connects LoginActivity to its layout when bind runs. It finds the progress view and the two
 * login buttons in the source, stores the progress view on the target, and sends clicks on both
 * buttons to the target's onButtonClick. unbind clears only the progress reference.
 */
package com.dalvirex.ciwuapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.ciwuapp.R;

public class LoginActivity$$ViewBinder<T extends com.dalvirex.ciwuapp.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_progress_ll, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.login_close, "method 'onButtonClick'");
    // The debouncing listener ignores further clicks until it re-enables on the main thread, so
    // near-simultaneous taps reach onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_taobao, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.progress = null;
  }
}
