/*
 * Holds the home carousel reply, a list of slides. Each slide has an image, a title, and an id
 * whose target depends on flag.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * flag is "activity", "shop" or "topic" and decides which screen id opens.
     */
    public static class ResultBean {
        /**
         * Read it together with flag. The same id string points to a different kind of screen
         * depending on the flag value.
         */
        private String id;
        private String img;
        private String title;
        private String flag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
