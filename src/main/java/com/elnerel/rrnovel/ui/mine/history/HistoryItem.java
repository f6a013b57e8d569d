/*
 * Plain holder for one reading-history row. It can be filled field by field, through the no-arg
 * constructor and setters, or all at once through the full constructor.
 */
package com.elnerel.rrnovel.ui.mine.history;

/**
 * One reading-history row: book joined with its read progress (ReadingHistoryDao).
 */
public class HistoryItem {
    private String coverUrl;
    /**
     * Progress and last read time are kept as strings that are already formatted; nothing here
     * parses them.
     */
    private String readProgress;
    private String novelBookName;
    private String lastReadTime;
    private String currentReadChatperName;
    /**
     * Stays 0 when the no-arg constructor is used and the setter is never called.
     */
    private int novelBookId;

    /**
     * Leaves every string null and novelBookId at 0 until the setters run.
     */
    public HistoryItem() {
    }

    /**
     * The order is coverUrl, readProgress, novelBookName, lastReadTime, currentReadChatperName,
     * novelBookId; all but the last are Strings, so swapping two of them still compiles.
     */
    public HistoryItem(String coverUrl, String readProgress, String novelBookName, String lastReadTime, String currentReadChatperName, int novelBookId) {
        this.coverUrl = coverUrl;
        this.readProgress = readProgress;
        this.novelBookName = novelBookName;
        this.lastReadTime = lastReadTime;
        this.currentReadChatperName = currentReadChatperName;
        this.novelBookId = novelBookId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getReadProgress() {
        return readProgress;
    }

    public void setReadProgress(String readProgress) {
        this.readProgress = readProgress;
    }

    public String getNovelBookName() {
        return novelBookName;
    }

    public void setNovelBookName(String novelBookName) {
        this.novelBookName = novelBookName;
    }

    public String getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(String lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public String getCurrentReadChatperName() {
        return currentReadChatperName;
    }

    public void setCurrentReadChatperName(String currentReadChatperName) {
        this.currentReadChatperName = currentReadChatperName;
    }

    public int getNovelBookId() {
        return novelBookId;
    }

    public void setNovelBookId(int novelBookId) {
        this.novelBookId = novelBookId;
    }
}
