/*
 * Binds the web view and the title text to their fields, and sends debounced clicks on the back
 * container to the activity's OnClick. unbind clears both fields.
 */
package com.dalvirex.ciwuapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.ciwuapp.R;

public class H5Activity$$ViewBinder<T extends com.dalvirex.ciwuapp.activity.H5Activity> implements ButterKnife.ViewBinder<T> {
		  @Override
		  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		    View view;
		    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
		    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
		    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
		    target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
		    // No field keeps this view, so its listener stays attached after unbind.
		    view = finder.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
		    view.setOnClickListener(
		      new DebouncingOnClickListener() {
		        @Override
		        public void doClick(
		          android.view.View p0
		        ) {
		          target.OnClick(p0);
		        }
		      });
		  }

		  @Override
		  public void unbind(T target) {
		    target.webView = null;
		    target.tv_title = null;
		  }
	}
