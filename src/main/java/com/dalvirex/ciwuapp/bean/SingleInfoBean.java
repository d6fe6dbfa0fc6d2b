/*
 * Holds the detail record of one goods item as plain fields with getters and setters, inside an
 * outer object whose single result field carries it. Two getters do more than return a field.
 * getImages builds a fresh list from the cover image followed by each comma-separated entry of the
 * detail image string. getRelated_collections returns a fresh copy cut down to at most six
 * entries. Nested types describe the related goods and related collections lists. Nothing here
 * validates values, so any String or list field is null until it is set.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品详情
 */
public class SingleInfoBean extends BaseBean {

    /**
     * The single payload object stays null until setResult is called, so callers of getResult must
     * allow for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Every field except is_favorite and the two lists is a String. Values that look numeric, such
     * as price, ids and counts, are therefore kept as text, and whoever needs a number must parse
     * them.
     */
    public static class ResultBean {

        private String collection_id;
        private String attribute_id;
        private String goods_id;
        private String goods_status;
        private String goods_order;
        private String goods_title;
        private String goods_brief;
        private String cover_img;
        private String detail_img;
        private String goods_price;
        private String taobao_id;
        private String taobao_title;
        private String shop_id;
        private String goods_fav_num;
        /**
         * This is the only primitive field. It reads as 0 when never set, whereas the String
         * fields read as null.
         */
        private int is_favorite;
        private String goods_time;
        /**
         * getRelated_goods returns this list as stored, with no copy or null check. In contrast,
         * related_collections below is read here only through a getter that copies it and caps its
         * size.
         */
        private List<RelatedGoodsBean> related_goods;
        private List<RelatedCollectionsBean> related_collections;

        /**
         * Cover image first, then the comma-separated detail images.
         */
        public List<String> getImages(){
            // A new list is built on every call, so a caller that adds to or removes from the
            // result leaves cover_img and detail_img untouched. When both fields are null or
            // empty, the result is an empty list, never null.
            List<String> images = new ArrayList<>();
            // Any exception thrown inside this block is caught and dropped, and the images
            // collected before it are still returned.
            try{
                // Both null and the empty string are skipped, so an unset cover image adds no
                // blank entry at the head of the list.
                if(cover_img!=null && !cover_img.equals(""))
                    images.add(cover_img);
                // Example: cover_img "c" with detail_img "d1,d2" yields [c, d1, d2]. With
                // cover_img null, the same detail string yields [d1, d2].
                if(detail_img!=null && !detail_img.equals("")){
                    // The comma check decides between splitting the string and adding it whole. A
                    // value with no comma counts as one image.
                    if(detail_img.contains(",")){
                        // String.split drops trailing empty pieces but keeps leading and inner
                        // ones. So "a,b," gives [a, b], while ",a" gives ["", a] and "a,,b" gives
                        // [a, "", b], which means empty entries can still reach the list.
                        String[] detailImages = detail_img.split(",");
                        for(int i=0;i<detailImages.length;i++){
                            images.add(detailImages[i]);
                        }
                    }else{
                        images.add(detail_img);
                    }
                }
            }catch(Exception e){}
            return images;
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

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        /**
         * Returns at most the first six related collections.
         */
        public List<RelatedCollectionsBean> getRelated_collections() {
            // A new list is built on each call, and a null field gives an empty list. The elements
            // are the same objects held in related_collections. Editing an element is therefore
            // visible through the field, but adding to or removing from the returned list is not.
            List<RelatedCollectionsBean> list = new ArrayList<>();
            // More than five entries means at least six exist, so the fixed loop of six reads
            // indices 0 to 5 without going out of range. Example: 9 stored entries return the
            // first 6. Exactly 6 also take this path and return all 6, while 4 take the other
            // branch and return all 4.
            if(related_collections!=null&&related_collections.size()>5){
                for(int i=0;i<6;i++){
                    list.add(related_collections.get(i));
                }
            }else if(related_collections!=null){
                // Five or fewer entries are copied whole. A stored list that is empty yields an
                // empty result.
                list.addAll(related_collections);
            }
            return list;
        }

        public void setRelated_collections(List<RelatedCollectionsBean> related_collections) {
            this.related_collections = related_collections;
        }

        /**
         * Unlike getRelated_collections, this returns the stored list itself with no cap. It may
         * be null, and changes made through it alter this object.
         */
        public List<RelatedGoodsBean> getRelated_goods() {
            return related_goods;
        }

        public void setRelated_goods(List<RelatedGoodsBean> related_goods) {
            this.related_goods = related_goods;
        }

        /**
         * Holds the same fields as ResultBean, without the related lists and without getImages. No
         * helper here splits detail_img into separate images; it stays the raw String.
         */
        public static class RelatedGoodsBean {

            private String goods_id;
            private String collection_id;
            private String attribute_id;
            private String goods_status;
            private String goods_order;
            private String goods_title;
            private String goods_brief;
            private String cover_img;
            private String detail_img;
            private String goods_price;
            private String taobao_id;
            private String taobao_title;
            private String shop_id;
            private String goods_fav_num;
            /**
             * This is an int like the outer is_favorite, so it reads 0 when never set.
             */
            private int is_favorite;
            private String goods_time;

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
        }

        /**
         * Describes a related collection, and every field is a String. That includes is_match,
         * which is an int in SingleListBean's GoodsBean, so code moving values between the two
         * types must convert them.
         */
        public static class RelatedCollectionsBean {

            private String collection_id;
            private String plug_category_id;
            private String collection_title;
            private String collection_brief;
            private String collection_img;
            private String collection_order;
            private String collection_status;
            private String collection_time;
            /**
             * topic_id is a String here and also in TopickBean's ListBean, so values from the two
             * can be compared as text without conversion.
             */
            private String is_match;
            private String topic_id;

            public String getCollection_id() {
                return collection_id;
            }

            public void setCollection_id(String collection_id) {
                this.collection_id = collection_id;
            }

            public String getPlug_category_id() {
                return plug_category_id;
            }

            public void setPlug_category_id(String plug_category_id) {
                this.plug_category_id = plug_category_id;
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

            public String getCollection_time() {
                return collection_time;
            }

            public void setCollection_time(String collection_time) {
                this.collection_time = collection_time;
            }

            public String getIs_match() {
                return is_match;
            }

            public void setIs_match(String is_match) {
                this.is_match = is_match;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }
        }
    }
}
