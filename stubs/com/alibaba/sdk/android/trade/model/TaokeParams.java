// Stand-in for the Alibaba Baichuan Taoke (affiliate) parameters, which no registry serves.
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {

    public String pid;
}
