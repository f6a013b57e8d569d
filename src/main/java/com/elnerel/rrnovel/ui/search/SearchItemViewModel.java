/*
 * Carries a recommended book's id, name, description, author and cover address as a BookShelfItem.
 * The arguments are reordered into the parent constructor's order.
 */
package com.elnerel.rrnovel.ui.search;

import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem;

/**
 * One recommended book of the search page.
 */
public final class SearchItemViewModel extends BookShelfItem {
   public SearchItemViewModel(int novelBookId, String novelBookName, String description, String author, String coverUrl) {
      super(coverUrl, novelBookName, novelBookId, description, author);
   }
}
