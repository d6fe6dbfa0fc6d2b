/*
 * Holds the reply for one outfit: its brief, one comma-joined string of image urls, and the goods
 * worn in it. Each GoodsBean carries its own goods id, label, price, cover and Taobao id.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 美搭详情
 */
public class BeautiInfoBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String collection_brief;
        /**
         * Comma-separated image urls, one pager page each.
         */
        private String collection_img;
        private List<GoodsBean> goods;

        public String getCollection_brief() {
            return collection_brief;
        }

        public void setCollection_brief(String collection_brief) {
            this.collection_brief = collection_brief;
        }

        /**
         * Returns the raw joined string, for example "a.jpg,b.jpg" for two pages. Splitting it is
         * left to the caller.
         */
        public String getCollection_img() {
            return collection_img;
        }

        public void setCollection_img(String collection_img) {
            this.collection_img = collection_img;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            private String goods_id;
            /**
             * This bean names the product label attribute_title. The other goods beans call the
             * same idea goods_title.
             */
            private String attribute_title;
            /**
             * The price is kept as the server's string, so nothing here parses or rounds it.
             */
            private String goods_price;
            private String cover_img;
            /**
             * The Taobao id is a separate field from goods_id, and the two need not be equal.
             */
            private String taobao_id;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getAttribute_title() {
                return attribute_title;
            }

            public void setAttribute_title(String attribute_title) {
                this.attribute_title = attribute_title;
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
        }
    }
}
