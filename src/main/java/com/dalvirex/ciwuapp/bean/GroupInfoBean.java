/*
 * GroupInfoBean holds one collection record in result, with its id, title, brief, image, topic and
 * category ids, and a list of goods entries. Every collection-level field is a String. Each goods
 * entry carries string fields plus two int flags, is_favorite and is_match. Nothing is computed:
 * every member is a plain getter or setter, so values come back exactly as set, including null for
 * any object field never set.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class GroupInfoBean extends BaseBean {

    /**
     * Stays null until set, so chained calls such as getResult().getGoods() on a bean whose result
     * was never set throw NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String collection_id;
        private String collection_title;
        private String collection_brief;
        private String collection_img;
        private String topic_id;
        private String plug_category_id;
        /**
         * Here is_match is a String, while the field of the same name on GoodsBean is an int, so
         * the two levels cannot be compared without converting one of them.
         */
        private String is_match;
        private String collection_time;
        private String collection_order;
        private String collection_status;
        /**
         * Holds null, not an empty list, when never set, so check it before iterating.
         */
        private List<GoodsBean> goods;

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public String getCollection_title() {
            return collection_title;
        }

        public void setCollection_title(String collection_title) {
            this.collection_title = collection_title;
        }

        public String getCollection_brief() {
            return collection_brief;
        }

        public void setCollection_brief(String collection_brief) {
            this.collection_brief = collection_brief;
        }

        public String getCollection_img() {
            return collection_img;
        }

        public void setCollection_img(String collection_img) {
            this.collection_img = collection_img;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getPlug_category_id() {
            return plug_category_id;
        }

        public void setPlug_category_id(String plug_category_id) {
            this.plug_category_id = plug_category_id;
        }

        public String getIs_match() {
            return is_match;
        }

        public void setIs_match(String is_match) {
            this.is_match = is_match;
        }

        public String getCollection_time() {
            return collection_time;
        }

        public void setCollection_time(String collection_time) {
            this.collection_time = collection_time;
        }

        public String getCollection_order() {
            return collection_order;
        }

        public void setCollection_order(String collection_order) {
            this.collection_order = collection_order;
        }

        public String getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(String collection_status) {
            this.collection_status = collection_status;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Each goods entry keeps its own collection_id alongside the enclosing record's; nothing
         * in this class makes the two agree.
         */
        public static class GoodsBean {

            private String goods_id;
            private String goods_title;
            private String taobao_title;
            private String goods_brief;
            /**
             * The price is text, so convert it before sorting or summing: as strings "12.5" sorts
             * after "100", because '2' is greater than '0' at the second character.
             */
            private String goods_price;
            private String taobao_id;
            private String cover_img;
            private String detail_img;
            /**
             * The favourite count is also a String and needs parsing before arithmetic;
             * Integer.parseInt throws NumberFormatException on null or non-numeric text.
             */
            private String goods_fav_num;
            private String attribute_id;
            private String collection_id;
            private String shop_id;
            private String goods_time;
            private String goods_order;
            private String goods_status;
            /**
             * Both int flags default to 0 when never set, so an entry built without them reads as
             * 0 for each.
             */
            private int is_favorite;
            private int is_match;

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

            public String getTaobao_title() {
                return taobao_title;
            }

            public void setTaobao_title(String taobao_title) {
                this.taobao_title = taobao_title;
            }

            public String getGoods_brief() {
                return goods_brief;
            }

            public void setGoods_brief(String goods_brief) {
                this.goods_brief = goods_brief;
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

            public String getGoods_fav_num() {
                return goods_fav_num;
            }

            public void setGoods_fav_num(String goods_fav_num) {
                this.goods_fav_num = goods_fav_num;
            }

            public String getAttribute_id() {
                return attribute_id;
            }

            public void setAttribute_id(String attribute_id) {
                this.attribute_id = attribute_id;
            }

            public String getCollection_id() {
                return collection_id;
            }

            public void setCollection_id(String collection_id) {
                this.collection_id = collection_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getGoods_time() {
                return goods_time;
            }

            public void setGoods_time(String goods_time) {
                this.goods_time = goods_time;
            }

            public String getGoods_order() {
                return goods_order;
            }

            public void setGoods_order(String goods_order) {
                this.goods_order = goods_order;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            /**
             * Changes only this object; nothing in this class passes the new value anywhere else.
             */
            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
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
