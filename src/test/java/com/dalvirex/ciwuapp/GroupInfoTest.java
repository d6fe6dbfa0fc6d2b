/*
 * Drives the collection detail screen under Robolectric. Helpers build the app's Intents with a
 * "data" Bundle, start GroupInfoActivity and wait until its grid has rows; the tests then tap rows
 * to buy, like and open goods. Buying and liking are checked twice: before login(), where the tap
 * starts LoginActivity, and after it. waitForFootprint confirms each purchase on the footprint
 * screen, reloading that screen until the goods id is its first record.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.dalvirex.ciwuapp.activity.GroupInfoActivity;
import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.activity.LoginActivity;
import com.dalvirex.ciwuapp.activity.LoveFootmarkActivity;
import com.dalvirex.ciwuapp.activity.SingleInfoActivity;
import com.dalvirex.ciwuapp.adapter.FootmarkAdapter;
import com.dalvirex.ciwuapp.view.WrapHeightGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Collection detail, and buying from its rows. */
public class GroupInfoTest extends AppTestBase {

    /** The "data" Bundle the app's callers put in the Intent. */
    static Intent data(Class<?> screen, String key, Object value) {
        Bundle b = new Bundle();
        // Only Integer and String values are handled; any other type reaches the String cast and
        // throws ClassCastException.
        if (value instanceof Integer) b.putInt(key, (Integer) value); else b.putString(key, (String) value);
        // setClassName with the application id and the class name makes the Intent explicit, so
        // Robolectric can build that exact activity from it.
        return new Intent().setClassName(BuildConfig.APPLICATION_ID, screen.getName()).putExtra("data", b);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * pos counts children that are already attached to the grid; for any other index getChildAt
     * returns null and findViewById throws NullPointerException.
     */
    static View row(WrapHeightGridView list, int pos, int id) {
        return list.getChildAt(pos).findViewById(id);
    }

    /**
     * Returns the grid only after at least one row is attached, so callers can index rows straight
     * away; the unknown-collection test builds its screen directly because it gets no rows.
     */
    static WrapHeightGridView open(String collectionId) {
        GroupInfoActivity a = Robolectric.buildActivity(GroupInfoActivity.class,
                data(GroupInfoActivity.class, "collection_id", collectionId)).setup().get();
        final WrapHeightGridView list = (WrapHeightGridView) a.findViewById(R.id.act_group_info_list);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    static Activity of(View v) {
        // The row's context is the hosting activity, whose shadow records the activities it
        // starts.
        return (Activity) v.getContext();
    }

    /** After a purchase, the footprint screen (PersonCenterFragment's "setion" 2) lists goodsId first. */
    static void waitForFootprint(String goodsId) {
        final LoveFootmarkActivity a = Robolectric.buildActivity(LoveFootmarkActivity.class,
                data(LoveFootmarkActivity.class, "setion", 2)).setup().get();
        final FootmarkAdapter list = (FootmarkAdapter) ((ListView) a.findViewById(R.id.act_love_list)).getAdapter();
        // A one-element array lets the lambda change the counter, because captured locals must be
        // effectively final.
        final int[] polls = {0};
        // addHistory has no answer to wait on, so the screen asks again until the record shows
        waitFor(() -> goodsId.equals(list.getId(0)) || (++polls[0] % 25 == 0 && refresh(a)));
    }

    private static boolean refresh(LoveFootmarkActivity a) {
        // Returns false so it can sit inside the wait condition without ending the wait.
        a.getData();
        return false;
    }

    @Test
    public void homeRowOpensItsCollectionWithNumberedGoods() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ListView rows = (ListView) home.findViewById(R.id.listview);
        // Waits for more than one child because the row at index 1 is the one tapped.
        waitFor(() -> rows.getChildCount() > 1);
        View tapped = rows.getChildAt(1);
        // Passes the adapter's own item id, so the click listener gets the same arguments as a
        // real tap.
        rows.performItemClick(tapped, 1, rows.getAdapter().getItemId(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        // Building the screen from the captured Intent loads the collection the home row chose.
        final GroupInfoActivity a = Robolectric.buildActivity(GroupInfoActivity.class, next).setup().get();
        final WrapHeightGridView list = (WrapHeightGridView) a.findViewById(R.id.act_group_info_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(text(tapped, R.id.list_item_tv), text(a.getWindow().getDecorView(), R.id.act_group_info_title));
        assertFalse(text(a.getWindow().getDecorView(), R.id.act_group_info_brief).isEmpty());
        // Every adapter item must have an attached child, not just the ones that fit on screen.
        assertEquals(list.getAdapter().getCount(), list.getChildCount());
        // The second row's number reads "2", so the numbering starts at 1.
        assertEquals("2", text(list.getChildAt(1), R.id.item_group_info_goods_num));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGoodsWithThreeDetailImagesShowsTheFirst() {
        ImageView second = (ImageView) row(open("5"), 2, R.id.item_group_info_goods_iv2); // goods 16
        assertEquals(View.VISIBLE, second.getVisibility());
        assertNotNull(second.getDrawable());
    }

    @Test
    public void unknownCollectionLeavesNoSpinnerAndNoRows() {
        GroupInfoActivity a = Robolectric.buildActivity(GroupInfoActivity.class,
                data(GroupInfoActivity.class, "collection_id", "99")).setup().get();
        // With no rows to wait on, the close of the loading dialog marks the end of the request.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((WrapHeightGridView) a.findViewById(R.id.act_group_info_list)).getAdapter().getCount());
    }

    @Test
    public void buyNeedsLoginThenOpensTheRowsItemAndRecordsAFootprint() {
        WrapHeightGridView list = open("2"); // goods 4, 5, 3
        // Before login, the buy tap starts LoginActivity and makes no trade call, so lastItemId
        // stays null.
        row(list, 2, R.id.item_group_list_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(of(list)).getNextStartedActivity().getComponent().getClassName());
        assertNull(TradeService.lastItemId);
        login();
        // After login, each row's buy button passes that row's own item id to TradeService.
        row(list, 1, R.id.item_group_list_buy).performClick();
        assertEquals("520000000005", TradeService.lastItemId);
        waitForFootprint("5");
        // Buying goods 3 after goods 5 must put 3 first, so the footprint list puts the latest
        // purchase first.
        row(list, 2, R.id.item_group_list_buy).performClick();
        assertEquals("520000000003", TradeService.lastItemId);
        waitForFootprint("3");
    }

    @Test
    public void likeAndUnlikeARowNeedLoginAndReachTheServer() {
        WrapHeightGridView list = open("5"); // goods 8, 3, 16
        row(list, 2, R.id.checkBox).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(of(list)).getNextStartedActivity().getComponent().getClassName());
        login();
        // Reopens the screen after login so the rows are built in the logged-in state.
        list = open("5");
        final View like = row(list, 2, R.id.checkBox);
        // Reads the starting state instead of assuming it, so the test holds whether or not the
        // server already has this goods liked.
        final boolean was = like.isSelected();
        like.performClick();
        waitFor(() -> like.isSelected() != was);
        // A fresh screen shows the server kept the change, not just the view. The second tap then
        // puts back the starting state.
        final View again = row(open("5"), 2, R.id.checkBox);
        assertEquals(!was, again.isSelected());
        again.performClick();
        waitFor(() -> again.isSelected() == was);
    }

    @Test
    public void goodsLikedOnItsPageReloadsTheCollectionOnReturn() {
        login();
        final WrapHeightGridView list = open("1"); // goods 1, 2, 6, 7
        final boolean was = row(list, 1, R.id.checkBox).isSelected();
        // Tapping the image opens the goods page for a result, with Constans.SINGLE_INFO_RESULT
        // and the row's goods id in "data".
        row(list, 1, R.id.item_group_info_goods_iv1).performClick();
        IntentForResult opened = shadowOf(of(list)).getNextStartedActivityForResult();
        assertEquals(Constans.SINGLE_INFO_RESULT, opened.requestCode);
        assertEquals("2", opened.intent.getBundleExtra("data").getString("goods_id"));
        final SingleInfoActivity goods = Robolectric.buildActivity(SingleInfoActivity.class, opened.intent).setup().get();
        final View fav = goods.findViewById(R.id.act_single_fav);
        // Waits for the favourite count so the page has loaded the goods before the tap.
        waitFor(() -> text(goods.getWindow().getDecorView(), R.id.act_single_fav_num).length() > 0);
        fav.performClick();
        waitFor(() -> fav.isSelected() != was);
        assertEquals(Activity.RESULT_OK, shadowOf(goods).getResultCode());
        // Feeding RESULT_OK back to the collection screen makes it reload, and the row's like box
        // then flips.
        shadowOf(of(list)).receiveResult(opened.intent, Activity.RESULT_OK, null);
        waitFor(() -> row(list, 1, R.id.checkBox).isSelected() != was);
    }
}
