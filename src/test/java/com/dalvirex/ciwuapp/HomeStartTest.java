/*
 * Starts HomeActivity and prints the bottom tab labels, the home pager's page titles and the
 * titles of the rows attached in the current category's list. The only assertion is that there are
 * five tabs.
 */
package com.dalvirex.ciwuapp;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvirex.ciwuapp.activity.HomeActivity;
import com.dalvirex.ciwuapp.fragment.ListFragment;
import com.dalvirex.ciwuapp.fragment.PagerHeaderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command: HomeActivity starts, and prints what the home screen shows. */
public class HomeStartTest extends AppTestBase {

    @Test
    public void homeShowsFiveTabsAndTheFirstRows() {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup group = (RadioGroup) home.findViewById(R.id.act_home_group);
        assertEquals(5, group.getChildCount());
        StringBuilder tabs = new StringBuilder("Bottom tabs:");
        for (int i = 0; i < group.getChildCount(); i++) {
            tabs.append(' ').append(((RadioButton) group.getChildAt(i)).getText());
        }
        System.out.println(tabs);
        final ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // The pager's adapter fills only after the categories load, so its titles are read after
        // this wait.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Home tab " + i + ": " + pager.getAdapter().getPageTitle(i));
        }
        // The rows of the category shown, not of the first ListView found (the pager's next page).
        PagerHeaderFragment page = (PagerHeaderFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The activity's first fragment is the home page; getCurrentpage picks the category list
        // that is on screen.
        final ListView list = (ListView) page.getFragmentList().get(page.getCurrentpage()).getScrollableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Only attached children are printed, so rows below the screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.list_item_tv);
            System.out.println("  row " + i + ": " + title.getText());
        }
    }
}
