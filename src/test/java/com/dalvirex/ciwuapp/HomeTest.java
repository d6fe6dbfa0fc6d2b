/*
 * Tests the home screen. Before each test, open starts HomeActivity, takes its first fragment as
 * the home page and waits until the current category list has rows; the tests then use these
 * fields. drag feeds a synthetic vertical finger gesture and runs the main looper with the clock
 * moving, so scrolls and animations can finish. barShift reads where the bottom bar's last
 * animation leaves it. The tests cover tab switching, the bar following the scroll, paging and
 * refresh, a reply without a list, the new mark and the banner targets.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvirex.ciwuapp.activity.GroupInfoActivity;
import com.dalvirex.ciwuapp.activity.H5Activity;
import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.activity.ShopActivity;
import com.dalvirex.ciwuapp.activity.TopicActivity;
import com.dalvirex.ciwuapp.bean.ListFragmentBean;
import com.dalvirex.ciwuapp.fragment.PagerHeaderFragment;
import com.dalvirex.scrollablayoutlib.ScrollableLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The home screen's tabs, the home page's lists, and its banner. */
public class HomeTest extends AppTestBase {
    /**
     * These are set by open before every test; list is the scrollable view of the home page's
     * current category.
     */
    HomeActivity home;
    PagerHeaderFragment page;
    ListView list;

    @Before
    public void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        page = (PagerHeaderFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The fragment list exists only after the categories load, so it is waited for before it
        // is indexed.
        waitFor(() -> page.getFragmentList() != null);
        list = (ListView) page.getFragmentList().get(page.getCurrentpage()).getScrollableView();
        waitFor(() -> list.getChildCount() > 0);
    }

    /** A finger moving from y0 to y1 over the home screen, then letting the animations end. */
    void drag(float y0, float y1) {
        View v = home.findViewById(R.id.act_home_container);
        // Every event uses the same down time t; only the event time moves forward.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart reach y1 in equal steps. For drag(400, 100) the y values are
            // 370, 340, and so on down to 100, and the UP event comes at t + 220.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, y1, 0));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 300 tasks and stops early once the looper is idle; the 5 ms sleep advances
        // the shadowed clock between tasks.
        for (int i = 0; i < 300 && !looper.isIdle(); i++) { // scrollers end only as the clock runs
            looper.runOneTask();
            SystemClock.sleep(5);
        }
    }

    /** Lets the next frame (layout) run. */
    static void frame() {
        // idleFor moves the main looper's clock ahead 50 ms and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    String row(int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.list_item_tv)).getText().toString();
    }

    /** How far the bottom bar ends up moved down by its last animation. */
    static float barShift(View bar) {
        // Needs the bar to have an animation set; with none, getAnimation returns null and the
        // next call throws.
        Animation a = bar.getAnimation();
        Transformation t = new Transformation();
        a.initialize(bar.getWidth(), bar.getHeight(), 0, 0);
        // The first sample at time 0 fixes the start time, so the sample at 10000 ms reads the end
        // state of any animation shorter than 10 s.
        a.getTransformation(0, t);
        a.getTransformation(10000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // MTRANS_Y is the vertical translation in the matrix, so a bar slid fully out of view
        // gives its own height.
        return m[Matrix.MTRANS_Y];
    }

    @Test
    public void tabsShowTheirPagesAndTheBarFollowsTheScroll() {
        RadioGroup group = (RadioGroup) home.findViewById(R.id.act_home_group);
        for (int i = 0; i < 5; i++) {
            group.getChildAt(i).performClick();
            // Idling runs the pending fragment transaction, so isHidden reflects the click.
            shadowOf(Looper.getMainLooper()).idle();
            for (int f = 0; f < 5; f++) {
                // Each click must leave exactly one of the five fragments visible: the one at the
                // clicked index.
                assertEquals(f == i, !home.getSupportFragmentManager().getFragments().get(f).isHidden());
            }
            // The title bar shows only while the first tab is selected.
            assertEquals(i == 0, home.findViewById(R.id.act_home_title).getVisibility() == View.VISIBLE);
        }
        group.getChildAt(0).performClick();
        frame();
        // Two upward drags scroll the list away from the top and slide the bar down by its full
        // height.
        drag(400, 100);
        drag(400, 100);
        assertTrue(list.getFirstVisiblePosition() > 0);
        assertEquals(group.getHeight(), barShift(group), 0.5);
        ScrollableLayout layout = (ScrollableLayout) home.findViewById(R.id.scrollableLayout);
        assertTrue(layout.getScrollY() > 0);
        // Clicking the selected home tab again scrolls both the layout and the list back to the
        // top and brings the bar back.
        group.getChildAt(0).performClick();
        frame();
        assertEquals(0, layout.getScrollY());
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals(0, barShift(group), 0.5);
    }

    @Test
    public void homePageListsCategoriesLoadsMoreAndRefreshes() {
        ViewPager tabs = (ViewPager) home.findViewById(R.id.viewpager);
        // The home page has three category pages, and its banner pager fills with four pages.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("Gadgets", tabs.getAdapter().getPageTitle(2));
        waitFor(() -> ((ViewPager) ((ViewGroup) home.findViewById(R.id.headpic_page)).getChildAt(0)).getAdapter().getCount() == 4);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Winter warm set", row(0));
        frame();
        drag(400, 100);
        drag(400, 100);
        // Two drags reach the end of the list and load the next page, taking the rows from 4 to 5.
        waitFor(() -> list.getAdapter().getCount() == 5);
        drag(400, 100); // page 3 is empty: the last page
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The count of dialogs shown stands for the requests made; a drag after the empty page
        // adds none, so loading stops at the last page.
        int requests = ShadowDialog.getShownDialogs().size();
        drag(400, 100);
        assertEquals(requests, ShadowDialog.getShownDialogs().size());
        assertEquals(5, list.getAdapter().getCount());
        // Going back to the top and dragging down refreshes the list to the first page's 4 rows.
        home.findViewById(R.id.act_home_tab_home).performClick();
        frame();
        drag(100, 400);
        waitFor(() -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void aReplyWithoutAListKeepsTheRowsOpenable() {
        // A status 200 reply whose result holds no list is passed to both the refresh and the
        // next-page handler.
        ListFragmentBean noList = JSON.parseObject("{\"status\":200,\"result\":{}}", ListFragmentBean.class);
        page.getFragmentList().get(page.getCurrentpage()).success(noList, Constans.FRESH_LISTFRAGMENT); // refresh
        page.getFragmentList().get(page.getCurrentpage()).success(noList, Constans.ADD_LISTFRAGMENT); // next page
        frame();
        // After that reply the 4 rows and their data stay, so tapping row 1 still opens collection
        // 2.
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("2", shadowOf(home).getNextStartedActivity().getBundleExtra("data").getString("collection_id"));
    }

    @Test
    public void aVisitedCollectionLosesItsNewMark() {
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.new_iv).getVisibility());
        // Tapping row 1 marks it visited; after the next frame its new mark is GONE, while row 0
        // keeps its own mark.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getBundleExtra("data").getString("collection_id"));
        frame();
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.new_iv).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.new_iv).getVisibility());
        // The category at index 1 shows no new mark, even on its first row.
        ListView notNew = (ListView) page.getFragmentList().get(1).getScrollableView(); // category "Home"
        assertEquals(View.GONE, notNew.getChildAt(0).findViewById(R.id.new_iv).getVisibility());
    }

    @Test
    public void bannersOpenTheirTargets() {
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.headpic_page)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 4);
        Intent[] opened = new Intent[3];
        for (int p = 0; p < 3; p++) {
            // setCurrentItem without smooth scrolling jumps straight to page p, and a frame then
            // lays it out.
            banner.setCurrentItem(p, false);
            frame();
            for (int c = 0; c < banner.getChildCount(); c++) {
                // The page on screen is the child whose left edge equals the pager's scroll
                // offset, so only that child gets the click.
                if (banner.getChildAt(c).getLeft() == banner.getScrollX()) banner.getChildAt(c).performClick();
            }
            opened[p] = shadowOf(home).getNextStartedActivity();
        }
        // Banner 0 opens H5Activity with its URL and title, banner 1 opens a shop, and banner 2
        // opens a topic with its id and title.
        assertEquals(H5Activity.class.getName(), opened[0].getComponent().getClassName());
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, opened[0]).setup().get();
        assertEquals("http://app.example/index.php/Home/Home/index?id=1", shadowOf((android.webkit.WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("New year gift guide", ((TextView) h5.findViewById(R.id.title)).getText());
        assertEquals(ShopActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals("1", opened[1].getBundleExtra("data").getString("shop_id"));
        assertEquals(TopicActivity.class.getName(), opened[2].getComponent().getClassName());
        assertEquals("2", opened[2].getBundleExtra("data").getString("topic_id"));
        assertEquals("Desk and tea time", opened[2].getBundleExtra("data").getString("topic_title"));
    }
}
