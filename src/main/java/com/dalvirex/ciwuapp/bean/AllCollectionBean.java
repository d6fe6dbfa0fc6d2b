/*
 * Holds the parsed reply that lists the home categories, each with its collection cards.
 * ResultBean.isExist checks one card against the SharePreUtils string cache, keyed by the card's
 * collection id. The visited state is therefore kept on the device and is not part of the reply.
 */
package com.dalvirex.ciwuapp.bean;

import android.content.Context;
import android.text.TextUtils;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.ciwuapp.utils.SharePreUtils;

import java.util.List;

/**
 * 首页全部分类合集
 */
public class AllCollectionBean extends BaseBean {

    /**
     * One entry per plug category, each becoming a home tab.
     */
    private List<ResultBean> result;

    /**
     * Stays null unless it is set, for example when the parsed reply has no result, so check it
     * before iterating.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A category with its collections.
     */
    public static class ResultBean {
        private String plug_category_id;
        private String plug_category_title;
        /**
         * JSON key "new": the category shows the new badge on collections not yet visited.
         */
        private boolean isNew;
        /**
         * Stays null unless it is set. isExist indexes straight into it, so a null list makes that
         * call throw.
         */
        private List<CollectionsBean> collections;

        public String getPlug_category_id() {
            return plug_category_id;
        }

        public void setPlug_category_id(String plug_category_id) {
            this.plug_category_id = plug_category_id;
        }

        public String getPlug_category_title() {
            return plug_category_title;
        }

        public void setPlug_category_title(String plug_category_title) {
            this.plug_category_title = plug_category_title;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean isNew) {
            this.isNew = isNew;
        }

        public List<CollectionsBean> getCollections() {
            return collections;
        }

        public void setCollections(List<CollectionsBean> collections) {
            this.collections = collections;
        }

        /**
         * True when the collection at this position was opened before: ListFragment caches its
         * collection_id under itself on click.
         */
        public boolean isExist(Context context, int position) {
            // Looks up the cache under the card's collection_id. A missing or empty entry means
            // not opened, because isEmpty is true for both null and "". Example: position 2 whose
            // id is "15" gives true only when the cache holds a non-empty string under "15". A
            // position outside the list throws IndexOutOfBoundsException.
            return !TextUtils.isEmpty(SharePreUtils.getUtils().getStringCache(collections.get(position).getCollection_id()));
        }

        public static class CollectionsBean {
            /**
             * Used as the cache key that isExist reads.
             */
            private String collection_id;
            private String collection_title;
            private String collection_img;
            private String collection_brief;
            /**
             * A string, as in the other collection beans.
             */
            private String is_match;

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

            public String getCollection_img() {
                return collection_img;
            }

            public void setCollection_img(String collection_img) {
                this.collection_img = collection_img;
            }

            public String getCollection_brief() {
                return collection_brief;
            }

            public void setCollection_brief(String collection_brief) {
                this.collection_brief = collection_brief;
            }

            public String getIs_match() {
                return is_match;
            }

            public void setIs_match(String is_match) {
                this.is_match = is_match;
            }
        }
    }
}
