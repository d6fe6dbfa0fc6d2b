/*
 * Thin wrappers over the Umeng PushAgent instance for the given context: one reports app start,
 * the other enables push.
 */
package com.dalvirex.ciwuapp.utils;

import android.content.Context;

import com.umeng.message.PushAgent;

public class PushUtils {
    public static void appStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    public static void startPush(Context context) {
        PushAgent.getInstance(context).enable();
    }

}
