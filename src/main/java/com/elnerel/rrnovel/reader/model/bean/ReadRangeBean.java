/*
 * Holds a start and end integer range tagged with a label and a book id; label and bookId can only
 * be set, while start and end can be both read and written.
 */
package com.elnerel.rrnovel.reader.model.bean;

public class ReadRangeBean {

    private int start;
    private int end;
    private String label;
    private String bookId;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
