/*
 * ConfigSituationBean mirrors ConfigObjBean for situation entries: a paged list plus two selected
 * positions into it. getSingleSituationId and getGroupSituationId return plug_situation_id of the
 * entry at single_position or group_position. Either returns null when the list is null or the
 * index is out of range, because the exception is caught and printed. Config.setSituationBean
 * inserts a placeholder with only a title at index 0, so every response entry is read one position
 * further along.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class ConfigSituationBean extends BaseBean {
    /**
     * result : {"page":1,"pagesize":10,"list":[{"plug_situation_id":"1","plug_situation_title":"日常","plug_situation_order":"1","plug_situation_status":"1"},{"plug_situation_id":"2","plug_situation_title":"约会","plug_situation_order":"1","plug_situation_status":"1"}]}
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
         * list : [{"plug_situation_id":"1","plug_situation_title":"日常","plug_situation_order":"1","plug_situation_status":"1"},{"plug_situation_id":"2","plug_situation_title":"约会","plug_situation_order":"1","plug_situation_status":"1"}]
         */

        private int page;
        private int pagesize;
        private List<ListBean> list;
        private int group_position;
        /**
         * Both positions default to 0, which points at the placeholder once Config has inserted
         * it, so the default lookup returns null rather than the first real id.
         */
        private int single_position;

        public int getSingle_position() {
            return single_position;
        }

        public void setSingle_position(int single_position) {
            this.single_position = single_position;
        }

        public String getSingleSituationId(){
            String id=null;
            try {
                // Example with the sample data after insertion, [placeholder, id "1", id "2"]:
                // position 0 gives null, 1 gives "1", 2 gives "2", and 3 is caught as out of range
                // and gives null.
                id=list.get(single_position).getPlug_situation_id();
            }catch (Exception e){
                e.printStackTrace();
            }
            return id;
        }
        public String getGroupSituationId(){
            String id=null;
            try {
                // Reads group_position alone; changing single_position has no effect on this
                // result.
                id=list.get(group_position).getPlug_situation_id();
            }catch (Exception e){
                e.printStackTrace();
            }
            return id;
        }


        public int getGroup_position() {
            return group_position;
        }

        public void setGroup_position(int group_position) {
            this.group_position = group_position;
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
             * plug_situation_id : 1
             * plug_situation_title : 日常
             * plug_situation_order : 1
             * plug_situation_status : 1
             */

            private String plug_situation_id;
            /**
             * The title is the only field Config sets on its placeholder entry; its id, order and
             * status stay null.
             */
            private String plug_situation_title;
            private String plug_situation_order;
            private String plug_situation_status;

            public String getPlug_situation_id() {
                return plug_situation_id;
            }

            public void setPlug_situation_id(String plug_situation_id) {
                this.plug_situation_id = plug_situation_id;
            }

            public String getPlug_situation_title() {
                return plug_situation_title;
            }

            public void setPlug_situation_title(String plug_situation_title) {
                this.plug_situation_title = plug_situation_title;
            }

            public String getPlug_situation_order() {
                return plug_situation_order;
            }

            public void setPlug_situation_order(String plug_situation_order) {
                this.plug_situation_order = plug_situation_order;
            }

            public String getPlug_situation_status() {
                return plug_situation_status;
            }

            public void setPlug_situation_status(String plug_situation_status) {
                this.plug_situation_status = plug_situation_status;
            }
        }
    }
}
