/*
 * Saves and reads the user's key and name as string entries under "key" and "name" through
 * SharePreUtils. It also keeps one shared Config instance.
 */
package com.dalvirex.ciwuapp;

import com.dalvirex.ciwuapp.bean.Config;
import com.dalvirex.ciwuapp.utils.SharePreUtils;

public class UserUtils {
    /**
     * Built when the class loads. Any code can replace it, because the field is public, static and
     * not final.
     */
    public static Config config = new Config();

    public static String getKey() {
        return SharePreUtils.getUtils().getStringCache("key");
    }

    public static void saveKey(String key) {
        SharePreUtils.getUtils().putStringCache("key", key);
    }

    public static String getName() {
        return SharePreUtils.getUtils().getStringCache("name");
    }

    public static void saveName(String name) {
        SharePreUtils.getUtils().putStringCache("name", name);
    }
}
