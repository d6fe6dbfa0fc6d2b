// Stand-in for the Alibaba Baichuan trade settings, which no registry serves.
package com.alibaba.sdk.android.trade;

public class TradeConfigs {

    public static String defaultTaokePid;
}
