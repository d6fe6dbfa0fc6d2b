// Stand-in for the Alibaba Baichuan SDK activity-result relay, which no registry serves:
// the stand-in login answers at once, so there is no pending result to relay.
package com.alibaba.sdk.android.callback;

import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
