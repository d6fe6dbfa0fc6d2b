/*
 * Favourites the first goods on Home's 单品 tab and follows the profile tab's count. Signed out, the
 * heart only starts LoginActivity and changes nothing. Signed in, the test reads the heart's state
 * first, because the server started by AppTestBase stays up across tests and may already hold this
 * favourite; it then toggles twice, checking the toast, the note popup and a count that moves by
 * one and then returns to its start, so the test passes from either starting state.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.activity.LoginActivity;
import com.dalvirex.ciwuapp.fragment.SingleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Favouriting from the heart of the first goods row on Home's 单品 tab; the profile tab's count follows. */
public class FavouriteTest extends AppTestBase {

    /**
     * Re-clicks the 单品 tab each time, so it also works after the profile tab was shown.
     */
    private static View firstHeart(final HomeActivity home) {
        home.findViewById(R.id.act_home_tab_single).performClick();
        // A one-element array lets the lambda store the heart it finds.
        final View[] heart = new View[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof SingleFragment) {
                    GridView grid = (GridView) f.getView().findViewById(R.id.ff_gridview);
                    // Throws while the grid has no children or the fragment has no view; waitFor
                    // swallows the exception and polls again.
                    heart[0] = grid.getChildAt(0).findViewById(R.id.item_frgment_singlelist_colect);
                }
            }
            return heart[0] != null;
        });
        return heart[0];
    }

    @Test
    public void heartAsksForLoginThenTogglesAndTheProfileCountFollows() {
        HomeActivity out = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View heart0 = firstHeart(out);
        heart0.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        // Idles the main looper once, so a late toast or selection change would show up in the
        // checks below.
        waitFor(() -> true);
        assertFalse(heart0.isSelected());
        assertNull(ShadowToast.getTextOfLatestToast());

        login();
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RadioButton mine = (RadioButton) home.findViewById(R.id.act_home_tab_mine);
        final TextView loveNum = (TextView) home.findViewById(R.id.person_love_num);
        mine.performClick();
        // The profile name arriving shows the profile data has loaded, so the count read next is
        // the server's value.
        waitFor(() -> "tester".equals(((TextView) home.findViewById(R.id.person_name)).getText().toString()));
        final int before = Integer.parseInt(loveNum.getText().toString());

        final View heart = firstHeart(home);
        final boolean wasFav = heart.isSelected();
        heart.performClick();
        waitFor(() -> heart.isSelected() != wasFav);
        // The expected text depends on wasFav, so each direction of the toggle checks its own
        // toast.
        assertEquals(wasFav ? "收藏删除成功" : "收藏成功", ShadowToast.getTextOfLatestToast());
        PopupWindow note = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(note.isShowing());
        mine.performClick();
        // Example: a count of 3 with the goods not yet favourited expects "4"; already favourited,
        // it expects "2".
        final String after = String.valueOf(before + (wasFav ? -1 : 1));
        waitFor(() -> after.equals(loveNum.getText().toString()));

        // The wait below still reads the heart found earlier, so it expects the tap to change that
        // same view.
        firstHeart(home).performClick();
        waitFor(() -> heart.isSelected() == wasFav);
        assertFalse("the second note, within two seconds, closes the first", note.isShowing());
        mine.performClick();
        waitFor(() -> String.valueOf(before).equals(loveNum.getText().toString()));
    }
}
