package com.dalvirex.ciwuapp;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 *  新浪微博回调
 */

public class WBShareActivity extends WBShareCallBackActivity{
}
