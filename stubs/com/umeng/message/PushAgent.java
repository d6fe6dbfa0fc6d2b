// Stand-in for the Umeng push agent, which is served only in a version without enable():
// no push channel here; it keeps the notification click handler so a run can play a push click.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /**
     * The handler a push click goes to, e.g. getNotificationClickHandler().openActivity(ctx, msg).
     */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void onAppStart() {
        // No launch statistics are sent.
    }

    public void enable() {
        // No push channel to open.
    }
}
