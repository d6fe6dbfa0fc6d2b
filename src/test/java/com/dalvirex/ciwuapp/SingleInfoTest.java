/*
 * Checks the goods detail screen and its buttons. open builds SingleInfoActivity with a data
 * bundle holding the goods_id, and waits until the related-goods grid has rows. started turns the
 * next started activity into its class name plus its data bundle as a string, so one assert checks
 * both the target and the id. The like and buy buttons are pressed signed out first, then after
 * login() on a screen opened again.
 */
package com.dalvirex.ciwuapp;

import static com.dalvirex.ciwuapp.GroupInfoTest.data;
import static com.dalvirex.ciwuapp.GroupInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.alibaba.sdk.android.trade.TradeService;
import com.dalvirex.ciwuapp.activity.BeautyInfoActivity;
import com.dalvirex.ciwuapp.activity.GroupInfoActivity;
import com.dalvirex.ciwuapp.activity.LoginActivity;
import com.dalvirex.ciwuapp.activity.SingleInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Goods detail, and buying from its buy button. */
public class SingleInfoTest extends AppTestBase {

    static SingleInfoActivity open(String goodsId) {
        final SingleInfoActivity a = Robolectric.buildActivity(SingleInfoActivity.class,
                data(SingleInfoActivity.class, "goods_id", goodsId)).setup().get();
        final GridView grid = (GridView) a.findViewById(R.id.act_single_grid);
        // The related grid is filled last, so once it has rows the rest of the page has also
        // loaded.
        waitFor(() -> grid.getChildCount() > 0);
        return a;
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // When the intent has no data bundle, the result ends in "null", as the login screen's
        // intent does.
        return next.getComponent().getClassName() + " " + next.getBundleExtra("data");
    }

    @Test
    public void showsImagesTextAndRelatedItems() {
        SingleInfoActivity a = open("1");
        View v = a.getWindow().getDecorView();
        assertEquals("Wool scarf", text(v, R.id.act_single_title));
        assertEquals("39.00", text(v, R.id.act_single_price));
        assertEquals("A soft grey wool scarf, 180 cm long.", text(v, R.id.act_single_brief));
        assertEquals(3, ((ViewPager) a.findViewById(R.id.act_single_pager)).getAdapter().getCount());
        // The loading dialog is closed once the page has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        GridView grid = (GridView) a.findViewById(R.id.act_single_grid);
        assertEquals(7, grid.getChildCount()); // the other Fashion goods: 2..8
        assertEquals("Canvas tote bag", text(grid.getChildAt(1), R.id.singlelist_content));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(SingleInfoActivity.class.getName() + " Bundle[{goods_id=3}]", started(a));
        RecyclerView colls = (RecyclerView) a.findViewById(R.id.act_single_recycler);
        // Both children are shown at once, and each row opens a different screen:
        // GroupInfoActivity for the first, BeautyInfoActivity for the second.
        assertEquals(2, colls.getChildCount()); // collection 1, and 3 (a match)
        colls.getChildAt(0).performClick();
        assertEquals(GroupInfoActivity.class.getName() + " Bundle[{collection_id=1}]", started(a));
        colls.getChildAt(1).performClick();
        assertEquals(BeautyInfoActivity.class.getName() + " Bundle[{collection_id=3}]", started(a));
    }

    @Test
    public void likeNeedsLoginThenTogglesWithTheCountAndSetsResultOk() {
        SingleInfoActivity a = open("9");
        a.findViewById(R.id.act_single_fav).performClick();
        assertEquals(LoginActivity.class.getName() + " null", started(a));
        // The login redirect sets no result, so the result stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        login();
        // Reopened after login() so the screen loads the signed-in state of the like.
        a = open("9");
        final View fav = a.findViewById(R.id.act_single_fav);
        final View v = a.getWindow().getDecorView();
        final boolean was = fav.isSelected();
        // The assert doesn't depend on the starting state. For example, with 5 likes and not
        // selected, a tap should show 6; if it was selected, it should show 4.
        final int count = Integer.parseInt(text(v, R.id.act_single_fav_num));
        fav.performClick();
        waitFor(() -> fav.isSelected() != was);
        assertEquals(String.valueOf(was ? count - 1 : count + 1), text(v, R.id.act_single_fav_num));
        // A like change sets RESULT_OK, which a caller such as the category grid reloads on.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        fav.performClick();
        waitFor(() -> fav.isSelected() == was);
        // The second tap undoes the first, so the count comes back to what was read first.
        assertEquals(String.valueOf(count), text(v, R.id.act_single_fav_num));
    }

    @Test
    public void buyNeedsLoginThenOpensTheItemAndRecordsAFootprint() {
        SingleInfoActivity a = open("10");
        a.findViewById(R.id.act_single_buy).performClick();
        assertEquals(LoginActivity.class.getName() + " null", started(a));
        // While signed out, buying only opens the login screen, and TradeService never receives an
        // item.
        assertNull(TradeService.lastItemId);
        login();
        a = open("10");
        a.findViewById(R.id.act_single_buy).performClick();
        assertEquals("520000000010", TradeService.lastItemId);
        // Buying also records goods 10 in the user's footprints on the server, so the test polls
        // until it shows up there.
        GroupInfoTest.waitForFootprint("10");
    }
}
