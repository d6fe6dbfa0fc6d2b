/*
 * PersonInfoBean holds one member record in result: name, head picture, sex, key, language, area
 * and two counts. Every field is a String and every member is a plain accessor, so no parsing or
 * defaulting happens here.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

public class PersonInfoBean extends BaseBean {
    /**
     * result : {"member_list_username":"张三","member_list_key":1,"member_list_area":"Canada","history_count":2,"favorite_count":1}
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
         * member_list_username : 张三
         * member_list_key : 1
         * member_list_area : Canada
         * history_count : 2
         * favorite_count : 1
         */

        private String member_list_username;
        /**
         * Head picture, sex and language are absent from the sample above and stay null when never
         * set.
         */
        private String member_list_headpic;
        private String member_list_sex;
        /**
         * The key is a String here even though the sample shows the number 1, so compare it as
         * text or parse it first.
         */
        private String member_list_key;
        private String member_list_lang;
        private String member_list_area;
        /**
         * Both counts are strings despite the numeric sample; Integer.parseInt throws
         * NumberFormatException on null or non-numeric text, such as a count that was never set.
         */
        private String history_count;
        private String favorite_count;

        public String getMember_list_username() {
            return member_list_username;
        }

        public void setMember_list_username(String member_list_username) {
            this.member_list_username = member_list_username;
        }

        public String getMember_list_headpic() {
            return member_list_headpic;
        }

        public void setMember_list_headpic(String member_list_headpic) {
            this.member_list_headpic = member_list_headpic;
        }

        public String getMember_list_sex() {
            return member_list_sex;
        }

        public void setMember_list_sex(String member_list_sex) {
            this.member_list_sex = member_list_sex;
        }

        public String getMember_list_key() {
            return member_list_key;
        }

        public void setMember_list_key(String member_list_key) {
            this.member_list_key = member_list_key;
        }

        public String getMember_list_lang() {
            return member_list_lang;
        }

        public void setMember_list_lang(String member_list_lang) {
            this.member_list_lang = member_list_lang;
        }

        public String getMember_list_area() {
            return member_list_area;
        }

        public void setMember_list_area(String member_list_area) {
            this.member_list_area = member_list_area;
        }

        public String getHistory_count() {
            return history_count;
        }

        public void setHistory_count(String history_count) {
            this.history_count = history_count;
        }

        public String getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(String favorite_count) {
            this.favorite_count = favorite_count;
        }
    }
}
