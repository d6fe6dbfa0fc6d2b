// Stand-in for the Alibaba Baichuan trade result callback, which no registry serves.
package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

public interface TradeProcessCallback {

    void onPaySuccess(TradeResult tradeResult);

    void onFailure(int code, String msg);
}
