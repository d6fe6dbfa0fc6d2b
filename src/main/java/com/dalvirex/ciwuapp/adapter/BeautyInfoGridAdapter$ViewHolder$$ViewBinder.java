/*
 * Fills the three view fields of a BeautyInfoGridAdapter.ViewHolder by looking up their ids in the
 * row view, and clears them again in unbind. ButterKnife.bind in that holder's constructor drives
 * the bind call.
 */
package com.dalvirex.ciwuapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.ciwuapp.R;

public class BeautyInfoGridAdapter$ViewHolder$$ViewBinder<T extends BeautyInfoGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the layout. The quoted field name is
        // only used in that error message.
        View imageview = finder.findRequiredView(source, R.id.favourate_iv, "field 'imageView'");
        target.imageView = finder.castView(imageview, R.id.favourate_iv, "field 'imageView'");
        View name = finder.findRequiredView(source, R.id.item_beauty_gridlist_name, "field 'name'");
        target.name = finder.castView(name, R.id.item_beauty_gridlist_name, "field 'name'");
        View price = finder.findRequiredView(source, R.id.item_beauty_gridlist_price, "field 'price'");
        target.price = finder.castView(price, R.id.item_beauty_gridlist_price, "field 'price'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the row's views.
        target.imageView = null;
        target.name = null;
        target.price = null;
    }
}
