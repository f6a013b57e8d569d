/*
 * Implements the Room database for the app: it creates, checks and tracks ten SQLite tables and
 * lazily hands out eight DAO objects bound to this database. The open helper built in
 * createOpenHelper drives the lifecycle: on first creation it runs the CREATE statements and
 * records the schema hash, on open it stores the connection and starts invalidation tracking, and
 * on upgrade it compares each table's live schema against the expected one. The tracker,
 * clearAllTables, dropAllTables and validateMigration all repeat the same ten table names, so
 * adding or renaming a table means changing every one of those lists together. The DAO accessors
 * share only this database instance and each builds its DAO at most once.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The casts of mCallbacks entries to RoomDatabase.Callback below are unchecked, which this
 * annotation silences.
 */
@SuppressWarnings("unchecked")
public class AppDataBase_Impl extends AppDataBase {
  /**
   * Each DAO field starts null and is filled on first request by its accessor; volatile lets the
   * unsynchronized first read in the accessor see a fully built object published by another
   * thread.
   */
  private volatile ReadingHistoryDao readingHistoryDao;

  private volatile BookDetailInfoDao bookDetailInfoDao;

  private volatile BookShelfDao bookShelfDao;

  private volatile ReadProgressDao readProgressDao;

  private volatile BookContentsDao bookContentsDao;

  private volatile BookSearchHistoryDao bookSearchHistoryDao;

  private volatile UserVipInfoDao userVipInfoDao;

  private volatile BookCategoryDao bookCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3; the first hash string passed at the end of this call
    // is the same one written into room_master_table by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement harmless if the table is already there; book is keyed
        // only on novelBookId, so one row exists per book id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`coverUrl` TEXT NOT NULL, `updateState` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `author` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `description` TEXT NOT NULL, `novelBookName` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `novelBookId` INTEGER NOT NULL, `isOnBookshelf` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`novelBookId`))");
        // Only novelBookId is the key here, so a book id appears once no matter which userId is
        // stored with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookshelf` (`novelBookId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`novelBookId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `readHistory` (`novelBookId` INTEGER NOT NULL, PRIMARY KEY(`novelBookId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `readProgress` (`readProgress` TEXT NOT NULL, `lastReadTime` INTEGER NOT NULL, `currentReadChatperName` TEXT NOT NULL, `novelBookId` INTEGER NOT NULL, `currentReadChapterId` INTEGER NOT NULL, PRIMARY KEY(`novelBookId`))");
        // The key is the pair (chapterId, novelBookId), so the same chapter id can repeat across
        // different books but not within one book.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookContent` (`chapterContent` TEXT NOT NULL, `chaperName` TEXT NOT NULL, `chapterId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `novelBookId` INTEGER NOT NULL, PRIMARY KEY(`chapterId`, `novelBookId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookChapter` (`chapterId` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `chapter_sort_index` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `novelBookId` INTEGER NOT NULL, PRIMARY KEY(`chapterId`, `novelBookId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`historyText` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, `searchType` INTEGER NOT NULL, PRIMARY KEY(`historyText`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vipInfo` (`endTime` TEXT NOT NULL, `firstRenew` INTEGER NOT NULL, `renewal` INTEGER NOT NULL, `status` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `buyVipType` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookStoreTitle` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookConcentrationTitle` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // Bookkeeping table for the schema hash; it is not among the ten entity tables dropped,
        // tracked or cleared elsewhere in this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps a single row, so re-running this
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6c3570f0c91b0101040579acb2e11201\")");
      }

      // Drops the ten entity tables but leaves room_master_table, so the hash row survives a drop
      // and recreate cycle.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `book`");
        db.execSQL("DROP TABLE IF EXISTS `bookshelf`");
        db.execSQL("DROP TABLE IF EXISTS `readHistory`");
        db.execSQL("DROP TABLE IF EXISTS `readProgress`");
        db.execSQL("DROP TABLE IF EXISTS `bookContent`");
        db.execSQL("DROP TABLE IF EXISTS `bookChapter`");
        db.execSQL("DROP TABLE IF EXISTS `searchHistory`");
        db.execSQL("DROP TABLE IF EXISTS `vipInfo`");
        db.execSQL("DROP TABLE IF EXISTS `bookStoreTitle`");
        db.execSQL("DROP TABLE IF EXISTS `bookConcentrationTitle`");
      }

      // Runs after the tables are created and forwards the event to every callback registered on
      // the database builder.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // mCallbacks is null when no callbacks were added, so the loop is guarded rather than
        // assumed.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            ((RoomDatabase.Callback) mCallbacks.get(i)).onCreate(db);
          }
        }
      }

      // Called each time the database is opened, after creation or upgrade has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection in the base class so later queries and transactions use it;
        // it is set before tracker setup and callbacks so they see an open database.
        mDatabase = db;
        // Prepares invalidation bookkeeping on this connection; without it observers of the tables
        // listed in createInvalidationTracker would not be notified of writes.
        AppDataBase_Impl.this.internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            ((RoomDatabase.Callback) mCallbacks.get(i)).onOpen(db);
          }
        }
      }

      // Rebuilds the expected shape of every table and compares it with what is actually in the
      // file, stopping at the first table that differs.
      @Override
      protected void validateMigration(SupportSQLiteDatabase db) {
        // Each Column is (name, SQL type, not-null flag, position in the primary key), where
        // position 0 means the column is not part of the key; the map capacity 12 equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(12);
        _columnsBook.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0));
        _columnsBook.put("updateState", new TableInfo.Column("updateState", "INTEGER", true, 0));
        _columnsBook.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0));
        _columnsBook.put("author", new TableInfo.Column("author", "TEXT", true, 0));
        _columnsBook.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0));
        _columnsBook.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsBook.put("novelBookName", new TableInfo.Column("novelBookName", "TEXT", true, 0));
        _columnsBook.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0));
        // Position 1 marks novelBookId as the sole primary key column, matching PRIMARY
        // KEY(`novelBookId`) in createAllTables.
        _columnsBook.put("novelBookId", new TableInfo.Column("novelBookId", "INTEGER", true, 1));
        _columnsBook.put("isOnBookshelf", new TableInfo.Column("isOnBookshelf", "INTEGER", true, 0));
        _columnsBook.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsBook.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so an index added to the live table by a
        // migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBook = new TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook);
        // TableInfo.read inspects the live table in db, so the comparison reflects whatever the
        // migration actually left behind.
        final TableInfo _existingBook = TableInfo.read(db, "book");
        // A mismatch in name, columns, keys or indices throws with both shapes in the message,
        // which aborts opening the database instead of running on a wrong schema.
        if (! _infoBook.equals(_existingBook)) {
          throw new IllegalStateException("Migration didn't properly handle book(com.elnerel.rrnovel.data.db.table.BookInfoTable).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        // Same check for bookshelf: two columns, with only novelBookId in the key.
        final HashMap<String, TableInfo.Column> _columnsBookshelf = new HashMap<String, TableInfo.Column>(2);
        _columnsBookshelf.put("novelBookId", new TableInfo.Column("novelBookId", "INTEGER", true, 1));
        _columnsBookshelf.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookshelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookshelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookshelf = new TableInfo("bookshelf", _columnsBookshelf, _foreignKeysBookshelf, _indicesBookshelf);
        final TableInfo _existingBookshelf = TableInfo.read(db, "bookshelf");
        if (! _infoBookshelf.equals(_existingBookshelf)) {
          throw new IllegalStateException("Migration didn't properly handle bookshelf(com.elnerel.rrnovel.data.db.table.BookShelfTable).\n"
                  + " Expected:\n" + _infoBookshelf + "\n"
                  + " Found:\n" + _existingBookshelf);
        }
        // readHistory has a single column, which is also its key.
        final HashMap<String, TableInfo.Column> _columnsReadHistory = new HashMap<String, TableInfo.Column>(1);
        _columnsReadHistory.put("novelBookId", new TableInfo.Column("novelBookId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadHistory = new TableInfo("readHistory", _columnsReadHistory, _foreignKeysReadHistory, _indicesReadHistory);
        final TableInfo _existingReadHistory = TableInfo.read(db, "readHistory");
        if (! _infoReadHistory.equals(_existingReadHistory)) {
          throw new IllegalStateException("Migration didn't properly handle readHistory(com.elnerel.rrnovel.data.db.table.ReadHistoryTable).\n"
                  + " Expected:\n" + _infoReadHistory + "\n"
                  + " Found:\n" + _existingReadHistory);
        }
        // Column names must match the CREATE statement exactly, including currentReadChatperName
        // as spelled there, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsReadProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsReadProgress.put("readProgress", new TableInfo.Column("readProgress", "TEXT", true, 0));
        _columnsReadProgress.put("lastReadTime", new TableInfo.Column("lastReadTime", "INTEGER", true, 0));
        _columnsReadProgress.put("currentReadChatperName", new TableInfo.Column("currentReadChatperName", "TEXT", true, 0));
        _columnsReadProgress.put("novelBookId", new TableInfo.Column("novelBookId", "INTEGER", true, 1));
        _columnsReadProgress.put("currentReadChapterId", new TableInfo.Column("currentReadChapterId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadProgress = new TableInfo("readProgress", _columnsReadProgress, _foreignKeysReadProgress, _indicesReadProgress);
        final TableInfo _existingReadProgress = TableInfo.read(db, "readProgress");
        if (! _infoReadProgress.equals(_existingReadProgress)) {
          throw new IllegalStateException("Migration didn't properly handle readProgress(com.elnerel.rrnovel.data.db.table.ReadProgressTable).\n"
                  + " Expected:\n" + _infoReadProgress + "\n"
                  + " Found:\n" + _existingReadProgress);
        }
        // Same check for bookContent, whose key spans two columns.
        final HashMap<String, TableInfo.Column> _columnsBookContent = new HashMap<String, TableInfo.Column>(5);
        _columnsBookContent.put("chapterContent", new TableInfo.Column("chapterContent", "TEXT", true, 0));
        _columnsBookContent.put("chaperName", new TableInfo.Column("chaperName", "TEXT", true, 0));
        _columnsBookContent.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 1));
        _columnsBookContent.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        // Position 2 follows the order in PRIMARY KEY(`chapterId`, `novelBookId`); giving
        // chapterId 2 and novelBookId 1 would fail validation even though the same columns are
        // keyed.
        _columnsBookContent.put("novelBookId", new TableInfo.Column("novelBookId", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookContent = new TableInfo("bookContent", _columnsBookContent, _foreignKeysBookContent, _indicesBookContent);
        final TableInfo _existingBookContent = TableInfo.read(db, "bookContent");
        if (! _infoBookContent.equals(_existingBookContent)) {
          throw new IllegalStateException("Migration didn't properly handle bookContent(com.elnerel.rrnovel.data.db.table.BookContentsTable).\n"
                  + " Expected:\n" + _infoBookContent + "\n"
                  + " Found:\n" + _existingBookContent);
        }
        // bookChapter uses the same two-column key order as bookContent, chapterId at 1 and
        // novelBookId at 2.
        final HashMap<String, TableInfo.Column> _columnsBookChapter = new HashMap<String, TableInfo.Column>(5);
        _columnsBookChapter.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 1));
        _columnsBookChapter.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0));
        _columnsBookChapter.put("chapter_sort_index", new TableInfo.Column("chapter_sort_index", "INTEGER", true, 0));
        _columnsBookChapter.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsBookChapter.put("novelBookId", new TableInfo.Column("novelBookId", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookChapter = new TableInfo("bookChapter", _columnsBookChapter, _foreignKeysBookChapter, _indicesBookChapter);
        final TableInfo _existingBookChapter = TableInfo.read(db, "bookChapter");
        if (! _infoBookChapter.equals(_existingBookChapter)) {
          throw new IllegalStateException("Migration didn't properly handle bookChapter(com.elnerel.rrnovel.data.db.table.BookChaptersTable).\n"
                  + " Expected:\n" + _infoBookChapter + "\n"
                  + " Found:\n" + _existingBookChapter);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        // The search text itself is the key, so a given text can be stored only once in
        // searchHistory.
        _columnsSearchHistory.put("historyText", new TableInfo.Column("historyText", "TEXT", true, 1));
        _columnsSearchHistory.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0));
        _columnsSearchHistory.put("searchType", new TableInfo.Column("searchType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("searchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "searchHistory");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle searchHistory(com.elnerel.rrnovel.data.db.table.BookSearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // vipInfo is keyed on userId, so it holds at most one row per user.
        final HashMap<String, TableInfo.Column> _columnsVipInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsVipInfo.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
        _columnsVipInfo.put("firstRenew", new TableInfo.Column("firstRenew", "INTEGER", true, 0));
        _columnsVipInfo.put("renewal", new TableInfo.Column("renewal", "INTEGER", true, 0));
        _columnsVipInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsVipInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsVipInfo.put("buyVipType", new TableInfo.Column("buyVipType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVipInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVipInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVipInfo = new TableInfo("vipInfo", _columnsVipInfo, _foreignKeysVipInfo, _indicesVipInfo);
        final TableInfo _existingVipInfo = TableInfo.read(db, "vipInfo");
        if (! _infoVipInfo.equals(_existingVipInfo)) {
          throw new IllegalStateException("Migration didn't properly handle vipInfo(com.elnerel.rrnovel.data.db.table.UserVipInfoTable).\n"
                  + " Expected:\n" + _infoVipInfo + "\n"
                  + " Found:\n" + _existingVipInfo);
        }
        // bookStoreTitle and bookConcentrationTitle share an identical shape but are separate
        // tables, each checked on its own.
        final HashMap<String, TableInfo.Column> _columnsBookStoreTitle = new HashMap<String, TableInfo.Column>(2);
        _columnsBookStoreTitle.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1));
        _columnsBookStoreTitle.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookStoreTitle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookStoreTitle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookStoreTitle = new TableInfo("bookStoreTitle", _columnsBookStoreTitle, _foreignKeysBookStoreTitle, _indicesBookStoreTitle);
        final TableInfo _existingBookStoreTitle = TableInfo.read(db, "bookStoreTitle");
        if (! _infoBookStoreTitle.equals(_existingBookStoreTitle)) {
          throw new IllegalStateException("Migration didn't properly handle bookStoreTitle(com.elnerel.rrnovel.data.db.table.BookStoreTitleTable).\n"
                  + " Expected:\n" + _infoBookStoreTitle + "\n"
                  + " Found:\n" + _existingBookStoreTitle);
        }
        final HashMap<String, TableInfo.Column> _columnsBookConcentrationTitle = new HashMap<String, TableInfo.Column>(2);
        _columnsBookConcentrationTitle.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1));
        _columnsBookConcentrationTitle.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookConcentrationTitle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookConcentrationTitle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookConcentrationTitle = new TableInfo("bookConcentrationTitle", _columnsBookConcentrationTitle, _foreignKeysBookConcentrationTitle, _indicesBookConcentrationTitle);
        final TableInfo _existingBookConcentrationTitle = TableInfo.read(db, "bookConcentrationTitle");
        if (! _infoBookConcentrationTitle.equals(_existingBookConcentrationTitle)) {
          throw new IllegalStateException("Migration didn't properly handle bookConcentrationTitle(com.elnerel.rrnovel.data.db.table.BookConcentrationTitleTable).\n"
                  + " Expected:\n" + _infoBookConcentrationTitle + "\n"
                  + " Found:\n" + _existingBookConcentrationTitle);
        }
      }
    }, "6c3570f0c91b0101040579acb2e11201","206b8dec21ef98547e5c8cbcbd4db846");
    // Builds the platform open-helper configuration from the database name and the callback above;
    // a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the builder configuration creates the actual helper, so the
    // SQLite backend can be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches exactly these ten tables; a table left out here would not trigger
   * observers when it changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "book","bookshelf","readHistory","readProgress","bookContent","bookChapter","searchHistory","vipInfo","bookStoreTitle","bookConcentrationTitle");
  }

  /**
   * Empties every entity table while keeping the tables themselves and the schema hash row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below block until the writes are
    // done.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The writable database is opened before the transaction so each DELETE runs on the same
    // connection the transaction uses.
    try {
      super.beginTransaction();
      // Table names come only from this fixed list, and DELETE removes rows without dropping the
      // table.
      for (String _table : new String[] {"book","bookshelf","readHistory","readProgress","bookContent","bookChapter","searchHistory","vipInfo","bookStoreTitle","bookConcentrationTitle"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marking success only after all ten deletes means one failed DELETE skips this call.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on an exception; without the success mark it rolls back, so
      // either all ten tables are emptied or none are.
      super.endTransaction();
    }
  }

  /**
   * Double-checked creation: the first null test avoids locking once the DAO exists, and the
   * second test inside the lock stops two threads from each building one; each later accessor
   * repeats this pattern for its own field.
   */
  @Override
  public ReadingHistoryDao readingHistoryDao() {
    if (readingHistoryDao != null) {
      return readingHistoryDao;
    } else {
      // Locking on this database instance means all eight accessors share one lock during first
      // creation.
      synchronized(this) {
        if(readingHistoryDao == null) {
          // The DAO receives this database, so it runs its queries on the connection and
          // transactions managed here.
          readingHistoryDao = new ReadingHistoryDaoImpl(this);
        }
        return readingHistoryDao;
      }
    }
  }

  @Override
  public BookDetailInfoDao bookDetailInfoDao() {
    if (bookDetailInfoDao != null) {
      return bookDetailInfoDao;
    } else {
      synchronized(this) {
        if(bookDetailInfoDao == null) {
          bookDetailInfoDao = new BookDetailInfoDaoImpl(this);
        }
        return bookDetailInfoDao;
      }
    }
  }

  @Override
  public BookShelfDao bookShelfDao() {
    if (bookShelfDao != null) {
      return bookShelfDao;
    } else {
      synchronized(this) {
        if(bookShelfDao == null) {
          bookShelfDao = new BookShelfDaoImpl(this);
        }
        return bookShelfDao;
      }
    }
  }

  @Override
  public ReadProgressDao readProgressDao() {
    if (readProgressDao != null) {
      return readProgressDao;
    } else {
      synchronized(this) {
        if(readProgressDao == null) {
          readProgressDao = new ReadProgressDaoImpl(this);
        }
        return readProgressDao;
      }
    }
  }

  /**
   * Same lazy creation, with the field typed as BookContentsDao but filled with a ChapterDao built
   * on this database.
   */
  @Override
  public BookContentsDao bookContentsDao() {
    if (bookContentsDao != null) {
      return bookContentsDao;
    } else {
      synchronized(this) {
        if(bookContentsDao == null) {
          bookContentsDao = new ChapterDao(this);
        }
        return bookContentsDao;
      }
    }
  }

  @Override
  public BookSearchHistoryDao bookSearchHistoryDao() {
    if (bookSearchHistoryDao != null) {
      return bookSearchHistoryDao;
    } else {
      synchronized(this) {
        if(bookSearchHistoryDao == null) {
          bookSearchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return bookSearchHistoryDao;
      }
    }
  }

  @Override
  public UserVipInfoDao userVipInfoDao() {
    if (userVipInfoDao != null) {
      return userVipInfoDao;
    } else {
      synchronized(this) {
        if(userVipInfoDao == null) {
          userVipInfoDao = new UserVipInfoDaoImpl(this);
        }
        return userVipInfoDao;
      }
    }
  }

  /**
   * Same lazy creation for the category DAO, built at most once per database instance.
   */
  @Override
  public BookCategoryDao bookCategoryDao() {
    if (bookCategoryDao != null) {
      return bookCategoryDao;
    } else {
      synchronized(this) {
        if(bookCategoryDao == null) {
          bookCategoryDao = new BookCategoryDaoImpl(this);
        }
        return bookCategoryDao;
      }
    }
  }
}
