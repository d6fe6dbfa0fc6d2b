/*
 * Shows search results from a KeySearchBean as rows with title, price, a half-screen-wide cover
 * image and a marker image for matched goods, and lets the user toggle each row as a favourite.
 * The adapter is the toggle's click listener, and the toggle carries its row position as a tag. A
 * UserPre request adds or removes the favourite, and only on success are the bean's flag, the
 * toggle's selected state and the ShowNoteListener updated. loadmore appends further pages to the
 * same list, and the lookup helpers return null rather than throwing on a bad position or missing
 * data.
 */
package com.dalvirex.ciwuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.BaseAppAdapter;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.bean.KeySearchBean;
import com.dalvirex.ciwuapp.impl.ShowNoteListener;
import com.dalvirex.ciwuapp.pre.UserPre;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class KeySearchAdapter extends BaseAppAdapter
    implements View.OnClickListener {

  LayoutInflater inflater;
  ShowNoteListener listener;
  Context context;
  int screenWidth;
  KeySearchBean bean;

  public KeySearchAdapter(Context context, ShowNoteListener listener,
      KeySearchBean bean) {
    super();
    this.inflater = LayoutInflater.from(context);
    this.listener = listener;
    this.bean = bean;
    this.context = context;
    screenWidth = ScreenUtils.getScreenWidth(context);
  }

  @Override public int getCount() {
    int size = 0;
    try {
      // Any exception from a missing bean, result or list counts as zero rows.
      size = bean.getResult().getList().size();
    } catch (Exception e) {
    }
    return size;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder = null;
    if (convertView == null) {
      convertView =
          inflater.inflate(R.layout.item_fragment_singlelist, null);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    KeySearchBean.ResultBean.ListBean goods =
        bean.getResult().getList().get(position);
    viewHolder.tv_content.setText(goods.getGoods_title());
    viewHolder.tv_colect.setSelected(goods.getIs_favorite() == 1);
    // The listener and tags are set on every bind because the row may be recycled from another
    // position.
    viewHolder.tv_colect.setOnClickListener(this);
    viewHolder.tv_colect.setTag(position);
    // The keyed tag keeps the row's image view on the toggle under the favourate_iv id, without
    // replacing the plain position tag read in onClick.
    viewHolder.tv_colect.setTag(R.id.favourate_iv, viewHolder.imageView);
    viewHolder.tv_price.setText(goods.getGoods_price());
    // Half the screen width, e.g. 1080 / 2 = 540 pixels, used for both sides of the cover image.
    int width = ScreenUtils.getScreenWidth(context) / 2;
    ImagLoaderUtils.showImage(context, goods.getCover_img(),
        viewHolder.imageView, width, width);

    // An is_match of 1 shows new_iv; any other value hides it, which also resets a recycled row.
    if (bean.getResult()
        .getList()
        .get(position)
        .getIs_match()
        == 1) {
      viewHolder.new_iv.setVisibility(View.VISIBLE);
    } else {
      viewHolder.new_iv.setVisibility(View.GONE);
    }
    return convertView;
  }

  @Override public void onClick(View v) {
    // Selected means already favourited, so a selected toggle sends delFav and an unselected one
    // sends addFav.
    final int position = (int) v.getTag();
    if (!v.isSelected()) {
      UserPre pre = new UserPre((GActivityCallback) context,
          new UserPre.checkLogin() {
            @Override public void successCollect() {
              bean.getResult()
                  .getList()
                  .get(position)
                  .setIs_favorite(1);
              // On success the listener receives true for an add or false for a removal, together
              // with the goods' cover image.
              listener.showNote(0, true,
                  bean.getResult()
                      .getList()
                      .get(position)
                      .getCover_img());
              v.setSelected(true);
            }

            @Override public void faildCollect() {
            }
          }, context);
      pre.addFav(bean.getResult().getList().get(position).getGoods_id());
    } else {
      UserPre pre = new UserPre((GActivityCallback) context,
          new UserPre.checkLogin() {
            @Override public void successCollect() {
              bean.getResult()
                  .getList()
                  .get(position)
                  .setIs_favorite(0);
              listener.showNote(0, false,
                  bean.getResult()
                      .getList()
                      .get(position)
                      .getCover_img());
              v.setSelected(false);
            }

            @Override public void faildCollect() {
            }
          }, context);
      pre.delFav(bean.getResult().getList().get(position).getGoods_id());
    }
  }

  public class ViewHolder {
    RelativeLayout tv_colect;

    TextView tv_content;
    ImageView imageView, new_iv;
    TextView tv_price;

    public ViewHolder(View view) {
      super();
      tv_colect = (RelativeLayout) view.findViewById(
          R.id.item_frgment_singlelist_colect);
      tv_content = (TextView) view.findViewById(R.id.singlelist_content);
      imageView = (ImageView) view.findViewById(R.id.favourate_iv);
      tv_price = (TextView) view.findViewById(R.id.singlelist_price);
      new_iv = (ImageView) view.findViewById(R.id.new_iv);
    }
  }

  public void setBean(KeySearchBean bean) {
    this.bean = bean;
    notifyDataSetChanged();
  }

  /**
   * Returns null instead of throwing for an out-of-range position or missing data.
   */
  public String getId(int position) {
    String id = null;
    try {
      id = bean.getResult().getList().get(position).getGoods_id();
    } catch (Exception e) {
    }
    return id;
  }

  /**
   * Appends the new page's items into the current list in place. If either bean or its list is
   * missing, the exception is swallowed and no refresh happens.
   */
  public void loadmore(KeySearchBean bean2) {
    try {
      bean.getResult().getList().addAll(bean2.getResult().getList());
      notifyDataSetChanged();
    } catch (Exception e) {
    }
  }

  public KeySearchBean.ResultBean.ListBean getGoods(int position) {
    KeySearchBean.ResultBean.ListBean listBean = null;
    try {
      listBean = bean.getResult().getList().get(position);
    } catch (Exception e) {
    }
    return listBean;
  }

  public String getbref(int position) {
    String brief = null;
    try {
      brief = bean.getResult().getList().get(position).getGoods_brief();
    } catch (Exception e) {
    }
    return brief;
  }
}
