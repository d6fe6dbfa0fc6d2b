/*
 * Checks the screens a home banner opens: a topic's collections and a shop's goods. banner builds
 * the launch intent with two strings in its data bundle. drag scrolls a list to its end, which
 * makes it ask for the next page. collectionOpenedByRow taps a row and returns the collection id
 * it opens. For the shop, lastFootprint asks the server for the user's latest footprint, so the
 * test can see that a purchase was recorded.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.sdk.android.trade.TradeService;
import com.dalvirex.ciwuapp.activity.GroupInfoActivity;
import com.dalvirex.ciwuapp.activity.LoginActivity;
import com.dalvirex.ciwuapp.activity.ShopActivity;
import com.dalvirex.ciwuapp.activity.TopicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** A topic's collections and a shop's goods, opened as the home banner opens them. */
public class TopicShopTest extends AppTestBase {

    /** "record id:goods id" of the signed-in user's latest footprint, read from the server. */
    static String lastFootprint() throws Exception {
        // The request carries the signed-in user's key, so it must run after login().
        try (InputStream in = new URL(CiwuGlobalParams.HISTORY_LIST + "?key=" + UserUtils.getKey()).openStream()) {
            // With \A as the delimiter, the Scanner reads the whole reply as one token, which is
            // then parsed as JSON.
            JSONArray list = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("result").getJSONArray("list");
            // Includes the record id, so a second visit to the same goods still changes the
            // string. An empty list gives "".
            return list.isEmpty() ? "" : list.getJSONObject(0).getString("id") + ":" + list.getJSONObject(0).getString("goods_id");
        }
    }

    static Intent banner(Class<?> screen, String key, String id, String key2, String value2) {
        Bundle data = new Bundle();
        data.putString(key, id);
        data.putString(key2, value2);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", data);
    }

    static String collectionOpenedByRow(TopicActivity topic, ListView list, int position) {
        // getChildAt counts only the rows on screen, so the row's view is at position minus the
        // first visible position. Position is passed for both position and id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Intent next = shadowOf(topic).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("data").getString("collection_id");
    }

    /** A finger drag up to the end of the list; the list asks for more when the drag starts or ends. */
    static void drag(ListView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 200 px each, 10 ms apart. The lift comes at y - 2000, 110 ms after the
            // down.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 2000, 0));
    }

    @Test
    public void topicListsItsCollectionsLoadsMoreAndRowsOpenTheirOwnCollection() {
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class,
                banner(TopicActivity.class, "topic_id", "1", "topic_title", "Warm winter gifts")).setup().get();
        final ListView list = (ListView) topic.findViewById(R.id.shop_list);
        // The first page holds four collections.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("Warm winter gifts", ((TextView) topic.findViewById(R.id.title_topic)).getText().toString());
        assertEquals("1", collectionOpenedByRow(topic, list, 0));

        drag(list);
        waitFor(() -> list.getAdapter().getCount() == 5);
        // Collection ids in list order after the second page, used to check whichever row is last
        // on screen.
        String[] ids = {"1", "3", "5", "6", "12"};
        int last = list.getLastVisiblePosition();
        assertEquals(ids[last], collectionOpenedByRow(topic, list, last));

        // Runs two seconds of the main looper's delayed work before the next drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        drag(list); // asks for page 3, which is empty: the last page
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        drag(list);
        // After the empty page, another drag to the end starts no request.
        assertFalse("no request past the last page", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void shopShowsItsGoodsLikesThemAndOpensTheTaobaoItem() throws Exception {
        Intent intent = banner(ShopActivity.class, "shop_id", "1", "image", "http://api.example/img/shop1.png");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        final GridView goods = (GridView) shop.findViewById(R.id.ff_gridview);
        waitFor(() -> goods.getAdapter().getCount() == 4);
        assertEquals("Knitted gloves", ((TextView) goods.getChildAt(1).findViewById(R.id.singlelist_content)).getText().toString());

        // While signed out, tapping a goods item opens login and does not reach TradeService.
        goods.performItemClick(goods.getChildAt(1), 1, 1); // signed out: the login screen, no item page
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertNull(TradeService.lastItemId);

        login();
        // Taken before the tap, so the wait below can tell a new footprint record from an older
        // one for the same goods.
        final String before = lastFootprint();
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        assertEquals("520000000002", TradeService.lastItemId);
        // Taking the item to TradeService also saves a footprint for goods 2 on the server. The
        // server is polled until that record appears.
        waitFor(() -> !before.equals(lastFootprint()) && lastFootprint().endsWith(":2"));

        final View like = goods.getChildAt(0).findViewById(R.id.item_frgment_singlelist_colect);
        final boolean liked = like.isSelected();
        like.performClick();
        // The test waits until the heart has flipped, which is when the server has taken the like.
        waitFor(() -> like.isSelected() != liked);
        // reopened while signed in, the shop sends the key and shows the new state
        ShopActivity again = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        final GridView goods2 = (GridView) again.findViewById(R.id.ff_gridview);
        waitFor(() -> goods2.getChildCount() == 4);
        // The reopened shop shows the first goods with the flipped state, which comes from the
        // server.
        assertEquals(!liked, goods2.getChildAt(0).findViewById(R.id.item_frgment_singlelist_colect).isSelected());
    }
}
