/*
 * Holds a shop's goods listing: one result carrying the shop's cover image and a list of goods,
 * each with id, title, price, cover image, a taobao_id and a favourite flag. Values are only
 * stored and returned here; nothing is derived or checked.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 店铺商品
 */
public class ShopInfoBean extends BaseBean {

    /**
     * Null until setResult is called, so callers reading getResult().getList() must allow for a
     * missing result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String shop_cover;
        /**
         * Stored as the reference given, so later changes made through that reference show up here
         * as well.
         */
        private List<ListBean> list;

        public String getShop_cover() {
            return shop_cover;
        }

        public void setShop_cover(String shop_cover) {
            this.shop_cover = shop_cover;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String goods_id;
            private String goods_title;
            /**
             * The price is kept as text, so sorting or adding prices needs parsing first.
             */
            private String goods_price;
            private String cover_img;
            private String taobao_id;
            /**
             * 1 when the logged-in user has it in favourites; the adapters set it after a toggle.
             */
            private int is_favorite;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getTaobao_id() {
                return taobao_id;
            }

            public void setTaobao_id(String taobao_id) {
                this.taobao_id = taobao_id;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            /**
             * Any int is accepted; only 1 has a meaning by the field's comment, so checks should
             * compare with 1 rather than with non-zero.
             */
            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }
        }
    }
}
