// Stand-in for the Pgyer update check, which no registry serves: there is no update server
// here, so every check answers that no update is available.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {

    public static void register(Activity activity, UpdateManagerListener listener) {
        if (listener != null) {
            listener.onNoUpdateAvailable();
        }
    }
}
