/*
 * Application subclass whose onCreate runs the app's startup: sharing config, the trade SDK
 * settings and feedback, image loading, UmengAnylize, SharePreUtils, the push click handler and
 * crash reporting. It also stores the network state once. The two static flags, isConnected and
 * isHomeOk, are process-wide state that any code can read or write through the static accessors.
 * The GActivityCallback methods are empty.
 */
package com.dalvirex.ciwuapp;

import com.alibaba.sdk.android.trade.TradeConfigs;
import com.dalvirex.baseproject.BaseApp;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.handler.CustomNotificationHandler;
import com.dalvirex.ciwuapp.utils.AliUtils;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;
import com.dalvirex.ciwuapp.utils.NetUtils;
import com.dalvirex.ciwuapp.utils.SharePreUtils;
import com.dalvirex.ciwuapp.utils.ShareUtils;
import com.dalvirex.ciwuapp.utils.UmengAnylize;
import com.pgyersdk.crash.PgyCrashManager;
import com.umeng.message.PushAgent;

public class CiwuApp extends BaseApp implements GActivityCallback {
    /**
     * Created with the app object and registered in onCreate as the push agent's notification
     * click handler.
     */
    CustomNotificationHandler handler = new CustomNotificationHandler();
    public static boolean isConnected = false;
    public static boolean isHomeOk = false;

    @Override
    public void onCreate() {
        super.onCreate();
        ShareUtils.setConfit();
        TradeConfigs.defaultTaokePid = "YOUR_TAOKE_PID";
        AliUtils.initAli(this);
        AliUtils.initFeedBack(this);
        ImagLoaderUtils.initImageLoader(this);
        UmengAnylize.setSatuation(this);
        SharePreUtils.getUtils().initUtils(this);
        // Read only at startup. After this, the flag changes only when code calls setConnected.
        isConnected = NetUtils.isNetworkConnected(this);
        PushAgent.getInstance(this).setNotificationClickHandler(handler);
        PgyCrashManager.register(this);
    }

    public static boolean isConnected() {
        return isConnected;
    }

    public static void setConnected(boolean isConnected) {
        CiwuApp.isConnected = isConnected;
    }

    /**
     * The empty callback bodies mean the application object ignores every network event passed to
     * it.
     */
    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onResult(int resultCode, Object... obj) {

    }

    @Override
    public void onNetStart() {

    }

    @Override
    public void onNetFinish() {

    }

    public static boolean isHomeOk() {
        return isHomeOk;
    }

    public static void setHomeOk(boolean isHomeOk) {
        CiwuApp.isHomeOk = isHomeOk;
    }
}
