package com.elnerel.rrnovel.ui.bookDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityBookDetailBinding;
import com.elnerel.rrnovel.databinding.ActivityLoginBinding;
import com.elnerel.rrnovel.reader.model.bean.CollBookBean;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {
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

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static BookDetailActivity openDetail(int bookId, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("novelBookName", name).putExtra("novelBookId", bookId);
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        await("detail of " + name, () -> activity.getViewDataBinding().getBookDetailInfo() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void detailShowsTheBookAndAddToShelfAsksLoginThenAdds() throws Exception {
        BookDetailActivity detail = openDetail(3, "城南夜雨");
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "城南夜雨"));
        assertTrue(shows(root, "苏晚"));
        assertTrue(shows(root, "都市"));
        assertTrue(shows(root, "一场夜雨，让两个陌生人在城南的旧书店里相遇。"));
        ActivityBookDetailBinding binding = detail.getViewDataBinding();
        assertEquals(detail.getString(R.string.book_detail_add_to_bookshelf), binding.addShelfButton.getText().toString());

        binding.addShelfButton.performClick();
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        ActivityLoginBinding form = login.getViewDataBinding();
        form.phoneEdit.setText("13800000000");
        form.codeEdit.setText("abc12345");
        form.loginButton.performClick();
        await("login", login::isFinishing);

        binding.addShelfButton.performClick();
        String already = detail.getString(R.string.book_detail_already_in_bookshelf);
        await("already on shelf", () -> already.contentEquals(binding.addShelfButton.getText()));
        assertTrue("a second detail reads the shelf state from the server",
                openDetail(3, "城南夜雨").getViewDataBinding().getBookDetailInfo().isOnBookshelf());
    }

    @Test
    public void readOpensTheReaderWithTheBook() throws Exception {
        BookDetailActivity detail = openDetail(1, "星河尽头");
        detail.getViewDataBinding().startReadText.performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        CollBookBean book = read.getParcelableExtra("extra_coll_book");
        assertNotNull(book);
        assertEquals("1", book.bookId);
        assertEquals("星河尽头", book.title);
        assertEquals("林远", book.author);
    }
}
