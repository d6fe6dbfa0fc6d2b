/*
 * Checks the search screen as it is reached from home. open() taps the search entry, takes the
 * intent that home started, builds SearchActivity from it and waits for the hot-word tags to load.
 * The helpers read the screen the way a user would: tags and prices turn the tag layouts and the
 * result grid into strings, sort picks from the popup, and loading takes a showing dialog as a
 * request in flight. drag and dragToEndAndLoad scroll the grid until the next page has been
 * fetched. The tests build on these helpers for search history, price sorting with paging, empty
 * input and routing a tapped result.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.dalvirex.ciwuapp.activity.BeautyInfoActivity;
import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.activity.SearchActivity;
import com.dalvirex.ciwuapp.activity.SingleInfoActivity;
import com.dalvirex.ciwuapp.adapter.KeySearchAdapter;
import com.dalvirex.ciwuapp.view.flowtag.FlowTagLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search screen opened from the home search entry. */
public class SearchTest extends AppTestBase {

    /**
     * The activity is built from the intent home started, so it gets whatever extras the entry
     * puts there.
     */
    static SearchActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.act_home_search).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        final SearchActivity s = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        // waitFor is needed here: the hot words come from the server, so the tag layout fills in
        // later.
        waitFor(() -> ((FlowTagLayout) s.findViewById(R.id.lab_hot)).getChildCount() > 0);
        return s;
    }

    /**
     * Joins the item_search_tv text of each child with spaces and trims the result. An empty
     * layout gives "", which the tests compare against after history is deleted.
     */
    static String tags(SearchActivity s, int id) {
        FlowTagLayout f = (FlowTagLayout) s.findViewById(id);
        String t = "";
        for (int i = 0; i < f.getChildCount(); i++) {
            t += ((TextView) f.getChildAt(i).findViewById(R.id.item_search_tv)).getText() + " ";
        }
        return t.trim();
    }

    static String prices(SearchActivity s) {
        GridView g = (GridView) s.findViewById(R.id.ff_gridview);
        KeySearchAdapter a = (KeySearchAdapter) g.getAdapter();
        String t = "";
        // isShown is part of the loop condition, so a hidden grid gives "". Waits on a price
        // string therefore pass only once the results are actually on screen.
        for (int i = 0; g.isShown() && i < a.getCount(); i++) t += a.getGoods(i).getGoods_price() + " ";
        return t.trim();
    }

    /** Types a word; the idle lets ButterKnife take the next click, as time passes for a user. */
    static void type(SearchActivity s, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) s.findViewById(R.id.search_edit)).setText(word);
    }

    static void sort(SearchActivity s, int item) {
        s.findViewById(R.id.search_sort).performClick();
        // The popup is the latest one the application's shadow has seen, and the item is clicked
        // inside its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /**
     * A showing dialog is how a pending request shows. A dialog that was dismissed, or no dialog
     * at all, counts as idle.
     */
    static boolean loading() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The user drags the grid up by about its height, slowly enough not to fling. */
    static void drag(View v) {
        // The finger starts 10 px above the bottom and moves in ten steps of (y - 10) / 10 each,
        // 100 ms apart, ending at y = 10. For a grid 500 px high that is 490 down to 10 in steps
        // of 48. The lift comes 3000 ms after the down.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * (y - 10) / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, 10, 0));
    }

    static void dragToEndAndLoad(SearchActivity s) {
        GridView g = (GridView) s.findViewById(R.id.ff_gridview);
        // Up to six drags, stopping at the first one that starts a request. The assert fails if
        // none of them does. The test then waits for the dialog to close, so the new page is in
        // the adapter.
        for (int i = 0; i < 6 && !loading(); i++) drag(g);
        assertTrue("a page request", loading());
        waitFor(() -> !loading());
    }

    @Test
    public void hotWordsAndSavedHistorySearchAndHistoryCanBeDeleted() {
        final SearchActivity s = open();
        // The second hot word, Mug, is tapped, and it both runs a search and goes into the saved
        // history.
        assertEquals("Wool Mug Lamp Camera Candle", tags(s, R.id.lab_hot));
        ((FlowTagLayout) s.findViewById(R.id.lab_hot)).getChildAt(1).performClick();
        waitFor(() -> prices(s).equals("35.00"));
        assertEquals("Mug", ((EditText) s.findViewById(R.id.search_edit)).getText().toString());
        assertEquals("Mug", tags(s, R.id.lab_history));

        // A fresh activity still shows Mug, which shows the history outlives the screen that saved
        // it.
        final SearchActivity again = open();
        assertEquals("Mug", tags(again, R.id.lab_history));
        ((FlowTagLayout) again.findViewById(R.id.lab_history)).getChildAt(0).performClick();
        waitFor(() -> prices(again).equals("35.00"));
        // Back is pressed before the history delete button is tapped. The empty tag string then
        // shows the history is cleared.
        again.onBackPressed();
        again.findViewById(R.id.search_history_delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", tags(again, R.id.lab_history));
        type(again, "Lamp");
        again.findViewById(R.id.search_tv).performClick();
        waitFor(() -> prices(again).equals("329.00"));
        assertEquals("Lamp", tags(again, R.id.lab_history));
        // A third screen, opened fresh, reads back only the Lamp search made after the delete.
        assertEquals("Lamp", tags(open(), R.id.lab_history));
    }

    @Test
    @Config(qualifiers = "land")
    public void sortSendsPriceOrderAndPagesFollowItToTheLastPage() {
        final SearchActivity s = open();
        type(s, "with");
        ((EditText) s.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page comes in the normal order. After h2low the order is reversed, and each
        // later page continues that order.
        waitFor(() -> prices(s).equals("89.00 159.00 268.00 699.00"));
        assertEquals(View.VISIBLE, s.findViewById(R.id.search_sort).getVisibility());
        sort(s, R.id.item_single_pop_h2low);
        waitFor(() -> prices(s).equals("4599.00 1299.00 958.00 699.00"));
        dragToEndAndLoad(s);
        // The second page adds four goods after the first four.
        assertEquals("4599.00 1299.00 958.00 699.00 399.00 329.00 268.00 159.00", prices(s));
        dragToEndAndLoad(s);
        // After the third page the grid holds 12 goods, and it ends with the cheapest.
        assertTrue(prices(s), prices(s).endsWith("159.00 128.00 89.00"));
        dragToEndAndLoad(s); // the fourth page is empty: the last one
        GridView g = (GridView) s.findViewById(R.id.ff_gridview);
        drag(g);
        drag(g);
        // Once an empty page has come back, further drags to the end send no request and the count
        // stays at 12.
        assertFalse("no request past the last page", loading());
        assertEquals(12, g.getAdapter().getCount());

        // a new keyword starts in the normal order, and price down can be chosen again
        type(s, "wool");
        s.findViewById(R.id.search_tv).performClick();
        // A new keyword brings back the normal order, and both sort directions then work on it
        // again.
        waitFor(() -> prices(s).equals("39.00 899.00"));
        sort(s, R.id.item_single_pop_h2low);
        waitFor(() -> prices(s).equals("899.00 39.00"));
        sort(s, R.id.item_single_pop_low2h);
        waitFor(() -> prices(s).equals("39.00 899.00"));
    }

    @Test
    public void noResultSaysSoAndAnEmptyKeywordSendsNothing() {
        final SearchActivity s = open();
        // With an empty keyword no dialog appears, and the history panel stays on screen.
        s.findViewById(R.id.search_tv).performClick();
        assertFalse(loading());
        assertTrue(s.findViewById(R.id.history_container).isShown());
        type(s, "bicycle");
        s.findViewById(R.id.search_tv).performClick();
        // A keyword with no matches shows the empty view instead of the grid, and the search
        // button stays visible.
        waitFor(() -> s.findViewById(R.id.search_empty).isShown());
        assertFalse(s.findViewById(R.id.ff_gridview).isShown());
        assertEquals(View.VISIBLE, s.findViewById(R.id.search_tv).getVisibility());
    }

    @Test
    public void tappingAResultOpensOutfitItemPageOrGoodsDetail() {
        login();
        final SearchActivity s = open();
        type(s, "wool");
        s.findViewById(R.id.search_tv).performClick();
        waitFor(() -> prices(s).equals("39.00 899.00"));
        // Position 0 is a goods item and opens SingleInfoActivity. Position 2 opens
        // BeautyInfoActivity for collection 3.
        Intent next = click(s, 0);
        assertEquals(SingleInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getBundleExtra("data").getString("goods_id"));
        next = click(s, 2);
        assertEquals(BeautyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getBundleExtra("data").getString("collection_id"));
        type(s, "gloves");
        s.findViewById(R.id.search_tv).performClick();
        waitFor(() -> prices(s).equals("29.90"));
        // This result starts no activity. It goes to TradeService, which records the item id.
        assertNull(click(s, 0));
        assertEquals("520000000002", TradeService.lastItemId);
    }

    static Intent click(SearchActivity s, int pos) {
        GridView g = (GridView) s.findViewById(R.id.ff_gridview);
        // The child view is taken by position, which assumes the grid is scrolled to the top so
        // that child index and position match. The method returns null when the click started no
        // activity.
        g.performItemClick(g.getChildAt(pos), pos, g.getItemIdAtPosition(pos));
        return shadowOf(s).getNextStartedActivity();
    }
}
