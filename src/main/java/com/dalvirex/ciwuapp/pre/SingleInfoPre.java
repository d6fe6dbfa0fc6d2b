/*
 * Fetches one item's details by goods id and can record the item in the user's history through
 * UserPre. Detail results and failures go to the callback.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.SingleInfoBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class SingleInfoPre extends BasePre {


    public SingleInfoPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取单品详情
     */
    public void getGoodsDetail(String goods_id) {
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsDetail");
        paramas.addBodyParameter("goods_id", goods_id);
        if (AliUtils.isLogin()) {
            paramas.addBodyParameter("key", UserUtils.getKey());
        }
        // success forwards the detail response under SINGLE_INFO without inspecting it.
        post(paramas, Constans.SINGLE_INFO, SingleInfoBean.class);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }

    /**
     * 添加足迹
     */
    public void addHistory(String goods_id) {
        // A new UserPre is created with null for all three constructor arguments. Unlike
        // SingleListPre.addFav, this presenter's callback is not passed on.
        new UserPre(null, null, null).addHistory(goods_id);
    }

}
