/*
 * Binds a GroupInfoBean's goods list to rows showing title, brief, price, a 1-based index, a cover
 * image and at most one detail image. The adapter is itself the click listener for the buy area,
 * the favourite toggle and both images, and each of those views carries its row position as a tag
 * set in getView and read back in onClick and colect. Image taps open SingleInfoActivity for a
 * result, and buy records history and opens the item page through AliUtils. The favourite toggle
 * goes through UserPre, and the Context must be an Activity that also implements
 * GActivityCallback, as the casts require.
 */
package com.dalvirex.ciwuapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvirex.baseproject.BaseAppAdapter;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.activity.SingleInfoActivity;
import com.dalvirex.ciwuapp.bean.GroupInfoBean;
import com.dalvirex.ciwuapp.pre.UserPre;
import com.dalvirex.ciwuapp.receiver.utils.ReceiverUtils;
import com.dalvirex.ciwuapp.utils.AliUtils;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;

public class GroupInfoAdapter extends BaseAppAdapter implements View.OnClickListener {
    private GroupInfoBean groupInfoBean;
    private Context context;
    int width = 0;

    public GroupInfoAdapter(Context context, GroupInfoBean groupInfoBean) {
        super();
        this.context = context;
        this.groupInfoBean = groupInfoBean;
        // Multiplying before dividing keeps precision in integer math: a 1080-pixel screen gives
        // 1080 * 71 / 75 = 1022, used for both sides of each loaded image.
        width = ScreenUtils.getScreenWidth(context) * 71 / 75;
    }

    @Override
    public int getCount() {
        int size = 0;
        try {
            // Any exception, such as a null bean, result or goods list, yields 0 rows instead of a
            // crash.
            size = groupInfoBean.getResult().getGoods().size();
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupInfoHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_info_list, null);
            holder = new GroupInfoHolder(convertView);
            // Listeners are attached only when a row is first inflated. Recycled rows keep them,
            // since the listener is always this adapter and the position comes from the tags
            // updated below.
            holder.ll_buy.setOnClickListener(this);
            holder.colect.setOnClickListener(this);
            holder.iv1.setOnClickListener(this);
            holder.iv2.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (GroupInfoHolder) convertView.getTag();
        }
        // Unlike getCount, this lookup is not guarded, so it relies on getCount having returned a
        // size from the same non-null list.
        GroupInfoBean.ResultBean.GoodsBean goodsBean = groupInfoBean.getResult().getGoods().get(position);
        // The toggle's selected state mirrors is_favorite, where 1 means favourited; colect later
        // reads this state to choose between adding and removing.
        holder.colect.setSelected(goodsBean.getIs_favorite() == 1);
        holder.colect.setTag(position);
        holder.content.setText(goodsBean.getGoods_brief());
        holder.price.setText(goodsBean.getGoods_price());
        holder.title.setText(goodsBean.getGoods_title());
        ImagLoaderUtils.showImage(context, goodsBean.getCover_img(), holder.iv1, width, width);
        final String urls = goodsBean.getDetail_img();
        if (urls == null || urls.equals("")) {
            holder.iv2.setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so a value made only of commas, such as ",",
            // gives an empty array and takes the case 0 branch, while "a,b" gives two entries.
            final String[] images = urls.split(",");
            // Only the first detail image is shown, however many there are.
            switch (images.length) {
                case 0:
                    holder.iv2.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                default:
                    holder.iv2.setVisibility(View.VISIBLE);
                    ImagLoaderUtils.showImage(context, images[0], holder.iv2, width, width);
                    break;
            }
        }
        holder.price.setText(goodsBean.getGoods_price());
        // The shown index is one-based: position 0 displays "1".
        holder.num.setText(position + 1 + "");

        holder.iv1.setTag(position);
        holder.iv2.setTag(position);
        holder.ll_buy.setTag(position);
        return convertView;
    }

    public class GroupInfoHolder {
        @Bind(R.id.item_group_info_goods_titls)
        TextView title;
        @Bind(R.id.item_group_info_goods_content)
        TextView content;
        @Bind(R.id.item_group_info_goods_iv1)
        ImageView iv1;
        @Bind(R.id.item_group_info_goods_iv2)
        ImageView iv2;
        @Bind(R.id.item_group_info_goods_price)
        TextView price;
        @Bind(R.id.item_group_info_goods_num)
        TextView num;
        @Bind(R.id.checkBox)
        LinearLayout colect;
        @Bind(R.id.item_group_list_buy)
        LinearLayout ll_buy;

        public GroupInfoHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onClick(View v) {
        int position = 0;
        switch (v.getId()) {
            case R.id.item_group_info_goods_iv1:
            case R.id.item_group_info_goods_iv2:
                position = (int) v.getTag();
                // The goods id travels inside a Bundle stored under the "data" extra, and the
                // activity is started for a result with Constans.SINGLE_INFO_RESULT as the request
                // code.
                Intent intent = new Intent(context, SingleInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", groupInfoBean.getResult().getGoods().get(position).getGoods_id());
                intent.putExtra("data", bundle);
                ((Activity) context).startActivityForResult(intent, Constans.SINGLE_INFO_RESULT);
                break;
            case R.id.checkBox:
                colect(v);
                break;
            case R.id.item_group_list_buy:
                position = (int) v.getTag();
                // The goods id is added to history before the item detail page is opened with the
                // goods' taobao id.
                new UserPre(null, null, context).addHistory(groupInfoBean.getResult().getGoods().get(position).getGoods_id());
                AliUtils.showItemDetailPage((Activity) context, groupInfoBean.getResult().getGoods().get(position).getTaobao_id(), "true");
                break;
        }
    }

    /**
     * Chooses add or remove from the view's current selected state, so a failed request leaves
     * both the bean and the toggle unchanged. position is captured as final for use in the
     * callbacks.
     */
    public void colect(View v) {
        final int position = (int) v.getTag();
        if (!v.isSelected()) {
            UserPre pre = new UserPre((GActivityCallback) context, new UserPre.checkLogin() {
                @Override public void successCollect() {
                    groupInfoBean.getResult().getGoods().get(position).setIs_favorite(1);
                    UIUtils.showToastSafe("已加入喜欢");
                    // After a successful add, the bean's flag is already set, so a later getView
                    // shows the row as selected.
                    ReceiverUtils.loginChanged((Activity) context);
                    v.setSelected(true);
                }

                @Override public void faildCollect() {

                }
            }, context);
            pre.addFav(groupInfoBean.getResult().getGoods().get(position).getGoods_id());
        } else {
            UserPre pre = new UserPre((GActivityCallback) context, new UserPre.checkLogin() {
                @Override public void successCollect() {
                    groupInfoBean.getResult().getGoods().get(position).setIs_favorite(0);
                    UIUtils.showToastSafe("已取消喜欢");
                    v.setSelected(false);
                    ReceiverUtils.loginChanged((Activity) context);
                }

                @Override public void faildCollect() {

                }
            }, context);
            pre.delFav(groupInfoBean.getResult().getGoods().get(position).getGoods_id());
        }
    }

    /**
     * Throws if the position is out of range.
     */
    public String getTaobaoId(int position) {
        return groupInfoBean.getResult().getGoods().get(position).getTaobao_id();
    }

    public void setBean(GroupInfoBean groupInfoBean) {
        // Replaces the whole list and redraws the rows.
        this.groupInfoBean = groupInfoBean;
        notifyDataSetChanged();
    }
}
