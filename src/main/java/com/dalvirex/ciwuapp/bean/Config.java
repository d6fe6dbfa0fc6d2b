/*
 * Config holds the filter state for a list screen: a list of price labels, a current price value,
 * and five option beans fetched separately. setObjBean and setSituationBean insert an id-less
 * entry titled "全部" at index 0 of a non-empty option list before storing it. After that, list
 * positions are one higher than in the response. getPricelist fills six default labels the first
 * time it is read. The fields are public, so assigning objBean or situationBean directly skips the
 * insertion the setters do.
 */
package com.dalvirex.ciwuapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置类
 */

public class Config {
    public int current_price= 0;       //当前价格区间
    public ConfigCategoryBean categoryBean;
    public ConfigObjBean objBean;
    public ConfigSituationBean situationBean;
    public ConfigTopicBean topicBean;
    public ConfigShopBean shopBean;
    /**
     * Starts empty, so the first getPricelist call fills it with the defaults.
     */
    public List<String> pricelist=new ArrayList<>();

    public List<String> getPricelist(){
        // Fills only when the list is null or empty, and returns the stored instance itself, so a
        // caller that edits the returned list edits Config; an empty list passed to setPricelist
        // is filled in place.
        if(pricelist==null || pricelist.size()==0)
        {
            if(pricelist==null)
            {
                pricelist=new ArrayList<>();
            }
            pricelist.add("全部");
            pricelist.add("50以下");
            pricelist.add("50-200");
            pricelist.add("200-500");
            pricelist.add("500-1000");
            pricelist.add("1000以上");
        }
        return pricelist;
    }

    public void setPricelist(List<String> pricelist) {
        this.pricelist = pricelist;
    }

    public int getCurrent_price() {
        return current_price;
    }
    public void setCurrent_price(int current_price) {
        this.current_price = current_price;
    }
    public ConfigCategoryBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(ConfigCategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public ConfigObjBean getObjBean() {
        return objBean;
    }

    public void setObjBean(ConfigObjBean objBean) {
        if(objBean!=null)
        {
            // Each call inserts another placeholder, so storing the same bean twice leaves two at
            // the front; a bean whose list is null or empty is stored unchanged.
            if(objBean.getResult().getList()!=null && objBean.getResult().getList().size()!=0)
            {
                ConfigObjBean.ResultBean.ListBean listBean=new ConfigObjBean.ResultBean.ListBean();
                listBean.setPlug_object_title("全部");
                objBean.getResult().getList().add(0,listBean);
            }
        }
        this.objBean = objBean;
    }

    public ConfigSituationBean getSituationBean() {
        return situationBean;
    }

    public void setSituationBean(ConfigSituationBean situationBean) {
        if(situationBean!=null)
        {
            // Same rule as setObjBean: one placeholder is added per call, and an empty or null
            // list gets none.
            if(situationBean.getResult().getList()!=null && situationBean.getResult().getList().size()!=0)
            {
                ConfigSituationBean.ResultBean.ListBean listBean=new ConfigSituationBean.ResultBean.ListBean();
                listBean.setPlug_situation_title("全部");
                situationBean.getResult().getList().add(0,listBean);
            }
        }
        this.situationBean = situationBean;
    }

    public ConfigTopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(ConfigTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public ConfigShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(ConfigShopBean shopBean) {
        this.shopBean = shopBean;
    }
}
