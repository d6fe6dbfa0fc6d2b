/*
 * Holds one page of the outfit list. Each entry has an id, a brief and a joined image string. The
 * list sits one level down, so entries are read through getResult().getList().
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 美搭列表
 */
public class BeautyListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Stays null unless it is set, so callers have to tell a missing list apart from an empty
         * page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String collection_id;
            private String collection_brief;
            /**
             * Comma-separated image urls; the list shows the first.
             */
            private String collection_img;

            public String getCollection_id() {
                return collection_id;
            }

            public void setCollection_id(String collection_id) {
                this.collection_id = collection_id;
            }

            public String getCollection_brief() {
                return collection_brief;
            }

            public void setCollection_brief(String collection_brief) {
                this.collection_brief = collection_brief;
            }

            /**
             * Returns the whole joined string, for example "a.jpg,b.jpg". Picking the first url,
             * here a.jpg, is left to the caller.
             */
            public String getCollection_img() {
                return collection_img;
            }

            public void setCollection_img(String collection_img) {
                this.collection_img = collection_img;
            }
        }
    }
}
