/*
 * Robolectric tests of the book store tab (index 4), whose ViewPager holds one
 * BookStoreItemFragment per category id: the tab titles, each page's list, the click that opens a
 * books list, a refresh without the page's category, and recreation. fragment looks among the
 * pager fragment's child fragments for a category's page that has a view, and page returns that
 * page's laid-out list or null. The tests therefore poll page(...) != null before reading its
 * texts, and they read category 1 as 男生 and 2 as 女生.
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
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeResponse;
import com.elnerel.rrnovel.ui.booksList.BooksListActivity;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerFragment;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemFragment;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemViewModel;
import com.elnerel.rrnovel.ui.widget.PagerSlidingTabStrip;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BookStoreViewPagerTest extends AppTestBase {
    private static BookStoreItemFragment fragment(Fragment pager, int categoryId) {
        // A page counts only once it has a view, so a page not yet created, or one without a view,
        // gives null.
        for (Fragment f : pager.getChildFragmentManager().getFragments())
            if (f instanceof BookStoreItemFragment && ((BookStoreItemFragment) f).getCategoryId() == categoryId && f.getView() != null)
                return (BookStoreItemFragment) f;
        return null;
    }

    private static RecyclerView page(Fragment pager, int categoryId) {
        BookStoreItemFragment f = fragment(pager, categoryId);
        return f == null ? null : laidOut(f.getView().findViewById(R.id.book_store_list_book));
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

        await("男生 page", () -> page(store, 1) != null && texts(page(store, 1)).startsWith("玄幻|") && texts(page(store, 1)).contains("都市|"));
        // The 男生 page must not carry 古言, which the 女生 page starts with, so each page shows only
        // its own category's entries.
        assertTrue(texts(page(store, 1)), !texts(page(store, 1)).contains("古言"));
        // Switching to the second page makes the pager create category 2's page.
        pages.setCurrentItem(1);
        await("女生 page", () -> page(store, 2) != null && texts(page(store, 2)).startsWith("古言|"));

        // Position 0 is 古言, as the await just showed, so its click must pass that name as
        // typeName.
        page(store, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BooksListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("古言", open.getStringExtra("typeName"));
    }

    @Test
    public void aRefreshWithoutThePagesCategoryEmptiesThePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment store = tab(main, 4, BookStoreViewPagerFragment.class);
        await("男生 page", () -> page(store, 1) != null && texts(page(store, 1)).startsWith("玄幻|"));
        BookStoreItemViewModel model = field(fragment(store, 1), "viewModel");
        // With no item animator, removed rows are not kept on screen for an animation, so the
        // texts can be asserted without waiting.
        page(store, 1).setItemAnimator(null);
        // A freshly constructed response, set directly on the page's LiveData, stands for a
        // refresh lacking this category; the page must then show no text at all.
        model.getBookStoreTypeData().setValue(new BookStoreTypeResponse());
        assertEquals("", texts(page(store, 1)));
    }

    @Test
    public void recreatedStorePagesKeepTheirCategories() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment before = tab(controller.get(), 4, BookStoreViewPagerFragment.class);
        await("男生 page", () -> page(before, 1) != null && texts(page(before, 1)).startsWith("玄幻|"));
        // Recreation must rebuild the store page for category 1 with the same entries, checked on
        // the new activity's fragment.
        controller.recreate();
        Fragment store = tab(controller.get(), 4, BookStoreViewPagerFragment.class);
        await("男生 page again", () -> page(store, 1) != null && texts(page(store, 1)).startsWith("玄幻|"));
    }
}
