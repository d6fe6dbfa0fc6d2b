/*
 * Holds a list of goods grouped by category. The outer object carries a list of groups, and each
 * group carries its category fields and its own list of goods. Every type is a plain holder of
 * fields with getters and setters and no logic. Getters return the stored values and lists
 * themselves, null included, so callers walk the groups first and then each group's goods.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 单品列表
 */
public class SingleListBean extends BaseBean {

    /**
     * Stays null until setResult is called. getResult hands back this same list, so callers must
     * handle null, and any change made to the returned list changes this object.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given reference as it is, with no copy, so later changes to the caller's list
     * show through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One category group. plug_category_order and plug_category_status are Strings, so sorting or
     * filtering groups by them needs either parsing or a text comparison. As text, "10" sorts
     * before "9", and no ordering is applied here.
     */
    public static class ResultBean {
        private String plug_category_id;
        private String plug_category_order;
        private String plug_category_status;
        private String plug_category_title;

        /**
         * getGoods returns this list as stored, so a group whose goods were never set yields null
         * rather than an empty list.
         */
        private List<GoodsBean> goods;

        public String getPlug_category_id() {
            return plug_category_id;
        }

        public void setPlug_category_id(String plug_category_id) {
            this.plug_category_id = plug_category_id;
        }

        public String getPlug_category_order() {
            return plug_category_order;
        }

        public void setPlug_category_order(String plug_category_order) {
            this.plug_category_order = plug_category_order;
        }

        public String getPlug_category_status() {
            return plug_category_status;
        }

        public void setPlug_category_status(String plug_category_status) {
            this.plug_category_status = plug_category_status;
        }

        public String getPlug_category_title() {
            return plug_category_title;
        }

        public void setPlug_category_title(String plug_category_title) {
            this.plug_category_title = plug_category_title;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Carries the same fields as SingleInfoBean's RelatedGoodsBean plus is_match. detail_img
         * is kept as the raw String and is not split into images.
         */
        public static class GoodsBean {
            private String goods_id;
            private String collection_id;
            private String attribute_id;
            private String goods_status;
            private String goods_order;
            private String goods_title;
            private String goods_brief;
            private String cover_img;
            private String detail_img;
            /**
             * Price, id and count fields are Strings, so a caller that needs arithmetic must parse
             * them and handle null or non-numeric text.
             */
            private String goods_price;
            private String taobao_id;
            private String taobao_title;
            private String shop_id;
            private String goods_fav_num;
            /**
             * The int fields read 0 when never set, while the String fields read null.
             */
            private int is_favorite;
            private String goods_time;
            /**
             * This is an int here, while is_match in SingleInfoBean's RelatedCollectionsBean and
             * TopickBean's ListBean is a String. Comparing or copying it across these types needs
             * a conversion.
             */
            private int is_match;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getCollection_id() {
                return collection_id;
            }

            public void setCollection_id(String collection_id) {
                this.collection_id = collection_id;
            }

            public String getAttribute_id() {
                return attribute_id;
            }

            public void setAttribute_id(String attribute_id) {
                this.attribute_id = attribute_id;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public String getGoods_order() {
                return goods_order;
            }

            public void setGoods_order(String goods_order) {
                this.goods_order = goods_order;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getGoods_brief() {
                return goods_brief;
            }

            public void setGoods_brief(String goods_brief) {
                this.goods_brief = goods_brief;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getDetail_img() {
                return detail_img;
            }

            public void setDetail_img(String detail_img) {
                this.detail_img = detail_img;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getTaobao_id() {
                return taobao_id;
            }

            public void setTaobao_id(String taobao_id) {
                this.taobao_id = taobao_id;
            }

            public String getTaobao_title() {
                return taobao_title;
            }

            public void setTaobao_title(String taobao_title) {
                this.taobao_title = taobao_title;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getGoods_fav_num() {
                return goods_fav_num;
            }

            public void setGoods_fav_num(String goods_fav_num) {
                this.goods_fav_num = goods_fav_num;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public String getGoods_time() {
                return goods_time;
            }

            public void setGoods_time(String goods_time) {
                this.goods_time = goods_time;
            }

            public int getIs_match() {
                return is_match;
            }

            public void setIs_match(int is_match) {
                this.is_match = is_match;
            }
        }
    }
}
