/*
 * Maps a book id and chapter title to a UTF-8 text file under the app's private files directory,
 * and saves or opens that file. isChapterCached only tests whether the same path exists. Every
 * method builds the path through getChapterFile, so the naming rule lives in one place.
 */
package com.elnerel.rrnovel.reader.model.utils;

import com.elnerel.rrnovel.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 章节正文缓存在 files/book_cache/书籍ID/章节名.txt
 */
public class ChapterFileUtil {

    /**
     * Package-private so that DeleteBookUtils can remove the whole book folder.
     */
    static File getBookDir(String bookId) {
        return new File(App.Companion.getContext().getFilesDir(), "book_cache" + File.separator + bookId);
    }

    public static File getChapterFile(String bookId, String title) {
        // The separator is replaced so that a title such as "Part 1/2" becomes "Part 1_2.txt" and
        // stays one file inside the book folder.
        return new File(getBookDir(bookId), title.replace(File.separatorChar, '_') + ".txt");
    }

    public static boolean isChapterCached(String bookId, String title) {
        return getChapterFile(bookId, title).exists();
    }

    public static void saveChapter(String bookId, String title, String content) throws IOException {
        File file = getChapterFile(bookId, title);
        // Creates book_cache and the book folder when they are missing. The result is not checked,
        // so a failure surfaces as the FileOutputStream throwing.
        file.getParentFile().mkdirs();
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
        try {
            // A null body is written as an empty file, which then counts as cached.
            writer.write(content == null ? "" : content);
        } finally {
            CloseUtil.close(writer);
        }
    }

    /**
     * The caller owns the returned reader and must close it; a missing file throws
     * FileNotFoundException.
     */
    public static BufferedReader openChapter(String bookId, String title) throws FileNotFoundException {
        return new BufferedReader(new InputStreamReader(new FileInputStream(getChapterFile(bookId, title)), StandardCharsets.UTF_8));
    }
}
