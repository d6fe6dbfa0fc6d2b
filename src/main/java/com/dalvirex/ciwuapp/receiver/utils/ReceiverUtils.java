package com.dalvirex.ciwuapp.receiver.utils;

import android.app.Activity;
import android.content.Intent;

public class ReceiverUtils {
    /**
     * Action string for every login-state broadcast; receivers must register for this exact action
     * to hear both login and logout.
     */
    public static final String ACTION_LOGIN_CHANGED = "com.dalvirex.ciwuapp";

    /**
     * 登录状态改变
     *
     * @param context
     */
    public static void loginChanged(Activity context) {
        Intent intent = new Intent();
        // Extra "data" is 1 for login; logoutChanged sends 0 under the same action. The receivers
        // here react to the action alone.
        intent.putExtra("data", 1);
        intent.setAction(ACTION_LOGIN_CHANGED);
        context.sendBroadcast(intent);
    }

    /**
     * 登出状态改变
     *
     * @param context
     */
    public static void logoutChanged(Activity context) {
        Intent intent = new Intent();
        intent.putExtra("data", 0);
        intent.setAction(ACTION_LOGIN_CHANGED);
        context.sendBroadcast(intent);
    }
}
