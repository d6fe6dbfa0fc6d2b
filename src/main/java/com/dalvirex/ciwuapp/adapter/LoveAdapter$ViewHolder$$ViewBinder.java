/*
 * Fills a LoveAdapter.ViewHolder's image, title, price and delete-button fields from a favourites
 * row, and clears them again. bind finds each view by id through the ButterKnife finder, failing
 * with the field name if the layout lacks it, then casts the view to the field's type. unbind
 * nulls all four fields.
 */
package com.dalvirex.ciwuapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.ciwuapp.R;

public class LoveAdapter$ViewHolder$$ViewBinder<T extends com.dalvirex.ciwuapp.adapter.LoveAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.favourate_iv, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.favourate_iv, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.fav_title, "field 'title'");
    target.title = finder.castView(view, R.id.fav_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fav_price, "field 'price'");
    target.price = finder.castView(view, R.id.fav_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.fav_delete, "field 'fav_delete'");
    target.fav_delete = finder.castView(view, R.id.fav_delete, "field 'fav_delete'");
  }
  
  @Override
  public void unbind(T target)
  {
    target.imageView = null;
    target.title = null;
    target.price = null;
    target.fav_delete = null;
  }
}
