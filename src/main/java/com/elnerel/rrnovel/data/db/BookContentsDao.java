/*
 * Declares the storage operations for chapters and contents keyed by novelBookId: bulk inserts of
 * chapter and content lists, a LiveData of one book's chapters, synchronous reads of a book's
 * contents or of one chapter's content by chapterId, and a count of a book's stored contents.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;

import com.elnerel.rrnovel.data.db.table.BookChaptersTable;
import com.elnerel.rrnovel.data.db.table.BookContentsTable;

import java.util.List;

public abstract class BookContentsDao {

    public abstract void insertBookChapters(List<BookChaptersTable> bookChaptersTables);

    public abstract LiveData<List<BookChaptersTable>> getBookChaptersLiveData(int novelBookId);

    public abstract List<BookContentsTable> getBookContents(int novelBookId);

    public abstract BookContentsTable getBookContent(int novelBookId,long chapterId);

    public abstract void insertBookContents(List<BookContentsTable> bookContentsTables);

    public abstract int getBookContentCount(int novelBookId);
}
