/*
 * Turns the book's chapter beans into ChapterInfo entries and serves chapter text from files saved
 * through ChapterFileUtil. When a chapter is not on disk, it asks the listener to fetch that
 * chapter along with the next uncached ones, and remembers the indices it has already asked for.
 * Fetched text must be saved under the same book id and title, or hasChapterData will not see it.
 */
package com.elnerel.rrnovel.reader.model.widget.page;

import android.view.View;

import com.elnerel.rrnovel.reader.model.bean.BookChapterBean;
import com.elnerel.rrnovel.reader.model.bean.CollBookBean;
import com.elnerel.rrnovel.reader.model.utils.ChapterFileUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 目录来自网络，正文按章请求后缓存为文件再读取
 */
public class NetPageLoader extends PageLoader {
    // 预取的章节数
    private static final int PREFETCH = 3;
    // 已请求过正文的章节，避免同一章反复请求
    private final Set<Integer> requested = new HashSet<>();

    NetPageLoader(PageView pageView, CollBookBean collBook, View freeAdView, View adContainerView, String readProgress) {
        super(pageView, collBook, freeAdView, adContainerView, readProgress);
    }

    /**
     * Rebuilds the list, marks it ready and clears the requested indices, since they referred to
     * the old list. It then notifies the listener and opens a chapter only if none is open yet. A
     * null bean list yields an empty list.
     */
    @Override
    public void onRefresh() {
        List<ChapterInfo> list = new ArrayList<>();
        List<BookChapterBean> beans = collBook.getBookChapters();
        if (beans != null) {
            for (BookChapterBean bean : beans) {
                // Taking list.size() before the add gives indices 0, 1, 2 and so on, in bean
                // order.
                list.add(new ChapterInfo(bean, list.size()));
            }
        }
        chapters = list;
        chapterListReady = true;
        requested.clear();
        if (listener != null) {
            listener.onChapterListChanged(chapters);
        }
        if (!isChapterOpened()) {
            openChapter();
        }
    }

    /**
     * Returns true only when the chapter's file exists. Otherwise it sends a request that starts
     * at this chapter and returns false.
     */
    @Override
    protected boolean hasChapterData(ChapterInfo chapter) {
        if (ChapterFileUtil.isChapterCached(chapter.getBookId(), chapter.getTitle())) {
            return true;
        }
        requestChapters(chapter.index);
        return false;
    }

    /**
     * Scans at most PREFETCH indices starting at from and stops at the end of the list; with from
     * 10 and 12 chapters, it looks at 10 and 11 only. Indices that were already requested or are
     * already cached are skipped, and nothing is sent if none remain. Repeated checks therefore do
     * not repeat requests until onRefresh clears the set.
     */
    private void requestChapters(int from) {
        List<ChapterInfo> missing = new ArrayList<>();
        for (int i = from; i < chapters.size() && i < from + PREFETCH; i++) {
            ChapterInfo c = chapters.get(i);
            if (!requested.contains(i) && !ChapterFileUtil.isChapterCached(c.getBookId(), c.getTitle())) {
                requested.add(i);
                missing.add(c);
            }
        }
        if (!missing.isEmpty() && listener != null) {
            // The listener receives a read-only view of the missing chapters.
            listener.onChaptersLoaded(Collections.unmodifiableList(missing));
        }
    }

    /**
     * Marks the chapter read before the file is opened, so the mark stays even when the open
     * throws FileNotFoundException.
     */
    @Override
    protected BufferedReader openChapterReader(ChapterInfo chapter) throws FileNotFoundException {
        chapter.read = true;
        return ChapterFileUtil.openChapter(chapter.getBookId(), chapter.getTitle());
    }
}
