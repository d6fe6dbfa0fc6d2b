// Stand-in for the Alibaba Baichuan trade result, which no registry serves; the stand-in trade
// never pays, so it carries nothing.
package com.alibaba.sdk.android.trade.model;

public class TradeResult {
}
