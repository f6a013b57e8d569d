/*
 * Tests the pager form of the store, on tab 4. The tab strip shows the two top categories, and
 * each pager page shows the children of its own category. The page helper searches the pager's
 * child fragments for the page of a given category id and returns null until that page has a view.
 * A tap on a page cell opens BooksListActivity with that cell's category name.
 */
package com.elnerel.rrnovel.ui.main.bookStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.booksList.BooksListActivity;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerFragment;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemFragment;
import com.elnerel.rrnovel.ui.widget.PagerSlidingTabStrip;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BookStoreViewPagerTest extends AppTestBase {
    /**
     * Callers must allow a null return: the lookup is repeated inside await until the page exists.
     */
    private static RecyclerView page(Fragment pager, int categoryId) {
        for (Fragment f : pager.getChildFragmentManager().getFragments())
            if (f instanceof BookStoreItemFragment && ((BookStoreItemFragment) f).getCategoryId() == categoryId && f.getView() != null)
                return laidOut(f.getView().findViewById(R.id.book_store_list_book));
        return null;
    }

    @Test
    public void pagerTabsShowTheStoreCategoriesAndEachPageItsChildren() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment store = tab(main, 4, BookStoreViewPagerFragment.class);
        PagerSlidingTabStrip strip = store.getView().findViewById(R.id.topic_viewpager_title);
        ViewPager pages = store.getView().findViewById(R.id.view_pager);
        await("tabs", () -> strip.getTabCount() == 2);
        assertEquals("男生", strip.getTabAt(0).getText());
        assertEquals("女生", strip.getTabAt(1).getText());

        // The first page, category 1, may not exist or be filled yet, so the condition checks for
        // null before reading texts.
        await("男生 page", () -> page(store, 1) != null && texts(page(store, 1)).startsWith("玄幻|") && texts(page(store, 1)).contains("都市|"));
        // Shows the first page holds no children of the second category.
        assertTrue(texts(page(store, 1)), !texts(page(store, 1)).contains("古言"));
        // Switching the pager to index 1 creates the category 2 page, which the wait below looks
        // up.
        pages.setCurrentItem(1);
        await("女生 page", () -> page(store, 2) != null && texts(page(store, 2)).startsWith("古言|"));

        page(store, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BooksListActivity.class.getName(), open.getComponent().getClassName());
        // The category name reaches the books list as the typeName extra, which that screen shows
        // as its title.
        assertEquals("古言", open.getStringExtra("typeName"));
    }
}
