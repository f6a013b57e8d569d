/*
 * Tests the store tab. Its category list shows two top categories, and tapping one swaps the grid
 * of child categories beside it. A child cell opens BooksListActivity for that category, whose
 * book row opens BookDetailActivity with the book's id and name. The tap helper lays the
 * RecyclerView out first so the view holder exists.
 */
package com.elnerel.rrnovel.ui.main.bookStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ListBookStoreBookItemBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.booksList.BooksListActivity;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.widget.adapter.HeaderFooterAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BookStoreTest extends AppTestBase {
    private static void tap(RecyclerView recycler, int position) {
        // Throws if the position is not laid out, for example if it lies beyond the visible area.
        laidOut(recycler).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void storeCategoryOpensTheBooksListOfThatCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment store = tab(main, 2, BookStoreFragment.class);
        RecyclerView types = store.getView().findViewById(R.id.book_store_list_type);
        RecyclerView grid = store.getView().findViewById(R.id.book_store_list_book);
        // The adapter is null until the categories load, so the count is read only after the null
        // check.
        await("categories", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        assertEquals("男生|女生|", texts(laidOut(types)));
        // At first the grid shows the first category's children.
        assertTrue(texts(laidOut(grid)), texts(grid).startsWith("玄幻|"));

        tap(types, 1);
        idle();
        // After the second category is tapped, the grid must hold only that category's children,
        // with nothing left from the first.
        String cells = texts(laidOut(grid));
        assertTrue(cells, cells.contains("古言|") && cells.contains("现言|") && !cells.contains("玄幻"));

        tap(grid, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BooksListActivity.class.getName(), open.getComponent().getClassName());
        BooksListActivity list = Robolectric.buildActivity(BooksListActivity.class, open).setup().get();
        RecyclerView rows = list.getViewDataBinding().recyclerview.getRecyclerView();
        // Exactly one book is listed under the child category that was tapped.
        await("books of 古言", () -> ((HeaderFooterAdapter<?>) rows.getAdapter()).getCount() == 1);
        assertEquals("古言", list.getSupportActionBar().getTitle());
        BaseViewHolder row = (BaseViewHolder) laidOut(rows).findViewHolderForAdapterPosition(0);
        ListBookStoreBookItemBinding book = (ListBookStoreBookItemBinding) row.getBinding();
        assertEquals("长安月", book.titleText.getText().toString());

        book.clickableLayout.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the book id as an int extra and its name as a string extra.
        assertEquals(4, detail.getIntExtra("novelBookId", 0));
        assertEquals("长安月", detail.getStringExtra("novelBookName"));
    }
}
