/*
 * ConfigObjBean wraps a paged list of option entries and keeps two selected positions into that
 * list, single_position and group_position. getSingleObjectId and getGroupObjectId read the entry
 * at the matching position and return its plug_object_id. They return null instead of throwing
 * when the list is null or the position is out of range. Config.setObjBean puts a placeholder with
 * no id at index 0, so position 0 then yields null and position 1 yields the first entry from the
 * response.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class ConfigObjBean extends BaseBean {
    /**
     * result : {"page":1,"pagesize":10,"list":[{"plug_object_title":"测试","plug_object_id":"1","plug_object_order":"1","plug_object_status":"1"},{"plug_object_title":"测试2","plug_object_id":"1","plug_object_order":"1","plug_object_status":"1"}]}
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
         * page : 1
         * pagesize : 10
         * list : [{"plug_object_title":"测试","plug_object_id":"1","plug_object_order":"1","plug_object_status":"1"},{"plug_object_title":"测试2","plug_object_id":"1","plug_object_order":"1","plug_object_status":"1"}]
         */

        private int page;
        private int pagesize;
        private List<ListBean> list;
        /**
         * Both positions start at 0 and are never checked against the list size when set; a bad
         * value only shows up later as a null id from the lookup methods.
         */
        private int group_position;
        private int single_position;

        public int getSingle_position() {
            return single_position;
        }

        public void setSingle_position(int single_position) {
            this.single_position = single_position;
        }

        public int getGroup_position() {
            return group_position;
        }

        public void setGroup_position(int group_position) {
            this.group_position = group_position;
        }

        public String getSingleObjectId(){
            String singleObjectId=null;
            try {
                // Example: with the list [placeholder, first sample entry, second sample entry],
                // single_position 2 returns "1"; single_position 5 raises
                // IndexOutOfBoundsException, which is caught and printed, so null comes back.
                singleObjectId=list.get(single_position).getPlug_object_id();
            }catch (Exception e){
                e.printStackTrace();
            }
            return singleObjectId;
        }
        public String getGroupObjectId(){
            String groupObjectId=null;
            try {
                // Uses group_position only, so the two selections are independent and can point at
                // different entries of the same list.
                groupObjectId=list.get(group_position).getPlug_object_id();
            }catch (Exception e){
                e.printStackTrace();
            }
            return groupObjectId;
        }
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
            /**
             * plug_object_title : 测试
             * plug_object_id : 1
             * plug_object_order : 1
             * plug_object_status : 1
             */

            private String plug_object_title;
            /**
             * Id, order and status are strings, as in the sample above, so any comparison on them
             * is a text comparison: "10" sorts before "2".
             */
            private String plug_object_id;
            private String plug_object_order;
            private String plug_object_status;

            public String getPlug_object_id() {
                return plug_object_id;
            }

            public void setPlug_object_id(String plug_object_id) {
                this.plug_object_id = plug_object_id;
            }

            public String getPlug_object_title() {
                return plug_object_title;
            }

            public void setPlug_object_title(String plug_object_title) {
                this.plug_object_title = plug_object_title;
            }

            public String getPlug_object_order() {
                return plug_object_order;
            }

            public void setPlug_object_order(String plug_object_order) {
                this.plug_object_order = plug_object_order;
            }

            public String getPlug_object_status() {
                return plug_object_status;
            }

            public void setPlug_object_status(String plug_object_status) {
                this.plug_object_status = plug_object_status;
            }
        }
    }
}
