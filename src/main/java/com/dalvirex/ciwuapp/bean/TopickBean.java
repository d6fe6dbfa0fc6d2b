/*
 * Holds one page of collection entries. The outer object carries a single result, and that result
 * carries the page number, the page size and the list of entries for that page. Every type is a
 * plain holder of fields with getters and setters and no logic. Nothing checks that the list
 * length matches pagesize or that page is in range. Three fields of each entry are declared with
 * open types, so callers must check their contents' types before use.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class TopickBean extends BaseBean {

    /**
     * Stays null until setResult is called, so callers of getResult must allow for null.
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
         * page and pagesize are ints and read 0 when never set, so a stored 0 cannot be told apart
         * from an unset value.
         */
        private int page;
        private int pagesize;
        /**
         * getList returns this list as stored, and it is null when unset. No relation to pagesize
         * is enforced, so a page may hold more or fewer entries than pagesize.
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
             * This is a String here, matching RelatedCollectionsBean's is_match, but it is an int
             * in SingleListBean's GoodsBean.
             */
            private String is_match;
            private String collection_time;
            private String collection_order;
            private String collection_status;
            /**
             * Each entry keeps plug_category_title, unlike RelatedCollectionsBean, which carries
             * only plug_category_id.
             */
            private String plug_category_title;
            /**
             * Declared as Object, so the stored value can be of any type, including null. Callers
             * must test its runtime type before casting.
             */
            private Object topic_title;
            /**
             * These are wildcard lists: nothing except null can be added through the List<?> the
             * getter returns. Each element must be cast by the reader, because no element type is
             * fixed.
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

            public List<?> getPlug_objects() {
                return plug_objects;
            }

            public void setPlug_objects(List<?> plug_objects) {
                this.plug_objects = plug_objects;
            }
        }
    }
}
