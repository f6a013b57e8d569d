/*
 * Static helpers store each lazily created main-screen fragment in its matching MainActivity
 * field, one method per fragment. Only the Lazy wrapper is stored, so a fragment is built the
 * first time its wrapper is read. The fields are assigned directly, so they must be visible from
 * this package.
 */
package com.elnerel.rrnovel.ui.main;

import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragment;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreFragment;
import com.elnerel.rrnovel.ui.main.mine.MineFragment;
import com.elnerel.rrnovel.ui.main.concentration.BookConcentrationFragment;

import dagger.Lazy;

public final class MainActivityMembersInjector {
  public static void injectBookShelfInjector(MainActivity instance, Lazy<BookShelfFragment> bookShelfInjector) {
    instance.bookShelfFragment = bookShelfInjector;
  }
  public static void injectBookStoreInjector(MainActivity instance, Lazy<BookStoreFragment> bookStoreInjector) {
    instance.bookStoreFragment = bookStoreInjector;
  }
  public static void injectMineInjector(MainActivity instance, Lazy<MineFragment> mineInjector) {
    instance.mineFragment = mineInjector;
  }
  public static void injectConcentrationInjector(MainActivity instance, Lazy<BookConcentrationFragment> concentrationInjector) {
    instance.bookConcentrationFragment = concentrationInjector;
  }
}
