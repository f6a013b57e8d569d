/*
 * Immutable tile data: cover URL, name and id, with an optional description and author. Several
 * getters are aliases for the same field. getCover matches getCoverUrl, getTitle and getBookName
 * match getNovelBookName, getBookId matches getNovelBookId, and getSummary matches getDescription.
 */
package com.elnerel.rrnovel.ui.main.bookShelf.model;

/**
 * A recommended book shown as a cover tile (shelf, concentration rows, detail page).
 */
public class BookShelfItem {
    /**
     * Every field is final and there are no setters, so an instance never changes after
     * construction.
     */
    private final String coverUrl;
    private final String novelBookName;
    private final int novelBookId;
    private final String description;
    private final String author;

    public BookShelfItem(String coverUrl, String novelBookName, int novelBookId) {
        // The three-argument form passes null for description and author. For such tiles,
        // getDescription, getSummary and getAuthor return null.
        this(coverUrl, novelBookName, novelBookId, null, null);
    }

    public BookShelfItem(String coverUrl, String novelBookName, int novelBookId, String description, String author) {
        this.coverUrl = coverUrl;
        this.novelBookName = novelBookName;
        this.novelBookId = novelBookId;
        this.description = description;
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCover() {
        return coverUrl;
    }

    public String getNovelBookName() {
        return novelBookName;
    }

    public String getTitle() {
        return novelBookName;
    }

    public String getBookName() {
        return novelBookName;
    }

    public int getNovelBookId() {
        return novelBookId;
    }

    public int getBookId() {
        return novelBookId;
    }

    public String getDescription() {
        return description;
    }

    public String getSummary() {
        return description;
    }

    public String getAuthor() {
        return author;
    }
}
