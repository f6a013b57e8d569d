/*
 * Exposes the concentration tab's category list from the repository's concentration title data,
 * giving the base view model 1 as its type. loadData must run before getCategoryList, since
 * getCategoryList returns whatever tabs currently references.
 */
package com.elnerel.rrnovel.ui.main.concentration;

import android.arch.lifecycle.LiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.db.table.BookConcentrationTitleTable;
import com.elnerel.rrnovel.ui.main.BookTypeTabsViewModel;

import java.util.List;

/**
 * The concentration tab's categories (type 1 of the server's book types), kept in the bookConcentrationTitle table.
 */
public final class BookConcentrationViewModel extends BookTypeTabsViewModel<BookConcentrationTitleTable> {
    public BookConcentrationViewModel(DataRepository dataRepository) {
        super(dataRepository, 1);
    }

    public LiveData<List<BookConcentrationTitleTable>> getCategoryList() {
        return tabs;
    }

    public void loadData() {
        // This swaps the tabs reference for a new LiveData. Observers attached to an earlier
        // getCategoryList result are not moved to it.
        tabs = dataRepository.getConcentrationTitles();
    }
}
