/*
 * Serializable record of one chapter: its key, link, title, owning book id, chapter id, and start
 * and end values. The task name and the unreadable flag are only set or printed here. Link has a
 * getter but no setter, and taskName is read only by toString.
 */
package com.elnerel.rrnovel.reader.model.bean;

import java.io.Serializable;

public class BookChapterBean implements Serializable {

    //章节ID
    private String key;
    //章节Link
    private String link;
    //章节名字
    private String title;
    //任务进度名称
    private String taskName;
    // 标识该章节是否不可读
    private boolean unreadable;

    /** 章节所属书籍ID **/
    private String bookId;

    /**
     * The constructor sets start but not end, which stays 0 until setEnd is called.
     */
    private long start;
    private long end;

    private long chapterId;

    /**
     * Leaves link, taskName and end at their defaults and unreadable false.
     */
    public BookChapterBean(String key, String title, String bookId, long start, long chapterId) {
        this.key = key;
        this.title = title;
        this.bookId = bookId;
        this.start = start;
        this.chapterId = chapterId;
    }

    public BookChapterBean() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setUnreadable(boolean unreadable) {
        this.unreadable = unreadable;
    }

    public String getBookId() {
        return bookId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getChapterId() {
        return chapterId;
    }

    @Override
    public String toString() {
        // The key is printed under the label "id".
        return "BookChapterBean{" +
                "id='" + key + '\'' +
                ", link='" + link + '\'' +
                ", title='" + title + '\'' +
                ", taskName='" + taskName + '\'' +
                ", unreadble=" + unreadable +
                ", bookId='" + bookId + '\'' +
                ", start=" + start +
                ", end=" + end +
                ", chapterId=" + chapterId +
                '}';
    }
}
