/*
 * Declares the data access for two category-title tables, store and concentration: insert one row,
 * observe all rows as LiveData, and delete rows whose categoryId is outside a kept list. Each
 * final observable getter wraps the matching abstract query in getDistinct, so an observer gets a
 * new list only when it differs from the last one delivered. Subclasses supply the database work,
 * and callers that want that filtering use the final getters rather than the abstract plural ones.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.elnerel.rrnovel.data.db.table.BookConcentrationTitleTable;
import com.elnerel.rrnovel.data.db.table.BookStoreTitleTable;

import java.util.List;

public abstract class BookCategoryDao {

    /**
     * 书城book与相应的目录的映射关系表的插入
     */
    public abstract void insertBookStoreCategoryTitle(BookStoreTitleTable bookStoreCategory);
    public abstract void  insertBookConcentrationCategoryTitle(BookConcentrationTitleTable bookConcentration);

    /**
     * 查询绑定
     */
    public final LiveData<List<BookStoreTitleTable>> getBookStoreCategoryTitleLiveData() {
        // The abstract query re-emits on every table change; wrapping it here drops repeats.
        return getDistinct(getBookStoreCategoryTitleLiveDatas());
    }
    public abstract LiveData<List<BookStoreTitleTable>> getBookStoreCategoryTitleLiveDatas();

    public final LiveData<List<BookConcentrationTitleTable>> getBookConcentrationCategoryTitleList() {
        return getDistinct((getBookConcentrationCategoryTitleLists()));
    }
    public abstract LiveData<List<BookConcentrationTitleTable>> getBookConcentrationCategoryTitleLists();

    /**
     * 删除categoryId不在ids中的记录
     */
    public abstract void delBookStoreCategoryTitleLists(List<Integer> ids);

    /**
     * 删除categoryId不在ids中的记录
     */
    public abstract void delBookConcentrationCategoryTitles(List<Integer> ids);

    /**
     * 去除重复的数据
     */
    public final <T> LiveData<T> getDistinct(LiveData<T> receiver) {
        final MediatorLiveData<T> result = new MediatorLiveData<>();

        result.addSource(receiver, new Observer<T>() {
            // The flag makes sure the first value, even a null one, is always forwarded, so
            // observers get an initial state.
            private boolean initialized = false;
            private T lastObj = null;

            @Override
            public void onChanged(T t) {
                if(!initialized) {
                    initialized = true;
                    lastObj = t;
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread.
                    result.postValue(lastObj);
                }else if ((t == null && lastObj != null) || !(t == null ? lastObj == null : t.equals(lastObj))) {
                    lastObj = t;
                    result.postValue(lastObj);
                }
            }
        });
        return result;
    }
}
