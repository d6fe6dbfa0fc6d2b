package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.activity.LoveFootmarkActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Favourites and footprints from the profile tab, and the counts refresh on return. */
public class LoveFootmarkTest extends AppTestBase {
    HomeActivity home;
    IntentForResult started;
    LoveFootmarkActivity act;

    @After
    public void plainNick() {
        // Runs after every test, so a failing test leaves no custom nick behind.
        System.clearProperty("standin.login.nick");
    }

    /** A fresh member with goods 1..n added (n is the most recent) through the User/{call} API. */
    void member(String call, int n) throws Exception {
        // nanoTime gives each call a new nick, so every test starts with a member holding nothing.
        System.setProperty("standin.login.nick", "lf" + System.nanoTime());
        login();
        for (int i = 1; i <= n; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(
                    "http://api.shop.example/index.php/Mobile/User/" + call).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("goods_id=" + i + "&key=" + UserUtils.getKey()).getBytes("UTF-8"));
            }
            // Any status but 200 stops the setup here.
            assertEquals(200, c.getResponseCode());
        }
    }

    /** Opens the profile tab, checks a count, taps the row and starts what it asked for. */
    AdapterView<?> open(int rowId, int countId, final int expectedCount, int listId) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.act_home_tab_mine).performClick();
        final TextView num = (TextView) home.findViewById(countId);
        // The count is compared as text: "" + 6 gives "6".
        waitFor(() -> num.getText().toString().equals("" + expectedCount));
        home.findViewById(rowId).performClick();
        started = shadowOf(home).getNextStartedActivityForResult();
        // The mask keeps only the low 16 bits of the request code, because a request started from
        // a support fragment carries the fragment's index above them.
        assertEquals(Constans.FOOTER_MARKER_RESULT, started.requestCode & 0xffff);
        act = Robolectric.buildActivity(LoveFootmarkActivity.class, started.intent).setup().get();
        final AdapterView<?> view = (AdapterView<?>) act.findViewById(listId);
        assertEquals(View.VISIBLE, view.getVisibility());
        // The first page holds four rows.
        waitFor(() -> view.getAdapter().getCount() == 4);
        return view;
    }

    /** The user confirms (or cancels) the shown DialogUtils dialog, then the answers arrive. */
    static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list stops at its end: the activity's scroll listener asks for the next page. */
    void scrollToEnd(final AdapterView<?> view, final int expected) {
        // The activity's listener is called directly with the idle state.
        act.onScrollStateChanged((AbsListView) view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> view.getAdapter().getCount() == expected && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** What the row at pos shows (rows past the screen included). */
    static String title(AdapterView<?> view, int pos, int id) {
        // getView with a null convertView builds a row for any position, while getChildAt covers
        // only laid-out rows.
        return ((TextView) view.getAdapter().getView(pos, null, view).findViewById(id)).getText().toString();
    }

    /** Back to the profile with the screen's result; the count there follows. */
    void backExpecting(int countId, String before, final String after) {
        act.findViewById(R.id.rl_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        final TextView num = (TextView) home.findViewById(countId);
        // The profile count stays unchanged until the result is delivered.
        assertEquals(before, num.getText().toString());
        // Robolectric does not pass the result between separately built activities, so it is
        // delivered by hand.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> num.getText().toString().equals(after));
    }

    @Test
    public void favouritesDeleteOneLoadMoreAndRefreshTheCount() throws Exception {
        member("addFav", 6);
        final AdapterView<?> grid = open(R.id.ll_favourate, R.id.person_love_num, 6, R.id.act_love_grid);
        assertEquals("Cashmere sweater", title(grid, 0, R.id.fav_title));
        assertEquals("Canvas tote bag", title(grid, 3, R.id.fav_title)); // page 1 of 6,5,4,3 | 2,1

        grid.getChildAt(1).findViewById(R.id.fav_delete).performClick();
        // Cancel must delete nothing; the second tap confirms.
        answer(R.id.footer_delete_cancle);
        grid.getChildAt(1).findViewById(R.id.fav_delete).performClick();
        answer(R.id.footer_delete_ok);
        assertEquals("收藏删除成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> title(grid, 1, R.id.fav_title).equals("Leather belt")); // 6,4,3,2 | 1

        // Five rows, 6,4,3,2,1, so position 4 is goods 1.
        scrollToEnd(grid, 5);
        assertEquals("Wool scarf", title(grid, 4, R.id.fav_title));
        scrollToEnd(grid, 5); // the empty page 3 ends the list
        // Six goods less the one deleted leaves 5.
        backExpecting(R.id.person_love_num, "6", "5");
    }

    @Test
    public void footprintsDeleteOneLoadMoreClearAllAndRefreshTheCount() throws Exception {
        member("addHistory", 6);
        final AdapterView<?> list = open(R.id.ll_footer, R.id.person_foot_num, 6, R.id.act_love_list);
        assertEquals(View.VISIBLE, act.findViewById(R.id.act_love_clear).getVisibility());

        // A long press on row 1 (goods 5) asks to delete it.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        answer(R.id.footer_delete_ok);
        waitFor(() -> title(list, 1, R.id.history_title).equals("Leather belt")); // 6,4,3,2 | 1
        assertEquals("Cashmere sweater", title(list, 0, R.id.history_title));

        // A refused page (bad key, status 401) leaves the list, and the next scroll asks again.
        String key = UserUtils.getKey();
        UserUtils.saveKey("nobody");
        scrollToEnd(list, 4);
        // With the real key back, the same scroll loads the fifth row.
        UserUtils.saveKey(key);
        scrollToEnd(list, 5);
        assertEquals("Wool scarf", title(list, 4, R.id.history_title));

        act.findViewById(R.id.act_love_clear).performClick();
        answer(R.id.footer_delete_ok);
        waitFor(() -> list.getAdapter().getCount() == 0);
        // Clearing everything leaves the count at 0.
        backExpecting(R.id.person_foot_num, "6", "0");
    }
}
