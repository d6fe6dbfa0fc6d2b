/*
 * Checks login and logout from the profile tab of HomeActivity. After login() the user is saved,
 * and the login broadcast makes the open profile fetch and show the name, counts and avatar. A
 * login with a blank nick, set through the "standin.login.nick" system property, keeps
 * LoginActivity open and saves no key. Logout asks for confirmation; its negative button keeps the
 * session.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.activity.LoginActivity;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, the profile tab, log out. */
public class LoginProfileTest extends AppTestBase {

    /**
     * Clicks the profile tab button and returns the running activity, so later broadcasts still
     * update its views.
     */
    private HomeActivity openProfile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.act_home_tab_mine).performClick();
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void loginSavesTheUserAndTheBroadcastFillsTheProfile() {
        final HomeActivity home = openProfile();
        // Before login the name shows this text, which is checked again after logout. The version
        // reads "1.0" and the cache size ends in "B".
        assertEquals("未登录", text(home, R.id.person_name));
        assertEquals("1.0", text(home, R.id.version));
        assertTrue(text(home, R.id.person_cache).endsWith("B"));
        final ImageView avatar = (ImageView) home.findViewById(R.id.person_imag);
        // Keeps the drawable from before login, so the wait below can tell when the avatar is
        // replaced.
        final Drawable icon = avatar.getDrawable();

        login();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(", tester"));
        assertEquals("tester", UserUtils.getName());
        // the login broadcast makes the open profile ask User/info with the saved key
        waitFor(() -> "tester".equals(text(home, R.id.person_name)));
        // parseInt throws unless the counts are whole numbers, so these two calls assert that both
        // counts loaded.
        Integer.parseInt(text(home, R.id.person_love_num));
        Integer.parseInt(text(home, R.id.person_foot_num));
        waitFor(() -> avatar.getDrawable() != icon);
    }

    @Test
    public void rejectedLoginKeepsTheLoginScreenOpen() {
        // A nick of one space makes the login fail; the finally block clears the property so later
        // tests log in normally.
        System.setProperty("standin.login.nick", " ");
        try {
            final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.login_taobao).performClick();
            final View progress = login.findViewById(R.id.item_progress_ll);
            // The progress view going GONE marks the end of the login attempt.
            waitFor(() -> progress.getVisibility() == View.GONE);
            assertFalse(login.isFinishing());
            assertNull(UserUtils.getKey());
        } finally {
            System.clearProperty("standin.login.nick");
        }
    }

    @Test
    public void logoutEndsTheSessionClearsTheProfileAndShowsHome() {
        final HomeActivity home = openProfile();
        login();
        waitFor(() -> "tester".equals(text(home, R.id.person_name)));

        home.findViewById(R.id.exit_login).performClick();
        // The negative button closes the dialog and keeps the session.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AliUtils.isLogin());

        home.findViewById(R.id.exit_login).performClick();
        // The positive button ends the session, clears the name and counts, and switches back to
        // the home tab.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "未登录".equals(text(home, R.id.person_name)));
        assertFalse(AliUtils.isLogin());
        assertTrue(((RadioButton) home.findViewById(R.id.act_home_tab_home)).isChecked());
        assertEquals("0", text(home, R.id.person_love_num));
        // the favourites list and footprints send the stored key without a login check
        assertNull(UserUtils.getKey());
    }
}
