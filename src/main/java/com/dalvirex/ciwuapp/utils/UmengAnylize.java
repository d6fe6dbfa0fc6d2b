/*
 * Sets the analytics scenario to normal and records sign-ins under the Taobao account provider.
 */
package com.dalvirex.ciwuapp.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Umeng analytics calls.
 */
public class UmengAnylize {

    /**
     * 设置统计场景（普通统计）
     *
     * @param context
     */
    public static void setSatuation(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    /**
     * 统计用户登录，账号来自淘宝
     *
     * @param username
     */
    public static void signinProvider(String username) {
        // The first argument names the account source; username is passed through unchanged as the
        // account id.
        MobclickAgent.onProfileSignIn("Taobao", username);
    }
}
