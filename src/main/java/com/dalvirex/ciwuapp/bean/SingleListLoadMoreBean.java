/*
 * Wraps one further page of goods for a single-product category, reusing SingleListBean's
 * GoodsBean type so its items can be added to a list holding the first page's items.
 */
package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * 单品某分类的下一页
 */
public class SingleListLoadMoreBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<SingleListBean.ResultBean.GoodsBean> list;

        public List<SingleListBean.ResultBean.GoodsBean> getList() {
            return list;
        }

        public void setList(List<SingleListBean.ResultBean.GoodsBean> list) {
            this.list = list;
        }
    }
}
