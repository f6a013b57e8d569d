/*
 * Defines the app's Room database, at schema version 3, and hands out one shared instance of it.
 * The database holds book, shelf, reading, search, contents, category and VIP tables. getInstance
 * builds it lazily through DatabaseHolder, which opens the file named by getDB_NAME and registers
 * two migrations. Those migrations upgrade an older file step by step, first from 1 to 2 and then
 * from 2 to 3. Queries may run on the main thread, and a version gap with no registered migration
 * path drops the data and recreates the tables instead of failing.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.support.annotation.NonNull;

import com.elnerel.rrnovel.data.db.entity.BookInfo;
import com.elnerel.rrnovel.data.db.entity.BookShelfTable;
import com.elnerel.rrnovel.data.db.table.BookChaptersTable;
import com.elnerel.rrnovel.data.db.table.BookConcentrationTitleTable;
import com.elnerel.rrnovel.data.db.table.BookContentsTable;
import com.elnerel.rrnovel.data.db.table.BookSearchHistory;
import com.elnerel.rrnovel.data.db.table.BookStoreTitleTable;
import com.elnerel.rrnovel.data.db.table.ReadHistoryTable;
import com.elnerel.rrnovel.data.db.table.ReadProgress;
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable;

/** 本地数据库
 */
@Database(entities = {BookInfo.class, ReadHistoryTable.class, BookShelfTable.class, BookSearchHistory.class,
        ReadProgress.class, BookContentsTable.class, BookChaptersTable.class, BookStoreTitleTable.class,
        BookConcentrationTitleTable.class, UserVipInfoTable.class},version = 3)
public abstract class AppDataBase extends RoomDatabase{
    public abstract ReadingHistoryDao readingHistoryDao();

    public abstract BookDetailInfoDao bookDetailInfoDao();

    public abstract BookShelfDao bookShelfDao();

    public abstract BookSearchHistoryDao bookSearchHistoryDao();

    public abstract ReadProgressDao readProgressDao();

    public abstract BookContentsDao bookContentsDao();

    public abstract UserVipInfoDao userVipInfoDao();

    public abstract BookCategoryDao bookCategoryDao();

    // volatile so a thread reading INSTANCE outside the lock sees a fully built database once
    // another thread has published it.
    private static volatile AppDataBase INSTANCE;

    private static String dbName = "novelReader.db";
    public static String getDB_NAME(){
        return dbName;
    }


    public static AppDataBase  getInstance(Context context){

        // Double-checked locking: the fast path costs one volatile read, and the second read under
        // the lock stops two threads that both saw null from building two databases.
        AppDataBase instance = INSTANCE;
        if (instance == null){
            synchronized (AppDataBase.class){
                instance = INSTANCE;
                if (instance == null){
                    instance = DatabaseHolder.buildDatabase(context);
                    INSTANCE = instance;
                }
            }
        }
        return instance;
    }

    private static class DatabaseHolder{
        private static AppDataBase buildDatabase(Context context){
            // The application context keeps the singleton from holding an Activity; a version-1
            // file runs MIGRATION_1_2 then MIGRATION_2_3.
            return Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, getDB_NAME())
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build();
        }
    }

    private static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // historyText is the primary key, so one search text can have only one row.
            database.execSQL("CREATE TABLE IF NOT EXISTS searchHistory (historyText TEXT NOT NULL," +
                    "searchTime INTEGER NOT NULL, searchType INTEGER NOT NULL ," +
                    "PRIMARY KEY(historyText))");
        }
    };
    private static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS vipInfo (endTime TEXT NOT NULL, "+
                    "firstRenew INTEGER NOT NULL, renewal INTEGER NOT NULL, status INTEGER NOT NULL, userId INTEGER NOT NULL, buyVipType INTEGER NOT NULL, "+
                    "PRIMARY KEY(userId))");
            // Both category title tables are keyed by categoryId, allowing one row per category.
            database.execSQL("CREATE TABLE IF NOT EXISTS bookStoreTitle (categoryId INTEGER NOT NULL, "+
                    "categoryName TEXT NOT NULL, "+
                    "PRIMARY KEY(categoryId))");
            database.execSQL("CREATE TABLE IF NOT EXISTS bookConcentrationTitle (categoryId INTEGER NOT NULL, "+
                    "categoryName TEXT NOT NULL, "+
                    "PRIMARY KEY(categoryId))");
            // The DEFAULT 0 lets the NOT NULL columns be added to a table that already has rows;
            // existing books get 0 for parentId and categoryId.
            database.execSQL("Alter table book add column parentId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("Alter table book add column categoryId INTEGER NOT NULL DEFAULT 0");
        }
    };
}
