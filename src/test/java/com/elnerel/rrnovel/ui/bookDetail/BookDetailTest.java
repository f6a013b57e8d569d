/*
 * Tests the book detail screen through openDetail. The first test checks the shown title, author,
 * category and description. It then checks that adding to the shelf first asks for login and, once
 * logged in, adds the book, which a second detail of the same book then reads from the server. The
 * second test checks that the read action hands the reader a parcel of the book.
 */
package com.elnerel.rrnovel.ui.bookDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityBookDetailBinding;
import com.elnerel.rrnovel.reader.model.bean.CollBookBean;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity;

import org.junit.Test;

public class BookDetailTest extends AppTestBase {
    @Test
    public void detailShowsTheBookAndAddToShelfAsksLoginThenAdds() throws Exception {
        BookDetailActivity detail = openDetail(3, "城南夜雨");
        // Texts are searched in the whole decor view, so it does not matter which child view shows
        // them.
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "城南夜雨"));
        assertTrue(shows(root, "苏晚"));
        assertTrue(shows(root, "都市"));
        assertTrue(shows(root, "一场夜雨，让两个陌生人在城南的旧书店里相遇。"));
        ActivityBookDetailBinding binding = detail.getViewDataBinding();
        // Before any click, the button shows the add label, not the already-on-shelf label.
        assertEquals(detail.getString(R.string.book_detail_add_to_bookshelf), binding.addShelfButton.getText().toString());

        // With no one logged in, the first tap only opens LoginActivity and adds nothing.
        binding.addShelfButton.performClick();
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        // Completes the login started by that intent, so the next tap goes through.
        login(asked);

        binding.addShelfButton.performClick();
        String already = detail.getString(R.string.book_detail_already_in_bookshelf);
        await("already on shelf", () -> already.contentEquals(binding.addShelfButton.getText()));
        // A newly opened detail must report the book as shelved, which shows the add reached the
        // server and was not only a local label change.
        assertTrue("a second detail reads the shelf state from the server",
                openDetail(3, "城南夜雨").getViewDataBinding().getBookDetailInfo().isOnBookshelf());
    }

    @Test
    public void readOpensTheReaderWithTheBook() throws Exception {
        BookDetailActivity detail = openDetail(1, "星河尽头");
        detail.getViewDataBinding().startReadText.performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The book arrives as a Parcelable extra, with its id as the text "1".
        CollBookBean book = read.getParcelableExtra("extra_coll_book");
        assertNotNull(book);
        assertEquals("1", book.bookId);
        assertEquals("星河尽头", book.title);
        assertEquals("林远", book.author);
    }
}
