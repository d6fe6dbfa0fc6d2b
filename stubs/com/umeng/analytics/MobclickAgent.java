// Stand-in for Umeng analytics, whose served jar fails bytecode verification on this JVM:
// nothing is sent; the last profile sign-in is kept for a run to read.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /**
     * Provider and user id of the last onProfileSignIn, null until then.
     */
    public static String profileProvider;
    public static String profileUid;

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onProfileSignIn(String provider, String uid) {
        profileProvider = provider;
        profileUid = uid;
    }
}
