/*
 * Holds the list of common questions, each with a title and a body text, found under result.list.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 常见问题
 */
public class ComProBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Stays null unless it is set by parsing, so check it before use.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String news_title;
            /**
             * The body is kept exactly as sent, and any markup in it is not interpreted here.
             */
            private String news_content_body;

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public String getNews_content_body() {
                return news_content_body;
            }

            public void setNews_content_body(String news_content_body) {
                this.news_content_body = news_content_body;
            }
        }
    }
}
