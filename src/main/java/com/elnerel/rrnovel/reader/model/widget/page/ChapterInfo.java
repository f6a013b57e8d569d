/*
 * Copies one BookChapterBean together with its position in the chapter list; NetPageLoader creates
 * these objects. The package-private read flag is set when the chapter's reader is opened. title,
 * chapterId and index stay public and mutable.
 */
package com.elnerel.rrnovel.reader.model.widget.page;

import com.elnerel.rrnovel.reader.model.bean.BookChapterBean;

/**
 * 目录中的一章；startPosition 是章节在目录中的位置，0 为第一章
 */
public class ChapterInfo {
    public String title;
    public long chapterId;
    public int index;
    private final String bookId;
    private final long startPosition;
    boolean read;

    /**
     * index counts from 0 in the order of the book's chapter beans.
     */
    ChapterInfo(BookChapterBean bean, int index) {
        this.title = bean.getTitle();
        this.chapterId = bean.getChapterId();
        this.bookId = bean.getBookId();
        this.startPosition = bean.getStart();
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public String getBookId() {
        return bookId;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Returns the same title as getTitle.
     */
    public String getDisplayName() {
        return title;
    }

    public long getStartPosition() {
        return startPosition;
    }
}
