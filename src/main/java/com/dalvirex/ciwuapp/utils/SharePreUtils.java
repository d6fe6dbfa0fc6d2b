package com.dalvirex.ciwuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.dalvirex.ciwuapp.bean.HistoryBean;

/**
 * SharedPreferences wrapper; initUtils must run before any read or write.
 */
public class SharePreUtils {
    private static SharePreUtils utils;
    private SharedPreferences sp;

    private SharePreUtils() {
    }

    /**
     * Lazy single instance. sp is set only by initUtils.
     */
    public static SharePreUtils getUtils() {
        if (utils == null) {
            utils = new SharePreUtils();
        }
        return utils;
    }

    public void initUtils(Context context) {
        sp = context.getSharedPreferences("ciwu", Context.MODE_PRIVATE);
    }

    /**
     * Returns null for a key never stored.
     */
    public String getStringCache(String key) {
        return sp.getString(key, null);
    }

    public void putStringCache(String key, String value) {
        // commit writes synchronously, blocking the calling thread until the write is done.
        sp.edit().putString(key, value).commit();
    }

    /**
     * The saved search history, stored as JSON under HistoryBean.name; null when none is saved.
     */
    public HistoryBean get() {
        String json = sp.getString(HistoryBean.name, null);
        if (json == null) {
            return null;
        }
        // save and get must use the same class for the JSON to map back.
        return JSON.parseObject(json, HistoryBean.class);
    }

    public void save(HistoryBean bean) {
        sp.edit().putString(HistoryBean.name, JSON.toJSONString(bean)).commit();
    }

    public boolean deleteHistory() {
        // commit's result: true once the removal is written.
        return sp.edit().remove(HistoryBean.name).commit();
    }
}
