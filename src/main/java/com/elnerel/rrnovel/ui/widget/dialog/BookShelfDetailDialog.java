/*
 * Bottom-anchored dialog fragment showing one bookshelf entry, with actions to open its detail
 * page, download it or delete it. Callers configure it through a setup method and then show it.
 * onCreateView inflates the data-bound layout, and setupClickListeners reads the stored item,
 * flags and callbacks at that moment, so setup must run before the view is created. Download and
 * delete are handed to the supplied function callbacks, which receive the clicked view and this
 * dialog. After a restore from saved state the layout is not inflated, because those fields are
 * not saved.
 */
package com.elnerel.rrnovel.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.DialogBookShelfDetailBinding;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BookShelfDetailDialog extends AppCompatDialogFragment {
    private DialogBookShelfDetailBinding binding;
    private boolean isDownload;
    private boolean isVipUser;
    /**
     * Bundle key marking that this instance's state was saved; onCreateView checks it.
     */
    private final String savedStateKey = "savedInstanceState";
    /**
     * Receives the clicked view and this dialog. The button gets a click listener only if this is
     * non-null when the view is built.
     */
    private Function2<? super View, ? super BookShelfDetailDialog, Unit> bookDownloadClickListener;
    private Function2<? super View, ? super BookShelfDetailDialog, Unit> bookDeleteClickListener;
    /**
     * Applied to the dialog in onStart; true unless setup says otherwise.
     */
    private boolean cancelAble = true;
    private BookShelfListItem bookListItem;
    private HashMap viewCache;

    @Override
    public void onStart() {
        // Window settings come before super.onStart, which shows the dialog, so it first appears
        // transparent, full width and at the bottom.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // Runs after setCanceledOnTouchOutside so cancelAble decides; when false, neither back
            // nor an outside touch cancels the dialog.
            dialog.setCancelable(cancelAble);
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
        super.onStart();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // 从保存的状态恢复时不重新创建内容
        if (savedInstanceState != null && savedInstanceState.getBoolean(savedStateKey, false))
            return super.onCreateView(inflater, container, savedInstanceState);
        // Called here, before the fragment sets the returned view as the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (DialogBookShelfDetailBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_book_shelf_detail, container,
                false);
        // Lets LiveData used in the layout's bindings follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        setupClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        // Sets the marker that onCreateView checks when the fragment is recreated.
        outState.putBoolean(savedStateKey, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // Skips a second show while already added, which would otherwise try to add the same
        // fragment twice.
        if (isAdded())
            return;
        super.show(manager, tag);
    }
    @SuppressLint("SetTextI18n")
    private void setupClickListeners() {
        binding.bookInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                go2BookDetail();
                // Allowing state loss keeps the dismiss from throwing if the host has already
                // saved its state.
                dismissAllowingStateLoss();
            }
        });
        if (bookDownloadClickListener != null) {
            binding.downloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Read at click time, so a later setup with a different non-null callback
                    // takes effect without rebuilding the view.
                    Function2<? super View, ? super BookShelfDetailDialog, Unit> clickListener = bookDownloadClickListener;
                    if (clickListener != null) {
                        Intrinsics.checkExpressionValueIsNotNull(view, "it");
                        clickListener.invoke(view, BookShelfDetailDialog.this);

                    }
                }
            });
        }
        if (bookDeleteClickListener != null) {
            binding.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function2<? super View, ? super BookShelfDetailDialog, Unit> clickListener = bookDeleteClickListener;
                    if (clickListener != null) {
                        Intrinsics.checkExpressionValueIsNotNull(view, "it");
                        clickListener.invoke(view, BookShelfDetailDialog.this);
                    }
                }
            });
        }

        // Copies the stored values into the layout's binding variables once; later setup calls
        // don't update an existing view.
        binding.setIsDownload(this.isDownload);
        binding.setBookListItem(this.bookListItem);
    }
    public final void go2BookDetail() {
        Intent intent = new Intent(getContext(), BookDetailActivity.class);
        // Both extras are null when no item was set.
        intent.putExtra("novelBookId", bookListItem != null ? bookListItem.getNovelBookId() : null);
        intent.putExtra("novelBookName", bookListItem != null ? bookListItem.getNovelBookName() : null);
        startActivity(intent);
    }
    /**
     * Each bit of defaultMask replaces one argument with a default: 1 isDownload false, 2
     * isVipUser false, 4 item null, 8 download callback null, 16 delete callback null, 32
     * cancelAble true. marker is ignored. E.g. mask 36 gives a null item and cancelAble true.
     */
    public static BookShelfDetailDialog setup(BookShelfDetailDialog bookShelfDetailDialog, boolean isDownload, boolean isVipUser, BookShelfListItem bookListItem, Function2 bookDownloadClickListener, Function2 bookDeleteClickListener, boolean cancelAble, int defaultMask, Object marker) {
        return bookShelfDetailDialog.setup((defaultMask & 1) != 0 ? false : isDownload,
                (defaultMask & 2) != 0 ? false : isVipUser, (defaultMask & 4) != 0 ? null : bookListItem,
                (defaultMask & 8) != 0 ? null : bookDownloadClickListener,
                (defaultMask & 16) != 0 ? null : bookDeleteClickListener, (defaultMask & 32) != 0 ? true : cancelAble);
    }

    /**
     * Stores every value and returns this for chaining; the view reflects it only if called before
     * onCreateView.
     */
    public final BookShelfDetailDialog setup(boolean isDownload, boolean isVipUser, BookShelfListItem listItem,
                                     Function2<? super View, ? super BookShelfDetailDialog, Unit> bookDownloadClickListener, Function2<? super View, ? super BookShelfDetailDialog, Unit> bookDeleteClickListener, boolean cancelAble) {
        this.isDownload = isDownload;
        this.isVipUser = isVipUser;
        this.bookListItem = listItem;
        this.bookDeleteClickListener = bookDeleteClickListener;
        this.bookDownloadClickListener = bookDownloadClickListener;
        this.cancelAble = cancelAble;
        return this;
    }

    public final BookShelfDetailDialog setup(boolean isDownload, boolean isVipUser, BookShelfListItem listItem,
                                     Function2<? super View, ? super BookShelfDetailDialog, Unit> bookDownloadClickListener, Function2<? super View, ? super BookShelfDetailDialog, Unit> bookDeleteClickListener) {
        // Same as the full setup with cancelAble true.
        return setup(isDownload, isVipUser, listItem, bookDownloadClickListener, bookDeleteClickListener, true);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Clears viewCache once the view is destroyed so its entries don't outlive the view.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
