/*
 * Covers the FAQ and About rows of the profile tab. openFromProfile opens Home, clicks the fifth
 * child of its tab group, waits until the wanted row is shown, taps it and checks which activity
 * was requested, returning that intent. Each test then builds the target activity from the intent
 * and checks its content: three FAQ rows with their number, title and body, or the exact URL the
 * About page loads.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvirex.ciwuapp.activity.AboutCiwuActivity;
import com.dalvirex.ciwuapp.activity.ComProblemActivity;
import com.dalvirex.ciwuapp.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The profile tab's FAQ and About rows. */
public class FaqAboutTest extends AppTestBase {

    static Intent openFromProfile(int row, Class<?> expected) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup group = (RadioGroup) home.findViewById(R.id.act_home_group);
        // Index 4 is the fifth child of the group; a change in the tab order breaks both tests
        // here.
        group.getChildAt(4).performClick();
        // isShown needs the view and every ancestor visible, so this waits until the profile page
        // is attached and on screen, not just present.
        waitFor(() -> home.findViewById(row) != null && home.findViewById(row).isShown());
        home.findViewById(row).performClick();
        // Robolectric records started intents rather than launching them, so the next one is the
        // row's own.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void faqListsTheQuestionsOfCategoryTwo() {
        Intent next = openFromProfile(R.id.com_pro, ComProblemActivity.class);
        // Built from the recorded intent so any extras the profile row put in reach the FAQ
        // screen.
        FragmentActivity faq = Robolectric.buildActivity(ComProblemActivity.class, next).setup().get();
        final ListView list = (ListView) faq.findViewById(R.id.act_compro_list);
        // Waits for any rows first, so the exact count below is checked only after the response
        // has landed.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount());
        // Calls getView directly with a null convertView, inflating a fresh row for position 1
        // regardless of what the ListView has laid out.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2.", ((TextView) row.findViewById(R.id.item_compro_num)).getText().toString());
        assertEquals("Where are my favourites?", ((TextView) row.findViewById(R.id.item_compro_title)).getText().toString());
        assertEquals("Log in, then open Me and tap Favourites.", ((TextView) row.findViewById(R.id.item_compro_content)).getText().toString());
    }

    @Test
    public void aboutLoadsTheAboutPage() {
        Intent next = openFromProfile(R.id.about_us, AboutCiwuActivity.class);
        FragmentActivity about = Robolectric.buildActivity(AboutCiwuActivity.class, next).setup().get();
        WebView web = (WebView) about.findViewById(R.id.webView);
        // No wait here, as the URL is loaded during setup.
        assertEquals("http://api.example/index.php/Home/Home/index?id=6", shadowOf(web).getLastLoadedUrl());
    }
}
