/*
 * Deletes a book's cached chapter files and then its folder. A missing folder makes listFiles
 * return null, so nothing is deleted.
 */
package com.elnerel.rrnovel.reader.model.utils;

import java.io.File;

public class DeleteBookUtils {

    public static void deleteBookChapters(String bookId) {
        File dir = ChapterFileUtil.getBookDir(bookId);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }
}
