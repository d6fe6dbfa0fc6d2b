/*
 * HotSearchBean holds result as a bare list of entries, each with id, title, order and status
 * strings; unlike the paged beans, there is no page or pagesize wrapper around it.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class HotSearchBean extends BaseBean {
    /**
     * plug_hotwords_id : 1
     * plug_hotwords_title : 全部
     * plug_hotwords_order : 1
     * plug_hotwords_status : 1
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String plug_hotwords_id;
        private String plug_hotwords_title;
        /**
         * Order and status are strings, so a numeric sort needs parsing first: as text "10" comes
         * before "2".
         */
        private String plug_hotwords_order;
        private String plug_hotwords_status;

        public String getPlug_hotwords_id() {
            return plug_hotwords_id;
        }

        public void setPlug_hotwords_id(String plug_hotwords_id) {
            this.plug_hotwords_id = plug_hotwords_id;
        }

        public String getPlug_hotwords_title() {
            return plug_hotwords_title;
        }

        public void setPlug_hotwords_title(String plug_hotwords_title) {
            this.plug_hotwords_title = plug_hotwords_title;
        }

        public String getPlug_hotwords_order() {
            return plug_hotwords_order;
        }

        public void setPlug_hotwords_order(String plug_hotwords_order) {
            this.plug_hotwords_order = plug_hotwords_order;
        }

        public String getPlug_hotwords_status() {
            return plug_hotwords_status;
        }

        public void setPlug_hotwords_status(String plug_hotwords_status) {
            this.plug_hotwords_status = plug_hotwords_status;
        }
    }
}
