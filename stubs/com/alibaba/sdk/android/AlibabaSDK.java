// Stand-in for the Alibaba Baichuan (TAE) SDK entry point, which no registry serves:
// init answers onSuccess at once and getService hands out one LoginService and one TradeService.
package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.TradeService;

public class AlibabaSDK {

    private static final LoginService loginService = new LoginService();
    private static final TradeService tradeService = new TradeService();

    /**
     * The context is ignored, and onFailure is never called, so a caller's failure path never runs
     * here.
     */
    public static void asyncInit(Context context, InitResultCallback callback) {
        // Nothing to set up here, so init succeeds straight away.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * @return the single instance of the asked service, or null for a service the stand-in lacks
     */
    public static <T> T getService(Class<T> clazz) {
        if (clazz == LoginService.class) {
            return clazz.cast(loginService);
        }
        if (clazz == TradeService.class) {
            return clazz.cast(tradeService);
        }
        return null;
    }
}
