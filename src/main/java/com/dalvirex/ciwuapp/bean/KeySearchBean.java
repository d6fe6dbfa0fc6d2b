/*
 * Holds one page of keyword search results under result.list. Goods entries and match collections
 * arrive mixed in the same list, and is_match tells them apart. The goods fields are strings as
 * sent. is_favorite and is_match are ints here, while the collection beans keep is_match as a
 * string.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 关键字搜索结果
 */
public class KeySearchBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String goods_id;
            private String goods_title;
            private String goods_price;
            private String cover_img;
            /**
             * Empty for goods that open straight on Taobao instead of the detail screen.
             */
            private String goods_brief;
            private String taobao_id;
            /**
             * Used for match entries. Goods entries go by goods_id, or by taobao_id when they open
             * on Taobao.
             */
            private String collection_id;
            /**
             * 1 when the logged-in user has it in favourites; the adapters set it after a toggle.
             */
            private int is_favorite;
            /**
             * 1 for a match collection (opened by collection_id) mixed into the goods.
             */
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

            /**
             * A missing field leaves this null, so test it with a check that treats null and ""
             * alike.
             */
            public String getGoods_brief() {
                return goods_brief;
            }

            public void setGoods_brief(String goods_brief) {
                this.goods_brief = goods_brief;
            }

            public String getTaobao_id() {
                return taobao_id;
            }

            public void setTaobao_id(String taobao_id) {
                this.taobao_id = taobao_id;
            }

            public String getCollection_id() {
                return collection_id;
            }

            public void setCollection_id(String collection_id) {
                this.collection_id = collection_id;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            /**
             * Changes only this copy in memory. Nothing in this class sends the change to the
             * server.
             */
            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            /**
             * Compare the result with 1. Any other value, 0 included, means the entry is not a
             * match collection.
             */
            public int getIs_match() {
                return is_match;
            }

            public void setIs_match(int is_match) {
                this.is_match = is_match;
            }
        }
    }
}
