package com.dalvirex.ciwuapp.utils;

/**
 * Path constants only. DATA_DIR has no leading slash, so it joins onto a parent folder.
 */
public class FileUtils {
    /**
     * Folder name of the image cache, relative to external storage (or the app cache dir).
     */
    public static final String DATA_DIR = "ciwuapp/cache";
}
