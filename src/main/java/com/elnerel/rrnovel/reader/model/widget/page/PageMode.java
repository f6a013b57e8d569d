package com.elnerel.rrnovel.reader.model.widget.page;

/**
 * 翻页模式：NONE 整页切换，SCROLL 正文不留上下边距
 */
public enum PageMode {
    NONE, SCROLL
}
