package com.elnerel.rrnovel.ui.main.bookShelf;

public abstract class BookShelfFragmentModule {

    /**
     * Declares no members; everything it offers comes from b.a.b_2.
     */
    public interface BookShelfFragmentSubcomponent extends b.a.b_2<BookShelfFragment> {

        abstract class BookShelfFragmentSubcomponentBuilder extends b.a.b_2.a_2<BookShelfFragment> {
        }
    }
}
