/*
 * Holds one shelf book's display fields and a selection flag. It also works out how many chapters
 * are left by reading the chapter index stored in the progress JSON.
 */
package com.elnerel.rrnovel.ui.main.bookShelf.item;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One book on the user's shelf: the book, its chapter count and the reader's progress mark (JSON with "cin").
 */
public class BookShelfListItem {
    private int novelBookId;
    /**
     * The string fields start as empty strings, so their getters return null only if a setter was
     * given null.
     */
    private String novelBookName = "";
    private String coverUrl = "";
    private String author = "";
    private int chapterCount;
    private String readProgress = "";
    /**
     * The selection flag starts false and changes only through setSelected.
     */
    private boolean selected;

    public int getNovelBookId() {
        return novelBookId;
    }

    public void setNovelBookId(int novelBookId) {
        this.novelBookId = novelBookId;
    }

    public String getNovelBookName() {
        return novelBookName;
    }

    public void setNovelBookName(String novelBookName) {
        this.novelBookName = novelBookName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getReadProgress() {
        return readProgress;
    }

    public void setReadProgress(String readProgress) {
        this.readProgress = readProgress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Chapters after the one the progress mark points at; the whole count when there is no mark.
     */
    public int getRemainChapters() {
        // A null or empty mark, or a chapter count of zero or below, returns chapterCount
        // unchanged. This also means a count of 0 gives 0 without parsing anything.
        if (readProgress == null || readProgress.isEmpty() || chapterCount <= 0) {
            return chapterCount;
        }
        try {
            // The chapter at "cin" is counted as reached, so it is subtracted along with those
            // before it. For example, 50 chapters with {"cin":9} gives 50 - 9 - 1 = 40.
            return chapterCount - new JSONObject(readProgress).getInt("cin") - 1;
        } catch (JSONException e) {
            // getInt throws JSONException when the text is not a JSON object, "cin" is missing, or
            // it can't be read as an int. All of these fall back to the full chapter count.
            return chapterCount;
        }
    }
}
