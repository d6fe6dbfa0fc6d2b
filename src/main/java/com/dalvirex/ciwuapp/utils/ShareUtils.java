package com.dalvirex.ciwuapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sharing through the platform's own share sheet.
 */
public class ShareUtils {

    /**
     * The platform share sheet needs no app keys, so there is nothing to configure.
     */
    public static void setConfit() {
    }

    /**
     * 分享
     *
     * @param act
     * @param title 标题
     * @param text  内容
     * @param image 图片，可为null
     */
    public static void share(Activity act, String title, String text, Bitmap image) {
        // Starts as plain text; the type changes to image/png only after the image file is
        // written.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        if (image != null) {
            // The image goes as a PNG file in the cache dir; if it cannot be written, only the
            // text is shared.
            File dir = act.getExternalCacheDir() != null ? act.getExternalCacheDir() : act.getCacheDir();
            // The name is fixed, so each share overwrites the previous image.
            File file = new File(dir, "share.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                intent.setType("image/png");
            } catch (IOException e) {
            }
        }
        // The chooser appears every time, with title as its heading.
        act.startActivity(Intent.createChooser(intent, title));
    }
}
