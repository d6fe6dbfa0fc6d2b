package com.dalvirex.ciwuapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The app's versionName, or "" when the package cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            // Flags 0 are enough here, since versionName needs no extra package data.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
