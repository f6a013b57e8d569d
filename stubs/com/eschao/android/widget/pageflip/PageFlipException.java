package com.eschao.android.widget.pageflip;

/** Stand-in for android-PageFlip's PageFlipException: a failure to set up the page surface. */
public class PageFlipException extends Exception {
    public PageFlipException(String message) {
        super(message);
    }
}
