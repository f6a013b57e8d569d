/*
 * Binds a book-detail screen. It keeps two variables, a BookDetailViewModel and a
 * BookDetailInfoResponse, and writes their values into views held by ActivityBookDetailBinding and
 * into three private text views. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and refreshes only the view
 * groups whose bits are set. The view model is observed in registration slot 0, and its download
 * and bookshelf LiveData in slots 1 and 2, so a change in any of them marks the matching bits. The
 * response is not observed, so only its setter or invalidateAll marks it.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.BookDetailInfoResponse;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailViewModel;
import com.elnerel.rrnovel.util.ExpandableTextView;

public class BookDetailBinding extends ActivityBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.headerViewLayout, 11);
        sViewsWithIds.put(R.id.detail_status_line, 12);
        sViewsWithIds.put(R.id.book_summary_layout, 13);
        sViewsWithIds.put(R.id.expandable_text, 14);
        sViewsWithIds.put(R.id.expand_collapse, 15);
        sViewsWithIds.put(R.id.book_char_line, 16);
        sViewsWithIds.put(R.id.book_char_layout, 17);
        sViewsWithIds.put(R.id.book_chapter_status, 18);
        sViewsWithIds.put(R.id.ad_layout, 19);
        sViewsWithIds.put(R.id.iv_listitem_image, 20);
        sViewsWithIds.put(R.id.title_layout, 21);
        sViewsWithIds.put(R.id.tv_listitem_ad_title, 22);
        sViewsWithIds.put(R.id.btn_listitem_creative, 23);
        sViewsWithIds.put(R.id.tv_source_desc_layout, 24);
        sViewsWithIds.put(R.id.tv_listitem_ad_desc, 25);
        sViewsWithIds.put(R.id.ad_logo_image, 26);
        sViewsWithIds.put(R.id.btn_listitem_stop, 27);
        sViewsWithIds.put(R.id.btn_listitem_remove, 28);
        sViewsWithIds.put(R.id.book_detail_list, 29);
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.book_title, 31);
        sViewsWithIds.put(R.id.bottom_layout, 32);
        sViewsWithIds.put(R.id.read, 33);
    }
    /**
     * Private views from slots 0, 2, 3 and 6; executeBindings writes the book name, author and
     * category into the three text views.
     */
    @NonNull
    private final CoordinatorLayout rootLayout2;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView authorView;
    @NonNull
    private final TextView categoryView;
    // runtime
    private long mDirtyFlags = -1;

    public BookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 34 slots, indices 0 to 33, which covers the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of observable slots: 0 for the view model, 1 for the download
     * LiveData and 2 for the bookshelf LiveData, matching the cases in onFieldChange.
     */
    private BookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                3,
                (RelativeLayout) bindings[19],
                (ImageView) bindings[26],
                (TextView) bindings[7],
                (TextView) bindings[18],
                (RelativeLayout) bindings[17],
                (View) bindings[16],
                (ImageView) bindings[1],
                (RecyclerView) bindings[29],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (ExpandableTextView) bindings[13],
                (TextView) bindings[31],
                (RelativeLayout) bindings[32],
                (TextView) bindings[23],
                (Button) bindings[28],
                (Button) bindings[27],
                (View) bindings[12],
                (TextView) bindings[8],
                (ImageButton) bindings[15],
                (TextView) bindings[14],
                (ImageView) bindings[11],
                (ImageView) bindings[20],
                (TextView) bindings[33],
                (SmartRefreshLayout) bindings[9],
                (NestedScrollView) bindings[10],
                (RelativeLayout) bindings[21],
                (Toolbar) bindings[30],
                (TextView) bindings[25],
                (TextView) bindings[22],
                (RelativeLayout) bindings[24]);
        // Go by what executeBindings writes, not by the names. wordCountText shows the download
        // state, chapterCountText the word count, ratingText the update state and shelfIcon the
        // cover.
        this.addShelfButton.setTag((Object)null);
        this.shelfIcon.setTag((Object)null);
        this.chapterCountText.setTag((Object)null);
        this.ratingText.setTag((Object)null);
        this.wordCountText.setTag((Object)null);
        this.rootLayout2 = (CoordinatorLayout) bindings[0];
        this.rootLayout2.setTag((Object)null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object)null);
        this.authorView = (TextView) bindings[3];
        this.authorView.setTag((Object)null);
        this.categoryView = (TextView) bindings[6];
        this.categoryView.setTag((Object)null);
        // invalidateAll runs last so that the first binding pass sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 1 means the view model was replaced or changed, 2 the download LiveData changed,
     * 4 the bookshelf LiveData changed, 8 the book info was replaced, and 16 means a full refresh.
     * Assigning 16 rather than OR-ing it in is enough, because 16 lies in every mask that
     * executeBindings tests (23, 19, 21 and 24), so every view group is rewritten. The
     * constructor's call replaces the initial -1 with 16.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the 16 set in the constructor, means a binding pass is still
        // owed.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 8 and 12 are the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false so the caller knows it was not taken, and an object of the wrong type
        // makes the cast throw ClassCastException.
        if (8 == variableId) {
            setViewModel((BookDetailViewModel) variable);
        } else if (12 == variableId) {
            setBookDetailInfo((BookDetailInfoResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable BookDetailViewModel arg2) {
        // Putting the new model in slot 0 routes its property changes to onChangeModel. Its
        // LiveData are registered later, in executeBindings; bit 1 lies in masks 19 and 21, so
        // both LiveData groups are read and registered again against the new model.
        updateRegistration(0, arg2);
        super.viewModel = arg2;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBookDetailInfo(@Nullable BookDetailInfoResponse CH_response) {
        // The response is stored without registration, so edits made to it after this call reach
        // the views only when this setter or invalidateAll runs again. Bit 8 selects only the
        // mask-24 group.
        super.bookDetailInfo = CH_response;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered in. Each handler returns true only
        // when it set a bit, and unknown slots return false.
        switch (localFieldId) {

            case 0: {
                return onChangeModel((BookDetailViewModel) object, fieldId);
            }
            case 1: {
                return onChangeDownloadState((android.arch.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeBookshelfState((android.arch.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(@Nullable BookDetailViewModel viewModel, int fieldId) {
        // Only property id 0 marks the model dirty; any other id is ignored and returns false.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeDownloadState(android.arch.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        // Slot 1 changes set bit 2, which is inside mask 19 but not 21, so only the download text
        // and color are recomputed.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeBookshelfState(android.arch.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        // Slot 2 changes set bit 4, which is inside mask 21 but not 19, so only the bookshelf text
        // and color are recomputed.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being written sets new bits and asks for another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookDetailViewModel viewModel = super.viewModel;
        BookDetailInfoResponse bookDetailInfo = super.bookDetailInfo;
        int flag_0x01000000 = 0;
        String downloadBtnText = null;

        String add2BookShelfLiveDateText = null;
        int add2BookShelfLiveData_true = 0;

        // 23 is 1|2|4|16: any change that can affect the two groups read from the view model.
        if ((dirtyFlags & 23L) != 0L) {
            // 19 is 1|2|16, so a change only to the bookshelf LiveData (bit 4) skips this group.
            if((dirtyFlags & 19L) != 0L) {
                android.arch.lifecycle.MutableLiveData<Boolean> downloadObserver = null;
                if (viewModel != null) {
                    downloadObserver = viewModel.getDownloadObserver();
                }
                // The LiveData is registered before its value is read, so slot 1 follows the
                // current model's LiveData. With a null model both the registration and the
                // LiveData are null.
                updateLiveDataRegistration(1, downloadObserver);
                // safeUnbox turns a null LiveData or a null value into false. In that case
                // wordCountText shows the book_detail_download string and the
                // color_book_detail_free_read_bg color.
                boolean downloadObserverValue = ViewDataBinding.safeUnbox(downloadObserver != null ? downloadObserver.getValue() : null);
                if((dirtyFlags & 19L) != 0L) {
                    if(downloadObserverValue) {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 32768L;
                    }
                }
                // Colors and strings are resolved through wordCountText's own context and
                // resources. True selects main_tab_bg_not_select and book_detail_aleardy_download.
                int bookDownloadBtnBgColor =  downloadObserverValue ? getColorFromResource(this.wordCountText, R.color.main_tab_bg_not_select) : getColorFromResource(this.wordCountText, R.color.color_book_detail_free_read_bg);
                String bookDownloadBtnText = downloadObserverValue ? this.wordCountText.getResources().getString(R.string.book_detail_aleardy_download) : this.wordCountText.getResources().getString(R.string.book_detail_download);
                downloadBtnText =  bookDownloadBtnText;
                flag_0x01000000 = bookDownloadBtnBgColor;
            }

            // 21 is 1|4|16, so a download-only change (bit 2) skips this group.
            if((dirtyFlags & 21L) != 0L) {
                android.arch.lifecycle.MutableLiveData<Boolean> add2BookShelfLiveDateValue = null;
                if (viewModel != null) {
                    add2BookShelfLiveDateValue = viewModel.getAdd2BookShelfLiveDate();
                }
                updateLiveDataRegistration(2, add2BookShelfLiveDateValue);
                // As above, a null view model, null LiveData or null value gives false, which
                // selects the book_detail_add_to_bookshelf text.
                boolean add2BookShelfLiveDateObserverValue = ViewDataBinding.safeUnbox(add2BookShelfLiveDateValue != null ? add2BookShelfLiveDateValue.getValue() : null);
                if((dirtyFlags & 21L) != 0L) {
                    if(add2BookShelfLiveDateObserverValue) {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 8192L;
                    }
                }
                int add2BookShelfLiveDateColor =  add2BookShelfLiveDateObserverValue ? getColorFromResource(this.addShelfButton, R.color.main_tab_bg_not_select) : getColorFromResource(this.addShelfButton, R.color.color_book_detail_free_read_bg);
                String add2BookShelfLiveDateTextValue =  add2BookShelfLiveDateObserverValue ? this.addShelfButton.getResources().getString(R.string.book_detail_already_in_bookshelf) : this.addShelfButton.getResources().getString(R.string.book_detail_add_to_bookshelf);
                add2BookShelfLiveData_true =  add2BookShelfLiveDateColor;
                add2BookShelfLiveDateText =  add2BookShelfLiveDateTextValue;
            }

        }

        // These defaults stay in force when bookDetailInfo is null: update state false, word count
        // 0 and null strings.
        boolean bookUpdateState = false;
        int bookWordCount = 0;
        String bookName = null;
        String bookAuthor = null;
        String bookCoverurl = null;
        String bookCategory = null;
        String bookUpdateStateText = null;
        String bookWordCountText = null;
        boolean bookCategory_isEmpty = false;
        int bookCategoryVisibility = 0;
        String bookUpdateState_false = null;

        // 24 is 8|16, so view-model and LiveData changes never rewrite the book info views.
        if ((dirtyFlags & 24L) != 0L) {

            if (bookDetailInfo != null) {
                bookName = bookDetailInfo.getNovelBookName();
                bookAuthor = bookDetailInfo.getAuthor();
                bookCoverurl = bookDetailInfo.getCoverUrl();
                bookCategory = bookDetailInfo.getCategoryName();
                bookUpdateState = bookDetailInfo.getUpdateState();
                bookWordCount = bookDetailInfo.getWordCount();
            }
            if((dirtyFlags & 24L) != 0L) {
                if(bookUpdateState) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // A null category leaves isEmpty false, so the category view stays visible with no
            // text; only an empty string hides it.
            if (bookCategory != null) {
                bookCategory_isEmpty = bookCategory.isEmpty();
            }
            if((dirtyFlags & 24L) != 0L) {
                if(bookCategory_isEmpty) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            // True selects book_detail_status_close. False, which includes a null response,
            // selects book_detail_status_updating.
            bookUpdateState_false = bookUpdateState ?
                    this.ratingText.getResources().getString(R.string.book_detail_status_close) :
                    this.ratingText.getResources().getString(R.string.book_detail_status_updating);

            // Integer division drops the remainder: 123456 gives "12万字", 9999 gives "0万字", and a
            // null response also gives "0万字".
            String bookWordCountStr =  (bookWordCount / 10000) + "万字" ;
            String bookUpdateStateTextValue =  bookUpdateState_false ;

            bookWordCountText =  bookWordCountStr ;
            bookUpdateStateText =  bookUpdateStateTextValue ;
            // 8 and 0 are the values of View.GONE and View.VISIBLE.
            bookCategoryVisibility =  bookCategory_isEmpty ? 8 : 0 ;
        }

        // Each group of view writes is guarded by the same mask as the step that computed its
        // values, so a view is never set from defaults its group did not compute.
        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.addShelfButton, add2BookShelfLiveDateText);
            this.addShelfButton.setTextColor(add2BookShelfLiveData_true);

        }
        if ((dirtyFlags & 24L) != 0L) {
            // With a null response, bindImageFromUrl receives a null URL.
            BindingAdaptersKt.bindImageFromUrl(this.shelfIcon, bookCoverurl);

            TextViewBindingAdapter.setText(this.chapterCountText, bookWordCountText);
            TextViewBindingAdapter.setText(this.ratingText, bookUpdateStateText);

            TextViewBindingAdapter.setText(this.titleView, bookName);
            TextViewBindingAdapter.setText(this.authorView, bookAuthor);
            TextViewBindingAdapter.setText(this.categoryView, bookCategory);
            this.categoryView.setVisibility(bookCategoryVisibility);
        }

        if ((dirtyFlags & 19L) != 0L) {
            // flag_0x01000000 holds the color chosen in the download group; it is written only
            // under mask 19, so its default of 0 is never applied.
            TextViewBindingAdapter.setText(this.wordCountText, downloadBtnText);
            this.wordCountText.setTextColor(flag_0x01000000);
        }

    }

}
