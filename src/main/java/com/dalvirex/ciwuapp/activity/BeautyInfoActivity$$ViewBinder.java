/*
 * Binds six view fields of the detail screen to the views found in the source by resource id, and
 * sends clicks on the back container to the activity's onClick. Each field is first looked up as
 * required and then cast to its declared type. unbind clears the six fields but leaves the click
 * listener in place.
 */
package com.dalvirex.ciwuapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.ciwuapp.R;

public class BeautyInfoActivity$$ViewBinder<T extends com.dalvirex.ciwuapp.activity.BeautyInfoActivity> implements ButterKnife.ViewBinder<T> {
		  @Override
		  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		    View view;
		    // A missing id makes ButterKnife fail here with an error that names the field in the
		    // description string, so a layout change breaks binding rather than leaving a null
		    // field.
		    view = finder.findRequiredView(source, R.id.activity_beauty_info_pager, "field 'viewPager'");
		    target.viewPager = finder.castView(view, R.id.activity_beauty_info_pager, "field 'viewPager'");
		    view = finder.findRequiredView(source, R.id.activity_beauty_info_gridview, "field 'gridView'");
		    target.gridView = finder.castView(view, R.id.activity_beauty_info_gridview, "field 'gridView'");
		    view = finder.findRequiredView(source, R.id.beauty_info_scroll, "field 'observableScrollView'");
		    target.observableScrollView = finder.castView(view, R.id.beauty_info_scroll, "field 'observableScrollView'");
		    view = finder.findRequiredView(source, R.id.beauty_info_description, "field 'tv_description'");
		    target.tv_description = finder.castView(view, R.id.beauty_info_description, "field 'tv_description'");
		    view = finder.findRequiredView(source, R.id.title_tv, "field 'tv_title'");
		    target.tv_title = finder.castView(view, R.id.title_tv, "field 'tv_title'");
		    view = finder.findRequiredView(source, R.id.beauty_info_point, "field 'tv_point'");
		    target.tv_point = finder.castView(view, R.id.beauty_info_point, "field 'tv_point'");
		    // The back container is looked up only so a listener can be attached, so no field
		    // holds it and unbind has nothing to clear for it.
		    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
		    // The debouncing listener drops further clicks that arrive before the current one has
		    // been handled, so a fast double tap does not call finish twice.
		    view.setOnClickListener(
		      new DebouncingOnClickListener() {
		        @Override
		        public void doClick(
		          android.view.View p0
		        ) {
		          target.onClick(p0);
		        }
		      });
		  }

		  @Override
		  public void unbind(T target) {
		    // Only the view fields are nulled, and the listener set in bind stays on the view.
		    target.viewPager = null;
		    target.gridView = null;
		    target.observableScrollView = null;
		    target.tv_description = null;
		    target.tv_title = null;
		    target.tv_point = null;
		  }
	}
