/*
 * Walks the outfit tab end to end in one test: signed in, it waits for the first page of four
 * outfits, scrolls to the end for a fifth, then opens the second outfit from the top. The detail
 * screen is built from the exact intent the tab started, so the checks on its goods grid, picture
 * pager, counter and description see the extras the list passed. Tapping a goods cell must set the
 * item id at once and change the footprint afterwards.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.dalvirex.ciwuapp.activity.BeautyInfoActivity;
import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.fragment.BeautyFragment;
import com.dalvirex.ciwuapp.view.MyPullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The outfit tab, its load-more, and an outfit's pictures and goods. */
public class BeautyTest extends AppTestBase {

    @Test
    public void outfitTabPagesAndOpensAnOutfitWhoseGoodsOpenTheirItem() throws Exception {
        // Runs signed in, as AppTestBase signs out before every test.
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.act_home_tab_beauty).performClick();
        // Keeps the last BeautyFragment found; if none exists, beauty stays null and the next line
        // throws, failing the test.
        Fragment beauty = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BeautyFragment) beauty = f;
        }
        final RecyclerView list = ((MyPullLoadMoreRecyclerView) beauty.getView().findViewById(R.id.recycler)).getRecyclerView();
        // waitFor idles the main looper between polls, so the response delivered there can reach
        // the adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.scrollBy(0, 5000); // to the end: the fifth outfit (collection 12) is page 2
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is brought back to the top and the wait covers the new layout pass.
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the intent instead of starting the activity, so the test reads it
        // back.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("4", intent.getBundleExtra("data").getString("collection_id"));

        BeautyInfoActivity info = Robolectric.buildActivity(BeautyInfoActivity.class, intent).setup().get();
        final GridView goods = (GridView) info.findViewById(R.id.activity_beauty_info_gridview);
        // The goods arrive from the server after setup, hence the wait before any check.
        waitFor(() -> goods.getAdapter().getCount() == 3);
        ViewPager pager = (ViewPager) info.findViewById(R.id.activity_beauty_info_pager);
        TextView point = (TextView) info.findViewById(R.id.beauty_info_point);
        assertEquals(3, pager.getAdapter().getCount()); // two pictures and the closing page
        assertEquals("1/2", point.getText().toString());
        assertEquals("Tie, sweater and belt for a dinner out.",
                ((TextView) info.findViewById(R.id.beauty_info_description)).getText().toString());
        pager.setCurrentItem(2); // the closing page sends the pager back to the last picture
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", point.getText().toString());

        // Taken before the tap, so the wait below needs a new footprint and not just an old one
        // that already ends in ":6".
        final String before = TopicShopTest.lastFootprint();
        goods.performItemClick(goods.getChildAt(1), 1, 1); // goods 6
        // Checked at once because it is set during the click; the footprint is updated later, so
        // it is polled.
        assertEquals("520000000006", TradeService.lastItemId);
        waitFor(() -> !before.equals(TopicShopTest.lastFootprint()) && TopicShopTest.lastFootprint().endsWith(":6"));
    }
}
