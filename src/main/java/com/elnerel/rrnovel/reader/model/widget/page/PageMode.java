/*
 * Page-turn modes chosen in ReadSettingDialog, where unknown radio ids fall back to NONE.
 */
package com.elnerel.rrnovel.reader.model.widget.page;

/**
 * 翻页模式：NONE 整页切换，SCROLL 正文不留上下边距，SIMULATION 仿真翻页（书籍在 ReaderActivity 中打开）
 */
public enum PageMode {
    NONE, SCROLL, SIMULATION
}
