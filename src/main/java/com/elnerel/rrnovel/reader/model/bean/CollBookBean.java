/*
 * Describes a book in the user's collection and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same sixteen fields in the same
 * order, so the two must always be changed together. selected, enabled, updated and the chapter
 * list are not written. A copy read back from a Parcel therefore has selected and updated false,
 * enabled true and chapters null. The title, author, category and last-chapter getters return text
 * passed through StringUtils.convert with the app context, while the setters store the raw value.
 */
package com.elnerel.rrnovel.reader.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnerel.rrnovel.App;
import com.elnerel.rrnovel.reader.model.utils.StringUtils;

import java.util.List;

/**
 * 已收藏书籍Bean
 */
public class CollBookBean implements Parcelable {
    //基本信息
    //书籍ID
    public String bookId;
    //书名
    public String title;
    //作者名
    public String author;
    //简介
    private String summary;
    //封面连接
    public String cover;
    //是否已经过更新
    private boolean updated;

    /** 最新的文章 **/
    private String lastChapter;

    /** 上次阅读的章节数 **/
    private int count;

    private String tag;

    /** 本地记录信息 **/
    /** 阅读的进度 **/
    private double progress;

    /** 是否更新 **/
    private boolean autoUpdate = true;

    /** 是否被选中 **/
    private boolean selected;

    /** 是否离线缓存 **/
    private boolean offline = false;

    private String category;

    private boolean local;

    private int type;

    private boolean enabled = true;

    private String source;

    private String note;

    private List<BookChapterBean> chapters;

    /**
     * Reads must follow writeToParcel's order exactly; shifting one read misaligns every value
     * after it.
     */
    protected CollBookBean(Parcel in) {
        bookId = in.readString();
        title = in.readString();
        author = in.readString();
        summary = in.readString();
        category = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        local = in.readByte() != 0;
        type = in.readInt();
        progress = in.readDouble();
        lastChapter = in.readString();
        source = in.readString();
        count = in.readInt();
        tag = in.readString();
        autoUpdate = in.readByte() != 0;
        offline = in.readByte() != 0;
        cover = in.readString();
        note = in.readString();
    }

    public CollBookBean() {

    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        // Converted on every call; the public title field still holds the unconverted text.
        return StringUtils.convert(title, App.Companion.getContext());
    }

    public String getAuthor() {
        return StringUtils.convert(author, App.Companion.getContext());
    }

    public String getCategory() {
        return StringUtils.convert(category, App.Companion.getContext());
    }

    public String getLastChapter() {
        return StringUtils.convert(lastChapter,App.Companion.getContext());
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public boolean isOffline() {
        return offline;
    }

    public String getCover() {
        return cover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returns the same bookId as getBookId.
     */
    public String get_id() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setBookChapters(List<BookChapterBean> chapters) {
        this.chapters = chapters;
    }

    /**
     * Returns the stored reference, null until setBookChapters is called.
     */
    public List<BookChapterBean> getBookChapters() {
        return chapters;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(summary);
        dest.writeString(category);
        dest.writeByte((byte) (local ? 1 : 0));
        dest.writeInt(type);
        dest.writeDouble(progress);
        dest.writeString(lastChapter);
        dest.writeString(source);
        dest.writeInt(count);
        dest.writeString(tag);
        dest.writeByte((byte) (autoUpdate ? 1 : 0));
        dest.writeByte((byte) (offline ? 1 : 0));
        dest.writeString(cover);
        dest.writeString(note);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray returns an array filled
     * with nulls.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };
}
