/*
 * Holds one page of collection cards for a home category. It reuses AllCollectionBean's
 * CollectionsBean, so cards from the first load and cards from later pages share one type.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 首页某分类的合集分页
 */
public class ListFragmentBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<AllCollectionBean.ResultBean.CollectionsBean> list;

        public List<AllCollectionBean.ResultBean.CollectionsBean> getList() {
            return list;
        }

        public void setList(List<AllCollectionBean.ResultBean.CollectionsBean> list) {
            this.list = list;
        }
    }
}
