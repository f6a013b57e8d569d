package com.elnerel.rrnovel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityLoginBinding;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragment;
import com.elnerel.rrnovel.ui.main.bookShelf.batchManager.BookShelfBatchMangerActivity;
import com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendFragment;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("rrnovel.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("rrnovel.api.url");
        server.stop();
    }

    @Before
    public void freshDatabase() throws Exception {
        com.elnerel.rrnovel.FreshDatabase.reset();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static String texts(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 8000);
        }
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static String onShelf(BookShelfFragment shelf) {
        String all = texts(shelf.getView());
        int recommended = all.indexOf("猜你喜欢|");
        return recommended < 0 ? all : all.substring(0, recommended);
    }

    private static void login() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding form = login.getViewDataBinding();
        form.phoneEdit.setText("13800000000");
        form.codeEdit.setText("abc12345");
        form.loginButton.performClick();
        await("login", login::isFinishing);
    }

    private static <F extends Fragment> F tab(MainActivity main, int index, Class<F> type) {
        main.getViewDataBinding().bottomNavigation.selectTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        return find(main, type);
    }

    private static <F extends Fragment> F find(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    @Test
    public void shelfListsTheUsersBooksAndBatchDeleteRemovesThem() throws Exception {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("novelBookName", "长安月").putExtra("novelBookId", 4);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        await("detail", () -> detail.getViewDataBinding().getBookDetailInfo() != null);
        detail.getViewDataBinding().addShelfButton.performClick();
        String already = detail.getString(R.string.book_detail_already_in_bookshelf);
        await("added", () -> already.contentEquals(detail.getViewDataBinding().addShelfButton.getText()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookShelfFragment shelf = tab(main, 0, BookShelfFragment.class);
        await("shelf lists 长安月", () -> onShelf(shelf).contains("长安月|"));

        Intent batch = new Intent(main, BookShelfBatchMangerActivity.class);
        BookShelfBatchMangerActivity manager = Robolectric.buildActivity(BookShelfBatchMangerActivity.class, batch).setup().get();
        await("batch list", () -> manager.getBookShelfListItem().size() == 1);
        manager.findViewById(R.id.all_select).performClick();
        assertEquals(1, manager.getSelectedList().size());
        manager.findViewById(R.id.batch_delete).performClick();
        assertTrue(manager.isFinishing());
        await("shelf no longer lists 长安月", () -> !onShelf(shelf).contains("长安月|"));
    }

    @Test
    public void recommendPageListsSectionsAndAddsABookToTheShelf() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 1, BookRecommendFragment.class);
        await("first page", () -> find(main, BookRecommendFragment.class) != null);
        BookRecommendFragment page = find(main, BookRecommendFragment.class);
        await("sections", () -> texts(page.getView()).contains("主编推荐|") && texts(page.getView()).contains("热门连载|"));

        View add = null;
        for (View row : rowsOf(page.getView())) if (texts(row).startsWith("城南夜雨|")) add = ((ViewGroup) row.findViewById(R.id.book_dec)).getChildAt(3);
        assertFalse(onShelf(tab(main, 0, BookShelfFragment.class)).contains("城南夜雨|"));
        add.performClick();
        BookShelfFragment shelf = tab(main, 0, BookShelfFragment.class);
        await("shelf lists 城南夜雨", () -> onShelf(shelf).contains("城南夜雨|"));
    }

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
        shelf.getView().findViewById(R.id.layoutQuestionnaire).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(url, url.startsWith("http"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertFalse(page.isFinishing());
    }
}
