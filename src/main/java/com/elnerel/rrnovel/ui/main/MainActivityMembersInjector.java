package com.elnerel.rrnovel.ui.main;

import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragment;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreFragment;
import com.elnerel.rrnovel.ui.main.mine.MineFragment;
import com.elnerel.rrnovel.ui.main.concentration.BookConcentrationFragment;

/**
 * Each method stores its argument into one MainActivity field as-is, with no null check. The
 * fields named like fragments receive these injector-typed values, not fragment instances.
 */
public final class MainActivityMembersInjector {
  public static void injectBookShelfInjector(MainActivity instance, b.a_2<BookShelfFragment> bookShelfInjector) {
    instance.bookShelfFragment = bookShelfInjector;
  }
  public static void injectBookStoreInjector(MainActivity instance, b.a_2<BookStoreFragment> bookStoreInjector) {
    instance.bookStoreFragment = bookStoreInjector;
  }
  public static void injectMineInjector(MainActivity instance, b.a_2<MineFragment> mineInjector) {
    instance.mineFragment = mineInjector;
  }
  public static void injectConcentrationInjector(MainActivity instance, b.a_2<BookConcentrationFragment> concentrationInjector) {
    instance.bookConcentrationFragment = concentrationInjector;
  }
}
