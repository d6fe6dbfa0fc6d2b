/*
 * Checks the goods-by-category tab on a screen too low for one page of four goods, so a drag
 * reaches the end of the grid and asks for the next page. openTab starts HomeActivity, keeps it in
 * the static home field, finds the tab's fragment and taps the bottom tab. page returns a
 * category's grid once rows show. The tests sort with PopUtils, drag through the pages, then check
 * the goods that open, the result coming back, and favourites that stay marked across pages.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.activity.SingleInfoActivity;
import com.dalvirex.ciwuapp.adapter.SinglePagerAdapter;
import com.dalvirex.ciwuapp.fragment.SingleFragment;
import com.dalvirex.ciwuapp.utils.PopUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Goods by category (tab 1). A low screen, so that a page of 4 goods does not fit. */
@Config(qualifiers = "w320dp-h340dp")
public class SingleFragmentTest extends AppTestBase {
    /**
     * Set by each openTab call, and read later to get the activity that was started for a result.
     */
    static HomeActivity home;

    /** Starts Home and returns the fragment of the given class once it is shown by its bottom tab. */
    static View openTab(int tab, Class<? extends Fragment> type) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View view = null;
        // Looks for the fragment by class, not by tab position. If several match, the last one in
        // the manager's list is kept.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) view = f.getView();
        }
        final ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
        // For tab 1 the categories come from the server. The test waits until the pager holds all
        // three before it taps.
        if (tab == 1) waitFor(() -> pager.getAdapter().getCount() == 3); // the categories, before the tap
        ((ViewGroup) home.findViewById(R.id.act_home_group)).getChildAt(tab).performClick();
        return view;
    }

    /** What the list shows in the given text view, for every row of its adapter. */
    static List<String> texts(AbsListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is made new through getView with a null convertView, so rows scrolled
            // out of sight are read too.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** A finger drags the list up to its end and stops before lifting (no fling). */
    static void drag(AbsListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // Forty moves, 20 ms apart, each 25 px higher: 200 down to 200 - 40 * 25 = -800. The lift
        // comes at that same point 2000 ms after the down, and the comment above gives the intent
        // as no fling.
        for (int i = 1; i <= 40; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 200 - i * 25, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, -800, 0));
    }

    /** The grid of category page i, once it shows its first rows. */
    static GridView page(View root, int i) {
        final ViewPager pager = (ViewPager) root.findViewById(R.id.viewpager);
        // The pager adapter's item i is the fragment whose view is the grid. Its children appear
        // only after the category's first request returns.
        final Fragment page = ((SinglePagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> ((GridView) page.getView()).getChildCount() > 0);
        return (GridView) page.getView();
    }

    static void sortHighToLow(View sortButton) {
        sortButton.performClick();
        // The popup is reached through the PopUtils instance, not through the window, and its
        // high-to-low item is clicked.
        PopUtils.getInstance().getLl_h2low().performClick();
    }

    @Test
    public void sortedCategoryLoadsMoreAndOpensTheTappedGoods() {
        View root = openTab(1, SingleFragment.class);
        ViewGroup strip = (ViewGroup) ((ViewGroup) root.findViewById(R.id.viewpagertab)).getChildAt(0);
        assertEquals("Home", ((TextView) strip.getChildAt(1).findViewById(R.id.item_text)).getText());
        strip.getChildAt(1).performClick();
        final GridView grid = page(root, 1);
        sortHighToLow(root.findViewById(R.id.rl_submit));
        waitFor(() -> texts(grid, R.id.singlelist_price).get(0).equals("1599.00"));
        assertEquals("[1599.00, 899.00, 588.00, 329.00]", texts(grid, R.id.singlelist_price).toString());

        drag(grid); // page 2 keeps the order
        // After the drag, page 2 adds three goods that continue the high-to-low order: 4 + 3 = 7.
        waitFor(() -> grid.getAdapter().getCount() == 7);
        assertEquals("[1599.00, 899.00, 588.00, 329.00, 128.00, 68.00, 35.00]",
                texts(grid, R.id.singlelist_price).toString());
        drag(grid); // page 3 is empty
        // The request for page 3 shows the dialog and closes it. An empty page leaves the count at
        // 7.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(7, grid.getAdapter().getCount());

        root.findViewById(R.id.rl_submit).performClick();
        // Opening the sort popup again shows high-to-low still selected. The popup is dismissed so
        // it does not get in the way of the clicks that follow.
        assertTrue(PopUtils.getInstance().getLl_h2low().isSelected());
        PopUtils.getInstance().dismissPP();

        assertEquals(6, grid.getLastVisiblePosition());
        View row = grid.getChildAt(grid.getChildCount() - 1);
        assertEquals("Ceramic mug", ((TextView) row.findViewById(R.id.singlelist_content)).getText());
        grid.performItemClick(row, 6, 0);
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SingleInfoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("9", started.intent.getBundleExtra("data").getString("goods_id"));
        // A fragment's startActivityForResult puts its own index into the upper 16 bits of the
        // request code, so only the lower 16 bits are compared.
        assertEquals(Constans.SINGLE_INFO_RESULT, started.requestCode & 0xffff);

        // When RESULT_OK comes back, the grid reloads. It holds four goods again, now in ascending
        // price order.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> grid.getAdapter().getCount() == 4);
        assertEquals("[35.00, 68.00, 128.00, 329.00]", texts(grid, R.id.singlelist_price).toString());
    }

    @Test
    public void favouritesStayMarkedOnTheNextPage() {
        // The value is set only around login(), so the login reads a fresh, unique nick and other
        // tests don't see it.
        System.setProperty("standin.login.nick", "sf" + System.nanoTime()); // a member with no favourites
        login();
        System.clearProperty("standin.login.nick");
        View root = openTab(1, SingleFragment.class);
        final GridView grid = page(root, 0);
        assertEquals("Knitted gloves", ((TextView) grid.getChildAt(1).findViewById(R.id.singlelist_content)).getText());
        grid.getChildAt(1).findViewById(R.id.item_frgment_singlelist_colect).performClick();
        // The wait on the toast makes sure the server stored the favourite before the grid is
        // reordered.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // In high-to-low order the gloves sit on the second page, so their mark has to come from
        // that page's data.
        sortHighToLow(root.findViewById(R.id.rl_submit)); // the gloves move to page 2
        waitFor(() -> texts(grid, R.id.singlelist_price).get(0).equals("1299.00"));
        drag(grid);
        waitFor(() -> grid.getAdapter().getCount() == 8);
        drag(grid);
        // The second drag reaches the end of the eight goods. Only after the dialog closes is the
        // last row, position 7, in view.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && grid.getLastVisiblePosition() == 7);
        View row = grid.getChildAt(grid.getChildCount() - 1);
        assertEquals("Knitted gloves", ((TextView) row.findViewById(R.id.singlelist_content)).getText());
        assertTrue(row.findViewById(R.id.item_frgment_singlelist_colect).isSelected());
    }
}
