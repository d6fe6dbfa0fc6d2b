// Stand-in for the Pgyer update listener, which no registry serves: parses an update JSON
// ({"downloadURL": "..."}) and hands a download url to the system (ACTION_VIEW).
package com.pgyersdk.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /**
     * @return never null; the url is null when the text is not such JSON
     */
    public static AppBean getAppBeanFromString(String result) {
        AppBean bean = new AppBean();
        try {
            bean.setDownloadURL(new JSONObject(result).optString("downloadURL", null));
        } catch (JSONException e) {
        }
        return bean;
    }

    public static void startDownloadTask(Activity activity, String url) {
        if (url == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
