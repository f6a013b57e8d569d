/*
 * Plain holder, with package-private fields, for one page's index, title, lines, title line count
 * and start and end positions.
 */
package com.elnerel.rrnovel.reader.model.widget.page;

import java.util.List;

/**
 * 一页的内容：标题行在 lines 的前 titleLineCount 行
 */
public class TextPage {
    int index;
    String title;
    List<String> lines;
    int titleLineCount;
    int startPosition;
    int endPosition;
}
