/*
 * Requests the goods list for one shop and forwards every result and failure to the callback given
 * at construction.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.ShopInfoBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class ShopPre extends BasePre {

    public ShopPre(GActivityCallback callback) {
        super(callback);
    }

    public void getShopList(String shop_id) {
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        // shop_id is sent as given. The user key is added only when logged in and the key is
        // non-null.
        paramas.addBodyParameter("shop_id", shop_id);

        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        // Only one page is requested and no paging state is kept, so success forwards the response
        // under SHOP_INFO unchanged.
        post(paramas, Constans.SHOP_INFO, ShopInfoBean.class);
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
