/*
 * Mutable bean that BookDetailChaptersAdapter binds into each chapter row. Until the setters run,
 * chapterId is 0 and chapterName is null.
 */
package com.elnerel.rrnovel.ui.bookChapters.chapterList;

/**
 * One chapter of a book's chapter list.
 */
public class BookDetailChaptersItem {
    private int chapterId;
    private String chapterName;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
