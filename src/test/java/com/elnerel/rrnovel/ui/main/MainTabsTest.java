/*
 * Robolectric tests of the main screen's tabs: the shelf tab (listing, batch delete, the per-book
 * menu, the questionnaire link), the recommend tab (its sections and add button, including after a
 * detour to login) and recreating the activity. Most tests log in, build MainActivity, switch with
 * tab(main, index, type) and then poll with await until asynchronous answers are bound. They read
 * what is shown from the texts of a view, where each entry ends in "|". onShelf cuts that text
 * before the shelf's recommendation block, and addButton with rowsOf finds a recommend row by its
 * leading title.
 */
package com.elnerel.rrnovel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.DialogBookShelfDetailBinding;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragment;
import com.elnerel.rrnovel.ui.main.bookShelf.batchManager.BookShelfBatchMangerActivity;
import com.elnerel.rrnovel.ui.main.concentration.ConcentrationAdapter;
import com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendFragment;
import com.elnerel.rrnovel.ui.main.mine.MineFragment;
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.webview.WebViewActivity;
import com.elnerel.rrnovel.util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainTabsTest extends AppTestBase {
    /**
     * Returns the shelf's texts up to the "猜你喜欢|" entry, or all of them when it is absent, so a
     * title shown only among the recommendations below the shelf does not count as shelved; e.g.
     * "长安月|猜你喜欢|城南夜雨|" gives "长安月|".
     */
    private static String onShelf(BookShelfFragment shelf) {
        String all = texts(shelf.getView());
        int recommended = all.indexOf("猜你喜欢|");
        return recommended < 0 ? all : all.substring(0, recommended);
    }

    /**
     * Opens the book's detail page and taps its add button, then waits until the button's label
     * becomes the already-in-bookshelf string, so the add has finished before the caller builds
     * the main screen.
     */
    private static void addToShelf(int bookId, String name) throws Exception {
        BookDetailActivity detail = openDetail(bookId, name);
        detail.getViewDataBinding().addShelfButton.performClick();
        String already = detail.getString(R.string.book_detail_already_in_bookshelf);
        await("added", () -> already.contentEquals(detail.getViewDataBinding().addShelfButton.getText()));
    }

    @Test
    public void shelfListsTheUsersBooksAndBatchDeleteRemovesThem() throws Exception {
        login(null);
        addToShelf(4, "长安月");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookShelfFragment shelf = tab(main, 0, BookShelfFragment.class);
        await("shelf lists 长安月", () -> onShelf(shelf).contains("长安月|"));

        Intent batch = new Intent(main, BookShelfBatchMangerActivity.class);
        BookShelfBatchMangerActivity manager = Robolectric.buildActivity(BookShelfBatchMangerActivity.class, batch).setup().get();
        // The batch screen loads its own list asynchronously; waiting for exactly one entry makes
        // the select-all below select only 长安月.
        await("batch list", () -> manager.getBookShelfListItem().size() == 1);
        manager.findViewById(R.id.all_select).performClick();
        assertEquals(1, manager.getSelectedList().size());
        manager.findViewById(R.id.batch_delete).performClick();
        // Deleting finishes the batch screen, and the shelf fragment of the still-running main
        // screen must then drop the book by itself, which the await checks.
        assertTrue(manager.isFinishing());
        await("shelf no longer lists 长安月", () -> !onShelf(shelf).contains("长安月|"));
    }

    @Test
    public void shelfBookMenuDownloadAsksForLoginThenVipAndDeleteRemovesTheBook() throws Exception {
        login(null);
        addToShelf(4, "长安月");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookShelfFragment shelf = tab(main, 0, BookShelfFragment.class);
        await("shelf lists 长安月", () -> onShelf(shelf).contains("长安月|"));
        shelf.getView().findViewById(R.id.book_detail).performClick();
        // idle lets the dialog opened by the book_detail tap be added, so findFragmentByTag finds
        // it and its private binding can be read.
        idle();
        DialogBookShelfDetailBinding menu = field(main.getSupportFragmentManager().findFragmentByTag("go2BookDetail"), "binding");

        // The stored token is saved and blanked so that download sees a logged-out user and starts
        // login; it is restored before the second tap, which must start the VIP page instead.
        String token = SharePreferenceUtil.getInstance().get(SharePreferenceUtil.Companion.getTOKEN(), "");
        SharePreferenceUtil.getInstance().set(SharePreferenceUtil.Companion.getTOKEN(), "");
        menu.downloadView.performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // activity started by the second tap.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SharePreferenceUtil.getInstance().set(SharePreferenceUtil.Companion.getTOKEN(), token);
        menu.downloadView.performClick();
        assertEquals(DredgeVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.deleteView.performClick();
        await("shelf no longer lists 长安月", () -> !onShelf(shelf).contains("长安月|"));
    }

    @Test
    public void recommendPageListsSectionsAndAddsABookToTheShelf() throws Exception {
        login(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 1, BookRecommendFragment.class);
        // The BookRecommendFragment may appear only after the tab is shown, so it is polled with
        // find before use.
        await("first page", () -> find(main, BookRecommendFragment.class) != null);
        BookRecommendFragment page = find(main, BookRecommendFragment.class);
        await("sections", () -> texts(page.getView()).contains("主编推荐|") && texts(page.getView()).contains("热门连载|"));

        View add = addButton(page, "城南夜雨|");
        // The shelf must not list 城南夜雨 before the tap, so the await below proves that this tap
        // added it.
        assertFalse(onShelf(tab(main, 0, BookShelfFragment.class)).contains("城南夜雨|"));
        add.performClick();
        BookShelfFragment shelf = tab(main, 0, BookShelfFragment.class);
        await("shelf lists 城南夜雨", () -> onShelf(shelf).contains("城南夜雨|"));
    }

    @Test
    public void anAddThatWentToLoginLeavesItsBookOffTheShelfWhenAnotherIsAdded() throws Exception {
        // No login here, so the first add starts LoginActivity instead of adding.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 1, BookRecommendFragment.class);
        await("sections", () -> find(main, BookRecommendFragment.class) != null && texts(find(main, BookRecommendFragment.class).getView()).contains("主编推荐|"));
        BookRecommendFragment page = find(main, BookRecommendFragment.class);
        addButton(page, "城南夜雨|").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After logging in, adding 长安月 from the same page must not also add 城南夜雨, whose add was
        // sent to login.
        login(null);
        addButton(page, "长安月|").performClick();
        BookShelfFragment shelf = tab(main, 0, BookShelfFragment.class);
        await("shelf lists 长安月", () -> onShelf(shelf).contains("长安月|"));
        // Every item of every section is checked, and every section adapter is cast to
        // ConcentrationAdapter; only book id 4 (长安月) may be flagged as on the shelf, and the book
        // name is the failure message.
        for (int i = 0; i < page.getVLayoutAdapter().getAdaptersCount(); i++)
            for (Object item : ((ConcentrationAdapter) page.getVLayoutAdapter().findAdapterByIndex(i)).getDataList())
                if (item instanceof BookListItem) assertEquals(((BookListItem) item).getNovelBookName(), ((BookListItem) item).getNovelBookId() == 4, ((BookListItem) item).isOnBookShelf());
    }

    /**
     * Returns the child at index 3 of the book_dec group in the first row whose texts start with
     * the name, or null when no laid-out row matches.
     */
    private static View addButton(BookRecommendFragment page, String name) {
        for (View row : rowsOf(page.getView())) if (texts(row).startsWith(name)) return ((ViewGroup) row.findViewById(R.id.book_dec)).getChildAt(3);
        return null;
    }

    /**
     * Collects depth-first every view that holds a book_dec descendant, is neither book_dec nor a
     * RecyclerView itself and whose parent is a RecyclerView, which picks out list item roots; it
     * keeps recursing below a match.
     */
    private static java.util.List<View> rowsOf(View view) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        if (view != null && view.findViewById(R.id.book_dec) != null && view.getId() != R.id.book_dec && !(view instanceof RecyclerView)
                && view.getParent() instanceof RecyclerView) rows.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) rows.addAll(rowsOf(((ViewGroup) view).getChildAt(i)));
        return rows;
    }

    @Test
    public void questionnaireInTheShelfDrawerOpensTheWebPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookShelfFragment shelf = tab(main, 0, BookShelfFragment.class);
        // This test does not log in.
        shelf.getView().findViewById(R.id.layoutQuestionnaire).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL comes in EXTRA_TEXT and must start with "http"; it is also the failure message.
        String url = web.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(url, url.startsWith("http"));
        // Building WebViewActivity from that same intent checks that the page accepts the extra
        // and does not finish at once.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertFalse(page.isFinishing());
    }

    @Test
    public void recreatingTheMainScreenOnTheMineTabShowsOnlyTheFirstTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), 3, MineFragment.class);
        // Recreating after switching to tab index 3 restores the fragments, and exactly one of
        // them may be visible; the fragment list is the failure message.
        controller.recreate();
        idle();
        MainActivity main = controller.get();
        int visible = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) visible++;
        assertEquals(main.getSupportFragmentManager().getFragments().toString(), 1, visible);
    }

    @Test
    public void recreatedRecommendPageKeepsItsType() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), 1, BookRecommendFragment.class);
        await("first page", () -> find(controller.get(), BookRecommendFragment.class) != null && texts(find(controller.get(), BookRecommendFragment.class).getView()).contains("主编推荐|"));
        // recreate replaces the activity instance, so the tab and the page are looked up again
        // through controller.get().
        controller.recreate();
        tab(controller.get(), 1, BookRecommendFragment.class);
        await("first page again", () -> find(controller.get(), BookRecommendFragment.class) != null && texts(find(controller.get(), BookRecommendFragment.class).getView()).contains("主编推荐|"));
    }
}
