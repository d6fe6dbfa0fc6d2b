/*
 * Holds the login reply, with the user key and the username inside result.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * 登录结果
 */
public class LoginBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Saved as the user key that later requests send.
         */
        private String member_list_key;
        private String member_list_username;

        /**
         * Stays null unless it is set. Saving a null key would leave later requests with no key to
         * send.
         */
        public String getMember_list_key() {
            return member_list_key;
        }

        public void setMember_list_key(String member_list_key) {
            this.member_list_key = member_list_key;
        }

        public String getMember_list_username() {
            return member_list_username;
        }

        public void setMember_list_username(String member_list_username) {
            this.member_list_username = member_list_username;
        }
    }
}
