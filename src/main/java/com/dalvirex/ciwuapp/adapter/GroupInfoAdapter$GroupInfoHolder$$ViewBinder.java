/*
 * Copies the row views of a goods list item into a GroupInfoHolder's fields, and clears them
 * again. bind finds each view by id in source through the ButterKnife finder, which fails with an
 * error naming the field if the layout lacks that id, then casts the view to the field's declared
 * type. unbind sets the same eight fields back to null.
 */
package com.dalvirex.ciwuapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.ciwuapp.R;

public class GroupInfoAdapter$GroupInfoHolder$$ViewBinder<T extends com.dalvirex.ciwuapp.adapter.GroupInfoAdapter.GroupInfoHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.item_group_info_goods_titls, "field 'title'");
    target.title = finder.castView(view, R.id.item_group_info_goods_titls, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_group_info_goods_content, "field 'content'");
    target.content = finder.castView(view, R.id.item_group_info_goods_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.item_group_info_goods_iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.item_group_info_goods_iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.item_group_info_goods_iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.item_group_info_goods_iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.item_group_info_goods_price, "field 'price'");
    target.price = finder.castView(view, R.id.item_group_info_goods_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.item_group_info_goods_num, "field 'num'");
    target.num = finder.castView(view, R.id.item_group_info_goods_num, "field 'num'");
    // The view with id checkBox goes into colect, which GroupInfoHolder declares as a
    // LinearLayout, so castView must yield that type.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'colect'");
    target.colect = finder.castView(view, R.id.checkBox, "field 'colect'");
    view = finder.findRequiredView(source, R.id.item_group_list_buy, "field 'll_buy'");
    target.ll_buy = finder.castView(view, R.id.item_group_list_buy, "field 'll_buy'");
  }
  
  @Override
  public void unbind(T target)
  {
    // Nulling each field drops the holder's references to the row's views.
    target.title = null;
    target.content = null;
    target.iv1 = null;
    target.iv2 = null;
    target.price = null;
    target.num = null;
    target.colect = null;
    target.ll_buy = null;
  }
}
