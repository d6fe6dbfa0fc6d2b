/*
 * Drives the filters of tab 2 on a small screen, where only some rows are laid out. Each test
 * resets the app-wide filter choices and reopens the tab, and picks a choice by opening a filter
 * button's popup, tapping a cell and letting the popup's delayed close run. Goods tests check the
 * price list after each choice and the sort, load the next page by dragging, and check that
 * returning from a detail keeps the filters and sort. The collections test switches pages, filters
 * by object and occasion, and opens the remaining collection.
 */
package com.dalvirex.ciwuapp;

import static com.dalvirex.ciwuapp.SingleFragmentTest.drag;
import static com.dalvirex.ciwuapp.SingleFragmentTest.home;
import static com.dalvirex.ciwuapp.SingleFragmentTest.openTab;
import static com.dalvirex.ciwuapp.SingleFragmentTest.sortHighToLow;
import static com.dalvirex.ciwuapp.SingleFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvirex.ciwuapp.activity.GroupInfoActivity;
import com.dalvirex.ciwuapp.activity.SingleInfoActivity;
import com.dalvirex.ciwuapp.adapter.SingleGroupAdapter;
import com.dalvirex.ciwuapp.fragment.SingleAndGroupFragment;
import com.dalvirex.ciwuapp.utils.PopUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

/** Goods and collections filtered by object, occasion and price (tab 2). */
@org.robolectric.annotation.Config(qualifiers = "w320dp-h340dp")
public class FilterTest extends AppTestBase {
    /**
     * The tab's root view, fresh for each test.
     */
    View root;

    @Before
    public void freshFilters() {
        UserUtils.config = new com.dalvirex.ciwuapp.bean.Config(); // the filter choices are app-wide
        // Opened after the reset, so the tab starts with no filter chosen.
        root = openTab(2, SingleAndGroupFragment.class);
    }

    @Test
    public void goodsFilteredByPriceObjectAndOccasion() {
        View single = page(0);
        final GridView grid = (GridView) single.findViewById(R.id.ff_gridview);
        pick(single.findViewById(R.id.rl_price), 2);
        // Each texts list is compared as its string form, so order and formatting of the prices
        // both count.
        waitFor(() -> texts(grid, R.id.asg_single_price).toString().equals("[89.00, 159.00, 68.00, 128.00]"));
        pick(single.findViewById(R.id.rl_obj), 2);
        waitFor(() -> texts(grid, R.id.asg_single_price).toString().equals("[89.00, 68.00]"));
        pick(single.findViewById(R.id.rl_occasion), 3);
        waitFor(() -> texts(grid, R.id.asg_single_price).toString().equals("[68.00]"));
        assertEquals("50-200 Girlfriend Anniversary", label(single, R.id.tv_price) + " "
                + label(single, R.id.single_obj_tv) + " " + label(single, R.id.single_sat_tv));

        // Opening the object popup again shows which cell holds the current choice.
        GridView choices = open(single.findViewById(R.id.rl_obj)); // the current choice is marked
        assertTrue(choices.getChildAt(2).findViewById(R.id.pop_grid_item_tv).isSelected());
        // The popup comes from the shared PopUtils instance, so it is closed here rather than left
        // over for later tests.
        PopUtils.getInstance().dismissPP();
    }

    @Test
    public void sortedGoodsLoadMoreAndKeepFiltersAfterTheDetail() {
        View single = page(0);
        final GridView grid = (GridView) single.findViewById(R.id.ff_gridview);
        pick(single.findViewById(R.id.rl_price), 2);
        waitFor(() -> texts(grid, R.id.asg_single_price).get(0).equals("89.00"));
        sortHighToLow(root.findViewById(R.id.submit_iv));
        waitFor(() -> texts(grid, R.id.asg_single_price).get(0).equals("159.00"));
        // Dragging the grid to its end asks for the next page, taking it from four goods to five.
        drag(grid);
        waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals("[159.00, 128.00, 99.00, 89.00, 68.00]", texts(grid, R.id.asg_single_price).toString());

        int first = grid.getFirstVisiblePosition();
        // Clicks the first laid-out cell; its adapter position may be above 0 after the drag, so
        // the expected id is picked by that position.
        grid.performItemClick(grid.getChildAt(0), first, 0);
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SingleInfoActivity.class.getName(), started.intent.getComponent().getClassName());
        // Example: with the first visible position 0 the expected goods id is "4", the one priced
        // 159.00; with position 3 it is "3".
        assertEquals(new String[]{"4", "11", "17", "3", "10"}[first], started.intent.getBundleExtra("data").getString("goods_id"));
        // A fragment's startActivityForResult puts the fragment index in the upper 16 bits of the
        // code, so only the low 16 bits are compared.
        assertEquals(Constans.SAG_SINGLE_RESULT, started.requestCode & 0xffff);
        // An OK result makes the list reload, which returns to one page of four while the price
        // choice and sort stay.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> grid.getAdapter().getCount() == 4);
        assertEquals("[159.00, 128.00, 99.00, 89.00]", texts(grid, R.id.asg_single_price).toString());
    }

    @Test
    public void collectionsFilteredByObjectAndOccasion() {
        // Switches the tab's pager to the collections page before waiting for its rows.
        root.findViewById(R.id.right_footer).performClick();
        View group = page(1);
        final AbsListView list = (AbsListView) group.findViewById(R.id.listview);
        drag(list);
        // The drag loads the next page, so all eight collections are listed before the filters
        // apply.
        waitFor(() -> list.getAdapter().getCount() == 8);
        pick(group.findViewById(R.id.rl_obj), 1);
        waitFor(() -> texts(list, R.id.list_item_tv).toString()
                .equals("[Office style, Date night outfit, Morning coffee, Music and reading]"));
        pick(group.findViewById(R.id.rl_occasion), 2);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Boyfriend Festival", label(group, R.id.sag_group_obj) + " " + label(group, R.id.sag_group_occasion));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("11", started.getBundleExtra("data").getString("collection_id"));
    }

    /** Page i of the tab (0 单品, 1 合集) once its list shows rows. */
    View page(int i) {
        ViewPager pager = (ViewPager) root.findViewById(R.id.viewpager);
        final Fragment page = ((SingleGroupAdapter) pager.getAdapter()).getItem(i);
        // The list id depends on the page: the goods page has a grid and the collections page a
        // list.
        waitFor(() -> ((AbsListView) page.getView().findViewById(i == 0 ? R.id.ff_gridview : R.id.listview)).getChildCount() > 0);
        return page.getView();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a filter popup and returns its grid of choices. */
    static GridView open(View button) {
        // Captured first so the wait needs a newly created popup that is showing, not the one from
        // an earlier pick.
        final PopupWindow before = latestPopup();
        button.performClick();
        waitFor(() -> latestPopup() != before && latestPopup().isShowing());
        final GridView grid = (GridView) latestPopup().getContentView().findViewById(R.id.pop_grid);
        // The choices appear after the popup shows, so the cells are waited for before any is
        // tapped.
        waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    static void pick(View button, int position) {
        GridView grid = open(button);
        // The position is also passed as the id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // idleFor moves the main looper's clock 100 ms ahead, so the delayed close runs before the
        // next open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // it closes 50 ms later
    }

    /**
     * Reads the text of the label with that id on the given page.
     */
    static String label(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
