/*
 * Declares the Dagger subcomponent and its builder, which inject members into BookStoreFragment
 * through AndroidInjector.
 */
package com.elnerel.rrnovel.ui.main.bookStore;

import dagger.android.AndroidInjector;

public abstract class BookStoreFragmentModule {
    /**
     * 书库 - 子组件
     */
    public interface BookStoreFragmentSubcomponent extends AndroidInjector<BookStoreFragment> {
        abstract class Builder extends AndroidInjector.Builder<BookStoreFragment> { }
    }
}
