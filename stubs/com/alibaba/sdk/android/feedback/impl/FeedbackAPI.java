// Stand-in for the Alibaba Baichuan feedback SDK, which no registry serves: it shows no page,
// it keeps the UI settings and counts how often the feedback page was asked for.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;

import java.util.Map;

public class FeedbackAPI {

    /**
     * Number of openFeedbackActivity calls in this process.
     */
    public static int openCount;
    /**
     * Last map given to setUICustomInfo, null until then.
     */
    public static Map<String, String> uiCustomInfo;

    /**
     * The application and app key are ignored, so nothing is set up, unlike the real SDK, which
     * sets up feedback with that key.
     */
    public static void initAnnoy(Application application, String appKey) {
    }

    /**
     * The info is dropped and never reaches a feedback page.
     */
    public static void setAppExtInfo(JSONObject extInfo) {
    }

    public static void setUICustomInfo(Map<String, String> customInfo) {
        uiCustomInfo = customInfo;
    }

    public static void openFeedbackActivity(Activity activity) {
        openCount++;
    }
}
