/*
 * Requests the current user's info and passes every success and failure on to the callback given
 * at construction. When AliUtils.isLogin() is true, the user key goes into the request body;
 * otherwise the request is sent without it.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.PersonInfoBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class PersenPre extends BasePre {

    public PersenPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取用户信息
     */
    public void getPersenInfo() {
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/User/info");
        if (AliUtils.isLogin()) {
            paramas.addBodyParameter("key", UserUtils.getKey());
        }
        // The response comes back to success under PERSEN_INFO. After the base class handles it,
        // success forwards it unchanged.
        post(paramas, Constans.PERSEN_INFO, PersonInfoBean.class);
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
}
