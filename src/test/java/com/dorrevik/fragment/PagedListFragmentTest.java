/*
 * Tests PagedListFragment through a subclass that pages a counted list of strings, hosted in a
 * Robolectric activity. The helpers show the fragment, scroll its ListView or send a synthetic
 * drag to the PullToRefreshBase root, then idle the main looper so posted work has run before the
 * assertions. The tests cover loading the next page on scroll, reloading page 1 by a pull only
 * from the top, and a search list kept apart from allItems.
 */
package com.dorrevik.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dorrevik.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagedListFragmentTest {

    /** Pages of 20 from the items "item 0" to "item count-1", or from those holding the keyword. */
    public static class Items extends PagedListFragment {
        int count;
        /**
         * Each page number requested, in order, so a test can tell which loads happened.
         */
        final List<Integer> pages = new ArrayList<Integer>();

        @Override
        protected List<?> getPageItems(int page, String keyword) {
            pages.add(page);
            List<String> matches = new ArrayList<String>();
            for (int i = 0; i < count; i++) {
                // A null keyword matches every item, otherwise a substring does: "item" matches
                // all of them.
                if (keyword == null || ("item " + i).contains(keyword)) {
                    matches.add("item " + i);
                }
            }
            // Clamped so a page past the end gives an empty list, not a failing subList; with
            // count 45, page 3 gives from 40 to min(45, 60) = 45, five items.
            int from = Math.min(matches.size(), (page - 1) * 20);
            return matches.subList(from, Math.min(matches.size(), from + 20));
        }
    }

    private static Items show(int count) {
        Items fragment = new Items();
        fragment.count = count;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static ListView list(Items fragment) {
        return ((PullToRefreshBase<ListView>) fragment.getView()).getRefreshableView();
    }

    private static void scrollTo(Items fragment, int position) {
        list(fragment).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dragDown(Items fragment) {
        View view = fragment.getView();
        long start = SystemClock.uptimeMillis();
        // A 200-pixel downward drag, from y=50 to 250, sent to the root so PullToRefreshBase can
        // intercept it before the list.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int y = 60; y <= 250; y += 10) {
            view.dispatchTouchEvent(
                    MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(
                MotionEvent.obtain(start, start + 300, MotionEvent.ACTION_UP, 50, 250, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scrollingToTheBottomLoadsTheNextPageOfAFullList() {
        Items fragment = show(45);
        assertEquals(20, list(fragment).getCount());
        // Row 19 is the last of page 1; reaching it loads page 2 for 40 rows, and row 39 loads
        // page 3, which adds only 5.
        scrollTo(fragment, 19);
        assertEquals(40, list(fragment).getCount());
        scrollTo(fragment, 39);
        assertEquals(45, list(fragment).getCount());
        assertEquals(3, fragment.currentPage);

        // With 15 items page 1 is short of 20, so scrolling to its last row requests no further
        // page and pages stays [1].
        Items shortList = show(15);
        scrollTo(shortList, 14);
        assertEquals(Arrays.asList(1), shortList.pages);
    }

    @Test
    public void pullingDownReloadsPageOneOnlyFromTheTop() {
        Items fragment = show(45);
        scrollTo(fragment, 19);
        // At row 19 the list is not at its top, so the drag is not pullable and allItems keeps its
        // 40.
        dragDown(fragment);
        assertEquals(40, fragment.allItems.size());

        scrollTo(fragment, 0);
        dragDown(fragment);
        // From the top, the pull reloads page 1, which clears allItems first and leaves 20.
        assertEquals(20, fragment.allItems.size());
        assertEquals(Arrays.asList(1, 2, 1), fragment.pages);
        // A second pull also reloads, which shows that the first refresh's flag was cleared.
        dragDown(fragment);
        assertEquals(Arrays.asList(1, 2, 1, 1), fragment.pages);
    }

    @Test
    public void searchPagesItsResultsAndLeavesAllItems() {
        Items fragment = show(45);
        fragment.search("item");
        scrollTo(fragment, 19);
        // Search results fill searchItems to 40 and are shown, while allItems keeps the 20 from
        // the first load.
        assertEquals(40, fragment.searchItems.size());
        assertEquals(40, list(fragment).getCount());
        assertEquals(20, fragment.allItems.size());

        // An empty keyword leaves search mode and reloads page 1 of all items.
        fragment.search("");
        assertEquals(20, list(fragment).getCount());
    }
}
