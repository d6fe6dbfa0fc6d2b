// Stand-in for the Alibaba Baichuan trade (Taobao item page and payment) service, which no registry
// serves: it opens no store, keeps the item id it was asked to show and reports the trade as unpaid.
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;

public class TradeService {

    public static final int CODE_UNPAID = 10001;

    /**
     * Item id of the last page asked for, null until show is called.
     */
    public static String lastItemId;

    /**
     * The Taoke params, activity and UI context are ignored; only the page's item id is kept, and
     * onPaySuccess is never called.
     */
    public void show(ItemDetailPage page, TaokeParams taokeParams, Activity activity,
                     Object uiContext, TradeProcessCallback callback) {
        lastItemId = page == null ? null : page.itemId;
        if (callback != null) {
            callback.onFailure(CODE_UNPAID, "unpaid: no store in this build");
        }
    }
}
