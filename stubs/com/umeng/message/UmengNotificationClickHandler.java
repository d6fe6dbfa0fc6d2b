// Stand-in for the Umeng push notification click handler, which is served only in a version
// without PushAgent.enable(): openActivity is the hook subclasses override.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void openActivity(Context context, UMessage msg) {
        // Default: nothing to open.
    }
}
