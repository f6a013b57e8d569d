/*
 * Keeps the recommendation page's state in LiveData and fills it through DataRepository.
 * changeRecommendList and getRecommonListData fetch lists and post them into recommendData and
 * recommendBooksData, while the inherited request-result LiveData and add2BookShelfLiveDate report
 * success or failure. Reading progress and shelf membership are looked up synchronously in the
 * repository's database on the calling thread. addBookshelfFromBook and addBookInfoToDB write
 * through the repository.
 */
package com.elnerel.rrnovel.ui.main.concentration.viewpager;

import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData;
import com.elnerel.rrnovel.data.bean.response.ConcentrationResponse;
import com.elnerel.rrnovel.data.db.AppDataBase;
import com.elnerel.rrnovel.data.db.BookShelfDao;
import com.elnerel.rrnovel.data.db.ReadProgressDao;
import com.elnerel.rrnovel.data.db.entity.BookInfo;
import com.elnerel.rrnovel.data.db.entity.BookShelfTable;
import com.elnerel.rrnovel.data.db.table.ReadProgress;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem;

public final class BookRecommendViewModel extends BaseViewModel {
    private MutableLiveData<ConcentrationResponse> recommendData;
    /**
     * Set to true after changeRecommendList succeeds and to false after it fails.
     */
    private MutableLiveData<Boolean> add2BookShelfLiveDate;
    private MutableLiveData<Boolean> isOnBookShelf;
    private MutableLiveData<ConcentrationClassifyTypeData> recommendBooksData;
    /**
     * Set to true when addBookshelfFromBook succeeds. setNoNetwork can replace this instance, even
     * with null, which is why readers check it for null.
     */
    private MutableLiveData<Boolean> isNoNetwork;
    private final DataRepository dataRepository;

    public final MutableLiveData<Boolean> getAdd2BookShelfLiveDate() {
        return this.add2BookShelfLiveDate;
    }

    public final MutableLiveData<ConcentrationResponse> getRecommendData() {
        return this.recommendData;
    }

    public final MutableLiveData<ConcentrationClassifyTypeData> getRecommendBooksData() {
        return this.recommendBooksData;
    }

    public final void setNoNetwork(MutableLiveData<Boolean> isNoNetwork) {
        this.isNoNetwork = isNoNetwork;
    }

    public final MutableLiveData<Boolean> isNoNetwork() {
        return this.isNoNetwork;
    }

    /**
     * The callbacks use setValue, so, as LiveData requires, they must run on the main thread.
     */
    public final void changeRecommendList(final int typeId) {
        this.dataRepository.getConcentrationListData(typeId, new ResponseCallback<ConcentrationResponse>((BaseViewModel) this, false) {
            @Override
            public void onSuccess(ConcentrationResponse t) {
                if (t != null) {
                    // Stamps the requested type onto the response so observers can tell which type
                    // a value belongs to; for example, a call with typeId 3 posts a response whose
                    // type is 3.
                    t.setType(typeId);
                    MutableLiveData<ConcentrationResponse> liveData = BookRecommendViewModel.this.getRecommendData();
                    liveData.setValue(t);
                }

                // Success is reported even when t is null; in that case only the recommendData
                // update is skipped.
                BookRecommendViewModel.this.getRequestResult().setValue(true);
                MutableLiveData<Boolean> shelfLiveData = BookRecommendViewModel.this.getAdd2BookShelfLiveDate();
                if (shelfLiveData != null) {
                    shelfLiveData.setValue(true);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // The base callback's failure handling runs first, and then both result flags are
                // set to false.
                super.onFailure(code, message);
                BookRecommendViewModel.this.getRequestResult().setValue(false);
                MutableLiveData<Boolean> shelfLiveData = BookRecommendViewModel.this.getAdd2BookShelfLiveDate();
                if (shelfLiveData != null) {
                    shelfLiveData.setValue(false);
                }

            }
        });
    }

    /**
     * Returns the stored progress text, or an empty string when the database, its DAO or the row
     * for bookNovelId is missing.
     */
    public final String getReadProgressString(int bookNovelId) {
        AppDataBase database = this.dataRepository.getAppDataBase();
        ReadProgress read = null;
        ReadProgressDao readProgressDao;
        if (database != null) {
            readProgressDao = database.readProgressDao();
            if (readProgressDao != null) {
                read = readProgressDao.getReadProgress(bookNovelId);
            }
        }

        if (read != null) {
            return read.getProgressText();
        }
        return "";
    }

    public final void addBookshelfFromBook(int bookNovelId, String bookName, final int type) {
        // Skips the request when bookNovelId is -1 or bookName is empty; a null bookName throws
        // NullPointerException here.
        if (bookNovelId != -1 && !bookName.isEmpty()) {
            this.dataRepository.addNovelFromBookshelfNew(false, false, 0, "", "", bookNovelId, 1, new ResponseCallback<String>((BaseViewModel) this) {
                @Override
                public void onSuccess(String data) {
                    // Only success is handled here; a failure falls through to the base
                    // ResponseCallback behaviour.
                    MutableLiveData<Boolean> liveData = BookRecommendViewModel.this.isNoNetwork();
                    if (liveData != null) {
                        liveData.setValue(true);
                    }

                }
            });
        }
    }

    /**
     * True only when the shelf DAO finds a row for bookNovelId; a missing database or DAO gives
     * false.
     */
    public final boolean isBookOnShelf(int bookNovelId) {
        AppDataBase database = this.dataRepository.getAppDataBase();
        BookShelfTable bookShelfTable;
        if (database != null) {
            BookShelfDao bookShelfDao = database.bookShelfDao();
            if (bookShelfDao != null) {
                bookShelfTable = bookShelfDao.getBookShelfTable(bookNovelId);
                return bookShelfTable != null;
            }
        }

        bookShelfTable = null;
        return bookShelfTable != null;
    }

    public final boolean isLogin() {
        return this.dataRepository.isLogin();
    }

    public final void addBookInfoToDB(BookListItem data) {
        DataRepository repository = this.dataRepository;
        String coverUrl = data.getCoverUrl();
        boolean updateStatus;
        // Only an update status of exactly 1 maps to true, so 0 and 2 both give false.
        if (data.getUpdateStatus() == 1) {
            updateStatus = true;
        } else {
            updateStatus = false;
        }

        // categoryName, parentId and categoryId are left empty
        repository.addBookInfoToDB(new BookInfo(coverUrl, updateStatus, data.getWordCount(), data.getAuthor(), data.getChapterCount(), data.getDescription(), data.getNovelBookName(), "", data.getNovelBookId(), data.isOnBookShelf(), 0, 0));
    }

    /**
     * Requests one page of the recommend list for id, with 0 as the second argument. Null data
     * leaves recommendBooksData unchanged, and a failure only reaches the base callback.
     */
    public final void getRecommonListData(int id, int page) {
        this.dataRepository.getRecommendListData(id, 0, page, new ResponseCallback<ConcentrationClassifyTypeData>((BaseViewModel) this, false) {
            @Override
            public void onSuccess(ConcentrationClassifyTypeData data) {
                if (data != null) {
                    MutableLiveData<ConcentrationClassifyTypeData> liveData = BookRecommendViewModel.this.getRecommendBooksData();
                    if (liveData != null) {
                        liveData.setValue(data);
                    }
                }

            }
        });
    }

    /**
     * Every LiveData starts with no value, so observers receive nothing until a request or write
     * sets one.
     */
    public BookRecommendViewModel(DataRepository dataRepository) {
        super();
        this.dataRepository = dataRepository;
        this.recommendData = new MutableLiveData<>();
        this.add2BookShelfLiveDate = new MutableLiveData<>();
        this.isOnBookShelf = new MutableLiveData<>();
        this.recommendBooksData = new MutableLiveData<>();
        this.isNoNetwork = new MutableLiveData<>();
    }
}
