/*
 * Checks the rows of the profile tab. profile() starts a fresh HomeActivity for each test and taps
 * the mine tab. Each test then clicks a row and reads what shows up: the dialog, the toast and the
 * text for clearing the cache, the started chooser for sharing, and FeedbackAPI's open count and
 * custom info for feedback. Where the work is posted to the main looper, the test idles the looper
 * before it asserts.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/** The profile tab's clear-cache, feedback, share and update rows. */
public class ProfileRowsTest extends AppTestBase {

    /**
     * The tab is tapped after setup(), so the profile views exist by the time the tests look them
     * up.
     */
    static HomeActivity profile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.act_home_tab_mine).performClick();
        return home;
    }

    @Test
    public void clearingTheImageCacheLowersTheShownSize() throws Exception {
        // A 2 * 1024 * 1024 = 2,097,152 byte file is put in the image loader's disk cache
        // directory before the screen starts. That way the cache size shown on start is large
        // enough to read in MB.
        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "big");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        HomeActivity home = profile();
        TextView size = (TextView) home.findViewById(R.id.person_cache);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("MB"));

        size.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否清除缓存？", shadowOf(dialog).getMessage().toString());
        // Confirming runs the clear. Idling the main looper then runs the work it posts, so both
        // the file's deletion and the new size text can be seen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertFalse(size.getText().toString(), size.getText().toString().endsWith("MB"));
    }

    @Test
    public void feedbackOpensSignedOutAndSignedIn() {
        HomeActivity home = profile();
        // openCount is read relative to its current value, so other tests' opens don't matter.
        int opened = FeedbackAPI.openCount;
        home.findViewById(R.id.ll_feedback).performClick();
        assertEquals(opened + 1, FeedbackAPI.openCount);
        // While signed out, no avatar is put into the custom info. After login() the same row
        // passes the user's avatar.
        assertNull(FeedbackAPI.uiCustomInfo.get("avatar"));

        login();
        home.findViewById(R.id.ll_feedback).performClick();
        assertEquals(opened + 2, FeedbackAPI.openCount);
        assertEquals("http://api.example/img/avatar.png", FeedbackAPI.uiCustomInfo.get("avatar"));
    }

    @Test
    public void shareOffersTitleTextAndIcon() {
        HomeActivity home = profile();
        home.findViewById(R.id.share_app).performClick();
        // The share row starts a chooser. The ACTION_SEND intent with the text and the PNG stream
        // is wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("此物", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("天下美物，尽收于此。", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", send.getType());
        File icon = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The stream points at a file on disk, and a length above 0 shows the icon was written out
        // before sharing.
        assertTrue(icon.length() > 0);
    }

    @Test
    public void updateCheckSaysLatestVersion() {
        HomeActivity home = profile();
        home.findViewById(R.id.update).performClick();
        // The update check answers on the main looper, so the toast exists only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
    }
}
