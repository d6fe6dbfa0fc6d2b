/*
 * Configures Universal Image Loader once for the app and wraps its display calls. initImageLoader
 * builds a memory cache sized at a tenth of the heap limit and a configuration with a 10 MB disk
 * cache, then passes it to the loader singleton, which the display helpers use afterwards. getUrl
 * appends a size suffix after "@" to image URLs, and clearBitmap rebuilds that same sized URL to
 * evict and recycle a cached bitmap.
 */
package com.dalvirex.ciwuapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvirex.ciwuapp.R;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImagLoaderUtils {
    /**
     * 1.ImageLoaderConfiguration
     * 2.DisplayImageOptions
     * After above 2 setup, then
     */
    public static void initImageLoader(Context context) {
        //Levelcache
        MemoryCache memoryCache = getMemoryCache();
        // The memory cache is created first so that the same instance goes into the configuration.
        ImageLoaderConfiguration config = initConfig(context, memoryCache);
        //2.ImageLoader init config
        ImageLoader.getInstance().init(config);
    }

    /**
     * 1.ImageLoaderConfiguration
     *
     * @param context
     * @param memoryCache
     * @return
     */
    private static ImageLoaderConfiguration initConfig(Context context, MemoryCache memoryCache) {
        ImageLoaderConfiguration config = null;
        // Disk cache files live in the app's own cache directory under FileUtils.DATA_DIR.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, FileUtils.DATA_DIR);
        DisplayImageOptions options = new DisplayImageOptions.Builder().build();

        try {
            // LruDiskCache's constructor can throw an IOException, hence the fallback in the catch
            // block. Here the settings are 10 * 1024 * 1024 = 10485760 bytes of disk, MD5 file
            // names, five threads at priority 3 (NORM_PRIORITY 5 minus 2), and LIFO order so the
            // latest request loads first; the fallback uses four threads.
            config = new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(options)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .memoryCache(memoryCache) //Level-memory
                    .diskCache(new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 10 * 1024 * 1024))//Level-disk
                    .denyCacheImageMultipleSizesInMemory()//图片多尺寸不缓存的优化？
                    .threadPoolSize(5)
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .writeDebugLogs()
                    .build();
        } catch (Exception e) {
            // 磁盘缓存创建失败时使用默认磁盘缓存
            config = new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(options)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .memoryCache(memoryCache) //Level-memory
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .denyCacheImageMultipleSizesInMemory()//图片多尺寸不缓存的优化？
                    .threadPoolSize(4)
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .writeDebugLogs()
                    .build();
            e.printStackTrace();
        }

        return config;
    }

    /**
     * Level-Memory 1/10 MaxMemory
     *
     * @return
     */
    private static MemoryCache getMemoryCache() {
        MemoryCache memoryCache;
        int sdkVersion = Build.VERSION.SDK_INT;
        // A tenth of the heap limit; for example, a 256 MB maximum gives 268435456 / 10 = 26843545
        // bytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 10);
        if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
            memoryCache = new LruMemoryCache(cacheSize);
        } else {
            memoryCache = new LRULimitedMemoryCache(cacheSize);
        }
        return memoryCache;
    }

    /**
     * Evicts and recycles one cached bitmap. The key has to match the one the loader stored: the
     * sized URL from getUrl plus the caller's actual string. Removal comes before recycle so no
     * later lookup returns the recycled bitmap, and a missing key yields null and recycles
     * nothing.
     */
    public static void clearBitmap(String url, int width, int height, String actual) {
        String key = getUrl(url, width, height) + actual;
        Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(key);
        ImageLoader.getInstance().getMemoryCache().remove(key);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    public static void showImage(String url, ImageView imageView) {
        // The gray placeholder is set first so the view does not keep showing its previous image
        // while the new one loads.
        imageView.setImageResource(R.drawable.gray_shap);
        ImageLoader.getInstance().displayImage(url, imageView, getOption());
    }

    public static void showImage(Context context, String url, ImageView imageView, int width, int height) {
        // Forces the view's layout size to the requested pixels and requests the same size in the
        // URL; getLayoutParams has to return non-null, so the view needs existing layout params.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.gray_shap);

        ImageLoader.getInstance().displayImage(getUrl(url, width, height), imageView, getOption());
    }

    /**
     * 不拉伸
     *
     * @param url
     * @param imageView
     * @param width
     */
    public static void showImage(String url, ImageView imageView, int width) {
        // Only the width goes into the URL, and the view's size is left untouched, unlike the
        // sized overload.
        ImageLoader.getInstance().displayImage(getUrl(url, width), imageView, getOption());
    }

    /**
     * Appends "@<width>w"; for example, width 300 turns "a.jpg" into "a.jpg@300w", and width 0
     * returns the URL unchanged.
     */
    public static String getUrl(String url, int width) {
        String ali_rul = url;
        if (width != 0) {
            ali_rul = ali_rul + "@" + width + "w";
        }
        return ali_rul;
    }

    public static String getUrl(String url, int width, int height) {
        String ali_rul = url;
        if (width != 0) {
            ali_rul = ali_rul + "@" + width + "w_" + height + "h_1e_1c_1sh";
        }
        return ali_rul;
    }

    /**
     * A new options object on every call: images go to both the memory and disk caches and decode
     * as ARGB_8888.
     */
    public static DisplayImageOptions getOption() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }
}
