// Stand-in for the Pgyer crash reporter, which no registry serves: registering does nothing.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    public static void register(Context context) {
    }
}
