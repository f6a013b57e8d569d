/*
 * Exposes the store pager's tab list from the repository's bookStoreTitle data. The base view
 * model is given 2 as its type. loadData must run before getTypeList, since getTypeList just hands
 * back whatever tabs currently references.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager;

import android.arch.lifecycle.LiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.db.table.BookStoreTitleTable;
import com.elnerel.rrnovel.ui.main.BookTypeTabsViewModel;

import java.util.List;

/**
 * The store pager's tabs (the top-level store categories), kept in the bookStoreTitle table.
 */
public final class BookStoreViewPagerViewModel extends BookTypeTabsViewModel<BookStoreTitleTable> {
    public BookStoreViewPagerViewModel(DataRepository dataRepository) {
        super(dataRepository, 2);
    }

    public LiveData<List<BookStoreTitleTable>> getTypeList() {
        return tabs;
    }

    public void loadData() {
        // This replaces the tabs reference rather than posting into it. An observer attached to a
        // LiveData obtained earlier keeps watching the old instance.
        tabs = dataRepository.getBookStoreTitles();
    }
}
