/*
 * SAGGroupListBean holds one page of collection entries: page and pagesize next to a list of
 * ListBean. Each entry has the same collection fields as GroupInfoBean.ResultBean except goods. It
 * adds a category title, a topic title typed as Object, and two wildcard lists for situations and
 * objects. No method transforms data; values come back exactly as set.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**精选系列列表*/

public class SAGGroupListBean extends BaseBean {

    /**
     * Null until set, so chained calls through getResult() on an unset bean throw
     * NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Both are ints and default to 0 when never set, so a 0 here cannot tell an unset value
         * from a real 0.
         */
        private int page;
        private int pagesize;
        /**
         * Null when never set, which differs from an empty page; check both before iterating.
         */
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String collection_id;
            private String collection_title;
            private String collection_brief;
            private String collection_img;
            private String topic_id;
            private String plug_category_id;
            /**
             * A String, as on GroupInfoBean.ResultBean, unlike the int is_match on GroupInfoBean
             * goods entries.
             */
            private String is_match;
            private String collection_time;
            private String collection_order;
            private String collection_status;
            /**
             * Only list entries carry the category title; GroupInfoBean.ResultBean has the
             * category id but no title.
             */
            private String plug_category_title;
            /**
             * Typed as Object, so check the runtime type, for example with instanceof String,
             * before casting; an unset value returns null.
             */
            private Object topic_title;
            /**
             * Elements of a List<?> read back as Object and nothing but null can be added through
             * this reference; the setter accepts a list of any element type.
             */
            private List<?> plug_situations;
            private List<?> plug_objects;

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

            public String getPlug_category_title() {
                return plug_category_title;
            }

            public void setPlug_category_title(String plug_category_title) {
                this.plug_category_title = plug_category_title;
            }

            /**
             * Returns the stored Object as is, with no conversion to text.
             */
            public Object getTopic_title() {
                return topic_title;
            }

            public void setTopic_title(Object topic_title) {
                this.topic_title = topic_title;
            }

            public List<?> getPlug_situations() {
                return plug_situations;
            }

            public void setPlug_situations(List<?> plug_situations) {
                this.plug_situations = plug_situations;
            }

            /**
             * Returns the stored list itself, so any change a caller makes through another
             * reference to it shows up here.
             */
            public List<?> getPlug_objects() {
                return plug_objects;
            }

            public void setPlug_objects(List<?> plug_objects) {
                this.plug_objects = plug_objects;
            }
        }
    }
}
